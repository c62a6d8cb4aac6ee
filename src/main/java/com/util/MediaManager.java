/*
 * Lazily created, shared player for background tracks and sound effects. The init methods build
 * the maps, so they must run before any play, pause or destroy call. Background tracks are
 * MediaPlayers keyed by index 0..count-1. Effects are SoundPool sound IDs keyed the same way, and
 * each effect's last stream ID is tracked separately. The "from" value picks the source: 1 uses
 * raw resource IDs, 2 uses asset paths, and 0 loads nothing usable. The two switch flags have
 * opposite meanings: a true background switch mutes music, while a true effect switch enables
 * effects.
 */
package com.util;

import com.image.StateImage;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import cn.mm.g300002776380.MainActivity;


import java.io.FileDescriptor;
import java.io.IOException;
import java.util.HashMap;

public class MediaManager {
	public static int STATIC_MEDIA_TYPE_BGSOUND;
	public static int STATIC_SOUND_TYPE_EFFECT;
	public static int STATIC_MEDIA_TYPE_COUNT;
	public static int STATIC_SOUND_TYPE_COUNT;
	/**
	 * Up to 10 effect streams can play at once; srcQuality is passed straight to the SoundPool
	 * constructor.
	 */
	private static final int maxStreams=10;
	private static final int srcQuality=100;
	private static final int soundPriority=1;
	private static final float soundSpeed=1.0F;
	private static MediaManager mediaManager;
	private SoundPool effectSound;
	private HashMap<Integer, Integer> effectSoundMap;
	private HashMap<Integer, Integer> effectStreamMap;
	private HashMap<Integer, MediaPlayer> bgSoundMap;
	private int bgSoundNum,effectSoundFrom,bgSoundFrom;
	private int[] effectSoundID, bgSoundID;
	private String[] effectSoundPath, bgSoundPath;
	/**
	 * Only one playback position is stored for all background tracks; the last pause overwrites
	 * it, whichever index was paused.
	 */
	private int position;
	private boolean bgSoundSwitch,effectSoundSwitch;
	
	public MediaManager()
	{
		
	}
	
	/**
	 * Every caller gets the same instance, so maps, flags and the position are shared across the
	 * app.
	 */
	public static MediaManager getMediaManagerInstance()
	{
		if(mediaManager==null)
		{
			mediaManager=new MediaManager();
		}
		return mediaManager;
	}
	
