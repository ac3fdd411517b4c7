/*
 * Wraps a native log parameter behind a Java handle with the same ownership and cleanup scheme as
 * ILogInfoProxy: swigCPtr goes to each native call, and swigCMemOwn decides whether delete calls
 * the native delete routine. getLogParameterType reports the parameter kind. The static getters
 * ask the native side for a typed view of one kind, returning null for a zero pointer and
 * otherwise a non-owning wrapper. Typed wrappers such as ILogIntervalParameterProxy extend this
 * class and chain their delete back to it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogParameterProxy {
  private long swigCPtr;
  /**
   * It is shared with subclasses: an owning subclass clears it in its own delete before calling
   * back here, so only one level issues the native delete.
   */
  protected boolean swigCMemOwn;
  
  protected ILogParameterProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ILogParameterProxy obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * A pointer of 0 means the wrapper is already deleted or was built from a zero pointer; both
   * paths end with the pointer at 0, so repeated calls do nothing.
   */
  public synchronized void delete()
  {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object o)
  {
    if ((o instanceof ILogParameterProxy))
    {
      ILogParameterProxy p = (ILogParameterProxy)o;
      return p.swigCPtr == swigCPtr;
    }
    return false;
  }
  
  public int hashCode()
  {
    // Truncates the 64-bit address to its low 32 bits; equal wrappers share a pointer and
    // therefore a hash.
    return (int)swigCPtr;
  }
  
  public LogParameterTypeProxy getLogParameterType()
  {
    // Maps the native integer code to a LogParameterTypeProxy constant through swigToEnum.
    return LogParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ILogParameterProxy_getLogParameterType(swigCPtr, this));
  }
  
  public static ILogFileParameterProxy getLogFileParameter(ILogParameterProxy cls)
  {
   // A null input becomes pointer 0 via getCPtr. The result is wrapped with ownership false, so
   // deleting the returned object zeroes its pointers without calling any native delete. The other
   // typed getters below work the same way.
   long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogFileParameter(ILogParameterProxy.getCPtr(cls), cls);
   return (cPtr == 0) ? null : new ILogFileParameterProxy(cPtr, false);
  }

  public static ILogAntennaHeightParameterProxy getLogAntennaHeightParameter(ILogParameterProxy cls)
  {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogAntennaHeightParameter(ILogParameterProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogAntennaHeightParameterProxy(cPtr, false);
  }
  
  public static ILogDurationParameterProxy getLogDurationParameter(ILogParameterProxy cls)
  {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogDurationParameter(ILogParameterProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogDurationParameterProxy(cPtr, false);
  }
  
  public static ILogIntervalParameterProxy getLogIntervalParameter(ILogParameterProxy cls)
  {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogIntervalParameter(ILogParameterProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogIntervalParameterProxy(cPtr, false);
  }
  
  public static ILogPointCodeParameterProxy getLogPointCodeParameter(ILogParameterProxy cls)
  {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogPointCodeParameter(ILogParameterProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogPointCodeParameterProxy(cPtr, false);
  }
  
  public static ILogPointNameParameterProxy getLogPointNameParameter(ILogParameterProxy cls)
  {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogPointNameParameter(ILogParameterProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogPointNameParameterProxy(cPtr, false);
  }
  
  public static ILogStartTimeParameterProxy getLogStartTimeParameter(ILogParameterProxy cls)
  {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogStartTimeParameter(ILogParameterProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogStartTimeParameterProxy(cPtr, false);
  }
  
  public static ILogFastStaticTimeParameterProxy getLogFastStaticTimeParameter(ILogParameterProxy cls)
  {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogFastStaticTimeParameter(ILogParameterProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogFastStaticTimeParameterProxy(cPtr, false);
  }

  
  /**
   * Like the other getters, a zero native result gives null instead of a wrapper.
   */
  public static ILogDiagnosticParameterProxy getLogDiagnosticParameter(ILogParameterProxy cls)
  {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogDiagnosticParameter(ILogParameterProxy.getCPtr(cls), cls);
    return (cPtr == 0) ? null : new ILogDiagnosticParameterProxy(cPtr, false);
  }
  
}
