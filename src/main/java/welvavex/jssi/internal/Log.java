package welvavex.jssi.internal;

/**
 * The SDK's log calls, written to the Android log.
 */
public final class Log {
    private Log() {
    }

    /**
     * Only v, d and i are offered; each forwards straight to android.util.Log.
     */
    public static void v(final String tag, final String message) {
        android.util.Log.v(tag, message);
    }

    public static void d(final String tag, final String message) {
        android.util.Log.d(tag, message);
    }

    public static void i(final String tag, final String message) {
        android.util.Log.i(tag, message);
    }
}
