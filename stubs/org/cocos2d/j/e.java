/* Stand-in for the engine's point: a (x) and b (y). */
package org.cocos2d.j;

public class e {

	public float a;
	public float b;

	public e(float pX, float pY) {
		a = pX;
		b = pY;
	}
}
