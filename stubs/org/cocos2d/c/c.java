/* Stand-in for the engine's level loader. The .plhs levels are engine scenes and are not
 * written: in the World it is handed, a level gets a static ground across its rect, each sprite
 * asked for by name a dynamic body with a small box fixture, and each joint asked for by name a
 * revolute joint between two bodies made for it. */
package org.cocos2d.c;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.cocos2d.c.a.j;
import org.cocos2d.c.a.l;
import org.cocos2d.j.e;
import org.cocos2d.j.f;
import org.cocos2d.j.g;
import org.cocos2d.layers.CCLayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c {

	// Points per Box2D metre.
	public static final float PTM = 32;
	private static final float GROUND_HALF_WIDTH = 100;

	private World world;
	private CCLayer layer;
	private final List<Body> bodies = new ArrayList<>();
	private final Map<String, l> sprites = new HashMap<>();
	private final Map<String, j> joints = new HashMap<>();

	public void a(String pFile) {
	}

	public void a(boolean pDebugDraw) {
	}

	public void a(World pWorld, CCLayer pLayer) {
		world = pWorld;
		layer = pLayer;
		body(BodyDef.BodyType.StaticBody, 0, -0.5f, GROUND_HALF_WIDTH, 0.5f);
	}

	public l b(String pName) {
		if(!sprites.containsKey(pName)) {
			l sprite = new l(box());
			sprites.put(pName, sprite);
			layer.addChild(sprite);
		}
		return sprites.get(pName);
	}

	public j c(String pName) {
		if(!joints.containsKey(pName)) {
			Body a = box();
			RevoluteJointDef def = new RevoluteJointDef();
			def.initialize(a, box(), a.getPosition());
			joints.put(pName, new j(world.createJoint(def)));
		}
		return joints.get(pName);
	}

	public f e() {
		return new f(new e(-GROUND_HALF_WIDTH * PTM, -PTM), new g(2 * GROUND_HALF_WIDTH * PTM, PTM));
	}

	/** Takes every body this level put into the world out of it, with their joints. */
	public void a() {
		for(Body body : bodies)
			world.destroyBody(body);
		bodies.clear();
		sprites.clear();
		joints.clear();
	}

	// Side by side above the ground, 2 m apart, so that no two overlap.
	private Body box() {
		return body(BodyDef.BodyType.DynamicBody, 2 * bodies.size(), 5, 0.5f, 0.5f);
	}

	private Body body(BodyDef.BodyType pType, float pX, float pY, float pHalfWidth, float pHalfHeight) {
		BodyDef def = new BodyDef();
		def.type = pType;
		def.position.set(pX, pY);
		Body body = world.createBody(def);

		PolygonShape shape = new PolygonShape();
		shape.setAsBox(pHalfWidth, pHalfHeight);
		body.createFixture(shape, 1);
		shape.dispose();

		bodies.add(body);
		return body;
	}
}
