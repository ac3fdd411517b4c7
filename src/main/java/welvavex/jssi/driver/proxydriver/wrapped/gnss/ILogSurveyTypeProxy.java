/*
 * Wraps a native log-info object exposing a survey type, read by a native call and converted with
 * SurveyTypeProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogSurveyTypeProxy extends ILogInfoProxy {
  private long swigCPtr;

  protected ILogSurveyTypeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogSurveyTypeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogSurveyTypeProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogSurveyTypeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The parent is released only after this level has freed or dropped its own address.
    super.delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ILogSurveyTypeProxy))
      return false;
    return ((ILogSurveyTypeProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public SurveyTypeProxy getSurveyType() {
	  // After delete this passes address 0 to the native call.
	  return SurveyTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ILogSurveyTypeProxy_getSurveyType(swigCPtr, this));
  }
}
