/* Stand-in for the engine's layer: a node that the director hands touches and the
 * accelerometer to, once enabled. */
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {

	private boolean touchEnabled;
	private boolean accelerometerEnabled;

	public void setIsTouchEnabled(boolean pEnabled) {
		touchEnabled = pEnabled;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	public void setIsAccelerometerEnabled(boolean pEnabled) {
		accelerometerEnabled = pEnabled;
	}

	public boolean isAccelerometerEnabled() {
		return accelerometerEnabled;
	}

	public boolean ccTouchesEvent(MotionEvent pEvent) {
		return false;
	}

	public void ccAccelerometerChanged(float pX, float pY, float pZ) {
	}
}
