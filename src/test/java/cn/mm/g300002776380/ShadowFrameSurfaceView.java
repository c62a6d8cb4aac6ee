/*
 * Replaces Robolectric's SurfaceView shadow so that drawing code gets a Canvas backed by one
 * 800x480 ARGB bitmap. Each post keeps a copy of that bitmap as the last frame. getHolder and
 * getFakeSurfaceHolder return the same holder, so the app and the test share one surface. Tests
 * call create to fire the callbacks an attach would, destroy to fire surfaceDestroyed, and
 * lastFrame or savePng to look at what was drawn.
 */
package cn.mm.g300002776380;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/** Gives a SurfaceView a real 800x480 canvas, as a phone's surface would. */
@Implements(SurfaceView.class)
public class ShadowFrameSurfaceView extends ShadowSurfaceView {
	private final FrameHolder holder = new FrameHolder(800, 480);

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	@Override
	public FrameHolder getFakeSurfaceHolder() {
		return holder;
	}

	public static class FrameHolder extends ShadowSurfaceView.FakeSurfaceHolder {
		private final int w, h;
		private final Bitmap surface;
		private Bitmap last;

		FrameHolder(int w, int h) {
			this.w = w;
			this.h = h;
			surface = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		}

		@Override
		public Canvas lockCanvas() {
			// Every lock returns a new Canvas over the same bitmap, so drawing builds up across
			// frames unless the caller clears it; the dirty rectangle is ignored.
			return new Canvas(surface);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		@Override
		public synchronized void unlockCanvasAndPost(Canvas c) {
			// The frame is copied so a later draw into surface cannot change a frame already kept;
			// synchronized with lastFrame so the reading thread sees the newest copy.
			last = surface.copy(Bitmap.Config.ARGB_8888, false);
		}

		@Override
		public Rect getSurfaceFrame() {
			return new Rect(0, 0, w, h);
		}

		/** What a real SurfaceView does when it is attached: the surface is created. */
		public void create() {
			// Looping over an array copy lets a callback add or remove callbacks without
			// disturbing the loop, and each callback gets created before changed.
			for (Callback cb : getCallbacks().toArray(new Callback[0])) {
				cb.surfaceCreated(this);
				cb.surfaceChanged(this, PixelFormat.RGBA_8888, w, h);
			}
		}

		public void destroy() {
			for (Callback cb : getCallbacks().toArray(new Callback[0])) {
				cb.surfaceDestroyed(this);
			}
		}

		public synchronized Bitmap lastFrame() {
			return last;
		}

		public void savePng(File f) throws IOException {
			// The absolute file always has a parent, so a bare name like shot.png also works, and
			// missing directories are made first.
			f.getAbsoluteFile().getParentFile().mkdirs();
			try (FileOutputStream o = new FileOutputStream(f)) {
				// Needs at least one unlockCanvasAndPost beforehand, since last starts as null.
				lastFrame().compress(Bitmap.CompressFormat.PNG, 100, o);
			}
		}
	}
}
