/*
 * Group subclass whose projection matrix is set and read through native calls; a zero matrix
 * handle reads back as null, and it reports NodeType.GROUP.
 */
package mapwork.swift.swift3d;

public class Projection extends Group {
    public Projection() {
        super(init());
    }

    Projection(long native_) {
        super(native_);
    }

    public NodeType GetNodeType() {
        return NodeType.GROUP;
    }

    public void SetMatrix(Matrix matrix) {
        setMatrix(this.mNative, matrix.GetNative());
    }

    public Matrix GetMatrix() {
        long matrix = getMatrix(this.mNative);
        return matrix != 0 ? new Matrix(matrix) : null;
    }

    private static native long init();
    private static native void setMatrix(long native_, long matrix);
    private static native long getMatrix(long native_);
}
