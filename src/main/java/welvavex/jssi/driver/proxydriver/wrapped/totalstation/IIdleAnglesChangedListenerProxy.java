/*
 * Listener base whose onIdleAnglesChanged can be overridden in Java. The public constructor
 * creates a native listener and connects it as a director, so native events reach the Java
 * override. swigReleaseOwnership and swigTakeOwnership move ownership between Java and native
 * code, which decides whether delete() frees the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IIdleAnglesChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IIdleAnglesChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IIdleAnglesChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize()
  {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IIdleAnglesChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Drops ownership before delete(), so only the pointer is cleared and the native object is left
   * alone.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.IIdleAnglesChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.IIdleAnglesChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  
  @Override
  public boolean equals(Object obj) {
	  boolean equal = false;
	  if (obj instanceof IIdleAnglesChangedListenerProxy)
		  equal = ((IIdleAnglesChangedListenerProxy)obj).swigCPtr == this.swigCPtr;
	  return equal;
  }
  
  @Override
  public int hashCode() {
	  return (int)swigCPtr;
  }  
  
  public void onIdleAnglesChanged(IdleAnglesChangedEventProxy eventArgs) {
    WelvavexSsiTotalStationJNI.IIdleAnglesChangedListenerProxy_onIdleAnglesChanged(swigCPtr, this, IdleAnglesChangedEventProxy.getCPtr(eventArgs), eventArgs);
  }

  public IIdleAnglesChangedListenerProxy() {
    // The native object is created owned by Java. director_connect must follow so the new native
    // listener knows which Java object to call back.
    this(WelvavexSsiTotalStationJNI.new_IIdleAnglesChangedListenerProxy(), true);
    WelvavexSsiTotalStationJNI.IIdleAnglesChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
