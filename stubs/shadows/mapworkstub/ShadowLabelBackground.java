/*
 * Stand-in for the native side of mapwork.swift.draw2d.LabelBackground (libSwiftJni, absent): the
 * two-row label background the app styles, as a bag of colours, strings, paddings and a second
 * font. Used only under Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.draw2d.Font;
import mapwork.swift.draw2d.LabelBackground;

@Implements(LabelBackground.class)
public class ShadowLabelBackground {
	@Implementation
	protected static long initTwinRectBackground() {
		synchronized (Engine.LOCK) {
			return Engine.handle(new Engine.Bag().with("secondaryFont", Engine.font("SourceHanSansK-Medium")));
		}
	}

	@Implementation
	protected static void setTwinRectBackgroundOutlineColor(long handle, int col) {
		Engine.prop(handle, "outlineColor", col);
	}

	@Implementation
	protected static void setTwinRectBackgroundPrimaryFillColor(long handle, int col) {
		Engine.prop(handle, "primaryFillColor", col);
	}

	@Implementation
	protected static void setTwinRectBackgroundSecondaryFillColor(long handle, int col) {
		Engine.prop(handle, "secondaryFillColor", col);
	}

	@Implementation
	protected static void setTwinRectBackgroundWidthReferenceString(long handle, String s) {
		Engine.prop(handle, "widthReferenceString", s);
	}

	@Implementation
	protected static Font getTwinRectBackgroundSecondaryFont(long handle) {
		synchronized (Engine.LOCK) {
			Engine.Bag b = Engine.get(handle, Engine.Bag.class);
			return b == null ? null : Engine.wrap(Font.class, b.bag("secondaryFont"));
		}
	}

	@Implementation
	protected static void setTwinRectBackgroundSplitString(long handle, String s) {
		Engine.prop(handle, "splitString", s);
	}

	@Implementation
	protected static void setTwinRectBackgroundPrimaryPadding(long handle, int left, int top, int right, int bottom) {
		Engine.prop(handle, "primaryPadding", new int[] { left, top, right, bottom });
	}

	@Implementation
	protected static void setTwinRectBackgroundSecondaryPadding(long handle, int left, int top, int right, int bottom) {
		Engine.prop(handle, "secondaryPadding", new int[] { left, top, right, bottom });
	}
}
