/*
 * Stand-in for the native side of mapwork.swift.draw2d.PointSymbolBitmapFile (libSwiftJni,
 * absent): the image path of a point symbol and its transparent colour. Used only under
 * Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.draw2d.PointSymbolBitmapFile;

@Implements(PointSymbolBitmapFile.class)
public class ShadowPointSymbolBitmapFile {
	@Implementation
	protected static long initPointSymbolBitmapFileAlpha(String filePath, int red, int green, int blue) {
		synchronized (Engine.LOCK) {
			return Engine.handle(new Engine.Bag().with("path", filePath).with("alpha", (red << 16) | (green << 8) | blue));
		}
	}
}
