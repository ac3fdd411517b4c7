/*
 * Intersector built from a segment between two Vec3 points, whose arrays go to the native init.
 * GetNumOfIntersections reads the native hit count, and GetIntersection hands out an Intersection
 * per valid index. Each Intersection fetches its node path, drawable, matrix and local or world
 * point and normal from native code whenever it is asked.
 */
package mapwork.swift.swift3d;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LineSegmentIntersector extends Intersector
{
	/**
	 * Holds only the intersector and an index, so every getter queries the native intersector
	 * again and reflects its state at that moment, not at the time the Intersection was made.
	 */
	public static class Intersection
	{
		LineSegmentIntersector m_intersector;
		int m_idx;
		
		Intersection(LineSegmentIntersector lineIntersect, int idx)
		{
			m_intersector = lineIntersect;
			m_idx = idx;
		}
		
		
		public List<Node> GetNodePath()
		{
			long[] array = getNodePath(m_intersector.GetNative(), m_idx);
			// A null or empty native array gives null rather than an empty list.
			if(array != null && array.length > 0)
			{
				List<Node> pathList = new ArrayList<Node>();
				for(int i = 0; i < array.length; i++)
				{
					// Handles that Node.fromNative cannot wrap are logged and skipped, so the list
					// can be shorter than the native path; for example, three handles with one
					// unwrappable give two nodes.
					if(Node.fromNative(array[i]) != null)
					{
						pathList.add(Node.fromNative(array[i]));
					}
					else
					{
						Log.d("LineSegmentIntersector", "GetNodePath native="+array[i] +" at "+ i + " can not warp as Node.");
					}
				}
				
				return pathList;
			}
						
			return null;
		}
		
		public Drawable GetDrawable()
		{
			long nativeHandler = getDrawable(m_intersector.GetNative(), m_idx);
			return nativeHandler != 0 ? Drawable.fromNative_2(nativeHandler) : null;
		}
		
		public Matrix GetToWorldMatrix()
		{
			long nativeHandler = getMatrix(m_intersector.GetNative(), m_idx);
			return nativeHandler != 0 ? new Matrix(nativeHandler) : null;
		}
		
		public Vec3 GetLocalIntersectionPoint()
		{
			Vec3 local = new Vec3();
			// The native call fills local._v in place; a false result gives null, and the partly
			// written Vec3 is dropped. The three getters below follow the same pattern.
			if(getLocalIntersectionPoint(m_intersector.GetNative(), m_idx, local._v))
			{
				return local;
			}
			else
			{
				return null;
			}
		}
		
		public Vec3 GetLocalIntersectionNormal()
		{
			Vec3 local = new Vec3();
			if(getLocalIntersectionNormal(m_intersector.GetNative(), m_idx, local._v))
			{
				return local;
			}
			else
			{
				return null;
			}
		}
		
		public Vec3 GetWorldIntersectionPoint()
		{
			Vec3 local = new Vec3();
			if(getWorldIntersectionPoint(m_intersector.GetNative(), m_idx, local._v))
			{
				return local;
			}
			else
			{
				return null;
			}
		}
		
		public Vec3 GetWorldIntersectionNormal()
		{
			Vec3 local = new Vec3();
			if(getWorldIntersectionNormal(m_intersector.GetNative(), m_idx, local._v))
			{
				return local;
			}
			else
			{
				return null;
			}
		}
		
	}
	
    private static native int getNumOfIntersections(long nativeHandler);
    private static native long init(double[] from, double[] to);
    private static native long[] getNodePath(long nativeHandler, int idx);
    private static native long getDrawable(long nativeHandler, int idx);
    private static native long getMatrix(long nativeHandler, int idx);
    private static native boolean getLocalIntersectionPoint(long nativeHandler, int idx, double[] point);
    private static native boolean getLocalIntersectionNormal(long nativeHandler, int idx, double[] point);
    private static native boolean getWorldIntersectionPoint(long nativeHandler, int idx, double[] point);
    private static native boolean getWorldIntersectionNormal(long nativeHandler, int idx, double[] point);
	
    LineSegmentIntersector(long nativeHandler)
    {
    	super(nativeHandler);
    }
    
	public LineSegmentIntersector(Vec3 v1, Vec3 v2)
	{
		super(init(v1._v, v2._v));
	}
	
	public int GetNumOfIntersections()
	{
		return getNumOfIntersections(mNative);
	}
	
	public Intersection GetIntersection(int idx)
	{
		// The index is checked against a fresh native count on each call; for example, with 2
		// hits, idx 2 or -1 gives null.
		if(idx >= 0 && idx < getNumOfIntersections(mNative))
		{
			return new Intersection(this, idx);
		}
		return null;		
	}
	
}
