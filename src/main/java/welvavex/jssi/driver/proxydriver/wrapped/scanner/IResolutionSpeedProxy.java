/*
 * Wraps a native speed-based scan resolution, reading and writing vertical speed and frequency and
 * reading their reported minimum and maximum. Each accessor is a JNI call given the stored native
 * address and this object. This class keeps the derived address, while the base resolution wrapper
 * holds the upcast one, so delete releases this level first and then hands on to the base.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class IResolutionSpeedProxy extends IScanResolutionProxy {
  private long swigCPtr;

  protected IResolutionSpeedProxy(long cPtr, boolean cMemoryOwn) {
    // The base class gets the address converted to the base type, so base-class calls use a
    // pointer of their own type while swigCPtr keeps the original.
    super(WelvavexSsiScannerJNI.IResolutionSpeedProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IResolutionSpeedProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
delete();
  }

  /**
   * Calling this again is harmless, since the native delete is skipped once swigCPtr is zero. The
   * inherited ownership flag is cleared before the native delete, so the super.delete that follows
   * does not free the same object a second time through the base pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IResolutionSpeedProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return obj instanceof IResolutionSpeedProxy && ((IResolutionSpeedProxy)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    // Only the low 32 bits of the address survive the cast, so 0x100000010 hashes to 16; wrappers
    // that are equal share an address and therefore a hash.
    return (int) swigCPtr;
  }

  public double getVerticalSpeed() {
    return WelvavexSsiScannerJNI.IResolutionSpeedProxy_getVerticalSpeed(swigCPtr, this);
  }

  /**
   * The value goes to native code unchanged; nothing here compares it with getVerticalSpeedMin or
   * getVerticalSpeedMax.
   */
  public void setVerticalSpeed(double val) {
    WelvavexSsiScannerJNI.IResolutionSpeedProxy_setVerticalSpeed(swigCPtr, this, val);
  }

  public double getVerticalSpeedMin() {
    return WelvavexSsiScannerJNI.IResolutionSpeedProxy_getVerticalSpeedMin(swigCPtr, this);
  }

  public double getVerticalSpeedMax() {
    return WelvavexSsiScannerJNI.IResolutionSpeedProxy_getVerticalSpeedMax(swigCPtr, this);
  }

  public double getFrequency() {
    return WelvavexSsiScannerJNI.IResolutionSpeedProxy_getFrequency(swigCPtr, this);
  }

  public void setFrequency(double val) {
    WelvavexSsiScannerJNI.IResolutionSpeedProxy_setFrequency(swigCPtr, this, val);
  }

  public double getFrequencyMin() {
    return WelvavexSsiScannerJNI.IResolutionSpeedProxy_getFrequencyMin(swigCPtr, this);
  }

  public double getFrequencyMax() {
    return WelvavexSsiScannerJNI.IResolutionSpeedProxy_getFrequencyMax(swigCPtr, this);
  }

}
