/*
 * Wraps a native visitor that can call back into Java. The protected constructor binds a new
 * native visitor to this object; native traversal then calls notifyApply with a node pointer and a
 * type name. notifyApply picks the matching onApply overload by that name, and the default
 * overloads call baseApply with the same name so the native base behavior runs. Subclasses
 * override onApply to act on nodes and can call super to keep traversing.
 */
package mapwork.swift.swift3d;

import mapwork.swift.system.NativeObject;

public class NodeVisitor extends NativeObject {
    public enum TraversalMode {
        TRAVERSE_NONE,
        TRAVERSE_PARENTS,
        TRAVERSE_ALL_CHILDREN,
        TRAVERSE_ACTIVE_CHILDREN
    };

    protected NodeVisitor() {
        mNative = init(this);
    }
    
    /**
     * Wraps an existing visitor handle without binding callbacks, as NodeCallback does for the
     * visitor it passes to operator.
     */
    NodeVisitor(long native_ptr) {
        this.mNative = native_ptr;
    }

    public void Reset() {
        reset(this.mNative);
    }

    /**
     * The native int is used as an ordinal index, for example 2 gives TRAVERSE_ALL_CHILDREN, so
     * the enum order must match the native numbering; a value outside 0..3 throws
     * ArrayIndexOutOfBoundsException.
     */
    public TraversalMode GetTraversalMode() {
        return TraversalMode.values()[getTraversalMode(this.mNative)];
    }

    /**
     * Sends the enum ordinal, the same numbering GetTraversalMode reads back.
     */
    public void SetTraversalMode(TraversalMode tm) {
        setTraversalMode(this.mNative, tm.ordinal());
    }

    public void Traverse(Node node) {
        traverse(this.mNative, node.GetNative());
    }

    public void onApply(Drawable node) {
        baseApply(this.mNative, node.GetNative(), "Drawable");
    }

    public void onApply(Geometry node) {
        baseApply(this.mNative, node.GetNative(), "Geometry");
    }

    public void onApply(Node node) {
        baseApply(this.mNative, node.GetNative(), "Node");
    }

    public void onApply(Geode node) {
        baseApply(this.mNative, node.GetNative(), "Geode");
    }

    public void onApply(Group node) {
        baseApply(this.mNative, node.GetNative(), "Group");
    }

    public void onApply(Transform node) {
        baseApply(this.mNative, node.GetNative(), "Transform");
    }

    public void onApply(Camera node) {
        baseApply(this.mNative, node.GetNative(), "Camera");
    }

    public void onApply(MatrixTransform node) {
        baseApply(this.mNative, node.GetNative(), "MatrixTransform");
    }

    /**
     * The type string, not the wrapper's Java class, chooses the overload; a wrapper built by
     * fromNative that does not fit the named type throws ClassCastException, and an unrecognized
     * type name calls nothing.
     */
    private void notifyApply(long _node, String type) {
        Node n = Node.fromNative(_node);
        if ("Drawable".equals(type)) {
            this.onApply((Drawable)n);
        } else if ("Geometry".equals(type)) {
            this.onApply((Geometry)n);
        } else if ("Node".equals(type)) {
            this.onApply(n);
        } else if ("Geode".equals(type)) {
            this.onApply((Geode)n);
        } else if ("Group".equals(type)) {
            this.onApply((Group)n);
        } else if ("Transform".equals(type)) {
            this.onApply((Transform)n);
        } else if ("Camera".equals(type)) {
            this.onApply((Camera)n);
        } else if ("MatrixTransform".equals(type)) {
            this.onApply((MatrixTransform)n);
        }
    }

    private static native long init(NodeVisitor visitor);
    private static native void reset(long native_);
    private static native int getTraversalMode(long native_);
    private static native void setTraversalMode(long native_, int mode);
    private static native int getVisitorType(long native_);
    private static native void setVisitorType(long native_, int vt);
    private static native void traverse(long native_, long node);
    private static native void baseApply(long native_, long node, String type);
}
