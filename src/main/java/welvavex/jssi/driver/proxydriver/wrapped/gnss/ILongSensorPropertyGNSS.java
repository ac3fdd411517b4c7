/*
 * Wraps a native sensor property holding a long value. It extends the general sensor-property
 * wrapper from the parent package and reads the value through a native call.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;

public class ILongSensorPropertyGNSS extends ISensorPropertyProxy {
  private long swigCPtr;

  protected ILongSensorPropertyGNSS(long cPtr, boolean cMemoryOwn) {
    // The upcast converts the address into the form the sensor-property parent expects, while this
    // class keeps the original address for getValue.
    super(WelvavexSsiGnssJNI.ILongSensorPropertyGNSS_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILongSensorPropertyGNSS obj) {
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
        WelvavexSsiGnssJNI.delete_ILongSensorPropertyGNSS(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ILongSensorPropertyGNSS))
      return false;
    return ((ILongSensorPropertyGNSS) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public long getValue() {
	  return WelvavexSsiGnssJNI.ILongSensorPropertyGNSS_getValue(swigCPtr, this);
  }
}
