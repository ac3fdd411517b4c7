// Stand-in for the map SDK's missing AnimationValidator (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

public final class AnimationValidator {
	public static boolean isValid(Object value) { return value != null; }
	public static boolean checkRange(int value, int min, int max) { return value >= min && value < max; }
}
