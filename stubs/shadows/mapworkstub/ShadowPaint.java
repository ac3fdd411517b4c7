/*
 * Stand-in for the native side of mapwork.swift.draw2d.Paint (libSwiftJni, absent): a bag of pen,
 * brush (a SolidBrush), font, point style and label background. Used only under Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import mapwork.swift.draw2d.Brush;
import mapwork.swift.draw2d.Font;
import mapwork.swift.draw2d.LabelBackground;
import mapwork.swift.draw2d.Paint;
import mapwork.swift.draw2d.Pen;
import mapwork.swift.draw2d.PointStyle;
import mapwork.swift.draw2d.SolidBrush;
import mapwork.swift.system.NativeObject;

@Implements(Paint.class)
public class ShadowPaint {
	private static Engine.Bag part(long h, String key) {
		Engine.Bag p = Engine.get(h, Engine.Bag.class);
		return p == null ? null : p.bag(key);
	}

	private static void set(long h, String key, NativeObject value) {
		Engine.Bag p = Engine.get(h, Engine.Bag.class);
		if (p != null)
			p.put(key, Engine.get(value, Engine.Bag.class));
	}

	@Implementation
	protected static Pen getPen(long handle) {
		synchronized (Engine.LOCK) {
			return Engine.wrap(Pen.class, part(handle, "pen"));
		}
	}

	@Implementation
	protected static Brush getBrush(long handle) {
		synchronized (Engine.LOCK) {
			Engine.Bag b = part(handle, "brush");
			return b == null ? null : ReflectionHelpers.callConstructor(SolidBrush.class,
					ClassParameter.from(long.class, Engine.handle(b)), ClassParameter.from(int.class, b.i("color")));
		}
	}

	@Implementation
	protected static Font getFont(long handle) {
		synchronized (Engine.LOCK) {
			return Engine.wrap(Font.class, part(handle, "font"));
		}
	}

	@Implementation
	protected static PointStyle getPointStyle(long handle) {
		synchronized (Engine.LOCK) {
			return Engine.wrap(PointStyle.class, part(handle, "pointStyle"));
		}
	}

	@Implementation
	protected static void setLabelBackground(long handle, LabelBackground labelBackground) {
		synchronized (Engine.LOCK) {
			set(handle, "labelBackground", labelBackground);
		}
	}
}
