/*
 * Stand-in for the native side of mapwork.swift.system.FeatureRenderSimple (libSwiftJni, absent):
 * a render holding one Paint. Used only under Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.draw2d.Paint;
import mapwork.swift.system.FeatureRenderSimple;

@Implements(FeatureRenderSimple.class)
public class ShadowFeatureRenderSimple {
	@Implementation
	protected static Paint getPaint(long h) {
		synchronized (Engine.LOCK) {
			Engine.Bag r = Engine.get(h, Engine.Bag.class);
			return r == null ? null : Engine.wrap(Paint.class, r.bag("paint"));
		}
	}
}
