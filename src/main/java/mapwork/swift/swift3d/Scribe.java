/*
 * Effect subclass that creates a native Scribe node and reports NodeType.SCRIBE.
 */
package mapwork.swift.swift3d;

public class Scribe extends Effect {
    public Scribe() {
        super(init());
    }

    Scribe(long native_) {
        super(native_);
    }

    public NodeType GetNodeType() {
        return NodeType.SCRIBE;
    }

    private static native long init();
}
