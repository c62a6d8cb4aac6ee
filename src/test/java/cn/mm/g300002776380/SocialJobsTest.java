/*
 * Drives the game, run under Robolectric inside a Phone, through its social features: the social
 * panel, another player's profile, friends and letters, and societies. It does this by tapping
 * screen coordinates and waiting for the expected UI object or server-side state. Each test opens
 * a Phone in try-with-resources and creates a character. It then checks the client (TalreVo's
 * stair and second layers, CaChe flags) against the server's accounts, sessions and list of
 * received message ids. stoneComes must run before tapStone, which taps where that packet put him.
 * found leaves the player host of a new society, which job39 and job40 build on.
 */
package cn.mm.g300002776380;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravotix.GameScene;
import com.cfg.CaChe;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_Item;
import com.talrevo.bean.Bean_PlayerPro;
import com.talrevo.ui.Ui_ApplySocietyList;
import com.talrevo.ui.Ui_BoradList;
import com.talrevo.ui.Ui_OtherPlaySelect;
import com.talrevo.ui.Ui_OtherPlayer;
import com.talrevo.ui.Ui_SecretSociety;
import com.talrevo.ui.Ui_ShangXiang;
import com.talrevo.ui.Ui_Sns;
import com.talrevo.ui.Ui_SocietyActive;
import com.talrevo.ui.Ui_SocietyChallenge;
import com.talrevo.ui.Ui_SocietyPlunder;
import com.talrevo.ui.Ui_SocietyShop;
import com.talrevo.ui.Ui_SocietyTip1;
import com.talrevo.ui.Ui_Tip;
import com.talrevo.ui.Ui_Tip4;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import standin.Account;
import standin.Packet;

