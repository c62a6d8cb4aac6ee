/*
 * Drives the mission, travel, zone and dig screens end to end on a Phone, with the test itself
 * playing the server's side by pushing NPC talks and packets through Session and Missions. Results
 * are read both from the account the server holds and from CaChe and the stair or second UI layer
 * the client shows. Each test opens a fresh Phone in try-with-resources, creates a character, then
 * taps screen pixels and waits on conditions, so every step relies on the one before having
 * settled. Request counts come from phone.server.received, which holds every command number the
 * client sent, in order.
 */
package cn.mm.g300002776380;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravotix.GameScene;
import com.calrizo.SceneManage;
import com.cfg.CaChe;
import com.talrevo.TalreVo;
import com.talrevo.ui.Ui_Explore1;
import com.talrevo.ui.Ui_Explore2;
import com.talrevo.ui.Ui_MissionList;
import com.talrevo.ui.Ui_MissionTip;
import com.talrevo.ui.Ui_RealMission;
import com.talrevo.ui.Ui_Tip;
import com.talrevo.ui.Ui_Worldmap;
import com.talrevo.ui.Ui_ZoneAward;
import com.talrevo.ui.Ui_ZoneElite;
import com.talrevo.ui.Ui_ZoneElite1;
import com.talrevo.ui.Ui_ZoneResult;
import com.talrevo.ui.Ui_ZoneSelect;
import com.talrevo.ui.Ui_ZoneSweep;
import com.talrevo.ui.Ui_ZoneSweepAward;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import standin.Account;
import standin.Items;
import standin.Missions;
import standin.Packet;
import standin.Session;

