/*
 * Exercises the bag, warehouse and shop screens by tapping the phone, then checks the server
 * Account through the Items helpers, which read its bag, equipped items, warehouse, slots,
 * treasures and points. enter stores the Phone in a field so that session, see, until and openBag
 * need no argument, which means enter must run first in each test. Expected amounts start from a
 * new character's 1000 silver and 100 yuanbao.
 */
package cn.mm.g300002776380;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cfg.CaChe;
import com.talrevo.TalreVo;
import com.talrevo.ui.Ui_Areana1;
import com.talrevo.ui.Ui_AntiqueShop;
import com.talrevo.ui.Ui_Backpack;
import com.talrevo.ui.Ui_FashionStore;
import com.talrevo.ui.Ui_IntegralMarket;
import com.talrevo.ui.Ui_MoneyStore;
import com.talrevo.ui.Ui_Sell;
import com.talrevo.ui.Ui_Strengthening;
import com.talrevo.ui.Ui_Tip;
import com.talrevo.ui.Ui_Warehouse;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.Account;
import standin.Items;
import standin.Packet;
import standin.Session;

/** Jobs 13 to 22: the bag, the warehouse and the shops. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemsJobsTest {
	/**
	 * Set by enter and null before it, so the helpers below must not run earlier.
	 */
	private Phone phone;

	/** Into the world with a new character; returns its account on the server. */
	private Account enter(Phone p) {
		phone = p;
		p.createCharacter("凌风");
		return session().account;
	}

	/**
	 * Returns the first server session that has an account, that is, the one in the world. It
	 * throws if none has entered yet.
	 */
	private Session session() {
		for (Session s : phone.server.sessions) {
			if (s.account != null) {
				return s;
			}
		}
		throw new IllegalStateException("no one in the world");
	}

	private void see(Class<?> screen) {
		// The simple class name becomes the failure message, so a failed wait names the screen it
		// expected.
		assertTrue(screen.getSimpleName(), phone.waitFor(() -> screen.isInstance(TalreVo.TALREVO.getStairUi()), 5000));
	}

	private void until(String what, BooleanSupplier condition) {
		assertTrue(what, phone.waitFor(condition, 5000));
	}

	private void openBag() {
		phone.tap(322, 415);
		see(Ui_Backpack.class);
	}

	/**
	 * Adds up count over every stack with the given id and returns 0 when there is none.
	 */
	private int count(java.util.List<Items.Item> items, String id) {
		int n = 0;
		for (Items.Item i : items) {
			n += i.id.equals(id) ? i.count : 0;
		}
		return n;
	}

	@Test
	public void job13_bagEquipAndUse() throws Exception {
		try (Phone p = new Phone()) {
			Account a = enter(p);
			openBag();
			// the sword: looked at, put on (attack 10 -> 22), taken off again
			p.tap(420, 85);
			p.tap(425, 445);
			until("the sword is worn", () -> count(Items.equipped(a), "1001") == 1);
			Ui_Backpack bag = (Ui_Backpack) TalreVo.TALREVO.getStairUi();
			// The sword is worth 12 attack: 22 worn against 10 bare.
			until("attack shows the sword", () -> bag.getPlayerpro()[1] == 22);
			p.tap(108, 88);
			p.tap(635, 445);
			until("the sword is back in the bag", () -> count(Items.bag(a), "1001") == 1 && bag.getPlayerpro()[1] == 10);
			// the armour changes the player's look
			p.tap(420, 85);
			p.tap(425, 445);
			// yfId 2 is the armour's look, and no first-level screen is left open afterwards.
			until("the player wears the armour", () -> CaChe.yfId == 2 && TalreVo.TALREVO.getStairUi() == null);
			// fireworks with a line of text
			openBag();
			p.tap(420, 85);
			p.tap(530, 445);
			// Gives the text dialog time to open before typing.
			p.waitMs(300);
			p.type("新年快乐");
			p.ok();
			// Five fireworks minus the one used.
			until("one firework is used", () -> count(Items.bag(a), "1007") == 4);
			assertTrue(p.server.received.contains(1023));
			// the gift package (fourth, after the silver notes): opened into the bag, the tip over it
			openBag();
			p.tap(630, 85);
			p.tap(635, 445);
			// The gift stack is gone and its contents now sit in the bag.
			until("the gift is opened", () -> count(Items.bag(a), "1011") == 0 && count(Items.bag(a), "1008") == 5
					&& count(Items.bag(a), "1009") == 1);
			// The wait is over: the bag is back, the tip sits on top of it and the click lock is
			// released.
			until("the bag again, with the tip and no wait", () -> TalreVo.TALREVO.getStairUi() instanceof Ui_Backpack
					&& TalreVo.TALREVO.getSecondUi() instanceof Ui_Tip && !CaChe.keyLock);
		}
	}

	@Test
	public void job14_unlockSlotsAndTheWaitCloses() throws Exception {
		try (Phone p = new Phone()) {
			Account a = enter(p);
			openBag();
			// page 2: slot 31 costs 5000 silver, more than a new character has
			p.tap(700, 365);
			p.tap(420, 228);
			p.tap(405, 325);
			// A getUi2Index of 1 is the refusal box, and 0 further down means no box is open.
			until("refused", () -> TalreVo.TALREVO.getUi2Index() == 1);
			p.tap(405, 325);
			// Set directly on the server Account, with no client action.
			a.silver = 6000;
			p.tap(420, 228);
			p.tap(405, 325);
			until("slot 31 is open", () -> Items.slots(a)[0] == 31);
			until("the wait box is gone", () -> TalreVo.TALREVO.getUi2Index() == 0);
			// 6000 minus the slot's 5000.
			assertEquals(1000, a.silver);
		}
	}

	@Test
	public void job15_sellToTheSystem() throws Exception {
		try (Phone p = new Phone()) {
			Account a = enter(p);
			openBag();
			p.tap(700, 85);
			p.tap(635, 445);
			until("sold", () -> "出售银票，获得银币10000".equals(p.toast()));
			// 1000 plus 10000 for the silver notes, and the 1010 stack is gone.
			assertEquals(11000, a.silver);
			assertEquals(0, count(Items.bag(a), "1010"));
		}
	}

	@Test
	public void job16_warehouseBothWays() throws Exception {
		try (Phone p = new Phone()) {
			Account a = enter(p);
			// Items.npc opens an NPC's screen from the server side; A0010 opens the warehouse.
			Items.npc(session(), "A0010");
			see(Ui_Warehouse.class);
			// the fireworks into the warehouse
			p.tap(192, 73);
			p.tap(300, 430);
			// All five fireworks moved into the warehouse.
			until("put in", () -> count(Items.warehouse(a), "1007") == 5);
			// the strengthening stones out of it
			p.tap(440, 73);
			p.tap(675, 430);
			until("taken out", () -> count(Items.bag(a), "1009") == 2);
		}
	}

	@Test
	public void warehouseRefusalIsSentOnce() throws Exception {
		try (Phone p = new Phone()) {
			Account a = enter(p);
			Items.npc(session(), "A0010");
			see(Ui_Warehouse.class);
			// the fireworks left the bag on the server after the screen opened
			Items.bag(a).removeIf(i -> i.id.equals("1007"));
			// The removal above changes only the server, so the client still lists the fireworks
			// when this tap sends them.
			p.tap(192, 73);
			p.tap(300, 430);
			until("refused", () -> "物品不存在".equals(p.toast()));
			// The half-second pause gives any repeated 1032 time to arrive before the count.
			p.waitMs(500);
			assertEquals(1, p.server.received.stream().filter(c -> c == 1032).count());
		}
	}

	@Test
	public void job17_strengthen() throws Exception {
		try (Phone p = new Phone()) {
			Account a = enter(p);
			openBag();
			p.tap(420, 85);
			p.tap(530, 445);
			see(Ui_Strengthening.class);
			p.tap(485, 265);
			until("strengthened", () -> "铁剑强化成功，强化+2".equals(p.toast()));
			Ui_Strengthening s = (Ui_Strengthening) TalreVo.TALREVO.getStairUi();
			// Quality 2 and price 120 are read from the strengthened item that the screen holds.
			assertEquals(2, s.getItem().getItemQuality());
			assertEquals(120, s.getItem().getItemPrice());
			// 1000 minus 100 for the strengthening.
			assertEquals(900, a.silver);
		}
	}

	@Test
	public void job18_npcShopBuy() throws Exception {
		try (Phone p = new Phone()) {
			Account a = enter(p);
			Items.npc(session(), "S0010");
			see(Ui_Sell.class);
			p.tap(283, 73);
			p.tap(500, 430);
			until("bought", () -> "购买了铁剑".equals(p.toast()));
			// 1000 minus 300 for the sword, and the bag now holds the starting sword plus this
			// one.
			assertEquals(700, a.silver);
			assertEquals(2, count(Items.bag(a), "1001"));
		}
	}

	@Test
	public void job19_treasureShopBuy() throws Exception {
		try (Phone p = new Phone()) {
			Account a = enter(p);
			Items.npc(session(), "S0020");
			see(Ui_AntiqueShop.class);
			p.tap(283, 73);
			p.tap(500, 430);
			until("bought", () -> "购买了青铜鼎".equals(p.toast()));
			// 100 minus 20 yuanbao.
			assertEquals(80, a.gold);
			assertTrue(Items.treasures(a).contains("B101"));
		}
	}

	@Test
	public void job20_fashionBuyAndWearOnce() throws Exception {
		try (Phone p = new Phone()) {
			Account a = enter(p);
			a.gold = 10;
			Items.npc(session(), "S0030");
			see(Ui_FashionStore.class);
			p.tap(241, 108);
			p.tap(527, 402);
			until("too little yuanbao", () -> TalreVo.TALREVO.getUi2Index() == 1);
			p.tap(405, 325);
			// The pause lets a repeated 1056 show up in the count.
			p.waitMs(500);
			assertEquals("1056 goes once a press", 1, p.server.received.stream().filter(c -> c == 1056).count());
			a.gold = 100;
			p.tap(527, 402);
			until("wearing the new clothes", () -> CaChe.yfId == 3);
			// 100 minus 30 yuanbao, and the server records body 3 to match yfId.
			assertEquals(70, a.gold);
			assertEquals(3, a.body);
		}
	}

	@Test
	public void job21_yuanbaoMall() throws Exception {
		try (Phone p = new Phone()) {
			Account a = enter(p);
			p.tap(331, 30);
			see(Ui_MoneyStore.class);
			p.tap(495, 406);
			assertEquals("请选择购买商品。", p.toast());
			p.tap(270, 104);
			p.tap(130, 200);
			p.tap(495, 406);
			until("bought", () -> "购买了铁剑".equals(p.toast()));
			// 100 minus 7 yuanbao.
			assertEquals(93, a.gold);
			assertEquals(2, count(Items.bag(a), "1001"));
		}
	}

	@Test
	public void job22_pointsExchange() throws Exception {
		try (Phone p = new Phone()) {
			Account a = enter(p);
			// the arena screen, as the server opens it after 1126
			session().send(new Packet(4126).i(0));
			see(Ui_Areana1.class);
			p.tap(260, 346);
			see(Ui_IntegralMarket.class);
			p.tap(175, 155);
			p.tap(560, 335);
			until("exchanged", () -> "购买成功！".equals(p.toast()));
			// After the exchange, the first points value reads 250 and the bag holds four of item
			// 1008.
			assertEquals(250, Items.points(a)[0]);
			assertEquals(4, count(Items.bag(a), "1008"));
		}
	}
}
