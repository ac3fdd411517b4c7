/*
 * Stand-in for the native side of mapwork.swift.system.WebMapDataSource (libSwiftJni, absent): the
 * key, map type and CRS name of the NAVER base map; no tiles are fetched. Used only under
 * Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.system.WebMapDataSource;

@Implements(WebMapDataSource.class)
public class ShadowWebMapDataSource {
	private static Engine.Bag web(long h) {
		Engine.Source s = Engine.get(h, Engine.Source.class);
		return s == null ? null : s.web;
	}

	@Implementation
	protected static int setWebMapType(long mNative, int type) {
		synchronized (Engine.LOCK) {
			if (web(mNative) == null)
				return 2;
			web(mNative).put("type", type);
			return 0;
		}
	}

	@Implementation
	protected static int setWebMapAPIKey(long mNative, String apiKey) {
		synchronized (Engine.LOCK) {
			if (web(mNative) == null)
				return 2;
			web(mNative).put("key", apiKey);
			return 0;
		}
	}

	@Implementation
	protected static void setCRSString(long mNative, String crs) {
		synchronized (Engine.LOCK) {
			if (web(mNative) != null)
				web(mNative).put("crs", crs);
		}
	}
}
