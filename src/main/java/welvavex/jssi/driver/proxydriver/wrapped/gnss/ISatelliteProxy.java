/*
 * Wraps a native satellite record and exposes getters for its azimuth, elevation, number, type,
 * enabled and used flags and several SNR values, each fetched fresh through WelvavexSsiGnssJNI.
 * clone asks the native side for a copy and returns an owning proxy, unlike the non-owning proxies
 * that ISatelliteVector.get hands out.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteProxy {
	private long swigCPtr;
	protected boolean swigCMemOwn;
	
  protected ISatelliteProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ISatelliteProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISatelliteProxy)
	  equal = ((ISatelliteProxy)obj).swigCPtr == this.swigCPtr;
    return equal; 
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public double getAzimuth() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getAzimuth(swigCPtr, this);
  }

  public double getElevation() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getElevation(swigCPtr, this);
  }

  public boolean getEnabled() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getEnabled(swigCPtr, this);
  }

  public int getNumber() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getNumber(swigCPtr, this);
  }

  /**
   * The native type arrives as an int, and SatelliteTypeProxy.swigToEnum maps it to the matching
   * enum constant.
   */
  public SatelliteTypeProxy getSatelliteType() {
    return SatelliteTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ISatelliteProxy_getSatelliteType(swigCPtr, this));
  }

  public boolean getUsed() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getUsed(swigCPtr, this);
  }

  public double getSNR1() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getSNR1(swigCPtr, this);
  }

  public double getSNR2() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getSNR2(swigCPtr, this);
  }

  public char getSatelliteTypeChar() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getSatelliteTypeChar(swigCPtr, this);
  }

  public double getSNR2C() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getSNR2C(swigCPtr, this);
  }

  public double getSNR5() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getSNR5(swigCPtr, this);
  }
  
  /**
   * The copy is wrapped with ownership true, so deleting it or letting it be finalized frees the
   * native copy. It does not call Object.clone and copies nothing on the Java side.
   */
  public ISatelliteProxy clone() {
    return new ISatelliteProxy(WelvavexSsiGnssJNI.ISatelliteProxy_clone(swigCPtr, this), true);
  }
}
