package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;

/**
 * The ISsiElectronicBubble interface allows to interact with the internal electronic bubble of the tablet.
 */
public class ISsiElectronicBubbleProxy extends ISsiInterfaceProxy
{
  /**
   * Native pointer to this interface type, kept apart from the upcast pointer held by the base
   * class; zero once deleted.
   */
  private long swigCPtr;
  
  protected ISsiElectronicBubbleProxy(long cPtr, boolean cMemoryOwn)
  {
    // The base class receives the upcast pointer, which may differ from cPtr, so each level
    // deletes only its own pointer.
    super(WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ISsiElectronicBubbleProxy obj)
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
        WelvavexSsiGnssJNI.delete_ISsiElectronicBubbleProxy(swigCPtr);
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
    if(o instanceof ISsiElectronicBubbleProxy)
    { equal=(((ISsiElectronicBubbleProxy)o).swigCPtr == this.swigCPtr); }
    return equal;
  }
  
  /**
   * Truncates the pointer to its low 32 bits; consistent with equals.
   */
  public int hashCode() {
	  return (int) swigCPtr;
  }
  
  /**
   * Adds the given IElectronicBubbleStateListener to the ISsiElectronicBubble Objekt internal EventListener vector.
   * This is necessary to get the status events when the Status of the electronicBubble changes.
   * @param eventListener The IElectronicBubbleStateListener to add.
   */
  public void addElectronicBubbleStateListener(IElectronicBubbleStateListenerProxy eventListener)
  { WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_addElectronicBubbleStateListener(swigCPtr, this, IElectronicBubbleStateListenerProxy.getCPtr(eventListener), eventListener); }
  
  /**
   * Removes the given IElectronicBubbleStateListener from the ISsiElectronicBubble Objekt internal EventListener vector.
   * With this you abort the status event reception.
   * @param eventListener The IElectronicBubbleStateListener to remove.
   */
  public void removeElectronicBubbleStateListener(IElectronicBubbleStateListenerProxy eventListener)
  { WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_removeElectronicBubbleStateListener(swigCPtr, this, IElectronicBubbleStateListenerProxy.getCPtr(eventListener), eventListener); }
  
  /**
   * Adds the given ITiltValuesListener to the ISsiElectronicBubble Objekt internal EventListener vector.
   * This is necessary to get the tilt values when changed.
   * @param eventListener The ITiltValuesListener to add.
   */
  public void addTiltValuesListener(ITiltValuesListenerProxy eventListener)
  { WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_addTiltValuesListener(swigCPtr, this, ITiltValuesListenerProxy.getCPtr(eventListener), eventListener); }
  
  /**
   * Removes the given ITiltValuesListener from the ISsiElectronicBubble Objekt internal EventListener vector.
   *  With this you stop the tilt values event reception.
   * @param eventListener The ITiltValuesListener to remove.
   */
  public void removeTiltValuesListener(ITiltValuesListenerProxy eventListener)
  { WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_removeTiltValuesListener(swigCPtr, this, ITiltValuesListenerProxy.getCPtr(eventListener), eventListener); }
  
  /**
   * Adds the given IStreamingStateChangedListener to the ISsiElectronicBubble Object internal EventListener vector.
   * This is necessary to get changed streaming states.
   * @param eventListener The IStreamingStateChangedListener to add.
   */
  public void addStreamingStateChangedListener(IStreamingStateChangedListenerProxy eventListener)
  { WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_addStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(eventListener), eventListener); }
  
  /**
   * Removes the given IStreamingStateChangedListener from the ISsiElectronicBubble object internal EventListener vector.
   * With this the streaming events aren't received anymore.
   * @param eventListener The IStreamingStateChangedListener to remove.
   */
  public void removeStreamingStateChangedListener(IStreamingStateChangedListenerProxy eventListener)
  { WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_removeStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(eventListener), eventListener); }
  
  
  /**
   * Returns the current StreamingState.
   * @return StreamingState.
   */
  public StreamingStateProxy getStreamingState()
  { return StreamingStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_getStreamingState(swigCPtr, this)); }
  
  /**
   * Returns the current state of the electronic bubble.
   * IMPORTANT NOTE: if the Tablet is in horizontal position the Electronic bubble is not initialized.
   * @return Current state of the electronic bubble.
   */
  public ElectronicBubbleStateProxy getElectronicBubbleState()
  { return ElectronicBubbleStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_getElectronicBubbleState(swigCPtr, this)); }
  
  /**
   * Returns the current tilt values.
   * Be careful with the validity of the data. This data is only valid if StreamingState is STREAMING and
   * ElectronicBubbleState is INITIALIZED_OK.
   * @return Current Tilt values.
   */
  public TiltValuesProxy getTiltValues()
  { return new TiltValuesProxy(WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_getTiltValues(swigCPtr, this), true); }
  
  /**
   * Starts the Tilt value streaming. With this call the receiver of events is activated and the events
   * are generated to provide tilt values.
   */
  public void startStreamingTiltValues()
  { WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_startStreamingTiltValues__SWIG_0(swigCPtr, this); }
  
  /**
   * Starts the Tilt value streaming. With this call the receiver of events is activated and the events
   * are generated to provide tilt values. The frequency can be controlled by tiltRate.
   * @param tiltRate The frequency of the events.
   */
  public void startStreamingTiltValues(TiltRateProxy tiltRate)
  { WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_startStreamingTiltValues__SWIG_1(swigCPtr, this, tiltRate.swigValue()); }
  
  /**
   * Stops the Tilt value streaming. With this call the receiver of events is deactivated and no
   * more events for tilt values are generated.
   */
  public void stopStreamingTiltValues()
  { WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_stopStreamingTiltValues(swigCPtr, this); }
  
  /**
   * Returns the current calibration age information.
   * The calibration will be lost when the application is rebooted, therefore once the calibration has been done an
   * alert should be displayed to the user if the calibration is older than a certain period of time.
   * This time shouldn't be exceeded.
   * This function always returns the last calibration information independent of the Electronic Bubble States.
   * @return Current calibration age information.
   */
  public CalibrationAgeInformationProxy getCalibrationAgeInformation()
  { return new CalibrationAgeInformationProxy(WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_getCalibrationAgeInformation(swigCPtr, this), true); }
  
  /**
   * Tells the ElectronicBubble SystemObject what should be the outer limit for a Calibration that should be valid.
   * With this older calibrations are not longer assumed to be valid.
   * @param maximumCalibrationAge The age in Minutes to keep a Calibration valid.
   */
  public void setCalibrationAgeLimit(int maximumCalibrationAge)
  { WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_setCalibrationAgeLimit(swigCPtr, this, maximumCalibrationAge); }
  
  /**
   * Interface checks and cast to ISsiElectronicBubbleProxy
   * @param ssiGnssInterface interface to casted
   * @return ISsiElectronicBubbleProxy on success, null otherwise
   */
  public static ISsiElectronicBubbleProxy getSsiElectronicBubble(ISsiInterfaceProxy ssiGnssInterface)
  {
    // Returns null when the interface is not implemented. The wrapper does not own the native
    // object, so listeners registered through it must be removed before the owning interface goes
    // away.
    long cPtr = WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_getSsiElectronicBubble(ISsiInterfaceProxy.getCPtr(ssiGnssInterface), ssiGnssInterface);
    return (cPtr == 0) ? null : new ISsiElectronicBubbleProxy(cPtr, false);
  }
}
