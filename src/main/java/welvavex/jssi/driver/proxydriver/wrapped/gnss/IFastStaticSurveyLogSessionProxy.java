/*
 * Wraps a native fast-static survey log session as an ISurveyLogSessionProxy subclass. It adds
 * three measurement operations, start, cancel and store. Each one passes the session handle along
 * with the handle of the supplied LogSettingsProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IFastStaticSurveyLogSessionProxy extends ISurveyLogSessionProxy {
  private long swigCPtr;

  protected IFastStaticSurveyLogSessionProxy(long cPtr, boolean cMemoryOwn) {
    // The superclass receives the upcast handle, and swigCPtr keeps the original address used by
    // the measurement calls.
    super(WelvavexSsiGnssJNI.IFastStaticSurveyLogSessionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IFastStaticSurveyLogSessionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IFastStaticSurveyLogSessionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Ownership was cleared above, so the superclass's delete sees the object as not owned.
    super.delete();
  }

  public boolean equals(Object other) {
    return (other instanceof IFastStaticSurveyLogSessionProxy) && (((IFastStaticSurveyLogSessionProxy)other).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * A null settings argument is passed to native code as handle 0.
   */
  public void startMeasurement(LogSettingsProxy settings) {
    WelvavexSsiGnssJNI.IFastStaticSurveyLogSessionProxy_startMeasurement(swigCPtr, this, LogSettingsProxy.getCPtr(settings), settings);
  }

  public void cancelMeasurement(LogSettingsProxy settings) {
    WelvavexSsiGnssJNI.IFastStaticSurveyLogSessionProxy_cancelMeasurement(swigCPtr, this, LogSettingsProxy.getCPtr(settings), settings);
  }

  public void storeMeasurement(LogSettingsProxy settings) {
    WelvavexSsiGnssJNI.IFastStaticSurveyLogSessionProxy_storeMeasurement(swigCPtr, this, LogSettingsProxy.getCPtr(settings), settings);
  }

}
