/*
 * Drives the arena and reward screens end to end under Robolectric. Each test opens a Phone,
 * creates the character 凌风, taps at screen coordinates and waits for TalreVo's first- and
 * second-level screens to change. Results are checked on the client (screens, CaChe, and GameScene
 * fields read by name through Phone.field) and on the server's Account and its list of received
 * message codes. A new character starts with 1000 silver and 100 yuanbao, so each expected total
 * is that base plus or minus what the test did.
 */
package cn.mm.g300002776380;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravotix.GameScene;
import com.cfg.CaChe;
import com.cfg.Constant;
import com.talrevo.TalreVo;
import com.talrevo.ui.Ui_Achievement1;
import com.talrevo.ui.Ui_Achievement2;
import com.talrevo.ui.Ui_Areana1;
import com.talrevo.ui.Ui_GameAward;
import com.talrevo.ui.Ui_Login;
import com.talrevo.ui.Ui_MaltiSports;
import com.talrevo.ui.Ui_Notice;
import com.talrevo.ui.Ui_Promotion;
import com.talrevo.ui.Ui_RealMission;
import com.talrevo.ui.Ui_SingleSports;
import com.talrevo.ui.Ui_Tip;
import com.talrevo.ui.Ui_Turntable;
import com.talrevo.ui.Ui_TurntableAward;
import com.talrevo.ui.Ui_ZoneAward;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.Account;

