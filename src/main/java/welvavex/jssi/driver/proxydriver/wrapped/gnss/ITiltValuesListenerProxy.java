/*
 * Java callback type for tilt-value updates that native code can call back into when it is
 * subclassed. Construction creates an owned native object and links it to this instance. The
 * ownership methods keep the Java flag and the native side in step.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ITiltValuesListenerProxy {
	protected boolean swigCMemOwn;
	private long swigCPtr;
	
  protected ITiltValuesListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ITiltValuesListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ITiltValuesListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The flag is cleared first, so delete only zeroes the handle and does not free the native
   * object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this call, delete and finalize leave the native object alive.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.ITiltValuesListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.ITiltValuesListenerProxy_change_ownership(this, swigCPtr, true);
  }

public boolean equals(Object obj) {
	return (obj instanceof ITiltValuesListenerProxy) && (((ITiltValuesListenerProxy)obj).swigCPtr == swigCPtr);
}
public int hashCode() {
	return (int)swigCPtr;
}


  public void onTiltValuesUpdate(TiltValuesUpdateProxy tiltValuesUpdate) {
    // The base version forwards to native code; override it to handle updates in Java.
    WelvavexSsiGnssJNI.ITiltValuesListenerProxy_onTiltValuesUpdate(swigCPtr, this, TiltValuesUpdateProxy.getCPtr(tiltValuesUpdate), tiltValuesUpdate);
  }

  /**
   * Creation and connection must happen in this order, because the connect call needs the address
   * set by this(...).
   */
  public ITiltValuesListenerProxy() {
    this(WelvavexSsiGnssJNI.new_ITiltValuesListenerProxy(), true);
    WelvavexSsiGnssJNI.ITiltValuesListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
