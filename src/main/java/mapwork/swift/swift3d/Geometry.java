/*
 * Wraps a native geometry. It holds vertex, color and normal arrays with their bindings, plus a
 * list of draw arrays exposed as GeometryElement values of mode, first and num. Each array getter
 * wraps a fresh handle and returns null for 0. AddElement creates and attaches a native draw
 * array, while GetElement and SetElement read or rewrite the draw array at an index. Enums cross
 * the native boundary as their int codes.
 */
package mapwork.swift.swift3d;

public class Geometry extends Drawable 
{
	/**
	 * Declaration order differs from code order: LINE_STRIP is 3 and LINE_LOOP is 2, and 14 is
	 * unused. Always use GetCode rather than ordinal.
	 */
	public enum Mode
	{
		POINTS(0), 
		LINES(1), 
		LINE_STRIP(3), 
		LINE_LOOP(2), 
		TRIANGLES(4), 
		TRIANGLE_STRIP(5), 
		TRIANGLE_FAN(6), 
		QUADS(7), 
		QUAD_STRIP(8), 
		POLYGON(9), 
		LINES_ADJACENCY(10), 
		LINE_STRIP_ADJACENCY(11), 
		TRIANGLES_ADJACENCY(12), 
		TRIANGLE_STRIP_ADJACENCY(13), 
		UNSUPPORT(15);
		
		private int nCode;
		private Mode(int _nCode) 
		{
			nCode = _nCode;
			}
		@Override
		public String toString()
		{
			// Prints the numeric code, not the name, so LINE_LOOP.toString() gives "2".
			return String.valueOf(this.nCode);
		}
		
		public int GetCode()
		{
			return nCode;
		}
		/**
		 * Linear scan over all values. An unknown code such as 14 falls back to UNSUPPORT instead
		 * of throwing.
		 */
		public  static Mode fromCode(int iCode)
		{
			Mode[] values = Mode.values();
			for(int i = 0; i < values.length; i++)
			{
				if(	values[i].GetCode() == iCode )
					return values[i];
			}
			
			return UNSUPPORT;
		}
	}
	
	/**
	 * Codes are 0, 1, 2 and 4, so 3 matches no constant.
	 */
	public enum AttributeBinding
	{
		BIND_OFF(0), 
		BIND_OVERALL(1), 
		BIND_PER_GEOMETRYPART(2), 
		BIND_PER_VERTEX(4);
		
		private int nCode;
		
		private AttributeBinding(int _nCode)
		{
			nCode = _nCode;
		}
		
		@Override
		public String toString()
		{
			return String.valueOf(this.nCode);
		}
		
		public int GetCode()
		{
			return nCode;
		}
		
		public static AttributeBinding fromCode(int iCode)
		{
			AttributeBinding[] values = AttributeBinding.values();
			for(int i = 0; i < values.length; i++)
			{
				if(values[i].GetCode() == iCode)
					return values[i];
			}
			
			// An unknown code such as 3 reads as BIND_OFF.
			return BIND_OFF;
		}
	}
	
	/**
	 * Value holder with no setters. Editing a geometry element means building a new one and
	 * passing it to SetElement.
	 */
	public static class GeometryElement
	{
		Mode mode;
		int first;
		int num;
		
		public GeometryElement(Mode _mode, int _first, int _num)
		{
			mode = _mode;
			first = _first;
			num = _num;
		}
		
		public Mode GetMode()
		{
			return mode;
		}
		
		public int GetFirst()
		{
			return first;
		}
		
		public int GetNum()
		{
			return num;
		}
	}

	/**
	 * Builds the native geometry from a one-dimensional coordinate array through initTest.
	 */
	public Geometry(double[] coordinates)
	{
		super(initTest(coordinates));
	}
	
	public Geometry()
	{
		super(init());
	}
	
	/**
	 * Package-private: used by Drawable.fromNative_2 to wrap a handle that already exists.
	 */
	Geometry(long lNative)
	{
		super(lNative);
	}
	
	public NodeType GetNodeType()
	{
		return NodeType.GEOMETRY;
	}
	
	public Vec3Array GetVertexArray()
	{
		long result = getVertexArray(mNative);
		return (result!=0) ? new Vec3Array(result) : null;
	}
	
	public void SetVertexArray(Vec3Array array)
	{
		// array must be non-null, because GetNative is called on it. The same applies to
		// SetColorArray and SetNormalArray.
		setVertexArray(mNative, array.GetNative());
	}
	
	public Vec4Array GetColorArray()
	{
		long result = getColorArray(mNative);
		return (result!=0) ? new Vec4Array(result) : null;
	}
	
