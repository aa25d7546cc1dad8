/* Stand-in for the engine's director. It renders nothing: a View takes the GL surface's place
 * and hands its touches to the touch-enabled layers, the SensorManager hands the accelerometer
 * to the layers that enable it, and a Handler on the main looper runs about 60 frames a second. */
package org.cocos2d.e;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.j.g;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCNode;

import java.util.ArrayList;
import java.util.List;

public class c implements Runnable, View.OnTouchListener, SensorEventListener {

	private static final long FRAME_MS = 16;

	private static c instance;

	private Activity activity;
	private Handler handler;
	private CCScene running;
	private long lastFrame;

	public static c e() {
		if(instance == null)
			instance = new c();
		return instance;
	}

	/** Attaches to the activity: its content view, its accelerometer and its main looper. */
	public void a(Activity pActivity) {
		if(handler != null)
			handler.removeCallbacks(this);
		activity = pActivity;
		running = null;

		View surface = new View(pActivity);
		surface.setOnTouchListener(this);
		pActivity.setContentView(surface);

		SensorManager sensors = (SensorManager) pActivity.getSystemService(Context.SENSOR_SERVICE);
		sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);

		handler = new Handler(Looper.getMainLooper());
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(this, FRAME_MS);
	}

	public Context b() {
		return activity;
	}

	/** Runs pScene in place of the running one: the old one's onExit, then the new one's onEnter. */
	public void b(CCScene pScene) {
		if(running != null)
			running.onExit();
		running = pScene;
		pScene.onEnter();
	}

	public CCScene d() {
		return running;
	}

	public g f() {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		return new g(metrics.widthPixels, metrics.heightPixels);
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		float delta = (now - lastFrame) / 1000f;
		lastFrame = now;

		// A scene replaced during the frame has left: its other nodes are not ticked.
		CCScene scene = running;
		for(CCNode node : nodes()) {
			if(running != scene)
				break;
			node.tick(delta);
		}
		handler.postDelayed(this, FRAME_MS);
	}

	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		for(CCNode node : nodes()) {
			if(node instanceof CCLayer && ((CCLayer) node).isTouchEnabled())
				((CCLayer) node).ccTouchesEvent(pEvent);
		}
		return true;
	}

	@Override
	public void onSensorChanged(SensorEvent pEvent) {
		for(CCNode node : nodes()) {
			if(node instanceof CCLayer && ((CCLayer) node).isAccelerometerEnabled())
				((CCLayer) node).ccAccelerometerChanged(pEvent.values[0], pEvent.values[1], pEvent.values[2]);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor pSensor, int pAccuracy) {
	}

	// The running scene's nodes, parents before their children.
	private List<CCNode> nodes() {
		List<CCNode> out = new ArrayList<>();
		if(running != null)
			collect(running, out);
		return out;
	}

	private static void collect(CCNode pNode, List<CCNode> pOut) {
		pOut.add(pNode);
		for(CCNode child : pNode.getChildren())
			collect(child, pOut);
	}
}
