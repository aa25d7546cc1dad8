/* Stand-in for the engine's sprite: it draws nothing and keeps its image's or frame's name in
 * userData. */
package org.cocos2d.e;

import org.cocos2d.nodes.CCNode;

public class i extends CCNode {

	/** A sprite of an image file, loaded through the texture cache. */
	public static i b(String pFile) {
		m.a().a(pFile);
		i sprite = new i();
		sprite.userData = pFile;
		return sprite;
	}

	/** A sprite of a frame from a loaded sheet when pFrame is true, else of an image file. */
	public static i a(String pName, boolean pFrame) {
		if(!pFrame)
			return b(pName);
		i sprite = new i();
		sprite.userData = pName;
		return sprite;
	}

	// Nothing is drawn, so the anchor is not kept.
	public void setAnchorPoint(float pX, float pY) {
	}
}
