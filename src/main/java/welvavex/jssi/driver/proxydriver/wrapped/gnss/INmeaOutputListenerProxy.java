/*
 * Links a Java listener to a native listener object. The public constructor creates the native
 * object and connects this instance, and onNmeaOutput passes an NMEA output's address to native
 * code. Ownership moves between the Java wrapper and the native side through the release and take
 * methods.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class INmeaOutputListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected INmeaOutputListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(INmeaOutputListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_INmeaOutputListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Dropping ownership before delete leaves the native object alive and only clears the stored
    // address.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.INmeaOutputListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.INmeaOutputListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof INmeaOutputListenerProxy))
      return false;
    return ((INmeaOutputListenerProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void onNmeaOutput(NmeaOutputProxy nmeaOutput) {
    WelvavexSsiGnssJNI.INmeaOutputListenerProxy_onNmeaOutput(swigCPtr, this, NmeaOutputProxy.getCPtr(nmeaOutput), nmeaOutput);
  }

  public INmeaOutputListenerProxy() {
    // The native object must exist before the connect call, which passes the address that the
    // delegated constructor just stored.
    this(WelvavexSsiGnssJNI.new_INmeaOutputListenerProxy(), true);
    WelvavexSsiGnssJNI.INmeaOutputListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
