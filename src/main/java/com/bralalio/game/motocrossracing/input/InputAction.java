package com.bralalio.game.motocrossracing.input;

/**
 * The order is the order of ControlLayer's columns, left to right.
 */
public enum InputAction {
	TiltBack,
	TiltFore,
	Brake,
	SpeedUp
}
