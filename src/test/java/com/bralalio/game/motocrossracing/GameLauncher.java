/*
 * Launches GameApp under Robolectric, lets the menu and then the gameplay scene run, and prints
 * each one's top-level nodes and every broadcast sent; it asserts nothing.
 */
package com.bralalio.game.motocrossracing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bralalio.game.motocrossracing.core.GameApp;
import com.bralalio.game.motocrossracing.managers.StageManager;

import org.cocos2d.e.c;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the game in its host: mvn -B test -Dtest=GameLauncher */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

	@Test
	public void launch() {
		Robolectric.buildActivity(GameApp.class).setup();
		for(int scene : new int[] { 0, 2 }) {
			// Scene 0 is opened by GameApp's onCreate, so only scene 2 is asked for.
			if(scene > 0)
				StageManager.getInstance().changeScene(scene);
			// Two seconds idle lets the director run about 125 frames of the scene.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			System.out.print("running scene " + scene + ": " + c.e().d().getClass().getSimpleName() + " holding");
			// Named nodes such as sprites and loaded graphs print their userData, others their
			// class name.
			for(CCNode node : c.e().d().getChildren())
				System.out.print(" " + (node.userData != null ? node.userData : node.getClass().getSimpleName()));
			System.out.println();
		}
		for(Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			System.out.println("broadcast " + sent.getAction() + " " + sent.getExtras());
	}
}
