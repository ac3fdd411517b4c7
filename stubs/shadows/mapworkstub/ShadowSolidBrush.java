/*
 * Stand-in for the native side of mapwork.swift.draw2d.SolidBrush (libSwiftJni, absent): a fill
 * colour. Used only under Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.draw2d.SolidBrush;

@Implements(SolidBrush.class)
public class ShadowSolidBrush {
	@Implementation
	protected static void setColor(long ptrThis, int color) {
		Engine.prop(ptrThis, "color", color);
	}
}
