/*
 * Builds a bike from a level file through an org.cocos2d.c.c loader, looks up its body, four shock
 * joints and four tire bodies by name, and drives them every frame. update first turns the body
 * according to GameWorldLayer.controlMode and the shared static lean values, then handles throttle
 * and brake from the input callbacks. The throttle state (boostActive, boostTime, and the base and
 * current speeds) carries across frames only while SpeedUp stays pressed. onExit calls the
 * loader's no-argument a().
 */
package com.bralalio.game.motocrossracing.entities;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.bralalio.game.motocrossracing.input.InputAction;
import com.bralalio.game.motocrossracing.managers.StageManager;
import com.bralalio.game.motocrossracing.layers.GameWorldLayer;

import org.cocos2d.c.a.l;
import org.cocos2d.j.e;

public class MotoBikeLayer extends BaseLayer {
	
	private org.cocos2d.c.c levelLoader;
	private l bodySprite;
	
	private GameWorldLayer gameLayer;
	
	private RevoluteJoint backShock;
	private RevoluteJoint frontShock;
	private RevoluteJoint backShockAlt;
	private RevoluteJoint frontShockAlt;
	
	private Body rearTire;
	private Body rearTireAlt;
	private Body frontTire;
	private Body frontTireAlt;
	
	private float boostTime;
	private boolean boostActive;
	
	private float backSpeed;
	private float backBaseSpeed;
	private float frontSpeed;
	private float frontBaseSpeed;
	
	public MotoBikeLayer(World pWorld, GameWorldLayer pLayer, e pSpawn) {
		gameLayer = pLayer;
		
		boostTime = 0;
		
		levelLoader = new org.cocos2d.c.c();
		
		levelLoader.a(String.format("moto_1.plhs", StageManager.stageIndex));
		
		levelLoader.a(pWorld, pLayer);
		
		bodySprite = levelLoader.b("bike_body");
		backShock = (RevoluteJoint)levelLoader.c("backwheel_shock").a();
		frontShock = (RevoluteJoint)levelLoader.c("frontwheel_shock").a();
		backShockAlt = (RevoluteJoint)levelLoader.c("backwheel_shock1").a();
		frontShockAlt = (RevoluteJoint)levelLoader.c("frontwheel_shock1").a();
		
		rearTire = levelLoader.b("bike_tire").c();
		rearTireAlt = levelLoader.b("bike_tire_1").c();
		frontTire = levelLoader.b("bike_tireb").c();
		frontTireAlt = levelLoader.b("bike_tireb_1").c();
	}
	
	private void applyLean(float delta, int pLean) {
		// Target spin is -0.35 rad/s per lean unit. Lean 8 gives -2.8 and lean -8 gives +2.8.
		final float targetSpin = -0.35f * pLean;
		
		// err is the change in angular velocity needed to reach the target, scaled by delta. The
		// wrap below only changes it when that difference times delta exceeds 6.28.
		float err = (targetSpin * delta) - delta * getBody().getAngularVelocity();
		
		// wrap to +/- 2*PI
		while(err > 6.28) err -= 6.28;
		while(err < -6.28) err += 6.28;
		
		// Dividing by delta and multiplying by inertia gives (target - current) * I, so one
		// impulse sets the angular velocity to the target. Example: target -2.8, current 1.0,
		// delta 0.016 gives err -0.0608 and impulse -3.8 * I.
		float impulse = err / delta * getBody().getInertia();
		getBody().applyAngularImpulse(impulse, true);
	}
	
	public Body getBody() {
		return bodySprite.c();
	}
	
	@Override
	public void update(float delta) {
		// control modes 0 and 1 use the world layer's lean values, mode 2 the tilt buttons
		if(GameWorldLayer.controlMode == 0 && gameLayer.isPlaying()) {
			if(GameWorldLayer.leftLean == 0) {
				getBody().applyTorque(0, true);		
			}
			else {
				applyLean(delta, GameWorldLayer.leftLean);
			}
		} else if(GameWorldLayer.controlMode == 1 && gameLayer.isPlaying()) {
			if(GameWorldLayer.rightLean == 0) {
				getBody().applyTorque(0, true);		
			}
			else {
				applyLean(delta, GameWorldLayer.rightLean);
			}
		} else if(GameWorldLayer.controlMode == 2 && gameLayer.isPlaying()) {
			if(isActionPressed(InputAction.TiltBack)) {
				applyLean(delta, -8);
			}
			else if(isActionPressed(InputAction.TiltFore)) {
				applyLean(delta, 8);
			}
			else {
				getBody().applyTorque(0, true);
			}
		}	
		
		if(isActionPressed(InputAction.SpeedUp)) {
			if(!boostActive) {
				boostActive = true;
				boostTime = 0;
				
				// A negative velocity is forward throttle here, so the base speed is at least 55
				// in magnitude while a faster spin is kept. A tire at -30 starts from -55, and a
				// tire at -80 starts from -80.
				backBaseSpeed = Math.min(rearTire.getAngularVelocity(), -55.0f);
				backSpeed = backBaseSpeed;
				
				frontBaseSpeed = Math.min(frontTire.getAngularVelocity(), -55.0f);
				frontSpeed = frontBaseSpeed;
			} 
			
			// The speed ramps 18 more per second of boostTime. boostTime stops growing once it
			// reaches 5, so from a -55 base the speed settles near -145. Once backSpeed drops to
			// -190 or below, this code no longer sets the tires.
			if(backSpeed > -190) {
				if(boostTime < 5.0f) boostTime += delta;
						
				backSpeed = backBaseSpeed - boostTime * 18.0f;
				frontSpeed = frontBaseSpeed - boostTime * 18.0f;
				
				// Only the two main tires are driven; the alt tires are touched only by the brake
				// branch.
				rearTire.setAngularVelocity(backSpeed);			
				frontTire.setAngularVelocity(frontSpeed);
			}
			
		} else if(isActionPressed(InputAction.Brake)) {
			// Braking stops all four tires, including the alt ones, and clears the boost state so
			// the next throttle press takes a new base.
			boostTime = 0;
			boostActive = false;
			
			rearTire.setAngularVelocity(0.0f);
			rearTireAlt.setAngularVelocity(0.0f);
			frontTire.setAngularVelocity(0.0f);
			frontTireAlt.setAngularVelocity(0.0f);
		} else {
			// With neither input pressed, boostTime and boostActive reset, so the next throttle takes
			// a new base.
			boostTime = 0;
			boostActive = false;
		}		
	}
	
	public Body getRearTire() {
		return rearTire;
	}
	
	public e getBikePosition() {
		return bodySprite.getPosition();
	}

	@Override
	public void onExit() {
		levelLoader.a();
	}
}