	private void bgSoundByASS(MediaPlayer mp2,int i)
	{
		try 
		{
			// The asset descriptor carries a start offset and a length, which setDataSource needs
			// to read only this asset's bytes; the descriptor is closed only after prepare has
			// run.
			AssetFileDescriptor afd=StateImage.am.openFd(bgSoundPath[i]);
			
			FileDescriptor fd=afd.getFileDescriptor();
			MediaPlayer mp=new MediaPlayer();
			mp.setDataSource(fd,afd.getStartOffset(),afd.getLength());
			// A bgSoundNum of -1 makes every track loop; any other value plays once.
			if(bgSoundNum==-1)
			{
				mp.setLooping(true);
			}
			mp.prepare();
			bgSoundMap.put(i, mp);
			afd.close();
			
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	private void bgSoundByData(MediaPlayer mp2)
	{
		// The player is created and discarded without being stored, so source 0 leaves bgSoundMap
		// empty.
		new MediaPlayer();
	}
	
	private void bgSoundByRAW(MediaPlayer mp2,int i)
	{
		// MediaPlayer.create returns an already prepared player, so no prepare call is needed.
		MediaPlayer mp=MediaPlayer.create(MainActivity.main, bgSoundID[i]);
		bgSoundMap.put(i, mp);
		if(bgSoundNum==-1)
		{
			mp.setLooping(true);
		}
	}
	
	public void bgSoundDestroy(boolean isAll,int i)
	{
		MediaPlayer mp;
		if(isAll==true)
		{
			if(bgSoundMap!=null&&bgSoundMap.size()>0)
			{
				// 先记下数量，删除时size会变小
				int count=bgSoundMap.size();
				// Removes keys 0..count-1, which matches the contiguous keys that bgSoundInit
				// stores.
				for (int j = 0; j < count; j++)
				{
					mp=bgSoundMap.get(j);
					mp.release();
					bgSoundMap.remove(j);
				}
			}
		}
		else 
		{
			mp=bgSoundMap.get(i);
			
			if(mp!=null)
			{
				mp.release();
				bgSoundMap.remove(i);
			}
		}
	}
	
	/**
	 * i is the track count; bgSoundPath or bgSoundID must hold at least i entries for the chosen
	 * source.
	 */
	public void bgSoundInit(int i,int bgSoundFrom,String[] bgSoundPath,int[] bgSoundID,int bgSoundNum)
	{
		this.bgSoundFrom=bgSoundFrom;
		this.bgSoundNum=bgSoundNum;
		MediaManager.STATIC_MEDIA_TYPE_COUNT=i;
		bgSoundMap=new HashMap<Integer, MediaPlayer>();
		for (int j = 0; j < MediaManager.STATIC_MEDIA_TYPE_COUNT; j++)
		{
			// 0: 数据  1: raw资源  2: asset
			switch (this.bgSoundFrom) 
			{
			case 0:
				bgSoundByData(null);
				break;
			case 1:
				this.bgSoundID=bgSoundID;
				bgSoundByRAW(null,j);
				break;
			case 2:
				this.bgSoundPath=bgSoundPath;
				bgSoundByASS(null,j);
				break;
			default:
				break;
			}
		}
	}
	
	public boolean bgSoundOnResume(int i)
	{
		boolean b=false;
		
		// A position of 0 means nothing was saved by a pause, and the method returns false without
		// playing.
		if(position>0)	
		{
			MediaPlayer mp=bgSoundMap.get(i);
			// Starts the track before seeking to the saved position; when music is muted, play
			// does nothing but the seek still happens.
			bgSoundPlay(i);
			mp.seekTo(position);
			b=true;
		}
		
		return b;
	}
	
	public void bgSoundPause(int i)
	{
		MediaPlayer mp;
		if(bgSoundMap!=null)
		{
			mp=bgSoundMap.get(i);
			// The position is recorded only if the track was actually playing, so pausing a
			// stopped track keeps the earlier value.
			if(mp.isPlaying())
			{
				position=mp.getCurrentPosition();
				mp.pause();
			}
		}
	}
	
	public void bgSoundPlay(int i)
	{
		if(bgSoundSwitch)
		{
			return;
		}
		MediaPlayer mp=bgSoundMap.get(i);
		if(!mp.isPlaying())
		{
			mp.start();
		}
	}
	
	public void effectSounDestroy()
	{
		// Releases the pool and sets it to null only when at least one effect was loaded;
		// effectSoundMap itself is kept.
		if(effectSoundMap!=null&&effectSoundMap.size()>0)
		{
			for (int i = 0; i < effectSoundMap.size(); i++)
			{
				effectSound.stop(effectSoundMap.get(i));
			}
			effectSound.release();
			effectSound=null;
		}
	}
	
	public void effectSoundInit(int i,int effectSoundFrom,String[] effectSoundPath,int[] effectSoundID)
	{
		this.effectSoundFrom=effectSoundFrom;
		MediaManager.STATIC_SOUND_TYPE_COUNT=i;
		effectSound=new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, srcQuality);
		effectSoundMap=new HashMap<Integer, Integer>();
		effectStreamMap=new HashMap<Integer, Integer>();
		for (int j = 0; j < MediaManager.STATIC_SOUND_TYPE_COUNT; j++)
		{
			// 0: 数据  1: raw资源  2: asset
			switch (this.effectSoundFrom) 
			{
			case 0:
				effectSoundByData();
				break;
			case 1:
				this.effectSoundID=effectSoundID;
				effectSoundByRAW(j);
				break;
			case 2:
				this.effectSoundPath=effectSoundPath;
				effectSoundByASS(j);
				break;
			default:
				break;
			}
			
			
		}
	}
	
	private void effectSoundByASS(int i)
	{
		try 
		{
			AssetFileDescriptor afd=StateImage.am.openFd(effectSoundPath[i]);
			FileDescriptor fd=afd.getFileDescriptor();
			// SoundPool loads asynchronously, so a play call made right after load may be silent
			// until loading finishes.
			int soundID=effectSound.load(fd,afd.getStartOffset(),afd.getLength(),soundPriority);
			effectSoundMap.put(i, soundID);
			afd.close();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	private void effectSoundByData()
	{}
	
	private void effectSoundByRAW(int i)
	{
		effectSoundMap.put(i, effectSound.load(MainActivity.main, effectSoundID[i], soundPriority));
	}
	
	public void effectSoundPause(int i)
	{
		// Only the most recent stream for this effect is paused, because each play call overwrites
		// the stored stream ID.
		Integer streamID=effectStreamMap.get(i);
		if(streamID!=null)
		{
			effectSound.pause(streamID);
		}
	}
	
	public void effectSoundPlay(int id,int loop)
	{	
		if(!effectSoundSwitch)
		{
			return;
		}
		AudioManager am=(AudioManager)MainActivity.main.getSystemService(Context.AUDIO_SERVICE);
		float audioMaxVolumn=am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float volumnCurrent=am.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Scales effect volume by the music stream's current level: a current level of 6 with a
		// maximum of 15 gives 0.4 on both channels.
		float volumnRatio=volumnCurrent/audioMaxVolumn;
		// The id must have been loaded, or unboxing the missing sound ID throws. loop follows
		// SoundPool rules: 0 plays once and -1 repeats forever.
		effectStreamMap.put(id, effectSound.play(effectSoundMap.get(id), volumnRatio, volumnRatio, soundPriority, loop, soundSpeed));	
	}

	public void setBgSoundSwitch(boolean bgSoundSwitch) 
	{
		this.bgSoundSwitch = bgSoundSwitch;
		MediaPlayer mp;
		// Turning music off pauses every playing track; setting the flag to false only clears the
		// mute and does not resume playback.
		if(bgSoundSwitch)
		{
			if(bgSoundMap==null)
			{
				return;
			}
			for (int i = 0; i < bgSoundMap.size(); i++)
			{
				mp=bgSoundMap.get(i);
				if(mp.isPlaying())
				{
					mp.pause();
				}
			}
		}
	}

	public void setEffectSoundSwitch(boolean effectSoundSwitch) 
	{
		this.effectSoundSwitch = effectSoundSwitch;
		// Disabling pauses the last stream of each effect index; enabling only sets the flag.
		if(!effectSoundSwitch)
		{
			if(effectSoundMap==null||effectSound==null)
			{
				return;
			}
			for (int i = 0; i < effectSoundMap.size(); i++)
			{
				effectSoundPause(i);
			}
		}
	}
	
}
