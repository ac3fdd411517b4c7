/*
 * Typed wrapper for a native installed-memory property that adds no methods of its own. Its value
 * is read through the inherited ILongSensorProperty.getValue(). delete() clears its own pointer
 * first, then lets the superclass chain clear the upcast one.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Sensor property for the installed memory.
 */
public class IInstalledMemoryPropertyProxy extends ILongSensorProperty {
  private long swigCPtr;

  public IInstalledMemoryPropertyProxy(long cPtr, boolean bFutureUse) {
    // The superclass stores the upcast address and this field keeps the derived one. Base-class
    // calls receive the upcast pointer, while equality, hashing and this class's delete use the
    // derived one.
    super(WelvavexSsiCommonJNI.IInstalledMemoryPropertyProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IInstalledMemoryPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
protected void finalize() {
    delete();
  }

  @Override
public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IInstalledMemoryPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

	@Override
	public boolean equals(Object odj) {
	  if (odj instanceof IInstalledMemoryPropertyProxy)
		if (((IInstalledMemoryPropertyProxy)odj).swigCPtr == this.swigCPtr) 
		 return true;	  
	  return false;
	}
	
	@Override
	public int hashCode() {	
	  return (int)this.swigCPtr;
	}
	
}
