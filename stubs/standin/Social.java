/*
 * Part of the stand-in game server (see GameServer): friends, letters, the town's NPCs and players,
 * looking at a player and teasing. Two resident characters live in the town so that a lone player
 * has someone to befriend and write to; a resident answers each letter it gets.
 */
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers the social handlers and, at registration, adds two resident accounts. Friends (as
 * account ids) and letters are kept in Account.state, and each list is made on first use. Letter
 * ids come from one static counter that every server shares. deliver files a letter with state 1
 * and pushes it as 4026 if the receiver has a session. When a non-resident writes to a resident,
 * deliver calls itself once with the resident as sender, and this cannot loop because the reply
 * goes to a non-resident. Residents are known only by the res prefix of their id, and the panel
 * always counts them as online.
 */
public class Social {
	/** A letter in an account's box: state 0-2 unread, 3-5 read; 0 and 3 are system letters. */
	static class Letter {
		final int id;
		final String sender;
		final String text;
		int state;

		Letter(int id, String sender, String text, int state) {
			this.id = id;
			this.sender = sender;
			this.text = text;
			this.state = state;
		}
	}

	private static int nextLetter = 1;

	static void register(final GameServer g) {
		resident(g, "res01", "林小月", 2, 12);
		resident(g, "res02", "石敢当", 1, 15);
		// the social panel on a tab
		g.on(1011, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				s.send(panel(g, s.account, in.readInt()));
			}
		});
		// add a friend
		g.on(1012, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account other = g.accounts.get(in.readUTF());
				List<String> friends = friends(s.account);
				String text;
				if (other == null || other == s.account) {
					text = "找不到这位玩家";
				} else if (friends.contains(other.id)) {
					text = other.name + "已是你的好友";
				} else {
					friends.add(other.id);
					text = "已关注" + other.name;
					letters(s.account).add(new Letter(nextLetter++, "系统", "你关注了" + other.name + "，可在好友页给他写信。", 0));
				}
				s.send(new Packet(4024).u(text));
			}
		});
		// remove a friend
		g.on(1013, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				String id = in.readUTF();
				s.send(new Packet(4025).u(friends(s.account).remove(id) ? "已删除好友" : "没有这位好友"));
			}
		});
		// a private letter: target id, then the text
		g.on(1014, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account to = g.accounts.get(in.readUTF());
				String text = in.readUTF();
				if (to != null) {
					deliver(g, s.account, to, text);
				}
			}
		});
		// look at a player: equipment (none here) and attributes from the level
		g.on(1030, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = g.accounts.get(in.readUTF());
				if (a == null) {
					s.send(new Packet(4019).u("找不到这位玩家").i(1));
					return;
				}
				// a resident wears a weapon (slot kind 6) and armour (4); the 4th of the 13 ints is the kind
				Packet p = new Packet(4044).b(resident(a) ? 2 : 0);
				for (int k = 0; resident(a) && k < 2; k++) {
					p.i(1001 + k).i(k).u(k == 0 ? "青锋剑" : "布衣").u(a.name + "的装备").u(String.valueOf(1001 + k)).u("装备")
							.i(1).i(100).i(1).i(k == 0 ? 6 : 4).i(0).i(a.lv).i(1).i(0).i(5).i(3).i(0).i(0).i(0).b(1);
				}
				s.send(p.u(a.id).u(a.name).i(a.lv).i(a.exp).i(a.expNext).i(100 + 20 * a.lv).i(10 + 3 * a.lv)
						.i(8 + 2 * a.lv).i(5 + a.lv).i(6 + a.lv).i(7 + 2 * a.lv));
			}
		});
		// delete a letter
		g.on(1050, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Letter l = letter(s.account, in.readInt());
				if (l != null) {
					letters(s.account).remove(l);
				}
				s.send(new Packet(4064).u(l != null ? "信件已删除" : "没有这封信"));
			}
		});
		// a letter read: no reply
		g.on(1051, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Letter l = letter(s.account, in.readInt());
				if (l != null && l.state < 3) {
					l.state += 3;
				}
			}
		});
		// answer a letter: to its sender
		g.on(1075, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Letter l = letter(s.account, in.readInt());
				String text = in.readUTF();
				Account to = l == null ? null : byName(g, l.sender);
				if (to != null) {
					deliver(g, s.account, to, text);
				}
			}
		});
	}

	static void resident(GameServer g, String id, String name, int sex, int lv) {
		Account a = new Account(id, "", name, sex);
		a.lv = lv;
		g.accounts.put(id, a);
	}

	static boolean resident(Account a) {
		return a.id.startsWith("res");
	}

	@SuppressWarnings("unchecked")
	static List<String> friends(Account a) {
		if (!a.state.containsKey("friends")) {
			a.state.put("friends", new ArrayList<String>());
		}
		return (List<String>) a.state.get("friends");
	}

	@SuppressWarnings("unchecked")
	static List<Letter> letters(Account a) {
		if (!a.state.containsKey("letters")) {
			a.state.put("letters", new ArrayList<Letter>());
		}
		return (List<Letter>) a.state.get("letters");
	}

	static Letter letter(Account a, int id) {
		for (Letter l : letters(a)) {
			if (l.id == id) {
				return l;
			}
		}
		return null;
	}

	static Account byName(GameServer g, String name) {
		for (Account a : g.accounts.values()) {
			if (a.name.equals(name)) {
				return a;
			}
		}
		return null;
	}

	static Session session(GameServer g, Account a) {
		for (Session s : g.sessions) {
			if (s.account == a) {
				return s;
			}
		}
		return null;
	}

	/** Puts a letter in the box of to, pushes it if to plays; a resident writes back. */
	static void deliver(GameServer g, Account from, Account to, String text) throws IOException {
		Letter l = new Letter(nextLetter++, from.name, text, 1);
		letters(to).add(l);
		Session there = session(g, to);
		if (there != null) {
			there.send(new Packet(4026).i(l.id).u(l.sender).u(l.text).b(l.state));
		}
		if (resident(to) && !resident(from)) {
			deliver(g, to, from, "收到你的信:“" + text + "”。江湖再会!");
		}
	}

	/** The social panel: friends, letters, the town's NPC, the players in the scene and self. */
	static Packet panel(GameServer g, Account a, int tab) {
		Packet p = new Packet(4023).i(tab);
		List<String> friends = friends(a);
		p.i(friends.size());
		for (String id : friends) {
			Account f = g.accounts.get(id);
			p.u(f.id).u(f.name).b(resident(f) || session(g, f) != null ? 1 : 0).b(f.sex).b(f.lv);
		}
		List<Letter> letters = letters(a);
		p.i(letters.size());
		for (Letter l : letters) {
			p.i(l.id).u(l.sender).u(l.text).b(l.state);
		}
		p.i(1).u("Y0010").u("村长");
		List<Account> here = new ArrayList<Account>();
		for (Account o : new java.util.TreeMap<String, Account>(g.accounts).values()) {
			if (o != a && o.scene.equals(a.scene) && (resident(o) || session(g, o) != null)) {
				here.add(o);
			}
		}
		p.i(here.size() + 1);
		for (Account o : here) {
			p.z(true).u(o.id).u(o.name).i(o.sex);
		}
		return p.z(false);
	}
}
