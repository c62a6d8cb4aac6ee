/*
 * Part of the stand-in game server (see GameServer): missions (the list sent on entering a scene,
 * accept 1043, hand in 1044, give up 1045, finish at once 1059, auto-travel 1065), the event
 * mission (1027 code, 1028 photo) and the activity missions after it (1062), the world map (1024,
 * 1025), zones and their maps (1096-1099), elite zones (1083-1085) and the treasure dig (1070-1072,
 * 1077). World owns talking to NPCs (1005), scene changes (1006) and fights (1034, 1035); it calls
 * init, talk, scene, killed and lastFight here.
 */
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class Missions {
	/** The mission NPC (World's 村长 in the town), the event NPC and the zone keeper. */
	public static final String NPC = "Y0010", NPC_NAME = "村长", EVENT_NPC = "Y0040", ZONE_NPC = "Y0030";
	/** The event's exchange code, as the event's poster shows it to players. */
	public static final String CODE = "ZHONGQIU88";
	/** The hidden zone's scene, its first map; winning a map's fight leads on to the next (4114). */
	public static final String ZONE = "BA01";
	static final String[] ZONE_MAPS = { ZONE, "BA02" };
	/**
	 * The event messenger's activity missions, once the event is done: id, what he says, the
	 * note, the item to hand in ("" none) and how many, the silver it brings.
	 */
	static final String[][] ACTIVITIES = {
			{ "H1", "药铺的金疮药卖光了，少侠能送五瓶来吗？", "交给活动使者五瓶金疮药，得300银两。", "1008", "5", "300" },
			{ "H2", "中秋佳节，城里人人有份，来领赏月银两吧。", "点击提交，领取赏月银两100。", "", "0", "100" } };
	/** World map cities: id, scene, x, y, level needed. */
	static final Object[][] CITIES = { { "1", World.TOWN, 150, 200, 1 }, { "2", "AB01", 380, 120, 1 },
			{ "3", "AC01", 560, 260, 10 } };
	/** Elite zones; the first two are open, each has three stages. */
	static final String[] ELITE = { "E1", "E2", "E3" };
	static final int[] SWEEPS = { 1, 3, 5, 10, 20 };
	static final int SHENZHU = 10, FLUSH = 20, DIG_ENERGY = 10, DIG_SECONDS = 8;
	private static final Timer TIMER = new Timer("standin-dig", true);

	/** A mission: kind 1 kill, 2 talk; sort 1 main, 2 branch. */
	static final class Mission {
		final String id, title, note, award, need, needName, needMap, needMapName, offer, running, finish;
		final int kind, needNum, sort, exp, silver;

		Mission(String id, String title, String note, int exp, int silver, String item, int kind, String need,
				String needName, String needMap, String needMapName, int needNum, int sort, String offer,
				String running, String finish) {
			this.id = id;
			this.title = title;
			this.note = note;
			this.exp = exp;
			this.silver = silver;
			this.award = exp + "," + silver + (sort == 1 ? ",0" : "") + item;
			this.kind = kind;
			this.need = need;
			this.needName = needName;
			this.needMap = needMap;
			this.needMapName = needMapName;
			this.needNum = needNum;
			this.sort = sort;
			this.offer = offer;
			this.running = running;
			this.finish = finish;
		}
	}

	static final Mission[] MAIN = {
			new Mission("Z001", "初入江湖", "少侠初到主城，先和村长谈谈。", 60, 100, "", 2, NPC, NPC_NAME, World.TOWN,
					"主城", 0, 1, "少侠初来乍到，先和老夫聊聊吧。", "有话快说。", "很好，这是给你的见面礼。"),
			new Mission("Z002", "为民除害", "城外的史莱姆扰民，去除掉三只。", 120, 200, ",回春丹", 1, "M1", "史莱姆",
					World.TOWN, "主城", 3, 1, "史莱姆又在城外作乱，少侠能否出手？", "史莱姆还没除尽。", "干得漂亮！") };
	static final Mission BRANCH = new Mission("B001", "黑风寨", "去黑风寨击败两名山贼。", 80, 150, "", 1, "M2", "山贼",
			ZONE, "黑风寨", 2, 2, "黑风寨的山贼又下山了。", "山贼还在作乱。", "辛苦了。");

	static void register(final GameServer g) {
		// accept a mission
		g.on(1043, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Mission m = offered(s.account, in.readUTF());
				if (m == null) {
					s.send(new Packet(4019).u("没有这个任务").i(0));
					return;
				}
				running(s.account).put(m.id, m.kind == 2 ? 1 : 0);
				s.send(missionRecord(new Packet(4058), s.account, m));
				s.send(marks(s.account));
			}
		});
		// hand in a finished mission
		g.on(1044, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Mission m = find(in.readUTF());
				Integer done = m == null ? null : running(s.account).get(m.id);
				if (done == null || done < Math.max(1, m.needNum)) {
					s.send(new Packet(4019).u("任务还没有完成").i(0));
					return;
				}
				finish(s, m, "任务完成！");
			}
		});
		// finish a running mission at once, for gold
		g.on(1059, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Mission m = find(in.readUTF());
				if (m == null || !running(s.account).containsKey(m.id)) {
					s.send(new Packet(4019).u("没有这个任务").i(0));
				} else if (s.account.gold < SHENZHU) {
					s.send(new Packet(4019).u("元宝不足，快去充值吧！").i(0));
				} else {
					s.account.gold -= SHENZHU;
					finish(s, m, "神助完成任务！");
				}
			}
		});
		// give up the branch mission
		g.on(1045, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				String id = in.readUTF();
				running(s.account).remove(id);
				s.send(new Packet(4063).u(id).u("已放弃任务"));
			}
		});
		// auto-travel to a mission's map: to the zone, walk to the village head who shows the
		// way; to a city, go there and walk to him
		g.on(1065, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				String map = in.readUTF();
				if (ZONE.equals(map)) {
					s.send(new Packet(4076).i(2).u(NPC));
					return;
				}
				for (Object[] c : CITIES) {
					if (c[1].equals(map)) {
						s.send(new Packet(4077).z(true).u(map).u(NPC));
						return;
					}
				}
				s.send(new Packet(4019).u("找不到去那里的路").i(0));
			}
		});
		// the event: the exchange code typed
		g.on(1027, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				String id = in.readUTF();
				String code = in.readUTF().trim();
				if (!"A1".equals(id) || !CODE.equalsIgnoreCase(code)) {
					s.send(new Packet(4041).z(false).u(code.isEmpty() ? "请输入兑换码" : "兑换码不正确"));
					return;
				}
				s.account.state.put("event", 1);
				s.account.gold += 10;
				s.send(new Packet(4041).z(true).u("兑换成功，").u("获得10元宝").i(s.account.gold));
			}
		});
		// the event: the photo
		g.on(1028, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				in.readUTF();
				byte[] photo = new byte[in.readInt()];
				in.readFully(photo);
				if (photo.length < 8 || photo[1] != 'P' || photo[2] != 'N' || photo[3] != 'G') {
					s.send(new Packet(4041).z(false).u("照片无法识别"));
					return;
				}
				s.account.state.put("event", 2);
				s.account.gold += 5;
				s.send(new Packet(4041).z(true).u("照片已收到，").u("获得5元宝").i(s.account.gold));
			}
		});
		// hand in the activity mission on offer
		g.on(1062, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				String id = in.readUTF();
				int n = activities(a);
				String[] t = n < ACTIVITIES.length && ACTIVITIES[n][0].equals(id) ? ACTIVITIES[n] : null;
				if (t == null || !t[3].isEmpty() && !Items.take(a, t[3], Integer.parseInt(t[4]))) {
					s.send(new Packet(4019).u(t == null ? "没有这个活动" : "物品不足").i(0));
					return;
				}
				a.state.put("activity", n + 1);
				a.silver += Integer.parseInt(t[5]);
				s.send(Arena.money(a));
				s.send(new Packet(4019).u("活动完成，获得" + t[5] + "银两").i(0));
			}
		});
		// the world map
		g.on(1024, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Packet p = new Packet(4038).b(CITIES.length);
				for (Object[] c : CITIES) {
					p.z(c[1].equals(s.account.scene)).u((String) c[0]).s((Integer) c[2]).s((Integer) c[3]).z(true)
							.i((Integer) c[4]).z(s.account.lv >= (Integer) c[4]);
				}
				s.send(p);
			}
		});
		// travel to a city
		g.on(1025, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				String city = in.readUTF();
				for (Object[] c : CITIES) {
					if (c[0].equals(city) && s.account.lv >= (Integer) c[4]) {
						s.account.scene = (String) c[1];
					}
				}
				World.enterScene(s);
			}
		});
		// into the zone at a difficulty
		g.on(1096, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				s.account.scene = zoneOf(in.readUTF());
				in.readInt();
				World.enterScene(s);
			}
		});
		// the zone's award box after its last fight
		g.on(1097, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				int difficulty = in.readInt();
				String zone = zoneOf(in.readUTF());
				int unlocked = Math.min(3, Math.max(cleared(s.account, zone), difficulty + 1));
				s.account.state.put("zone." + zone, unlocked);
				int exp = 100 * (difficulty + 1);
				s.account.exp += exp;
				s.send(new Packet(4106).i(exp).i(20 * (difficulty + 1)).i(3).i(unlocked).i(difficulty + 1)
						.i(10 * (difficulty + 1)).u("通关黑风寨，难度" + (difficulty + 1)));
			}
		});
		// the sweep screen: what each count costs
		g.on(1098, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				String zone = in.readUTF();
				int difficulty = in.readInt();
				Packet p = new Packet(4107);
				for (int n : SWEEPS) {
					p.i(n * (difficulty + 1));
				}
				s.send(p.u(zone).u("山贼头目").i(difficulty).u("扫荡可直接获得奖励"));
			}
		});
		// sweep: pay, and the rounds' awards
		g.on(1099, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				String zone = in.readUTF();
				int count = in.readInt();
				int difficulty = in.readInt();
				int cost = count * (difficulty + 1);
				if (difficulty >= cleared(s.account, zone)) {
					s.send(new Packet(4019).u("通关后才能扫荡").i(1));
				} else if (s.account.gold < cost) {
					s.send(new Packet(4019).u("元宝不足，快去充值吧！").i(1));
				} else {
					s.account.gold -= cost;
					s.account.exp += 50 * count;
					s.send(Arena.money(s.account));
					s.send(new Packet(4108).i(count).i(50 * count).i(10 * count).i(1).i(1).u("1001").u("回春丹").i(count));
				}
			}
		});
		// elite zones
		g.on(1083, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Packet p = new Packet(4091).i(ELITE.length);
				for (int i = 0; i < ELITE.length; i++) {
					p.u(ELITE[i]).z(i < 2);
				}
				s.send(p);
			}
		});
		g.on(1084, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				s.send(stages(new Packet(4092), s.account, in.readUTF()));
			}
		});
		// refresh a stage done today, its guard back, for gold
		g.on(1085, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				String stage = in.readUTF();
				if (s.account.gold < FLUSH) {
					s.send(new Packet(4019).u("元宝不足，快去充值吧！").i(0));
					return;
				}
				s.account.gold -= FLUSH;
				s.account.state.remove("elite." + stage);
				World.defeated(s.account).remove(stage);
				s.send(Arena.money(s.account));
				s.send(stages(new Packet(4093), s.account, stage.substring(0, 2)));
			}
		});
		// the dig: open it (0), or take the find (1)
		g.on(1070, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				long[] dig = (long[]) a.state.get("dig");
				if (in.readInt() == 1 && dig != null && System.currentTimeMillis() >= dig[1]) {
					a.state.remove("dig");
					a.silver += 100 * (int) dig[0];
					s.send(new Packet(4085).i(0));
					s.send(new Packet(4019).u("挖到了" + 100 * dig[0] + "银币！").i(0));
				} else if (dig != null) {
					s.send(tombs(new Packet(4083).i(2), a, (int) dig[2]));
				} else {
					s.send(new Packet(4083).i(1).i(a.energy));
				}
			}
		});
		// pick a map: its sites
		g.on(1071, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				int map = in.readInt();
				if (s.account.energy < DIG_ENERGY) {
					s.send(new Packet(4019).u("体力不足").i(1));
					return;
				}
				s.send(new Packet(4085).i(1));
				s.send(tombs(new Packet(4084), s.account, map));
			}
		});
		// dig at a site: the countdown starts
		g.on(1072, new GameServer.Handler() {
			public void handle(final Session s, DataInputStream in) throws IOException {
				String id = in.readUTF();
				int lv = id.charAt(2) - '0';
				s.account.energy -= DIG_ENERGY;
				s.account.state.put("dig", new long[] { lv, System.currentTimeMillis() + DIG_SECONDS * 1000L * lv,
						id.charAt(1) - '0', lv });
				s.send(new Packet(4085).i(2));
				TIMER.schedule(new TimerTask() {
					public void run() {
						ready(s);
					}
				}, DIG_SECONDS * 1000L * lv);
			}
		});
		// clear the countdown, for gold
		g.on(1077, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				long[] dig = (long[]) a.state.get("dig");
				Integer clears = (Integer) a.state.get("digClears");
				int cost = 2 << (clears == null ? 0 : clears);
				if (dig == null || a.gold < cost) {
					s.send(new Packet(4019).u(dig == null ? "没有在挖宝" : "元宝不足，快去充值吧！").i(0));
					return;
				}
				a.gold -= cost;
				a.state.put("digClears", clears == null ? 1 : clears + 1);
				dig[1] = System.currentTimeMillis();
				s.send(Arena.money(a));
				ready(s);
				s.send(tombs(new Packet(4083).i(2), a, (int) dig[2]));
			}
		});
	}

	/** Mission list and NPC marks on entering a scene (World sends it in place of an empty 4061). */
	public static void init(Session s) throws IOException {
		Map<String, Integer> running = running(s.account);
		Packet p = new Packet(4061).i(running.size());
		for (String id : running.keySet()) {
			missionRecord(p, s.account, find(id));
		}
		s.send(p);
		s.send(marks(s.account));
	}

	/** Talking to an NPC (World's 1005); true when this module answered. */
	public static boolean talk(Session s, String npcId) throws IOException {
		Account a = s.account;
		if (EVENT_NPC.equals(npcId)) {
			Integer step = (Integer) a.state.get("event");
			if (step != null && step == 2 && activities(a) < ACTIVITIES.length) {
				String[] t = ACTIVITIES[activities(a)];
				Packet p = new Packet(4073).u("活动使者").u(t[1]).z(true).u(t[0]).u(t[2]);
				s.send(t[3].isEmpty() ? p.i(2) : p.i(1).u(Items.name(t[3])).i(Integer.parseInt(t[4])).i(Items.count(a, t[3])));
			} else if (step != null && step == 2) {
				s.send(new Packet(4040).u("中秋活动").z(false).u("活动任务都已完成，谢谢参与！"));
			} else if (step == null) {
				s.send(new Packet(4040).u("中秋活动").z(true).b(1).b(1).u("A1").u("").u("输入活动海报上的兑换码，领取元宝。").u(""));
			} else {
				s.send(new Packet(4040).u("中秋活动").z(true).b(1).b(3).u("A2").u("").u("拍一张主城的照片，提交即可领奖。").u(""));
			}
			return true;
		}
		if (ZONE_NPC.equals(npcId)) {
			s.send(new Packet(4105).i(1).u(ZONE).i(cleared(a, ZONE)).i(3).u("黑风寨：山贼盘踞之地"));
			return true;
		}
		Mission m = current(a);
		if (!NPC.equals(npcId) || m == null) {
			return false;
		}
		Integer done = running(a).get(m.id);
		s.send(new Packet(4057).u(m.id).u(m.title).u(m.award).u(NPC_NAME).u(NPC_NAME).u(m.needName).i(m.needNum)
				.i(done == null ? 0 : done).b(m.sort).u(m.offer).u(m.running).u(m.finish).b(m.kind));
		return true;
	}

	/**
	 * A scene change (World's 1006); true when this module answered: type 4 enters an elite stage,
	 * type 7 a zone's next map from the one before it, each at its entrance.
	 */
	public static boolean scene(Session s, String sceneId, int type) throws IOException {
		int map = Arrays.asList(ZONE_MAPS).indexOf(sceneId);
		if (type == 4) {
			s.account.state.put("elite." + sceneId, 1);
		} else if (type != 7 || map < 1 || !ZONE_MAPS[map - 1].equals(s.account.scene)) {
			return false;
		}
		s.account.scene = sceneId;
		s.account.col = 2;
		World.enterScene(s);
		return true;
	}

	/**
	 * A monster beaten (World's 1035): the missions that need it count it; in a zone's map the next
	 * map is offered (4114), and from an elite stage the player is shown its zone's stages again.
	 */
	public static void killed(Session s, String monsterId) throws IOException {
		String scene = s.account.scene;
		int map = Arrays.asList(ZONE_MAPS).indexOf(scene);
		if (map >= 0 && map < ZONE_MAPS.length - 1) {
			s.send(new Packet(4114).u(ZONE_MAPS[map + 1]));
		}
		if (s.account.state.containsKey("elite." + scene)) {
			String zone = scene.substring(0, 2);
			s.send(stages(new Packet(4095), s.account, zone).i(Arrays.asList(ELITE).indexOf(zone)).u(scene));
		}
		for (Map.Entry<String, Integer> e : running(s.account).entrySet()) {
			Mission m = find(e.getKey());
			if (m.need.equals(monsterId) && e.getValue() < m.needNum) {
				e.setValue(e.getValue() + 1);
				s.send(new Packet(4062).i(1).u(m.id).i(e.getValue()).z(e.getValue() >= m.needNum));
				s.send(marks(s.account));
			}
		}
	}

	/** Whether a fight here is a zone's last (World's 4045 isLast): in the hidden zone's last map. */
	public static boolean lastFight(Session s) {
		return ZONE_MAPS[ZONE_MAPS.length - 1].equals(s.account.scene);
	}

	/** One of this module's fighting maps, as World draws it (id, name, picture), or null: a zone's map, an elite stage. */
	static String[] map(String scene) {
		int map = Arrays.asList(ZONE_MAPS).indexOf(scene);
		if (map >= 0) {
			return new String[] { scene, "黑风寨" + (map + 1), "bg" + (map + 4) };
		}
		boolean elite = scene.length() == 3 && Arrays.asList(ELITE).contains(scene.substring(0, 2));
		return elite ? new String[] { scene, scene.substring(0, 2) + "-" + scene.charAt(2), "bg6" } : null;
	}

	/** The zone a map belongs to (the zone's id is its first map). */
	static String zoneOf(String scene) {
		return Arrays.asList(ZONE_MAPS).contains(scene) ? ZONE : scene;
	}

	/** How many of the activity missions the account has handed in. */
	static int activities(Account a) {
		Integer n = (Integer) a.state.get("activity");
		return n == null ? 0 : n;
	}

	@SuppressWarnings("unchecked")
	static Map<String, Integer> running(Account a) {
		Map<String, Integer> r = (Map<String, Integer>) a.state.get("missions");
		if (r == null) {
			r = new LinkedHashMap<String, Integer>();
			r.put(BRANCH.id, 0);
			a.state.put("missions", r);
		}
		return r;
	}

	static Mission find(String id) {
		for (Mission m : MAIN) {
			if (m.id.equals(id)) {
				return m;
			}
		}
		return BRANCH.id.equals(id) ? BRANCH : null;
	}

	/** The main mission now at the NPC: the running one, or the next offered; null when all are done. */
	static Mission current(Account a) {
		Integer next = (Integer) a.state.get("main");
		return next == null ? MAIN[0] : next < MAIN.length ? MAIN[next] : null;
	}

	static Mission offered(Account a, String id) {
		Mission m = current(a);
		return m != null && m.id.equals(id) && !running(a).containsKey(id) ? m : null;
	}

	static void finish(Session s, Mission m, String toast) throws IOException {
		Account a = s.account;
		running(a).remove(m.id);
		if (m.sort == 1) {
			a.state.put("main", java.util.Arrays.asList(MAIN).indexOf(m) + 1);
		}
		a.exp += m.exp;
		a.silver += m.silver;
		boolean up = false;
		while (a.exp >= a.expNext) {
			a.exp -= a.expNext;
			a.lv++;
			a.expNext *= 2;
			up = true;
		}
		s.send(new Packet(4059).z(up).b(a.lv).i(a.exp).i(a.expNext).i(a.gold).i(a.silver).u(m.id).u(toast));
		s.send(marks(a));
	}

	/** One full mission record, as 4058 and each item of 4061 carry it. */
	static Packet missionRecord(Packet p, Account a, Mission m) {
		int done = running(a).get(m.id);
		p.u(m.id).u(m.title).u(m.note).u(m.award).u(NPC).u(World.TOWN).u(NPC_NAME).u(World.TOWN).u("主城").u(NPC)
				.u(NPC_NAME).u(m.offer).u(m.finish).u(m.running).i(m.kind).u(m.need).u(m.needName).u(m.needMap)
				.u(m.needMapName).i(m.needNum).i(done).i(m.sort).z(done >= Math.max(1, m.needNum));
		return m.sort == 2 ? p.i(1) : p;
	}

	/** The mission NPC's mark: 1 a mission to take, 2 one running, 3 one to hand in, 4 none. */
	static Packet marks(Account a) {
		Mission m = current(a);
		Integer done = m == null ? null : running(a).get(m.id);
		int mark = m == null ? 4 : done == null ? 1 : done >= Math.max(1, m.needNum) ? 3 : 2;
		return new Packet(4060).i(1).u(NPC).b(mark);
	}

	static int cleared(Account a, String zone) {
		Integer n = (Integer) a.state.get("zone." + zone);
		return n == null ? 0 : n;
	}

	/** An elite zone's three stages: 2 open, 1 done today, 3 locked (the third). */
	static Packet stages(Packet p, Account a, String zone) {
		p.i(3);
		for (int i = 1; i <= 3; i++) {
			String id = zone + i;
			p.u(id).u(zone + "-" + i).i(i == 3 ? 3 : a.state.containsKey("elite." + id) ? 1 : 2);
		}
		return p;
	}

	/** The dig sites of a map; the one being dug carries its seconds left. */
	static Packet tombs(Packet p, Account a, int map) {
		long[] dig = (long[]) a.state.get("dig");
		Integer clears = (Integer) a.state.get("digClears");
		p.i(clears == null ? 0 : clears).i(3);
		for (int i = 1; i <= 3; i++) {
			String id = "T" + map + i;
			boolean now = dig != null && dig[2] == map && dig[3] == i;
			p.u(id).i(i).i(i).u("古墓" + map + "-" + i).i(150 + 170 * (i - 1)).i(150 + 40 * i)
					.u("第" + map + "号藏宝图上的古墓，等级" + i + "，挖掘需要" + DIG_SECONDS * i + "秒。").i(0).z(now);
			if (now) {
				p.i((int) Math.max(0, (dig[1] - System.currentTimeMillis()) / 1000));
			}
		}
		return p;
	}

	/** The find is ready: the explore icon blinks. */
	static void ready(Session s) {
		try {
			s.send(new Packet(4085).i(3));
		} catch (IOException e) {
			// the client went away
		}
	}
}
