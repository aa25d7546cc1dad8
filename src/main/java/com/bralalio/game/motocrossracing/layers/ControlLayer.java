package com.bralalio.game.motocrossracing.layers;

import android.view.MotionEvent;

import com.bralalio.game.motocrossracing.input.InputAction;

import org.cocos2d.e.c;
import org.cocos2d.layers.CCLayer;

/**
 * On-screen controls: the window's width in four equal columns, one per InputAction in its
 * order. Every pointer down counts, so throttle and lean can be held together.
 */
public class ControlLayer extends CCLayer {

	private int[] touches = new int[4];
	
	private ControlLayer() {
		setIsTouchEnabled(true);
	}
	
	public static ControlLayer create() {
		return new ControlLayer();
	}
	
	@Override
	public boolean ccTouchesEvent(MotionEvent pEvent) {
		int action = pEvent.getActionMasked();
		// The pointer that lifts is still in the event but no longer counts.
		int lifted = (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) ? pEvent.getActionIndex() : -1;
		float width = c.e().f().a;
		
		touches = new int[4];
		if(action != MotionEvent.ACTION_CANCEL) {
			for(int p = 0; p < pEvent.getPointerCount(); p++) {
				if(p != lifted)
					touches[Math.max(0, Math.min(3, (int) (pEvent.getX(p) * 4 / width)))]++;
			}
		}
		return true;
	}
	
	public int getState(InputAction pAction) {
		return touches[pAction.ordinal()];
	}
	
	public boolean isPressed(InputAction pAction) {
		return getState(pAction) > 0;
	}
}
