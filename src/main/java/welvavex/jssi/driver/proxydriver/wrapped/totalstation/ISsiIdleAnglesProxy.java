/*
 * Connects Java code to a native idle-angles interface via JNI. Callers register listeners for
 * angle changes and for streaming-state changes, start or stop streaming, and can poll the current
 * streaming state and the latest idle angles. The listener methods hand the native side both the
 * listener's pointer and the Java object, and each remove call mirrors its add call with the same
 * arguments. getSsiIdleAngles borrows the interface from an existing proxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;

public class ISsiIdleAnglesProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiIdleAnglesProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiIdleAnglesProxy obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ordered so the owning flag drops before the native delete, the pointer then goes to zero and
   * the base proxy tears down its own upcast pointer last; a repeated call does nothing here
   * beyond the base call.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiIdleAnglesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiIdleAnglesProxy)
      equal = ((ISsiIdleAnglesProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void addIdleAnglesChangedListener(IIdleAnglesChangedListenerProxy idleAnglesChangedListener)  {
    WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_addIdleAnglesChangedListener(swigCPtr, this, IIdleAnglesChangedListenerProxy.getCPtr(idleAnglesChangedListener), idleAnglesChangedListener);
  }

  public void removeIdleAnglesChangedListener(IIdleAnglesChangedListenerProxy idleAnglesChangedListener)  {
    WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_removeIdleAnglesChangedListener(swigCPtr, this, IIdleAnglesChangedListenerProxy.getCPtr(idleAnglesChangedListener), idleAnglesChangedListener);
  }

  public void addStreamingStateChangedListener(IStreamingStateChangedListenerProxy streamingStateChangedListener)  {
    WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_addStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(streamingStateChangedListener), streamingStateChangedListener);
  }

  public void removeStreamingStateChangedListener(IStreamingStateChangedListenerProxy streamingStateChangedListener)  {
    WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_removeStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(streamingStateChangedListener), streamingStateChangedListener);
  }

  public StreamingStateProxy getStreamingState()  {
    // The native streaming state arrives as an int and swigToEnum maps it to its enum constant.
    return StreamingStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_getStreamingState(swigCPtr, this));
  }

  public SphericalAnglesProxy getIdleAngles()  {
    // The angles wrapper owns its native object, so each call yields a separate proxy that frees
    // its own native angles when deleted or finalized.
    return new SphericalAnglesProxy(WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_getIdleAngles(swigCPtr, this), true);
  }

  public void startStreamingIdleAngles()  {
    WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_startStreamingIdleAngles(swigCPtr, this);
  }

  public void stopStreamingIdleAngles()  {
    WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_stopStreamingIdleAngles(swigCPtr, this);
  }

  public static ISsiIdleAnglesProxy getSsiIdleAngles(ISsiInterfaceProxy ssi)  {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_getSsiIdleAngles(ISsiInterfaceProxy.getCPtr(ssi), ssi);
    return (cPtr == 0) ? null : new ISsiIdleAnglesProxy(cPtr, false);
  }

}
