/*
 * Wraps a native internal radio link-parameter object and adds a channel id getter and setter,
 * plus a scan that returns the channels it finds in an IRadioChannelVector. The class sits below
 * the radio-settings base and ILinkParameterProxy. Each level holds its own upcast pointer, and
 * all levels share one ownership flag.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILinkParameterInternalRadioSettingsProxy extends ILinkParameterRadioSettingsProxy {
  private long swigCPtr;
  
  protected ILinkParameterInternalRadioSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILinkParameterInternalRadioSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ILinkParameterInternalRadioSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILinkParameterInternalRadioSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean equals(Object obj) {
    if(obj instanceof ILinkParameterInternalRadioSettingsProxy)
    return ((ILinkParameterInternalRadioSettingsProxy) obj).swigCPtr == this.swigCPtr;
    else
    return false;
  }
  
  public int hashCode() {
    return (int) this.swigCPtr;
  }
  
  public int getChannelID() {
    return WelvavexSsiGnssJNI.ILinkParameterInternalRadioSettingsProxy_getChannelID(swigCPtr, this);
  }
  
  public void setChannelID(int ChannelID) {
    WelvavexSsiGnssJNI.ILinkParameterInternalRadioSettingsProxy_setChannelID(swigCPtr, this, ChannelID);
  }
  
  public IRadioChannelVector scanForChannels() {
    // This passes true as the ownership flag to the vector wrapper, unlike the false used by the
    // downcast helpers in ILinkParameterProxy.
    return new IRadioChannelVector(WelvavexSsiGnssJNI.ILinkParameterInternalRadioSettingsProxy_scanForChannels(swigCPtr, this), true);
  }
  
}
