/* Stand-in for the engine's call action: calls the target's public no-argument method by name. */
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCCallFunc extends CCFiniteTimeAction {

	private final Object target;
	private final String method;

	private CCCallFunc(Object pTarget, String pMethod) {
		target = pTarget;
		method = pMethod;
	}

	public static CCCallFunc action(Object pTarget, String pMethod) {
		return new CCCallFunc(pTarget, pMethod);
	}

	@Override
	public boolean step(float delta) {
		try {
			target.getClass().getMethod(method).invoke(target);
		}
		catch(ReflectiveOperationException ex) {
			throw new IllegalStateException(method, ex);
		}
		return true;
	}
}
