/*
 * Builds the gameplay scene for StageManager.stageIndex. It loads that stage's sprite frame files,
 * registers itself as GameApp.gameCallbacks, and stacks background, camera, world, HUD and control
 * layers. As the GameCallbacks object it routes input queries to the ControlLayer, and pause and
 * refresh calls to the GameWorldLayer. onExit releases the loaded frames and textures unless the
 * next scene is gameplay again.
 */
package com.bralalio.game.motocrossracing.scenes;

import android.content.Intent;

import com.bralalio.game.motocrossracing.core.GameApp;
import com.bralalio.game.motocrossracing.core.GameCallbacks;
import com.bralalio.game.motocrossracing.input.InputAction;
import com.bralalio.game.motocrossracing.managers.SoundManager;
import com.bralalio.game.motocrossracing.managers.StageManager;
import com.bralalio.game.motocrossracing.layers.BackgroundLayer;
import com.bralalio.game.motocrossracing.layers.CameraLayer;
import com.bralalio.game.motocrossracing.layers.ControlLayer;
import com.bralalio.game.motocrossracing.layers.GameWorldLayer;
import com.bralalio.game.motocrossracing.layers.HudLayer;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.e.c;
import org.cocos2d.e.i;
import org.cocos2d.e.k;
import org.cocos2d.e.m;
import org.cocos2d.j.g;
import org.cocos2d.layers.CCScene;

public class GameplayScene extends CCScene implements GameCallbacks {

	private int stageId;
	private ControlLayer inputLayer;
	private GameWorldLayer mainLayer;
	private HudLayer hudLayer;
	
	private GameplayScene() {
		
		stageId = StageManager.stageIndex;
		
		// load level resources
		k frameCache = k.a();
		frameCache.a("pausegame.plist");
		
		frameCache.a(String.format("gbg_%d.plist", stageId));
		frameCache.a("player_frames.plist");
		frameCache.a("stickhelp.plist");
		
		// This is set before any layer is created, so layer code that reads GameApp.gameCallbacks
		// sees this scene.
		GameApp.gameCallbacks = this;
		
		addChild(BackgroundLayer.create());
		
		mainLayer = GameWorldLayer.create();
		// The camera layer gets the world layer and is added before it; with equal z order, later
		// children draw over earlier ones.
		addChild(CameraLayer.create(mainLayer));
		addChild(mainLayer);
		
		hudLayer = HudLayer.create(mainLayer);
		addChild(hudLayer);
		
		inputLayer = ControlLayer.create();
		addChild(inputLayer);
		
		// This must follow the hudLayer assignment, since resetHud dereferences it.
		resetHud();
	}
	
	public static GameplayScene create() {
		return new GameplayScene();
	}
	
	@Override
	public void refreshLayers() {
		mainLayer.refresh();
	}

	@Override
	public boolean isInputPressed(InputAction pAction) {
		return inputLayer.isPressed(pAction);
	}
	
	@Override
	public int getInputState(InputAction pAction) {
		return inputLayer.getState(pAction);
	}

	@Override
	public void pauseGame() {
		SoundManager.getInstance().stopMusic();
		mainLayer.pauseGame();
	}
	
	@Override
	public void showLoading() {
		// send the in-game ads broadcast
		Intent intent = new Intent("com.ebrothers.motox.inads");
		c.e().b().sendBroadcast(intent);
		
		hudLayer.setVisible(false);
		i loadingImage = i.b("menu_loading.png");
		addChild(loadingImage);
		loadingImage.setAnchorPoint(0.5f, 0.5f);
		loadingImage.setPosition(c.e().f().a / 2, c.e().f().b / 2);
		// After 0.5 s the sequence calls ccsreGame by name, so that method must stay public under
		// this exact name.
		runAction(CCSequence.actions(CCDelayTime.action_3(0.5f), CCCallFunc.action(this, "ccsreGame")));
	}
	
	public void ccsreGame() {
		// This switches to scene 2, which builds a fresh GameplayScene.
		StageManager.getInstance().startGame();
	}
	
	@Override
	public void showPracticeMap() {
		g ws = c.e().f();
	
		i imgMap = i.a("menu_map_practive.png", true);
		hudLayer.addChild(imgMap);
		imgMap.setPosition(ws.a / 2, ws.b / 2);
	}
	
	public void resetHud() {
		hudLayer.reset();
	}

	@Override
	public void onExit() {
		super.onExit();
		// Ensures the singleton exists; on its first call this also zeroes currentScene and
		// previousScene.
		StageManager.getInstance();
		// On a switch to gameplay again, the new scene's constructor has already added the same
		// frame files, so they are kept here, not released.
		if(StageManager.currentScene != 2) {
			k.a().b("pausegame.plist");
			m.a().b("pausegame.png");
			
			k.a().b(String.format("gbg_%d.plist", stageId));
			m.a().b(String.format("gbg_%d.png", stageId));
			
			k.a().b("player_frames.plist");
			m.a().b("player_frames.png");
			
			k.a().b("stickhelp.plist");
			m.a().b("stickhelp.png");
		}
	}
	
}
