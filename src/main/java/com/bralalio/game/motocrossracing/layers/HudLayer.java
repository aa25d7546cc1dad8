package com.bralalio.game.motocrossracing.layers;

import org.cocos2d.layers.CCLayer;

/**
 * Drawn above the world. GameplayScene hides it for loading and adds the practice map onto it.
 */
public class HudLayer extends CCLayer {

	public static HudLayer create(GameWorldLayer pLayer) {
		return new HudLayer();
	}
	
	public void reset() {
		setVisible(true);
		removeAllChildren();
	}
}
