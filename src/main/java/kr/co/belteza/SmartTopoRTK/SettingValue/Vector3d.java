/*
 * Represents a mutable 3D vector; add, subtract, multiply and crossProduct build new instances,
 * while the other methods return scalars without changing either vector.
 */
package kr.co.belteza.SmartTopoRTK.SettingValue;

import java.io.Serializable;

public class Vector3d implements Serializable {
    private static final long serialVersionUID = -2112651667250430756L;

    public Vector3d() {
        x = 0;
        y = 0;
        z = 0;
    }

    public Vector3d(double xx, double yy, double zz) {
        x = xx;
        y = yy;
        z = zz;
    }

    public Vector3d add(Vector3d v) {
        return new Vector3d(this.x + v.x, this.y + v.y, this.z + v.z);
    }

    public Vector3d multiply(double m) {
        return new Vector3d(this.x * m, this.y * m, this.z * m);
    }

    public Vector3d subtract(Vector3d v) {
        return new Vector3d(this.x - v.x, this.y - v.y, this.z - v.z);
    }

    public double innerProduct(Vector3d v) {
        return this.x * v.x + this.y * v.y + this.z * v.z;
    }

    /**
     * Returns the vector perpendicular to both operands by the right-hand rule; for (1,0,0) and
     * (0,1,0) it yields (0,0,1).
     */
    public Vector3d crossProduct(Vector3d v) {
        double nx, ny, nz;

        nx = this.y * v.z - this.z * v.y;
        // Negating x*vz - z*vx gives the usual z*vx - x*vz term.
        ny = -1 * (this.x * v.z - this.z * v.x);
        nz = this.x * v.y - this.y * v.x;

        return new Vector3d(nx, ny, nz);
    }

    public double GetLength() {
        return Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
    }

    /**
     * Sums squared component differences without a square root, so (0,0,0) to (1,2,2) returns 9,
     * not 3.
     */
    public double GetDistance(Vector3d node) {
        return ((this.x - node.x) * (this.x - node.x) + (this.y - node.y)
                * (this.y - node.y) + (this.z - node.z) * (this.z - node.z));
    }

    public double GetAngle(Vector3d v) {
        double inner;
        // A zero-length vector has no direction, so the angle is reported as 0 instead of dividing
        // by zero.
        if (this.GetLength() == 0 || v.GetLength() == 0) {
            return 0;
        }
        inner = this.innerProduct(v) / (this.GetLength() * v.GetLength());

        if (inner < -1) {
            inner = -1;
        }

        if (inner > 1) {
            inner = 1;
        }

        return Math.acos(inner);
    }

    public double x, y, z;

    /**
     * Copies x, y and z into a fresh instance rather than calling super.clone.
     */
    @Override
    public Vector3d clone() {
        try {
            Vector3d o = new Vector3d();
            o.x = x;
            o.y = y;
            o.z = z;
            return o;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