/** Jobs 50 to 56: the arena and the rewards. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArenaJobsTest {

	@Test
	@SuppressWarnings("unchecked")
	public void job50_arenaSingleChallenge() throws Exception {
		// try-with-resources closes the Phone even when an assertion fails.
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			phone.tap(690, 30);
			// The second argument to waitFor is a limit in milliseconds; the assertion checks its
			// boolean result.
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getStairUi() instanceof Ui_Areana1, 3000));
			phone.tap(260, 145);
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getStairUi() instanceof Ui_SingleSports, 3000));
			// 樵夫, level 1, fifth of the challengers: a win takes his place
			phone.tap(200, 258);
			phone.tap(590, 375);
			GameScene game = (GameScene) phone.scenes().getGameScene();
			// After this, the banner field gonggao2note, which is private and so read by name, is
			// polled. String.valueOf turns a null into "null", so contains cannot throw.
			assertTrue(phone.waitFor(() -> game.getGameSceneState() == GameScene.ACTION, 5000));
			// the rise in the ranking scrolls by on every player's screen
			assertTrue(phone.waitFor(() -> String.valueOf(Phone.field(game, "gonggao2note")).contains("凌风在竞技场击败了樵夫，升至第6名！"), 3000));
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getStairUi() instanceof Ui_ZoneAward, 30000));
			Account a = phone.server.accounts.get(CaChe.userId);
			// 1000 starting silver plus 50 for the win.
			assertEquals(1050, a.silver);
			// get(5) is zero-based, so it is the sixth entry, matching the rank in the banner.
			assertEquals(a.id, ((List<Object[]>) a.state.get("arena.board")).get(5)[0]);
			phone.tap(410, 335);
			// Message 1035 must reach the server before the scene is expected back in town.
			assertTrue(phone.waitFor(() -> phone.server.received.contains(1035), 3000));
			// (each freed sprite of the fight runs the garbage collector)
			assertTrue(phone.waitFor(() -> game.getGameSceneState() == GameScene.START, 30000));
		}
	}

	@Test
	public void job51_teamArenaJoinLeaveReadyFight() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			phone.tap(690, 30);
			phone.waitFor(() -> TalreVo.TALREVO.getStairUi() instanceof Ui_Areana1, 3000);
			phone.tap(260, 210);
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getStairUi() instanceof Ui_MaltiSports, 3000));
			// Kept as a reference so its team list can be polled after the taps that follow.
			Ui_MaltiSports arena = (Ui_MaltiSports) TalreVo.TALREVO.getStairUi();
			// join 云霄's team, then leave it through the quit icon and its tip (operation 3)
			phone.tap(200, 192);
			phone.tap(512, 350);
			// Once the join is answered, the team holds two members under queue id r07.
			assertTrue(phone.waitFor(() -> arena.getMyQueueList().size() == 2 && "r07".equals(arena.getMyQueueId()), 3000));
			phone.tap(659, 223);
			phone.tap(405, 325);
			assertTrue(phone.waitFor(() -> arena.getMyQueueList().isEmpty() && !arena.isJoin(), 3000));
			// join again and get ready: the team is full, and its captain challenges 樵夫's team
			phone.tap(200, 192);
			phone.tap(512, 350);
			phone.waitFor(() -> arena.getMyQueueList().size() == 2, 3000);
			phone.tap(624, 350);
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getStairUi() instanceof Ui_ZoneAward, 40000));
			// 1000 plus 80 silver for the team win.
			assertEquals(1080, phone.server.accounts.get(CaChe.userId).silver);
			// back to the town once the server has the end of the fight
			phone.tap(410, 335);
			assertTrue(phone.waitFor(() -> phone.server.received.contains(1035), 3000));
			GameScene game = (GameScene) phone.scenes().getGameScene();
			assertTrue(phone.waitFor(() -> game.getGameSceneState() == GameScene.START, 30000));
		}
	}

	@Test
	public void job52_achievementsListAndChest() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			phone.tap(30, 30);
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getStairUi() instanceof Ui_Achievement1, 3000));
			// the first category's list opens over the overview; back closes it alone
			phone.tap(165, 210);
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getSecondUi() instanceof Ui_Achievement2, 3000));
			phone.tap(760, 460);
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getSecondUi() == null, 2000));
			// the chest that entering the world earned
			phone.tap(590, 125);
			// 1000 plus the chest's 100.
			assertTrue(phone.waitFor(() -> phone.server.accounts.get(CaChe.userId).silver == 1100, 3000));
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getSecondUi() instanceof Ui_Tip, 3000));
			// The tip opens as a second-level screen over the overview, which stays open, and the
			// lock taken while waiting for the server is released.
			assertTrue(TalreVo.TALREVO.getStairUi() instanceof Ui_Achievement1);
			assertFalse("the key lock is off", CaChe.keyLock);
		}
	}

	@Test
	public void job53_turntableSpinPrizesAndMoreSpins() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			phone.tap(430, 35);
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getStairUi() instanceof Ui_Turntable, 3000));
			Ui_Turntable wheel = (Ui_Turntable) TalreVo.TALREVO.getStairUi();
			Account a = phone.server.accounts.get(CaChe.userId);
			// the day's one spin stops at slot 4: 500 silver
			phone.tap(550, 245);
			// getNum counts the spins left, so it reads 0 after the day's one spin.
			assertTrue(phone.waitFor(() -> wheel.getNum() == 0, 3000));
			// 1000 plus the slot's 500.
			assertEquals(1500, a.silver);
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getSecondUi() instanceof Ui_Tip, 30000));
			phone.tap(400, 325);
			// no spin left: the wheel says so without asking the server
			phone.tap(550, 245);
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getSecondUi() instanceof Ui_Tip, 2000));
			// Exactly one 1093 arrived, so the second press was answered on the phone alone.
			assertEquals(1, phone.server.received.stream().filter(c -> c == 1093).count());
			phone.tap(400, 325);
			// the prize list, then five spins for 20 yuanbao
			phone.tap(190, 340);
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getSecondUi() instanceof Ui_TurntableAward, 3000));
			phone.tap(760, 460);
			phone.tap(330, 340);
			phone.tap(297, 315);
			assertTrue(phone.waitFor(() -> wheel.getNum() == 5, 3000));
			// 100 starting yuanbao minus 20 for the five spins.
			assertEquals(80, a.gold);
		}
	}

	@Test
	public void job54_giftCentreSignInAndCode() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			Account a = phone.server.accounts.get(CaChe.userId);
			phone.tap(295, 35);
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getStairUi() instanceof Ui_GameAward, 3000));
			phone.tap(595, 355);
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getSecondUi() instanceof Ui_Tip, 3000));
			assertEquals(1100, a.silver);
			phone.tap(400, 325);
			// the code tab: a code of the wrong length is refused on the phone
			phone.tap(380, 85);
			phone.tap(620, 235);
			// The toast is read right after the tap, with no wait, because the refusal happens on
			// the phone.
			assertEquals("兑换码错误，请重新输入", phone.toast());
			phone.tap(440, 235);
			// type and ok fill in and confirm the text dialog that the previous tap opened.
			phone.type("XQWDGIFT01");
			phone.ok();
			phone.tap(620, 235);
			// 100 plus 55 yuanbao; the server's total is checked first, then the client's copy in
			// CaChe.
			assertTrue(phone.waitFor(() -> a.gold == 155, 3000));
			assertTrue(phone.waitFor(() -> CaChe.yuanbao == 155, 3000));
			// A single 1107 shows the short code never left the phone.
			assertEquals(1, phone.server.received.stream().filter(c -> c == 1107).count());
		}
	}

	@Test
	public void job55_dailyActivitiesClaimAndRefresh() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			Account a = phone.server.accounts.get(CaChe.userId);
			// a spin of the turntable fulfils its activity; buying spins there, the player asks
			// not to be asked again, which the activities' refresh shares
			phone.tap(430, 35);
			phone.waitFor(() -> TalreVo.TALREVO.getStairUi() instanceof Ui_Turntable, 3000);
			phone.tap(550, 245);
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getSecondUi() instanceof Ui_Tip, 30000));
			phone.tap(400, 325);
			phone.tap(330, 340);
			phone.tap(364, 262);
			phone.tap(297, 315);
			assertTrue(phone.waitFor(() -> a.gold == 80, 3000));
			phone.tap(760, 460);
			phone.tap(630, 35);
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getStairUi() instanceof Ui_Promotion, 3000));
			phone.tap(590, 210);
			// 1500 after the spin plus 200 for the activity claim.
			assertTrue(phone.waitFor(() -> a.silver == 1700 && TalreVo.TALREVO.getSecondUi() instanceof Ui_Tip, 3000));
			phone.tap(400, 325);
			// so refreshing goes out at once, and asks for the activities again (1110)
			phone.tap(215, 397);
			// 80 minus 20 for the refresh, checked on both server and client.
			assertTrue(phone.waitFor(() -> a.gold == 60 && CaChe.yuanbao == 60, 3000));
			assertTrue(phone.server.received.contains(1110));
			// A single 1094 for the single refresh, with no prompt in between.
			assertEquals(1, phone.server.received.stream().filter(c -> c == 1094).count());
		} finally {
			// paySwtich2 is static and outlives the test, so it is cleared here even when an
			// assertion fails.
			Constant.paySwtich2 = false;
		}
	}

	@Test
	public void job56_noticeBannersAndTheWaitingReward() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			Account a = phone.server.accounts.get(CaChe.userId);
			// The scene is fetched once and read by the later lambdas. Its banner field
			// gonggaoNote is compared with equals, which stays false while the field is null.
			GameScene game = (GameScene) phone.scenes().getGameScene();
			// the server's banner on entering the world
			assertTrue(phone.waitFor(() -> "欢迎凌风来到江湖！".equals(Phone.field(game, "gonggaoNote")), 3000));
			// the arena hub gives the player a rank: its award waits, and the helper's icon blinks
			phone.tap(690, 30);
			assertTrue(phone.waitFor(() -> blinks(game), 3000));
			phone.tap(760, 460);
			// out to the menu and in again from the login page: the icon blinks again, and the notice
			phone.back();
			phone.tap(405, 325);
			phone.toMenu();
			// From the menu this tap leads to the login page, an Android activity that phone.top()
			// returns.
			phone.tap(400, 330);
			assertTrue(phone.waitFor(() -> phone.top() instanceof Ui_Login, 8000));
			// The login button is tapped through its view id rather than through coordinates.
			phone.tap(phone.top().findViewById(R.id.login_ok));
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getStairUi() instanceof Ui_Notice, 10000));
			assertTrue(phone.waitFor(() -> blinks(game), 3000));
			// its award tab: today's login award
			phone.tap(575, 220);
			// 1000 plus 100 silver, and 100 plus 5 yuanbao, for today's login award.
			assertTrue(phone.waitFor(() -> a.silver == 1100 && a.gold == 105, 3000));
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getSecondUi() instanceof Ui_Tip, 3000));
			phone.tap(400, 325);
			// its event tab: the button walks the player to the event's NPC, whose screen opens
			phone.tap(647, 282);
			phone.tap(605, 360);
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getStairUi() instanceof Ui_RealMission, 8000));
			phone.tap(760, 460);
			// the helper's reward tab: the timed award is not due, so its button sends nothing
			phone.tap(630, 35);
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getStairUi() instanceof Ui_Promotion, 3000));
			Ui_Promotion promotion = (Ui_Promotion) TalreVo.TALREVO.getStairUi();
			phone.tap(355, 95);
			phone.tap(580, 145);
			// Still exactly one 1069, so the tap on the timed award that is not yet due added
			// none.
			assertEquals(1, phone.server.received.stream().filter(c -> c == 1069).count());
			// the rank's award (seventh of seven: 100 silver) is taken once, and the icon is back
			phone.tap(580, 220);
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getSecondUi() instanceof Ui_Tip && a.silver == 1200, 3000));
			// After the award is taken, silver stands at 1100 plus 100, and isJJCSwitch going
			// false marks the rank award as claimed.
			assertFalse(promotion.award.isJJCSwitch());
			assertTrue(phone.waitFor(() -> !blinks(game), 3000));
		}
	}

	/** Whether the helper's icon is the blinking award sprite. */
	private static boolean blinks(GameScene game) {
		// gameui is private in GameScene, so it is read by name; a null array counts as not
		// blinking.
		Object[] ui = (Object[]) Phone.field(game, "gameui");
		// Slot 5 is the helper's icon, which the test treats as blinking whenever its sprite field
		// is non-null.
		return ui != null && Phone.field(ui[5], "sprite") != null;
	}
}
