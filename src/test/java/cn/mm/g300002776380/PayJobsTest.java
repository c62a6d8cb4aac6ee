package cn.mm.g300002776380;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cfg.CaChe;
import com.talrevo.TalreVo;
import com.talrevo.ui.Ui_Alipay;
import com.talrevo.ui.Ui_EnergyList;
import com.talrevo.ui.Ui_Explore1;
import com.talrevo.ui.Ui_JiNeng;
import com.talrevo.ui.Ui_PayInput;
import com.talrevo.ui.Ui_PayMain;
import com.talrevo.ui.Ui_PayType;
import com.talrevo.ui.Ui_Question;
import com.talrevo.ui.Ui_SolneFen;
import com.talrevo.ui.Ui_Ticket;
import com.talrevo.ui.Ui_Tip;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.Account;
import standin.Packet;
import standin.Pay;
import standin.Session;

/** Jobs 32 to 34: real-money pay (stays unpaid), buying stamina, and the small screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayJobsTest {

	private static Session session(Phone phone) {
		for (Session s : phone.server.sessions) {
			if (s.account != null) {
				return s;
			}
		}
		throw new IllegalStateException("nobody in the world");
	}

	private static boolean stair(Class<?> c) {
		return c.isInstance(TalreVo.TALREVO.getStairUi());
	}

	private static boolean second(Class<?> c) {
		return c.isInstance(TalreVo.TALREVO.getSecondUi());
	}

	@Test
	public void job32_realMoneyPayStaysUnpaid() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("付钱人");
			Account a = session(phone).account;
			phone.tap(200, 10);
			assertTrue("the VIP page", phone.waitFor(() -> stair(Ui_PayMain.class), 5000));
			phone.tap(595, 224);
			assertTrue("the amounts", phone.waitFor(() -> stair(Ui_SolneFen.class), 5000));
			// 30 yuanbao: the billing stand-in answers unpaid, the listener still reports it
			phone.tap(322, 177);
			assertTrue(phone.waitFor(() -> second(Ui_Tip.class), 5000));
			assertEquals(Arrays.asList(3), Pay.orders(a));
			assertEquals("nothing credited", 100, a.gold);
			assertEquals(100, CaChe.yuanbao);
			assertFalse("the wait is gone and taps are taken", CaChe.keyLock);
			assertEquals("the channel is asked once", 1, Collections.frequency(phone.server.received, 3000));
		}
	}

	/**
	 * The card and Alipay screens, which only TalreVo.showPaySelect opens (nothing calls it), reach
	 * their services too: the card service refuses and the code says so; Alipay stays unpaid.
	 */
	@Test
	public void cardAndAlipayPaymentsStayUnpaid() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("刷卡人");
			Account a = session(phone).account;
			// the card kinds sit behind the second button, the one drawn with their picture
			TalreVo.TALREVO.showPaySelect();
			phone.tap(380, 240);
			assertTrue("the card kinds", phone.waitFor(() -> stair(Ui_PayType.class), 3000));
			phone.tap(170, 150);
			assertTrue(phone.waitFor(() -> stair(Ui_PayInput.class), 3000));
			phone.tap(420, 110);
			phone.waitMs(300);
			phone.type("1234567890");
			phone.ok();
			phone.tap(420, 170);
			phone.waitMs(300);
			phone.type("9876");
			phone.ok();
			phone.tap(480, 377);
			assertTrue(phone.waitFor(() -> "提交失败！请重新操作！".equals(phone.toast()), 5000));
			assertTrue("the order id went first", phone.server.received.contains(1058));
			// Alipay: the third button, the first pack
			TalreVo.TALREVO.showPaySelect();
			phone.tap(540, 240);
			assertTrue(phone.waitFor(() -> stair(Ui_Alipay.class), 3000));
			phone.tap(247, 177);
			assertTrue(phone.waitFor(() -> second(Ui_Tip.class), 5000));
			assertEquals(Arrays.asList(1), Pay.orders(a));
			assertEquals("nothing credited", 100, a.gold);
		}
	}

	@Test
	public void job33_buyStamina() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("买体力");
			Account a = session(phone).account;
			phone.tap(532, 5);
			assertTrue("the explore page", phone.waitFor(() -> stair(Ui_Explore1.class), 5000));
			phone.tap(465, 155);
			assertTrue(phone.waitFor(() -> second(Ui_EnergyList.class), 3000));
			// 100 stamina for 70 yuanbao, confirmed on the tip
			phone.tap(600, 270);
			assertTrue(phone.waitFor(() -> second(Ui_Tip.class), 3000));
			phone.tap(405, 325);
			assertTrue(phone.waitFor(() -> CaChe.yuanbao == 30, 5000));
			assertEquals(150, a.energy);
			// 50 stamina for 40: too little yuanbao left, the server's refusal is shown
			phone.tap(400, 325);
			phone.tap(532, 5);
			phone.waitFor(() -> stair(Ui_Explore1.class), 5000);
			phone.tap(465, 155);
			phone.tap(600, 220);
			phone.tap(405, 325);
			assertTrue(phone.waitFor(() -> Collections.frequency(phone.server.received, 1076) == 2, 5000));
			assertTrue(phone.waitFor(() -> second(Ui_Tip.class) && !CaChe.keyLock, 5000));
			assertEquals(150, a.energy);
			assertEquals(30, a.gold);
		}
	}

	@Test
	public void job34_questionTicketAndHelp() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("问路人");
			Session s = session(phone);
			// the question NPC's answer to 1005: the feedback typed in the box goes to the server
			Pay.npc(s, Pay.QUESTION_NPC);
			assertTrue(phone.waitFor(() -> stair(Ui_Question.class), 5000));
			phone.tap(400, 315);
			phone.waitMs(300);
			phone.type("地图太小");
			phone.ok();
			assertTrue(phone.waitFor(() -> Pay.feedback(s.account).contains("地图太小"), 5000));
			assertEquals("地图太小", ((Ui_Question) TalreVo.TALREVO.getStairUi()).getInputString());
			// the ticket NPC: confirm, and the ticket's picture is shown; asked again, a tip
			Pay.npc(s, Pay.TICKET_NPC);
			assertTrue(phone.waitFor(() -> stair(Ui_Ticket.class), 5000));
			phone.tap(550, 312);
			assertTrue(phone.waitFor(() -> Phone.field(TalreVo.TALREVO.getStairUi(), "ticket") != null, 5000));
			Pay.npc(s, Pay.TICKET_NPC);
			assertTrue(phone.waitFor(() -> stair(Ui_Tip.class), 5000));
			// the help overlay of a treasure screen opens on its icon and closes on its button
			s.send(new Packet(4121).i(1).u("1").u("玉佩").i(0).i(0));
			assertTrue(phone.waitFor(() -> stair(Ui_JiNeng.class), 5000));
			phone.tap(77, 432);
			assertEquals(true, Phone.field(TalreVo.TALREVO.getStairUi(), "isHelpPaint"));
			phone.tap(400, 400);
			assertEquals(false, Phone.field(TalreVo.TALREVO.getStairUi(), "isHelpPaint"));
		}
	}
}
