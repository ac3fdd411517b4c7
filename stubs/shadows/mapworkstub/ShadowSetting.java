/*
 * Stand-in for the native side of mapwork.swift.system.Setting (libSwiftJni, absent): skips the
 * class initializer's System.loadLibrary, keeps the config options in a map, and answers the
 * engine licence check "not activated" always: no setting, date, IC or SN makes it pass, and the
 * register calls keep Robolectric's default 0 (refused). Used only under Robolectric.
 */
package mapworkstub;

import android.content.Context;
import android.graphics.Paint;

import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import mapwork.swift.system.Setting;

@Implements(Setting.class)
public class ShadowSetting {
	@Implementation
	protected static void __staticInitializer__() {
		ReflectionHelpers.setStaticField(Setting.class, "mWarpFontPaintList", new ArrayList<Paint>());
		ReflectionHelpers.setStaticField(Setting.class, "mWarpFontNameList", new ArrayList<String>());
	}

	@Implementation
	protected static int checkSnActivation() {
		return 0;
	}

	@Implementation
	protected static int initialize(Context app) {
		return 1;
	}

	@Implementation
	protected static void setConfigOption(String key, String value) {
		synchronized (Engine.LOCK) {
			if (value == null)
				Engine.CONFIG.remove(key);
			else
				Engine.CONFIG.put(key, value);
		}
	}

	@Implementation
	protected static String getConfigOption(String key, String sDefault) {
		synchronized (Engine.LOCK) {
			String v = Engine.CONFIG.get(key);
			return v == null ? sDefault : v;
		}
	}
}
