/*
 * Lets Java code receive correction-data updates from the native layer. The public constructor
 * creates a native listener owned by this object and connects it to this instance, and
 * onCorrectionDataReceivedUpdate forwards an update to the native implementation.
 * swigReleaseOwnership and swigTakeOwnership hand ownership back and forth and keep the Java flag
 * and the native side in step.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataReceivedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ICorrectionDataReceivedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataReceivedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataReceivedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership before delete means only the pointer is dropped, and the native object is
    // left for its owner to free.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.ICorrectionDataReceivedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.ICorrectionDataReceivedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ICorrectionDataReceivedListenerProxy)) return false;
    return ((ICorrectionDataReceivedListenerProxy)obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public void onCorrectionDataReceivedUpdate(CorrectionDataReceivedUpdateProxy data) {
    WelvavexSsiGnssJNI.ICorrectionDataReceivedListenerProxy_onCorrectionDataReceivedUpdate(swigCPtr, this, CorrectionDataReceivedUpdateProxy.getCPtr(data), data);
  }

  public ICorrectionDataReceivedListenerProxy() {
    this(WelvavexSsiGnssJNI.new_ICorrectionDataReceivedListenerProxy(), true);
    // Runs after this(...) has stored the pointer and the ownership flag, both of which the
    // connect call needs.
    WelvavexSsiGnssJNI.ICorrectionDataReceivedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
