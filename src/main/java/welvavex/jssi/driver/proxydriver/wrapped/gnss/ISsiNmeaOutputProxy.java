package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

/**
 * ISsiNmeaOutput interface, which allows to use NMEA interaction with the AndroidTablet.
 */
public class ISsiNmeaOutputProxy extends ISsiInterfaceProxy
{
  /**
   * Native pointer to this interface type, kept apart from the upcast pointer held by the base
   * class; zero once deleted.
   */
  private long swigCPtr;
  
  protected ISsiNmeaOutputProxy(long cPtr, boolean cMemoryOwn)
  {
    // The base class receives the upcast pointer, which may differ from cPtr, so each level
    // deletes only its own pointer.
    super(WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ISsiNmeaOutputProxy obj)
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
        WelvavexSsiGnssJNI.delete_ISsiNmeaOutputProxy(swigCPtr);
      }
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
    if(o instanceof ISsiNmeaOutputProxy)
    { equal=(((ISsiNmeaOutputProxy)o).swigCPtr == this.swigCPtr); }
    return equal;
  }
  
  /**
   * Truncates the pointer to its low 32 bits; consistent with equals.
   */
  public int hashCode() {
	  return (int) swigCPtr;
  }
  
  /**
   * Adds the given INmeaOutputListener to the ISsiNmeaOutput Objekt internal EventListener vector.
   * This is necessary to get the Nmea Output when the supported Devices sends them.
   * @param eventListener The INmeaOutputListener to add.
   */
  public void addNmeaOutputListener(INmeaOutputListenerProxy eventListener)
  { WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_addNmeaOutputListener(swigCPtr, this, INmeaOutputListenerProxy.getCPtr(eventListener), eventListener); }
  
  /**
   * Removes the given INmeaOutputListener to the ISsiNmeaOutput Objekt internal EventListener vector.
   * This stops the reception of the Nmea Output when the supported Devices sends them.
   * @param eventListener The INmeaOutputListener to remove.
   */
  public void removeNmeaOutputListener(INmeaOutputListenerProxy eventListener)
  { WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_removeNmeaOutputListener(swigCPtr, this, INmeaOutputListenerProxy.getCPtr(eventListener), eventListener); }
  
  /**
   * Gets the list of the by this ssiComponent supported NmeaDevicePorts.
   * @return Vector of NmeaDevicePorts.
   */
  public NmeaDevicePortVector listSupportedNmeaDevicePort()
  { return new NmeaDevicePortVector(WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_listSupportedNmeaDevicePort(swigCPtr, this),true); }
  
  /**
   * Checks if the given NmeaDevicePort is supported by this ssiComponent.
   * @param devicePort The NmeaDevicePort to check.
   * @return if the port is supported or not.
   */
  public boolean isSupported(NmeaDevicePortProxy devicePort)
  { return WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_isSupported(swigCPtr, this, devicePort.swigValue()); }
  
  /**
   * Configures the NMEA output with the given settings object.
   * @param settings settings Object for the NMEA Output
   */
  public void configureNmeaOutput(INmeaOutputSettingsProxy settings)
  { WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_configureNmeaOutput(swigCPtr, this, INmeaOutputSettingsProxy.getCPtr(settings), settings); }
  
  /**
   * Creates the settings object for the given port.
   * @param devicePort The NmeaDevicePort for which your need the settings Object.
   * @return An INmeaOutputSettings Object filled with Default values.
   */
  public INmeaOutputSettingsProxy createNmeaOutputSettings(NmeaDevicePortProxy devicePort)
  {
    // Pointer 0 gives null, for example for a port without settings; a non-null result is owned
    // and freed by its wrapper.
    long cPtr = WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_createNmeaOutputSettings(swigCPtr, this, devicePort.swigValue());
    return(cPtr == 0) ? null : new INmeaOutputSettingsProxy(cPtr, true);
  }
  
  /**
   * Interface checks and cast to ISsiNmeaOutputProxy
   * @param ssiGnssInterface interface to casted
   * @return ISsiNmeaOutputProxy on success, null otherwise
   */
  public static ISsiNmeaOutputProxy getSsiNmeaOutput(ISsiInterfaceProxy ssiGnssInterface)
  {
    // Returns null when the interface is not implemented; the result is a non-owning view.
    long cPtr = WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_getSsiNmeaOutput(ISsiInterfaceProxy.getCPtr(ssiGnssInterface), ssiGnssInterface);
    return (cPtr == 0) ? null : new ISsiNmeaOutputProxy(cPtr, false);
  }
}
