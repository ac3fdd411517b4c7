// Stand-in for the map SDK's missing ThreadUtils (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import android.os.SystemClock;

public final class ThreadUtils {
	/** Pauses the thread for the given milliseconds. */
	public static void sleep(long millis) { SystemClock.sleep(millis); }
}
