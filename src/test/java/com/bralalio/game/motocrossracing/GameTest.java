/*
 * Drives the game as a player would under Robolectric: each test launches GameApp, and the
 * gameplay tests open scene 2 and reach into its layers and Box2D bodies. Time passes only by
 * idling the main looper, which runs the director's frame handler. Touches go through the content
 * view and tilt through the sensor manager, so input takes the device's path. Results are read
 * from the engine's caches and sound engine and from the broadcasts sent.
 */
package com.bralalio.game.motocrossracing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.badlogic.gdx.physics.box2d.Body;
import com.bralalio.game.motocrossracing.core.GameApp;
import com.bralalio.game.motocrossracing.entities.MotoBikeLayer;
import com.bralalio.game.motocrossracing.input.InputAction;
import com.bralalio.game.motocrossracing.layers.*;
import com.bralalio.game.motocrossracing.managers.*;
import com.bralalio.game.motocrossracing.scenes.GameplayScene;

import org.cocos2d.c.a.l;
import org.cocos2d.e.c;
import org.cocos2d.e.k;
import org.cocos2d.e.m;
import org.cocos2d.h.a;
import org.cocos2d.j.g;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.List;

/** Each job from the start: GameApp launched in Robolectric, then as a player reaches it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private Activity activity;
	private GameplayScene scene;
	private GameWorldLayer world;
	private MotoBikeLayer bike;

	/**
	 * The lean fields are static and survive a new activity, so each launch resets them.
	 */
	private void start() {
		GameWorldLayer.controlMode = 0;
		GameWorldLayer.leftLean = 0;
		activity = Robolectric.buildActivity(GameApp.class).setup().get();
	}

	private void play() {
		start();
		StageManager.getInstance().changeScene(2);
		scene = (GameplayScene) c.e().d();
		// Child 2 by the order checked in sceneLoadsItsSheetsAndLayersAndStepsOneWorld.
		world = (GameWorldLayer) scene.getChildren().get(2);
		bike = world.getBike();
	}

	/**
	 * Menu-style scenes hold their graph as child 0, named in its userData, such as
	 * "gamemenu.ccb".
	 */
	private static Object graph() {
		return c.e().d().getChildren().get(0).userData;
	}

	private static List<Intent> sent() {
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
	}

	private static Intent lastBroadcast() {
		return sent().get(sent().size() - 1);
	}

	@Test
	public void startRunsTheMenuWithStoredVolumes() {
		// Only the effects volume is stored, so music keeps its default of 0.5.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putFloat("soundVolume", 0.2f).commit();
		start();

		assertEquals("gamemenu.ccb", graph());
		assertEquals("com.ebrothers.motox.ads", lastBroadcast().getAction());
		assertEquals("1", lastBroadcast().getStringExtra("isShow"));
		assertEquals("1", lastBroadcast().getStringExtra("gravity"));
		assertEquals(0.2f, a.a().effectsVolume, 0);
		assertEquals(0.5f, a.a().musicVolume, 0);
	}

	@Test
	public void changeSceneRunsEachSceneWithItsAd() {
		start();
		StageManager stages = StageManager.getInstance();
		// Indexed by scene id; scene 2 has no graph and is checked by type.
		String[] graphs = { "gamemenu.ccb", "gameplayisland.ccb", null, "gametoplay.ccb", "gameoption.ccb", "gameselect.ccb" };
		String[] shows = { "1", "1", "1", "0", "0", "1" };
		String[] gravities = { "1", "0", "0", "1", "0", "0" };

		// Going from 5 down, each change starts from a different scene, the first from the menu,
		// 0.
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
		int count = sent().size();
		// Scene 7 has no entry: the scene stays and nothing is broadcast, yet previousScene still
		// moves to 1.
		stages.changeScene(7);
		assertSame(island, c.e().d());
		assertEquals(count, sent().size());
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
		// A lower stage passed leaves the stored 4.
		stages.nextStage();
		assertEquals(4, store.get(key, 1));

		StageManager.stageNumber = 9;
		// Stage 9 stores 9 itself, not 10, and runs the select scene, 5, instead of gameplay.
		stages.nextStage();
		assertEquals(9, store.get(key, 1));
		assertEquals(5, StageManager.currentScene);
		assertEquals("gameselect.ccb", graph());

		// stageIndex is static, so it is put back to 1 before the assertion could fail.
		StageManager.stageIndex = 4;
		stages.nextStage();
		StageManager.stageIndex = 1;
		assertEquals(1, store.get("motor_stagepassed_3", 1));
	}

	@Test
	public void preferencesKeepTheirTypes() {
		start();
		PreferenceStore store = PreferenceStore.getInstance();
		// assertEquals on Objects compares boxed types, so 7 returning as a Long would fail.
		Object[] values = { true, 7, 0.25f, 9L, "text" };
		Object[] defaults = { false, 0, 0f, 0L, "" };

		for(int n = 0; n < values.length; n++) {
			store.put("key" + n, values[n]);
			assertEquals(values[n], store.get("key" + n, defaults[n]));
		}
		// A Double is not a kept type, so nothing is written.
		store.put("double", 1.5);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).contains("double"));
		// An int entry read with a Double default gives the default back.
		assertEquals(2.5, store.get("key1", 2.5));
	}

	@Test
	public void soundManagerReachesTheEngine() {
		start();
		SoundManager sounds = SoundManager.getInstance();

		sounds.playSound(7);
		assertEquals(R.raw.click1, a.a().lastEffect);
		// Sound 3 plays nothing: the last effect stays click1 and the manager logs "sound source
		// null" under "game".
		sounds.playSound(3);
		assertEquals(R.raw.click1, a.a().lastEffect);
		assertEquals("sound source null", ShadowLog.getLogsForTag("game").get(0).msg);

		sounds.playSoundLooped(10, true);
		assertEquals(R.raw.menu_music, a.a().music);
		assertTrue(a.a().looped);
		sounds.stopMusic();
		assertTrue(a.a().paused);
		sounds.playMusic();
		assertFalse(a.a().paused);
		sounds.setSoundVolume(0.3f);
		sounds.setMusicVolume(0.7f);
		assertEquals(0.3f, a.a().effectsVolume, 0);
		assertEquals(0.7f, a.a().musicVolume, 0);
	}

	/**
	 * Robolectric advances the uptime clock as the looper idles, so the director runs a frame per
	 * 16 ms of the span: 50 ms is about three.
	 */
	private static void frames(long pMillis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	// Pointers at the centres of the given columns (0 TiltBack, 1 TiltFore, 2 Brake, 3 SpeedUp).
	private void touch(int pAction, int... pColumns) {
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[pColumns.length];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[pColumns.length];
		for(int p = 0; p < pColumns.length; p++) {
			ids[p] = new MotionEvent.PointerProperties();
			ids[p].id = p;
			at[p] = new MotionEvent.PointerCoords();
			// Column n's centre is (n + 0.5) quarters of the width: at width 480, column 3 gives
			// 420, and ControlLayer's 420 * 4 / 480 = 3.5 truncates to 3.
			at[p].x = (pColumns[p] + 0.5f) * c.e().f().a / 4;
		}
		MotionEvent event = MotionEvent.obtain(0, 0, pAction, pColumns.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
		((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(event);
	}

	private void tilt(float pY) {
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The director passes the y value to the world layer, which keeps it truncated as
		// leftLean: 4.7 gives 4.
		shadowOf(activity.getSystemService(SensorManager.class)).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] { 0, pY, 9 }).build());
	}

	// The loader's sprites on the world layer: 1 bike_body, 2 bike_tire, 3 bike_tire_1, 4 bike_tireb, 5 bike_tireb_1.
	private Body body(int pChild) {
		return ((l) world.getChildren().get(pChild)).c();
	}

	private void assertCentred(CCNode pNode) {
		g ws = c.e().f();
		assertEquals(ws.a / 2, pNode.getPosition().a, 0);
		assertEquals(ws.b / 2, pNode.getPosition().b, 0);
	}

	@Test
	public void sceneLoadsItsSheetsAndLayersAndStepsOneWorld() {
		play();
		assertTrue(k.a().sheets.containsAll(List.of("pausegame.plist", "gbg_1.plist", "player_frames.plist", "stickhelp.plist")));
		assertSame(scene, GameApp.gameCallbacks);
		Class<?>[] order = { BackgroundLayer.class, CameraLayer.class, GameWorldLayer.class, HudLayer.class, ControlLayer.class };
		for(int n = 0; n < order.length; n++)
			assertSame(order[n], scene.getChildren().get(n).getClass());
		assertEquals(15, bike.getBody().getWorld().getBodyCount());

		float y = bike.getBody().getPosition().y;
		frames(200);
		// Gravity is -10 on y, so 200 ms of stepping drops the bike.
		assertTrue(bike.getBody().getPosition().y < y);
		// The camera runs before the world steps, so it lags the bike by at most a frame.
		assertEquals(c.e().f().a / 2, world.getPosition().a + bike.getBikePosition().a, 2);
		assertEquals(c.e().f().b / 2, world.getPosition().b + bike.getBikePosition().b, 2);
	}

	@Test
	public void bikeLeansAndDrives() {
		play();
		GameWorldLayer.controlMode = 2;
		touch(MotionEvent.ACTION_DOWN, 0);
		frames(50);
		// With controlMode 2, TiltBack sets the bike's spin to 2.8 and TiltFore to -2.8.
		assertEquals(2.8f, bike.getBody().getAngularVelocity(), 0.001);
		// Each event rebuilds the column counts, so this single pointer leaves TiltBack unpressed.
		touch(MotionEvent.ACTION_MOVE, 1);
		frames(50);
		assertEquals(-2.8f, bike.getBody().getAngularVelocity(), 0.001);

		// Throttle and lean held together; the lean pointer lifts and stops counting.
		touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 3, 0);
		frames(300);
		assertEquals(2.8f, bike.getBody().getAngularVelocity(), 0.001);
		// A base of -55 plus -18 per second over the 0.3 s idled: -60.4, within 0.6 for frame
		// timing.
		assertEquals(-55 - 18 * 0.3f, body(2).getAngularVelocity(), 0.6);
		assertEquals(body(2).getAngularVelocity(), body(4).getAngularVelocity(), 0.001);
		touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 3, 0);
		// The pointer at index 1, column 0, is still in the event but no longer counts.
		assertEquals(0, scene.getInputState(InputAction.TiltBack));

		// A hand-set spin on bike_tire_1 shows the brake zeroes every tire body exactly.
		body(3).setAngularVelocity(5);
		touch(MotionEvent.ACTION_MOVE, 2);
		frames(20);
		for(int tire = 2; tire <= 5; tire++)
			assertEquals(0, body(tire).getAngularVelocity(), 0);
		touch(MotionEvent.ACTION_UP, 2);
		frames(20);
		// A new press takes the wheel's spin as its base.
		body(2).setAngularVelocity(-90);
		touch(MotionEvent.ACTION_DOWN, 3);
		frames(100);
		// From -90, 0.1 s held adds -1.8: -91.8.
		assertEquals(-90 - 18 * 0.1f, body(2).getAngularVelocity(), 0.6);

		GameWorldLayer.controlMode = 0;
		tilt(4.7f);
		frames(50);
		// Mode 0 leans by leftLean, 4, and mode 1 by its negation, so the same tilt spins the bike
		// the other way.
		assertEquals(-1.4f, bike.getBody().getAngularVelocity(), 0.001);
		GameWorldLayer.controlMode = 1;
		frames(50);
		assertEquals(1.4f, bike.getBody().getAngularVelocity(), 0.001);
	}

	@Test
	public void pauseStopsWorldAndLeanUntilRefresh() {
		play();
		scene.pauseGame();
		assertTrue(a.a().paused);
		GameWorldLayer.controlMode = 2;
		touch(MotionEvent.ACTION_DOWN, 0, 3);
		float y = bike.getBody().getPosition().y;
		frames(6000);
		// Six seconds pass without a world step, so the bike neither falls nor leans.
		assertEquals(y, bike.getBody().getPosition().y, 0);
		assertEquals(0, bike.getBody().getAngularVelocity(), 0);
		// Throttle still sets the tire's spin while paused, as setting a velocity needs no step.
		assertEquals(-145, body(2).getAngularVelocity(), 0.3);

		scene.refreshLayers();
		frames(50);
		// Stepping resumes and the held column-0 press leans the bike back again.
		assertEquals(2.8f, bike.getBody().getAngularVelocity(), 0.001);
		assertTrue(bike.getBody().getPosition().y < y);
	}

	@Test
	public void showLoadingRestartsTheStage() {
		play();
		StageManager.stageNumber = 4;
		scene.showLoading();
		assertEquals("com.ebrothers.motox.inads", lastBroadcast().getAction());
		// The HUD, child 3, is hidden; the loading sprite goes above the controls as child 5.
		assertFalse(scene.getChildren().get(3).getVisible());
		CCNode loading = scene.getChildren().get(5);
		assertEquals("menu_loading.png", loading.userData);
		assertCentred(loading);

		// The restart lands between 0.4 s and 0.6 s after the call, as a new GameplayScene at the
		// same stage.
		frames(400);
		assertSame(scene, c.e().d());
		frames(200);
		assertNotSame(scene, c.e().d());
		assertTrue(c.e().d() instanceof GameplayScene);
		assertEquals(4, StageManager.stageNumber);
		assertTrue(k.a().sheets.contains("stickhelp.plist"));
	}

	@Test
	public void practiceMapShowsOnTheHudUntilReset() {
		play();
		scene.showPracticeMap();
		CCNode hud = scene.getChildren().get(3);
		assertEquals("menu_map_practive.png", hud.getChildren().get(0).userData);
		assertCentred(hud.getChildren().get(0));
		scene.resetHud();
		assertTrue(hud.getChildren().isEmpty());
	}

	@Test
	public void leavingReleasesSheetsAndBodies() {
		play();
		assertTrue(m.a().textures.containsKey("gbg_1.png"));
		StageManager.getInstance().changeScene(0);
		for(String sheet : List.of("pausegame.plist", "gbg_1.plist", "player_frames.plist", "stickhelp.plist"))
			assertFalse(k.a().sheets.contains(sheet));
		assertFalse(m.a().textures.containsKey("gbg_1.png"));
		// Leaving takes every body out of the world, the ground included.
		assertEquals(0, bike.getBody().getWorld().getBodyCount());
	}
}
