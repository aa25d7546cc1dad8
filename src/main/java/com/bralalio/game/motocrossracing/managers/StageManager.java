/*
 * Holds the selected stage in the static fields stageIndex and stageNumber, and records the
 * highest stage reached for each stage index in PreferenceStore. changeScene is the path for every
 * scene switch: it moves currentScene into previousScene, hands the new scene to c.e().b, and
 * broadcasts an intent with isShow and gravity extras. Scene ids are 0 menu, 1 island, 2 gameplay,
 * 3 to-play, 4 options and 5 select.
 */
package com.bralalio.game.motocrossracing.managers;

import android.content.Intent;

import com.bralalio.game.motocrossracing.scenes.GameMenuScene;
import com.bralalio.game.motocrossracing.scenes.GameOptionScene;
import com.bralalio.game.motocrossracing.scenes.GameSelectScene;
import com.bralalio.game.motocrossracing.scenes.GameplayScene;
import com.bralalio.game.motocrossracing.scenes.IslandScene;
import com.bralalio.game.motocrossracing.scenes.ToPlayScene;

import org.cocos2d.e.c;

public class StageManager {

	private static StageManager instance = null;

	public static int stageIndex = 1;
	public static int stageNumber = 1;

	public static int currentScene;
	public static int previousScene;

	/**
	 * Only the first call creates the instance and zeroes currentScene and previousScene.
	 */
	public static StageManager getInstance() {
		if(instance == null){
			instance = new StageManager();
			currentScene = 0;
			previousScene = 0;
		}
		return instance;
	}

	private void updateStagePassed(int pPassed) {
		// update stage passed info
		String key = getStagePassedKey(stageIndex);
		// With no stored record the value counts as 1, and the stored value is only ever raised,
		// never lowered.
		int currentPassedStage = (Integer)PreferenceStore.getInstance().get(key, 1);

		if(currentPassedStage < pPassed)
			PreferenceStore.getInstance().put(key, pPassed);
	}

	public String getStagePassedKey(int pStageIndex) {
		String value = "motor_stagepassed_1";

		// Indexes outside 1 to 5 fall back to the key for index 1.
		switch(pStageIndex) {
		case 1:
			value = "motor_stagepassed_1";
			break;
		case 2:
			value = "motor_stagepassed_2";
			break;
		case 3:
			value = "motor_stagepassed_3";
			break;
		case 4:
			value = "motor_stagepassed_4";
			break;
		case 5:
			value = "motor_stagepassed_5";
			break;
		}
		return value;
	}

	public void sendAdBroadcast(boolean isShowAd, String pGravity) {
		Intent intent = new Intent("com.ebrothers.motox.ads");

		if(isShowAd) {
			intent.putExtra("isShow", "1");
		}
		else {
			intent.putExtra("isShow", "0");
		}

		intent.putExtra("gravity", pGravity);
		c.e().b().sendBroadcast(intent);
	}

	public void nextStage() {
		// Example: stageNumber 4 becomes 5, records 5 and restarts gameplay. At 9 the number stays
		// 9, records 9 and switches to scene 5.
		if(stageNumber < 9) {
			stageNumber++;
			updateStagePassed(stageNumber);
			changeScene(2);
		}
		else {
			updateStagePassed(stageNumber);
			changeScene(5);
		}
	}

	/**
	 * previousScene is updated before the switch. An id outside 0 to 5 still changes currentScene
	 * but builds no scene.
	 */
	public void changeScene(int pNextScene) {
		previousScene = currentScene;
		currentScene = pNextScene;

		switch(currentScene) {
		case 0:
			c.e().b(GameMenuScene.createScene());
			sendAdBroadcast(true, "1");
			break;
		case 1:
			c.e().b(IslandScene.createScene());
			sendAdBroadcast(true, "0");
			break;
		case 2:
			c.e().b(GameplayScene.create());
			sendAdBroadcast(true, "0");
			break;
		case 3:
			c.e().b(ToPlayScene.createScene());
			sendAdBroadcast(false, "1");
			break;
		case 4:
			c.e().b(GameOptionScene.createScene());
			sendAdBroadcast(false, "0");
			break;
		case 5:
			c.e().b(GameSelectScene.createScene());
			sendAdBroadcast(true, "0");
			break;
		}
	}

	public void startGame() {
		changeScene(2);
	}

}
