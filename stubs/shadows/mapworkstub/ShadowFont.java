/*
 * Stand-in for the native side of mapwork.swift.draw2d.Font (libSwiftJni, absent): name, colour,
 * size and underline. Used only under Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.draw2d.Font;

@Implements(Font.class)
public class ShadowFont {
	@Implementation
	protected static void setColor(long handle, int color) {
		Engine.prop(handle, "color", color);
	}

	@Implementation
	protected static void setSize(long handle, int size) {
		Engine.prop(handle, "size", size);
	}
}
