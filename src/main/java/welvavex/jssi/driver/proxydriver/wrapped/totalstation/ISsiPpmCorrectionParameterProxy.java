/*
 * Exposes two read-only values from a native correction-parameter interface, carrier wave length
 * and refractive index. getSsiPpmCorrectionParameter gets this view from a generic interface proxy
 * and returns null when the native lookup gives 0. Each getter forwards the stored pointer and
 * this to WelvavexSsiTotalStationJNI and returns the double unchanged.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiPpmCorrectionParameterProxy extends ISsiInterfaceProxy {
  /**
   * Address used for every call here; zero once delete() has run.
   */
  private long swigCPtr;

  protected ISsiPpmCorrectionParameterProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiPpmCorrectionParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // The superclass keeps the upcast address; this class keeps cPtr.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiPpmCorrectionParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Frees the native object only when owned; the flag is cleared first so a second delete()
        // does not free it again.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiPpmCorrectionParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiPpmCorrectionParameterProxy)
      equal = (((ISsiPpmCorrectionParameterProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    // Uses only the low 32 bits of the pointer, matching equals for equal pointers.
    return (int)swigCPtr;
  }

  public double getCarrierWaveLength() {
    // No Java-side conversion or checking; the value is exactly what the native call returns.
    return WelvavexSsiTotalStationJNI.ISsiPpmCorrectionParameterProxy_getCarrierWaveLength(swigCPtr, this);
  }

  public double getRefractiveIndex() {
    return WelvavexSsiTotalStationJNI.ISsiPpmCorrectionParameterProxy_getRefractiveIndex(swigCPtr, this);
  }

  public static ISsiPpmCorrectionParameterProxy getSsiPpmCorrectionParameter(ISsiInterfaceProxy ssiinterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiPpmCorrectionParameterProxy_getSsiPpmCorrectionParameter(ISsiInterfaceProxy.getCPtr(ssiinterface), ssiinterface);
    // Lookup results are non-owning wrappers, or null when the native side returns 0.
    return (cPtr == 0) ? null : new ISsiPpmCorrectionParameterProxy(cPtr, false);
  }
}
