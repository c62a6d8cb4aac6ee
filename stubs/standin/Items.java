/*
 * Part of the stand-in game server (see GameServer): the bag, the equipment, the warehouse and
 * the shops (NPC shop, treasure shop, fashion store, yuanbao mall, points exchange).
 */
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Items {
	/** One stack in the bag, the warehouse or an equipment cell. */
	public static class Item {
		public final int uid;
		public final String id;
		public int count;
		/** strengthening level (the client shows it one higher), and what it added to the main stat */
		public int lv, bonus;

		Item(int uid, String id, int count) {
			this.uid = uid;
			this.id = id;
			this.count = count;
		}
	}

	/**
	 * The kinds of item: id, name, description, then stack size, buy price (silver), sell price,
	 * equipment cell (6 weapon, 4 armour, 7 hat, 3 boots, 5 jade, 8 ring; 0 none), popup kind
	 * (1 sell/strengthen/equip, 2 sell/use, 3 sell, 5 sell/equip, 6 use: a gift package), type
	 * (1 equipment, 2 item), hp, attack, protection, dodge, score, crit.
	 */
	static final String[][] NAMES = { { "1001", "铁剑", "一把普通的铁剑" }, { "1002", "布甲", "粗布缝制的护甲" },
			{ "1003", "皮帽", "挡风的皮帽" }, { "1004", "布靴", "轻便的布靴" }, { "1005", "玉佩", "温润的玉佩" },
			{ "1006", "铜戒", "刻着花纹的铜戒" }, { "1007", "烟花", "燃放时全服都能看见, 可附一句话" },
			{ "1008", "金疮药", "止血疗伤" }, { "1009", "强化石", "强化装备的材料" }, { "1010", "银票", "可向系统换取银币" },
			{ "1011", "新手礼包", "打开可得金疮药两瓶、强化石一块" } };
	static final int[][] KINDS = { { 1, 300, 60, 6, 1, 1, 0, 12, 0, 0, 0, 0 }, { 1, 250, 50, 4, 1, 1, 30, 0, 8, 0, 0, 0 },
			{ 1, 200, 40, 7, 1, 1, 20, 0, 4, 0, 0, 0 }, { 1, 150, 30, 3, 5, 1, 0, 0, 0, 6, 0, 0 },
			{ 1, 400, 80, 5, 1, 1, 0, 0, 0, 0, 8, 0 }, { 1, 400, 80, 8, 1, 1, 0, 0, 0, 0, 0, 8 },
			{ 10, 50, 10, 0, 2, 2, 0, 0, 0, 0, 0, 0 }, { 20, 20, 5, 0, 3, 2, 0, 0, 0, 0, 0, 0 },
			{ 20, 100, 20, 0, 3, 2, 0, 0, 0, 0, 0, 0 }, { 20, 0, 5000, 0, 3, 2, 0, 0, 0, 0, 0, 0 },
			{ 1, 0, 0, 0, 6, 2, 0, 0, 0, 0, 0, 0 } };
	/** What a gift package holds: item id, count. */
	static final String[][] GIFT = { { "1008", "2" }, { "1009", "1" } };
	/** The shops sell the kinds before this one (a silver note and a gift package are not for sale). */
	static final int SOLD = 9;
	/** The player's own stats before equipment: hp, attack, protection, dodge, score, crit. */
	static final int[] BASE = { 100, 10, 10, 10, 10, 10 };
	/** The strengthening screen's attribute number for each stat above. */
	static final int[] ATTR = { 6, 1, 3, 4, 2, 5 };
	/** The look that worn armour gives (1 is the plain one); 4047 carries it. */
	static final int ARMOUR_BODY = 2;
	/** Treasures of the treasure shop: sort id, name, image, price (yuanbao), level, quality, element. */
	static final Object[][] TREASURES = { { "B101", "青铜鼎", 1, 20, 1, 1, 1, "古朴的青铜鼎" },
			{ "B102", "玉如意", 2, 40, 2, 2, 3, "温润的玉如意" }, { "B103", "夜明珠", 3, 80, 3, 3, 2, "夜里自己发光" } };
	/** The fashion store: id, name, price (yuanbao), type (1 clothes, 2 hair), look. */
	static final Object[][] FASHION = { { "F1", "青衫", 30, 1, 3 }, { "F2", "锦袍", 60, 1, 4 },
			{ "F3", "发髻", 20, 2, 2 }, { "F4", "长发", 40, 2, 3 } };
	/** The points exchange: goods id, price (points), item id, level. */
	static final int[][] GOODS = { { 1, 50, 1008, 1 }, { 2, 120, 1009, 1 }, { 3, 200, 1005, 5 } };

	static void register(final GameServer g) {
		// open the bag
		g.on(1015, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				s.send(bagPacket(s.account));
			}
		});
		// put on an item from the bag
		g.on(1021, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				in.readUTF();
				Account a = s.account;
				List<Item> bag = bag(a);
				Item item = find(bag, in.readUTF());
				if (item == null || kind(item.id)[3] == 0) {
					s.send(new Packet(4019).u("不能装备").i(1));
					return;
				}
				Item old = null;
				for (Item e : equipped(a)) {
					if (kind(e.id)[3] == kind(item.id)[3]) {
						old = e;
					}
				}
				equipped(a).remove(old);
				equipped(a).add(item);
				Packet p = new Packet(4035).z(old != null);
				if (old != null) {
					bag.set(bag.indexOf(item), old);
					record(p, old);
				} else {
					bag.remove(item);
				}
				s.send(stats(p, a).u("装备了" + name(item.id)));
				look(s, item);
			}
		});
		// take off an item into the bag
		g.on(1022, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				in.readUTF();
				Account a = s.account;
				Item item = find(equipped(a), in.readUTF());
				if (item == null || bag(a).size() >= slots(a)[0]) {
					s.send(new Packet(4019).u("背包已满").i(1));
					return;
				}
				equipped(a).remove(item);
				bag(a).add(item);
				s.send(stats(new Packet(4036), a).u("卸下了" + name(item.id)));
				look(s, item);
			}
		});
		// fireworks: one from the stack, seen by everyone in the world
		g.on(1023, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Item item = null;
				String id = in.readUTF();
				for (Item i : bag(s.account)) {
					if (i.id.equals(id)) {
						item = i;
					}
				}
				String text = in.readUTF();
				if (item == null) {
					s.send(new Packet(4019).u("没有烟花了").i(1));
					return;
				}
				if (--item.count == 0) {
					bag(s.account).remove(item);
				}
				s.send(new Packet(4039).i(1).u(s.account.name).u(text).z(true));
				s.others(new Packet(4039).i(1).u(s.account.name).u(text).z(false));
			}
		});
		// open a gift package: what it holds goes into the bag
		g.on(1078, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				in.readUTF();
				Account a = s.account;
				Item item = find(bag(a), in.readUTF());
				boolean gift = item != null && kind(item.id)[4] == 6;
				if (!gift || bag(a).size() - 1 + GIFT.length > slots(a)[0]) {
					s.send(new Packet(4019).u(gift ? "背包已满" : "物品不存在").i(1));
					return;
				}
				if (--item.count == 0) {
					bag(a).remove(item);
				}
				String got = "";
				for (String[] c : GIFT) {
					add(a, c[0], Integer.parseInt(c[1]));
					got += (got.isEmpty() ? "" : "、") + name(c[0]) + "×" + c[1];
				}
				s.send(bagPacket(a));
				s.send(new Packet(4019).u("打开" + name(item.id) + "，获得" + got).i(1));
			}
		});
		// sell a bag item to the system
		g.on(1019, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				in.readUTF();
				Account a = s.account;
				Item item = find(bag(a), in.readUTF());
				in.readByte();
				if (item == null) {
					s.send(new Packet(4019).u("物品不存在").i(1));
					return;
				}
				bag(a).remove(item);
				a.silver += kind(item.id)[2] * item.count;
				s.send(new Packet(4033).i(a.silver).u("出售" + name(item.id) + "，获得银币" + kind(item.id)[2] * item.count));
			}
		});
		// unlock bag (1, 2) or warehouse (3) slots up to a count: silver, then yuanbao
		g.on(1111, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				int store = in.readInt();
				int target = in.readInt();
				Account a = s.account;
				int[] slots = slots(a);
				int which = store == 3 ? 1 : 0;
				int silver = 0, gold = 0;
				for (int n = slots[which]; n < target && n < 60; n++) {
					if (n < 40) {
						silver += 5000 * (n - 29);
					} else {
						gold += 10 + 5 * (n - 40);
					}
				}
				if (target <= slots[which] || target > 60 || a.silver < silver || a.gold < gold) {
					s.send(new Packet(4019).u(a.silver < silver ? "银币不足" : a.gold < gold ? "元宝不足" : "无法开启").i(1));
					return;
				}
				a.silver -= silver;
				a.gold -= gold;
				slots[which] = target;
				s.send(new Packet(4115).i(store).i(target).i(0));
				s.send(Arena.money(a));
			}
		});
		// move between bag (1 put in) and warehouse (2 take out)
		g.on(1032, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				in.readUTF();
				String uid = in.readUTF();
				in.readByte();
				int dir = in.readByte();
				Account a = s.account;
				List<Item> from = dir == 1 ? bag(a) : warehouse(a);
				List<Item> to = dir == 1 ? warehouse(a) : bag(a);
				Item item = find(from, uid);
				if (item == null) {
					s.send(new Packet(4052).z(false).b(dir).u("物品不存在"));
					return;
				}
				from.remove(item);
				Item stack = null;
				for (Item i : to) {
					if (stack == null && i.id.equals(item.id) && i.count + item.count <= kind(i.id)[0]) {
						stack = i;
					}
				}
				if (stack != null) {
					stack.count += item.count;
				} else {
					to.add(item);
				}
				s.send(new Packet(4052).z(true).b(dir).u((dir == 1 ? "存入" : "取出") + name(item.id)));
			}
		});
		// the strengthening screen for an item, and a strengthening (1 silver, 2 yuanbao)
		g.on(1063, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				in.readUTF();
				Item item = owned(s.account, in.readUTF());
				if (item == null) {
					s.send(new Packet(4019).u("物品不存在").i(1));
					return;
				}
				int main = main(item.id);
				s.send(strengthen(new Packet(4074).i(ATTR[main]).i(item.lv + 1), item));
			}
		});
		g.on(1064, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				in.readUTF();
				Account a = s.account;
				Item item = owned(a, in.readUTF());
				int tier = in.readInt();
				if (item == null || item.lv >= 9) {
					s.send(new Packet(4019).u("无法强化").i(1));
					return;
				}
				int cost = tier == 1 ? 100 * (item.lv + 1) : 2 * (item.lv + 1);
				if (tier == 1 ? a.silver < cost : a.gold < cost) {
					s.send(new Packet(4019).u(tier == 1 ? "银币不足" : "元宝不足").i(1));
					return;
				}
				if (tier == 1) {
					a.silver -= cost;
				} else {
					a.gold -= cost;
				}
				item.lv++;
				item.bonus += tier == 1 ? 3 : 6;
				int main = main(item.id);
				s.send(strengthen(new Packet(4075).i(price(item)).i(ATTR[main]).i(stat(item, main)).i(item.lv + 1), item)
						.u(name(item.id) + "强化成功，强化+" + (item.lv + 1)));
				s.send(Arena.money(a));
			}
		});
		// buy in the NPC shop
		g.on(1018, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				String id = in.readUTF();
				Account a = s.account;
				int[] k = kind(id);
				if (k == null || k[1] == 0 || a.silver < k[1] || !add(a, id, 1)) {
					s.send(new Packet(4019).u(k == null || k[1] == 0 ? "没有这件物品" : a.silver < k[1] ? "银币不足" : "背包已满").i(1));
					return;
				}
				a.silver -= k[1];
				s.send(new Packet(4032).i(a.gold).i(a.silver).u("购买了" + name(id)));
			}
		});
		// buy in the treasure shop
		g.on(1061, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				String id = in.readUTF();
				Account a = s.account;
				for (Object[] t : TREASURES) {
					if (t[0].equals(id) && a.gold >= (Integer) t[3]) {
						a.gold -= (Integer) t[3];
						treasures(a).add(id);
						s.send(new Packet(4032).i(a.gold).i(a.silver).u("购买了" + t[1]));
						return;
					}
				}
				s.send(new Packet(4019).u("元宝不足").i(1));
			}
		});
		// buy clothes or a hair style in the fashion store, and wear it
		g.on(1056, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				String id = in.readUTF();
				Account a = s.account;
				for (Object[] f : FASHION) {
					if (f[0].equals(id) && a.gold >= (Integer) f[2]) {
						a.gold -= (Integer) f[2];
						if ((Integer) f[3] == 1) {
							a.body = (Integer) f[4];
						} else {
							a.hair = (Integer) f[4];
						}
						s.send(new Packet(4047).u(a.id).i(a.body).i(a.hair));
						s.send(Arena.money(a));
						return;
					}
				}
				s.send(new Packet(4019).u("元宝不足").i(1));
			}
		});
		// the yuanbao mall, and a purchase there
		g.on(1100, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				Packet p = new Packet(4109).i(a.lv).i(a.gold).i(a.silver);
				for (int tab = 0; tab < 5; tab++) {
					p.i(tab == 2 ? SOLD : 0);
					for (int i = 0; tab == 2 && i < SOLD; i++) {
						p.i(1).i(mallPrice(i)).u("M" + NAMES[i][0]).u(NAMES[i][0]).u(NAMES[i][0]).u(NAMES[i][1])
								.i(mallPrice(i)).i(1).i(0).i(Float.floatToIntBits(0)).u(NAMES[i][2]);
					}
				}
				s.send(p);
			}
		});
		g.on(1101, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				String id = in.readUTF().substring(1);
				Account a = s.account;
				for (int i = 0; i < SOLD; i++) {
					if (NAMES[i][0].equals(id)) {
						if (a.gold < mallPrice(i) || !add(a, id, 1)) {
							s.send(new Packet(4019).u(a.gold < mallPrice(i) ? "元宝不足" : "背包已满").i(1));
							return;
						}
						a.gold -= mallPrice(i);
						s.send(new Packet(4110).i(a.lv).i(a.gold).i(a.silver).u("购买了" + NAMES[i][1]));
						s.send(Arena.money(a));
						return;
					}
				}
				s.send(new Packet(4019).u("没有这件商品").i(1));
			}
		});
		// the points exchange: 1 the list, 2 exchange goods for points
		g.on(1129, new GameServer.Handler() {
			public void handle(Session s, DataInputStream in) throws IOException {
				Account a = s.account;
				int[] points = points(a);
				if (in.readInt() == 1) {
					Packet p = new Packet(4129).i(1).i(a.lv).i(points[0]).i(GOODS.length);
					for (int[] goods : GOODS) {
						String id = String.valueOf(goods[2]);
						p.i(goods[0]).i(goods[1]).i(99).u(NAMES[goods[2] - 1001][2]).u(name(id)).u(id)
								.i(goods[3]);
					}
					s.send(p);
					return;
				}
				int goodsId = in.readInt();
				for (int[] goods : GOODS) {
					if (goods[0] == goodsId) {
						if (points[0] < goods[1] || a.lv < goods[3] || !add(a, String.valueOf(goods[2]), 1)) {
							s.send(new Packet(4129).i(2).i(0).u(points[0] < goods[1] ? "积分不足" : a.lv < goods[3] ? "等级不足" : "背包已满"));
							return;
						}
						points[0] -= goods[1];
						s.send(new Packet(4129).i(2).i(1).i(points[0]));
						return;
					}
				}
				s.send(new Packet(4129).i(2).i(0).u("没有这件商品"));
			}
		});
	}

	/**
	 * What the server answers when the player reaches one of this module's NPCs (1005): A0010 the
	 * warehouse, S0010 the NPC shop, S0020 the treasure shop, S0030 the fashion store. Returns
	 * false for any other NPC.
	 */
	public static boolean npc(Session s, String npcId) throws IOException {
		Account a = s.account;
		if (npcId.equals("A0010")) {
			int[] slots = slots(a);
			s.send(list(list(new Packet(4018).i(slots[0]).i(slots[1]), bag(a)), warehouse(a)));
		} else if (npcId.equals("S0010")) {
			Packet p = new Packet(4012).b(SOLD);
			for (String[] n : java.util.Arrays.copyOf(NAMES, SOLD)) {
				int[] k = kind(n[0]);
				p.u(n[0]).u(n[1]).u(n[0]).u(n[2]).b(1).b(0).i(k[1]);
				for (int st = 6; st < 12; st++) {
					p.i(k[st]);
				}
				p.z(false).b(k[5]);
			}
			s.send(p);
		} else if (npcId.equals("S0020")) {
			Packet p = new Packet(4072).b(TREASURES.length);
			for (Object[] t : TREASURES) {
				p.u((String) t[0]).u((String) t[1]).i((Integer) t[2]).i((Integer) t[3]).i((Integer) t[4])
						.b((Integer) t[5]).b((Integer) t[6]).u((String) t[7]);
			}
			s.send(p);
		} else if (npcId.equals("S0030")) {
			Packet p = new Packet(4067).b(FASHION.length);
			for (Object[] f : FASHION) {
				p.u((String) f[0]).u((String) f[1]).b((Integer) f[2]).i((Integer) f[3]).u("f" + f[0] + ".png");
			}
			s.send(p);
		} else {
			return false;
		}
		return true;
	}

	/** The account's bag, with what a new character carries. */
	@SuppressWarnings("unchecked")
	public static List<Item> bag(Account a) {
		List<Item> bag = (List<Item>) a.state.get("items.bag");
		if (bag == null) {
			bag = new ArrayList<Item>();
			a.state.put("items.bag", bag);
			bag.add(new Item(uid(a), "1001", 1));
			bag.add(new Item(uid(a), "1002", 1));
			bag.add(new Item(uid(a), "1007", 5));
			bag.add(new Item(uid(a), "1008", 3));
			bag.add(new Item(uid(a), "1010", 2));
			bag.add(new Item(uid(a), "1011", 1));
			equipped(a).add(new Item(uid(a), "1003", 1));
		}
		return bag;
	}

	@SuppressWarnings("unchecked")
	public static List<Item> equipped(Account a) {
		List<Item> list = (List<Item>) a.state.get("items.equipped");
		if (list == null) {
			list = new ArrayList<Item>();
			a.state.put("items.equipped", list);
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public static List<Item> warehouse(Account a) {
		List<Item> list = (List<Item>) a.state.get("items.warehouse");
		if (list == null) {
			list = new ArrayList<Item>();
			a.state.put("items.warehouse", list);
			list.add(new Item(uid(a), "1009", 2));
		}
		return list;
	}

	/** Treasures bought in the treasure shop, by sort id. */
	@SuppressWarnings("unchecked")
	public static List<String> treasures(Account a) {
		List<String> list = (List<String>) a.state.get("items.treasures");
		if (list == null) {
			list = new ArrayList<String>();
			a.state.put("items.treasures", list);
		}
		return list;
	}

	/** Unlocked slots: bag, warehouse (30 to 60). */
	public static int[] slots(Account a) {
		return counter(a, "items.slots", 30, 30);
	}

	/** The points the points exchange takes. */
	public static int[] points(Account a) {
		return counter(a, "items.points", 300, 0);
	}

	/** Adds items to the bag, onto a stack of the same kind where there is room; false if full. */
	public static boolean add(Account a, String id, int count) {
		List<Item> bag = bag(a);
		for (Item i : bag) {
			if (i.id.equals(id) && i.count + count <= kind(id)[0]) {
				i.count += count;
				return true;
			}
		}
		if (bag.size() >= slots(a)[0]) {
			return false;
		}
		bag.add(new Item(uid(a), id, count));
		return true;
	}

	/** How many of a kind the bag holds. */
	static int count(Account a, String id) {
		int n = 0;
		for (Item i : bag(a)) {
			n += i.id.equals(id) ? i.count : 0;
		}
		return n;
	}

	/** Takes items of a kind from the bag's stacks; false, taking none, if it holds fewer. */
	static boolean take(Account a, String id, int count) {
		if (count(a, id) < count) {
			return false;
		}
		for (Item i : new ArrayList<Item>(bag(a))) {
			if (i.id.equals(id) && count > 0) {
				int n = Math.min(i.count, count);
				count -= n;
				i.count -= n;
				if (i.count == 0) {
					bag(a).remove(i);
				}
			}
		}
		return true;
	}

	private static int[] counter(Account a, String key, int first, int second) {
		int[] c = (int[]) a.state.get(key);
		if (c == null) {
			c = new int[] { first, second, 0 };
			a.state.put(key, c);
		}
		return c;
	}

	private static int uid(Account a) {
		return 100 + ++counter(a, "items.uid", 0, 0)[0];
	}

	static int[] kind(String id) {
		for (int i = 0; i < NAMES.length; i++) {
			if (NAMES[i][0].equals(id)) {
				return KINDS[i];
			}
		}
		return null;
	}

	static String name(String id) {
		return NAMES[Integer.parseInt(id) - 1001][1];
	}

	private static int mallPrice(int i) {
		return 1 + KINDS[i][1] / 50;
	}

	private static Item find(List<Item> list, String uid) {
		for (Item i : list) {
			if (String.valueOf(i.uid).equals(uid)) {
				return i;
			}
		}
		return null;
	}

	private static Item owned(Account a, String uid) {
		Item item = find(equipped(a), uid);
		return item != null ? item : find(bag(a), uid);
	}

	/** The stat an item mainly gives (the one strengthening raises). */
	private static int main(String id) {
		int best = 0;
		for (int st = 1; st < 6; st++) {
			if (kind(id)[6 + st] > kind(id)[6 + best]) {
				best = st;
			}
		}
		return best;
	}

	/** A stat of an item, with what strengthening added to its main stat. */
	private static int stat(Item item, int st) {
		int v = kind(item.id)[6 + st];
		return st == main(item.id) ? v + item.bonus : v;
	}

	private static int price(Item item) {
		return kind(item.id)[2] * (item.lv + 1);
	}

	/** The two strengthening choices: bonus and silver cost, bonus and yuanbao cost. */
	private static Packet strengthen(Packet p, Item item) {
		return p.i(3).i(100 * (item.lv + 1)).i(6).i(2 * (item.lv + 1));
	}

	/** An item record (the layout readOpenPark, getBean and readZbItem read). */
	private static Packet record(Packet p, Item item) {
		int[] k = kind(item.id);
		p.i(item.uid).i(item.count).u(item.id).u(name(item.id)).u(item.id)
				.u(NAMES[Integer.parseInt(item.id) - 1001][2]).i(k[0]).i(k[1]).i(price(item)).i(k[3]).i(k[4]).i(1)
				.i(item.lv);
		for (int st = 0; st < 6; st++) {
			p.i(stat(item, st));
		}
		return p.b(k[5]);
	}

	private static Packet list(Packet p, List<Item> items) {
		p.i(items.size());
		for (Item i : items) {
			record(p, i);
		}
		return p;
	}

	/** The player's six stats with what is worn. */
	private static Packet stats(Packet p, Account a) {
		for (int st = 0; st < 6; st++) {
			int v = BASE[st];
			for (Item e : equipped(a)) {
				v += stat(e, st);
			}
			p.i(v);
		}
		return p;
	}

	static Packet bagPacket(Account a) {
		Packet p = new Packet(4027).i(slots(a)[0]).z(true).b(1);
		list(list(p, bag(a)), equipped(a));
		return stats(p.u(a.id).u(a.name).i(a.lv).i(a.exp).i(a.expNext), a);
	}

	/** Armour changes the player's look, put on or taken off. */
	private static void look(Session s, Item item) throws IOException {
		if (kind(item.id)[3] == 4) {
			Account a = s.account;
			a.body = equipped(a).contains(item) ? ARMOUR_BODY : 1;
			s.send(new Packet(4047).u(a.id).i(a.body).i(a.hair));
			s.others(new Packet(4047).u(a.id).i(a.body).i(a.hair));
		}
	}
}
