/*
 * Wraps a native log-settings object that holds a survey log session type and log parameters keyed
 * by LogParameterTypeProxy. Enum arguments go to WelvavexSsiGnssJNI as their integer swigValue,
 * and enum results come back through swigToEnum. The public constructor creates and owns the
 * native object, so its delete frees it. Parameters fetched with getLogParameter are wrapped
 * without ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class LogSettingsProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected LogSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(LogSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Clearing the flag before the native delete makes a later call, such as the one from finalize,
   * skip the free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_LogSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
	  boolean equalCase = false;
    if ((obj instanceof LogSettingsProxy)){
    	equalCase = (((LogSettingsProxy) obj).swigCPtr == swigCPtr);
    }

    return  (equalCase);
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public SurveyLogSessionTypeProxy getLogSessionType() {
    return SurveyLogSessionTypeProxy.swigToEnum(WelvavexSsiGnssJNI.LogSettingsProxy_getLogSessionType(swigCPtr, this));
  }

  public void setLogSessionType(SurveyLogSessionTypeProxy type) {
    WelvavexSsiGnssJNI.LogSettingsProxy_setLogSessionType(swigCPtr, this, type.swigValue());
  }

  public LogSettingsProxy(SurveyLogSessionTypeProxy type) {
    this(WelvavexSsiGnssJNI.new_LogSettingsProxy(type.swigValue()), true);
  }

  /**
   * The returned wrapper is built with ownership false, so deleting it never frees the parameter
   * inside this settings object. A zero address from native code becomes null, so callers either
   * check hasLogParameter first or test for null.
   */
  public ILogParameterProxy getLogParameter(LogParameterTypeProxy type) {
	  long cPtr = WelvavexSsiGnssJNI.LogSettingsProxy_getLogParameter(swigCPtr, this,
			  type.swigValue());
	  return (cPtr == 0) ? null : new ILogParameterProxy(cPtr, false);
  }

  public boolean hasLogParameter(LogParameterTypeProxy type) {
    return WelvavexSsiGnssJNI.LogSettingsProxy_hasLogParameter(swigCPtr, this, type.swigValue());
  }

  public void add(ILogParameterProxy data) {
    // Both the native address and the Java wrapper are passed to the native add.
    WelvavexSsiGnssJNI.LogSettingsProxy_add(swigCPtr, this, ILogParameterProxy.getCPtr(data), data);
  }
}
