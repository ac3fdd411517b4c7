/*
 * Picks scene geometry inside a rectangle given by x, y, width and height. The enable flags choose
 * whether points, lines, or triangles and quads count as hits. Results are read by index:
 * GetIntersection returns an Intersection that keeps only this intersector and the index, and
 * every getter queries the native results again at call time. An Intersection therefore copies no
 * data and reports whatever the intersector holds when it is asked.
 */
package mapwork.swift.swift3d;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PolytopeIntersector extends Intersector {
    /**
     * @name Constructors
     * @{
     */
    public PolytopeIntersector(double x, double y, double width, double height) {
        super(init(x, y, width, height));
    }
    /** @} */

    /**
     * @name Methods
     * @{
     */
    public void SetIntersectPointsEnabled(boolean enable) {
        setIntersectPointsEnabled(this.mNative, enable);
    }

    public boolean GetIntersectPointsEnabled() {
        return getIntersectPointsEnabled(this.mNative);
    }

    public void SetIntersectLinesEnabled(boolean enable) {
        setIntersectLinesEnabled(this.mNative, enable);
    }

    public boolean GetIntersectLinesEnabled() {
        return getIntersectLinesEnabled(this.mNative);
    }

    public void SetIntersectTrianglesAndQuadsEnabled(boolean enable) {
        setIntersectTrianglesAndQuadsEnabled(this.mNative, enable);
    }

    public boolean GetIntersectTrianglesAndQuadsEnabled() {
        return getIntersectTrianglesAndQuadsEnabled(this.mNative);
    }

    public int GetNumOfIntersections() {
        return getNumOfIntersections(this.mNative);
    }

    public Intersection GetIntersection(int index) {
        // The index is checked against the current count: with 3 hits, indices 0 to 2 give an
        // Intersection and 3 or -1 give null.
        return index >= 0 && index < getNumOfIntersections(this.mNative) ? new Intersection(this, index) : null;
    }
    /** @} */


    /*
     * Friend class Intersection
     */
    public static class Intersection {
        /**
         * Back-reference and result index used by every getter; the intersector's native handle is
         * read on each call.
         */
        PolytopeIntersector m_intersector;
        int m_idx;

        Intersection(PolytopeIntersector intersector, int idx) {
            m_intersector = intersector;
            m_idx = idx;
        }

        /**
         * @name Methods
         * @{
         */
        public double GetDistance () {
            return getDistance(this.m_intersector.GetNative(), this.m_idx);
        }

        public double GetMaxDistance () {
            return getMaxDistance(this.m_intersector.GetNative(), this.m_idx);
        }

        /**
         * Each handle in the native path is wrapped through fromNative; handles whose class name
         * fromNative does not know are logged and skipped, so the list can be shorter than the
         * array. A null or empty array gives null, not an empty list.
         */
        public List<Node> GetNodePath () {
            long[] nodes = getNodePath(this.m_intersector.GetNative(), this.m_idx);
            if (nodes != null && nodes.length > 0) {
                ArrayList<Node> node_path =  new ArrayList<Node>();
                for (int i=0; i<nodes.length; i++) {
                    if (Node.fromNative(nodes[i]) != null) {
                        node_path.add((Node) Node.fromNative(nodes[i]));
                    } else {
                        Log.d("LineSegmentIntersector", "GetNodePath native=" + nodes[i]+" at "+i+" can not warp as Node.");
                    }
                }
                return node_path;
            }
            return null;
        }

        public Drawable GetDrawable () {
            long drawable = getDrawable(this.m_intersector.GetNative(), this.m_idx);
            // A zero handle gives null; any other handle is wrapped through Drawable.fromNative_2
            // rather than Node.fromNative.
            return drawable != 0 ? Drawable.fromNative_2(drawable) : null;
        }

        public Matrix GetToWorldMatrix() {
            long matrix = getMatrix(this.m_intersector.GetNative(), this.m_idx);
            return matrix != 0 ? new Matrix(matrix) : null;
        }

        public Vec3 GetIntersectionsLocalCenter()
        {
            Vec3 pt = new Vec3();
            // The native call fills pt through its backing array and returns whether a point
            // exists; false gives null.
            return getLocalIntersectionPoint(this.m_intersector.GetNative(), this.m_idx, pt._v) ? pt : null;
        }

        public int GetNumIntersectionPoints() {
            return getNumIntersectionPoints(this.m_intersector.GetNative(), this.m_idx);
        }

        /**
         * The native array is flat x, y, z triples, so a length of 6 gives two Vec3s; the loop
         * expects a length that is a multiple of 3.
         */
        public List<Vec3> GetIntersectionPoints() {
            double[] pts = getIntersectionPoints(this.m_intersector.GetNative(), this.m_idx);
            if (pts != null && pts.length > 0) {
                ArrayList<Vec3> result = new ArrayList<Vec3>();
                for (int i=0; i<pts.length; i+=3) {
                    result.add(new Vec3(pts[i],pts[i+1],pts[i+2]));
                }
                return result;
            }
            return null;
        }

        public int GetPrimitiveIndex() {
            return getPrimitiveIndex(this.m_intersector.GetNative(), this.m_idx);
        }
        /** @} */
    }

    /**
     * Package-private form that wraps an existing handle passed as an int.
     */
    PolytopeIntersector(int native_) {
        super(native_);
    }

    private static native long init(double x, double y, double width, double height);
    private static native void setIntersectPointsEnabled(long native_, boolean enable);
    private static native boolean getIntersectPointsEnabled(long native_);
    private static native void setIntersectLinesEnabled(long native_, boolean enable);
    private static native boolean getIntersectLinesEnabled(long native_);
    private static native void setIntersectTrianglesAndQuadsEnabled(long native_, boolean enable);
    private static native boolean getIntersectTrianglesAndQuadsEnabled(long native_);
    private static native int getNumOfIntersections(long native_);

    //// Intersection begin
    private static native double getDistance(long native_, int index);
    private static native double getMaxDistance(long native_, int index);
    private static native long[] getNodePath(long native_, int index);
    private static native long getDrawable(long native_, int index);
    private static native long getMatrix (long native_, int index);
    private static native boolean getLocalIntersectionPoint(long native_, int index, double[] pt);
    private static native int getNumIntersectionPoints(long native_, int index);
    private static native double[] getIntersectionPoints(long native_, int index);
    private static native int getPrimitiveIndex(long native_, int index);
    //// Intersection end
}
