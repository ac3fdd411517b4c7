/*
 * Represents a mutable 2D vector whose arithmetic methods each return a new instance, leaving both
 * operands unchanged, plus dot, scalar cross, length, squared distance and angle helpers.
 */
package kr.co.belteza.SmartTopoRTK.SettingValue;

import java.io.Serializable;

public class Vector2d implements Serializable {
    private static final long serialVersionUID = 1839519034596577018L;

    public Vector2d() {
        x = 0;
        y = 0;
    }

    public Vector2d(double xx, double yy) {
        x = xx;
        y = yy;
    }

    public Vector2d add(Vector2d v) {
        return new Vector2d(this.x + v.x, this.y + v.y);
    }

    public Vector2d multiply(double m) {
        return new Vector2d(this.x * m, this.y * m);
    }

    public Vector2d subtract(Vector2d v) {
        return new Vector2d(this.x - v.x, this.y - v.y);
    }

    public double innerProduct(Vector2d v) {
        return this.x * v.x + this.y * v.y;
    }

    /**
     * Returns the z component of the 3D cross product; for (1,0) and (0,1) it gives 1, positive
     * when v lies counterclockwise of this.
     */
    public double crossProduct(Vector2d v) {
        return this.x * v.y - this.y * v.x;
    }

    public double GetLength() {
        return Math.sqrt(this.x * this.x + this.y * this.y);
    }

    /**
     * Returns the squared distance with no square root: from (0,0) to (3,4) it gives 25.
     */
    public double GetDistance(Vector2d node) {
        return ((this.x - node.x) * (this.x - node.x) + (this.y - node.y)
                * (this.y - node.y));
    }

    public double GetAngle(Vector2d v) {
        double inner;
        if (this.GetLength() == 0 || v.GetLength() == 0) {
            return 0;
        }
        inner = this.innerProduct(v) / (this.GetLength() * v.GetLength());

        // Rounding can push the cosine just outside [-1,1], where Math.acos returns NaN, so it is
        // clamped first.
        if (inner < -1) {
            inner = -1;
        }

        if (inner > 1) {
            inner = 1;
        }

        return Math.acos(inner);
    }

    public double x, y;

    @Override
    public Vector2d clone() {
        try {
            Vector2d o = new Vector2d();
            o.x = x;
            o.y = y;
            return o;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
