/*
 * Wraps a native horizontal-angle-adjustment interface through JNI so the horizontal angle offset
 * can be set and read in degrees. getSsiHorizontalAngleAdjustment borrows it from an existing
 * interface proxy, and the getter and setter pass the degree value straight through.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiHorizontalAngleAdjustmentProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiHorizontalAngleAdjustmentProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.ISsiHorizontalAngleAdjustmentProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiHorizontalAngleAdjustmentProxy obj)
  {
    // Returns 0 for null so a missing proxy reaches native code as a zero pointer.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiHorizontalAngleAdjustmentProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiHorizontalAngleAdjustmentProxy)
      equal = ((ISsiHorizontalAngleAdjustmentProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void setHorizontalAngleOffset(double degrees)  {
    WelvavexSsiTotalStationJNI.ISsiHorizontalAngleAdjustmentProxy_setHorizontalAngleOffset(swigCPtr, this, degrees);
  }

  public double getHorizontalAngleOffset()  {
    return WelvavexSsiTotalStationJNI.ISsiHorizontalAngleAdjustmentProxy_getHorizontalAngleOffset(swigCPtr, this);
  }

  public static ISsiHorizontalAngleAdjustmentProxy getSsiHorizontalAngleAdjustment(ISsiInterfaceProxy ssi)  {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiHorizontalAngleAdjustmentProxy_getSsiHorizontalAngleAdjustment(ISsiInterfaceProxy.getCPtr(ssi), ssi);
    // The wrapper is built with ownership false, so its delete zeroes the pointers but leaves the
    // native interface in place.
    return (cPtr == 0) ? null : new ISsiHorizontalAngleAdjustmentProxy(cPtr, false);
  }

}
