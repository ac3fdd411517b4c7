/*
 * Wraps a native session-name log-info entry, the view ILogInfoProxy.getLogSessionName can return.
 * Besides the shared pointer, equality and cleanup handling, it exposes only a read of the name.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogSessionNameProxy extends ILogInfoProxy {
  private long swigCPtr;
  
  protected ILogSessionNameProxy(long cPtr, boolean cMemoryOwn)
  {
    // The base class stores the upcast pointer, and this class keeps the original cPtr for
    // getName.
    super(WelvavexSsiGnssJNI.ILogSessionNameProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ILogSessionNameProxy obj)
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
        WelvavexSsiGnssJNI.delete_ILogSessionNameProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This level is cleared first, then the base level; after an owned delete here, the base level
    // only zeroes its pointer.
    super.delete();
  }
  
  public boolean equals(Object o)
  {
    if ((o instanceof ILogSessionNameProxy))
    {
      ILogSessionNameProxy p = (ILogSessionNameProxy)o;
      return p.swigCPtr == swigCPtr;
    }
    return false;
  }
  
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public String getName()
  {
    return WelvavexSsiGnssJNI.ILogSessionNameProxy_getName(swigCPtr, this);
  }
}
