/*
 * Keeps a stack of keys, seeded with the EMPTY_KEYPATH base entry, and builds a path string from
 * its top entries.
 */
package com.nhn.android.maps.opt;

import java.util.Stack;

public class KeyPathStack {
	
	private final Stack<String> stack = new Stack<String>();
	
	public KeyPathStack() {
		stack.add(EMPTY_KEYPATH);
	}
	
	/**
	 * With levels n it joins the n+1 topmost keys, oldest first, with "___"; e.g. with a stack of
	 * base, "a", "b" and levels 1 the result is "a___b". It returns null when the stack holds
	 * fewer entries, and with levels 0 it returns the top key alone.
	 */
	public String getPath(int levels) {
		
		String keyPath = null;
		
		final int top = stack.size() - 1;
		
		if (levels == 0) {
			
			AnimationValidator.checkRange(top, 0, stack.size());
			
			String key = stack.elementAt(top);
			
			String after = key;
			
			return after;
		}
		
		StringBuilder builder = new StringBuilder();
		
		while (levels >= 0) {
			
			int pos = top - levels;
			
			if (pos < 0 || pos > top) {
				return null;
			}
			
			String key = stack.elementAt(pos);
			
			String after = key;
			
			if (builder.length() > 0) {
				builder.append("___");
			}
			
			builder.append(after);
			
			levels--;
		}
		
		keyPath = builder.toString();
		
		return keyPath;
	}
	
	public void pop() {
		stack.pop();
	}
	
	public void push(String key) {
		String before = key;
		
		stack.push(before);
	}
	
	private static final String EMPTY_KEYPATH = "";

}
