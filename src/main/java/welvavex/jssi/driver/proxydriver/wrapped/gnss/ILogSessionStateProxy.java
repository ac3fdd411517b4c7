/*
 * Wraps a native session-state log-info entry, returned by ILogInfoProxy.getLogSessionState, and
 * converts the native state code into a SessionStateProxy constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogSessionStateProxy extends ILogInfoProxy {
  private long swigCPtr;
  
  protected ILogSessionStateProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiGnssJNI.ILogSessionStateProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ILogSessionStateProxy obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  public synchronized void delete()
  {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogSessionStateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // When this level owned the object, the ownership flag is already false here, so the base
    // delete skips the native call and only zeroes its pointer.
    super.delete();
  }
  
  public boolean equals(Object o)
  {
    if ((o instanceof ILogSessionStateProxy))
    {
      ILogSessionStateProxy p = (ILogSessionStateProxy)o;
      return p.swigCPtr == swigCPtr;
    }
    return false;
  }
  
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public SessionStateProxy getSessionState()
  {
    // The native side returns an integer, and SessionStateProxy.swigToEnum maps it to the matching
    // constant.
    return SessionStateProxy.swigToEnum(WelvavexSsiGnssJNI.ILogSessionStateProxy_getSessionState(swigCPtr, this));
  }
}
