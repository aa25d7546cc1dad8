/* Stand-in for the engine's size: a (width) and b (height). */
package org.cocos2d.j;

public class g {

	public float a;
	public float b;

	public g(float pWidth, float pHeight) {
		a = pWidth;
		b = pHeight;
	}
}
