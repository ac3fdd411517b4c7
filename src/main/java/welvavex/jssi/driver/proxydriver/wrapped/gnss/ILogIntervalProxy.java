/*
 * Wraps a native interval log-info entry, one of the views ILogInfoProxy.getLogInterval can
 * return, and reads the interval as a double from the native side through this class's own
 * pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogIntervalProxy extends ILogInfoProxy {
  private long swigCPtr;
  
  protected ILogIntervalProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiGnssJNI.ILogIntervalProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ILogIntervalProxy obj)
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
        WelvavexSsiGnssJNI.delete_ILogIntervalProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This runs after this level's cleanup. If this level owned the object, the ownership flag is
    // already cleared, so the base class does not delete the same native object again through its
    // upcast pointer.
    super.delete();
  }
  
  public boolean equals(Object o)
  {
    if ((o instanceof ILogIntervalProxy))
    {
      ILogIntervalProxy p = (ILogIntervalProxy)o;
      return p.swigCPtr == swigCPtr;
    }
    return false;
  }
  
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public double getInterval()
  {
    // This view has no setter; among the shown types, ILogIntervalParameterProxy is the one with
    // setInterval.
    return WelvavexSsiGnssJNI.ILogIntervalProxy_getInterval(swigCPtr, this);
  }
}
