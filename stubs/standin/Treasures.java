/*
 * Part of the stand-in game server (see GameServer): the treasures of an account (jobs 23-31): the
 * box and its formation, details, refining, fusing, skills, unsealing, appraising, selling to the
 * merchant, the hunt board and the card lottery. Each account's treasures live in account.state
 * under keys that start with "trea.".
 */
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Treasures {
	/** How many treasures the formation holds, and the box. */
	static final int FORMATION = 4, BOX = 16;
	/** the glyphs (item/<id>.png) and the fusing rune */
	static final String[] GLYPHS = { "1001", "1002", "1003" };
	static final String RUNE = "1005", STONE = "1004";
	/** a lottery card costs CARD_COST times its number squared */
	static final int MAX_RANK = 5, UNSEAL_MS = 3000, ROUND_SILVER = 100, CARD_COST = 10;
	/** the hunt board's treasure cells: type (1 stop a turn, 2 lingbao gold, 3 move) and amount */
	static final int[][] CELLS = { { 2, 10 }, { 2, 20 }, { 2, 30 }, { 1, -1 }, { 3, 3 }, { 3, -2 }, { 2, 15 },
			{ 2, 25 }, { 1, 1 }, { 3, 100 }, { 2, 40 } };
	static final String[] NAMES = { "青铜鼎", "玉如意", "焦尾琴", "夜明珠", "照妖镜", "九龙杯" };

	/** One treasure: its picture is treasures/<img>.png, its cell -1 in the box or 0..8 in the formation. */
	public static class Trea {
		public int id, img, cell = -1, level = 1, quality = 1, element, rank;
		/** 1 unsealed, 2 sealed, 3 unsealing */
		public int unseal = 2;
		public String name;
		/** hp, strength, constitution, agility, intellect, endurance */
		public int[] stats;
		/** the five elements' attributes: 锐金 栖木 碧水 炙火 厚土 */
		public int[] five = new int[5];
		/** the skills in its two slots, or null */
		public Skill[] skills = new Skill[2];

		int value() {
			return 100 * quality + 20 * level;
		}

		int rongLing() {
			return 30 * quality + 10 * level;
		}

		int fight() {
			int f = 0;
			for (int s : stats) {
				f += s;
			}
			return f;
		}
	}

	/** A skill carved into a treasure from a glyph (the glyph's id is the skill's). */
	public static class Skill {
		public int id, level = 1;
		/** 0 closed, 1 open, 2 withdrawn */
		public int state;
		public String name;
	}

	@SuppressWarnings("unchecked")
	public static List<Trea> list(Account a) {
		List<Trea> l = (List<Trea>) a.state.get("trea.list");
		if (l == null) {
			l = new ArrayList<Trea>();
			for (int i = 1; i <= 5; i++) {
				Trea t = make(a, i, i % 5 + 1);
				t.unseal = i <= 2 ? 1 : 2;
				t.cell = i == 1 ? 1 : -1;
				l.add(t);
			}
			a.state.put("trea.list", l);
			a.state.put("trea.player", 4);
		}
		return l;
	}

	/** A new treasure with picture img, of the given quality. */
	static Trea make(Account a, int img, int quality) {
		int next = a.state.containsKey("trea.next") ? (Integer) a.state.get("trea.next") : 101;
		a.state.put("trea.next", next + 1);
		Trea t = new Trea();
		t.id = next;
		t.img = img;
		t.name = NAMES[img - 1];
		t.quality = quality;
		t.element = img % 5 + 1;
		t.stats = new int[] { 40 * quality, 8 * quality, 6 * quality, 5 * quality, 4 * quality, 3 * quality };
		t.five[t.element - 1] = 10 * quality;
		return t;
	}

	public static Trea find(Account a, String id) {
		for (Trea t : list(a)) {
			if (String.valueOf(t.id).equals(id)) {
				return t;
			}
		}
		return null;
	}

	static int count(Account a, boolean inFormation) {
		int n = 0;
		for (Trea t : list(a)) {
			if ((t.cell >= 0) == inFormation) {
				n++;
			}
		}
		return n;
	}

	static int playerCell(Account a) {
		list(a);
		return (Integer) a.state.get("trea.player");
	}

	static Packet tip(String text) {
		return new Packet(4019).u(text).i(1);
	}

	static void register(final GameServer g) {
		// open the box: the formation and the box
		g.on(1036, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				s.send(box(s.account));
			}
		});
		// save the formation: the player's cell, then each placed treasure's cell
		g.on(1073, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				int player = in.readInt();
				int n = in.readInt();
				boolean[] used = new boolean[9];
				List<Trea> placed = new ArrayList<Trea>();
				List<Integer> cells = new ArrayList<Integer>();
				boolean ok = player >= 0 && player < 9;
				if (ok) {
					used[player] = true;
				}
				for (int i = 0; i < n; i++) {
					Trea t = find(s.account, in.readUTF());
					int cell = in.readInt();
					ok &= t != null && t.cell >= 0 && cell >= 0 && cell < 9 && !used[cell];
					if (ok) {
						used[cell] = true;
						placed.add(t);
						cells.add(cell);
					}
				}
				if (!ok || placed.size() != count(s.account, true)) {
					s.send(tip("阵型有误，未能保存"));
					return;
				}
				s.account.state.put("trea.player", player);
				for (int i = 0; i < placed.size(); i++) {
					placed.get(i).cell = cells.get(i);
				}
				s.send(tip("阵型保存成功"));
			}
		});
		// one treasure's details
		g.on(1118, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Trea t = find(s.account, in.readUTF());
				s.send(t == null ? new Packet(4019).u("没有这个宝物").i(0) : details(t));
			}
		});
		// put a treasure in the formation
		g.on(1037, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Trea t = find(s.account, String.valueOf(in.readInt()));
				int cell = -1;
				if (t != null && t.cell < 0 && count(s.account, true) < FORMATION) {
					boolean[] used = new boolean[9];
					used[playerCell(s.account)] = true;
					for (Trea o : list(s.account)) {
						if (o.cell >= 0) {
							used[o.cell] = true;
						}
					}
					while (used[++cell]) {
					}
					t.cell = cell;
				}
				s.send(new Packet(4050).z(cell >= 0).b(1).u(cell >= 0 ? t.name + "已上阵" : "阵上最多" + FORMATION + "个宝物")
						.b(0));
			}
		});
		// take a treasure out of the formation
		g.on(1038, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Trea t = find(s.account, String.valueOf(in.readInt()));
				boolean ok = t != null && t.cell >= 0 && count(s.account, false) < BOX;
				if (ok) {
					t.cell = -1;
				}
				s.send(new Packet(4051).z(ok).u(ok ? t.name + "已下阵" : "灵匣已满，请先清理灵匣！"));
			}
		});
		// refine attributes: open the furnace (1), or melt a material into the treasure (2)
		g.on(1120, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				int type = in.readInt();
				Trea t = find(a, in.readUTF());
				if (type == 1) {
					Packet p = new Packet(4120).i(1).i(50);
					List<Trea> l = new ArrayList<Trea>();
					l.add(t);
					for (Trea o : list(a)) {
						if (o != t && o.cell < 0) {
							l.add(o);
						}
					}
					p.i(l.size());
					for (Trea o : l) {
						p.i(o.id).u("T" + o.id).u(o.name).i(o.img).i(0).i(o.level).i(o.quality).u(o.name)
								.i(o.unseal == 1 ? 1 : 2).i(o.element);
						for (int v : o.five) {
							p.i(v);
						}
					}
					s.send(p);
					return;
				}
				Trea m = find(a, in.readUTF());
				int lock = in.readInt();
				if (t == null || m == null || m == t || m.cell >= 0) {
					s.send(new Packet(4120).i(2).i(2).u("这个宝物不能用来炼化"));
				} else if (lock > 0 && a.gold < 50) {
					s.send(new Packet(4120).i(2).i(2).u("元宝不足，不能锁定属性"));
				} else {
					int attr = lock > 0 ? lock : m.element;
					if (lock > 0) {
						a.gold -= 50;
					}
					t.five[attr - 1] += m.five[attr - 1] / 2 + 5 * m.quality;
					list(a).remove(m);
					s.send(new Packet(4120).i(2).i(1).i(attr).i(t.five[attr - 1]));
				}
			}
		});
		// fuse treasures, with a rune or none: open the furnace (1), or fuse "id,id,..." (2)
		g.on(1119, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				int type = in.readInt();
				String ids = in.readUTF();
				if (type == 1) {
					Packet p = new Packet(4119).i(1);
					int runes = items(a, RUNE);
					p.i(runes > 0 ? 1 : 0);
					if (runes > 0) {
						p.i(Integer.parseInt(RUNE)).u(RUNE).u("炼化符").u(RUNE).u("炼化时提升新宝物的品质").i(1).i(1);
					}
					s.send(bag(p, a, find(a, ids)));
					return;
				}
				String rune = in.readUTF();
				List<Trea> used = new ArrayList<Trea>();
				int sum = 0;
				for (String id : ids.split(",")) {
					Trea t = find(a, id);
					if (t != null && !used.contains(t)) {
						used.add(t);
						sum += t.rongLing();
					}
				}
				boolean withRune = rune.length() > 0;
				if (used.size() < 2 || used.size() > 5) {
					s.send(new Packet(4119).i(2).i(2).u("炼化需要2至5个宝物"));
				} else if (withRune && items(a, RUNE) < 1) {
					s.send(new Packet(4119).i(2).i(2).u("你没有炼化符"));
				} else {
					if (withRune) {
						a.state.put("trea.item." + RUNE, items(a, RUNE) - 1);
					}
					list(a).removeAll(used);
					Trea n = make(a, used.get(0).img % 6 + 1, Math.min(5, sum / 100 + (withRune ? 2 : 1)));
					list(a).add(n);
					s.send(bag(new Packet(4119).i(2).i(1), a, null));
				}
			}
		});
		// the skills of a treasure, and the glyphs to carve them with
		g.on(1121, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Trea t = find(s.account, in.readUTF());
				Packet p = new Packet(4121).i(t.id).u(String.valueOf(t.img)).u(t.name).i(2);
				for (int i = 0; i < 2; i++) {
					Skill k = t.skills[i];
					p.i(1);
					if (k == null) {
						p.i(2);
					} else {
						p.i(1).i(k.state).i(k.id).u(k.name).u(String.valueOf(k.id)).i(k.level).i(1)
								.u(k.name + "：攻击提升" + 5 * k.level).i(i + 1);
					}
				}
				List<String> glyphs = new ArrayList<String>();
				for (String id : GLYPHS) {
					if (items(s.account, id) > 0) {
						glyphs.add(id);
					}
				}
				p.i(glyphs.size());
				for (String id : glyphs) {
					p.u(id).u(id).i(items(s.account, id)).u(glyphName(id)).i(1).i(1).u("刻入宝物，习得" + glyphName(id));
				}
				s.send(p);
			}
		});
		// carve a glyph (1: learn its skill, or raise it), remove (2), open (3) or withdraw (4) a skill
		g.on(1122, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				int op = in.readInt();
				Trea t = find(a, in.readUTF());
				String id = in.readUTF();
				int slot = -1;
				for (int i = 0; i < 2; i++) {
					if (t.skills[i] != null && String.valueOf(t.skills[i].id).equals(id)) {
						slot = i;
					}
				}
				if (op == 1) {
					if (items(a, id) < 1) {
						s.send(new Packet(4122).i(1).i(2).u("雕文不足"));
						return;
					}
					if (slot < 0) {
						slot = t.skills[0] == null ? 0 : t.skills[1] == null ? 1 : -1;
						if (slot < 0) {
							s.send(new Packet(4122).i(1).i(2).u("技能槽已满，请先摘除一个技能"));
							return;
						}
						Skill k = new Skill();
						k.id = Integer.parseInt(id);
						k.name = glyphName(id);
						t.skills[slot] = k;
					} else {
						t.skills[slot].level++;
					}
					a.state.put("trea.item." + id, items(a, id) - 1);
					Skill k = t.skills[slot];
					s.send(new Packet(4122).i(1).i(1).i(slot + 1).i(k.state).i(k.id).u(k.name).u(id).i(k.level).i(1)
							.u(k.name + "：攻击提升" + 5 * k.level));
				} else if (slot < 0) {
					s.send(new Packet(4122).i(op).i(2).u("没有这个技能"));
				} else if (op == 2) {
					Skill k = t.skills[slot];
					t.skills[slot] = null;
					a.state.put("trea.item." + id, items(a, id) + 1);
					s.send(new Packet(4122).i(2).i(1).u(id).u(id).i(1).u("刻入宝物，习得" + k.name).i(1).i(slot + 1).u(k.name));
				} else {
					t.skills[slot].state = op == 3 ? 1 : 2;
					Packet p = new Packet(4122).i(op).i(1);
					s.send(op == 3 ? p.i(slot + 1) : p);
				}
			}
		});
		// unseal: start (1), claim (2), buy a slot (4)
		g.on(1124, new GameServer.Handler() {
			public void handle(final Session s, DataInputStream in) throws IOException {
				final Account a = s.account;
				int type = in.readInt();
				Trea[] slots = slots(a);
				if (type == 1 || type == 2) {
					Trea t = find(a, in.readUTF());
					int slot = -1;
					for (int i = 3; i >= 0; i--) {
						if (type == 1 ? slots[i] == null && open(a, i) : slots[i] == t) {
							slot = i;
						}
					}
					if (t == null || slot < 0) {
						s.send(new Packet(4124).i(type).i(2).u(type == 1 ? "没有空闲的解封槽" : "没有这个宝物"));
					} else if (type == 1 && items(a, "stone" + t.element) < 1) {
						s.send(new Packet(4124).i(1).i(2).u("解封石不足"));
					} else if (type == 1) {
						a.state.put("trea.item.stone" + t.element, items(a, "stone" + t.element) - 1);
						slots[slot] = t;
						t.unseal = 3;
						a.state.put("trea.until." + t.id, System.currentTimeMillis() + UNSEAL_MS);
						s.send(new Packet(4124).i(1).i(1).i(1).i(t.element).i(UNSEAL_MS / 1000).i(slot + 1));
						// when the time is up, the box on the side bar glows
						new java.util.Timer(true).schedule(new java.util.TimerTask() {
							public void run() {
								try {
									s.send(new Packet(4125).i(1));
								} catch (IOException e) {
									// the client went away
								}
							}
						}, UNSEAL_MS);
					} else if (left(a, t) > 0) {
						s.send(new Packet(4124).i(2).i(2).u("宝物还在解封中"));
					} else {
						slots[slot] = null;
						t.unseal = 1;
						s.send(new Packet(4124).i(2).i(1).u(String.valueOf(t.img)).u(t.name));
					}
				} else if (type == 4) {
					int slot = in.readInt() - 1;
					int price = slot == 2 ? 50 : 100;
					if (slot < 2 || open(a, slot) || a.gold < price) {
						s.send(new Packet(4124).i(4).i(2).u("元宝不足，不能打开解封槽"));
					} else {
						a.gold -= price;
						a.state.put("trea.open." + slot, true);
						s.send(new Packet(4124).i(4).i(1).i(slot + 1));
					}
				} else {
					in.readUTF();
					s.send(new Packet(4124).i(type).i(2).u("你还没有加速符，去商城看看吧"));
				}
			}
		});
		// appraise: the treasures
		g.on(1079, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				List<Trea> l = list(s.account);
				Packet p = new Packet(4088).i(l.size());
				for (Trea t : l) {
					p.i(t.id).u(String.valueOf(t.id)).i(t.img);
				}
				s.send(p);
			}
		});
		// appraise: one treasure's stars and what the next one needs
		g.on(1080, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				in.readUTF();
				s.send(appraisal(s.account, find(s.account, in.readUTF())));
			}
		});
		// appraise: with the stones (1081), or paying yuanbao (1082)
		for (final int cmd : new int[] { 1081, 1082 }) {
			g.on(cmd, new GameServer.Handler() {
				public void handle(Session s, DataInputStream in) throws IOException {
					Account a = s.account;
					boolean paid = cmd == 1082;
					in.readUTF();
					Trea t = find(a, in.readUTF());
					int need = t.rank + 1;
					if (t.rank >= MAX_RANK) {
						s.send(tip("已经鉴到最高星级"));
					} else if (!paid && items(a, STONE) < need) {
						s.send(tip("鉴星石不足"));
					} else if (paid && a.gold < 10 * need) {
						s.send(tip("元宝不足，不能完美鉴星"));
					} else {
						if (paid) {
							a.gold -= 10 * need;
						} else {
							a.state.put("trea.item." + STONE, items(a, STONE) - need);
						}
						t.rank++;
						t.stats[0] += 20;
						s.send(new Packet(4090));
						s.send(appraisal(a, t));
					}
				}
			});
		}
		// haggling: what the merchant will pay
		g.on(1039, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Trea t = find(s.account, String.valueOf(in.readInt()));
				s.send(new Packet(4054).i(t == null ? 0 : 10 * t.value()));
			}
		});
		// haggling: a bid: near (1), too high with a counter-offer (2), or refused (3)
		g.on(1041, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Trea t = find(s.account, String.valueOf(in.readInt()));
				in.readInt();
				int bid = in.readInt();
				int worth = t == null ? 0 : 10 * t.value();
				if (bid <= worth) {
					s.send(new Packet(4055).i(1));
				} else if (bid <= worth * 3 / 2) {
					s.send(new Packet(4055).i(2).i(worth));
				} else {
					s.send(new Packet(4055).i(3));
				}
			}
		});
		// haggling: the deal
		g.on(1042, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Trea t = find(s.account, String.valueOf(in.readInt()));
				int price = in.readInt();
				if (t == null || t.cell >= 0 || price > 10 * t.value()) {
					s.send(tip("这个价钱我可不收"));
					return;
				}
				list(s.account).remove(t);
				s.account.silver += price;
				s.send(new Packet(4056).i(s.account.silver));
			}
		});
		// the hunt board: open (1), finish a round (2), leave early (3), buy plays (4), start a round (5)
		g.on(1116, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				int type = in.readInt();
				in.readUTF();
				int rounds = a.state.containsKey("trea.rounds") ? (Integer) a.state.get("trea.rounds") : 0;
				boolean bought = a.state.containsKey("trea.bought");
				if (type == 1) {
					// the two longs (no wait before the next round, no round timer) as two ints each
					Packet p = new Packet(4116).i(1).i(rounds == 0 ? 1 : 2).i(lingbao(a)).i(rounds).i(bought ? 1 : 2)
							.i(0).i(0).i(1).i(0).i(0).i(ROUND_SILVER).i(20).i(CELLS.length);
					for (int i = 0; i < CELLS.length; i++) {
						p.i(i).i(CELLS[i][0]).i(CELLS[i][1]).i(CELLS[i][0] == 1 ? 2 : 1);
					}
					s.send(p);
				} else if (type == 5) {
					if (rounds >= (bought ? 8 : 4) || a.silver < ROUND_SILVER) {
						s.send(tip(a.silver < ROUND_SILVER ? "银元不足" : "今日寻宝次数已用完"));
					} else {
						a.silver -= ROUND_SILVER;
						a.state.put("trea.rounds", rounds + 1);
						s.send(new Packet(4019).u(""));
					}
				} else if (type == 4) {
					boolean ok = !bought && a.gold >= 20;
					if (ok) {
						a.gold -= 20;
						a.state.put("trea.bought", true);
					}
					s.send(new Packet(4116).i(4).i(ok ? 1 : 2));
				} else {
					String rolls = type == 2 ? in.readUTF() : "";
					int add = 0;
					for (String c : in.readUTF().split(",")) {
						if (c.matches("\\d+") && Integer.parseInt(c) < CELLS.length && CELLS[Integer.parseInt(c)][0] == 2) {
							add += CELLS[Integer.parseInt(c)][1];
						}
					}
					// leaving before the finish keeps half
					add = type == 2 ? add : add / 2;
					a.state.put("trea.lingbao", lingbao(a) + add);
					if (type == 2) {
						s.send(new Packet(4116).i(2).i(rolls.length()).i(add).i(lingbao(a)));
					}
				}
			}
		});
		// the card lottery: the cards (1), draw one (2)
		g.on(1117, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				if (in.readInt() == 1) {
					Packet p = new Packet(4117).i(1).i(lingbao(a)).i(3);
					for (int card = 1; card <= 3; card++) {
						p.i(card).i(CARD_COST * card * card);
					}
					s.send(p);
					return;
				}
				int card = in.readInt();
				if (lingbao(a) < CARD_COST * card * card) {
					s.send(new Packet(4117).i(2).i(2));
				} else if (count(a, false) >= BOX) {
					s.send(new Packet(4117).i(2).i(3));
				} else {
					a.state.put("trea.lingbao", lingbao(a) - CARD_COST * card * card);
					Trea t = make(a, card + 3, card + 1);
					list(a).add(t);
					s.send(new Packet(4117).i(2).i(1).u(String.valueOf(t.img)).u(t.name).i(t.quality).i(lingbao(a)));
				}
			}
		});
	}

	/** The NPCs of this module: the unsealer and the merchant. */
	public static final String UNSEAL_NPC = "Y0050", MERCHANT_NPC = "Y0060";

	/**
	 * What this module's NPCs answer to 1005; the mayor (Y0010), where the glow box's button leads,
	 * shows the unseal screen while a treasure is unsealing. False for any other NPC.
	 */
	public static boolean npc(Session s, String npcId) throws IOException {
		boolean unsealing = false;
		for (Trea t : slots(s.account)) {
			unsealing |= t != null;
		}
		if (UNSEAL_NPC.equals(npcId) || ("Y0010".equals(npcId) && unsealing)) {
			openUnseal(s);
		} else if (MERCHANT_NPC.equals(npcId)) {
			openMart(s);
		} else {
			return false;
		}
		return true;
	}

	/** The unseal screen, the reply the unsealing NPC gives to 1005. */
	private static void openUnseal(Session s) throws IOException {
		Account a = s.account;
		Trea[] slots = slots(a);
		Packet p = new Packet(4123).i(50).i(100).i(4);
		List<Trea> sealed = new ArrayList<Trea>();
		for (Trea t : list(a)) {
			if (t.unseal == 2) {
				sealed.add(t);
			}
		}
		for (int i = 0; i < 4; i++) {
			p.i(i + 1).i(open(a, i) ? 1 : 2);
			if (open(a, i)) {
				Trea t = slots[i];
				if (t == null) {
					p.i(2);
				} else {
					p.i(1).i((int) (UNSEAL_MS - left(a, t)) / 1000).i(UNSEAL_MS / 1000).i(t.id).u(t.name).i(t.img).i(t.quality);
				}
			}
		}
		p.i(sealed.size());
		for (Trea t : sealed) {
			p.i(t.id).u("T" + t.id).u(t.name).i(t.img).i(t.level).i(0).i(t.quality).u(t.name).i(t.element);
		}
		p.i(5);
		for (int e = 1; e <= 5; e++) {
			p.i(e).i(items(a, "stone" + e));
		}
		s.send(p);
	}

	/** The merchant's screen, the reply the merchant NPC gives to 1005: the treasures in the box. */
	private static void openMart(Session s) throws IOException {
		List<Trea> l = new ArrayList<Trea>();
		for (Trea t : list(s.account)) {
			if (t.cell < 0) {
				l.add(t);
			}
		}
		Packet p = new Packet(4053).b(l.size());
		for (Trea t : l) {
			p.i(t.id).u("T" + t.id).u(t.name).i(t.img).b(t.cell).s(t.level).i(t.value()).b(t.quality).b(t.element)
					.i(t.stats[0]).i(t.stats[1]).i(t.stats[2]).i(t.stats[3]).i(t.stats[5]).i(t.stats[4]).u(t.name);
		}
		s.send(p);
	}

	static Packet appraisal(Account a, Trea t) {
		Packet p = new Packet(4089).u(t.name).i(t.quality).i(t.level).i(t.rank).u("鉴星").u("无");
		for (int v : t.stats) {
			p.i(v);
		}
		p.z(t.rank >= MAX_RANK);
		if (t.rank < MAX_RANK) {
			int need = t.rank + 1;
			p.u("鉴星石").u(STONE).u("主城").u(World.TOWN).u(items(a, STONE) + "/" + need).i(0).z(items(a, STONE) >= need)
					.i(10 * need);
		}
		return p;
	}

	static Trea[] slots(Account a) {
		Trea[] slots = (Trea[]) a.state.get("trea.slots");
		if (slots == null) {
			slots = new Trea[4];
			a.state.put("trea.slots", slots);
		}
		return slots;
	}

	/** Unseal slots 1 and 2 are open; 3 and 4 are bought. */
	static boolean open(Account a, int slot) {
		return slot < 2 || a.state.containsKey("trea.open." + slot);
	}

	/** Milliseconds left before the treasure is unsealed. */
	static long left(Account a, Trea t) {
		Object until = a.state.get("trea.until." + t.id);
		return until == null ? 0 : Math.max(0, (Long) until - System.currentTimeMillis());
	}

	static int lingbao(Account a) {
		return a.state.containsKey("trea.lingbao") ? (Integer) a.state.get("trea.lingbao") : 20;
	}

	/** The box's treasures (not in the formation) but the one given, as 4119 lists them. */
	static Packet bag(Packet p, Account a, Trea but) {
		List<Trea> l = new ArrayList<Trea>();
		for (Trea t : list(a)) {
			if (t != but && t.cell < 0) {
				l.add(t);
			}
		}
		p.i(l.size());
		for (Trea t : l) {
			p.i(t.id).u("T" + t.id).u(t.name).i(t.img).i(t.level).i(1).i(t.quality).u(t.name).i(t.unseal == 1 ? 1 : 2)
					.i(t.rongLing());
		}
		return p;
	}

	/** How many of an item (glyph, rune, stone) the account holds; each starts with two. */
	static int items(Account a, String id) {
		Object n = a.state.get("trea.item." + id);
		return n == null ? 2 : (Integer) n;
	}

	static String glyphName(String id) {
		return new String[] { "裂空", "回春", "磐石" }[Integer.parseInt(id) - 1001];
	}


	static Packet box(Account a) {
		List<Trea> l = list(a);
		Packet p = new Packet(4049).z(true).i(1).i(FORMATION).i(a.lv).i(playerCell(a)).b(l.size());
		for (Trea t : l) {
			p.i(t.id).u("T" + t.id).u(t.name).i(t.img).b(t.cell).s(t.level).i(t.value()).b(t.quality).b(t.element);
			for (int v : t.stats) {
				p.i(v);
			}
			p.u(t.name + "，" + (t.unseal == 1 ? "已解封" : "未解封"));
		}
		return p;
	}

	static Packet details(Trea t) {
		Packet p = new Packet(4118).i(t.id).i(t.cell).u(t.name).u(String.valueOf(t.img)).i(t.level).i(t.quality)
				.i(t.stats[0]).i(10 * t.quality);
		for (int i = 1; i < 6; i++) {
			p.i(t.stats[i]);
		}
		p.i(t.unseal).i(t.element);
		for (int v : t.five) {
			p.i(v);
		}
		p.i(t.rongLing()).i(t.stats[1]).i(t.stats[2]).i(t.stats[3]).i(t.stats[4]).i(t.stats[1] / 2).i(t.stats[2] / 2)
				.i(t.stats[5]).i(t.quality).i(t.fight());
		for (Skill k : t.skills) {
			if (k == null) {
				p.i(2);
			} else {
				p.i(1).u(k.name).i(k.state).u(k.name + " " + k.level + "级").u(String.valueOf(k.id));
			}
		}
		return p;
	}
}
