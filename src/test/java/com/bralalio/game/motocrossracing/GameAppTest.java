package com.bralalio.game.motocrossracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.bralalio.game.motocrossracing.core.GameApp;
import com.bralalio.game.motocrossracing.managers.PreferenceStore;
import com.bralalio.game.motocrossracing.managers.SoundManager;
import com.bralalio.game.motocrossracing.managers.StageManager;
import com.bralalio.game.motocrossracing.scenes.GameplayScene;

import org.cocos2d.e.c;
import org.cocos2d.h.a;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameAppTest {

	private void start() {
		Robolectric.buildActivity(GameApp.class).setup();
	}

	private static Object graph() {
		return c.e().d().getChildren().get(0).userData;
	}

	private static Intent lastBroadcast() {
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		return sent.get(sent.size() - 1);
	}

	@Test
	public void startRunsTheMenuWithStoredVolumes() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putFloat("soundVolume", 0.2f).commit();
		start();

		assertEquals("gamemenu.ccb", graph());
		assertEquals("com.ebrothers.motox.ads", lastBroadcast().getAction());
		assertEquals("1", lastBroadcast().getStringExtra("isShow"));
		assertEquals("1", lastBroadcast().getStringExtra("gravity"));
		assertEquals(0.2f, a.a().effectsVolume, 0);
		assertEquals(0.5f, a.a().soundVolume, 0);
	}

	@Test
	public void changeSceneRunsEachSceneWithItsAd() {
		start();
		StageManager stages = StageManager.getInstance();
		String[] graphs = { "gamemenu.ccb", "gameplayisland.ccb", null, "gametoplay.ccb", "gameoption.ccb", "gameselect.ccb" };
		String[] shows = { "1", "1", "1", "0", "0", "1" };
		String[] gravities = { "1", "0", "0", "1", "0", "0" };

		for(int id = 5; id >= 0; id--) {
			int before = StageManager.currentScene;
			stages.changeScene(id);
			CCScene scene = c.e().d();
			if(id == 2)
				assertTrue(scene instanceof GameplayScene);
			else
				assertEquals(graphs[id], graph());
			assertEquals(shows[id], lastBroadcast().getStringExtra("isShow"));
			assertEquals(gravities[id], lastBroadcast().getStringExtra("gravity"));
			assertEquals(before, StageManager.previousScene);
			assertEquals(id, StageManager.currentScene);
		}
		stages.changeScene(1);
		assertEquals(1, c.e().d().getChildren().get(0).getZOrder());

		CCScene island = c.e().d();
		int sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
		stages.changeScene(7);
		assertSame(island, c.e().d());
		assertEquals(sent, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
		assertEquals(1, StageManager.previousScene);
	}

	@Test
	public void nextStageKeepsTheHighestStagePassed() {
		start();
		StageManager stages = StageManager.getInstance();
		PreferenceStore store = PreferenceStore.getInstance();
		String key = stages.getStagePassedKey(StageManager.stageIndex);

		StageManager.stageNumber = 3;
		stages.nextStage();
		assertEquals(4, StageManager.stageNumber);
		assertEquals(4, store.get(key, 1));
		assertTrue(c.e().d() instanceof GameplayScene);

		StageManager.stageNumber = 1;
		stages.nextStage();
		assertEquals(4, store.get(key, 1));

		StageManager.stageNumber = 9;
		stages.nextStage();
		assertEquals(9, store.get(key, 1));
		assertEquals(5, StageManager.currentScene);
		assertEquals("gameselect.ccb", graph());
	}

	@Test
	public void preferencesKeepTheirTypes() {
		start();
		PreferenceStore store = PreferenceStore.getInstance();
		Object[] values = { true, 7, 0.25f, 9L, "text" };
		Object[] defaults = { false, 0, 0f, 0L, "" };

		for(int n = 0; n < values.length; n++) {
			store.put("key" + n, values[n]);
			assertEquals(values[n], store.get("key" + n, defaults[n]));
		}
		store.put("double", 1.5);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).contains("double"));
		assertEquals(2.5, store.get("key1", 2.5));
	}

	@Test
	public void soundManagerReachesTheEngine() {
		start();
		SoundManager sounds = SoundManager.getInstance();

		sounds.playSound(7);
		assertEquals(R.raw.click1, a.a().lastEffect);
		sounds.playSound(3);
		assertEquals(R.raw.click1, a.a().lastEffect);
		assertEquals("sound source null", ShadowLog.getLogsForTag("game").get(0).msg);

		sounds.playSoundLooped(10, true);
		assertEquals(R.raw.menu_music, a.a().sound);
		assertTrue(a.a().looped);
		sounds.stopMusic();
		assertTrue(a.a().paused);
		sounds.playMusic();
		assertFalse(a.a().paused);
		sounds.setSoundVolume(0.3f);
		sounds.setMusicVolume(0.7f);
		assertEquals(0.3f, a.a().effectsVolume, 0);
		assertEquals(0.7f, a.a().soundVolume, 0);
	}
}
