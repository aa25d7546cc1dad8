package com.bralalio.game.motocrossracing.core;

import android.app.Activity;
import android.os.Bundle;

import com.bralalio.game.motocrossracing.managers.PreferenceStore;
import com.bralalio.game.motocrossracing.managers.SoundManager;
import com.bralalio.game.motocrossracing.managers.StageManager;

import org.cocos2d.e.c;

/**
 * The launcher activity. It attaches the director, then opens the menu (scene 0).
 */
public class GameApp extends Activity {

	public static boolean debugMode = false;
	public static GameCallbacks gameCallbacks;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		c.e().a(this);
		
		// SoundManager reads its volumes from the store, so the store comes first.
		PreferenceStore.getInstance().init(this);
		SoundManager.getInstance().init(this);
		
		StageManager.getInstance().changeScene(0);
	}
}
