/*
 * Java handle to a native high-power laser runtime record. It adds no accessors of its own, so all
 * reads go through the inherited ILongServiceInfo methods. delete() frees the native object once,
 * if owned, then lets the base clear its upcast pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ILaserHighPowerRuntimeInfoProxy extends ILongServiceInfo {
  private long swigCPtr;

  protected ILaserHighPowerRuntimeInfoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ILaserHighPowerRuntimeInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILaserHighPowerRuntimeInfoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize()
  {
    delete();
  }

  public  synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ILaserHighPowerRuntimeInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
	  boolean equal = false;
	  if (obj instanceof ILaserHighPowerRuntimeInfoProxy)
		  equal = ((ILaserHighPowerRuntimeInfoProxy)obj).swigCPtr == this.swigCPtr;
	  return equal;
  }
  
  @Override
  public int hashCode() {
	  // Truncates the pointer to its low 32 bits, which keeps equal pointers hashing equally.
	  return (int)swigCPtr;
  }
  
}
