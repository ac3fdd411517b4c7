/*
 * Stand-in for the native side of mapwork.swift.draw2d.Pen (libSwiftJni, absent): style, width and
 * colour. Used only under Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.draw2d.Pen;

@Implements(Pen.class)
public class ShadowPen {
	@Implementation
	protected static void setWidth(long handle, int width) {
		Engine.prop(handle, "width", width);
	}

	@Implementation
	protected static void setColor(long handle, int color) {
		Engine.prop(handle, "color", color);
	}

	@Implementation
	protected static int getColor(long handle) {
		synchronized (Engine.LOCK) {
			Engine.Bag pen = Engine.get(handle, Engine.Bag.class);
			return pen == null ? 0 : pen.i("color");
		}
	}
}
