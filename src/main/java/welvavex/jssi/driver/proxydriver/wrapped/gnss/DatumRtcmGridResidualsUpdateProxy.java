/*
 * Wraps a native update object that carries datum RTCM grid residuals. The Java side holds only
 * its pointer and an ownership flag, and every call goes through WelvavexSsiGnssJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class DatumRtcmGridResidualsUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected DatumRtcmGridResidualsUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DatumRtcmGridResidualsUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Only an owning wrapper frees the native object. Clearing the flag before the native call and
   * zeroing the pointer afterwards keep later calls from freeing it twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_DatumRtcmGridResidualsUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object o) {
    return o instanceof DatumRtcmGridResidualsUpdateProxy && ((DatumRtcmGridResidualsUpdateProxy) o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public DatumRtcmGridResidualsUpdateProxy(IDatumRtcmGridResidualsProxy datumRTCMGridResiduals) {
    this(WelvavexSsiGnssJNI.new_DatumRtcmGridResidualsUpdateProxy(IDatumRtcmGridResidualsProxy.getCPtr(datumRTCMGridResiduals), datumRTCMGridResiduals), true);
  }

  /**
   * Returns a non-owning wrapper, so deleting or finalizing it leaves the native object alone.
   */
  public IDatumRtcmGridResidualsProxy getDatumRTCMGridResiduals() {
    return new IDatumRtcmGridResidualsProxy(WelvavexSsiGnssJNI.DatumRtcmGridResidualsUpdateProxy_getDatumRTCMGridResiduals(swigCPtr, this), false);
  }

}
