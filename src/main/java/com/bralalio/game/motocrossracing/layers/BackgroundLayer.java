package com.bralalio.game.motocrossracing.layers;

import com.bralalio.game.motocrossracing.managers.StageManager;

import org.cocos2d.e.c;
import org.cocos2d.e.i;
import org.cocos2d.j.g;
import org.cocos2d.layers.CCLayer;

/**
 * The stage's background image at the window's centre. For example, stageIndex 2 gives
 * "gbg_2.png".
 */
public class BackgroundLayer extends CCLayer {

	private BackgroundLayer() {
		g ws = c.e().f();
		
		i background = i.b(String.format("gbg_%d.png", StageManager.stageIndex));
		addChild(background);
		background.setPosition(ws.a / 2, ws.b / 2);
	}
	
	public static BackgroundLayer create() {
		return new BackgroundLayer();
	}
}
