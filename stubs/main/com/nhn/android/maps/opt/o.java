// Stand-in for the map SDK's missing o (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

public final class o {
	public static boolean a(Object value) { return value != null; }
	public static boolean a(int value, int min, int max) { return value >= min && value < max; }
}
