/*
 * Covers the route from launch to the world: logo and movie, menu, server list, account and
 * character creation, login with a saved account, and the first map. Each test builds a fresh
 * Phone, taps screen coordinates, then waits on the top screen, on the SceneManage state or on the
 * test server's records. Shared state such as CaChe and Save is read directly to check what the
 * phone kept.
 */
package cn.mm.g300002776380;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import com.calrizo.SceneManage;
import com.cfg.CaChe;
import com.map.MapManage;
import com.talrevo.ui.Ui_Login;
import com.talrevo.ui.Ui_Movie;
import com.talrevo.ui.Ui_ServerList;
import com.util.Save;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.Account;

/** Jobs 1 to 5: from launch into the world. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobsTest {

	@Test
	public void job1_launchShowsLogoMovieThenMenu() throws Exception {
		try (Phone phone = new Phone()) {
			// 8000 ms covers the logo before the movie screen appears.
			assertTrue("the movie plays after the logo", phone.waitFor(() -> phone.top() instanceof Ui_Movie, 8000));
			phone.toMenu();
			// An identity check: after toMenu the game object itself is on top again.
			assertTrue("the movie is gone", phone.top() == phone.game);
		}
	}

	@Test
	public void job2_menuLoginFetchesTheServerList() throws Exception {
		try (Phone phone = new Phone()) {
			phone.toMenu();
			phone.tap(400, 330);
			assertTrue(phone.waitFor(() -> phone.top() instanceof Ui_ServerList, 5000));
			// a row, then login: connects and, with no account saved, opens an empty login page
			phone.tap(100, 14);
			phone.tap(400, 460);
			assertTrue(phone.waitFor(() -> phone.top() instanceof Ui_Login, 5000));
			// Both sides are compared as strings, so the check holds whatever numeric type each
			// uses; it shows the game connects to the test server's port.
			assertEquals(String.valueOf(phone.server.port()), String.valueOf(com.cfg.Constant.PORT));
			assertEquals("1", CaChe.serverid);
		}
	}

	@Test
	public void job3_createAccountAndCharacter() throws Exception {
		try (Phone phone = new Phone()) {
			phone.toMenu();
			phone.tap(400, 330);
			phone.waitFor(() -> phone.top() instanceof Ui_ServerList, 5000);
			phone.tap(380, 14);
			// This point on the server list leads straight to character creation instead of a
			// login page.
			assertTrue(phone.waitFor(() -> phone.scenes().getState() == SceneManage.CREATE, 5000));
			// a name of one character is refused by the game's own check
			phone.tap(400, 230);
			phone.waitMs(300);
			phone.type("凌");
			phone.ok();
			phone.tap(410, 370);
			// The one-character name is refused on the phone, and the toast text must match
			// exactly.
			assertTrue(phone.waitFor(() -> "姓名长度错误！请重新输入！".equals(phone.toast()), 3000));
			// with the typed name cleared, the server's suggestion is taken
			phone.tap(400, 230);
			phone.waitMs(300);
			// An empty string clears the field, so the name the server suggested stays in use.
			phone.type("");
			phone.ok();
			phone.tap(410, 370);
			assertTrue(phone.waitFor(() -> phone.scenes().getState() == SceneManage.GAME, 10000));
			Account a = phone.server.accounts.get("acc001");
			// The server's account name equals CaChe.netname, so both sides agree on the suggested
			// name.
			assertEquals(CaChe.netname, a.name);
			// Save.open("1") reads what is saved for server 1, and cell [0][1] holds the account
			// id.
			assertEquals("the account is kept on the phone", "acc001", Save.open("1")[0][1]);
		}
	}

	@Test
	public void job4_logInWithTheSavedAccount() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			// out to the menu and back in: the saved server and account are offered
			phone.back();
			// Confirms leaving the world before returning to the menu.
			phone.tap(405, 325);
			phone.toMenu();
			phone.tap(400, 330);
			assertTrue(phone.waitFor(() -> phone.top() instanceof Ui_Login, 8000));
			Ui_Login login = (Ui_Login) phone.top();
			EditText pass = login.findViewById(R.id.login_ET_password);
			// The saved password is already filled in on the login page.
			assertEquals("pw0001", pass.getText().toString());
			pass.setText("pw1");
			phone.tap((Button) login.findViewById(R.id.login_ok));
			// The toast is read at once without a wait, and the page must stay the same object
			// after the refusal.
			assertEquals("输入错误", phone.toast());
			assertTrue("a refused entry keeps the page", phone.top() == login);
			pass.setText("pw0001");
			phone.tap((Button) login.findViewById(R.id.login_ok));
			assertTrue(phone.waitFor(() -> phone.scenes().getState() == SceneManage.GAME, 10000));
			assertEquals("acc001", CaChe.userId);
		}
	}

	@Test
	public void job5_enterTheWorldWithMapNpcAndMonster() throws Exception {
		try (Phone phone = new Phone()) {
			phone.createCharacter("凌风");
			assertEquals("凌风", CaChe.name);
			assertNotNull(MapManage.MapData);
			// Map rows are 40 cells wide, and cell [3][8] holds 1.
			assertEquals(40, MapManage.MapData[0].length);
			assertEquals(1, MapManage.MapData[3][8]);
			// A short wait suffices, since createCharacter has already brought the phone into the
			// world.
			assertTrue("the world is drawn", phone.waitFor(() -> phone.scenes().getState() == SceneManage.GAME, 1000));
		}
	}
}
