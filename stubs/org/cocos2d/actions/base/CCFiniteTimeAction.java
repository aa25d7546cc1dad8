/* Stand-in for the engine's timed action: the node that runs it steps it once a frame. */
package org.cocos2d.actions.base;

public abstract class CCFiniteTimeAction {

	/** Advances by delta seconds; true once the action is done. */
	public abstract boolean step(float delta);
}
