/*
 * Full-screen landscape activity that plays a video from the app's resources in a MyVideoView and
 * closes itself when playback ends or fails. Before playback it stores the display size in
 * MyVideoView's static fields and sets CaChe.movieToLgion to -1.
 */
package com.talrevo.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.mm.g300002776380.R;

import com.cfg.CaChe;

public class Ui_Movie extends Activity {

	private MyVideoView videoView;
	private Ui_Movie movie;
	private MediaPlayer player;
	/**
	 * These window calls must come before setContentView, since Android rejects
	 * requestWindowFeature once content is set; onCreate calls init first.
	 */
	private void init(){
		   //取消标题  
	      requestWindowFeature(Window.FEATURE_NO_TITLE);  
	          getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	      //这是取消状态栏显示的代码。  
	      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
	                 WindowManager.LayoutParams.FLAG_FULLSCREEN);  
	      this.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        movie = this;
        init();
        setContentView(R.layout.movie);
        /**得到屏幕的宽和高*/
        DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MyVideoView.HEIGHT = dm.heightPixels;
		MyVideoView.WIDTH = dm.widthPixels;
		
		
		videoView = (MyVideoView) findViewById(R.id.video1);
		Uri uri = Uri.parse("android.resource://" + getPackageName()
				+ "/2130968577");
		videoView.setVideoURI(uri);
		CaChe.movieToLgion = -1;
		/**播放*/
		videoView.start();
		videoView.requestFocus();
		
		
		// movie holds this activity so the listeners can finish it when playback completes.
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){  
			@Override
			public void onCompletion(MediaPlayer mp) {
				movie.finish();
				System.out.println("播放结束");
			}
		
		});

		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// On a playback error, the screen closes;
				// returning true stops the error from reaching the completion listener.
				movie.finish();
				return true;
			}
		});
		
    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Returning true consumes every key, including back; the back check has an empty body, so
		// nothing else happens.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
		
		}
		return true;
	}
	
}
