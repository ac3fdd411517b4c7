/*
 * Wraps a native point-code parameter as a subtype of ILogParameterProxy. Its code string is
 * passed to and from the native side through this class's own pointer, while the base class keeps
 * the upcast pointer for the shared calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogPointCodeParameterProxy extends ILogParameterProxy {
  private long swigCPtr;
  
  protected ILogPointCodeParameterProxy(long cPtr, boolean cMemoryOwn)
  {
    // Upcasting before the base constructor runs gives the base class a pointer of its own type;
    // this class keeps cPtr unchanged for its code accessors.
    super(WelvavexSsiGnssJNI.ILogPointCodeParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ILogPointCodeParameterProxy obj)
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
        WelvavexSsiGnssJNI.delete_ILogPointCodeParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Called last so the base level zeroes its pointer too; when this level owned the object, the
    // flag is false by then and no second native delete happens.
    super.delete();
  }
  
  public boolean equals(Object o)
  {
    if ((o instanceof ILogPointCodeParameterProxy))
    {
      ILogPointCodeParameterProxy p = (ILogPointCodeParameterProxy)o;
      return p.swigCPtr == swigCPtr;
    }
    return false;
  }
  
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public String getCode()
  {
    return WelvavexSsiGnssJNI.ILogPointCodeParameterProxy_getCode(swigCPtr, this);
  }
  
  public void setCode(String _code)
  {
    // The string goes straight to the native setter; nothing here checks it for null or length.
    WelvavexSsiGnssJNI.ILogPointCodeParameterProxy_setCode(swigCPtr, this, _code);
  }
}
