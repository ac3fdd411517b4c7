/*
 * Wraps the native preset scan resolution, again passing the upcast pointer up and keeping the
 * derived pointer for its own calls. It lists the supported preset types as a new owning vector.
 * It reads and writes the current preset as an int code, which PresetTypeProxy converts in both
 * directions.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class IResolutionPresetProxy extends IScanResolutionProxy {
  private long swigCPtr;

  protected IResolutionPresetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiScannerJNI.IResolutionPresetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IResolutionPresetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IResolutionPresetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IResolutionPresetProxy)
      equal = (((IResolutionPresetProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public PresetTypeVector listSupportedPresetTypes() {
    // Returns a vector wrapper marked as owning, so each call produces a separate native list that
    // the caller's wrapper is responsible for.
    return new PresetTypeVector(WelvavexSsiScannerJNI.IResolutionPresetProxy_listSupportedPresetTypes(swigCPtr, this), true);
  }

  public PresetTypeProxy getPresetType() {
    return PresetTypeProxy.swigToEnum(WelvavexSsiScannerJNI.IResolutionPresetProxy_getPresetType(swigCPtr, this));
  }

  public void setPresetType(PresetTypeProxy presetType) {
    // A null preset fails with a NullPointerException in Java before native code is reached.
    WelvavexSsiScannerJNI.IResolutionPresetProxy_setPresetType(swigCPtr, this, presetType.swigValue());
  }

}
