/*
 * Wraps a native interval parameter as a subtype of ILogParameterProxy. It keeps its own pointer
 * alongside the upcast one held by the base class, and its getter and setter pass the interval
 * value, a double, to and from the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogIntervalParameterProxy extends ILogParameterProxy
{
  private long swigCPtr;
  
  protected ILogIntervalParameterProxy(long cPtr, boolean cMemoryOwn)
  {
    // The base class receives the pointer converted by the native upcast routine, while this class
    // keeps the original, so each level calls the native side with a pointer of its own type.
    super(WelvavexSsiGnssJNI.ILogIntervalParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ILogIntervalParameterProxy obj)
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
        WelvavexSsiGnssJNI.delete_ILogIntervalParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This level is cleared first; after an owned delete here the ownership flag is already false,
    // so the base delete only zeroes its own pointer.
    super.delete();
  }
  
  public boolean equals(Object o)
  {
    if ((o instanceof ILogIntervalParameterProxy))
    {
      ILogIntervalParameterProxy p = (ILogIntervalParameterProxy)o;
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
    return WelvavexSsiGnssJNI.ILogIntervalParameterProxy_getInterval(swigCPtr, this);
  }
  
  public void setInterval(double _interval)
  {
    WelvavexSsiGnssJNI.ILogIntervalParameterProxy_setInterval(swigCPtr, this, _interval);
  }
}
