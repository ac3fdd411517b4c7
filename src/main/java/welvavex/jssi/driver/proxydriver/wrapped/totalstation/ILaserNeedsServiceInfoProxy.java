/*
 * Java handle to a native laser service flag. It adds nothing to IBoolServiceInfo beyond its own
 * pointer and the cleanup in delete(), which frees the native object once if this proxy owns it
 * before the base clears its upcast pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ILaserNeedsServiceInfoProxy extends IBoolServiceInfo {
  private long swigCPtr;

  protected ILaserNeedsServiceInfoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ILaserNeedsServiceInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILaserNeedsServiceInfoProxy obj) {
    // Returns 0 for a null proxy, so callers pass pointer 0 to native code.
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
        WelvavexSsiTotalStationJNI.delete_ILaserNeedsServiceInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
	  boolean equal = false;
	  if (obj instanceof ILaserNeedsServiceInfoProxy)
		  equal = ((ILaserNeedsServiceInfoProxy)obj).swigCPtr == this.swigCPtr;
	  return equal;
  }
  
  @Override
  public int hashCode() {
	  return (int)swigCPtr;
  }
  
}
