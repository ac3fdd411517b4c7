// Stand-in for the map SDK's missing n (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import android.os.SystemClock;

public final class n {
	/** Pauses the thread for the given milliseconds. */
	public static void a(long millis) { SystemClock.sleep(millis); }
}
