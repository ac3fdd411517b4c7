/*
 * Stand-in for the native side of mapwork.swift.system.FeatureCursor (libSwiftJni, absent): the
 * records a search found; MoveNext gives null at the end. Used only under Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;

@Implements(FeatureCursor.class)
public class ShadowFeatureCursor {
	@Implementation
	protected static Feature moveNext(long nativeHandle) {
		synchronized (Engine.LOCK) {
			Engine.Cursor c = Engine.get(nativeHandle, Engine.Cursor.class);
			while (c != null && c.pos < c.fids.size()) {
				int fid = c.fids.get(c.pos++);
				if (c.data.live(fid))
					return Engine.wrap(Feature.class, new Engine.FeatureObj(c.data, fid));
			}
			return null;
		}
	}

	@Implementation
	protected static void moveFirst(long nativeHandle) {
		synchronized (Engine.LOCK) {
			Engine.Cursor c = Engine.get(nativeHandle, Engine.Cursor.class);
			if (c != null)
				c.pos = 0;
		}
	}
}
