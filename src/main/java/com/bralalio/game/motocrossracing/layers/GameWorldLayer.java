package com.bralalio.game.motocrossracing.layers;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.bralalio.game.motocrossracing.entities.MotoBikeLayer;
import com.bralalio.game.motocrossracing.entities.TrackLayer;

import org.cocos2d.j.e;
import org.cocos2d.layers.CCLayer;

/**
 * The Box2D world with the track and the bike. The world steps each frame while playing.
 */
public class GameWorldLayer extends CCLayer {

	// 0 and 1 lean by the accelerometer (leftLean or rightLean), 2 by the tilt buttons.
	public static int controlMode = 0;
	public static int leftLean;
	public static int rightLean;
	
	private World world;
	private MotoBikeLayer bike;
	private boolean playing;
	
	private GameWorldLayer() {
		world = new World(new Vector2(0, -10), true);
		
		addChild(new TrackLayer(world, this));
		
		bike = new MotoBikeLayer(world, this, new e(0, 0));
		addChild(bike);
		
		playing = true;
		setIsAccelerometerEnabled(true);
		scheduleUpdate();
	}
	
	public static GameWorldLayer create() {
		return new GameWorldLayer();
	}
	
	@Override
	public void update(float delta) {
		bike.update(delta);
		
		if(playing)
			world.step(delta, 8, 3);
	}
	
	/**
	 * The device may be held either way round in landscape, so rightLean is leftLean negated.
	 */
	@Override
	public void ccAccelerometerChanged(float pX, float pY, float pZ) {
		leftLean = (int) pY;
		rightLean = -leftLean;
	}
	
	public MotoBikeLayer getBike() {
		return bike;
	}
	
	public boolean isPlaying() {
		return playing;
	}
	
	public void pauseGame() {
		playing = false;
	}
	
	public void refresh() {
		playing = true;
	}
}
