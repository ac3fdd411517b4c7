/*
 * Wraps a native plane given by coefficients a, b, c and d. Constructors create the native plane
 * through init, and the Set overloads replace it from coefficients, a normal and distance, a
 * normal and a point, or three points. Vectors are passed as their backing arrays.
 */
package mapwork.swift.swift3d;

public class Plane extends Shape {
    public Plane() {
        // Starts with all four coefficients at zero.
        super(init(0,0,0,0));
    }

    /**
     * The Vec4's x, y, z and w become a, b, c and d in that order.
     */
    public Plane(Vec4 abcd) {
        super(init(abcd.x(), abcd.y(), abcd.z(), abcd.w()));
    }

    Plane(long native_) {
        super(native_);
    }

    public ShapeType GetShapeType() {
        return ShapeType.PLANE;
    }

    public void Set(Vec4 abcd) {
        setABCD(this.mNative, abcd.x(), abcd.y(), abcd.z(), abcd.w());
    }

    public void Set(Vec3 normal, double distance) {
        setNormalD(this.mNative, normal._v, distance);
    }

    public void Set(Vec3 normal, Vec3 point) {
        setNormalP(this.mNative, normal._v, point._v);
    }

    public void Set(Vec3 p0, Vec3 p1, Vec3 p2) {
        setPPP(this.mNative, p0._v, p1._v, p2._v);
    }

    public void Flip() {
        flip(this.mNative);
    }

    public void MakeUnitLength() {
        makeUnitLength(this.mNative);
    }

    /**
     * A null array from the native side gives null; otherwise only the first three entries are
     * read as x, y and z.
     */
    public Vec3 GetNormal() {
        double[] values = getNormal(this.mNative);
        if (values != null) {
            return new Vec3(values[0], values[1], values[2]);
        }
        return null;
    }

    public double Distance(Vec3 point) {
        return distance(this.mNative, point._v);
    }

    public void Transform(Matrix matrix) {
        transform(this.mNative, matrix.GetNative());
    }

    private static native long init(double a, double b, double c, double d);
    private static native void setABCD(long plane, double a, double b, double c, double d);
    private static native void setNormalD(long plane, double[] normal, double d);
    private static native void setNormalP(long plane, double[] normal, double[] point);
    private static native void setPPP(long plane, double[] p0, double[] p1, double[] p2);
    private static native void flip(long plane);
    private static native void makeUnitLength(long plane);
    private static native double[] getNormal(long plane);
    private static native double distance(long plane, double[] point);
    private static native void transform(long plane, long matrix);
}
