/* Stand-in for the engine's texture cache: images are decoded from the assets and kept by file
 * name; nothing is drawn. */
package org.cocos2d.e;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class m {

	private static m instance;

	public final Map<String, Bitmap> textures = new HashMap<>();

	public static m a() {
		if(instance == null)
			instance = new m();
		return instance;
	}

	public void a(String pFile) {
		if(!textures.containsKey(pFile)) {
			try(InputStream in = c.e().b().getAssets().open(pFile)) {
				textures.put(pFile, BitmapFactory.decodeStream(in));
			}
			catch(IOException ex) {
				throw new IllegalArgumentException("no image " + pFile, ex);
			}
		}
	}

	public void b(String pFile) {
		textures.remove(pFile);
	}
}
