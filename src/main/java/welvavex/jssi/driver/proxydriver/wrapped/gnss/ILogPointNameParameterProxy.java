/*
 * Wraps a native point-name parameter as a subtype of ILogParameterProxy. getName and setName pass
 * the string through the native bridge using this class's own pointer, and delete releases this
 * level before the base level.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogPointNameParameterProxy extends ILogParameterProxy {
  private long swigCPtr;
  
  protected ILogPointNameParameterProxy(long cPtr, boolean cMemoryOwn)
  {
    // The base constructor gets the upcast pointer, and this level keeps cPtr itself for the name
    // accessors.
    super(WelvavexSsiGnssJNI.ILogPointNameParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ILogPointNameParameterProxy obj)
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
        WelvavexSsiGnssJNI.delete_ILogPointNameParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // After an owned delete here the ownership flag is already false, so this call only zeroes the
    // base pointer.
    super.delete();
  }
  
  public boolean equals(Object o)
  {
    if ((o instanceof ILogPointNameParameterProxy))
    {
      ILogPointNameParameterProxy p = (ILogPointNameParameterProxy)o;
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
    return WelvavexSsiGnssJNI.ILogPointNameParameterProxy_getName(swigCPtr, this);
  }
  
  public void setName(String _name)
  {
    // The name is sent unchanged; after delete the pointer passed is 0.
    WelvavexSsiGnssJNI.ILogPointNameParameterProxy_setName(swigCPtr, this, _name);
  }
}
