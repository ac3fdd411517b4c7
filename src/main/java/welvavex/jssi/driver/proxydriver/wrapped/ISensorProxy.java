package welvavex.jssi.driver.proxydriver.wrapped;

public class ISensorProxy extends ISsiInterfaceProviderProxy {
  /**
   * Derived native address; the interface provider base holds the upcast pointer and the shared
   * ownership flag.
   */
  private long swigCPtr;
  
  public ISensorProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISensorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ISensorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
protected void finalize() {
    delete();
  }
  
  /**
   * Deletes as the derived type first, clearing the inherited flag so super.delete only zeroes its
   * address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISensorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof ISensorProxy)
      equal = ((ISensorProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode()
  {
    return (int)this.swigCPtr;
  }
  
  /** Adds a listener on this device.
   */
  public void addConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
    // Only the listener's native address is passed; the Java listener must stay referenced while
    // registered, or its finalizer may delete it.
    WelvavexSsiCommonJNI.ISensorProxy_addConnectionStateChangedListener(swigCPtr, this, IConnectionStateChangedListenerProxy.getCPtr(listener), listener);
  }
  /** Removes a listener from this device.
   */
  public void removeConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ISensorProxy_removeConnectionStateChangedListener(swigCPtr, this, IConnectionStateChangedListenerProxy.getCPtr(listener), listener);
  }
  /** Gets the connection settings used for the current connection.
   */
  public ConnectionSettingsProxy getConnectionSettings() {
    // Borrowed view: the settings belong to the sensor and must not outlive it.
    return new ConnectionSettingsProxy(WelvavexSsiCommonJNI.ISensorProxy_getConnectionSettings(swigCPtr, this), false);
  }
  /** Gets the current state of the connection.
   */
  public ConnectionStateProxy getConnectionState() {
    return ConnectionStateProxy.swigToEnum(WelvavexSsiCommonJNI.ISensorProxy_getConnectionState(swigCPtr, this));
  }
  /** Queries if the service provider supports connections using a particular connection type.
   */
  public boolean isConnectionTypeSupported(ConnectionTypeProxy connectionType) {
    // A null connection type throws a NullPointerException here before any native call.
    return WelvavexSsiCommonJNI.ISensorProxy_isConnectionTypeSupported(swigCPtr, this, connectionType.swigValue());
  }
  /** Queries if the service provider supports connections using a particular kind of connection parameter for a particular connection type.
   */
  public boolean isConnectionParameterTypeSupported(ConnectionTypeProxy connectionType, ConnectionParameterTypeProxy connectionParameterType) {
    return WelvavexSsiCommonJNI.ISensorProxy_isConnectionParameterTypeSupported(swigCPtr, this, connectionType.swigValue(), connectionParameterType.swigValue());
  }
  /** Gets the connection types supported by the service provider.
   */
  public ConnectionTypeVector listSupportedConnectionTypes() {
    // Owning wrapper: the caller's copy of the vector is freed on delete or finalization.
    return new ConnectionTypeVector(WelvavexSsiCommonJNI.ISensorProxy_listSupportedConnectionTypes(swigCPtr, this), true);
  }
  /** Gets the connection parameter types that are supported for a particular connection type.
   */
  public ConnectionParameterTypeVector listSupportedConnectionParameterTypes(ConnectionTypeProxy type) {
    return new ConnectionParameterTypeVector(WelvavexSsiCommonJNI.ISensorProxy_listSupportedConnectionParameterTypes(swigCPtr, this, type.swigValue()), true);
  }
  /** Creates a connection parameter.
   */
  public IConnectionParameterProxy createConnectionParameter(ConnectionParameterTypeProxy parameterType) {
    // The caller owns the new parameter; dropping it frees the native object.
    return new IConnectionParameterProxy(WelvavexSsiCommonJNI.ISensorProxy_createConnectionParameter(swigCPtr, this, parameterType.swigValue()), true);
  }
  /** Cancels a possibly running connect operation.
   */
  public void cancelConnect() {
    WelvavexSsiCommonJNI.ISensorProxy_cancelConnect(swigCPtr, this);
  }
  public void disconnect() {
    // This overload takes no mode; disconnect with a mode goes through a separate native entry.
    WelvavexSsiCommonJNI.ISensorProxy_disconnect__SWIG_0(swigCPtr, this);
  }
  /** Connects the device using the given connection settings.
   */
  public void connect(ConnectionSettingsProxy connectionSettings) {
    // A null settings object passes address zero to native code.
    WelvavexSsiCommonJNI.ISensorProxy_connect(swigCPtr, this, ConnectionSettingsProxy.getCPtr(connectionSettings), connectionSettings);
  }
  /** Gets a list of the supported disconnect modes.
   */
  public DisconnectModeVector listSupportedDisconnectModes() {
    return new DisconnectModeVector(WelvavexSsiCommonJNI.ISensorProxy_listSupportedDisconnectModes(swigCPtr, this), true);
  }
  /** Returns whether a particular disconnect mode is supported or not.
   */
  public boolean isSupported(DisconnectModeProxy disconnectMode) {
    return WelvavexSsiCommonJNI.ISensorProxy_isSupported(swigCPtr, this, disconnectMode.swigValue());
  }
  /** Disconnects the sensor using a particular disconnect mode.
   */
  public void disconnect(DisconnectModeProxy disconnectMode) {
    // Check isSupported first; a null mode throws before the native call.
    WelvavexSsiCommonJNI.ISensorProxy_disconnect__SWIG_1(swigCPtr, this, disconnectMode.swigValue());
  }

}
