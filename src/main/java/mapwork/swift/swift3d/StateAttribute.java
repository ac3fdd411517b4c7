/*
 * Wraps a native render-state attribute handle. Depth is the one concrete attribute here, built
 * from a compare function, a depth range and a write mask, and AttributeValues supplies the codes
 * StateSet passes along with it.
 */
package mapwork.swift.swift3d;

import mapwork.swift.system.NativeObject;

public class StateAttribute extends NativeObject {

	/**
	 * Codes after OFF are powers of two, so int combinations like 1|2 = 3 can go through
	 * StateSet.SetMode(int, int).
	 */
	public enum AttributeValues {
		OFF(0),
		ON(1), 
		OVERRIDE(2), 
		PROTECTED(4), 
		INHERIT(8);
		private int nCode;
		private AttributeValues(int code){nCode = code;}
		@Override
		public String toString(){return String.valueOf(nCode);}
		public int GetCode() { return nCode;}
	}
	
	public StateAttribute(long mNative) {
		this.mNative = mNative;
	}

	public static class Depth extends StateAttribute
	{
		public enum Function {
			NEVER(0x0200),
			LESS(0x0201), 
			EQUAL(0x0202), 
			LEQUAL(0x0203), 
			GREATER(0x0204), 
			NOTEQUAL(0x0205), 
			GEQUAL(0x0206), 
			ALWAYS(0x0207); 
			private int nCode;
			private Function(int code){nCode = code;}
			@Override
			public String toString(){return String.valueOf(nCode);}
			public int GetCode() { return nCode;}
		}

		public Depth()
		{
			// Defaults to LESS with a depth range of 0 to 1.
			this(Function.LESS, 0, 1);
		}
		public Depth(Function func, double zNear, double zFar )
		{
			// The write mask defaults to true.
			this(func, zNear, zFar, true);
		}
		public Depth(Function func, double zNear, double zFar, boolean writeMask)
		{
			super(initDepth(func.GetCode(), zNear, zFar, writeMask));
		}		
	}
	
	private static native long initDepth(int func, double zNear, double zFar, boolean writeMask);
}
