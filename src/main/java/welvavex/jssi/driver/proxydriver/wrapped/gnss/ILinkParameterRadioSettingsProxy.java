/*
 * Middle base for the internal and external radio settings wrappers, adding no methods of its own.
 * It keeps its own upcast pointer and leaves everything else to ILinkParameterProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILinkParameterRadioSettingsProxy extends ILinkParameterProxy {
  private long swigCPtr;
  
  protected ILinkParameterRadioSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILinkParameterRadioSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ILinkParameterRadioSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // Subclass delete calls clear the shared ownership flag before they reach here, so in that
    // case this branch only zeroes the pointer.
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILinkParameterRadioSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean equals(Object obj) {
    if(obj instanceof ILinkParameterRadioSettingsProxy)
    return ((ILinkParameterRadioSettingsProxy) obj).swigCPtr == this.swigCPtr;
    else
    return false;
  }
  
  public int hashCode() {
    return (int) this.swigCPtr;
  }
  
}
