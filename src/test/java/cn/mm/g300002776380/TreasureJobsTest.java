package cn.mm.g300002776380;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravotix.GameScene;
import com.cfg.CaChe;
import com.talrevo.TalreVo;
import com.talrevo.ui.Ui_Antique;
import com.talrevo.ui.Ui_AntiqueAppraisal;
import com.talrevo.ui.Ui_Antiquemart;
import com.talrevo.ui.Ui_BWshuxinglianhua;
import com.talrevo.ui.Ui_BaoWuShuXing;
import com.talrevo.ui.Ui_BaoWujiefeng;
import com.talrevo.ui.Ui_BaoWulianhua;
import com.talrevo.ui.Ui_JiNeng;
import com.talrevo.ui.Ui_Resuit;
import com.talrevo.ui.Ui_Resuit1;
import com.talrevo.ui.Ui_TreaBox;
import com.talrevo.ui.Ui_TreaureLottery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.Account;
import standin.Packet;
import standin.Treasures;

/** Jobs 23 to 31: the treasures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TreasureJobsTest {

	private static boolean shows(Phone phone, Class<?> screen) {
		return phone.waitFor(() -> screen.isInstance(TalreVo.TALREVO.getStairUi()), 3000);
	}

	private static Account account(Phone phone) {
		return phone.server.sessions.get(0).account;
	}

	/** Into the world, then the treasure box from the side bar. */
	private static Phone box() throws Exception {
		Phone phone = new Phone();
		phone.createCharacter("藏宝人");
		phone.waitMs(1500);
		phone.tap(450, 415);
		assertTrue("the box opens", shows(phone, Ui_Antique.class));
		return phone;
	}

	/** From the box, the details of the first treasure in it. */
	private static void details(Phone phone) {
		phone.tap(458, 88);
		assertTrue(shows(phone, Ui_BaoWuShuXing.class));
	}

	@Test
	public void job23_boxAndFormation() throws Exception {
		try (Phone phone = box()) {
			// the big grid: the treasure in cell 1 to the empty cell 0, then save
			phone.tap(210, 440);
			phone.tap(217, 113);
			phone.tap(317, 113);
			phone.tap(210, 440);
			assertTrue(phone.waitFor(() -> phone.server.received.contains(1073), 2000));
			phone.waitMs(300);
			assertEquals(0, Treasures.find(account(phone), "101").cell);
			phone.tap(400, 325);
			assertTrue("the tip closes, the box stays", shows(phone, Ui_Antique.class));
			assertNull(TalreVo.TALREVO.getSecondUi());
		}
	}

	@Test
	public void job24_detailsInAndOut() throws Exception {
		try (Phone phone = box()) {
			details(phone);
			phone.tap(700, 445);
			assertTrue(phone.waitFor(() -> "玉如意已上阵".equals(phone.toast()), 2000));
			assertTrue(Treasures.find(account(phone), "102").cell >= 0);
			assertFalse("the input is free again", CaChe.keyLock);
			phone.tap(700, 445);
			assertTrue(phone.waitFor(() -> "玉如意已下阵".equals(phone.toast()), 2000));
			assertEquals(-1, Treasures.find(account(phone), "102").cell);
			// a sealed one's tip is open: a tap on the help icon opens no help under it
			phone.tap(760, 475);
			assertTrue(shows(phone, Ui_Antique.class));
			phone.tap(538, 88);
			assertTrue(shows(phone, Ui_BaoWuShuXing.class));
			phone.tap(300, 260);
			phone.tap(75, 430);
			phone.tap(400, 325);
			phone.tap(700, 445);
			assertTrue(phone.waitFor(() -> "焦尾琴已上阵".equals(phone.toast()), 2000));
		}
	}

	@Test
	public void job25_refineAttributes() throws Exception {
		try (Phone phone = box()) {
			details(phone);
			phone.tap(350, 445);
			assertTrue(shows(phone, Ui_BWshuxinglianhua.class));
			phone.tap(250, 445);
			assertEquals("请在宝物栏中选择一个宝物！", phone.toast());
			// T3, fire, melted into T2
			phone.tap(480, 88);
			phone.tap(250, 445);
			assertTrue(phone.waitFor(() -> Treasures.find(account(phone), "103") == null, 2000));
			assertEquals(40, Treasures.find(account(phone), "102").five[3]);
		}
	}

	@Test
	public void job26_fuseWithARune() throws Exception {
		try (Phone phone = box()) {
			details(phone);
			phone.tap(480, 445);
			assertTrue(shows(phone, Ui_BaoWulianhua.class));
			phone.tap(240, 445);
			assertEquals("无法炼化，至少需要两个宝物才能进行炼化！", phone.toast());
			// T3 into the furnace beside T2, fuse, use the rune
			phone.tap(448, 88);
			phone.tap(240, 445);
			phone.tap(560, 325);
			phone.tap(248, 103);
			phone.tap(345, 383);
			phone.tap(240, 445);
			assertTrue(phone.waitFor(() -> "炼化！".equals(phone.toast()), 2000));
			Account a = account(phone);
			assertNull(Treasures.find(a, "102"));
			assertNull(Treasures.find(a, "103"));
			assertEquals("the rune is spent", 1, (int) (Integer) a.state.get("trea.item.1005"));
			assertEquals(4, Treasures.find(a, "106").quality);
		}
	}

	@Test
	public void job27_carveAndOpenASkill() throws Exception {
		try (Phone phone = box()) {
			// the treasure in the formation, its skills
			phone.tap(234, 164);
			assertTrue(shows(phone, Ui_BaoWuShuXing.class));
			phone.tap(610, 445);
			assertTrue(shows(phone, Ui_JiNeng.class));
			// the first glyph, inscribed
			phone.tap(460, 88);
			phone.tap(480, 370);
			Treasures.Trea t = Treasures.find(account(phone), "101");
			assertTrue(phone.waitFor(() -> t.skills[0] != null, 2000));
			assertEquals("裂空", t.skills[0].name);
			// the new skill, opened
			phone.waitMs(300);
			phone.tap(150, 160);
			phone.tap(300, 370);
			assertTrue(phone.waitFor(() -> t.skills[0].state == 1, 2000));
			assertEquals("裂空", ((Ui_JiNeng) TalreVo.TALREVO.getStairUi()).getNameList().get(0));
		}
	}

	@Test
	public void job28_unsealAndTheGlowBox() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("藏宝人");
			phone.waitMs(1000);
			// east to the unsealer (column 21 of the top row), who opens his screen
			phone.tap(700, 350);
			phone.waitMs(3000);
			phone.tap(570, 250);
			assertTrue(shows(phone, Ui_BaoWujiefeng.class));
			phone.tap(340, 440);
			assertEquals("请选择需要加速的宝物！", phone.toast());
			// the first sealed treasure into a slot
			phone.tap(468, 93);
			phone.tap(120, 440);
			Treasures.Trea t = Treasures.find(account(phone), "103");
			assertTrue(phone.waitFor(() -> t.unseal == 3, 2000));
			// when it is done the side bar's box glows, and opens the way to the NPC
			GameScene gs = (GameScene) TalreVo.TALREVO.getScene().getGameScene();
			phone.tap(770, 475);
			assertTrue(phone.waitFor(() -> gs.getIsGetTreasure() == 0, 5000));
			phone.tap(450, 415);
			assertTrue(shows(phone, Ui_TreaBox.class));
			// its button walks to the NPC, who opens his screen on arrival; it claims the finished slot
			phone.tap(617, 415);
			assertNull(TalreVo.TALREVO.getStairUi());
			assertTrue(shows(phone, Ui_BaoWujiefeng.class));
			phone.tap(230, 90);
			assertTrue(phone.waitFor(() -> t.unseal == 1, 2000));
			assertEquals(-1, gs.getIsGetTreasure());
		}
	}

	@Test
	public void job29_appraiseLeavesTheInputFree() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("藏宝人");
			phone.waitMs(1500);
			phone.tap(520, 415);
			assertTrue(shows(phone, Ui_AntiqueAppraisal.class));
			phone.tap(458, 88);
			assertTrue(phone.waitFor(() -> phone.server.received.contains(1080), 2000));
			phone.waitMs(300);
			// with the stone it has
			phone.tap(500, 440);
			Treasures.Trea t = Treasures.find(account(phone), "101");
			assertTrue(phone.waitFor(() -> t.rank == 1, 2000));
			phone.waitMs(300);
			// one stone short: the screen offers the paid way, which costs 20 yuanbao
			phone.tap(500, 440);
			phone.tap(400, 325);
			assertTrue(phone.waitFor(() -> t.rank == 2, 2000));
			assertEquals(80, account(phone).gold);
			// the success alone, as it follows a request that locked the input, frees it
			phone.waitMs(300);
			CaChe.keyLock = true;
			phone.server.sessions.get(0).send(new Packet(4090));
			assertTrue(phone.waitFor(() -> !CaChe.keyLock, 2000));
		}
	}

	@Test
	public void job30_haggleAndSell() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("藏宝人");
			phone.waitMs(1000);
			// the merchant (column 10 of the top row) opens his screen
			phone.tap(420, 250);
			assertTrue(shows(phone, Ui_Antiquemart.class));
			// sell, the first treasure, sell it
			phone.tap(545, 315);
			phone.tap(76, 76);
			phone.tap(300, 435);
			assertTrue(phone.waitFor(() -> phone.server.received.contains(1039), 2000));
			phone.waitMs(300);
			phone.tap(695, 285);
			assertEquals("出一个合适的价格吧！别说我开黑店！", phone.toast());
			// a bid that is no number is taken and dropped, and the game goes on
			phone.tap(547, 215);
			phone.waitMs(300);
			phone.type("abc");
			phone.ok();
			assertTrue(phone.waitFor(() -> !CaChe.inputsure, 2000));
			// bid 4000 through the input dialog: too high, he offers 3200; deal
			phone.tap(547, 215);
			phone.waitMs(300);
			phone.type("4000");
			phone.ok();
			phone.tap(695, 285);
			assertTrue(phone.waitFor(() -> phone.server.received.contains(1041), 2000));
			phone.waitMs(300);
			phone.tap(560, 285);
			assertTrue(phone.waitFor(() -> account(phone).silver == 4200, 2000));
			assertNull(Treasures.find(account(phone), "102"));
		}
	}

	@Test
	public void job31_huntBoardAndLottery() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("藏宝人");
			phone.waitMs(1500);
			phone.tap(590, 415);
			assertTrue(shows(phone, Ui_Resuit1.class));
			phone.tap(280, 440);
			assertTrue(shows(phone, Ui_Resuit.class));
			// the first roll pays the round's silver, and the walker moves
			phone.tap(677, 200);
			phone.tap(400, 325);
			assertTrue(phone.waitFor(() -> account(phone).silver == 900, 2000));
			phone.waitMs(5000);
			// leaving early warns of the 50% it keeps
			phone.tap(770, 475);
			phone.tap(400, 325);
			assertTrue(shows(phone, Ui_Resuit1.class));
			assertTrue(phone.server.received.contains(1116));
			// the lottery: card 3 is too dear, card 1 is drawn into the box
			phone.tap(520, 440);
			assertTrue(shows(phone, Ui_TreaureLottery.class));
			phone.tap(636, 397);
			assertTrue(phone.waitFor(() -> "灵宝金不足，不能招募此宝物！".equals(phone.toast()), 2000));
			int before = Treasures.list(account(phone)).size();
			phone.tap(160, 397);
			assertTrue(phone.waitFor(() -> Treasures.list(account(phone)).size() == before + 1, 2000));
		}
	}

	/** A removed skill's glyph comes back into the list under its own name, with a count of one. */
	@Test
	public void removedSkillReturnsItsGlyph() throws Exception {
		try (Phone phone = box()) {
			phone.tap(234, 164);
			assertTrue(shows(phone, Ui_BaoWuShuXing.class));
			phone.tap(610, 445);
			assertTrue(shows(phone, Ui_JiNeng.class));
			// the first glyph twice: the skill rises to level 2 and the glyph is used up
			Treasures.Trea t = Treasures.find(account(phone), "101");
			for (int level = 1; level <= 2; level++) {
				phone.tap(460, 88);
				phone.tap(480, 370);
				final int l = level;
				assertTrue(phone.waitFor(() -> t.skills[0] != null && t.skills[0].level == l, 2000));
				phone.waitMs(300);
			}
			Ui_JiNeng skills = (Ui_JiNeng) TalreVo.TALREVO.getStairUi();
			assertEquals("回春", skills.getDiaoWenData().get(0).getName());
			// remove it, confirming the stones it costs
			phone.tap(150, 160);
			phone.tap(480, 370);
			phone.tap(400, 325);
			assertTrue(phone.waitFor(() -> t.skills[0] == null, 2000));
			phone.waitMs(300);
			assertEquals("裂空", skills.getDiaoWenData().get(0).getName());
			assertEquals(1, skills.getDiaoWenData().get(0).getNum());
		}
	}
}
