/*
 * Creates StageManager's scene 5 from the CCBReader node graph file gameselect.ccb.
 */
package com.bralalio.game.motocrossracing.scenes;

import org.cocos2d.layers.CCScene;
import org.cocos2d.utils.CCBReader;

public class GameSelectScene {
	
	public static CCScene createScene() {
		return CCBReader.sceneWithNodeGraphFromFile("gameselect.ccb");
	}
}