/** Jobs 35 to 41: the social panel, players, friends and letters, and societies. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialJobsTest {

	/**
	 * The main screen layer, the one almost every check here inspects; job39 expects it to be null
	 * once the society screen is closed back into the world.
	 */
	private static Object stair() {
		return TalreVo.TALREVO.getStairUi();
	}

	/**
	 * The layer above the main screen, where tips and dialogs such as Ui_SocietyTip1 and
	 * Ui_ApplySocietyList appear.
	 */
	private static Object second() {
		return TalreVo.TALREVO.getSecondUi();
	}

	/**
	 * The player's own server account, looked up by the id the client holds in CaChe.userId, so
	 * server state can be compared with what the client shows; the tests call it only after
	 * createCharacter.
	 */
	private static Account me(Phone phone) {
		return phone.server.accounts.get(CaChe.userId);
	}

	/** Into the world, then the social panel on its players tab. */
	private static Ui_Sns players(Phone phone) {
		phone.tap(730, 345);
		assertTrue("the social panel opens", phone.waitFor(() -> stair() instanceof Ui_Sns, 5000));
		// Switches the open panel to its players tab; job35 reads that tab back as index 3.
		phone.tap(610, 280);
		return (Ui_Sns) stair();
	}

	/** 石敢当 walks into the town at column 15, where his sprite is tapped. */
	private static void tapStone(Phone phone) {
		// The tap lands on his sprite only if stoneComes has already placed him and waited for him
		// to be drawn.
		phone.tap(620, 360);
		assertTrue("the player menu opens", phone.waitFor(() -> stair() instanceof Ui_OtherPlaySelect, 3000));
	}

	private static void stoneComes(Phone phone) throws Exception {
		// The first wait lets the world finish loading before the packet arrives; the second lets
		// the new player appear before anything taps him.
		phone.waitMs(2000);
		// Packet 4006 from the first session brings res02, 石敢当, into the town; the two 15 values
		// near its end match the column tapStone aims at.
		phone.server.sessions.get(0).send(new Packet(4006).u("res02").u("石敢当").b(1).b(0).i(1).i(1).b(15).s(15).s(5));
		phone.waitMs(500);
	}

	/** The society screen, then a new one of the given name founded through the typed-name tip. */
	private static void found(Phone phone, String name) {
		phone.tap(680, 430);
		assertTrue(phone.waitFor(() -> stair() instanceof Ui_SecretSociety, 5000));
		phone.tap(660, 280);
		assertTrue(phone.waitFor(() -> second() instanceof Ui_SocietyTip1, 5000));
		// Tapping the name box opens text input; the wait lets it come up before typing.
		phone.tap(400, 249);
		phone.waitMs(500);
		phone.type(name);
		phone.ok();
		phone.tap(300, 310);
		// Success is judged on the server: the account gains a "society" entry.
		assertTrue("the society is founded", phone.waitFor(() -> me(phone).state.get("society") != null, 5000));
		// Gives the client time to take in the server's answer before the caller's next taps.
		phone.waitMs(1000);
	}

	@Test
	public void job35_socialPanelShowsFriendsLettersNpcsAndPlayers() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			// Lets the world load before the panel is opened.
			phone.waitMs(2000);
			Ui_Sns sns = players(phone);
			assertEquals(3, sns.getTabIndex());
			// NPCs are listed first, the village head at index 0.
			assertEquals("村长", sns.getNpcsns()[0].NpcName);
			// the four residents, the player himself left out
			assertEquals(4, sns.getPlayersns().length);
			assertEquals("石敢当", sns.getPlayersns()[1].Name);
			// Before any friend is added the list is null, not an empty array; job38 finds a
			// length of 0 after the only friend is removed.
			assertNull("no friends yet", sns.getFriendsns());
		}
	}

	@Test
	public void job36_lookAtAnotherPlayer() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			stoneComes(phone);
			tapStone(phone);
			// The first entry of the player menu opens his profile.
			phone.tap(270, 65);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_OtherPlayer, 5000));
			// The profile bean is a private field, so it is read by reflection.
			Bean_PlayerPro pro = ReflectionHelpers.getField(stair(), "bean_PlayerPro");
			assertEquals("石敢当", pro.getPlayerName());
			assertEquals(100, pro.getPlayerStackExpe());
			assertEquals("生命 100+20×15", 400, pro.getPlayerHp());
			// his sword sits in the first slot
			phone.tap(278, 78);
			Bean_Item sword = ((Ui_OtherPlayer) stair()).getSelectitme();
			// Category 6 is the value this test expects of his sword.
			assertEquals(6, sword.getItemCategory1());
			assertNotNull(sword.getItemImg());
		}
	}

	@Test
	public void job37_addFriendTeaseAndWriteALetter() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			stoneComes(phone);
			tapStone(phone);
			// The second menu entry asks the server to add him as a friend; its answer is a
			// Ui_Tip.
			phone.tap(320, 65);
			assertTrue("the server's answer", phone.waitFor(() -> stair() instanceof Ui_Tip, 5000));
			assertTrue(((List<?>) me(phone).state.get("friends")).contains("res02"));
			// Closes that tip so the player menu can be opened again.
			phone.tap(405, 325);
			tapStone(phone);
			// The third entry teases him, which reaches the server as message 1029.
			phone.tap(370, 65);
			assertTrue(phone.waitFor(() -> phone.server.received.contains(1029), 3000));
			phone.waitMs(300);
			tapStone(phone);
			// The fourth entry opens the letter input; the wait lets it show before typing.
			phone.tap(420, 65);
			phone.waitMs(500);
			phone.type("石兄，明日城东一聚。");
			phone.ok();
			// he gets it and writes back: the new-letter icon
			assertTrue(phone.waitFor(() -> CaChe.isHaveMessage, 3000));
			// The letter is stored with res02's account on the server, one letter in all.
			assertEquals(1, ((List<?>) phone.server.accounts.get("res02").state.get("letters")).size());
		}
	}

	@Test
	public void job38_readAnswerAndDeleteLettersAndRemoveAFriend() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			phone.waitMs(2000);
			// write to 石敢当 from the panel: his answer joins the open, empty letter list
			Ui_Sns first = players(phone);
			// Selects his row, then opens the letter input from its menu.
			phone.tap(400, 130);
			phone.tap(420, 210);
			phone.waitMs(500);
			phone.type("石兄好");
			phone.ok();
			// His reply reaches the panel while it is open, giving exactly one letter.
			assertTrue(phone.waitFor(() -> first.getMessagesns() != null && first.getMessagesns().length == 1, 3000));
			// befriend him: a system letter comes with it
			phone.tap(400, 130);
			phone.tap(420, 250);
			// The result of this wait is not checked; the tip is closed straight after.
			phone.waitFor(() -> stair() instanceof Ui_Tip, 5000);
			phone.tap(405, 325);
			// the new-letter icon opens the letters: read his answer and reply to it
			phone.tap(225, 75);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_Sns, 5000));
			Ui_Sns sns = (Ui_Sns) stair();
			// His answer plus the system letter that came with the friendship.
			assertEquals(2, sns.getMessagesns().length);
			phone.tap(400, 80);
			phone.tap(420, 170);
			phone.tap(420, 315);
			phone.waitMs(500);
			phone.type("一言为定");
			phone.ok();
			assertTrue("the answer is sent and answered", phone.waitFor(() -> sns.getMessagesns().length == 3, 3000));
			// State 4 is what the first letter shows once it has been read.
			assertEquals("read", 4, sns.getMessagesns()[0].state);
			phone.tap(545, 315);
			// delete the unread system letter: one goes, and the tip closes
			phone.tap(400, 130);
			phone.tap(420, 250);
			phone.tap(405, 325);
			phone.waitMs(300);
			// Three letters less the deleted one leave two, on the client as on the server.
			assertEquals(2, sns.getMessagesns().length);
			assertNull("the tip is closed", second());
			// 1050 is the request the deletion sends.
			assertTrue(phone.waitFor(() -> phone.server.received.contains(1050), 2000));
			assertEquals(2, ((List<?>) me(phone).state.get("letters")).size());
			// his new answer, behind the read one, is unread: neither the deletion nor reading the
			// first letter takes the new-letter icon away
			assertTrue(CaChe.isHaveMessage);
			phone.tap(400, 80);
			phone.tap(420, 170);
			phone.waitMs(300);
			assertTrue(CaChe.isHaveMessage);
			phone.tap(545, 315);
			// remove the friend
			phone.tap(610, 80);
			phone.tap(400, 80);
			phone.tap(420, 250);
			assertTrue(phone.waitFor(() -> ((List<?>) me(phone).state.get("friends")).isEmpty(), 3000));
			assertEquals(0, sns.getFriendsns().length);
		}
	}

	@Test
	public void job39_foundReviewKickDisbandAndJoinASociety() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			phone.waitMs(2000);
			found(phone, "凌云阁");
			Account stone = phone.server.accounts.get("res02");
			// back in the world, a walk: 石敢当 applies, and the side bar's society icon shows it (4149)
			GameScene world = (GameScene) phone.scenes().getGameScene();
			phone.tap(760, 460);
			assertTrue(phone.waitFor(() -> stair() == null, 3000));
			// -1 is the flag's value while no application has come in.
			assertEquals(-1, world.getIsHaveSocietyMessage());
			phone.tap(460, 400);
			// The walk brings 石敢当's application, setting the flag to 0.
			assertTrue(phone.waitFor(() -> world.getIsHaveSocietyMessage() == 0, 5000));
			phone.waitMs(1500);
			phone.tap(680, 430);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_SecretSociety, 5000));
			assertEquals("the society screen clears the icon", -1, world.getIsHaveSocietyMessage());
			// his application: the blinking icon, the list, agree
			phone.tap(130, 73);
			assertTrue(phone.waitFor(() -> second() instanceof Ui_ApplySocietyList, 5000));
			// Selects his application row, then agrees to it.
			phone.tap(300, 215);
			phone.tap(555, 218);
			// Compared with ==: once he joins, both accounts hold the same society object.
			assertTrue(phone.waitFor(() -> stone.state.get("society") == me(phone).state.get("society"), 3000));
			phone.tap(760, 460);
			phone.waitMs(1000);
			// kick him from his row's menu
			phone.tap(150, 196);
			phone.tap(260, 340);
			assertTrue(phone.waitFor(() -> stone.state.get("society") == null, 3000));
			phone.waitMs(1000);
			// the host leaves: disband
			phone.tap(660, 130);
			assertTrue(phone.waitFor(() -> second() instanceof Ui_SocietyTip1, 5000));
			phone.tap(300, 310);
			assertTrue(phone.waitFor(() -> me(phone).state.get("society") == null, 3000));
			phone.waitMs(1000);
			// apply to 青云门: its resident host takes him
			phone.tap(200, 160);
			phone.tap(660, 200);
			assertTrue(phone.waitFor(() -> me(phone).state.get("society") != null, 3000));
			// The server-side society's name is a private field, read by reflection.
			assertEquals("青云门", ReflectionHelpers.getField(me(phone).state.get("society"), "name"));
		}
	}

	@Test
	public void job40_incenseUpgradeShopAndRankings() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			phone.waitMs(2000);
			found(phone, "凌云阁");
			Account me = me(phone);
			Object society = me.state.get("society");
			phone.tap(660, 190);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_ShangXiang, 5000));
			// Each offering adds 35 contribution: 35 after one, 70 after two.
			phone.tap(400, 435);
			assertTrue(phone.waitFor(() -> Integer.valueOf(35).equals(me.state.get("society.contribution")), 3000));
			phone.tap(405, 325);
			phone.tap(400, 435);
			assertTrue(phone.waitFor(() -> Integer.valueOf(70).equals(me.state.get("society.contribution")), 3000));
			// Three deductions of 300 from 1000 leave 100 silver.
			assertEquals(1000 - 300 - 300 - 300, me.silver);
			phone.tap(405, 325);
			phone.tap(760, 460);
			phone.waitFor(() -> stair() instanceof Ui_SecretSociety, 5000);
			// the host upgrades with the society's store
			phone.tap(505, 85);
			phone.waitMs(1000);
			phone.tap(400, 325);
			// The society's level is read by reflection and must reach 2.
			assertTrue(phone.waitFor(() -> (Integer) ReflectionHelpers.getField(society, "level") == 2, 3000));
			phone.waitMs(1000);
			phone.tap(660, 245);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_SocietyShop, 5000));
			phone.tap(175, 165);
			phone.tap(567, 372);
			assertTrue(phone.waitFor(() -> "购买成功！".equals(phone.toast()), 3000));
			// The purchase costs 20 contribution: 70 - 20 = 50.
			assertEquals(50, me.state.get("society.contribution"));
			phone.tap(760, 460);
			phone.waitFor(() -> stair() instanceof Ui_SecretSociety, 5000);
			phone.tap(660, 357);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_BoradList, 5000));
		}
	}

	@Test
	public void job41_sparPlunderAndWatchTheWar() throws Exception {
		try (Phone phone = new Phone()) {
			// Joins the resident society the same way job39 ends, then closes the tip and reopens
			// the society screen.
			phone.createCharacter("凌风");
			phone.waitMs(2000);
			phone.tap(680, 430);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_SecretSociety, 5000));
			phone.tap(200, 160);
			phone.tap(660, 200);
			assertTrue(phone.waitFor(() -> me(phone).state.get("society") != null, 3000));
			phone.tap(400, 325);
			phone.tap(760, 460);
			phone.tap(680, 430);
			phone.waitMs(1500);
			phone.tap(660, 301);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_SocietyActive, 5000));
			// The challenge screen; its second row of opponents is 柳青, res03.
			phone.tap(218, 408);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_SocietyChallenge, 5000));
			// spar with 柳青, the second of the others
			phone.tap(150, 189);
			phone.tap(565, 390);
			// The spar is done once res03 has a society score on the server.
			assertTrue(phone.waitFor(() -> phone.server.accounts.get("res03").state.get("society.score") != null, 3000));
			phone.tap(400, 325);
			phone.tap(760, 460);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_SocietyActive, 5000));
			phone.tap(632, 408);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_SocietyPlunder, 5000));
			phone.tap(150, 160);
			phone.waitMs(500);
			phone.tap(560, 360);
			Object society = me(phone).state.get("society");
			// The plunder is recorded in the society's war list, read by reflection.
			assertTrue(phone.waitFor(() -> !((List<?>) ReflectionHelpers.getField(society, "war")).isEmpty(), 3000));
			phone.waitMs(1000);
			phone.tap(760, 460);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_SocietyActive, 5000));
			// the replay plays its three rounds, then the result
			phone.tap(632, 408);
			assertTrue(phone.waitFor(() -> ((GameScene) phone.scenes().getGameScene()).getGameSceneState() == GameScene.ACTION, 5000));
			// Three rounds take long to play out, hence the 40-second wait for the result tip.
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_Tip4, 40000));
			phone.waitMs(1000);
			phone.tap(405, 350);
			// Closing the result sends 1035.
			assertTrue(phone.waitFor(() -> phone.server.received.contains(1035), 15000));
			// two survivors change rows in opposite directions between bouts: both arrive
			GameScene scene = (GameScene) phone.scenes().getGameScene();
			// Waits for the scene to be back in START so the hand-built replay starts from there.
			assertTrue(phone.waitFor(() -> scene.getGameSceneState() == GameScene.START, 10000));
			// Message 4146: a header, then lines of bouts; 甲 and 乙 appear in two bouts with
			// different numbers before them, which gives them the changed rows.
			Packet replay = new Packet(4146).i(1).i(0).i(2);
			replay.i(2).i(1).u("").u("甲").i(1).i(3).u("").u("乙").i(0);
			replay.i(2).i(1).u("").u("丙").i(1).i(3).u("").u("丁").i(0);
			replay.i(2).i(1).i(1).i(3).i(1).i(0);
			replay.i(2).i(2).u("").u("甲").i(1).i(1).u("").u("乙").i(0);
			replay.i(2).i(1).u("").u("戊").i(1).i(2).u("").u("己").i(0);
			replay.i(2).i(1).i(1).i(2).i(1).i(0);
			// The packet ends with a count of 1 and the result text 胜 before it is sent.
			phone.server.sessions.get(0).send(replay.i(1).u("胜"));
			assertTrue(phone.waitFor(() -> scene.getGameSceneState() == GameScene.ACTION, 5000));
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_Tip4, 40000));
		}
	}
}
