/* Stand-in for the level loader's joint holder. */
package org.cocos2d.c.a;

import com.badlogic.gdx.physics.box2d.Joint;

public class j {

	private final Joint joint;

	public j(Joint pJoint) {
		joint = pJoint;
	}

	public Joint a() {
		return joint;
	}
}
