/* Stand-in for the engine's rect: a (origin) and b (size). */
package org.cocos2d.j;

public class f {

	public e a;
	public g b;

	public f(e pOrigin, g pSize) {
		a = pOrigin;
		b = pSize;
	}
}
