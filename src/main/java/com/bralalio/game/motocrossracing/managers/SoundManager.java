/*
 * Lazily created singleton that maps game sound ids to raw resource ids and forwards play, volume
 * and music calls to org.cocos2d.h.a.a(). An id missing from the map is logged, not played. init
 * reads the stored volumes, so PreferenceStore must be initialised first.
 */
package com.bralalio.game.motocrossracing.managers;

import android.content.Context;

import com.bralalio.game.motocrossracing.R;
import com.bralalio.game.motocrossracing.core.GameLog;

import org.cocos2d.e.c;
import org.cocos2d.h.a;

import java.util.HashMap;
import java.util.Map;

public class SoundManager {

	private static SoundManager instance = null;

	/**
	 * The map is static and filled by the constructor. The ids are sparse (0, 7, 8, 10, 13), and
	 * any other id logs "sound source null".
	 */
	private static Map<Integer, Integer> soundIds;

	private SoundManager() {
		soundIds = new HashMap<>();

		soundIds.put(0, R.raw.bike_brake_1);
		soundIds.put(7, R.raw.click1);
		soundIds.put(8, R.raw.constant_speed1_2);
		soundIds.put(10, R.raw.menu_music);
		soundIds.put(13, R.raw.pain_3);

	}

	public static SoundManager getInstance() {
		if(instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	private void loadVolumes() {
		a engine = a.a();

		// The cast holds because get returns a Float when the default is a Float.
		engine.b((Float)PreferenceStore.getInstance().get("musicVolume", 0.5f));
		engine.a((Float)PreferenceStore.getInstance().get("soundVolume", 0.5f));
	}

	public void playSound(int pSoundId) {
		try
		{
			if(soundIds.containsKey(pSoundId)) {
				int srcId = soundIds.get(pSoundId);
				a.a().a(c.e().b(), srcId);
			}
			else {
				GameLog.log("game", "sound source null");
			}	
		}
		catch(Exception ex)
		{
			// Any exception from the lookup or the play call is logged here and not rethrown.
			GameLog.logException("SoundManager", ex);
		}
	}

	/**
	 * This method has no try block, so exceptions from the call reach the caller.
	 */
	public void playSoundLooped(int pSoundId, boolean pLooped) {
		if(soundIds.containsKey(pSoundId)) {
			a.a().a(c.e().b(), soundIds.get(pSoundId), pLooped);
		}
		else {
			GameLog.log("game", "sound source null");
		}	
	}

	public void init(Context pContext) {
		loadVolumes();
	}

	public void setSoundVolume(Float pVolume) {
		a.a().a(pVolume);
	}

	public void playMusic() {
		a.a().b();
	}

	public void setMusicVolume(Float pVolume) {
		a.a().b(pVolume);
	}

	public void stopMusic() {
		a.a().c();
	}

}
