/*
 * Holds a volatile instance slot, a lock object and a string map behind a private constructor.
 * normalizeKey returns its argument unchanged.
 */
package com.nhn.android.maps.opt;

import java.util.HashMap;

public class StringCache {
	
	private static volatile StringCache instance;
	private static final Object lock = new Object();
	
	public static String normalizeKey(String key) {
		return key;
	}
	
	private final HashMap<String, String> cache = new HashMap<String, String>();
	
	private StringCache() {
	}
}
