/*
 * Stand-in for the native side of mapwork.swift.system.Parameters (libSwiftJni, absent): a
 * key/value set of Data, keys matched regardless of case. Used only under Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.system.Parameters;
import mapwork.swift.system.data.Data;

@Implements(Parameters.class)
public class ShadowParameters {
	@Implementation
	protected static long initParameters() {
		synchronized (Engine.LOCK) {
			return Engine.handle(new Engine.Bag());
		}
	}

	@Implementation
	protected static void addAttribute(long hInstance, String key, Data value) {
		synchronized (Engine.LOCK) {
			Engine.Bag b = Engine.get(hInstance, Engine.Bag.class);
			if (b != null && key != null)
				b.put(key.toUpperCase(), value);
		}
	}

	/** The text of a parameter, or null. */
	static String text(Engine.Bag b, String key) {
		Object d = b == null ? null : b.get(key);
		return d instanceof Data ? ((Data) d).ToString() : null;
	}
}
