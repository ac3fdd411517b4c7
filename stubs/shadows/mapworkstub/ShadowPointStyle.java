/*
 * Stand-in for the native side of mapwork.swift.draw2d.PointStyle (libSwiftJni, absent): an
 * ordered list of point symbols. Used only under Robolectric.
 */
package mapworkstub;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.draw2d.PointStyle;
import mapwork.swift.draw2d.PointSymbol;

@Implements(PointStyle.class)
public class ShadowPointStyle {
	@SuppressWarnings("unchecked")
	private static List<Engine.Bag> symbols(long h) {
		Engine.Bag b = Engine.get(h, Engine.Bag.class);
		return b == null ? null : (List<Engine.Bag>) b.get("symbols");
	}

	@Implementation
	protected static void addPointSymbol(long handle, PointSymbol pointSymbol) {
		synchronized (Engine.LOCK) {
			Engine.Bag s = Engine.get(pointSymbol, Engine.Bag.class);
			if (symbols(handle) != null && s != null)
				symbols(handle).add(s);
		}
	}

	@Implementation
	protected static void clear(long handle) {
		synchronized (Engine.LOCK) {
			if (symbols(handle) != null)
				symbols(handle).clear();
		}
	}
}
