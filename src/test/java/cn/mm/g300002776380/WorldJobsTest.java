/*
 * Runs the client end to end under Robolectric against the server that Phone reaches. Each test
 * taps screen coordinates and polls conditions with waitFor. It then checks the client's static
 * state (scene, UI index, switches) and the server's Account objects. Other is a second player on
 * a plain socket that speaks the same length-prefixed, DES-encrypted framing, so a test can make
 * someone appear, walk and leave. Each Phone is opened in try-with-resources, and any Other is
 * nested inside it, so the Other's socket always closes before the Phone does.
 */
package cn.mm.g300002776380;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravotix.GameScene;
import com.calrizo.SceneManage;
import com.cfg.CaChe;
import com.cfg.Constant;
import com.ixvizo.OtherPlayer;
import com.map.MapManage;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_Dialog;
import com.util.DES;
import com.util.Save;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.Account;
import standin.Packet;
import standin.World;

/** Jobs 6 to 12: in the world. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorldJobsTest {

	/**
	 * The other player's arrival is confirmed before the tap. The tap then targets column 11, row
	 * 6, where a rock blocks the straight line. The server passes the walk on to Other as 4008,
	 * and every cell of it must be free in MapData, which is indexed row first. The other then
	 * walks cells (6,5) and (7,5) and must show up at column 7. Leaving the inner try closes its
	 * socket, and the scene must drop that player.
	 */
	@Test
	public void job6_walkRoundTheRockWhileAnotherComesWalksAndGoes() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			try (Other other = new Other(phone, "路人甲")) {
				assertTrue("the other comes", phone.waitFor(() -> other(phone, other.id) != null, 5000));
				// to column 11, row 6: the rock stands in the straight way
				phone.tap(460, 400);
				assertTrue(phone.waitFor(() -> other.path != null, 5000));
				for (int[] cell : other.path) {
					assertEquals("a free cell", 0, MapManage.MapData[cell[1]][cell[0]]);
				}
				assertTrue(phone.waitFor(() -> scene(phone).getPlayer().getCeilx() == 11
						&& scene(phone).getPlayer().getCeily() == 6, 8000));
				// Walk request: the cell count, then each cell packed as column << 16 | row. (6 <<
				// 16 | 5) is column 6, row 5.
				other.send(new Packet(1004).i(2).i(6 << 16 | 5).i(7 << 16 | 5));
				assertTrue("the other walks", phone.waitFor(() -> other(phone, other.id).getCeilx() == 7, 5000));
			}
			// `other` is out of scope here, so its id is written out as a literal. That literal
			// must match the id newAccount returned at the Other's construction.
			assertTrue("the other leaves", phone.waitFor(() -> other(phone, "acc002") == null, 5000));
		}
	}

	/**
	 * The first tap opens the talk (UIID_TN), and each of the three taps advances one line, the
	 * last one closing it. The 1004 count is taken before the final tap, so only a new walk
	 * request proves that map taps work again.
	 */
	@Test
	public void job7_talkToTheMayorThenWalkOn() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			phone.tap(500, 300);
			assertTrue(phone.waitFor(() -> ui(phone) == TalreVo.UIID_TN, 8000));
			phone.tap(400, 400);
			phone.tap(400, 400);
			phone.tap(400, 400);
			assertFalse("the talk closes after its last line", TalreVo.TALREVO.isHaveUi());
			// Captured as a local so the lambda at the next wait compares against the count from
			// before the tap.
			int walks = count(phone, 1004);
			phone.tap(300, 400);
			assertTrue("taps reach the map again", phone.waitFor(() -> count(phone, 1004) > walks, 3000));
		}
	}

	/**
	 * The first tap walks toward column 17. Its wait is not asserted, so a slow walk still goes on
	 * to the second tap, which starts the fight (ACTION). The next two taps skip the fight and
	 * then open the reward, which must bring level 2. From the account's starting 100 yuanbao and
	 * 1000 silver, the skip costs 5 and the reward adds 20 silver.
	 */
	@Test
	public void job8_fightTheSlimeSkipItAndTakeTheReward() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			phone.tap(700, 330);
			phone.waitFor(() -> scene(phone).getPlayer().getCeilx() == 17, 5000);
			phone.tap(700, 330);
			assertTrue(phone.waitFor(() -> scene(phone).getGameSceneState() == GameScene.ACTION, 15000));
			phone.waitMs(1000);
			phone.tap(400, 430);
			phone.tap(297, 315);
			assertTrue(phone.waitFor(() -> ui(phone) == TalreVo.UIID_REWARD, 8000));
			phone.tap(410, 335);
			assertTrue(phone.waitFor(() -> scene(phone).getGameSceneState() == GameScene.START
					&& scene(phone).getPlayer().getLv() == 2, 20000));
			Account a = phone.server.accounts.get("acc001");
			assertEquals("5 gold for the skip", 95, a.gold);
			assertEquals(1020, a.silver);
			// The private array "monster" is read reflectively; length 0 means the slime was
			// removed from the scene, not only hidden.
			Object[] monsters = (Object[]) Phone.field(scene(phone), "monster");
			assertEquals("the slime is gone", 0, monsters.length);
		}
	}

	/**
	 * Tapping the closed scene must leave the zone UI as it is. The open one leads to BB01, which
	 * is not the town (isScene false), and the tap at (740,30) brings the player back to
	 * World.TOWN. Each wait requires the scene id, the flag and the manager's GAME state together.
	 */
	@Test
	public void job9_throughTheGuardToTheBambooWoodAndBack() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			phone.tap(150, 280);
			assertTrue(phone.waitFor(() -> ui(phone) == TalreVo.UIID_ZONE, 8000));
			phone.tap(365, 170);
			assertEquals("a closed scene ignores the tap", TalreVo.UIID_ZONE, ui(phone));
			phone.tap(200, 170);
			assertTrue(phone.waitFor(() -> "BB01".equals(CaChe.sceneId) && !CaChe.isScene
					&& phone.scenes().getState() == SceneManage.GAME, 15000));
			phone.tap(740, 30);
			assertTrue(phone.waitFor(() -> World.TOWN.equals(CaChe.sceneId) && CaChe.isScene
					&& phone.scenes().getState() == SceneManage.GAME, 15000));
		}
	}

	/**
	 * The other first walks to column 7, row 5, so it stands at a known spot before it is tapped.
	 * The tease must reach Other's socket as 4043 and also add a chat line. The typed line must
	 * then raise the count by exactly one and appear at index 0, so the list is kept newest first.
	 */
	@Test
	public void job10_chatAndTeaseAnother() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			try (Other other = new Other(phone, "路人甲")) {
				other.send(new Packet(1004).i(2).i(6 << 16 | 5).i(7 << 16 | 5));
				assertTrue(phone.waitFor(() -> other(phone, other.id) != null && other(phone, other.id).getCeilx() == 7, 8000));
				phone.waitMs(500);
				phone.tap(300, 360);
				phone.tap(370, 65);
				assertTrue("the other is teased", phone.waitFor(() -> other.saw(4043), 5000));
				assertTrue(phone.waitFor(() -> !chat(phone).isEmpty(), 5000));
				// Taken only after the tease line has arrived, so the +1 checked below counts the
				// typed line alone.
				int lines = chat(phone).size();
				phone.tap(30, 340);
				phone.tap(400, 410);
				phone.waitMs(300);
				phone.type("大家好");
				phone.ok();
				assertTrue(phone.waitFor(() -> chat(phone).size() == lines + 1, 5000));
				assertEquals("the line shows what was typed", "大家好", chat(phone).get(0).getContent());
			}
		}
	}

	/**
	 * The three switch taps must turn all three Constant flags on, and the saved row "1" must hold
	 * "true" at indices 3 and 5. Submitting an empty bind form shows a toast. The filled form then
	 * sets cfgbean.bangding and stores the bound name at index 1 of the saved row. The server must
	 * hold both names as the very same Account object (== rather than equals). The password change
	 * is confirmed only by the server's gold dropping from 100 to 98.
	 */
	@Test
	public void job11_settingsAreKeptAndTheAccountIsBound() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			phone.tap(760, 305);
			phone.tap(350, 95);
			phone.tap(350, 145);
			phone.tap(350, 195);
			assertTrue(Constant.PlayerSwitch && Constant.ChatSwitch && Constant.MusicSwitch);
			String[] saved = Save.open("1")[0];
			assertEquals("true", saved[3]);
			assertEquals("true", saved[5]);
			// the bind tab: an empty form gets the game's own toast
			phone.tap(560, 220);
			phone.tap(360, 365);
			assertEquals("请输入绑定账号！", phone.toast());
			// Each pair holds a field's y coordinate, as text parsed at the tap, and what is typed
			// into it. The order is bound account, password, then phone number.
			for (String[] field : new String[][] { { "110", "xiake2024" }, { "180", "abc123" }, { "250", "13800138000" } }) {
				phone.tap(360, Integer.parseInt(field[0]));
				phone.waitMs(200);
				phone.type(field[1]);
				phone.ok();
			}
			phone.tap(360, 365);
			assertTrue(phone.waitFor(() -> CaChe.cfgbean.bangding, 5000));
			assertEquals("xiake2024", Save.open("1")[0][1]);
			assertTrue(phone.server.accounts.get("xiake2024") == phone.server.accounts.get("acc001"));
			phone.tap(400, 325);
			// the safety tab: the old password, then the new
			phone.tap(760, 305);
			phone.tap(560, 285);
			phone.tap(360, 180);
			phone.waitMs(200);
			phone.type("abc123");
			phone.ok();
			phone.tap(360, 250);
			phone.waitMs(200);
			phone.type("xyz789");
			phone.ok();
			phone.tap(360, 365);
			assertTrue(phone.waitFor(() -> phone.server.accounts.get("acc001").gold == 98, 5000));
		}
	}

	/**
	 * Back brings up the to-menu confirmation, and confirming it must send 1007 to the server.
	 * Logging in again shows the server's notice, which is then closed. After that, phone.drop()
	 * cuts the connection while in game. Back in the menu, back opens the exit dialog, and
	 * confirming it finishes the activity.
	 */
	@Test
	public void job12_toTheMenuDroppedAndOutOfTheGame() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			phone.back();
			assertEquals(TalreVo.UIID_TOMENU, ui(phone));
			phone.tap(405, 325);
			assertTrue(phone.waitFor(() -> phone.scenes().getState() == SceneManage.MENU, 10000));
			assertTrue(phone.server.received.contains(1007));
			// in again, then the server drops the line: back to the menu
			phone.tap(400, 330);
			assertTrue(phone.waitFor(() -> phone.top() instanceof com.talrevo.ui.Ui_Login, 8000));
			phone.tap(phone.top().findViewById(R.id.login_ok));
			// the server's notice on log-in, closed
			assertTrue(phone.waitFor(() -> TalreVo.TALREVO.getStairUi() instanceof com.talrevo.ui.Ui_Notice, 10000));
			phone.tap(760, 460);
			assertTrue(phone.waitFor(() -> phone.scenes().getState() == SceneManage.GAME, 10000));
			phone.drop();
			// a failed send shows the menu at once, but the reader closes the line and the loader frees
			// the world, clearing the screens, after it: wait for all three
			assertTrue(phone.waitFor(() -> phone.scenes().getState() == SceneManage.MENU && !Constant.NetTrue
					&& !phone.scenes().isGameImgIsCreate(), 10000));
			// Back in the menu, confirmed: the game ends
			phone.back();
			assertEquals(TalreVo.UIID_EXIT, ui(phone));
			phone.tap(405, 325);
			assertTrue(phone.waitFor(() -> phone.game.isFinishing(), 5000));
		}
	}

	/**
	 * standin.version is a JVM-wide property. It is set before the Phone is built and cleared in
	 * finally, so later tests never inherit "1.1". The waits for the server list and CREATE are
	 * not asserted. The update dialog and the single entry in phone.outside are what is checked.
	 */
	@Test
	public void job12_anOlderClientIsOfferedTheUpdate() throws Exception {
		System.setProperty("standin.version", "1.1");
		try (Phone phone = new Phone()) {
			phone.toMenu();
			phone.tap(400, 330);
			phone.waitFor(() -> phone.top() instanceof com.talrevo.ui.Ui_ServerList, 5000);
			phone.tap(380, 14);
			phone.waitFor(() -> phone.scenes().getState() == SceneManage.CREATE, 5000);
			phone.tap(410, 370);
			assertTrue(phone.waitFor(() -> ui(phone) == TalreVo.UIID_VERSIONUPDATA, 5000));
			phone.tap(405, 325);
			assertTrue(phone.waitFor(() -> phone.game.isFinishing(), 8000));
			assertEquals("the update page", 1, phone.outside.size());
		} finally {
			System.clearProperty("standin.version");
		}
	}

	/**
	 * The cast assumes the scene manager currently holds a GameScene, which is true only once a
	 * character is in the world.
	 */
	private static GameScene scene(Phone phone) {
		return (GameScene) phone.scenes().getGameScene();
	}

	/**
	 * Reads the top-level UI index from the global TalreVo singleton.
	 */
	private static int ui(Phone phone) {
		return TalreVo.TALREVO.getUi1Index();
	}

	/**
	 * Counts every occurrence of the command in the server's log of received commands, duplicates
	 * included, so each new request raises the total by one.
	 */
	private static int count(Phone phone, int cmd) {
		int n = 0;
		for (int c : phone.server.received) {
			n += c == cmd ? 1 : 0;
		}
		return n;
	}

	/**
	 * otherPlayers is read reflectively from the scene. A null list is treated as empty, so before
	 * any other player exists this returns null and waitFor keeps polling instead of failing.
	 */
	@SuppressWarnings("unchecked")
	private static OtherPlayer other(Phone phone, String id) {
		List<OtherPlayer> others = (List<OtherPlayer>) Phone.field(scene(phone), "otherPlayers");
		for (OtherPlayer o : others == null ? new java.util.ArrayList<OtherPlayer>() : others) {
			if (o.getID().equals(id)) {
				return o;
			}
		}
		return null;
	}

	/**
	 * The scene's JLchatList, read reflectively; job10 relies on the newest line being at index 0.
	 */
	@SuppressWarnings("unchecked")
	private static List<Bean_Dialog> chat(Phone phone) {
		return (List<Bean_Dialog>) Phone.field(scene(phone), "JLchatList");
	}

	/** A second player: a plain socket in the game's framing, entering the town with its own account. */
	private static class Other implements AutoCloseable {
		/**
		 * The account id the server gave this player, also the id the scene lists it under.
		 */
		final String id;
		private final Socket socket;
		private final DataOutputStream out;
		/**
		 * Command numbers of every packet received, in order. The list is copy-on-write because
		 * the reader thread adds to it while the test thread calls saw().
		 */
		private final List<Integer> got = new CopyOnWriteArrayList<Integer>();
		/** The cells of the last walk of another that came here (4008). */
		volatile int[][] path;

		/**
		 * The account must exist on the server before the socket logs in with 1003 (id, then
		 * "r1"). The reader is a daemon thread, so one blocked in readInt never keeps the JVM
		 * alive.
		 */
		Other(Phone phone, String name) throws IOException {
			id = phone.server.newAccount(name, 2).id;
			socket = new Socket(InetAddress.getLoopbackAddress(), phone.server.port());
			out = new DataOutputStream(socket.getOutputStream());
			Thread t = new Thread(this::read);
			t.setDaemon(true);
			t.start();
			send(new Packet(1003).u(id).u("r1"));
		}

		/**
		 * Same framing as the client's NetSend: a 4-byte length, then the packet encrypted with
		 * the client's send key. Checked failures of DES other than IOException are wrapped so
		 * callers handle a single exception type.
		 */
		void send(Packet p) throws IOException {
			try {
				byte[] body = new DES().encrypt("CHANGE_ME".getBytes(), p.toBytes());
				out.writeInt(body.length);
				out.write(body);
			} catch (IOException e) {
				throw e;
			} catch (Exception e) {
				throw new IOException(e);
			}
		}

		boolean saw(int cmd) {
			return got.contains(cmd);
		}

		/**
		 * Reads frames until the stream fails, decrypting each with the receive key. Every command
		 * number is recorded. For 4008 the first string is skipped, and unless the second is
		 * "R0001" a short count of packed cells follows. For example, 0x000B0006 gives column 11,
		 * row 6. Any exception, including the one close() causes, ends the thread quietly.
		 */
		private void read() {
			try {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				while (true) {
					byte[] body = new byte[in.readInt()];
					in.readFully(body);
					DataInputStream p = new DataInputStream(new ByteArrayInputStream(
							new DES().decrypt1("DES_KEY_PLACEHOLDER".getBytes(), body)));
					int cmd = p.readInt();
					got.add(cmd);
					if (cmd == 4008) {
						p.readUTF();
						if (!p.readUTF().equals("R0001")) {
							int[][] cells = new int[p.readShort()][];
							for (int i = 0; i < cells.length; i++) {
								int c = p.readInt();
								cells[i] = new int[] { c >> 16, c & 0xffff };
							}
							path = cells;
						}
					}
				}
			} catch (Exception e) {
				// closed
			}
		}

		/**
		 * Closing the socket also ends the reader thread, and job6 relies on it to make the server
		 * drop this player from the scene.
		 */
		@Override
		public void close() throws IOException {
			socket.close();
		}
	}
}
