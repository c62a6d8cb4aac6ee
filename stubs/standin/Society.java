/*
 * Part of the stand-in game server (see GameServer): societies. The resident 林小月 hosts 青云门 with
 * 柳青 and 韩铁 hosts 铁剑盟; a resident host takes whoever applies. 石敢当 has no society and asks to
 * join each society a player founds, once, on its host's first walk after (the icon push 4149). A
 * society has a level, a store of contribution and its members; each member has his own
 * contribution and friendliness.
 * Incense turns silver into contribution, the shop spends it, the host upgrades with it; sparring
 * scores members, and plundering another society fights member against member, kept for the replay.
 */
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the societies of each GameServer in a weak map keyed by that server and seeds two
 * societies with resident hosts at registration. An account's society and its own numbers
 * (contribution, friendly, score, items bought) live in Account.state, the numbers under keys that
 * start with society., and a missing key reads as 0. The host is always members.get(0): handing
 * over moves the host to the end, so the second member becomes host. Capacity is 5 + 5 × level, so
 * 10 at level 1. Sparring and war compare power, which is level × 10 plus friendliness, and a tie
 * goes to the side that asked.
 */
public class Society {
	static class Soc {
		final int id;
		final String name;
		final String created = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		int level = 1, store, wins;
		final List<Account> members = new ArrayList<Account>();
		final List<Account> applicants = new ArrayList<Account>();
		/** the last war, for the replay: rounds of {our fighter, theirs, the side that won} */
		final List<Account[]> war = new ArrayList<Account[]>();
		final List<Integer> warWinner = new ArrayList<Integer>();
		String warText;
		boolean warWon, asked;

		Soc(int id, String name, Account host) {
			this.id = id;
			this.name = name;
			members.add(host);
			host.state.put("society", this);
		}

		int max() {
			return 5 + 5 * level;
		}
	}

	static final int CREATE = 300;
	/** incense: price (silver, the third in gold as the screen says), contribution, friendliness */
	static final int[][] INCENSE = { { 100, 10, 1 }, { 300, 35, 3 }, { 50, 80, 7 } };
	/** goods: id, price in contribution, description, name, icon, society level needed */
	static final String[][] GOODS = { { "1", "20", "回复少量体力", "行军丹", "1003", "1" },
			{ "2", "60", "帮派弟子的佩剑", "青锋剑", "1001", "1" }, { "3", "150", "帮派长老的护甲", "玄铁甲", "1002", "2" } };
	private static final Map<GameServer, List<Soc>> ALL = Collections.synchronizedMap(new WeakHashMap<GameServer, List<Soc>>());
	private static int nextId = 1;

