/*
 * Part of the stand-in game server (see GameServer): the arena (its ranking, single challenges and
 * their fights, team arena), achievements, the turntable, the gift centre, daily activities and
 * their reward tab, and the notice.
 */
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Arena {
	/** The rivals every new account finds above it in the ranking: id, name, level. */
	private static final String[][] RIVALS = { { "r01", "剑圣", "40" }, { "r02", "刀客", "30" }, { "r03", "枪神", "18" },
			{ "r04", "游侠", "9" }, { "r05", "书生", "3" }, { "r06", "樵夫", "1" } };
	/** The teams waiting in the team arena besides the player's: captain id, name, level, then members. */
	private static final String[][] TEAMS = { { "r07", "云霄", "5" }, { "r06", "樵夫", "1", "r08", "牧童", "2", "r05", "书生", "3" } };
	/** Achievements of the first category: id, name, points. */
	private static final String[][] ACHIEVEMENTS = { { "101", "初入江湖：进入游戏世界", "20" },
			{ "102", "竞技新秀：赢得一场竞技场挑战", "20" }, { "103", "腰缠万贯：拥有5000银币", "20" } };
	/** The points between two chests of achievement awards, and a chest's silver. */
	static final int CHEST_POINTS = 20, CHEST_SILVER = 100;
	/** The turntable's eight prizes, slot 1 to 8: name, count. */
	private static final String[][] PRIZES = { { "银币", "100" }, { "经验", "50" }, { "元宝", "5" }, { "银币", "500" },
			{ "体力", "10" }, { "经验", "200" }, { "元宝", "20" }, { "银币", "1000" } };
	/** Spins a day, and what buying five more costs in yuanbao. */
	static final int SPINS = 1, MORE_SPINS_PRICE = 20;
	/** Level gifts: id, title, what it holds, its item picture, level, silver. */
	private static final String[][] LEVEL_GIFTS = { { "L1", "新手礼包", "银币200", "1001", "1", "200" },
			{ "L10", "十级礼包", "银币1000", "1002", "10", "1000" } };
	/** Recharge gifts, which no payment here ever reaches: id, title, text, item picture. */
	private static final String[][] PAY_GIFTS = { { "P10", "累计充值10元", "元宝50", "1003" } };
	/** Gift codes: the code, the yuanbao it brings (once an account). */
	private static final String[][] CODES = { { "XQWDGIFT01", "50" } };
	/** Daily activities: id, where its button leads, stars, goal, name, content. */
	private static final String[][] ACTIVITIES = { { "1", "5", "2", "2", "竞技场", "完成2次竞技场单人挑战" },
			{ "2", "3", "1", "1", "幸运转盘", "转动1次幸运转盘" }, { "3", "2", "1", "1", "挖宝", "完成1次挖宝" } };
	/** What claiming an activity brings, and refreshing them costs. */
	static final int ACTIVITY_SILVER = 200, REFRESH_PRICE = 20;
	/** Single challenges an account has a day. */
	static final int CHALLENGES = 2;
	/** The arena rank's award: silver for each place above the ranking's end. */
	static final int RANK_SILVER = 100;

	static void register(final GameServer g) {
		// the arena hub: the top of the ranking, the player last
		g.on(1126, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				boolean ranked = s.account.state.containsKey("arena.board");
				s.send(ranking(new Packet(4126), s.account, false));
				firstRank(s, ranked);
			}
		});
		// single challenge: the players just above, then the ranking
		g.on(1054, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				boolean ranked = s.account.state.containsKey("arena.board");
				s.send(single(s.account));
				firstRank(s, ranked);
			}
		});
		// challenge a player: the fight, computed from both levels
		g.on(1055, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				List<Object[]> board = board(a);
				Object[] rival = null;
				String id = in.readUTF();
				for (Object[] e : board) {
					if (e[0].equals(id)) {
						rival = e;
					}
				}
				int left = (Integer) a.state.get("arena.left");
				if (rival == null || rival == me(a) || left <= 0) {
					s.send(new Packet(4019).u(left <= 0 ? "今日挑战次数已用完" : "找不到该玩家").i(1));
					return;
				}
				a.state.put("arena.left", left - 1);
				Object[] mine = me(a);
				int rivalLevel = (Integer) rival[2];
				boolean win = rivalLevel <= a.lv + 1;
				// a win brings prestige, silver and experience; a loss costs prestige, which the
				// client shows in the silver field
				mine[3] = Math.max(0, (Integer) mine[3] + (win ? 10 : -5));
				int exp = win ? 20 : 0, silver = win ? 50 : 5;
				Packet banner = null;
				if (win && board.indexOf(rival) < board.indexOf(mine)) {
					int r = board.indexOf(rival), m = board.indexOf(mine);
					board.set(r, mine);
					board.set(m, rival);
					banner = new Packet(8004).u(a.name + "在竞技场击败了" + rival[1] + "，升至第" + (r + 1) + "名！");
				}
				a.exp += exp;
				a.silver += win ? silver : 0;
				s.send(fight(1, a, (String) rival[0], (String) rival[1], rivalLevel, win).i(exp).i(silver).i(0).z(false));
				// a rise in the ranking scrolls by on every player's screen
				if (banner != null) {
					s.send(banner);
					s.others(banner);
				}
				if (win && !a.state.containsKey("arena.won")) {
					a.state.put("arena.won", true);
					s.send(new Packet(4098).u("102").u(ACHIEVEMENTS[1][1]).i(20));
				}
			}
		});
		// achievements: the overview, claiming its chest, the list of a category or of one
		g.on(1086, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				s.send(achievements(s.account));
			}
		});
		g.on(1091, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				int claimed = a.state.containsKey("ach.claimed") ? (Integer) a.state.get("ach.claimed") : 0;
				if (points(a) >= CHEST_POINTS * (claimed + 1)) {
					a.state.put("ach.claimed", claimed + 1);
					a.silver += CHEST_SILVER;
					s.send(achievements(a));
					s.send(new Packet(4019).u("领取成就奖励：银币" + CHEST_SILVER).i(1));
				} else {
					s.send(achievements(a));
				}
			}
		});
		g.on(1088, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				in.readInt();
				s.send(achievementList(new Packet(4097), s.account));
			}
		});
		g.on(1089, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				String id = in.readUTF();
				s.send(achievementList(new Packet(4099), s.account).u(id));
			}
		});
		// the turntable: open it, spin, buy spins, the prizes
		g.on(1092, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				s.send(new Packet(4101).i(spinsLeft(s.account)));
			}
		});
		g.on(1093, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				if (spinsLeft(a) <= 0) {
					s.send(new Packet(4019).u("抽奖次数不足").i(1));
					return;
				}
				List<Integer> spins = spins(a);
				int slot = (spins.size() * 5 + 3) % 8 + 1;
				spins.add(slot);
				a.state.put("wheel.left", spinsLeft(a) - 1);
				String[] prize = PRIZES[slot - 1];
				int count = Integer.parseInt(prize[1]);
				if (prize[0].equals("银币")) {
					a.silver += count;
				} else if (prize[0].equals("经验")) {
					a.exp += count;
				} else if (prize[0].equals("元宝")) {
					a.gold += count;
				} else {
					a.energy = Math.min(a.energyMax, a.energy + count);
				}
				s.send(new Packet(4102).i(spinsLeft(a)).i(slot).u("恭喜获得" + prize[0] + "×" + count));
				s.send(money(a));
			}
		});
		g.on(1094, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				if (a.gold < MORE_SPINS_PRICE) {
					s.send(new Packet(4019).u("元宝不足").i(1));
					return;
				}
				a.gold -= MORE_SPINS_PRICE;
				a.state.put("wheel.left", spinsLeft(a) + 5);
				s.send(new Packet(4103).i(spinsLeft(a)));
				s.send(money(a));
			}
		});
		g.on(1095, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				List<Integer> spins = spins(a);
				Packet p = new Packet(4104).i(PRIZES.length);
				for (int slot = 1; slot <= PRIZES.length; slot++) {
					int won = 0;
					for (int x : spins) {
						won += x == slot ? 1 : 0;
					}
					p.i(slot).u(PRIZES[slot - 1][0]).i(Integer.parseInt(PRIZES[slot - 1][1])).u("已获得" + won + "次");
				}
				p.i(spins.size());
				for (int k = spins.size() - 1; k >= 0; k--) {
					String[] prize = PRIZES[spins.get(k) - 1];
					p.u(a.id).u(a.name).u(prize[0] + "×" + prize[1]).u("今天");
				}
				s.send(p);
			}
		});
		// the gift centre: open it, sign in, claim a level, recharge or first-pay gift, redeem a code;
		// each answer is the refreshed centre, then what happened
		g.on(1102, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				s.send(gifts(s.account));
			}
		});
		g.on(1103, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				giftAnswer(s, signIn(s.account));
			}
		});
		g.on(1105, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				String id = in.readUTF(), tip = "条件未达成";
				for (String[] gift : LEVEL_GIFTS) {
					if (gift[0].equals(id) && a.lv >= Integer.parseInt(gift[4]) && !claimed(a).contains(id)) {
						claimed(a).add(id);
						a.silver += Integer.parseInt(gift[5]);
						tip = "领取成功：" + gift[2];
					}
				}
				giftAnswer(s, tip);
			}
		});
		g.on(1106, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				in.readUTF();
				giftAnswer(s, "充值金额不足");
			}
		});
		g.on(1104, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				giftAnswer(s, "尚未充值");
			}
		});
		g.on(1107, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				String code = in.readUTF(), tip = "兑换码无效";
				for (String[] c : CODES) {
					if (c[0].equalsIgnoreCase(code)) {
						tip = "该兑换码已使用";
						if (claimed(a).add("code " + c[0])) {
							a.gold += Integer.parseInt(c[1]);
							tip = "兑换成功：元宝" + c[1];
						}
					}
				}
				giftAnswer(s, tip);
			}
		});
		// daily activities: the list, claiming one, refreshing them
		g.on(1108, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				s.send(promotion(s.account));
			}
		});
		g.on(1109, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				int id = in.readInt();
				String tip = "尚未完成";
				for (String[] act : ACTIVITIES) {
					if (Integer.parseInt(act[0]) == id && activityButton(a, act) == 2) {
						claimed(a).add("activity " + id);
						a.silver += ACTIVITY_SILVER;
						tip = "领取成功：银币" + ACTIVITY_SILVER;
					}
				}
				s.send(promotion(a));
				s.send(new Packet(4019).u(tip).i(1));
				s.send(money(a));
			}
		});
		g.on(1110, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				if (a.gold < REFRESH_PRICE) {
					s.send(new Packet(4019).u("元宝不足").i(1));
					return;
				}
				a.gold -= REFRESH_PRICE;
				for (String[] act : ACTIVITIES) {
					claimed(a).remove("activity " + act[0]);
					a.state.put("activity.base" + act[0], activityCount(a, act[0]));
				}
				s.send(activities(new Packet(4113), a).i(a.gold));
				s.send(money(a));
			}
		});
		// the helper's notice
		g.on(1068, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				s.send(notice(s.account));
			}
		});
		// an award of the notice or of the helper's reward tab: 1 the timed award (never due
		// here), 2 today's login award (the gift centre's sign-in), 3 the arena rank's, with the
		// rank; once the rank's is taken no award waits, and the helper's icon stops blinking
		g.on(1069, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				int kind = in.readInt();
				boolean rankAward = kind == 3 && rankAwardWaits(a);
				String tip = kind == 2 ? signIn(a) : "暂无可领取的奖励";
				if (rankAward) {
					int rank = board(a).indexOf(me(a)) + 1, silver = RANK_SILVER * (board(a).size() + 1 - rank);
					claimed(a).add("arena rank");
					a.silver += silver;
					tip = "领取竞技场第" + rank + "名奖励：银币" + silver;
				}
				s.send(new Packet(4019).u(tip).i(1));
				s.send(money(a));
				if (rankAward) {
					s.send(new Packet(4082));
				}
			}
		});
		// the team arena: open it
		g.on(1140, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				s.send(teamList(s.account, in.readInt(), 1));
			}
		});
		// the team arena: create (1), join (2), leave or disband (3), kick (4), move (5, 6),
		// ready (7), unready (8), leave the screen (9)
		g.on(1141, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				int size = in.readInt(), op = in.readInt();
				List<Object[]> teams = teams(a, size);
				Object[] mine = myTeam(a, size);
				Object[] me = { a.id, a.name, a.lv, (Integer) me(a)[3], false };
				if (op == 1 && mine == null) {
					in.readUTF();
					List<Object[]> ms = new ArrayList<Object[]>();
					ms.add(me);
					teams.add(new Object[] { a.id, a.name, ms });
				} else if (op == 2 && mine == null) {
					String teamId = in.readUTF();
					for (Object[] t : teams) {
						if (t[0].equals(teamId) && members(t).size() < size) {
							members(t).add(me);
						}
					}
				} else if ((op == 3 || op == 9) && mine != null) {
					if (mine[0].equals(a.id)) {
						teams.remove(mine);
					} else {
						members(mine).remove(member(mine, a.id));
					}
				} else if (op == 4 && mine != null && mine[0].equals(a.id)) {
					members(mine).remove(member(mine, in.readUTF()));
				} else if ((op == 7 || op == 8) && mine != null) {
					member(mine, a.id)[4] = op == 7;
				}
				s.send(myTeamPacket(a, size, op));
				if (op != 9) {
					s.send(teamList(a, size, 2));
				}
				// a team led by another player challenges the first ready team once it is full
				// and ready
				if (op == 7 && mine != null && !mine[0].equals(a.id) && ready(mine, size)) {
					for (Object[] t : teams) {
						if (t != mine && ready(t, size)) {
							teamFight(s, members(mine), members(t));
							return;
						}
					}
				}
			}
		});
		// the team arena: the captain challenges a team, one duel after another until a side
		// has no fighter left
		g.on(1142, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				int size = in.readInt();
				in.readUTF();
				String targetId = in.readUTF();
				Object[] mine = myTeam(a, size), target = null;
				for (Object[] t : teams(a, size)) {
					if (t[0].equals(targetId)) {
						target = t;
					}
				}
				String refused = mine == null || !mine[0].equals(a.id) ? "只有队长才能发起挑战"
						: !ready(mine, size) ? "队伍人数不足或未全部准备，无法挑战"
								: target == null || target == mine || !ready(target, size) ? "对方队伍尚未准备好" : null;
				if (refused != null) {
					s.send(new Packet(4143).u(refused));
					return;
				}
				teamFight(s, members(mine), members(target));
			}
		});
	}

	/**
	 * The notice (4078), sent on log-in: the system text, the event {text, map, NPC}, then the
	 * awards: the timed award (never due here) and its minutes, today's sign-in, the arena rank's.
	 */
	static Packet notice(Account a) {
		Packet p = new Packet(4078).u("服务器维护已完成，祝各位侠客游戏愉快！").z(true).u("中秋活动进行中：到主城找活动使者，完成活动任务领取元宝。")
				.u(World.TOWN).u(Missions.EVENT_NPC);
		return rankAward(p.z(false).i(0).z(!claimed(a).contains("signed")), a);
	}

	/** The daily activities (4112) and their reward tab: the timed award (never due here), the arena rank's. */
	static Packet promotion(Account a) {
		return rankAward(activities(new Packet(4112), a).u("本周竞技场开放单人与组队挑战").z(false).i(0), a);
	}

	/** Whether the arena rank's award waits: the player holds a rank and has not taken it. */
	static boolean rankAwardWaits(Account a) {
		return a.state.containsKey("arena.board") && !claimed(a).contains("arena rank");
	}

	/** Whether the arena rank's award waits, and the rank when it does. */
	static Packet rankAward(Packet p, Account a) {
		return rankAwardWaits(a) ? p.z(true).i(board(a).indexOf(me(a)) + 1) : p.z(false);
	}

	/** A reply that may have given the player his first rank: then its award waits, and the helper's icon blinks. */
	static void firstRank(Session s, boolean ranked) throws IOException {
		if (!ranked) {
			s.send(new Packet(4081));
		}
	}

	/** Today's sign-in, in the gift centre or as the notice's login award: its tip. */
	static String signIn(Account a) {
		if (!claimed(a).add("signed")) {
			return "今天已经签到过了";
		}
		int days = signDays(a) + 1;
		a.state.put("gift.days", days);
		a.silver += 100 * days;
		a.gold += 5;
		return "签到成功：银币" + 100 * days + "，元宝5";
	}

	/** The player's yuanbao and silver (4068), after they change. */
	static Packet money(Account a) {
		return new Packet(4068).i(a.gold).i(a.silver);
	}

	/** What an account has claimed of gifts and activities. */
	@SuppressWarnings("unchecked")
	static java.util.Set<String> claimed(Account a) {
		if (!a.state.containsKey("gift.claimed")) {
			a.state.put("gift.claimed", new java.util.HashSet<String>());
		}
		return (java.util.Set<String>) a.state.get("gift.claimed");
	}

	static int signDays(Account a) {
		return a.state.containsKey("gift.days") ? (Integer) a.state.get("gift.days") : 0;
	}

	/**
	 * The gift centre (4111): whether today's sign-in waits, the days signed, today's silver and
	 * yuanbao, the level gifts and recharge gifts (state 1 not reached, 2 claimable, 3 claimed),
	 * and the first-pay gift (1 not paid).
	 */
	static Packet gifts(Account a) {
		boolean signed = claimed(a).contains("signed");
		Packet p = new Packet(4111).z(!signed).i(signDays(a)).i(100 * (signDays(a) + (signed ? 0 : 1))).i(5);
		p.i(LEVEL_GIFTS.length);
		for (String[] gift : LEVEL_GIFTS) {
			int state = claimed(a).contains(gift[0]) ? 3 : a.lv >= Integer.parseInt(gift[4]) ? 2 : 1;
			p.u(gift[0]).u(gift[1]).u(gift[2]).u(gift[3]).i(state);
		}
		p.i(PAY_GIFTS.length);
		for (String[] gift : PAY_GIFTS) {
			p.u(gift[0]).u(gift[1]).u(gift[2]).u(gift[3]).i(1);
		}
		return p.i(1);
	}

	static void giftAnswer(Session s, String tip) throws IOException {
		s.send(gifts(s.account));
		s.send(new Packet(4019).u(tip).i(1));
		s.send(money(s.account));
	}

	/** How often an activity's deed was done since the last refresh. */
	static int activityCount(Account a, String id) {
		int count = id.equals("1") && a.state.containsKey("arena.left") ? CHALLENGES - (Integer) a.state.get("arena.left")
				: id.equals("2") ? spins(a).size() : 0;
		return count - (a.state.containsKey("activity.base" + id) ? (Integer) a.state.get("activity.base" + id) : 0);
	}

	/** 1 go, 2 claim, 3 done. */
	static int activityButton(Account a, String[] act) {
		return claimed(a).contains("activity " + act[0]) ? 3 : activityCount(a, act[0]) >= Integer.parseInt(act[3]) ? 2 : 1;
	}

	/** The activities, as 4112 and 4113 lay them out. */
	static Packet activities(Packet p, Account a) {
		p.i(ACTIVITIES.length);
		for (String[] act : ACTIVITIES) {
			int goal = Integer.parseInt(act[3]);
			p.i(Integer.parseInt(act[0])).i(Integer.parseInt(act[1])).i(Integer.parseInt(act[2])).i(goal)
					.i(Math.min(goal, activityCount(a, act[0]))).i(activityButton(a, act)).u(act[4]).u(act[5]);
		}
		return p;
	}

	/** The slots an account's spins stopped at, in order. */
	@SuppressWarnings("unchecked")
	static List<Integer> spins(Account a) {
		if (!a.state.containsKey("wheel.spins")) {
			a.state.put("wheel.spins", new ArrayList<Integer>());
			a.state.put("wheel.left", SPINS);
		}
		return (List<Integer>) a.state.get("wheel.spins");
	}

	static int spinsLeft(Account a) {
		spins(a);
		return (Integer) a.state.get("wheel.left");
	}

	static boolean done(Account a, int achievement) {
		return achievement == 0 || achievement == 1 && a.state.containsKey("arena.won") || achievement == 2 && a.silver >= 5000;
	}

	static int points(Account a) {
		int points = 0;
		for (int i = 0; i < ACHIEVEMENTS.length; i++) {
			points += done(a, i) ? Integer.parseInt(ACHIEVEMENTS[i][2]) : 0;
		}
		return points;
	}

	/** The overview (4094): all points, the player's, the next chest's, and whether one waits. */
	static Packet achievements(Account a) {
		int claimed = a.state.containsKey("ach.claimed") ? (Integer) a.state.get("ach.claimed") : 0;
		int next = CHEST_POINTS * (claimed + 1);
		return new Packet(4094).i(CHEST_POINTS * ACHIEVEMENTS.length).i(points(a)).i(next).z(points(a) >= next);
	}

	static Packet achievementList(Packet p, Account a) {
		p.i(ACHIEVEMENTS.length);
		for (int i = 0; i < ACHIEVEMENTS.length; i++) {
			p.u(ACHIEVEMENTS[i][0]).z(done(a, i)).i(Integer.parseInt(ACHIEVEMENTS[i][2])).u(ACHIEVEMENTS[i][1]);
		}
		return p;
	}

	/**
	 * The teams of the 2v2 or 3v3 arena as an account sees them: {id, captain name, members}, each
	 * member {id, name, level, prestige, ready}; the other players' are ready.
	 */
	@SuppressWarnings("unchecked")
	static List<Object[]> teams(Account a, int size) {
		List<Object[]> teams = (List<Object[]>) a.state.get("arena.teams" + size);
		if (teams == null) {
			teams = new ArrayList<Object[]>();
			for (String[] t : TEAMS) {
				List<Object[]> members = new ArrayList<Object[]>();
				for (int m = 0; m < Math.min(size, t.length / 3); m++) {
					int lv = Integer.parseInt(t[m * 3 + 2]);
					members.add(new Object[] { t[m * 3], t[m * 3 + 1], lv, 100 * lv, true });
				}
				teams.add(new Object[] { t[0], t[1], members });
			}
			a.state.put("arena.teams" + size, teams);
		}
		return teams;
	}

	@SuppressWarnings("unchecked")
	static List<Object[]> members(Object[] team) {
		return (List<Object[]>) team[2];
	}

	/** The team the player is in, or null. */
	static Object[] myTeam(Account a, int size) {
		for (Object[] t : teams(a, size)) {
			for (Object[] m : members(t)) {
				if (m[0].equals(a.id)) {
					return t;
				}
			}
		}
		return null;
	}

	/** The team list (4140): mode 1 opens the screen, 2 refreshes it. */
	static Packet teamList(Account a, int size, int mode) {
		List<Object[]> teams = teams(a, size);
		Packet p = new Packet(4140).i(mode).i(size).i(teams.size());
		for (Object[] t : teams) {
			List<Object[]> ms = members(t);
			int prestige = 0;
			for (Object[] m : ms) {
				prestige += (Integer) m[3];
			}
			p.u((String) t[0]).u((String) t[1]).i((Integer) ms.get(0)[2]).i(ms.size()).i(prestige).i(ready(t, size) ? 1 : 0);
		}
		return p;
	}

	/** The player's own team (4141) after an operation. */
	static Packet myTeamPacket(Account a, int size, int op) {
		Object[] t = myTeam(a, size);
		List<Object[]> ms = t == null ? new ArrayList<Object[]>() : members(t);
		Packet p = new Packet(4141).i(op).i(ms.size()).u(t == null ? "" : (String) t[0]);
		for (Object[] m : ms) {
			p.u((String) m[0]).u((String) m[1]).i((Integer) m[2]).i((Integer) m[3]).i((Boolean) m[4] ? 1 : 0);
		}
		return p;
	}

	/** Whether a team is full and all its members ready. */
	static boolean ready(Object[] team, int size) {
		for (Object[] m : members(team)) {
			if (!(Boolean) m[4]) {
				return false;
			}
		}
		return members(team).size() == size;
	}

	static Object[] member(Object[] team, String id) {
		for (Object[] m : members(team)) {
			if (m[0].equals(id)) {
				return m;
			}
		}
		return null;
	}

	/**
	 * The duels of a team fight (4142), the player's side attacking, each {1, defender, sex, its
	 * id, the defender, the attacker, sex, the attacker, result, rounds}, then the rewards.
	 */
	static void teamFight(Session s, List<Object[]> ours, List<Object[]> theirs) throws IOException {
		Account a = s.account;
		Packet p = new Packet(4142).i(1).i(ours.size() + theirs.size());
		for (Object[] m : ours) {
			p.u((String) m[1]);
		}
		for (Object[] m : theirs) {
			p.u((String) m[1]);
		}
		List<Packet> duels = new ArrayList<Packet>();
		int i = 0, j = 0;
		while (i < ours.size() && j < theirs.size()) {
			Object[] x = ours.get(i), y = theirs.get(j);
			boolean win = (Integer) y[2] <= (Integer) x[2] + 1;
			int[] hp = { 100 + 20 * (Integer) x[2], 100 + 20 * (Integer) y[2] };
			int sex = x[0].equals(a.id) ? a.sex : (Integer) x[2] % 2 + 1;
			Packet d = new Packet(1).u((String) y[1]).i((Integer) y[2] % 2 + 1).u((String) y[0]);
			d.i(1).i(hp[1]).i(1).u((String) y[0]).u((String) y[1]).u("").i(0).i(0).i(0);
			d.u((String) x[1]).i(sex).u("").i(1).i(hp[0]).i(1).u((String) x[0]).u((String) x[1]).u("").i(0).i(0).i(0);
			d.i(win ? 1 : 0).bytes(rounds(hp, win));
			duels.add(d);
			if (win) {
				j++;
			} else {
				i++;
			}
		}
		boolean won = j == theirs.size();
		p.i(duels.size());
		for (Packet d : duels) {
			p.bytes(d.toBytes());
		}
		Object[] me = me(a);
		me[3] = Math.max(0, (Integer) me[3] + (won ? 20 : -10));
		a.exp += won ? 30 : 0;
		a.silver += won ? 80 : 0;
		s.send(p.i(won ? 1 : 0).i(won ? 30 : 0).i(won ? 80 : 10).i(0).z(false));
	}

	/** The ranking of an account: entries {id, name, level, prestige}, first place first. */
	@SuppressWarnings("unchecked")
	static List<Object[]> board(Account a) {
		List<Object[]> board = (List<Object[]>) a.state.get("arena.board");
		if (board == null) {
			board = new ArrayList<Object[]>();
			for (int i = 0; i < RIVALS.length; i++) {
				board.add(new Object[] { RIVALS[i][0], RIVALS[i][1], Integer.valueOf(RIVALS[i][2]), 600 - 100 * i });
			}
			board.add(new Object[] { a.id, a.name, a.lv, 0 });
			a.state.put("arena.board", board);
			a.state.put("arena.left", CHALLENGES);
		}
		return board;
	}

	static Object[] me(Account a) {
		for (Object[] e : board(a)) {
			if (e[0].equals(a.id)) {
				e[2] = a.lv;
				return e;
			}
		}
		return null;
	}

	/** One ranking row: (id,) name, level, rank, prestige. */
	static void row(Packet p, List<Object[]> board, int r, boolean withId) {
		Object[] e = board.get(r);
		if (withId) {
			p.u((String) e[0]);
		}
		p.u((String) e[1]).i((Integer) e[2]).i(r + 1).i((Integer) e[3]);
	}

	static Packet single(Account a) {
		List<Object[]> board = board(a);
		if ((Integer) a.state.get("arena.left") <= 0) {
			return new Packet(4066).i(2).u("今日挑战次数已用完，明天再来");
		}
		int m = board.indexOf(me(a));
		int from = Math.max(0, m - 5);
		Packet p = new Packet(4066).i(1).i(m - from);
		for (int r = from; r < m; r++) {
			row(p, board, r, true);
		}
		return ranking(p, a, true);
	}

	/** The first five of the ranking besides the player, then the player. */
	static Packet ranking(Packet p, Account a, boolean withId) {
		List<Object[]> board = board(a);
		int m = board.indexOf(me(a)), n = Math.min(5, board.size() - 1);
		p.i(n + 1);
		for (int r = 0; r < n + (m < n ? 1 : 0); r++) {
			if (r != m) {
				row(p, board, r, withId);
			}
		}
		row(p, board, m, withId);
		return p;
	}

	/** A fight between the player and one rival as 4045 lays it out (type 1 arena), up to the rewards. */
	static Packet fight(int type, Account a, String rivalId, String rivalName, int rivalLevel, boolean win) {
		Packet p = new Packet(4045).i(type).i(rivalLevel % 2 + 1).u(rivalId);
		p.i(1).i(1).u(rivalId).u(rivalName).u("").i(0).i(0).i(0);
		p.i(1).i(1).u(a.id).u(a.name).u("").i(0).i(0).i(0);
		return p.i(win ? 1 : 0).bytes(rounds(new int[] { 100 + 20 * a.lv, 100 + 20 * rivalLevel }, win));
	}

	/**
	 * The rounds of a duel: the two take turns, ours first; the winner's hits take a third of the
	 * other's health, the loser's a fifth. The count, then each round {our health, fury, theirs,
	 * fury, side, places, actions, hit, defenders}.
	 */
	static byte[] rounds(int[] hp, boolean win) {
		int[] hit = win ? new int[] { (hp[1] + 2) / 3, hp[0] / 5 } : new int[] { hp[1] / 5, (hp[0] + 2) / 3 };
		List<int[]> rounds = new ArrayList<int[]>();
		for (int side = 0; hp[0] > 0 && hp[1] > 0; side = 1 - side) {
			rounds.add(new int[] { hp[0], hp[1], side });
			hp[1 - side] = Math.max(0, hp[1 - side] - hit[side]);
		}
		Packet p = new Packet(rounds.size());
		for (int[] r : rounds) {
			p.i(r[0]).i(0).i(r[1]).i(0).i(r[2] + 1).i(0).i(0).i(100).i(200).i(hit[r[2]]).i(1);
		}
		return p.toBytes();
	}
}
