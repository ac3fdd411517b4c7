/*
 * White balance handle that stands alone rather than extending a capture parameter base, so it
 * holds the only address and ownership flag for its native object. It lists supported white
 * balance types as an owned vector, tests one, and gets or sets the current type, converting enum
 * values to and from ints with swigValue and swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterWhiteBalanceProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ICaptureParameterWhiteBalanceProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterWhiteBalanceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The flag is cleared before the native delete so repeat calls and finalize do not free twice;
   * the address is zeroed even for a non-owning handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterWhiteBalanceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return obj instanceof ICaptureParameterWhiteBalanceProxy && ((ICaptureParameterWhiteBalanceProxy)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public WhiteBalanceTypeVector listSupportedWhiteBalanceTypes() {
    return new WhiteBalanceTypeVector(WelvavexSsiVisionJNI.ICaptureParameterWhiteBalanceProxy_listSupportedWhiteBalanceTypes(swigCPtr, this), true);
  }

  public boolean isSupported(WhiteBalanceTypeProxy type) {
    return WelvavexSsiVisionJNI.ICaptureParameterWhiteBalanceProxy_isSupported(swigCPtr, this, type.swigValue());
  }

  public WhiteBalanceTypeProxy getWhiteBalanceType() {
    return WhiteBalanceTypeProxy.swigToEnum(WelvavexSsiVisionJNI.ICaptureParameterWhiteBalanceProxy_getWhiteBalanceType(swigCPtr, this));
  }

  public void setWhiteBalanceType(WhiteBalanceTypeProxy value) {
    WelvavexSsiVisionJNI.ICaptureParameterWhiteBalanceProxy_setWhiteBalanceType(swigCPtr, this, value.swigValue());
  }

}
