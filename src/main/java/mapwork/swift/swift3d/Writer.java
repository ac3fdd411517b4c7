/*
 * Writes a root node's scene to a file; native 1 means success.
 */
package mapwork.swift.swift3d;

public class Writer {
	public static boolean Execute(String fname, Node root) {
		return 1 == execute(fname,root.GetNative());
	}
	private static native int		 execute(String fname, long root);
}
