/*
 * Wraps a native mask parameter holding one QZSS tracking flag, read and set through
 * WelvavexSsiGnssJNI. The constructor's cMemoryOwn argument decides whether this proxy owns the
 * native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackQZSSProxy extends ISatelliteMaskParameterProxy {
	private long swigCPtr;
	
  protected ISatelliteMaskParameterTrackQZSSProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackQZSSProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ISatelliteMaskParameterTrackQZSSProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * When owned, the native object is deleted under this class's name before super.delete() runs.
   * Ownership is already false by then, so that is the flag the base class reads.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackQZSSProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISatelliteMaskParameterTrackQZSSProxy)
	  equal = ((ISatelliteMaskParameterTrackQZSSProxy)obj).swigCPtr == this.swigCPtr;
    return equal; 
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public boolean getTrackQZSS() {
    return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackQZSSProxy_getTrackQZSS(swigCPtr, this);
  }

  public void setTrackQZSS(boolean trackQZSS) {
    WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackQZSSProxy_setTrackQZSS(swigCPtr, this, trackQZSS);
  }

}