/**
 * Jobs 42 to 49: missions, travel, zones and the treasure dig. World answers talking to an NPC
 * (1005) and scene changes (1006) through Missions' hooks; here the test sends what they send.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MissionJobsTest {

	/**
	 * The top-level game dialog now shown, or null when none is open; tests check it by type or by
	 * identity.
	 */
	private static Object stair() {
		return TalreVo.TALREVO.getStairUi();
	}

	/**
	 * The layer drawn above the stair UI, such as a confirm tip; tests expect null once it closes.
	 */
	private static Object second() {
		return TalreVo.TALREVO.getSecondUi();
	}

	/**
	 * Counts every send of cmd since the Phone started, because received keeps all commands; zero
	 * when it was never sent.
	 */
	private static int count(Phone phone, int cmd) {
		return Collections.frequency(phone.server.received, cmd);
	}

	private static GameScene scene(Phone phone) {
		return (GameScene) phone.scenes().getGameScene();
	}

	/** Taps the town's NPC; the server answers as the zone keeper. */
	private static void toZoneKeeper(Phone phone) {
		// Registered before the tap, so the 1005 request that the tap sends is answered with the
		// zone keeper's talk.
		phone.server.on(1005, (s, in) -> Missions.talk(s, Missions.ZONE_NPC));
		phone.tap(495, 330);
	}

	/** Walks east into the scene's monster (two walks if it stands off the screen), skips the fight's playback (5 gold) and takes the award. */
	private static void fight(Phone phone) {
		// The first walk may stop at the screen's edge; if no fight starts within 3 s (9 s with
		// waitFor's slack), a second walk reaches the monster.
		phone.tap(700, 470);
		if (!phone.waitFor(() -> scene(phone).getGameSceneState() == GameScene.ACTION, 3000)) {
			phone.tap(700, 470);
		}
		assertTrue("the fight begins", phone.waitFor(() -> scene(phone).getGameSceneState() == GameScene.ACTION, 10000));
		// Gives the fight's playback a second to run before the skip is tapped; the next tap
		// confirms paying 5 gold for it.
		phone.waitMs(1000);
		phone.tap(400, 430);
		phone.tap(297, 315);
		assertTrue(phone.waitFor(() -> stair() instanceof Ui_ZoneAward, 8000));
		// Takes the award, leaving the scene to the caller.
		phone.tap(405, 335);
	}

	@Test
	public void job42_acceptHandInAndFinishAtOnce() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			Session s = phone.server.sessions.get(0);
			// The server's talk makes the client show the mission tip; its accept button sends the
			// accept, and mymissonmain filling shows the answer arrived.
			Missions.talk(s, Missions.NPC);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_MissionTip, 8000));
			phone.tap(457, 395);
			assertTrue(phone.waitFor(() -> CaChe.mymissonmain != null, 8000));
			assertEquals("接任务成功！", phone.toast());
			// a talk mission is done at once: the NPC now takes it in
			Missions.talk(s, Missions.NPC);
			phone.waitFor(() -> stair() instanceof Ui_MissionTip, 8000);
			phone.tap(457, 395);
			assertTrue(phone.waitFor(() -> "任务完成！".equals(phone.toast()), 8000));
			// Handing in clears the main mission from the cache and gives the server account 60
			// experience.
			assertNull(CaChe.mymissonmain);
			assertEquals(60, s.account.exp);
			// the next one runs; 神助 finishes it for 10 gold
			Missions.talk(s, Missions.NPC);
			phone.waitFor(() -> stair() instanceof Ui_MissionTip, 8000);
			phone.tap(457, 395);
			phone.waitFor(() -> CaChe.mymissonmain != null, 8000);
			Missions.talk(s, Missions.NPC);
			phone.waitFor(() -> stair() instanceof Ui_MissionTip, 8000);
			// The tip's other button is the paid finish, which asks for confirmation on the second
			// layer first.
			phone.tap(240, 395);
			assertTrue(phone.waitFor(() -> second() instanceof Ui_Tip, 5000));
			phone.tap(405, 325);
			assertTrue(phone.waitFor(() -> "神助完成任务！".equals(phone.toast()), 8000));
			// A new character has 100 gold, as the pay tests assert, so the 10-gold finish leaves
			// 90; the finish request 1059 goes out exactly once and every dialog closes.
			assertEquals(90, s.account.gold);
			assertEquals(1, count(phone, 1059));
			assertNull(stair());
		}
	}

	@Test
	public void job43_missionListTravelAndGiveUp() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			Session s = phone.server.sessions.get(0);
			// Missions.init pushes the mission state; the 1005 handler answers the arrival talk
			// with an 8002 packet that has no fields.
			Missions.init(s);
			phone.server.on(1005, (t, in) -> t.send(new Packet(8002)));
			phone.waitFor(() -> CaChe.mymissonbranch != null, 8000);
			// Opens the mission list; 547,150 selects the branch tab and 515,425 asks to travel to
			// its mission.
			phone.tap(400, 430);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_MissionList, 5000));
			phone.tap(547, 150);
			phone.tap(515, 425);
			// the branch mission is in another scene: the server has the player walk to the exit NPC
			assertTrue(phone.waitFor(() -> count(phone, 1065) == 1, 8000));
			assertTrue("4076 unlocks the input", phone.waitFor(() -> !CaChe.keyLock && stair() == null, 8000));
			assertTrue("the player arrives and asks the NPC", phone.waitFor(() -> count(phone, 1005) == 1, 8000));
			phone.waitFor(() -> stair() == null, 5000);
			phone.tap(400, 430);
			phone.waitFor(() -> stair() instanceof Ui_MissionList, 5000);
			// 放弃 is the branch tab's: a tap on its place on the main tab gives nothing up
			phone.tap(403, 425);
			phone.tap(547, 150);
			phone.waitMs(500);
			// Half a second gives a stray 1045 time to arrive before the count is checked.
			assertEquals(0, count(phone, 1045));
			// On the branch tab the same spot gives the mission up; the half second after the
			// cache clears would catch a second send.
			phone.tap(403, 425);
			assertTrue(phone.waitFor(() -> CaChe.mymissonbranch == null, 8000));
			phone.waitMs(500);
			assertEquals("giving up is sent once", 1, count(phone, 1045));
			assertEquals("已放弃任务", phone.toast());
		}
	}

	@Test
	public void job44_eventCodeAndPhoto() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			Session s = phone.server.sessions.get(0);
			Missions.talk(s, Missions.EVENT_NPC);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_RealMission, 8000));
			// Opens the code entry and taps into its field; after the code is typed, the same
			// button submits it, taking gold from 100 to 110.
			phone.tap(560, 310);
			phone.tap(300, 315);
			phone.waitMs(300);
			phone.type(Missions.CODE);
			phone.ok();
			phone.waitMs(200);
			phone.tap(560, 310);
			assertTrue(phone.waitFor(() -> s.account.gold == 110, 8000));
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_Tip, 5000));
			// the photo task: the phone's camera answers
			phone.tap(400, 325);
			Missions.talk(s, Missions.EVENT_NPC);
			phone.waitFor(() -> stair() instanceof Ui_RealMission, 8000);
			phone.tap(560, 310);
			phone.tap(560, 310);
			assertTrue(phone.waitFor(() -> ((Ui_RealMission) stair()).getRealmission_state() == 2, 8000));
			// Submitting the photo adds 5 gold, 110 to 115.
			phone.tap(650, 410);
			assertTrue(phone.waitFor(() -> s.account.gold == 115, 8000));
			// then his activity missions (4073): five 金疮药 wanted, three held, the hand-in refused
			phone.tap(400, 325);
			// The old screen is kept so the wait below only passes once a new Ui_RealMission has
			// replaced it.
			Object photo = stair();
			Missions.talk(s, Missions.EVENT_NPC);
			assertTrue(phone.waitFor(() -> stair() != photo && stair() instanceof Ui_RealMission, 8000));
			phone.tap(560, 310);
			phone.tap(560, 310);
			assertEquals("哎呀，您的道具好像不够呀！", phone.toast());
			// two more bought at the grocer (job 18): handed in (1062)
			Items.add(s.account, "1008", 2);
			Object refused = stair();
			Missions.talk(s, Missions.EVENT_NPC);
			phone.waitFor(() -> stair() != refused && stair() instanceof Ui_RealMission, 8000);
			phone.tap(560, 310);
			// only the button hands in
			phone.tap(300, 200);
			phone.waitMs(300);
			assertEquals(0, count(phone, 1062));
			phone.tap(560, 310);
			// The hand-in pays silver up to 1300 and leaves no 1008 in the bag; keyLock clearing
			// shows taps are taken again.
			assertTrue(phone.waitFor(() -> s.account.silver == 1300 && stair() instanceof Ui_Tip && !CaChe.keyLock, 8000));
			assertEquals(0, Items.bag(s.account).stream().filter(i -> i.id.equals("1008")).count());
			// the second has nothing to hand in (type 2)
			phone.tap(400, 325);
			Missions.talk(s, Missions.EVENT_NPC);
			phone.waitFor(() -> stair() instanceof Ui_RealMission, 8000);
			phone.tap(560, 310);
			phone.tap(560, 310);
			// The second activity mission pays 100 silver, 1300 to 1400, and is the second 1062
			// sent.
			assertTrue(phone.waitFor(() -> s.account.silver == 1400, 8000));
			assertEquals(2, count(phone, 1062));
		}
	}

	@Test
	public void job45_worldMapTravel() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			// Opens the world map; the first place tapped is refused by level with a toast, the
			// second travels.
			phone.tap(765, 37);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_Worldmap, 8000));
			phone.tap(600, 280);
			assertEquals("亲~本场景要到10级才能进入哦~", phone.toast());
			phone.tap(420, 140);
			// Travel is done once the client cache and the server account both show AB01 and the
			// scene manager is back in GAME.
			assertTrue(phone.waitFor(() -> "AB01".equals(CaChe.sceneId)
					&& phone.scenes().getState() == SceneManage.GAME, 8000));
			assertEquals("AB01", phone.server.sessions.get(0).account.scene);
		}
	}

	@Test
	public void job46_zoneFightToResult() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			Session s = phone.server.sessions.get(0);
			toZoneKeeper(phone);
			assertTrue(phone.waitFor(() -> second() instanceof Ui_ZoneSelect, 8000));
			// Enters the zone from the select screen and waits for its first map to load.
			phone.tap(285, 355);
			assertTrue(phone.waitFor(() -> Missions.ZONE.equals(CaChe.sceneId)
					&& phone.scenes().getState() == SceneManage.GAME, 8000));
			// the first map's fight, won: the next battle's sign falls (4114); continue enters the next map
			fight(phone);
			// isdowned is private, so it is read by reflection; with isnextbattle it shows the
			// sign has fallen.
			assertTrue(phone.waitFor(() -> scene(phone).isnextbattle
					&& (Boolean) ReflectionHelpers.getField(scene(phone), "isdowned"), 8000));
			assertFalse("not the zone's last fight", CaChe.awardboxSwitch);
			// Continue moves to the next map, BA02.
			phone.tap(390, 375);
			assertTrue(phone.waitFor(() -> "BA02".equals(CaChe.sceneId) && phone.scenes().getState() == SceneManage.GAME, 8000));
			// its fight is the zone's last
			fight(phone);
			// The last fight turns the award box on; tapping the scene once it is back in START
			// opens the zone result, and the server records the zone as cleared with 1.
			assertTrue(phone.waitFor(() -> CaChe.awardboxSwitch, 5000));
			phone.waitFor(() -> scene(phone).getGameSceneState() == GameScene.START, 5000);
			phone.tap(400, 200);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_ZoneResult, 5000));
			assertEquals(1, s.account.state.get("zone." + Missions.ZONE));
		}
	}

	@Test
	public void job47_sweepAClearedZone() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			Session s = phone.server.sessions.get(0);
			// Marks the zone cleared on the server, the state job 46 leaves, before the sweep is
			// asked for.
			s.account.state.put("zone." + Missions.ZONE, 1);
			toZoneKeeper(phone);
			phone.waitFor(() -> second() instanceof Ui_ZoneSelect, 8000);
			phone.tap(520, 355);
			assertTrue(phone.waitFor(() -> second() instanceof Ui_ZoneSweep, 8000));
			// Confirms the screen's first choice; gold goes from 100 to 95.
			phone.tap(400, 350);
			assertTrue(phone.waitFor(() -> second() instanceof Ui_ZoneSweepAward, 8000));
			assertEquals("five sweeps, the screen's first choice", 95, s.account.gold);
			// Closing the sweep award must clear both the sweep screens and whatever the NPC
			// opened.
			phone.tap(490, 355);
			assertTrue("nothing, not even the NPC's wait box, is left", phone.waitFor(() -> stair() == null, 5000));
		}
	}

	@Test
	public void job48_eliteZones() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			Session s = phone.server.sessions.get(0);
			// The 1006 request carries a stage name and two ints; the first int is skipped and the
			// second goes with the stage to Missions.scene.
			phone.server.on(1006, (t, in) -> {
				String stage = in.readUTF();
				in.readInt();
				Missions.scene(t, stage, in.readInt());
			});
			// Opens the elite zones from the top bar.
			phone.tap(497, 37);
			phone.tap(390, 100);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_ZoneElite, 8000));
			// A locked zone answers with a tip; once it is closed, the zone at 200,200 lists its
			// stages and 185,235 enters E11.
			phone.tap(560, 200);
			assertTrue("a locked zone says so", phone.waitFor(() -> second() instanceof Ui_Tip, 5000));
			phone.tap(400, 325);
			phone.tap(200, 200);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_ZoneElite1, 8000));
			phone.tap(185, 235);
			assertTrue(phone.waitFor(() -> "E11".equals(CaChe.sceneId)
					&& phone.scenes().getState() == SceneManage.GAME, 8000));
			// its guard beaten: the zone's stages again, opened on this one (4095)
			fight(phone);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_ZoneElite1, 8000));
			// xunluld is private; reading it checks that the stage list reopened on E11.
			assertEquals("E11", ReflectionHelpers.getField(stair(), "xunluld"));
			// done today: refreshing it costs 20 gold
			phone.tap(190, 340);
			assertTrue(phone.waitFor(() -> second() instanceof Ui_Tip, 5000));
			phone.tap(405, 325);
			// 100 gold less 5 for skipping the fight and 20 for the refresh leaves 75.
			assertTrue(phone.waitFor(() -> s.account.gold == 75, 8000));
			assertTrue("the refresh tip closes", phone.waitFor(() -> second() == null && !CaChe.keyLock, 8000));
		}
	}

	@Test
	public void job49_treasureDig() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			Account a = phone.server.sessions.get(0).account;
			// Opens the dig screens; the tap on Ui_Explore1 moves to Ui_Explore2 with
			// exploreSwitch at 1.
			phone.tap(560, 30);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_Explore1, 8000));
			phone.tap(585, 98);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_Explore2 && CaChe.exploreSwitch == 1, 8000));
			// Choosing a spot and starting the dig closes the screen with exploreSwitch at 2 and
			// energy down to 40.
			phone.tap(190, 210);
			phone.tap(80, 425);
			assertTrue(phone.waitFor(() -> CaChe.exploreSwitch == 2 && stair() == null, 8000));
			assertEquals(40, a.energy);
			phone.tap(560, 30);
			assertTrue(phone.waitFor(() -> stair() instanceof Ui_Explore2, 8000));
			// Reopened, the screen counts down until exploreSwitch reaches 3, and 1.2 s more pass
			// before the collect tap.
			assertTrue("the countdown ends", phone.waitFor(() -> CaChe.exploreSwitch == 3, 15000));
			phone.waitMs(1200);
			phone.tap(80, 425);
			// Collecting pays silver up to 1100; 1070 must appear exactly three times in all, two
			// of them sent before the find.
			assertTrue(phone.waitFor(() -> a.silver == 1100, 8000));
			phone.waitMs(500);
			assertEquals("the find is asked for once", 1, Collections.frequency(phone.server.received, 1070) - 2);
			assertFalse(CaChe.keyLock);
		}
	}

	/** 4061 has the repeat count after a branch mission only; 4062 updates by id; 4063 drops only the branch. */
	@Test
	@SuppressWarnings("unchecked")
	public void missionReadersKeepEachMissionApart() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			Session s = phone.server.sessions.get(0);
			// init runs twice: the first creates the state map, and Z002's progress of 1, set
			// between the calls, is what the second sends.
			Missions.init(s);
			((java.util.Map<String, Integer>) s.account.state.get("missions")).put("Z002", 1);
			Missions.init(s);
			assertTrue(phone.waitFor(() -> CaChe.mymissonmain != null, 8000));
			assertEquals("史莱姆", CaChe.mymissonmain.getNeedname());
			assertEquals(1, CaChe.mymissonmain.getCompletenum());
			assertEquals(1, CaChe.mymissonbranch.getFrequency());
			// One 4062 carries two missions by id: Z002 reaches 3 and is done, while X9 matches
			// neither cached mission, so the branch count stays 0.
			s.send(new Packet(4062).i(2).u("Z002").i(3).z(true).u("X9").i(1).z(false));
			assertTrue(phone.waitFor(() -> CaChe.mymissonmain.getIsok(), 8000));
			assertEquals(3, CaChe.mymissonmain.getCompletenum());
			assertEquals(0, CaChe.mymissonbranch.getCompletenum());
			// A drop naming Z002 must leave the main mission alone; only the one naming B001
			// clears the branch, and main stays Z002.
			s.send(new Packet(4063).u("Z002").u("?"));
			s.send(new Packet(4063).u("B001").u("已放弃任务"));
			assertTrue(phone.waitFor(() -> CaChe.mymissonbranch == null, 8000));
			assertEquals("Z002", CaChe.mymissonmain.getId());
		}
	}
}
