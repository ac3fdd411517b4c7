/*
 * Wraps a native scene-graph node handle, held in mNative, and forwards nearly every operation to
 * a private static native method that takes that handle first. The static fromNative factory asks
 * Util.className for the native class name and builds the matching Java wrapper subclass. The As*
 * methods downcast by checking that class name against a list of accepted names before building a
 * new wrapper. Bounds, visitors, callbacks and render state all go through the same handle, so a
 * Node is only usable once it holds a valid pointer.
 */
package mapwork.swift.swift3d;

import java.util.ArrayList;

import mapwork.swift.system.NativeObject;

public class Node extends NativeObject {
    /**
     * Builds a new wrapper for each call, so two calls on the same pointer give two distinct Java
     * objects around one native node; a zero pointer or a class name not listed here yields null.
     */
    static Node fromNative(long native_ptr) {
        if (0 == native_ptr) return null;
        String class_name = Util.className(native_ptr);
        if (class_name.equals("Node")) {
            return new Node(native_ptr);
        } else if (class_name.equals("Group")) {
            return new Group(native_ptr);
        } else if (class_name.equals("Transform")) {
            return new Transform(native_ptr);
        } else if (class_name.equals("Camera")) {
            return new Camera(native_ptr);
        } else if (class_name.equals("MatrixTransform")) {
            return new MatrixTransform(native_ptr);
        } else if (class_name.equals("Geode")) {
            return new Geode(native_ptr);
        } else if (class_name.equals("Drawable")) {
            return new Drawable(native_ptr);
        } else if (class_name.equals("Geometry")) {
            return new Geometry(native_ptr);
        } else if (class_name.equals("ShapeDrawable")) {
            return new ShapeDrawable(native_ptr);
        } else if (class_name.equals("Text")) {
            return new Text(native_ptr);
        } else if (class_name.equals("Effect")) {
            return new Effect(native_ptr);
        } else if (class_name.equals("Scribe")) {
            return new Scribe(native_ptr);
        } else if (class_name.equals("Switch")) {
            return new Switch(native_ptr);
        } else if (class_name.equals("LOD")) {
            return new LOD(native_ptr);
        } else if (class_name.equals("ClipNode")) {
            return new ClipNode(native_ptr);
        } else if (class_name.equals("Projection")) {
            return new Projection(native_ptr);
        } else if (class_name.equals("KShapeLayer3D")) {
            return new ShapeLayer3D(native_ptr);
        } else if (class_name.equals("KDXFLayer3D")) {
            return new DXFLayer3D(native_ptr);
        }
        return null;
    }

    /**
     * Returns a wrapper only when the native class name is one of the given names; for example a
     * "Geode" pointer with {"Group", "Geode"} matches at i=1 and is built by the single-argument
     * fromNative, which looks the class name up again.
     */
    static Node fromNative(long ptr, String[] type) {
        if (0 == ptr) return null;
        String class_name = Util.className(ptr);
        for (int i=0; i<type.length; i++) {
            if (type[i].equals(class_name)) {
                return fromNative(ptr);
            }
        }
        return null;
    }

    /**
     * Each name here must map in fromNative to a wrapper that can be cast to Group, otherwise the
     * cast throws ClassCastException; any other native class gives null.
     */
    public Group AsGroup() {
        String[] types = {"Group", "Transform", "Camera", "MatrixTransform", "Geode", "Effect", "Scribe", "Switch", "LOD", "ClipNode"};
        Node node = fromNative(this.mNative, types);
        return node != null ? (Group)node : null;
    }

    /**
     * Accepts Transform and the two names listed with it, so a Camera or MatrixTransform node also
     * comes back typed as Transform.
     */
    public Transform AsTransform() {
        String[] types = {"Transform", "Camera", "MatrixTransform"};
        Node node = fromNative(this.mNative, types);
        return node != null ? (Transform)node : null;
    }

    /**
     * The single-name As* methods only succeed when the native class is exactly that name;
     * subclasses are not accepted.
     */
    public Camera AsCamera() {
        String[] types = {"Camera"};
        Node node = fromNative(this.mNative, types);
        return node != null ? (Camera)node : null;
    }

