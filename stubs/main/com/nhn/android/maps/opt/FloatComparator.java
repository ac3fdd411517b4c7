// Stand-in for the map SDK's missing FloatComparator (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

public final class FloatComparator {
	public static boolean approxEquals(float a, float b) { return Math.abs(a - b) < 0.001f; }
	public static boolean isEqual(float a, float b) { return Float.compare(a, b) == 0; }
	public static float pixelDistance(int dx, int dy) { return (float) Math.sqrt(dx * dx + dy * dy); }
}
