/*
 * Java handle to a native low-power laser runtime record; it has no accessors of its own and
 * relies on ILongServiceInfo for reads. delete() clears both its own pointer and the base's upcast
 * pointer, freeing native memory only when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ILaserLowPowerRuntimeInfoProxy extends ILongServiceInfo {
  private long swigCPtr;

  protected ILaserLowPowerRuntimeInfoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ILaserLowPowerRuntimeInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILaserLowPowerRuntimeInfoProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ILaserLowPowerRuntimeInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
	  boolean equal = false;
	  // Only another ILaserLowPowerRuntimeInfoProxy with the same pointer counts as equal.
	  if (obj instanceof ILaserLowPowerRuntimeInfoProxy)
		  equal = ((ILaserLowPowerRuntimeInfoProxy)obj).swigCPtr == this.swigCPtr;
	  return equal;
  }
  
  @Override
  public int hashCode() {
	  return (int)swigCPtr;
  }
  
}
