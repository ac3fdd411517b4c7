/*
 * Wraps a native start-time parameter as a subtype of ILogParameterProxy, reading and writing the
 * start time as a Java long through the native bridge with this class's own pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogStartTimeParameterProxy extends ILogParameterProxy {
  private long swigCPtr;
  
  protected ILogStartTimeParameterProxy(long cPtr, boolean cMemoryOwn)
  {
    // The base class gets the pointer from the native upcast routine, and this level keeps cPtr
    // for the start-time accessors.
    super(WelvavexSsiGnssJNI.ILogStartTimeParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ILogStartTimeParameterProxy obj)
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
        WelvavexSsiGnssJNI.delete_ILogStartTimeParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Called after this level is cleared; if this level owned the object, the ownership flag is
    // false by then, so the base only zeroes its pointer.
    super.delete();
  }
  
  public boolean equals(Object o)
  {
    if ((o instanceof ILogStartTimeParameterProxy))
    {
      ILogStartTimeParameterProxy p = (ILogStartTimeParameterProxy)o;
      return p.swigCPtr == swigCPtr;
    }
    return false;
  }
  
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public long getStartTime()
  {
    return WelvavexSsiGnssJNI.ILogStartTimeParameterProxy_getStartTime(swigCPtr, this);
  }
  
  public void setStartTime(long _startTime)
  {
    // The value is forwarded unchanged; no range check happens in Java, so negative values also
    // reach the native setter.
    WelvavexSsiGnssJNI.ILogStartTimeParameterProxy_setStartTime(swigCPtr, this, _startTime);
  }
}
