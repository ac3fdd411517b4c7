package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

/**
 * ISsiDataLogSurvey interface, which allows to use surveying and logging functions of the AndroidTablet.
 */
public class ISsiDataLogSurveyProxy extends ISsiInterfaceProxy
{
  /**
   * Native pointer to this interface type, kept apart from the upcast pointer held by the base
   * class; zero once deleted.
   */
  private long swigCPtr;
  
  protected ISsiDataLogSurveyProxy(long cPtr, boolean cMemoryOwn)
  {
    // The base class receives the upcast pointer, which may differ from cPtr, so each level
    // deletes only its own pointer.
    super(WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ISsiDataLogSurveyProxy obj)
  { return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize()
  { delete(); }
  
  /**
   * Only the owner frees native memory; the flag is cleared first so repeated delete or finalize
   * calls free at most once.
   */
  @Override
  public synchronized void delete()
  { if(swigCPtr != 0)
    {
      if(swigCMemOwn)
      {
        swigCMemOwn=false;
        WelvavexSsiGnssJNI.delete_ISsiDataLogSurveyProxy(swigCPtr);
      }
      swigCPtr=0;
    }
    super.delete();
  }
  
  /**
   * Equality is identity of the native object, so two wrappers around one interface compare equal.
   */
  @Override
  public boolean equals(Object o)
  {
    boolean equal = false;
    if(o instanceof ISsiDataLogSurveyProxy)
    { equal=(((ISsiDataLogSurveyProxy)o).swigCPtr == this.swigCPtr); }
    return equal;
  }
  
  /**
   * Truncates the pointer to its low 32 bits; consistent with equals.
   */
  public int hashCode() {
	  return (int) swigCPtr;
  }
  
  /**
   * Gets a enum describing the motion state attribute. This is based on accelerometer measurements and indicates the current device motion.
   * @return The current SurveyMotionState.
   */
  public SurveyMotionStateProxy getCurrentSurveyMotionState()
  { return SurveyMotionStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_getCurrentSurveyMotionState(swigCPtr, this)); }
  
  /**
   * polls the Session's attributes. If no session is running (No log or survey session active) this function will return null.
   * @return The current running ISurveyLogSession
   */
  public ISurveyLogSessionProxy getRunningSurveyLogSession()
  {
    // Pointer 0 means no session is running; the wrapper does not own the session, so it must not
    // outlive this interface.
    long cPtr = WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_getRunningSurveyLogSession(swigCPtr, this);
    return(cPtr == 0) ? null : new ISurveyLogSessionProxy(cPtr, false);
  }
  
  /**
   * polls the settings of the current running log. If no session is running (No log or survey session active) this function will return null.
   * @return The current LogSettings
   */
  public LogSettingsProxy getCurrentLogSettings()
  { 
    // Pointer 0 means no log is active; the settings stay owned by the native side.
    long cPtr = WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_getCurrentLogSettings(swigCPtr, this);
    return(cPtr == 0) ? null : new LogSettingsProxy(cPtr, false);
  }
  
  /**
   * Gets the interval of the current running log. Multiple measurements within this interval-range could be done before the logging record will be done.
   * Maximum accuracy is determined by the platform
   * @return The current measurement log interval in seconds. If no session is running (No log or survey session active) this function will return 0
   */
  public double getLogInterval()
  { return WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_getLogInterval(swigCPtr, this); }
  
  /**
   * indicates if logging is currently active and stores data to the device storage.
   * @return The current logging status
   */
  public boolean isLoggingActive()
  { return WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_isLoggingActive(swigCPtr, this); }
  
  /**
   * Configures survey or log according to the configuration object and starts data logging.
   * @param configuration The settings of the survey to start. If a survey/log is already running, this call will fail and return NULL
   * @return The started ISurveyLogSession, null if no session was started
   */
  public ISurveyLogSessionProxy startSurvey(LogSettingsProxy configuration)
  {
    // A failed start, for example while a session already runs, gives pointer 0 and so null;
    // callers must check for it.
    long cPtr = WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_startSurvey(swigCPtr, this,LogSettingsProxy.getCPtr(configuration), configuration);
    return(cPtr == 0) ? null : new ISurveyLogSessionProxy(cPtr, false);
  }
  
  /**
   * Stops the current running survey/logging. All session data will be finalized and provided in the corresponding object.
   */
  public void endSurvey()
  { WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_endSurvey(swigCPtr, this); }
  
  /**
   * Lists the supported session types by this SSI Interface.
   */
  public SurveyLogSessionTypeVector listSupportedSessionTypes()
  { return new SurveyLogSessionTypeVector(WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_listSupportedSessionTypes(swigCPtr, this), true); }
  
  /**
   * Checks if the specified sessionType is supported by this SSI Interface.
   * @param sessionType the sessionType to check.
   * @return if the type is supported or not.
   */
  public boolean isSupported(SurveyLogSessionTypeProxy sessionType)
  { return WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_isSupported__SWIG_0(swigCPtr, this, sessionType.swigValue()); }
  
  /**
   * Lists the supported LogParameterTypes for a specified sessionType.
   * @param sessionType The sessionType to get the supported parameters from.
   * @return A vector of supported parameterTypes.
   */
  public LogParameterTypeVector listSupportedSurveyLogParameters(SurveyLogSessionTypeProxy sessionType)
  { return new LogParameterTypeVector(WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_listSupportedSurveyLogParameters(swigCPtr, this, sessionType.swigValue()),true); }
  
  /**
   * Checks if the specified parameterType is supported for the specified sessionType by this SSI Interface.
   * @param sessionType The SurveyLogSessionType to check.
   * @param parameterType The parameterType to check.
   * @return If the parameter is supported for the sessionType or not
   */
  public boolean isSupported(SurveyLogSessionTypeProxy sessionType, LogParameterTypeProxy parameterType)
  { return WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_isSupported__SWIG_1(swigCPtr, this, sessionType.swigValue(), parameterType.swigValue()); }
  
  /**
   * Creates an ILogParameter Object of the requested parameterType.
   * null will be returned if this parameterType is not supported.
   * @param parameterType The parameterType needed
   * @return The Object ILogParameter, null if not supported
   */
  public ILogParameterProxy createLogParameter(LogParameterTypeProxy parameterType)
  {
    // Unlike the session getters, the created parameter is owned by the wrapper and is freed when
    // it is deleted or finalized.
    long cPtr = WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_createLogParameter(swigCPtr, this, parameterType.swigValue());
    return(cPtr == 0) ? null : new ILogParameterProxy(cPtr, true);
  }
  
  /**
   * Interface checks and cast to ISsiDataLogSurveyProxy
   * @param ssiGnssInterface interface to casted
   * @return ISsiDataLogSurveyProxy on success, null otherwise
   */
  public static ISsiDataLogSurveyProxy getSsiDataLogSurvey(ISsiInterfaceProxy ssiGnssInterface)
  {
    // Returns null when the interface is not implemented; the result is a non-owning view.
    long cPtr = WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_getSsiDataLogSurvey(ISsiInterfaceProxy.getCPtr(ssiGnssInterface), ssiGnssInterface);
    return (cPtr == 0) ? null : new ISsiDataLogSurveyProxy(cPtr, false);
  }
}
