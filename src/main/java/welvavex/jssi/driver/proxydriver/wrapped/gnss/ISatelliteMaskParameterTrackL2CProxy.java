/*
 * Wraps a native mask parameter holding one L2C tracking flag, read and set through
 * WelvavexSsiGnssJNI using the derived native pointer kept here.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackL2CProxy extends ISatelliteMaskParameterProxy {
	private long swigCPtr;
	
  /**
   * The base class gets the pointer converted by the upcast call, while swigCPtr keeps the
   * unconverted one for this class's own native calls.
   */
  protected ISatelliteMaskParameterTrackL2CProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackL2CProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISatelliteMaskParameterTrackL2CProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackL2CProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  
  /**
   * Two proxies are equal when they wrap the same native address, whether or not either one owns
   * it.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISatelliteMaskParameterTrackL2CProxy)
	  equal = ((ISatelliteMaskParameterTrackL2CProxy)obj).swigCPtr == this.swigCPtr;
    return equal; 
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public boolean getTrackL2C() {
    return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackL2CProxy_getTrackL2C(swigCPtr, this);
  }

  public void setTrackL2C(boolean trackL2C) {
    WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackL2CProxy_setTrackL2C(swigCPtr, this, trackL2C);
  }
  
}
