package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;

/**
* Interface for tilt functionality.
*/
public class ISsiTiltProxy extends ISsiInterfaceProxy {
  /**
   * Address of the native tilt object; 0 once delete() has run, after which calls pass a null
   * address to native code.
   */
  private long swigCPtr;

  protected ISsiTiltProxy(long cPtr, boolean cMemoryOwn) {
    // The base class keeps the upcast address and the same ownership flag, so both levels agree on
    // who frees native memory.
    super(WelvavexSsiTotalStationJNI.ISsiTiltProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Null maps to address 0 so native calls can take a missing listener or interface without a
   * Java-side check.
   */
  protected static long getCPtr(ISsiTiltProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    // Finalization runs delete(), so an owned native object is freed even if the caller never
    // deletes it; delete() guards against a second free.
    this.delete();
  }

  @Override
  public synchronized void delete() {
    // Zeroing the address makes a repeated delete() a no-op here, and clearing the flag before the
    // native free keeps it from running twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiTiltProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base delete() runs after this level, releasing the base view of the same native object.
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiTiltProxy) {
      // Equality is by native address, so two wrappers of the same native object are equal even
      // when they are different Java instances.
      equal = ((ISsiTiltProxy) obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }

  @Override
  public int hashCode() {
    // Truncating the 64-bit address to int keeps hashCode consistent with equals; distinct
    // addresses may collide.
    return (int) this.swigCPtr;
  }

  /**
  * Adds an event listener for tilt state changes.
  *
  * @param[in] listener
  */
  public void addTiltStateChangedListener(ITiltStateChangedListenerProxy listener) {
    // The Java listener is passed along with its native address, so the native side can hold on to
    // the Java object it was given.
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_addTiltStateChangedListener(swigCPtr, this, ITiltStateChangedListenerProxy.getCPtr(listener), listener);
  }

  /**
  * Removes an event listener for tilt state changes.
  *
  * @param[in] listener
  */
  public void removeTiltStateChangedListener(ITiltStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_removeTiltStateChangedListener(swigCPtr, this, ITiltStateChangedListenerProxy.getCPtr(listener), listener);
  }

  /**
  * Adds an event listener for tilt measurements.
  *
  * @param[in] listener
  */
  public void addTiltChangedListener(ITiltChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_addTiltChangedListener(swigCPtr, this, ITiltChangedListenerProxy.getCPtr(listener), listener);
  }

  /**
  * Removes an event listener for tilt measurements.
  *
  * @param[in] listener
  */
  public void removeTiltChangedListener(ITiltChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_removeTiltChangedListener(swigCPtr, this, ITiltChangedListenerProxy.getCPtr(listener), listener);
  }

  /**
  * Adds an event listener for streaming state changes.
  *
  * @param[in] listener
  */
  public void addStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_addStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  /**
  * Removes an event listener for streaming state changes.
  *
  * @param[in] listener
  */
  public void removeStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_removeStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  /**
  * Gets the current state of the tilt streaming process.
  *
  * @return Returns a streaming state.
  */
  public StreamingStateProxy getStreamingState() {
    // The native integer is mapped to the Java enum; a value with no matching constant would fail
    // here.
    return StreamingStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiTiltProxy_getStreamingState(swigCPtr, this));
  }

  /**
  * Provides a vector with overall supported tilt states.
  *
  * @return Returns the vector with the overall supported tilt states.
  */
  public TiltStateVector listSupportedTiltStates() {
    // The returned vector owns its native memory (true), so the caller's wrapper frees it on
    // delete or finalization.
    return new TiltStateVector(WelvavexSsiTotalStationJNI.ISsiTiltProxy_listSupportedTiltStates(swigCPtr, this), true);
  }

  /**
  * Checks if a tilt state is supported.
  *
  * @param[in] state
  * @return Returns true - tilt state is supported; else returns false.
  */
  public boolean isTiltStateSupported(TiltStateProxy state) {
    return WelvavexSsiTotalStationJNI.ISsiTiltProxy_isTiltStateSupported(swigCPtr, this, state.swigValue());
  }

  /**
  * Gets one tilt reading.
  *
  * @return Returns the actual tilt reading.
  */
  public LevelTiltProxy getTilt() {
    // The reading wrapper does not own its native memory (false), so deleting it never frees the
    // native reading.
    return new LevelTiltProxy(WelvavexSsiTotalStationJNI.ISsiTiltProxy_getTilt(swigCPtr, this), false);
  }

  /**
  * Starts streaming tilt values. Use addTiltChangedListener() to receive events with tilt values.
  */
  public void startStreamingTiltValues() {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_startStreamingTiltValues(swigCPtr, this);
  }

  /**
  * Stops streaming tilt values.
  */
  public void stopStreamingTiltValues() {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_stopStreamingTiltValues(swigCPtr, this);
  }

  /**
  * Gets the tilt ssi interface from a given ssi interface.
  * <br><br>
  * <b>Important:</b>
  * <ul>
  *  <li>always check for null</li>
  *</ul>
  *
  * @param[in] device
  * @return Returns tilt ssi interface or null.
  */
  public static ISsiTiltProxy getSsiTilt(ISsiInterfaceProxy device) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTiltProxy_getSsiTilt(ISsiInterfaceProxy.getCPtr(device), device);
    // A native address of 0 means the device has no tilt interface; the non-owning wrapper never
    // frees the native interface.
    return (cPtr == 0) ? null : new ISsiTiltProxy(cPtr, false);
  }

}
