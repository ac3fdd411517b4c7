/*
 * Wraps a native update object that carries datum RTCM parameters, through a pointer and an
 * ownership flag. The public constructor creates the native object and owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class DatumRtcmParametersUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected DatumRtcmParametersUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DatumRtcmParametersUpdateProxy obj) {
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
        WelvavexSsiGnssJNI.delete_DatumRtcmParametersUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Two wrappers are equal when they hold the same native pointer, and hashCode keeps only the
   * pointer's low 32 bits.
   */
  public boolean equals(Object o) {
    return o instanceof DatumRtcmParametersUpdateProxy && ((DatumRtcmParametersUpdateProxy) o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * A null argument reaches native code as pointer 0, because getCPtr maps null to 0.
   */
  public DatumRtcmParametersUpdateProxy(IDatumRtcmParametersProxy datumRTCMParameters) {
    this(WelvavexSsiGnssJNI.new_DatumRtcmParametersUpdateProxy(IDatumRtcmParametersProxy.getCPtr(datumRTCMParameters), datumRTCMParameters), true);
  }

  public IDatumRtcmParametersProxy getDatumRTCMParameters() {
    return new IDatumRtcmParametersProxy(WelvavexSsiGnssJNI.DatumRtcmParametersUpdateProxy_getDatumRTCMParameters(swigCPtr, this), false);
  }

}
