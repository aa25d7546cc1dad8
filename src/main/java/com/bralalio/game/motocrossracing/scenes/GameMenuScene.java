/*
 * Creates StageManager's scene 0 from the CCBReader node graph file gamemenu.ccb.
 */
package com.bralalio.game.motocrossracing.scenes;

import org.cocos2d.layers.CCScene;
import org.cocos2d.utils.CCBReader;

public class GameMenuScene {
	
	public static CCScene createScene() {
		return CCBReader.sceneWithNodeGraphFromFile("gamemenu.ccb");
	}
}
