/* Stand-in for the engine's node (no rendering): children, position, visibility, and the
 * per-frame update and actions that the director runs. */
package org.cocos2d.nodes;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.j.e;

import java.util.ArrayList;
import java.util.List;

public class CCNode {

	// What a stand-in node was made from: an image, a frame or a node graph file.
	public Object userData;

	private final List<CCNode> children = new ArrayList<>();
	private final List<CCFiniteTimeAction> actions = new ArrayList<>();
	private int zOrder;
	private boolean visible = true;
	private boolean updateScheduled;
	private e position = new e(0, 0);

	public void addChild(CCNode pChild) {
		addChild(pChild, 0);
	}

	public void addChild(CCNode pChild, int pZ) {
		pChild.zOrder = pZ;
		children.add(pChild);
	}

	public void removeAllChildren() {
		children.clear();
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public int getZOrder() {
		return zOrder;
	}

	public void setVisible(boolean pVisible) {
		visible = pVisible;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setPosition(float pX, float pY) {
		position = new e(pX, pY);
	}

	public e getPosition() {
		return position;
	}

	public void runAction(CCFiniteTimeAction pAction) {
		actions.add(pAction);
	}

	public void scheduleUpdate() {
		updateScheduled = true;
	}

	public void update(float delta) {
	}

	public void onEnter() {
		for(CCNode child : children)
			child.onEnter();
	}

	public void onExit() {
		for(CCNode child : children)
			child.onExit();
	}

	/** One frame: the update, if scheduled, then each running action; a finished one is dropped. */
	public void tick(float delta) {
		if(updateScheduled)
			update(delta);
		for(CCFiniteTimeAction action : new ArrayList<>(actions)) {
			if(action.step(delta))
				actions.remove(action);
		}
	}
}
