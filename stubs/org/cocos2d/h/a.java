/* Stand-in for the engine's sound engine: it plays nothing through a device, and keeps the
 * volumes and what it was last asked to play. */
package org.cocos2d.h;

import android.content.Context;

public class a {

	private static a instance;

	public float effectsVolume;
	public float musicVolume;
	public int lastEffect;
	public int music;
	public boolean looped;
	public boolean paused;

	public static a a() {
		if(instance == null)
			instance = new a();
		return instance;
	}

	public void a(float pVolume) {
		effectsVolume = pVolume;
	}

	public void b(float pVolume) {
		musicVolume = pVolume;
	}

	public void a(Context pContext, int pResId) {
		lastEffect = pResId;
	}

	public void a(Context pContext, int pResId, boolean pLoop) {
		music = pResId;
		looped = pLoop;
		paused = false;
	}

	public void b() {
		paused = false;
	}

	public void c() {
		paused = true;
	}
}
