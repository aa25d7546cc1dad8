/* Stand-in for the level loader's sprite: a node that follows its Box2D body. */
package org.cocos2d.c.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.cocos2d.e.i;
import org.cocos2d.j.e;

public class l extends i {

	private final Body body;

	public l(Body pBody) {
		body = pBody;
	}

	public Body c() {
		return body;
	}

	@Override
	public e getPosition() {
		Vector2 position = body.getPosition();
		return new e(position.x * org.cocos2d.c.c.PTM, position.y * org.cocos2d.c.c.PTM);
	}
}
