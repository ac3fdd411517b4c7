/*
 * Wraps a native NMEA output settings object in a Java handle, so callers can read and change
 * which device port carries NMEA output and how often each sentence type is emitted. Every
 * accessor passes the stored native address and this object to a WelvavexSsiGnssJNI call. Enum
 * values cross the boundary as integer codes, converted with swigValue on the way in and
 * swigToEnum on the way out. delete frees the native object at most once, and only when this
 * wrapper owns it; finalize calls delete as a fallback.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class INmeaOutputSettingsProxy {
  /**
   * Native address of the wrapped object. It is zero after delete, and any later accessor passes
   * that zero on to the native side.
   */
  private long swigCPtr;
  /**
   * True when this wrapper must free the native object. It is cleared before the free, so a
   * repeated delete cannot free the object twice.
   */
  protected boolean swigCMemOwn;

  protected INmeaOutputSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null object maps to address 0, so native calls receive a null pointer instead of Java
   * throwing an exception.
   */
  protected static long getCPtr(INmeaOutputSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent. The first call frees the object if it is owned and zeroes the
   * address; later calls find zero and do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_INmeaOutputSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    // Equality is decided by native address, so two wrappers around the same object are equal even
    // when only one of them owns it.
    return (obj instanceof INmeaOutputSettingsProxy) && (((INmeaOutputSettingsProxy)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    // Keeps only the low 32 bits of the address. For example, 0x100000010 and 0x10 both hash to
    // 16, but equals still tells them apart.
    return (int)swigCPtr;
  }

  public NmeaDevicePortProxy getDevicePort() {
    // The native call returns an int code, which swigToEnum maps back to the enum constant.
    return NmeaDevicePortProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getDevicePort(swigCPtr, this));
  }

  public void setDevicePort(NmeaDevicePortProxy port) {
    // A null port fails with a NullPointerException at swigValue, before any native call is made.
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setDevicePort(swigCPtr, this, port.swigValue());
  }

  /**
   * Each sentence-rate getter and setter pair from here down follows the same pattern. The getter
   * converts the returned code with swigToEnum, the setter passes rate.swigValue(), and a null
   * rate throws before reaching native code.
   */
  public OutputRateProxy getGGAOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getGGAOutputRate(swigCPtr, this));
  }

  public void setGGAOutputRate(OutputRateProxy rate) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setGGAOutputRate(swigCPtr, this, rate.swigValue());
  }

  public OutputRateProxy getGSTOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getGSTOutputRate(swigCPtr, this));
  }

  public void setGSTOutputRate(OutputRateProxy rate) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setGSTOutputRate(swigCPtr, this, rate.swigValue());
  }

  public OutputRateProxy getGSVOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getGSVOutputRate(swigCPtr, this));
  }

  public void setGSVOutputRate(OutputRateProxy rate) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setGSVOutputRate(swigCPtr, this, rate.swigValue());
  }

  public OutputRateProxy getRMCOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getRMCOutputRate(swigCPtr, this));
  }

  public void setRMCOutputRate(OutputRateProxy rate) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setRMCOutputRate(swigCPtr, this, rate.swigValue());
  }

  public OutputRateProxy getGGKOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getGGKOutputRate(swigCPtr, this));
  }

  public void setGGKOutputRate(OutputRateProxy rate) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setGGKOutputRate(swigCPtr, this, rate.swigValue());
  }

  public OutputRateProxy getVTGOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getVTGOutputRate(swigCPtr, this));
  }

  public void setVTGOutputRate(OutputRateProxy rate) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setVTGOutputRate(swigCPtr, this, rate.swigValue());
  }

  public OutputRateProxy getZDAOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getZDAOutputRate(swigCPtr, this));
  }

  public void setZDAOutputRate(OutputRateProxy rate) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setZDAOutputRate(swigCPtr, this, rate.swigValue());
  }

  public OutputRateProxy getGLLOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getGLLOutputRate(swigCPtr, this));
  }

  public void setGLLOutputRate(OutputRateProxy rate) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setGLLOutputRate(swigCPtr, this, rate.swigValue());
  }

  public OutputRateProxy getGNSOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getGNSOutputRate(swigCPtr, this));
  }

  public void setGNSOutputRate(OutputRateProxy rate) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setGNSOutputRate(swigCPtr, this, rate.swigValue());
  }

  public OutputRateProxy getGSAOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getGSAOutputRate(swigCPtr, this));
  }

  public void setGSAOutputRate(OutputRateProxy rate) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setGSAOutputRate(swigCPtr, this, rate.swigValue());
  }

}
