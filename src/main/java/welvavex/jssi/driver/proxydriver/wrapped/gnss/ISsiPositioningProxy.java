package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;

/**
 * ISsiPositioning interface, which allows to use positions interaction with the AndroidTablet.
 */
public class ISsiPositioningProxy extends ISsiInterfaceProxy
{
  /**
   * Native pointer to this interface type, kept apart from the upcast pointer held by the base
   * class; zero once deleted.
   */
  private long swigCPtr;
  
  protected ISsiPositioningProxy(long cPtr, boolean cMemoryOwn)
  {
    // The base class receives the upcast pointer, which may differ from cPtr, so each level
    // deletes only its own pointer.
    super(WelvavexSsiGnssJNI.ISsiPositioningProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ISsiPositioningProxy obj)
  { return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize()
  { delete(); }
  
  /**
   * Only the owner frees native memory; the flag is cleared first so repeated delete or finalize
   * calls free at most once.
   */
  @Override
  public synchronized void delete()
  { if(swigCPtr != 0)
    {
      if(swigCMemOwn)
      {
        swigCMemOwn=false;
        WelvavexSsiGnssJNI.delete_ISsiPositioningProxy(swigCPtr);
      }
      // Cleared even when not owned, so later calls on this proxy pass 0 to native code.
      swigCPtr=0;
    }
    super.delete();
  }
  
  /**
   * Equality is identity of the native object, so two wrappers around one interface compare equal.
   */
  @Override
  public boolean equals(Object o)
  {
    boolean equal = false;
    if(o instanceof ISsiPositioningProxy)
    { equal=(((ISsiPositioningProxy)o).swigCPtr == this.swigCPtr); }
    return equal;
  }
  
  /**
   * Truncates the pointer to its low 32 bits; consistent with equals.
   */
  public int hashCode() {
	  return (int) swigCPtr;
  }
  
  /**
   * Adds the given IPositionListener to the ISsiPositioning Object inner receiver vector.
   * This is necessary to get the position events miss the reception of position event may lead to problems.
   * @param eventListener The IPositionListener to add.
   */
  public void addPositionListener(IPositionListenerProxy eventListener)
  { WelvavexSsiGnssJNI.ISsiPositioningProxy_addPositionListener(swigCPtr, this, IPositionListenerProxy.getCPtr(eventListener), eventListener); }
  
  /**
   * Removes the given IPositionListener from the ISsiPositioning Object inner receiver vector.
   * With this the reception of position events is stopped.
   * @param eventListener The IPositionListener to remove.
   */
  public void removePositionListener(IPositionListenerProxy eventListener)
  { WelvavexSsiGnssJNI.ISsiPositioningProxy_removePositionListener(swigCPtr, this, IPositionListenerProxy.getCPtr(eventListener), eventListener); }
  
  /**
   * Adds the given IStreamingStateChangedListener to the ISsiPositioning object internal EventListener vector.
   * @param eventListener The IStreamingStateChangedListener to add.
   */
  public void addStreamingStateChangedListener(IStreamingStateChangedListenerProxy eventListener)
  { WelvavexSsiGnssJNI.ISsiPositioningProxy_addStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(eventListener), eventListener); }
  
  /**
   * Removes the given IStreamingStateChangedListener from the ISsiPositioning object internal EventListener vector.
   * @param eventListener The IStreamingStateChangedListener to remove.
   */
  public void removeStreamingStateChangedListener(IStreamingStateChangedListenerProxy eventListener)
  { WelvavexSsiGnssJNI.ISsiPositioningProxy_removeStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(eventListener), eventListener); }
  
  /**
   * Returns the current state of the streaming of the device.
   * @return The StreamingState of the device.
   */
  public StreamingStateProxy getStreamingState()
  { return StreamingStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiPositioningProxy_getStreamingState(swigCPtr, this)); }
  
  /**
   * Lists the supported PositioningParameterType of the device.
   * @return Vector of PositioningParameterType supported by the ssi.
   */
  public PositioningParameterTypeVector listSupportedPositioningParameterTypes()
  { return new PositioningParameterTypeVector(WelvavexSsiGnssJNI.ISsiPositioningProxy_listSupportedPositioningParameterTypes(swigCPtr, this), true); }
  
  /**
   * Checks the support for a specific PositioningParameterType by the ssi.
   * @param parameterType The PositioningParameterType to check
   * @return If the given PositioningParameterType is supported by the ssi.
   */
  public boolean isSupported(PositioningParameterTypeProxy parameterType)
  { return WelvavexSsiGnssJNI.ISsiPositioningProxy_isSupported(swigCPtr, this, parameterType.swigValue()); }
  
  /**
   * Creates a settings Object for your requested PositioningParameterType.
   * If the requested Type is not supportet null will be returned.
   * @param parameterType The PositioningParameterType  you want to create.
   * @return A new object of the requested PositioningParameterType.
   */
  public IPositioningParameterProxy createPositioningParameter(PositioningParameterTypeProxy parameterType)
  {
    // An unsupported type gives pointer 0 and so null; a non-null parameter is owned by the
    // wrapper and freed when it is deleted or finalized.
    long cPtr = WelvavexSsiGnssJNI.ISsiPositioningProxy_createPositioningParameter(swigCPtr, this, parameterType.swigValue());
    return(cPtr == 0) ? null : new IPositioningParameterProxy(cPtr, true);
  }
  
  /**
   * Starts the Positioning of the device with the given settings.
   * @param settings The settings wich should be set. The given settings also determine the rate of the positioning of the device.
   */
  public void startPositioning(PositioningSettingsProxy settings)
  { WelvavexSsiGnssJNI.ISsiPositioningProxy_startPositioning(swigCPtr, this, PositioningSettingsProxy.getCPtr(settings), settings); }
  
  /**
   * Stops the Positioning of the device.
   */
  public void stopPositioning()
  { WelvavexSsiGnssJNI.ISsiPositioningProxy_stopPositioning(swigCPtr, this); }
  
  /**
   * Interface checks and cast to ISsiPositioningProxy
   * @param ssiGnssInterface interface to casted
   * @return ISsiPositioningProxy on success, null otherwise
   */
  public static ISsiPositioningProxy getSsiPositioning(ISsiInterfaceProxy ssiGnssInterface)
  {
    // Returns null when the interface is not implemented. The wrapper is non-owning, so the native
    // interface must outlive every use of it, including registered listeners.
    long cPtr = WelvavexSsiGnssJNI.ISsiPositioningProxy_getSsiPositioning(ISsiInterfaceProxy.getCPtr(ssiGnssInterface), ssiGnssInterface);
    return (cPtr == 0) ? null : new ISsiPositioningProxy(cPtr, false);
  }
}
