/*
 * Creates StageManager's scene 3 from the CCBReader node graph file gametoplay.ccb.
 */
package com.bralalio.game.motocrossracing.scenes;

import org.cocos2d.layers.CCScene;
import org.cocos2d.utils.CCBReader;

public class ToPlayScene {
	
	public static CCScene createScene() {
		return CCBReader.sceneWithNodeGraphFromFile("gametoplay.ccb");
	}
}
