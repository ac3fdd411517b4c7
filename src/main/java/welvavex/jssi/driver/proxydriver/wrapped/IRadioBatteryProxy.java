/*
 * Wraps a native radio-battery object as a subclass of the battery wrapper and adds no methods of
 * its own. It keeps its own address alongside the upcast one given to the superclass, and delete
 * frees this level before calling the superclass delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRadioBatteryProxy extends IBatteryProxy {
  private long swigCPtr;
  
  public IRadioBatteryProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IRadioBatteryProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IRadioBatteryProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRadioBatteryProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof IRadioBatteryProxy)
      equal = ((IRadioBatteryProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode()
  {
    // Only the low 32 bits of the address reach the hash.
    return (int)this.swigCPtr;
  }

}
