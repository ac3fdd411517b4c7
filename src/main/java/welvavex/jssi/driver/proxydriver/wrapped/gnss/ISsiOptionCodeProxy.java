package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

/**
 * ISsiOptionCode interface to for the the acces to the OptionCode functions.
 */
public class ISsiOptionCodeProxy extends ISsiInterfaceProxy
{
  /**
   * Native pointer to this interface type, kept apart from the upcast pointer held by the base
   * class; zero once deleted.
   */
  private long swigCPtr;
  
  protected ISsiOptionCodeProxy(long cPtr, boolean cMemoryOwn)
  {
    // The base class receives the upcast pointer, which may differ from cPtr, so each level
    // deletes only its own pointer.
    super(WelvavexSsiGnssJNI.ISsiOptionCodeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ISsiOptionCodeProxy obj)
  { return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize()
  { delete(); }
  
  /**
   * Only the owner frees native memory; the flag is cleared first so repeated delete or finalize
   * calls free at most once.
   */
  @Override
  public synchronized void delete()
  { if(swigCPtr != 0)
    {
      if(swigCMemOwn)
      {
        swigCMemOwn=false;
        WelvavexSsiGnssJNI.delete_ISsiOptionCodeProxy(swigCPtr);
      }
      swigCPtr=0;
    }
    super.delete();
  }
  
  /**
   * Equality is identity of the native object, so two wrappers compare equal.
   */
  @Override
  public boolean equals(Object o)
  {
    boolean equal = false;
    if(o instanceof ISsiOptionCodeProxy)
    { equal=(((ISsiOptionCodeProxy)o).swigCPtr == this.swigCPtr); }
    return equal;
  }
  
  /**
   * Truncates the pointer to its low 32 bits; consistent with equals.
   */
  public int hashCode() {
	  return (int) swigCPtr;
  }
  
  /**
   * Installs the code created with the Option code generator to enable the option on this Tablet.
   * @param code The code to check and install
   */
  public void installOptionCode(String code)
  { WelvavexSsiGnssJNI.ISsiOptionCodeProxy_installOptionCode(swigCPtr, this, code); }
  
  /**
   * Interface checks and cast to ISsiOptionCodeProxy
   * @param ssiGnssInterface interface to casted
   * @return ISsiOptionCodeProxy on success, null otherwise
   */
  public static ISsiOptionCodeProxy getSsiOptionCode(ISsiInterfaceProxy ssiGnssInterface)
  {
    // Returns null when the interface is not implemented; the result is a non-owning view, so
    // deleting it leaves the native interface alive.
    long cPtr = WelvavexSsiGnssJNI.ISsiOptionCodeProxy_getSsiOptionCode(ISsiInterfaceProxy.getCPtr(ssiGnssInterface), ssiGnssInterface);
    return (cPtr == 0) ? null : new ISsiOptionCodeProxy(cPtr, false);
  }
}