    public MatrixTransform AsMatrixTransform() {
        String[] types = {"MatrixTransform"};
        Node node = fromNative(this.mNative, types);
        return node != null ? (MatrixTransform)node : null;
    }

    public Geode AsGeode() {
        String[] types = {"Geode"};
        Node node = fromNative(this.mNative, types);
        return node != null ? (Geode)node : null;
    }

    /**
     * Accepts Drawable and the drawable kinds that fromNative can build, returned typed as
     * Drawable.
     */
    public Drawable AsDrawable() {
        String[] types = {"Drawable", "Geometry", "ShapeDrawable", "Text"};
        Node node = fromNative(this.mNative, types);
        return node != null ? (Drawable)node : null;
    }

    public Geometry AsGeometry() {
        String[] types = {"Geometry"};
        Node node = fromNative(this.mNative, types);
        return node != null ? (Geometry) node : null;
    }

    public ShapeDrawable AsShapeDrawable() {
        String[] types = {"ShapeDrawable"};
        Node node = fromNative(this.mNative, types);
        return node != null ? (ShapeDrawable) node : null;
    }

    public Text AsText() {
        String[] types = {"Text"};
        Node node = fromNative(this.mNative, types);
        return node != null ? (Text) node : null;
    }

    public Effect AsEffect() {
        String[] types = {"Effect", "Scribe"};
        Node node = fromNative(this.mNative, types);
        return node != null ? (Effect)node : null;
    }

    public Scribe AsScribe() {
        String[] types = {"Scribe"};
        Node node = fromNative(this.mNative, types);
        return node != null ? (Scribe)node : null;
    }

    public Switch AsSwitch() {
        String[] types = {"Switch"};
        Node node = fromNative(this.mNative, types);
        return node != null ? (Switch)node : null;
    }

    public LOD AsLOD() {
        String[] types = {"LOD"};
        Node node = fromNative(this.mNative, types);
        return node != null ? (LOD)node : null;
    }

    public ClipNode AsClipNode() {
        String[] types = {"ClipNode"};
        Node node = fromNative(this.mNative, types);
        return node != null ? (ClipNode)node : null;
    }

    public long GetNativePtr() {
        return getNativePtr(this.mNative);
    }

    /**
     * Subclasses override GetNodeType to report one of these values; the base class reports NODE.
     */
    public enum NodeType {
        UNKNOWN,
        NODE,
        GEODE,
        GEOMETRY,
        GROUP,
        TRANSFORM,
        MATRIXTRANSFORM,
        CAMERA,
        DRAWABLE,
        SHAPE_DRAWABLE,
        TEXT,
        EFFECT,
        SCRIBE,
        LOD,
        SWITCH,
        CLIPNODE,
        PROJECTION,
        FEATURELAYER,
        SHPLAYER,
        DXFLAYER
    }

    public NodeType GetNodeType() {
        return NodeType.NODE;
    }

    public String GetName() {
        return getName(this.mNative);
    }

    public void SetName(String name_) {
        setName(this.mNative, name_);
    }

    /**
     * Creates a fresh native node through init and takes ownership of its handle.
     */
    Node() {
        this.mNative = init();
    }

    /**
     * Wraps an existing handle without creating anything natively; fromNative relies on this form.
     */
    Node(long native_) {
        this.mNative = native_;
    }

    public int GetNumParents() {
        return getNumParents(this.mNative);
    }

    /**
     * A zero parent pointer gives null; otherwise the parent's native class must map to a
     * Group-compatible wrapper or the cast fails.
     */
    public Group GetParent(int index) {
        long parent = getParent(this.mNative, index);
        return parent != 0 ? (Group) fromNative(parent) : null;
    }

    public StateSet GetOrCreateStateSet() {
        long ss = getOrCreateStateSet(this.mNative);
        return ss != 0 ? new StateSet(ss) : null;
    }

    /**
     * The native call writes the center into the Vec3's backing array _v and returns the radius,
     * so both pieces come from one call.
     */
    public BoundingSphere ComputeBound() {
        Vec3 center = new Vec3();
        double radius = computeBound(this.mNative, center._v);
        return new BoundingSphere(center, radius);
    }

