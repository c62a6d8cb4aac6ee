/*
 * Shadows VideoView on top of the frame surface. It records the URI, treats start as playing only
 * once a URI is set, and keeps the completion listener. A test calls complete to end the clip,
 * which fires the listener once with a null player.
 */
package cn.mm.g300002776380;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The phone's video player: it plays the clip it is given and then reports its end. */
@Implements(VideoView.class)
public class ShadowMovieView extends ShadowFrameSurfaceView {
	private Uri uri;
	private boolean playing;
	private MediaPlayer.OnCompletionListener onCompletion;

	@Implementation
	protected void setVideoURI(Uri uri) {
		this.uri = uri;
	}

	@Implementation
	protected void start() {
		playing = uri != null;
	}

	@Implementation
	protected void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
		onCompletion = l;
	}

	public Uri getUri() {
		return uri;
	}

	/** The clip has played to its end. */
	public void complete() {
		// playing is cleared before the call, so a second complete, or one after a start with no
		// URI, does nothing.
		if (playing && onCompletion != null) {
			playing = false;
			onCompletion.onCompletion(null);
		}
	}
}
