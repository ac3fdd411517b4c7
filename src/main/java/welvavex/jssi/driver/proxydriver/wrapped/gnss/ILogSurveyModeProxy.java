/*
 * Wraps a native log-info object exposing a survey mode, which native code returns as a number
 * that getSurveyMode maps to a SurveyModeProxy value.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogSurveyModeProxy extends ILogInfoProxy {
  private long swigCPtr;

  protected ILogSurveyModeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogSurveyModeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogSurveyModeProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogSurveyModeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ILogSurveyModeProxy))
      return false;
    // Equality needs an ILogSurveyModeProxy, or a subtype, pointing at the same native address, so
    // two separate wrappers of one native object compare equal.
    return ((ILogSurveyModeProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public SurveyModeProxy getSurveyMode() {
	  return SurveyModeProxy.swigToEnum(WelvavexSsiGnssJNI.ILogSurveyModeProxy_getSurveyMode(swigCPtr, this));
  }
}
