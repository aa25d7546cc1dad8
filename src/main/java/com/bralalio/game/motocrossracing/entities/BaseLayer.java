/*
 * Abstract base for game layers: update, onEnter and onExit are empty hooks that subclasses
 * override, and the two input helpers forward to GameApp.gameCallbacks, which must be set before
 * they run.
 */
package com.bralalio.game.motocrossracing.entities;

import com.bralalio.game.motocrossracing.core.GameApp;
import com.bralalio.game.motocrossracing.input.InputAction;

import org.cocos2d.e.i;

public abstract class BaseLayer extends i {

	public void update(float delta) {
		
	}
	
	protected boolean isActionPressed(InputAction pAction) {
		return GameApp.gameCallbacks.isInputPressed(pAction);
	}
	
	protected int getActionState(InputAction pAction) {
		return GameApp.gameCallbacks.getInputState(pAction);
	}
	
	@Override
	public void onEnter() {
		
	}
	
	@Override
	public void onExit() {
		
	}
}
