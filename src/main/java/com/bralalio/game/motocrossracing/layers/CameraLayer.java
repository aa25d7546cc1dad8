package com.bralalio.game.motocrossracing.layers;

import org.cocos2d.e.c;
import org.cocos2d.j.e;
import org.cocos2d.j.g;
import org.cocos2d.layers.CCLayer;

/**
 * Keeps the bike at the window's centre by moving the world layer each frame.
 */
public class CameraLayer extends CCLayer {

	private GameWorldLayer worldLayer;
	
	private CameraLayer(GameWorldLayer pLayer) {
		worldLayer = pLayer;
		scheduleUpdate();
	}
	
	public static CameraLayer create(GameWorldLayer pLayer) {
		return new CameraLayer(pLayer);
	}
	
	@Override
	public void update(float delta) {
		g ws = c.e().f();
		e bike = worldLayer.getBike().getBikePosition();
		
		worldLayer.setPosition(ws.a / 2 - bike.a, ws.b / 2 - bike.b);
	}
}
