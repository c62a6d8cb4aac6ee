/*
 * Part of the stand-in game server (see GameServer): an account and its one character.
 */
package standin;

public class Account {
	public final String id;
	public final String pass;
	public final String name;
	/** 1 male, 2 female */
	public final int sex;
	public int body = 1;
	public int hair = 1;
	public int lv = 1;
	public int exp = 0;
	public int expNext = 100;
	public int energy = 50;
	public int energyMax = 100;
	public int gold = 100;
	public int silver = 1000;
	/** the scene the character is in, and its column there */
	public String scene = "AA01";
	public int col = 5;
	/** What each module of the server keeps for this account, under its own keys. */
	public final java.util.Map<String, Object> state = new java.util.HashMap<String, Object>();

	Account(String id, String pass, String name, int sex) {
		this.id = id;
		this.pass = pass;
		this.name = name;
		this.sex = sex;
	}
}
