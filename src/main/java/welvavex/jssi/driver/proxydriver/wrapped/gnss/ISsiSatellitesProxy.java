/*
 * Wraps a native satellites interface behind a Java handle, and every instance method forwards the
 * stored native address and this object to a JNI call in WelvavexSsiGnssJNI. Instances come from
 * getSsiSatellites, which asks the native side for the satellites view of a parent interface and
 * does not take ownership of it. Native memory is freed only through delete, which is called
 * explicitly or from finalize, and the handle is 0 afterwards. Enum arguments cross the boundary
 * as their swigValue integers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiSatellitesProxy extends welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy {
	/**
	 * This class's own native address, kept apart from the upcast address given to the superclass;
	 * 0 means released or never set.
	 */
	private long swigCPtr;
	
  protected ISsiSatellitesProxy(long cPtr, boolean cMemoryOwn) {
    // The pointer is converted to the base-interface address before it reaches the superclass, so
    // each level holds the pointer its own JNI calls expect.
    super(WelvavexSsiGnssJNI.ISsiSatellitesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ISsiSatellitesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete, so a second call, including one from finalize,
   * cannot free the same object twice; super.delete then releases the base handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiSatellitesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

public boolean equals(Object obj) {
	return (obj instanceof ISsiSatellitesProxy) && (((ISsiSatellitesProxy)obj).swigCPtr == swigCPtr);
}
public int hashCode() {
	// The 64-bit address is cut to its low 32 bits, and equal objects share an address, so they
	// hash alike.
	return (int)swigCPtr;
}


  public void addSatelliteUpdateListener(ISatelliteUpdateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiSatellitesProxy_addSatelliteUpdateListener(swigCPtr, this, ISatelliteUpdateListenerProxy.getCPtr(listener), listener);
  }

  public void removeSatelliteUpdateListener(ISatelliteUpdateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiSatellitesProxy_removeSatelliteUpdateListener(swigCPtr, this, ISatelliteUpdateListenerProxy.getCPtr(listener), listener);
  }

  public SatelliteMaskParameterTypeVector listSupportedSatelliteMaskParameterTypes() {
    // The vector is wrapped without ownership, so discarding it in Java never frees the native
    // list.
    return new SatelliteMaskParameterTypeVector(WelvavexSsiGnssJNI.ISsiSatellitesProxy_listSupportedSatelliteMaskParameterTypes(swigCPtr, this), false);
  }

  public boolean isSupported(SatelliteMaskParameterTypeProxy type) {
    // A null type throws NullPointerException at swigValue before any native call is made.
    return WelvavexSsiGnssJNI.ISsiSatellitesProxy_isSupported__SWIG_0(swigCPtr, this, type.swigValue());
  }

  public ISatelliteMaskParameterProxy createSatelliteMaskParameter(SatelliteMaskParameterTypeProxy type) {
    long cPtr = WelvavexSsiGnssJNI.ISsiSatellitesProxy_createSatelliteMaskParameter(swigCPtr, this, type.swigValue());
    // The new parameter is owned, so deleting or finalizing it frees the native object; a 0
    // address becomes null.
    return (cPtr == 0) ? null : new ISatelliteMaskParameterProxy(cPtr, true);
  }

  public SatelliteMaskProxy getSatelliteMask() {
    long cPtr = WelvavexSsiGnssJNI.ISsiSatellitesProxy_getSatelliteMask(swigCPtr, this);
    // The returned mask is not owned, so its native object outlives the wrapper.
    return (cPtr == 0) ? null : new SatelliteMaskProxy(cPtr, false);
  }

  public void setSatelliteMask(SatelliteMaskProxy mask) {
    WelvavexSsiGnssJNI.ISsiSatellitesProxy_setSatelliteMask(swigCPtr, this, SatelliteMaskProxy.getCPtr(mask), mask);
  }

  public void startSatelliteStreaming() {
    WelvavexSsiGnssJNI.ISsiSatellitesProxy_startSatelliteStreaming(swigCPtr, this);
  }

  public void stopSatelliteStreaming() {
    WelvavexSsiGnssJNI.ISsiSatellitesProxy_stopSatelliteStreaming(swigCPtr, this);
  }

  public void setSatelliteEnabled(ISatelliteProxy sat, boolean enabled) {
    WelvavexSsiGnssJNI.ISsiSatellitesProxy_setSatelliteEnabled(swigCPtr, this, ISatelliteProxy.getCPtr(sat), sat, enabled);
  }

  public SatelliteTypeVector listSupportedSatelliteTypes() {
    return new SatelliteTypeVector(WelvavexSsiGnssJNI.ISsiSatellitesProxy_listSupportedSatelliteTypes(swigCPtr, this), false);
  }

  public boolean isSupported(SatelliteTypeProxy type) {
    return WelvavexSsiGnssJNI.ISsiSatellitesProxy_isSupported__SWIG_1(swigCPtr, this, type.swigValue());
  }

  public void resetSatelliteTracking() {
    WelvavexSsiGnssJNI.ISsiSatellitesProxy_resetSatelliteTracking(swigCPtr, this);
  }

  public static ISsiSatellitesProxy getSsiSatellites(ISsiInterfaceProxy parent) {
    long cPtr = WelvavexSsiGnssJNI.ISsiSatellitesProxy_getSsiSatellites(ISsiInterfaceProxy.getCPtr(parent), parent);
    // Returns null when the parent has no satellites view; a null parent is passed as address 0.
    return (cPtr == 0) ? null : new ISsiSatellitesProxy(cPtr, false);
  }

}
