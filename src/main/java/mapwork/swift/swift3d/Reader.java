/*
 * Loads a scene natively from a URL and wraps the root node, or null.
 */
package mapwork.swift.swift3d;

public class Reader {
    public static Node Execute(String url) {
        long node = execute(url);
        return node != 0 ? Node.fromNative(node) : null;
    }

    private static native long execute(String url);
}
