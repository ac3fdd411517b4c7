/*
 * Wraps a native log-information object behind a Java handle. The raw pointer in swigCPtr is
 * passed to every native call. swigCMemOwn decides whether delete, reached directly or from
 * finalize, hands that pointer to the native delete routine. getLoggingInfoType reports the kind
 * of entry the object holds, and the static getters ask the native side for a typed view of one
 * kind, returning null when the native answer is a zero pointer. Those views are built with
 * ownership false, while clone builds an owning copy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogInfoProxy {
  /**
   * Native address of the wrapped object; it becomes 0 after delete, and every later native call
   * then receives 0.
   */
  private long swigCPtr;
  /**
   * True when this Java object is responsible for the native object; it is protected so subclasses
   * can clear it in their own delete before calling this class's delete.
   */
  protected boolean swigCMemOwn;
  
  /**
   * Only the native bridge and subclasses create instances. cMemoryOwn true makes delete call the
   * native delete routine, while false makes delete only forget the pointer.
   */
  protected ILogInfoProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ILogInfoProxy obj)
  {
    // A null wrapper maps to pointer 0, so a static getter called with null passes 0 to the native
    // side.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    // If delete was never called, collection still triggers it; after an earlier delete the
    // pointer is 0, so this call does nothing.
    delete();
  }
  
  public synchronized void delete()
  {
    // Checking for a non-zero pointer and clearing the ownership flag before the native call make
    // repeated delete calls harmless: a second call sees pointer 0 and skips everything.
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Two wrappers are equal when they hold the same native address, even if only one owns it; two
   * deleted wrappers of this type also compare equal, because both pointers are 0.
   */
  public boolean equals(Object o)
  {
    if ((o instanceof ILogInfoProxy))
    {
      ILogInfoProxy p = (ILogInfoProxy)o;
      return p.swigCPtr == swigCPtr;
    }
    return false;
  }
  
  public int hashCode()
  {
    // Keeps the low 32 bits of the address, so equal pointers give equal hashes; for example,
    // 0x100000010 and 0x10 both hash to 16 but are not equal.
    return (int)swigCPtr;
  }
  
  public LoggingInfoTypeProxy getLoggingInfoType()
  {
    // The native call returns an integer code that LoggingInfoTypeProxy.swigToEnum turns into an
    // enum constant.
    return LoggingInfoTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ILogInfoProxy_getLoggingInfoType(swigCPtr, this));
  }
  
  public ILogInfoProxy clone()
  {
    // The copy is built with ownership true, so deleting or finalizing it calls the native delete
    // on the copy's own pointer and leaves this object untouched.
    return new ILogInfoProxy(WelvavexSsiGnssJNI.ILogInfoProxy_clone(swigCPtr, this), true);
  }
  
  public static IAvailableMemoryProxy getAvailableMemory(ILogInfoProxy cls)
  { 
    // The method is static so a null argument is allowed, and getCPtr turns it into pointer 0. A
    // zero result yields null instead of a wrapper. A non-zero result is wrapped without
    // ownership, so deleting it never reaches the native delete routine; every getter below
    // follows this pattern.
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getAvailableMemory(ILogInfoProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new IAvailableMemoryProxy(cPtr, false);
  }
  
  public static ILogFileInfoProxy getLogFileInfo(ILogInfoProxy cls)
  { 
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogFileInfo(ILogInfoProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogFileInfoProxy(cPtr, false);
  }
  
  public static ILogSessionStateProxy getLogSessionState(ILogInfoProxy cls)
  { 
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogSessionState(ILogInfoProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogSessionStateProxy(cPtr, false);
  }
  
  public static ILogStartTimeProxy getLogStartTime(ILogInfoProxy cls)
  { 
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogStartTime(ILogInfoProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogStartTimeProxy(cPtr, false);
  }
  
  public static ILogStateProxy getLogState(ILogInfoProxy cls)
  { 
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogState(ILogInfoProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogStateProxy(cPtr, false);
  }
  
  public static ILogSurveyModeProxy getLogSurveyMode(ILogInfoProxy cls)
  { 
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogSurveyMode(ILogInfoProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogSurveyModeProxy(cPtr, false);
  }
  
  public static ILogSurveyMotionStateProxy getLogSurveyMotionState(ILogInfoProxy cls)
  { 
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogSurveyMotionState(ILogInfoProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogSurveyMotionStateProxy(cPtr, false);
  }
  
  public static ILogSurveyTypeProxy getLogSurveyType(ILogInfoProxy cls)
  { 
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogSurveyType(ILogInfoProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogSurveyTypeProxy(cPtr, false);
  }
  
  public static ILogTimeProxy getLogTime(ILogInfoProxy cls)
  { 
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogTime(ILogInfoProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogTimeProxy(cPtr, false);
  }
  
  public static ILogTimeFastStaticProxy getLogTimeFastStatic(ILogInfoProxy cls)
  { 
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogTimeFastStatic(ILogInfoProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogTimeFastStaticProxy(cPtr, false);
  }
  
  public static ILogTimeToGoProxy getLogTimeToGo(ILogInfoProxy cls)
  { 
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogTimeToGo(ILogInfoProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogTimeToGoProxy(cPtr, false);
  }
  
  public static ILogAntennaHeightProxy getLogAntennaHeight(ILogInfoProxy cls)
  { 
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogAntennaHeight(ILogInfoProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogAntennaHeightProxy(cPtr, false);
  }
  
  public static ILogPointNameProxy getLogPointName(ILogInfoProxy cls)
  { 
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogPointName(ILogInfoProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogPointNameProxy(cPtr, false);
  }
  
  public static ILogElevationMaskProxy getLogElevationMask(ILogInfoProxy cls)
  { 
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogElevationMask(ILogInfoProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogElevationMaskProxy(cPtr, false);
  }
  
  public static ILogSessionNameProxy getLogSessionName(ILogInfoProxy cls)
  { 
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogSessionName(ILogInfoProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogSessionNameProxy(cPtr, false);
  }
  
  public static ILogIntervalProxy getLogInterval(ILogInfoProxy cls)
  { 
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogInterval(ILogInfoProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogIntervalProxy(cPtr, false);
  }
  
  public static ILogAntennaProxy getLogAntenna(ILogInfoProxy cls)
  { 
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogAntenna(ILogInfoProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogAntennaProxy(cPtr, false);
  }
  
  public static ILogStaticEpochsProxy getLogStaticEpochs(ILogInfoProxy cls)
  { 
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogStaticEpochs(ILogInfoProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogStaticEpochsProxy(cPtr, false);
  }
  
}
