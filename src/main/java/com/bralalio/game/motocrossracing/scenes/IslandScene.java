/*
 * Creates StageManager's scene 1. Unlike the other scene factories, it wraps the
 * gameplayisland.ccb node graph in a new CCScene at z order 1.
 */
package com.bralalio.game.motocrossracing.scenes;

import org.cocos2d.layers.CCScene;
import org.cocos2d.utils.CCBReader;

public class IslandScene {
	
	public static int stageOne = 1;
	public static int stageTwo = 2;
	public static int stageThree = 3;
		
	public static CCScene createScene() {
		CCScene scene = CCScene.node_2();
		
		scene.addChild(CCBReader.nodeGraphFromFile("gameplayisland.ccb"), 1);
		return scene;
	}

}
