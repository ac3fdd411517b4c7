// Stand-in for the map SDK's missing ObjectValidator (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

public final class ObjectValidator {
	public static boolean isValid(Object value) { return value != null; }
}
