/*
 * Loads the track for the current StageManager.stageIndex and stageNumber into the given Box2D
 * world and layer when it is constructed. It keeps the f value returned by the loader's e() as the
 * viewport and calls the loader's a() on exit.
 */
package com.bralalio.game.motocrossracing.entities;

import com.badlogic.gdx.physics.box2d.World;
import com.bralalio.game.motocrossracing.core.GameApp;
import com.bralalio.game.motocrossracing.managers.StageManager;

import org.cocos2d.j.f;
import org.cocos2d.layers.CCLayer;

public class TrackLayer extends BaseLayer {

	private World world;
	private CCLayer layer;
	private f viewport;
	
	private org.cocos2d.c.c levelLoader;
	
	public TrackLayer(World pWorld, CCLayer pLayer) {
		world = pWorld;
		layer = pLayer;
		
		loadLevel(world, layer);
	}
	
	private void loadLevel(World pWorld, CCLayer pLayer) {
		levelLoader = new org.cocos2d.c.c();

		// The debug flag is handed to the loader before the file name and the world are given.
		if(GameApp.debugMode)
			levelLoader.a(true);
		
		levelLoader.a(getLevelName());
		
		levelLoader.a(pWorld, pLayer);
		
		setViewport(levelLoader.e());
	}
	
	private String getLevelName() {
		// Example: stageIndex 2 and stageNumber 3 give "l2_3.plhs".
		return String.format("l%d_%d.plhs", StageManager.stageIndex, StageManager.stageNumber);
	}

	public f getViewport() {
		return viewport;
	}

	public void setViewport(f viewport) {
		this.viewport = viewport;
	}

	@Override
	public void onEnter() {		
		super.onEnter();	
	}
	
	@Override
	public void onExit() {
		super.onExit();
		
		levelLoader.a();
	}

}
