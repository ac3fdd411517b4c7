/*
 * Extends a correction data source with format control. It lists the formats the native side
 * supports, reads the current format back as a CorrectionDataFormatProxy, and sets a new one by
 * its integer value. Release follows the usual chain: this level is freed only when owned, and
 * then ICorrectionDataSourceProxy.delete runs.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceAdvancedProxy extends ICorrectionDataSourceProxy {
  private long swigCPtr;

  protected ICorrectionDataSourceAdvancedProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceAdvancedProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceAdvancedProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceAdvancedProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ICorrectionDataSourceAdvancedProxy)) return false;
    return ((ICorrectionDataSourceAdvancedProxy)obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public CorrectionDataFormatVector listSupportedCorrectionDataFormats() {
    // The returned vector wrapper owns its native storage, so deleting it or letting it be
    // finalized frees that storage.
    return new CorrectionDataFormatVector(WelvavexSsiGnssJNI.ICorrectionDataSourceAdvancedProxy_listSupportedCorrectionDataFormats(swigCPtr, this), true);
  }

  public CorrectionDataFormatProxy getDataFormat() {
    return CorrectionDataFormatProxy.swigToEnum(WelvavexSsiGnssJNI.ICorrectionDataSourceAdvancedProxy_getDataFormat(swigCPtr, this));
  }

  public void setDataFormat(CorrectionDataFormatProxy format) {
    // Only the integer value crosses to the native layer, so a null format throws
    // NullPointerException before any native call.
    WelvavexSsiGnssJNI.ICorrectionDataSourceAdvancedProxy_setDataFormat(swigCPtr, this, format.swigValue());
  }

}
