/*
 * Creates StageManager's scene 4 from the CCBReader node graph file gameoption.ccb.
 */
package com.bralalio.game.motocrossracing.scenes;

import org.cocos2d.layers.CCScene;
import org.cocos2d.utils.CCBReader;

public class GameOptionScene {

	public static CCScene createScene() {
		return CCBReader.sceneWithNodeGraphFromFile("gameoption.ccb");
	}
}
