/*
 * Wraps a native satellite update listener that Java subclasses can override. The public
 * constructor creates the native listener and connects this object to it. onSatelliteUpdate
 * forwards an update through WelvavexSsiGnssJNI, and the ownership methods move the duty of
 * freeing the native object between Java and the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteUpdateListenerProxy {
	private long swigCPtr;
	protected boolean swigCMemOwn;
	
  protected ISatelliteUpdateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ISatelliteUpdateListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteUpdateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISatelliteUpdateListenerProxy)
	  equal = ((ISatelliteUpdateListenerProxy)obj).swigCPtr == this.swigCPtr;
    return equal; 
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public void onSatelliteUpdate(SatelliteUpdateProxy update) {
    WelvavexSsiGnssJNI.ISatelliteUpdateListenerProxy_onSatelliteUpdate(swigCPtr, this, SatelliteUpdateProxy.getCPtr(update), update);
  }

  /**
   * The native object must exist before director_connect runs, because that call needs swigCPtr
   * and the current ownership flag.
   */
  public ISatelliteUpdateListenerProxy() {
    this(WelvavexSsiGnssJNI.new_ISatelliteUpdateListenerProxy(), true);
    WelvavexSsiGnssJNI.ISatelliteUpdateListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * Ownership is dropped first, so delete only zeroes the pointer and never frees the native
   * object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.ISatelliteUpdateListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.ISatelliteUpdateListenerProxy_change_ownership(this, swigCPtr, true);
  }
}
