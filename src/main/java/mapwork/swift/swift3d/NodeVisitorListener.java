/*
 * Abstract listener with one onApply overload per node kind. Each private notifyApply* method
 * takes a handle as an int, wraps it, and calls the matching overload. Most wrap through
 * Node.fromNative and cast; the Geometry and Geode variants construct their wrapper directly.
 */
package mapwork.swift.swift3d;

public abstract class NodeVisitorListener {
    public abstract void onApply(Drawable node);
    public abstract void onApply(Geometry node);
    public abstract void onApply(Node node);
    public abstract void onApply(Geode node);
    public abstract void onApply(Group node);
    public abstract void onApply(Transform node);
    public abstract void onApply(Camera node);
    public abstract void onApply(MatrixTransform node);

    /**
     * The int handle widens to long for fromNative; the cast fails if the native class maps to a
     * non-Drawable wrapper.
     */
    private void notifyApplyDrawable(int _drawable) {
        this.onApply((Drawable)Node.fromNative(_drawable));
    }

    private void notifyApplyGeometry(int _geometry) {
        // Builds a Geometry wrapper directly, so the native class name is not checked here.
        this.onApply(new Geometry(_geometry));
    }

    private void notifyApplyNode(int _node) {
        this.onApply(Node.fromNative(_node));
    }
    
    private void notifyApplyGeode(int _geode) {
        this.onApply(new Geode(_geode));
    }

    private void notifyApplyGroup(int _group) {
        this.onApply((Group)Node.fromNative(_group));
    }

    private void notifyApplyTransform(int _transform) {
        this.onApply((Transform)Node.fromNative(_transform));
    }

    private void notifyApplyCamera(int _camera) {
        this.onApply((Camera)Node.fromNative(_camera));
    }

    private void notifyApplyMatrixTransform(int _matrixtransform) {
        this.onApply((MatrixTransform)Node.fromNative(_matrixtransform));
    }
}
