/*
 * Collects diagnostic settings as a flat map of string keys to values and lets a caller pull out
 * the group whose keys start with a given base name. Set stores or overwrites a value under its
 * key. GetClassSetup strips the base name and one following character from each matching key, then
 * passes the resulting map to a callback. The callback runs only when at least one key matched.
 */
package welvavex.jssi.drivercommon.connection;

import java.util.HashMap;
import java.util.Map;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.IConnectionParameterDiagnosticSettings;

public class ConnectionParameterDiagnosticSettings implements IConnectionParameterDiagnosticSettings {
    /**
     * GetClassSetup reads keys as base name, one separator character, then parameter name. The map
     * is not synchronized.
     */
    private Map<String, Object> keyValues;

    /**
     * Constructor
     */
	public ConnectionParameterDiagnosticSettings() {
		keyValues = new HashMap<>();
	}

	@Override
	public ConnectionParameterType getConnectionParameterType() {
		return ConnectionParameterType.DiagnosticSettings;
	}

	@Override
	public void Set(String key, Object value) {
		// A duplicate key replaces the earlier value.
		keyValues.put(key, value);
	}

    /**
     * get values of class
     *
     * @param baseClassName base name
     * @param callback      callback
     */
	public void GetClassSetup(String baseClassName, SetValueCallback callback) {
		// A null callback is rejected before any work is done.
		if (callback == null)
			throw new IllegalArgumentException(decodeString(null, null, "", 127).intern());
		// A fresh map is built on each call, so changing the map the callback receives does not
		// alter the stored settings.
		Map<String, Object> setupValues = new HashMap<>();
		for (String key : keyValues.keySet()) {
			if (key.startsWith(baseClassName)) {
				// With baseClassName "Driver", the key "Driver.timeout" yields "timeout", because
				// the substring skips the base name plus one more character.
				String parameterKey = key.substring(baseClassName.length() + 1);
				setupValues.put(parameterKey, keyValues.get(key));
			}
		}
		if (setupValues.isEmpty()) // do not call on empty list
			return;

		callback.setValues(setupValues);
	}
    /**
     * callback interface
     */
    public interface SetValueCallback {
        /**
         * set values
         * @param setupValues values
         */
        void setValues(Map<String, Object> setupValues);
    }

    private static boolean useFallbackDecode;
    private static char[] decodeTable;
    private static int decodeOffset;
    private static boolean useIndexedDecode;

    // Decodes an obfuscated string literal through the lookup table
    private static String decodeString(String literal, int[] indices, String encoded, int shiftKey) {
        try {
            byte[] encodedBytes = encoded == null ? null : encoded.getBytes("ISO-8859-1");
            char[] chars = literal == null ? null : literal.toCharArray();
            char[] tableLocal = decodeTable;
            int offsetLocal = decodeOffset;
            if (useFallbackDecode) {
                int length = encodedBytes.length;
                char[] decoded = new char[length];
                for (int i = 0; i < length; i++) {
                    decoded[i] = (char) (tableLocal[encodedBytes[length - 1 - i] + shiftKey] - offsetLocal);
                }
                return new String(decoded);
            }
            if (!useIndexedDecode) {
                int length = indices.length;
                char[] decoded = new char[length];
                for (int i = 0; i < length; i++) {
                    decoded[i] = (char) (tableLocal[indices[length - 1 - i] - shiftKey] - offsetLocal);
                }
                return new String(decoded);
			} else {
				int length = chars.length;
				char[] decoded = new char[length];
				for (int i = 0; i < length; i++) {
					decoded[i] = (char) (tableLocal[chars[length - 1 - i] - shiftKey] - offsetLocal);
				}
				return new String(decoded);
			}
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	static void initStatics() {
		decodeTable = new char[] {};
        useFallbackDecode = true;
        useIndexedDecode = true;
        decodeOffset = 1;
	}

    /**
     * Throws the given Throwable unchanged, checked or not, without declaring it, because the cast
     * to T is erased at runtime. The RuntimeException return type only lets callers write throw
     * rethrow(...) so the compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }

    static {
        initStatics();
        known_types = new Class[]{String.class, Boolean.class, Character.class, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class};
    }

    private static final Class<?>[] known_types;
}
