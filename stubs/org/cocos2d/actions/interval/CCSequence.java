/* Stand-in for the engine's sequence: runs its actions one after another. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCSequence extends CCFiniteTimeAction {

	private final CCFiniteTimeAction[] actions;
	private int current;

	private CCSequence(CCFiniteTimeAction[] pActions) {
		actions = pActions;
	}

	public static CCSequence actions(CCFiniteTimeAction... pActions) {
		return new CCSequence(pActions);
	}

	@Override
	public boolean step(float delta) {
		// The frame's time goes to the first unfinished action; the ones after it start at 0.
		while(current < actions.length && actions[current].step(delta)) {
			current++;
			delta = 0;
		}
		return current == actions.length;
	}
}
