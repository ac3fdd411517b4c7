/*
 * Wraps a native GNSS observation whose one extra reading, a satellite count, is fetched through
 * WelvavexSsiGnssJNI. The base class holds the upcast pointer and this class holds the derived
 * one.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatellitesObservationProxy extends IGNSSObservationProxy {
	private long swigCPtr;
	
  protected ISatellitesObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISatellitesObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISatellitesObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees the native object only if it is owned, zeroes the pointer, then lets the base class
   * clear its pointer too.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatellitesObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }


  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISatellitesObservationProxy)
	  equal = ((ISatellitesObservationProxy)obj).swigCPtr == this.swigCPtr;
    return equal; 
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public int getNumberOfSatellites() {
    return WelvavexSsiGnssJNI.ISatellitesObservationProxy_getNumberOfSatellites(swigCPtr, this);
  }

  
}
