package com.bralalio.game.motocrossracing.core;

import com.bralalio.game.motocrossracing.input.InputAction;

/**
 * What the running gameplay scene offers to the layers and menus.
 */
public interface GameCallbacks {

	void refreshLayers();

	boolean isInputPressed(InputAction pAction);

	int getInputState(InputAction pAction);

	void pauseGame();

	void showLoading();

	void showPracticeMap();
}
