/*
 * Java handle for a native event that carries a power source. The IPowerSourceProxy constructor
 * builds an owned native event from the source's pointer. getPowerSource wraps the native result
 * in a new handle that does not own it, so deleting that handle never frees the source.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
* Event to inform listeners about a changed power source
*/
public class PowerSourceEventProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public PowerSourceEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PowerSourceEventProxy obj) {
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
        WelvavexSsiCommonJNI.delete_PowerSourceEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof PowerSourceEventProxy)
      equal = (((PowerSourceEventProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr; 
  }

  public PowerSourceEventProxy(IPowerSourceProxy powerSource) {
    // The source object is passed along with its pointer, which keeps it reachable for the
    // duration of the native call.
    this(WelvavexSsiCommonJNI.new_PowerSourceEventProxy(IPowerSourceProxy.getCPtr(powerSource), powerSource), true);
  }

  public IPowerSourceProxy getPowerSource() {
    // Each call returns a fresh wrapper, so compare results with equals, which matches on the
    // pointer, rather than with ==.
    return new IPowerSourceProxy(WelvavexSsiCommonJNI.PowerSourceEventProxy_getPowerSource(swigCPtr, this), false);
  }

}