	public void SetColorArray(Vec4Array array)
	{
		setColorArray(mNative, array.GetNative());
	}
	
	public Vec3Array GetNormalArray()
	{
		long result = getNormalArray(mNative);
		return (result!=0) ? new Vec3Array(result) : null;
	}
	
	public void SetNormalArray(Vec3Array array)
	{
		setNormalArray(mNative, array.GetNative());
	}
	
	public AttributeBinding GetColorBinding()
	{
		// Goes through fromCode, so an unrecognized native value reads as BIND_OFF.
		return AttributeBinding.fromCode(getColorBinding(mNative));
	}
	
	public void SetColorBinding(AttributeBinding binding)
	{
		// binding must be non-null, because its code is read before the native call.
		setColorBinding(mNative, binding.GetCode());
	}
	
	public AttributeBinding GetNormalBinding()
	{
		return AttributeBinding.fromCode(getNormalBinding(mNative));
	}
	
	public void SetNormalBinding(AttributeBinding binding)
	{
		setNormalBinding(mNative, binding.GetCode());
	}
	
	public int GetNumElements()
	{
		// Counts the same native list that AddElement appends to and GetElement indexes.
		return getNumPrimitiveSets(mNative);
	}
	
	public boolean AddElement(GeometryElement element)
	{
		// element and its mode must be non-null. An UNSUPPORT mode is sent as code 15.
		long lDrawArr = initOfDrawArray(element.GetMode().GetCode(), element.GetFirst(), element.GetNum());
		// A 0 handle from initOfDrawArray means nothing is attached, and false is returned.
		if(lDrawArr != 0)
		{
			addPrimitiveSet(mNative, lDrawArr);
			return true;
		}
		return false;
	}
	
	public boolean RemoveElement(int first, int num)
	{
		// first and num pass unchanged to removePrimitiveSet, whose boolean is returned.
		return removePrimitiveSet(mNative, first, num);
	}
	
	public GeometryElement GetElement(int first)
	{
		// Despite its name, first is the element index given to getDrawArray. A 0 handle there
		// yields null.
		long lDrawArr = getDrawArray(mNative, first);
		
		if(lDrawArr != 0)
		{
			// An unrecognized native mode becomes UNSUPPORT.
			Mode mode = Mode.fromCode(getModeOfDrawArray(lDrawArr));
			int iFirst = getFirstOfDrawArray(lDrawArr);
			int iCount = getCountOfDrawArray(lDrawArr);
			
			// The element is a detached snapshot, so changing the geometry afterwards does not
			// update it.
			GeometryElement element = new GeometryElement(mode,iFirst,iCount);
			return element;
		}
		
		return null;
	}
	
	public boolean SetElement(int index, GeometryElement element)
	{
		// Only an existing draw array at index can be rewritten. Without one, false is returned
		// and nothing changes.
		long ID = getDrawArray(mNative, index);
		if(ID != 0)
		{
			// Mode, first and num are written in one native call. For example, new
			// GeometryElement(Mode.TRIANGLES, 0, 3) sends 4, 0 and 3.
			setOfDrawArray(ID, element.GetMode().GetCode(),element.GetFirst(), element.GetNum());
			return true;
		}
		return false;
	}
	
	private static native long init();
	private static native long initTest(double[] coordinates);
	private static native long initOfDrawArray(int mode, int first, int num);
	private static native void addPrimitiveSet(long lGeode, long lPrimitiveSet);
	private static native boolean removePrimitiveSet(long lGeode, int i, int iNum);
	private static native long getPrimitiveSet(long lGeode, int i);
	private static native int getNumPrimitiveSets(long lGeode);
	private static native long getVertexArray(long lGeode);
	private static native void setVertexArray(long lGeode, long lVertexArr);
	private static native long getColorArray(long lGeode);
	private static native void setColorArray(long lGeode, long lColorArr);
	private static native long getNormalArray(long lGeode);
	private static native void setNormalArray(long lGeode, long lNormalArr);
	private static native int getColorBinding(long lGeode);
	private static native void setColorBinding(long lGeode, int binding);
	private static native int getNormalBinding(long lGeode);
	private static native void setNormalBinding(long lGeode, int binding);
	private static native long getDrawArray(long lGeode, int i);
	private static native void setModeOfDrawArray(long lDrawArr, int mode);
	private static native int getModeOfDrawArray(long lDrawArr);
	private static native void setFirstOfDrawArray(long lDrawArr, int first);
	private static native int getFirstOfDrawArray(long lDrawArr);
	private static native void setCountOfDrawArray(long lDrawArr, int count);
	private static native int getCountOfDrawArray(long lDrawArr);
	private static native void setOfDrawArray(long lDrawArr, int mode, int first, int num);
}
