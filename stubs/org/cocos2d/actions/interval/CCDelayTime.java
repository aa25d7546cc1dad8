/* Stand-in for the engine's delay: done once its seconds have passed. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCDelayTime extends CCFiniteTimeAction {

	private final float duration;
	private float elapsed;

	private CCDelayTime(float pDuration) {
		duration = pDuration;
	}

	public static CCDelayTime action_3(float pDuration) {
		return new CCDelayTime(pDuration);
	}

	@Override
	public boolean step(float delta) {
		elapsed += delta;
		return elapsed >= duration;
	}
}
