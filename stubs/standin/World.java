/*
 * Part of the stand-in game server (see GameServer): connecting, the name, the account and its
 * character, entering the world and the heartbeat.
 */
package standin;

import java.io.DataInputStream;
import java.io.IOException;

public class World {
	/** The client version this server accepts; an older one is refused with the update prompt. */
	public static String version = "1.0";
	private static final String[] NAMES = { "云中客", "青衫客", "逍遥子", "白衣侠", "剑心" };
	private static int names;
	public static final String TOWN = "AA01";
	public static final int COLS = 40, ROWS = 10;

	static void register(final GameServer g) {
		// version and update check
		g.on(2000, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				in.readInt();
				s.send(new Packet(2001).z(true).z(false));
			}
		});
		// a suggested name
		g.on(1000, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				in.readInt();
				s.send(new Packet(4000).u(NAMES[names++ % NAMES.length]));
			}
		});
		// log in
		g.on(1001, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				in.readInt();
				String user = in.readUTF();
				String pass = in.readUTF();
				in.readUTF();
				in.readInt();
				String clientVersion = in.readUTF();
				Account a = g.accounts.get(user);
				if (!version.equals(clientVersion)) {
					s.send(new Packet(4001).b(2));
				} else if (a == null || !a.pass.equals(pass)) {
					s.send(new Packet(4001).b(0).u("帐号或密码错误"));
				} else {
					s.account = a;
					s.send(new Packet(4001).b(1).u("127.0.0.1").i(g.port()).u("r1").z(false).u(a.id)
							.u(a.pass).u(a.name));
				}
			}
		});
		// create an account and its character
		GameServer.Handler create = new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				in.readInt();
				int sex = in.readByte();
				in.readByte();
				String name = in.readUTF();
				in.readUTF();
				in.readInt();
				String clientVersion = in.readUTF();
				if (!version.equals(clientVersion)) {
					s.send(new Packet(4002).b(2));
					return;
				}
				for (Account other : g.accounts.values()) {
					if (other.name.equals(name)) {
						s.send(new Packet(4002).b(0).u("名字已被使用"));
						return;
					}
				}
				Account a = g.newAccount(name, sex);
				s.account = a;
				s.send(new Packet(4002).b(1).u(a.id).u(a.pass).u(a.name).u("127.0.0.1").i(g.port()).u("r1"));
			}
		};
		g.on(1002, create);
		g.on(5002, create);
		// enter the world
		g.on(1003, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = g.accounts.get(in.readUTF());
				in.readUTF();
				if (a == null) {
					return;
				}
				s.account = a;
				s.send(player(a));
				enterScene(s);
			}
		});
		// heartbeat: no reply
		g.on(10, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) {
			}
		});
	}

	static Packet player(Account a) {
		return new Packet(4004).u(a.id).u(a.name).b(a.sex).b(0).i(a.body).i(a.hair).b(a.lv).i(a.energy)
				.i(a.energyMax).i(a.gold).i(a.exp).s(0).s(0).i(0).i(0).i(0).i(0);
	}

	/** The scene the account is in: map, NPCs, monsters, missions, then the player's place. */
	static void enterScene(Session s) throws IOException {
		Account a = s.account;
		Packet map = new Packet(4003).b(1).b(0).b(0).u("1").u(a.scene).u("bg1").u("主城").s(COLS).s(COLS * ROWS);
		for (int row = 0; row < ROWS; row++) {
			for (int col = 0; col < COLS; col++) {
				map.s(blocked(col, row) ? 1 : 0);
			}
		}
		s.send(map);
		s.send(new Packet(4011).b(1).u("Y0010").u("村长").u("102").b(0).b(4).i(12).i(3));
		s.send(new Packet(4028).b(1).u("M1").u("史莱姆").u("").u("201").b(25).b(5).b(1).b(1));
		s.send(new Packet(4061).i(0));
		s.send(new Packet(4005).i(a.col << 16 | 5));
	}

	/** A rock in the town: columns 8 and 9, rows 2 to 6. */
	static boolean blocked(int col, int row) {
		return (col == 8 || col == 9) && row >= 2 && row <= 6;
	}
}
