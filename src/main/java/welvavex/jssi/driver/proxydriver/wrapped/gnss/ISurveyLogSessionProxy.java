/*
 * Wraps a native survey log session through JNI calls that pass the stored address and this
 * object. Subclass views are obtained through the static getters, each of which returns an unowned
 * wrapper or null when the native side yields 0. Objects it creates itself, the log parameter and
 * the parameter-type list, come back owned, so their native memory is released when those wrappers
 * are deleted or finalized.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISurveyLogSessionProxy {
	/**
	 * Protected so subclasses can read and clear the same ownership flag in their own delete
	 * methods.
	 */
	protected boolean swigCMemOwn;
	private long swigCPtr;
	
  protected ISurveyLogSessionProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ISurveyLogSessionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * This is the root of the hierarchy, so there is no superclass handle to release.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISurveyLogSessionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

public boolean equals(Object obj) {
	return (obj instanceof ISurveyLogSessionProxy) && (((ISurveyLogSessionProxy)obj).swigCPtr == swigCPtr);
}
public int hashCode() {
	return (int)swigCPtr;
}


  public LogSettingsProxy getCurrentLogSettings() {
    long cPtr = WelvavexSsiGnssJNI.ISurveyLogSessionProxy_getCurrentLogSettings(swigCPtr, this);
    return (cPtr == 0) ? null : new LogSettingsProxy(cPtr, false);
  }

  public SurveyLogSessionTypeProxy getSurveyLogSessionType() {
    return SurveyLogSessionTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ISurveyLogSessionProxy_getSurveyLogSessionType(swigCPtr, this));
  }

  public void addLogInfoListener(ILogInfoListenerProxy listener) {
    WelvavexSsiGnssJNI.ISurveyLogSessionProxy_addLogInfoListener(swigCPtr, this, ILogInfoListenerProxy.getCPtr(listener), listener);
  }

  public void removeLogInfoListener(ILogInfoListenerProxy listener) {
    WelvavexSsiGnssJNI.ISurveyLogSessionProxy_removeLogInfoListener(swigCPtr, this, ILogInfoListenerProxy.getCPtr(listener), listener);
  }

  public ReceiverFileInfoProxy getLogFileInfo() {
    long cPtr = WelvavexSsiGnssJNI.ISurveyLogSessionProxy_getLogFileInfo(swigCPtr, this);
    return (cPtr == 0) ? null : new ReceiverFileInfoProxy(cPtr, false);
  }

  public ILogParameterProxy createSessionLogParameter(LogParameterTypeProxy type) {
    long cPtr = WelvavexSsiGnssJNI.ISurveyLogSessionProxy_createSessionLogParameter(swigCPtr, this, type.swigValue());
    // The created parameter is owned by the returned wrapper; a 0 address gives null.
    return (cPtr == 0) ? null : new ILogParameterProxy(cPtr, true);
  }

  public LogParameterTypeVector listSupportedSessionLogParameterTypes() {
    // Unlike the other list getters here, this vector is wrapped as owned, so the Java side frees
    // it.
    return new LogParameterTypeVector(WelvavexSsiGnssJNI.ISurveyLogSessionProxy_listSupportedSessionLogParameterTypes(swigCPtr, this), true);
  }

  public boolean isSupportedSessionLogParameterType(LogParameterTypeProxy type) {
    return WelvavexSsiGnssJNI.ISurveyLogSessionProxy_isSupportedSessionLogParameterType(swigCPtr, this, type.swigValue());
  }

  public static IFastStaticSurveyLogSessionProxy getFastStaticSurveyLogSession(ISurveyLogSessionProxy parent) {
    // A null parent is passed as address 0, and a 0 result gives null rather than an empty
    // wrapper.
    long cPtr = WelvavexSsiGnssJNI.ISurveyLogSessionProxy_getFastStaticSurveyLogSession(getCPtr(parent), parent);
    return (cPtr == 0) ? null : new IFastStaticSurveyLogSessionProxy(cPtr, false);
  }

  public static IStaticSingleSurveyLogSessionProxy getStaticSingleSurveyLogSession(ISurveyLogSessionProxy parent) {
    long cPtr = WelvavexSsiGnssJNI.ISurveyLogSessionProxy_getStaticSingleSurveyLogSession(getCPtr(parent), parent);
    return (cPtr == 0) ? null : new IStaticSingleSurveyLogSessionProxy(cPtr, false);
  }

  public static IScheduledStaticSingleSurveyLogSessionProxy getScheduledStaticSingleSurveyLogSession(ISurveyLogSessionProxy parent) {
    long cPtr = WelvavexSsiGnssJNI.ISurveyLogSessionProxy_getScheduledStaticSingleSurveyLogSession(getCPtr(parent), parent);
    return (cPtr == 0) ? null : new IScheduledStaticSingleSurveyLogSessionProxy(cPtr, false);
  }

}
