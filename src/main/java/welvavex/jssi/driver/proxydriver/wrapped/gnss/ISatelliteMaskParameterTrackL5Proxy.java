/*
 * Wraps a native mask parameter holding one L5 tracking flag, read and set through
 * WelvavexSsiGnssJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackL5Proxy extends ISatelliteMaskParameterProxy {
	private long swigCPtr;
	
  protected ISatelliteMaskParameterTrackL5Proxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackL5Proxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISatelliteMaskParameterTrackL5Proxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * When the garbage collector reclaims an owning proxy that was never deleted, this frees the
   * native object. After an explicit delete it finds a zero pointer.
   */
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackL5Proxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISatelliteMaskParameterTrackL5Proxy)
	  equal = ((ISatelliteMaskParameterTrackL5Proxy)obj).swigCPtr == this.swigCPtr;
    return equal; 
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public boolean getTrackL5() {
    return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackL5Proxy_getTrackL5(swigCPtr, this);
  }

  /**
   * Writes the flag straight into the native object and caches nothing in Java, so getTrackL5
   * reads back whatever the native side holds.
   */
  public void setTrackL5(boolean trackL5) {
    WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackL5Proxy_setTrackL5(swigCPtr, this, trackL5);
  }
  
}
