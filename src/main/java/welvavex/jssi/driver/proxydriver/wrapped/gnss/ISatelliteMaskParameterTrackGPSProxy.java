/*
 * Wraps a native mask parameter holding one GPS tracking flag, which is read and written through
 * WelvavexSsiGnssJNI using the native pointer. The base class receives the upcast pointer, while
 * this class keeps the derived one.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackGPSProxy extends ISatelliteMaskParameterProxy {
	private long swigCPtr;
	
  protected ISatelliteMaskParameterTrackGPSProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGPSProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ISatelliteMaskParameterTrackGPSProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Ownership is cleared before super.delete() runs, so the flag the base class reads is already
   * false. A repeat call finds the pointer zero.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackGPSProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }


  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISatelliteMaskParameterTrackGPSProxy)
	  equal = ((ISatelliteMaskParameterTrackGPSProxy)obj).swigCPtr == this.swigCPtr;
    return equal; 
  }
  
  public int hashCode() {
    // Casting to int keeps the low 32 bits, so proxies that are equal by pointer also hash alike.
    return (int)swigCPtr;
  }
  
  public boolean getTrackGPS() {
    return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGPSProxy_getTrackGPS(swigCPtr, this);
  }

  public void setTrackGPS(boolean trackGPS) {
    WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGPSProxy_setTrackGPS(swigCPtr, this, trackGPS);
  }
  
}
