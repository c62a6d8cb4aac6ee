/*
 * Part of the stand-in game server (see GameServer): connecting, the name, the account and its
 * character, entering the world (its banner, and the notice after a log-in) and the heartbeat; the
 * scenes with their NPCs and monsters, walking, the other players and the town's resident, talking
 * to NPCs, changing scene, chat and tease, binding the account and its password, and leaving.
 */
package standin;

import com.cfg.Ax;

import java.io.DataInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class World {
	private static final String[] NAMES = { "云中客", "青衫客", "逍遥子", "白衣侠", "剑心" };
	private static int names;
	public static final String TOWN = "AA01";
	public static final int COLS = 40, ROWS = 10;
	/** The scenes behind the town gate: id, name, picture, level needed. */
	static final String[][] FIELDS = { { "BB01", "青竹林", "bg2", "1" }, { "BB02", "幽冥谷", "bg3", "5" } };
	/** NPCs: scene, id, name, picture, column, row. */
	static final String[][] NPCS = { { TOWN, "Y0010", "村长", "102", "12", "3" }, { TOWN, "Y0020", "守卫", "103", "3", "0" },
			{ TOWN, Missions.EVENT_NPC, "活动使者", "102", "2", "3" }, { TOWN, Missions.ZONE_NPC, "巢穴守卫", "102", "16", "3" },
			{ TOWN, Pay.QUESTION_NPC, "书生", "102", "15", "0" }, { TOWN, Pay.TICKET_NPC, "园丁", "102", "17", "0" },
			{ TOWN, "S0030", "裁缝", "102", "6", "0" }, { TOWN, Treasures.MERCHANT_NPC, "沈万三", "102", "10", "0" },
			{ TOWN, "S0010", "杂货商", "102", "19", "0" }, { TOWN, Treasures.UNSEAL_NPC, "解封师", "102", "21", "0" },
			{ TOWN, "S0020", "古董商", "102", "23", "0" } };
	/** Monsters: scene, id, name, picture, column, hit points, attack, exp, silver. */
	static final String[][] MONSTERS = { { TOWN, "M1", "史莱姆", "201", "25", "60", "8", "120", "20" },
			{ "BB01", "M2", "竹妖", "202", "20", "300", "70", "200", "50" },
			{ "BB02", "M3", "鬼王", "202", "20", "800", "80", "500", "200" },
			{ Missions.ZONE, "M1", "山贼", "201", "20", "60", "8", "100", "30" },
			{ "BA02", "M4", "山贼头目", "202", "20", "60", "8", "150", "40" },
			{ "E11", "E11", "精英护卫", "202", "20", "60", "8", "120", "50" },
			{ "E12", "E12", "精英统领", "202", "20", "80", "10", "160", "60" } };
	/** The town's resident, a passer-by the server walks: {here 0/1, column, row, walks}. */
	private static final Map<GameServer, int[]> RESIDENTS = Collections.synchronizedMap(new WeakHashMap<GameServer, int[]>());
	static final String RESIDENT = "R0001";

	static void register(final GameServer g) {
		RESIDENTS.put(g, new int[4]);
		Fight.register(g);
		// version and update check: 2000 carries only the resource number, so the client's
		// version is judged at log-in and creation, which send it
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
				if (older(clientVersion)) {
					s.send(new Packet(4001).b(2));
				} else if (a == null || !pass(a).equals(pass)) {
					s.send(new Packet(4001).b(0).u("帐号或密码错误"));
				} else {
					s.account = a;
					// the notice waits for this log-in's entry into the world
					a.state.put("world.login", true);
					String[] bound = (String[]) a.state.get("world.bound");
					Packet p = new Packet(4001).b(1).u("127.0.0.1").i(g.port()).u("r1").z(bound != null).u(a.id)
							.u(pass(a)).u(a.name);
					s.send(bound == null ? p : p.u(bound[1]).u(bound[0]));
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
				if (older(clientVersion)) {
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
				s.send(new Packet(8003).u("欢迎" + a.name + "来到江湖！"));
				if (a.state.remove("world.login") != null) {
					s.send(Arena.notice(a));
				}
			}
		});
		// heartbeat: no reply
		g.on(10, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) {
			}
		});
		// a walk: the others in the scene see it, and in the town the resident goes about
		g.on(1004, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				int n = in.readInt();
				Packet walk = new Packet(4008).u("").u(a.id).s(n);
				int last = 0;
				for (int i = 0; i < n; i++) {
					walk.i(last = in.readInt());
				}
				if (n == 0) {
					return;
				}
				scene(s, walk.u("-1"), false, false);
				Society.walked(s);
				if (TOWN.equals(a.scene)) {
					resident(s, a.col, row(a));
				}
				a.col = last >> 16;
				a.state.put("world.row", last & 0xffff);
			}
		});
		// an NPC: the mayor talks, the guard offers the scenes behind the gate
		g.on(1005, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				String npc = in.readUTF();
				Account a = s.account;
				if (Pay.npc(s, npc) || Items.npc(s, npc) || Treasures.npc(s, npc)
						|| (!"Y0010".equals(npc) && Missions.talk(s, npc))) {
					return;
				}
				if ("Y0010".equals(npc)) {
					// he greets the newcomer first; later he offers or takes in his missions
					if (a.state.put("world.greeted", true) != null && Missions.talk(s, npc)) {
						return;
					}
					s.send(new Packet(5000).i(3).u("102").u("<yellow>" + a.name + "</yellow>，欢迎来到主城。")
							.u("user").u("多谢村长，我四处看看。").u("102").u("出城找<green>守卫</green>，城东有<red>史莱姆</red>，小心。"));
				} else if ("Y0020".equals(npc)) {
					Packet list = new Packet(4014).b(FIELDS.length);
					for (int i = 0; i < FIELDS.length; i++) {
						list.i(i + 1).u(FIELDS[i][0]).u(FIELDS[i][1]).z(a.lv >= Integer.parseInt(FIELDS[i][3]));
					}
					s.send(list);
				} else {
					s.send(new Packet(4019).u("……").i(0));
				}
			}
		});
		// to a scene behind the gate
		g.on(1006, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				String id = in.readUTF();
				in.readInt();
				int type = in.readInt();
				if (Missions.scene(s, id, type)) {
					return;
				}
				String[] field = field(id);
				if (field == null || s.account.lv < Integer.parseInt(field[3])) {
					s.send(new Packet(4019).u("等级不足，无法进入").i(0));
					return;
				}
				leave(s);
				s.account.scene = id;
				s.account.col = 2;
				if (type == 1) {
					s.send(new Packet(4096).z(false));
				}
				enterScene(s);
			}
		});
		// back to the town
		g.on(1008, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				leave(s);
				s.account.scene = TOWN;
				s.account.col = 5;
				enterScene(s);
			}
		});
		// out to the menu
		g.on(1007, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				leave(s);
			}
		});
		// chat: 1 the world, 2 the scene, 3 one player
		g.on(1009, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				int type = in.readInt();
				String text = in.readUTF();
				Session to = type == 3 ? online(s.server, in.readUTF()) : null;
				if (type == 3 && to == null) {
					s.send(new Packet(4019).u("对方不在线").i(1));
					return;
				}
				Packet line = chat(type, s.account, to == null ? "" : to.account.id, to == null ? "" : to.account.name, text);
				if (type == 3) {
					s.send(line);
					tell(to, line);
				} else {
					scene(s, line, type == 1, true);
				}
			}
		});
		// tease a player or the resident
		g.on(1029, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				String id = in.readUTF();
				Session to = online(s.server, id);
				Account target = g.accounts.get(id);
				String name = to != null ? to.account.name
						: RESIDENT.equals(id) && TOWN.equals(s.account.scene) && RESIDENTS.get(s.server)[0] == 1 ? "樵夫"
						: target != null && Social.resident(target) && target.scene.equals(s.account.scene) ? target.name : null;
				if (name == null) {
					s.send(new Packet(4019).u("对方已经离开").i(0));
					return;
				}
				Packet line = chat(4, s.account, id, name, "");
				s.send(new Packet(4043).u(id).u(name).z(false));
				s.send(line);
				if (to != null) {
					tell(to, new Packet(4043).u(s.account.id).u(s.account.name).z(true));
					tell(to, line);
				}
			}
		});
		// bind the account to a login name, a password and a phone
		g.on(1052, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				String login = in.readUTF();
				String pass = in.readUTF();
				String phone = in.readUTF();
				if (g.accounts.containsKey(login)) {
					s.send(new Packet(4019).u("该账号已被使用").i(1));
					return;
				}
				g.accounts.put(login, s.account);
				s.account.state.put("world.bound", new String[] { login, phone });
				s.account.state.put("world.pass", pass);
				s.send(new Packet(4065).u(login).u(pass).u(phone).u("绑定成功").z(true));
			}
		});
		// change the password
		g.on(1053, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				String old = in.readUTF();
				String pass = in.readUTF();
				String[] bound = (String[]) s.account.state.get("world.bound");
				if (bound == null || !pass(s.account).equals(old) || s.account.gold < 2) {
					s.send(new Packet(4019).u(bound == null || s.account.gold >= 2 ? "原始密码错误" : "元宝不足").i(1));
					return;
				}
				s.account.state.put("world.pass", pass);
				s.account.gold -= 2;
				s.send(Arena.money(s.account));
				s.send(new Packet(4019).u("密码修改成功").i(0));
			}
		});
	}

	static Packet player(Account a) {
		return new Packet(4004).u(a.id).u(a.name).b(a.sex).b(0).i(a.body).i(a.hair).b(a.lv).i(a.energy)
				.i(a.energyMax).i(a.gold).i(a.exp).s(0).s(0).i(0).i(0).i(0).i(0);
	}

	/** The scene the account is in: map, NPCs, monsters, missions, the player's place, the others. */
	static void enterScene(Session s) throws IOException {
		Account a = s.account;
		String[] field = field(a.scene);
		if (field == null) {
			field = Missions.map(a.scene);
		}
		Packet map = new Packet(4003).b(field == null ? 1 : 2).b(0).b(0).u("1").u(a.scene)
				.u(field == null ? "bg1" : field[2]).u(field == null ? "主城" : field[1]).s(COLS).s(COLS * ROWS);
		for (int row = 0; row < ROWS; row++) {
			for (int col = 0; col < COLS; col++) {
				map.s(blocked(col, row) ? 1 : 0);
			}
		}
		s.send(map);
		Packet npcs = new Packet(4011);
		int n = 0;
		for (String[] npc : NPCS) {
			if (npc[0].equals(a.scene)) {
				npcs.u(npc[1]).u(npc[2]).u(npc[3]).b(0).b(4).i(Integer.parseInt(npc[4])).i(Integer.parseInt(npc[5]));
				n++;
			}
		}
		s.send(new Packet(4011).b(n).bytes(tail(npcs)));
		Packet monsters = new Packet(4028);
		n = 0;
		for (String[] m : MONSTERS) {
			if (m[0].equals(a.scene) && !defeated(a).contains(m[1])) {
				monsters.u(m[1]).u(m[2]).u("").u(m[3]).b(Integer.parseInt(m[4])).b(5).b(1).b(1);
				n++;
			}
		}
		s.send(new Packet(4028).b(n).bytes(tail(monsters)));
		Missions.init(s);
		s.send(new Packet(4005).i(a.col << 16 | 5));
		a.state.put("world.row", 5);
		a.state.put("world.in", true);
		for (Session o : s.server.sessions) {
			if (o != s && here(o, a.scene)) {
				s.send(other(o.account));
				tell(o, other(a));
			}
		}
		int[] r = RESIDENTS.get(s.server);
		if (TOWN.equals(a.scene) && r[0] == 1) {
			s.send(resident(r));
		}
		// the helper's icon, in the main scene, blinks while an award waits on its reward tab
		if (field == null && Arena.rankAwardWaits(a)) {
			s.send(new Packet(4086));
		}
	}

	/** A rock in the town: columns 8 and 9, rows 2 to 6. */
	static boolean blocked(int col, int row) {
		return (col == 8 || col == 9) && row >= 2 && row <= 6;
	}

	/** Tells the others in the scene that this player has left it. */
	static void leave(Session s) throws IOException {
		if (s.account != null && Boolean.TRUE.equals(s.account.state.get("world.in"))) {
			s.account.state.put("world.in", false);
			scene(s, new Packet(4007).u(s.account.id), false, false);
		}
	}

	/** A session that ended: the others in its scene see the player leave. */
	static void gone(Session s) {
		try {
			leave(s);
		} catch (IOException e) {
			// nobody left to tell
		}
	}

	/** Sends to another session; one that has gone away is dropped by its own thread. */
	private static void tell(Session o, Packet p) {
		try {
			o.send(p);
		} catch (IOException e) {
			o.close();
		}
	}

	/** The monsters this account has beaten, by id. */
	@SuppressWarnings("unchecked")
	static Set<String> defeated(Account a) {
		Set<String> d = (Set<String>) a.state.get("world.defeated");
		if (d == null) {
			a.state.put("world.defeated", d = new HashSet<String>());
		}
		return d;
	}

	static String[] field(String id) {
		for (String[] f : FIELDS) {
			if (f[0].equals(id)) {
				return f;
			}
		}
		return null;
	}

	static String pass(Account a) {
		String p = (String) a.state.get("world.pass");
		return p == null ? a.pass : p;
	}

	/**
	 * Whether the client's version is older than the server's (the setting standin.version, 1.0 when
	 * it is not given): numbers compared part by part. An older one is refused with the update prompt.
	 */
	static boolean older(String client) {
		String[] c = client.split("\\."), v = System.getProperty("standin.version", "1.0").split("\\.");
		for (int i = 0; i < Math.max(c.length, v.length); i++) {
			int x = i < c.length ? Integer.parseInt(c[i]) : 0, y = i < v.length ? Integer.parseInt(v[i]) : 0;
			if (x != y) {
				return x < y;
			}
		}
		return false;
	}

	private static int row(Account a) {
		Integer row = (Integer) a.state.get("world.row");
		return row == null ? 5 : row;
	}

	private static boolean here(Session o, String scene) {
		return o.account != null && Boolean.TRUE.equals(o.account.state.get("world.in")) && scene.equals(o.account.scene);
	}

	/** Sends a packet to the others in the player's scene (in the world for world chat), and to the player if self. */
	private static void scene(Session s, Packet p, boolean world, boolean self) throws IOException {
		for (Session o : s.server.sessions) {
			if (o != s ? here(o, world && o.account != null ? o.account.scene : s.account.scene) : self) {
				tell(o, p);
			}
		}
	}

	private static Session online(GameServer g, String id) {
		for (Session o : g.sessions) {
			if (o.account != null && o.account.id.equals(id) && Boolean.TRUE.equals(o.account.state.get("world.in"))) {
				return o;
			}
		}
		return null;
	}

	private static Packet other(Account a) {
		return new Packet(4006).u(a.id).u(a.name).b(a.sex).b(0).i(a.body).i(a.hair).b(a.lv).s(a.col).s(row(a));
	}

	private static Packet resident(int[] r) {
		return new Packet(4006).u(RESIDENT).u("樵夫").b(1).b(0).i(2).i(2).b(8).s(r[1]).s(r[2]);
	}

	/**
	 * The resident's turn, on each walk in the town: he comes in at the east edge, twice walks round
	 * the rock to where the walker stood, then goes home.
	 */
	private static void resident(Session s, int col, int row) throws IOException {
		int[] r = RESIDENTS.get(s.server);
		Packet p;
		if (r[0] == 0) {
			r[0] = 1;
			r[1] = COLS - 1;
			r[2] = 5;
			r[3] = 0;
			p = resident(r);
		} else if (r[3] < 2) {
			int[][] map = new int[ROWS][COLS];
			for (int y = 0; y < ROWS; y++) {
				for (int x = 0; x < COLS; x++) {
					map[y][x] = blocked(x, y) ? 1 : 0;
				}
			}
			int[][] path = new Ax().getAxPath(r[1], r[2], col, row, map);
			r[3]++;
			if (path == null) {
				return;
			}
			p = new Packet(4008).u("").u(RESIDENT).s(path.length);
			for (int[] cell : path) {
				p.i(cell[0] << 16 | cell[1]);
			}
			p.u("-1");
			r[1] = col;
			r[2] = row;
		} else {
			r[0] = 0;
			p = new Packet(4007).u(RESIDENT);
		}
		for (Session o : s.server.sessions) {
			if (here(o, TOWN)) {
				tell(o, p);
			}
		}
	}

	private static Packet chat(int type, Account from, String toId, String toName, String text) {
		return new Packet(4021).u("" + type).u(from.id).u(from.name).u(toId).u(toName)
				.u(new SimpleDateFormat("HH:mm").format(new Date())).u(text);
	}

	/** A packet's fields after its command. */
	private static byte[] tail(Packet p) {
		byte[] b = p.toBytes();
		return java.util.Arrays.copyOfRange(b, 4, b.length);
	}
}
