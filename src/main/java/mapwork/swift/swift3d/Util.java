/*
 * Static entry points into native code, with no Java-side state.
 */
package mapwork.swift.swift3d;

public class Util 
{	
	public static native void notifyLevel(int level);
	
	static native String className(long handle);
	
}