	static void register(final GameServer g) {
		List<Soc> all = new ArrayList<Soc>();
		ALL.put(g, all);
		Social.resident(g, "res03", "柳青", 2, 10);
		Soc qy = new Soc(nextId++, "青云门", g.accounts.get("res01"));
		join(qy, g.accounts.get("res03"));
		qy.level = 2;
		qy.store = 120;
		all.add(qy);
		Social.resident(g, "res04", "韩铁", 1, 8);
		Soc tj = new Soc(nextId++, "铁剑盟", g.accounts.get("res04"));
		tj.store = 40;
		all.add(tj);
		// the society screen: one's own, or the list to join
		g.on(1130, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				s.send(open(g, s.account));
			}
		});
		// found a society: first the price, then the typed name
		g.on(1131, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				String error = null;
				if (in.readInt() == 1) {
					s.send(of(a) != null ? new Packet(4131).i(2).i(2).u("你已加入帮派")
							: new Packet(4131).i(1).u("创建帮派需花费" + CREATE + "银两，请输入帮派名称："));
					return;
				}
				String name = in.readUTF().trim();
				if (of(a) != null) {
					error = "你已加入帮派";
				} else if (name.length() < 2 || name.length() > 6) {
					error = "帮派名称需2至6个字";
				} else if (byName(g, name) != null) {
					error = "帮派名称已被使用";
				} else if (a.silver < CREATE) {
					error = "银两不足，创建帮派需" + CREATE + "银两";
				}
				if (error != null) {
					s.send(new Packet(4131).i(2).i(2).u(error));
					return;
				}
				a.silver -= CREATE;
				for (Soc o : ALL.get(g)) {
					o.applicants.remove(a);
				}
				ALL.get(g).add(new Soc(nextId++, name, a));
				s.send(new Packet(4131).i(2).i(1));
			}
		});
		// apply to join (1), and the host's review: the list (2), agree (3), refuse (4)
		g.on(1132, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				int type = in.readInt();
				Soc mine = of(a);
				if (type == 1) {
					Soc soc = byId(g, in.readUTF());
					if (mine != null || soc == null) {
						s.send(new Packet(4132).i(1).i(2).u(mine != null ? "你已加入帮派" : "帮派不存在"));
					} else if (soc.applicants.contains(a)) {
						s.send(new Packet(4132).i(1).i(2).u("你已申请过" + soc.name + "，请等待审核"));
					} else if (Social.resident(soc.members.get(0)) && soc.members.size() < soc.max()) {
						// a resident host takes every newcomer at once
						join(soc, a);
						s.send(new Packet(4132).i(1).i(1).u(soc.members.get(0).name + "同意了你的申请，你已加入" + soc.name));
					} else {
						soc.applicants.add(a);
						s.send(new Packet(4132).i(1).i(1).u("已向" + soc.name + "提交申请，等待" + soc.members.get(0).name + "审核"));
					}
					return;
				}
				if (mine == null || mine.members.get(0) != a) {
					s.send(new Packet(4132).i(1).i(2).u("只有帮主可以审核申请"));
					return;
				}
				if (type == 3 || type == 4) {
					Account who = g.accounts.get(in.readUTF());
					if (mine.applicants.remove(who) && type == 3) {
						if (of(who) != null || mine.members.size() >= mine.max()) {
							s.send(new Packet(4132).i(1).i(2).u(of(who) != null ? who.name + "已加入其他帮派" : "帮派人数已满"));
							return;
						}
						join(mine, who);
					}
				}
				Packet p = new Packet(4132).i(2).i(mine.applicants.size());
				for (Account o : mine.applicants) {
					p.u(o.id).u(o.name).i(o.lv).i(o.sex);
				}
				s.send(p);
			}
		});
		// leave (1 asks; member 2 quits; host 3 hands over, 4 disbands) and kick (5)
		g.on(1133, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				int type = in.readInt();
				Soc soc = of(a);
				if (soc == null) {
					return;
				}
				boolean host = soc.members.get(0) == a;
				if (type == 1) {
					s.send(new Packet(4133).i(host ? 1 : 2).u(host ? "解散" + soc.name + "，或举荐他人接任帮主？" : "确定退出" + soc.name + "？"));
				} else if (type == 2 && !host) {
					leave(soc, a);
				} else if (type == 3 && host && soc.members.size() > 1) {
					soc.members.remove(a);
					soc.members.add(a);
				} else if (type == 4 && host) {
					for (Account m : new ArrayList<Account>(soc.members)) {
						leave(soc, m);
					}
					ALL.get(g).remove(soc);
				} else if (type == 5 && host) {
					Account who = g.accounts.get(in.readUTF());
					if (who != a && soc.members.contains(who)) {
						leave(soc, who);
					}
				}
			}
		});
		// incense: the three offerings (1), burn one (2)
		g.on(1134, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				Soc soc = of(a);
				if (in.readInt() == 1) {
					Packet p = new Packet(4134).i(1).i(a.silver).i(own(a, "contribution"));
					for (int[] o : INCENSE) {
						p.i(o[0]).i(o[1]).i(o[2]);
					}
					s.send(p);
					return;
				}
				int n = in.readInt();
				if (soc == null || n < 1 || n > 3) {
					s.send(new Packet(4134).i(2).i(2).u("你没有帮派"));
				} else if ((n == 3 ? a.gold : a.silver) < INCENSE[n - 1][0]) {
					s.send(new Packet(4134).i(2).i(2).u((n == 3 ? "元宝" : "银两") + "不足，上香需" + INCENSE[n - 1][0] + (n == 3 ? "元宝" : "银两")));
				} else {
					if (n == 3) {
						a.gold -= INCENSE[2][0];
					} else {
						a.silver -= INCENSE[n - 1][0];
					}
					soc.store += INCENSE[n - 1][1];
					add(a, "contribution", INCENSE[n - 1][1]);
					add(a, "friendly", INCENSE[n - 1][2]);
					s.send(new Packet(4134).i(2).i(1).u("上香成功，帮贡+" + INCENSE[n - 1][1] + "，友好度+" + INCENSE[n - 1][2]));
				}
			}
		});
		// upgrade: the price (1), pay it (2)
		g.on(1135, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				int type = in.readInt();
				Soc soc = of(a);
				// Upgrade prices grow with the level, so a society at level 2 needs 80 store and
				// 200 silver to reach level 3.
				int store = soc == null ? 0 : soc.level * 40, silver = soc == null ? 0 : soc.level * 100;
				Packet p = new Packet(4135).i(type);
				if (soc == null || soc.members.get(0) != a) {
					s.send(p.i(0).u("只有帮主可以升级帮派"));
				} else if (type == 1) {
					s.send(p.i(1).i(soc.level).i(store).i(silver));
				} else if (soc.store < store || a.silver < silver) {
					s.send(p.i(0).u(soc.store < store ? "帮贡不足，升级需" + store + "帮贡" : "银两不足，升级需" + silver + "银两"));
				} else {
					soc.store -= store;
					a.silver -= silver;
					soc.level++;
					s.send(p.i(1));
				}
			}
		});
		// the shop: the goods (1), buy one (2) with one's own contribution
		g.on(1136, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				Soc soc = of(a);
				if (in.readInt() == 1) {
					Packet p = new Packet(4136).i(1).i(soc == null ? 0 : soc.level).i(own(a, "contribution"))
							.i(own(a, "friendly")).i(GOODS.length);
					for (String[] t : GOODS) {
						p.i(Integer.parseInt(t[0])).i(Integer.parseInt(t[1])).i(1).u(t[2]).u(t[3]).u(t[4]).i(Integer.parseInt(t[5]));
					}
					s.send(p);
					return;
				}
				int id = in.readInt();
				String[] t = id >= 1 && id <= GOODS.length ? GOODS[id - 1] : null;
				String error = t == null || soc == null ? "没有这件商品"
						: soc.level < Integer.parseInt(t[5]) ? "帮派等级达到" + t[5] + "级才可购买"
								: own(a, "contribution") < Integer.parseInt(t[1]) ? "帮贡不足，需" + t[1] + "帮贡" : null;
				if (error != null) {
					s.send(new Packet(4136).i(2).i(0).u(error));
					return;
				}
				add(a, "contribution", -Integer.parseInt(t[1]));
				add(a, "bought." + t[3], 1);
				s.send(new Packet(4136).i(2).i(1).i(own(a, "contribution")).i(own(a, "friendly")));
			}
		});
		// rankings: 1 by contribution, 3 by wars won
		g.on(1148, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				final int board = in.readInt();
				List<Soc> list = new ArrayList<Soc>(ALL.get(g));
				Collections.sort(list, (x, y) -> board == 3 ? y.wins - x.wins : y.store - x.store);
				Packet p = new Packet(4148).i(list.size());
				for (int i = 0; i < list.size(); i++) {
					Soc o = list.get(i);
					p.i(i + 1).i(o.level).u(o.name).i(o.members.size()).i(board == 3 ? o.wins : o.store).i(3).i(0);
				}
				s.send(p);
			}
		});
		// activities: spar open, the second card closed, war open or its replay
		g.on(1144, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Soc soc = of(s.account);
				// each of the last two cards carries a long time left: none here
				s.send(new Packet(4144).i(2).i(0).i(0).i(0).i(soc != null && !soc.war.isEmpty() ? 4 : 2).i(0).i(0));
			}
		});
		// spar: the members and the scores (1), spar with one (2)
		g.on(1137, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				Soc soc = of(a);
				int type = in.readInt();
				if (soc == null) {
					s.send(new Packet(4137).i(0).u("你没有帮派"));
					return;
				}
				if (type == 2) {
					Account other = g.accounts.get(in.readUTF());
					if (other == null || other == a || !soc.members.contains(other)) {
						s.send(new Packet(4137).i(0).u("只能与本帮其他成员切磋"));
						return;
					}
					boolean won = power(a) >= power(other);
					add(won ? a : other, "score", 3);
					add(won ? other : a, "score", 1);
					add(a, "friendly", 1);
					s.send(new Packet(4137).i(0).u("与" + other.name + "切磋，" + (won ? "你胜了" : "你败了") + "！积分+" + (won ? 3 : 1) + "，友好度+1"));
					return;
				}
				Packet p = new Packet(4137).i(1).i(soc.members.size() - 1);
				for (Account m : soc.members) {
					if (m != a) {
						p.u(m.id).u(m.name).i(m.lv).i(own(m, "score")).i(own(m, "friendly"));
					}
				}
				List<Account> ranked = new ArrayList<Account>(soc.members);
				Collections.sort(ranked, (x, y) -> own(y, "score") - own(x, "score"));
				p.i(ranked.size() + 1);
				for (int i = 0; i < ranked.size(); i++) {
					Account m = ranked.get(i);
					p.u(m.id).u(m.name).i(m.lv).i(own(m, "score")).i(i + 1);
				}
				s.send(p.u(a.id).u(a.name).i(a.lv).i(own(a, "score")).i(ranked.indexOf(a) + 1));
			}
		});
		// plunder: the other societies (1), one's strength (2), plunder it (3)
		g.on(1139, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				Soc soc = of(a);
				int type = in.readInt();
				if (soc == null) {
					s.send(new Packet(4139).i(4).i(2).u("你没有帮派"));
					return;
				}
				if (type == 1) {
					Packet p = new Packet(4139).i(1).i(1).i(2).i(1).i(ALL.get(g).size() - 1);
					for (Soc o : ALL.get(g)) {
						if (o != soc) {
							p.i(o.id).u(o.name).i(o.level).i(o.members.size()).i(o.store);
						}
					}
					s.send(p.u(soc.warText != null ? soc.warText : "选择一个帮派，发起掠夺：成员逐一对决，胜方夺走对方一成帮贡。"));
					return;
				}
				Soc other = byId(g, String.valueOf(in.readInt()));
				if (type == 2) {
					s.send(new Packet(4139).i(2).u(other == null ? "帮派不存在"
							: other.name + "：等级" + other.level + "，成员" + other.members.size() + "人，帮贡" + other.store));
				} else if (type == 3) {
					if (other == null || other == soc) {
						s.send(new Packet(4139).i(3).i(0).u("不能掠夺这个帮派"));
						return;
					}
					war(soc, other);
					s.send(new Packet(4139).i(3).i(1));
				}
			}
		});
		// the replay of the last war
		g.on(1146, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Soc soc = of(s.account);
				if (soc == null || soc.war.isEmpty()) {
					s.send(new Packet(4146).i(2).u("暂无战报"));
					return;
				}
				Packet p = new Packet(4146).i(1).i(0).i(soc.war.size());
				for (int i = 0; i < soc.war.size(); i++) {
					Account[] duel = soc.war.get(i);
					p.i(1).i(1).u("").u(duel[0].name).i(duel[0].sex).i(1).i(1).u("").u(duel[1].name).i(duel[1].sex);
					p.i(1).i(1).i(soc.warWinner.get(i)).i(0);
				}
				s.send(p.i(soc.warWon ? 1 : 2).u(soc.warText));
			}
		});
	}

	/** A walk in the world (World's 1004): 石敢当, free, asks once to join the society the walker hosts. */
	static void walked(Session s) throws IOException {
		Soc soc = of(s.account);
		Account stone = s.server.accounts.get("res02");
		// Runs only once for each society, because asked stays set even if 石敢当 later leaves the
		// list of applicants.
		if (soc != null && soc.members.get(0) == s.account && !soc.asked && of(stone) == null) {
			soc.asked = true;
			soc.applicants.add(stone);
			s.send(new Packet(4149));
		}
	}

	/** Plunder: member against member by strength; the winner side takes a tenth of the loser's store. */
	static void war(Soc mine, Soc other) {
		mine.war.clear();
		mine.warWinner.clear();
		int won = 0;
		// Rounds run to the size of the larger roster, and the shorter side's last member fights
		// every extra round; 3 members against 1 gives three duels, all against that one member.
		for (int i = 0; i < Math.max(mine.members.size(), other.members.size()); i++) {
			Account us = mine.members.get(Math.min(i, mine.members.size() - 1));
			Account them = other.members.get(Math.min(i, other.members.size() - 1));
			boolean ours = power(us) >= power(them);
			mine.war.add(new Account[] { us, them });
			mine.warWinner.add(ours ? 1 : 2);
			won += ours ? 1 : -1;
		}
		// A draw (won is 0) counts as a loss for mine, so other takes a tenth of mine's store,
		// rounded down; a store of 45 loses 4.
		Soc winner = won > 0 ? mine : other, loser = won > 0 ? other : mine;
		int loot = loser.store / 10;
		loser.store -= loot;
		winner.store += loot;
		winner.wins++;
		mine.warWon = won > 0;
		mine.warText = "掠夺" + other.name + (won > 0 ? "，胜！夺得帮贡" : "，败！失去帮贡") + loot;
	}

	static int power(Account a) {
		return a.lv * 10 + own(a, "friendly");
	}

	static Packet open(GameServer g, Account a) {
		Soc soc = of(a);
		if (soc == null) {
			List<Soc> all = ALL.get(g);
			Packet p = new Packet(4130).i(1).i(all.size());
			for (Soc o : all) {
				p.u(String.valueOf(o.id)).u(o.name).i(o.level).i(o.max()).i(o.members.size()).u(o.members.get(0).name).u(o.created);
			}
			return p;
		}
		Packet p = new Packet(4130).i(2).i(soc.members.size()).u(soc.name).i(soc.level).i(soc.store)
				.u(soc.members.get(0).name).i(soc.members.size());
		for (Account m : soc.members) {
			p.u(m.id).u(m.name).i(m.lv).i(own(m, "friendly")).i(own(m, "contribution")).u("");
		}
		boolean host = soc.members.get(0) == a;
		p.i(host ? 1 : 2);
		return host ? p.i(soc.applicants.isEmpty() ? 0 : 1) : p;
	}

	static Soc of(Account a) {
		return (Soc) a.state.get("society");
	}

	static Soc byId(GameServer g, String id) {
		for (Soc o : ALL.get(g)) {
			if (String.valueOf(o.id).equals(id)) {
				return o;
			}
		}
		return null;
	}

	static Soc byName(GameServer g, String name) {
		for (Soc o : ALL.get(g)) {
			if (o.name.equals(name)) {
				return o;
			}
		}
		return null;
	}

	static void join(Soc soc, Account a) {
		soc.members.add(a);
		a.state.put("society", soc);
	}

	static void leave(Soc soc, Account a) {
		soc.members.remove(a);
		a.state.remove("society");
	}

	static int own(Account a, String key) {
		Integer v = (Integer) a.state.get("society." + key);
		return v == null ? 0 : v;
	}

	static void add(Account a, String key, int n) {
		a.state.put("society." + key, own(a, key) + n);
	}
}
