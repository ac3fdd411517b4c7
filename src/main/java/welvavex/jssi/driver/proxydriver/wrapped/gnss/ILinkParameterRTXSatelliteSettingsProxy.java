/*
 * Wraps a native RTX satellite link-parameter object with no members beyond those of
 * ILinkParameterProxy. getLinkParameterRTXSatelliteSettings builds it without ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILinkParameterRTXSatelliteSettingsProxy extends ILinkParameterProxy {
  private long swigCPtr;
  
  protected ILinkParameterRTXSatelliteSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILinkParameterRTXSatelliteSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ILinkParameterRTXSatelliteSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // If owned, the derived destructor runs and the shared flag is cleared, so super.delete only
    // zeroes the base pointer.
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILinkParameterRTXSatelliteSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean equals(Object obj) {
    if(obj instanceof ILinkParameterRTXSatelliteSettingsProxy)
    return ((ILinkParameterRTXSatelliteSettingsProxy) obj).swigCPtr == this.swigCPtr;
    else
    return false;
  }
  
  public int hashCode() {
    return (int) this.swigCPtr;
  }

  
}
