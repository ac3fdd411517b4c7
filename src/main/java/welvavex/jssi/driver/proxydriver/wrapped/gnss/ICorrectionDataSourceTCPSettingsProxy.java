/*
 * Wraps a native TCP correction-source settings object, and every getter, setter and listener call
 * forwards swigCPtr and this to WelvavexSsiGnssJNI. The base class keeps its own upcast handle to
 * the same object. delete() frees the native memory only when this wrapper owns it, then chains to
 * the base delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceTCPSettingsProxy extends ICorrectionDataSourceProxy {
  private long swigCPtr;
  
  protected ICorrectionDataSourceTCPSettingsProxy(long cPtr, boolean cMemoryOwn)
  {
    // The base class receives the pointer converted by the native upcast, while swigCPtr keeps
    // cPtr for this class's own calls.
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceTCPSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ICorrectionDataSourceTCPSettingsProxy obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  public synchronized void delete()
  {
    if (swigCPtr != 0L)
    {
      if (swigCMemOwn)
      {
        // The flag is cleared before freeing, so a repeated delete or a later finalize never frees
        // the object twice.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceTCPSettingsProxy(swigCPtr);
      }
      swigCPtr = 0L;
    }
    super.delete();
  }
  
  public boolean equals(Object paramObject)
  {
    boolean bool = paramObject instanceof ICorrectionDataSourceTCPSettingsProxy;
    if (bool) {
      // Two wrappers are equal when they hold the same native address, whatever their ownership.
      bool = ((ICorrectionDataSourceTCPSettingsProxy)paramObject).swigCPtr == this.swigCPtr;
    }
    return bool;
  }
  
  public int hashCode()
  {
    // Keeps only the low 32 bits of the address, so equal pointers still give equal hashes.
    return (int)swigCPtr;
  }
  
  public void addConnectionStateListener(IRTKConnectionStatusListenerProxy paramIRTKConnectionStatusListener) {
    // A null listener is sent as pointer 0 alongside the Java reference.
    WelvavexSsiGnssJNI.ICorrectionDataSourceTCPSettingsProxy_addConnectionStateListener(swigCPtr, this, IRTKConnectionStatusListenerProxy.getCPtr(paramIRTKConnectionStatusListener), paramIRTKConnectionStatusListener);
  }
  
  public void removeConnectionStateListener(IRTKConnectionStatusListenerProxy paramIRTKConnectionStatusListener) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceTCPSettingsProxy_removeConnectionStateListener(swigCPtr, this, IRTKConnectionStatusListenerProxy.getCPtr(paramIRTKConnectionStatusListener), paramIRTKConnectionStatusListener);
  }
  
  public String getServerAddress() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceTCPSettingsProxy_getServerAddress(swigCPtr, this);
  }
  
  public void setServerAddress(String paramString) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceTCPSettingsProxy_setServerAddress(swigCPtr, this, paramString);
  }
  
  public int getServerPort() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceTCPSettingsProxy_getServerPort(swigCPtr, this);
  }
  
  public void setServerPort(int paramInt) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceTCPSettingsProxy_setServerPort(swigCPtr, this, paramInt);
  }
}
