/*
 * Wraps a native int array through its handle in mNative. The public constructor creates a new
 * native array, the package constructor adopts an existing handle, and every public method
 * forwards that handle and its arguments to a static native call, with no index or size checks in
 * Java.
 */
package mapwork.swift.swift3d;

import mapwork.swift.system.NativeObject;

public class IntArray extends NativeObject  {

	  public IntArray()
	  {
        mNative = initNative();
	  }
	  
	  /**
	   * Keeps the given handle as it is, without allocating a new native array.
	   */
	  IntArray(long nativeHandler)
	  {
		  mNative = nativeHandler;
	  }
	  
	  
	  private static native long initNative();
	  private static native int sizeNative(long array);
	  private static native int getNative(long array, int i);
	  private static native void setNative(long array, int i, int v);
	  private static native void addNative(long array, int v);
	  private static native void reserveArrayNative(long array, int i);
	  private static native void resizeArrayNative(long array, int i);
		
	  public int size(){
		  return sizeNative(mNative);
	  }
	
	  public int get(int i)
	  {
		  return getNative(mNative, i);
	  }
	  
	  public void set(int i, int v)
	  {
		   setNative(mNative, i, v);
	  }
	  
	  public void add(int v)
	  {
		   addNative(mNative, v);
	  }
	  
	  public void ReserveArray(int i)
	  {
		  reserveArrayNative(mNative, i);
	  }
	  
	  public void ResizeArray(int i)
	  {
		  resizeArrayNative(mNative, i);
	  }
}