    /**
     * The native call fills min and max in place through their backing arrays.
     */
    public BoundingBox ComputeBoundingBox() {
        Vec3 min = new Vec3();
        Vec3 max = new Vec3();
        computeBoundingBox(this.mNative, min._v, max._v);
        return new BoundingBox(min, max);
    }

    /**
     * Accept, Ascend and Traverse pass only the visitor's native handle, so the visitor must
     * already hold one.
     */
    public void Accept(NodeVisitor visitor) {
        accept(this.mNative, visitor.GetNative());
    }

    public void Ascend(NodeVisitor visitor) {
        ascend(this.mNative, visitor.GetNative());
    }

    public void Traverse(NodeVisitor visitor) {
        traverse(this.mNative, visitor.GetNative());
    }

    /**
     * All parents are gathered before any removal because RemoveChild can change this node's
     * parent list; removing inside the first loop would shift the indices GetParent reads.
     */
    public void RemoveFromParents() {
        int np = GetNumParents();
        ArrayList<Group> parents = new ArrayList<Group>();
        for (int i=0; i<np; i++) {
            parents.add(GetParent(i));
        }
        for (int i=0; i<np; i++) {
            parents.get(i).RemoveChild(this);
        }
    }

    /**
     * A null callback is ignored rather than clearing the current one.
     */
    public void SetUpdateCallback(Callback callback) {
        if (callback != null) {
            setUpdateCallback(this.mNative, callback.GetNative());
        }
    }

    /**
     * A null callback is ignored here too.
     */
    public void RemoveUpdateCallback(Callback callback) {
        if (callback != null) {
            removeUpdateCallback(this.mNative, callback.GetNative());
        }
    }

    public enum Face {
        FRONT, BACK, FRONT_AND_BACK
    };

    public enum PolygonMode {
        POINT, LINE, FILL
    }

    public void SetLightEnable(boolean enable, boolean recursive, boolean buildList) {
        setLightEnable(this.mNative, enable, recursive, buildList);
    }

    /**
     * Maps the face choice to two flags for the native call: disabled sends (false, false) without
     * reading mode, FRONT sends (true, false), BACK (false, true), FRONT_AND_BACK (true, true).
     * With enable true, a null mode makes the switch throw NullPointerException.
     */
    public void SetCullFaceEnable(boolean enable, Face mode, boolean recursive, boolean buildList) {
        if (!enable) {
            setCullFace(this.mNative, false, false, recursive, buildList);
        } else {
            switch (mode) {
            case FRONT:
                setCullFace(this.mNative, true, false, recursive, buildList);
                break;
            case BACK:
                setCullFace(this.mNative, false, true, recursive, buildList);
                break;
            case FRONT_AND_BACK:
                setCullFace(this.mNative, true, true, recursive, buildList);
                break;
            }
        }
    }

    /**
     * mat must be non-null because its native handle is read directly.
     */
    public void SetMaterial(Material mat, boolean recursive, boolean buildList) {
        setMaterial(this.mNative, mat.GetNative(), recursive, buildList);
    }

    private static native long init();
    private static native boolean isNode(long native_);
    private static native boolean isGeode(long native_);
    private static native boolean isGeometry(long native_);
    private static native boolean isGroup(long native_);
    private static native boolean isTransform(long native_);
    private static native boolean isCamera(long native_);
    private static native boolean isDrawable(long native_);
    private static native String getName(long native_);
    private static native void setName(long native_, String name);
    private static native int getNumParents(long native_);
    private static native long getParent(long native_, int index);
    private static native long getOrCreateStateSet(long native_);
    private static native double computeBound(long native_, double[] center);
    private static native void computeBoundingBox(long native_, double[] min, double[] max);
    private static native void accept(long native_, long visitor);
    private static native void ascend(long native_, long visitor);
    private static native void traverse(long native_, long visitor);
    private static native long getNativePtr(long native_);
    private static native void setUpdateCallback(long native_, long callback);
    private static native void removeUpdateCallback(long native_, long callback);
    private static native void setLightEnable(long native_, boolean enable, boolean rs, boolean bs);
    private static native void setCullFace(long native_, boolean front, boolean back, boolean rs, boolean bs);
    private static native void setMaterial(long native_, long mat, boolean rs, boolean bs);
}
