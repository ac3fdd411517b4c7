/*
 * Wraps a native log-info object exposing a survey motion state, read by a native call and mapped
 * to a SurveyMotionStateProxy value.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogSurveyMotionStateProxy extends ILogInfoProxy {
  private long swigCPtr;

  protected ILogSurveyMotionStateProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogSurveyMotionStateProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogSurveyMotionStateProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogSurveyMotionStateProxy(swigCPtr);
      }
      // The address is zeroed whether or not this wrapper owned the native object, so a non-owning
      // wrapper also stops pointing at it before the parent releases its own part.
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ILogSurveyMotionStateProxy))
      return false;
    return ((ILogSurveyMotionStateProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public SurveyMotionStateProxy getSurveyMotionState() {
	  return SurveyMotionStateProxy.swigToEnum(WelvavexSsiGnssJNI.ILogSurveyMotionStateProxy_getSurveyMotionState(swigCPtr, this));
  }
}
