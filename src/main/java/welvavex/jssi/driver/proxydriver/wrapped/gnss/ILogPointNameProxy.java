/*
 * Wraps a native point-name log-info entry, one of the views ILogInfoProxy.getLogPointName can
 * return, and reads the name as a string from the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogPointNameProxy extends ILogInfoProxy {
  private long swigCPtr;
  
  protected ILogPointNameProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiGnssJNI.ILogPointNameProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ILogPointNameProxy obj)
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
        WelvavexSsiGnssJNI.delete_ILogPointNameProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This runs after this level's cleanup, so the base class sees the ownership flag already
    // cleared and does not issue a second native delete.
    super.delete();
  }
  
  public boolean equals(Object o)
  {
    if ((o instanceof ILogPointNameProxy))
    {
      ILogPointNameProxy p = (ILogPointNameProxy)o;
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
    // This is a read-only view; among the shown types, the writable counterpart is
    // ILogPointNameParameterProxy.
    return WelvavexSsiGnssJNI.ILogPointNameProxy_getName(swigCPtr, this);
  }
}
