/*
 * Runs the game in Robolectric the way a player would. The constructor resets the game's static
 * CaChe and Constant fields to their load-time values, starts a GameServer and its ServerList,
 * points Constant.HTTPIP at the list and launches MainActivity on a fake drawing surface. Every
 * wait goes through waitMs, which advances the main looper and calls follow, so Activities the
 * game starts are built, finished ones torn down and camera requests answered while a test waits.
 * tap, type and ok act on the top screen or open dialog, then wait for the game to settle; close
 * shuts things down in an order that keeps this game's late sends from reaching the next Phone.
 */
package cn.mm.g300002776380;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.VideoView;

import com.calrizo.SceneManage;
import com.cfg.CaChe;
import com.cfg.Constant;
import com.net.NetSend;
import com.talrevo.ui.Ui_ServerList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import standin.GameServer;
import standin.ServerList;

/**
 * The phone and the player's finger for Play and the tests: starts the stand-in servers on
 * loopback, launches MainActivity with a real surface, builds each Activity the app starts and
 * drops each that finishes, and taps, types and takes pictures of the top screen.
 */
public class Phone implements AutoCloseable {
	public final GameServer server;
	public final ServerList serverList;
	public final MainActivity game;
	private final ShadowFrameSurfaceView.FrameHolder surface;
	/**
	 * Controllers of every live Activity in start order; index 0 is always MainActivity, and top()
	 * is the last.
	 */
	private final List<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();
	/** Intents the app started that no Activity of the app answers (browser, camera). */
	public final List<Intent> outside = new ArrayList<Intent>();
	/**
	 * When the newest Activity was built, so a video on it is completed a second later.
	 */
	private long shownAt;

