/*
 * Java callback type for survey-state changes that can be subclassed so native code calls back
 * into Java. The public constructor creates an owned native object and connects it to this
 * instance. Ownership can be handed over or taken back later with the swigRelease and swigTake
 * methods.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISurveyStateListenerProxy {
	protected boolean swigCMemOwn;
	private long swigCPtr;
	
  protected ISurveyStateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ISurveyStateListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISurveyStateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is dropped before delete, so only the Java handle is cleared and the native object
   * is not freed.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * The flag and the native side are updated together, so this wrapper no longer frees the object
   * on delete.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.ISurveyStateListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.ISurveyStateListenerProxy_change_ownership(this, swigCPtr, true);
  }

public boolean equals(Object obj) {
	return (obj instanceof ISurveyStateListenerProxy) && (((ISurveyStateListenerProxy)obj).swigCPtr == swigCPtr);
}
public int hashCode() {
	return (int)swigCPtr;
}


  public void onSurveyStateChanged(SurveyStateUpdateProxy update) {
    // Calling this base version forwards the update to the native implementation; subclasses
    // override it to receive callbacks.
    WelvavexSsiGnssJNI.ISurveyStateListenerProxy_onSurveyStateChanged(swigCPtr, this, SurveyStateUpdateProxy.getCPtr(update), update);
  }

  /**
   * The native object is created owned, and the connect call then links it to this Java instance
   * so that native virtual calls reach overrides.
   */
  public ISurveyStateListenerProxy() {
    this(WelvavexSsiGnssJNI.new_ISurveyStateListenerProxy(), true);
    WelvavexSsiGnssJNI.ISurveyStateListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
