/* Stand-in for the engine's sprite-frame cache: the .plist sheets are engine files and are not
 * read; it keeps the names of the sheets loaded. */
package org.cocos2d.e;

import java.util.HashSet;
import java.util.Set;

public class k {

	private static k instance;

	public final Set<String> sheets = new HashSet<>();

	public static k a() {
		if(instance == null)
			instance = new k();
		return instance;
	}

	public void a(String pPlist) {
		sheets.add(pPlist);
	}

	public void b(String pPlist) {
		sheets.remove(pPlist);
	}
}