	/** The game's settings and cache as a new process has them, to start each launch from. */
	private static final Map<Field, Object> FRESH = new HashMap<Field, Object>();
	static {
		for (Class<?> c : new Class<?>[] { CaChe.class, Constant.class }) {
			for (Field f : c.getFields()) {
				try {
					FRESH.put(f, f.get(null));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	public Phone() throws IOException {
		// a launch is a new process: the game's static settings and cache start fresh
		for (Map.Entry<Field, Object> e : FRESH.entrySet()) {
			try {
				e.getKey().set(null, e.getValue());
			} catch (IllegalAccessException ex) {
				throw new IllegalStateException(ex);
			}
		}
		server = new GameServer();
		serverList = new ServerList(server.port());
		Constant.HTTPIP = serverList.url();
		// the phone plays any sound it is given
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		// the phone's own device id
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "5a1e0c0ffee01234");
		// setup runs create, start and resume before the game is kept as screen 0.
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		screens.add(c);
		game = c.get();
		// The view's shadow holds the fake holder; create() reports the surface so the game's
		// drawing can start.
		surface = ((ShadowFrameSurfaceView) Shadow.extract(MainActivity.myView)).getFakeSurfaceHolder();
		surface.create();
	}

	public Activity top() {
		return screens.get(screens.size() - 1).get();
	}

	public SceneManage scenes() {
		return game.getMyView().getScenne();
	}

	/** Lets the app run for ms of real time, the UI thread included. */
	public void waitMs(long ms) {
		// Real time and looper time move together in 10 ms steps; the do-while runs at least one
		// step even for 0 ms, so follow always runs.
		long end = System.currentTimeMillis() + ms;
		do {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			follow();
		} while (System.currentTimeMillis() < end);
	}

	/** Waits up to ms (three times that, for a busy machine) for the condition; returns whether it came true. */
	public boolean waitFor(BooleanSupplier condition, long ms) {
		// For ms 8000 the deadline is 24 s away; the condition is checked before each 50 ms wait,
		// so a condition already true returns without running the app.
		long end = System.currentTimeMillis() + 3 * ms;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			waitMs(50);
		}
		return true;
	}

	/** Builds the Activities the app started and drops those that finished. */
	private void follow() {
		Intent i;
		// An intent naming no class of the app goes to outside and, if it asks for a photo, is
		// answered; every other intent becomes the new top screen.
		while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			Class<? extends Activity> cls = screenClass(i);
			if (cls == null) {
				outside.add(i);
				camera(i);
				continue;
			}
			screens.add(Robolectric.buildActivity(cls, i).setup());
			shownAt = System.currentTimeMillis();
		}
		// a clip plays for its second, then ends
		View video = find(top().getWindow().getDecorView(), VideoView.class);
		// Only the top screen's VideoView is checked, and it is completed once it has shown for
		// over a second.
		if (video != null && System.currentTimeMillis() - shownAt > 1000) {
			((ShadowMovieView) Shadow.extract(video)).complete();
		}
		// Runs from the top down so a removal does not shift indices still to visit; n stops above
		// 0, so the game is never removed here.
		for (int n = screens.size() - 1; n > 0; n--) {
			if (screens.get(n).get().isFinishing()) {
				screens.remove(n).pause().stop().destroy();
			}
		}
		// Once the game itself finishes, with only it left and at least one frame drawn, its
		// surface is destroyed.
		if (game.isFinishing() && screens.size() == 1 && surface.lastFrame() != null) {
			surface.destroy();
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> screenClass(Intent i) {
		// An intent with no component, or naming a class that cannot be loaded, counts as going
		// outside the app.
		if (i.getComponent() == null) {
			return null;
		}
		try {
			return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	private Dialog dialog() {
		// Only the latest dialog is checked; one no longer showing counts as none.
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** A tap at screen pixels on the top screen. */
	public void tap(int x, int y) {
		long t = SystemClock.uptimeMillis();
		// The game's own screen takes touches on its view, other Activities through their window's
		// decor view.
		View target = top() == game ? game.getMyView() : top().getWindow().getDecorView();
		MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
		MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
		target.dispatchTouchEvent(down);
		// The press is held for 150 ms of app time before the release is sent.
		waitMs(150);
		target.dispatchTouchEvent(up);
		settle();
	}

	/** Waits, as a player would, until the game has taken the tap and read what came back. */
	private void settle() {
		// pointx back at -1 shows the game has consumed the tap, and an empty net vector shows
		// replies were read; each wait gives up silently at its limit.
		waitFor(() -> Constant.pointx == -1, 3000);
		waitMs(150);
		waitFor(() -> game.getMyView().getNetManage().getNetVector().isEmpty(), 3000);
	}

	public void back() {
		// An open dialog takes the back press by being cancelled; otherwise a back key down and up
		// go to the top Activity.
		Dialog d = dialog();
		if (d != null) {
			d.cancel();
		} else {
			top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		waitMs(200);
	}

	/** Types into the open dialog's text field, or else the focused field. */
	public void type(String text) {
		Dialog d = dialog();
		// Throws when neither the dialog nor the focused view is an EditText.
		View field = d != null ? find(d.getWindow().getDecorView(), EditText.class) : top().getCurrentFocus();
		if (!(field instanceof EditText)) {
			throw new IllegalStateException("no text field to type into");
		}
		((EditText) field).setText(text);
		waitMs(50);
	}

	/** Presses the open dialog's confirm button. */
	public void ok() {
		Dialog d = dialog();
		// Only an AlertDialog has a positive button to press.
		if (!(d instanceof AlertDialog)) {
			throw new IllegalStateException("no dialog open");
		}
		((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitMs(200);
	}

	/** The line drops: the server closes the phone's connections. */
	public void drop() {
		// Closing every server session makes the client see its line drop.
		for (standin.Session s : server.sessions) {
			s.close();
		}
		waitMs(200);
	}

	public String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** A picture of the top screen (and of an open dialog over it). */
	public void shot(File f) throws IOException {
		waitMs(60);
		Bitmap picture;
		if (top() == game) {
			// The game's screen comes from the last frame on the fake surface, copied mutable so a
			// dialog can be drawn over it; other screens are drawn into an 800 by 480 bitmap.
			picture = surface.lastFrame().copy(Bitmap.Config.ARGB_8888, true);
		} else {
			View v = top().getWindow().getDecorView();
			picture = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
			v.draw(new Canvas(picture));
		}
		Dialog d = dialog();
		if (d != null) {
			View v = d.getWindow().getDecorView();
			Canvas c = new Canvas(picture);
			// Centres the dialog on the 800 by 480 picture, as its window is placed.
			c.translate((800 - v.getWidth()) / 2f, (480 - v.getHeight()) / 2f);
			v.draw(c);
		}
		// getAbsoluteFile gives even a bare file name a parent directory to create.
		f.getAbsoluteFile().getParentFile().mkdirs();
		try (FileOutputStream o = new FileOutputStream(f)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
	}

	/**
	 * Depth-first search that returns the first match, the view itself included, or null.
	 */
	private static View find(View v, Class<?> cls) {
		if (cls.isInstance(v)) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), cls);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** A field of the game's, for a test to read what the player sees. */
	static Object field(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Taps the middle of a view of the top screen. */
	public void tap(View v) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// Taps the view's centre in window coordinates.
		tap(at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
	}

	/** From launch to the menu. */
	public void toMenu() {
		// Up to 60 s with waitFor's slack; throws rather than returning false.
		if (!waitFor(() -> scenes().getState() == SceneManage.MENU && top() == game, 20000)) {
			throw new IllegalStateException("no menu");
		}
	}

	/** From the menu, through the server list, a new account and character into the world. */
	public void createCharacter(String name) {
		toMenu();
		// 400,330 opens the server list, and 380,14 is tapped on it to go on to character
		// creation.
		tap(400, 330);
		waitFor(() -> top() instanceof Ui_ServerList, 5000);
		tap(380, 14);
		if (!waitFor(() -> scenes().getState() == SceneManage.CREATE && !CaChe.keyLock, 5000)) {
			throw new IllegalStateException("no character screen");
		}
		// a tap the busy game missed is tapped again
		for (int i = 0; i < 6 && dialog() == null; i++) {
			tap(400, 230);
			waitFor(() -> dialog() != null, 2000);
		}
		// The name goes into the dialog, then 410,370 confirms the character and the world must
		// load within 30 s.
		type(name);
		ok();
		tap(410, 370);
		if (!waitFor(() -> scenes().getState() == SceneManage.GAME, 10000)) {
			throw new IllegalStateException("not in the world");
		}
	}

	/** The phone's camera answers a photo request with a small picture. */
	private void camera(Intent i) {
		// Only image capture is answered: a 64 by 48 bitmap in the data extra comes back to the
		// game with RESULT_OK.
		if (MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction())) {
			Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
			photo.eraseColor(0xff3080c0);
			shadowOf(game).receiveResult(i, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		}
	}

	@Override
	public void close() {
		surface.destroy();
		// the next launch is another process: what this game still sends while it comes down goes
		// nowhere, and its loader has freed the scene before the next game starts
		NetSend.dotData = null;
		game.getMyView().NetClose();
		server.close();
		serverList.close();
		waitMs(150);
		waitFor(() -> scenes().getState() != SceneManage.LOAD, 5000);
	}
}
