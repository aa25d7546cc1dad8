/* Stand-in for the engine's CocosBuilder reader. The .ccb files are engine scenes and are not
 * written: a node graph is a plain node that keeps its file's name in userData. */
package org.cocos2d.utils;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCNode;

public class CCBReader {

	public static CCNode nodeGraphFromFile(String pFile) {
		CCNode graph = new CCNode();
		graph.userData = pFile;
		return graph;
	}

	public static CCScene sceneWithNodeGraphFromFile(String pFile) {
		CCScene scene = CCScene.node_2();
		scene.addChild(nodeGraphFromFile(pFile));
		return scene;
	}
}
