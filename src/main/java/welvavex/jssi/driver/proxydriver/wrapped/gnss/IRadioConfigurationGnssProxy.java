package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
\~english
 Interface for getting information about the radio configuration.
*/

public class IRadioConfigurationGnssProxy {
  /**
   * Native address of the wrapped object. Zero means deleted or never attached.
   */
  private long swigCPtr;
  /**
   * True only when this wrapper must free the native object. The accessors below create wrappers
   * with false, so dropping them leaves the object alone.
   */
  protected boolean swigCMemOwn;

  protected IRadioConfigurationGnssProxy(long cPtr, boolean cMemoryOwn) {
    // The flag is shared with subclasses, which clear it before their own native delete.
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRadioConfigurationGnssProxy obj) {
    // A null wrapper maps to a zero pointer, so the native side can treat a missing argument as a
    // null pointer.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit call and the finalizer cannot both free the object. Repeated
   * calls are harmless because the pointer is zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationGnssProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IRadioConfigurationGnssProxy) {
      IRadioConfigurationGnssProxy other = (IRadioConfigurationGnssProxy)obj;
      return other.swigCPtr == this.swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // The pointer is truncated to 32 bits. Equal wrappers still hash alike, which is all the
    // equals contract needs.
    return (int)this.swigCPtr;
  }

/**
\~english
 Gets the currently set radio protocol.
@return Current radio protocol
\~
@see RadioProtocolTypeProxy
*/

  public RadioProtocolTypeProxy getRadioProtocol() {
    // The native value is mapped to the Java enum. The mapping of an unknown value is decided by
    // swigToEnum.
    return RadioProtocolTypeProxy.swigToEnum(WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getRadioProtocol(swigCPtr, this));
  }

/**
\~english
 Get the configuration for the air link speed.
@return Set of the functions defined for the selected radio protocol
Returns 0x0, if not supported for the selected radio protocol.
\~
@see IRadioConfigurationAirLinkSpeedProxy
@see IRadioConfigurationGnssProxy#getForwardErrorCorrection(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getOutputPower(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSatel(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getScrambler(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSensitivity(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparent(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparentFST(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark2(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark3(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimTalk450s(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTT450s_hw(IRadioConfigurationGnssProxy)
@see RadioProtocolTypeProxy
*/

  public static IRadioConfigurationAirLinkSpeedProxy getAirLinkSpeed(IRadioConfigurationGnssProxy self) {
    // These accessors are static and take the wrapper as a parameter. A null self becomes a zero
    // pointer rather than throwing here.
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getAirLinkSpeed(IRadioConfigurationGnssProxy.getCPtr(self), self);
    // Zero means the current radio protocol does not support this part, and it becomes null.
    // Callers must null-check every accessor below.
    return (cPtr == 0) ? null : new IRadioConfigurationAirLinkSpeedProxy(cPtr, false);
  }

/**
\~english
 Gets the configuration for the forward error correction.
@return Set of the functions defined for the selected radio protocol
Returns 0x0, if not supported for the selected radio protocol.
\~
@see RadioProtocolTypeProxy
@see IRadioConfigurationForwardErrorCorrectionProxy
@see IRadioConfigurationGnssProxy#getAirLinkSpeed(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getOutputPower(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSatel(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getScrambler(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSensitivity(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparent(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparentFST(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark2(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark3(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimTalk450s(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTT450s_hw(IRadioConfigurationGnssProxy)
*/

  public static IRadioConfigurationForwardErrorCorrectionProxy getForwardErrorCorrection(IRadioConfigurationGnssProxy self) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getForwardErrorCorrection(IRadioConfigurationGnssProxy.getCPtr(self), self);
    // The wrapper does not own the native object (false), so its lifetime depends on the object
    // that returned it.
    return (cPtr == 0) ? null : new IRadioConfigurationForwardErrorCorrectionProxy(cPtr, false);
  }

/**
\~english
 Gets the configuration for the output power.
@return Set of the functions defined for the selected radio protocol
Returns 0x0, if not supported for the selected radio protocol.
\~
@see RadioProtocolTypeProxy
@see IRadioConfigurationOutputPowerProxy
@see IRadioConfigurationGnssProxy#getAirLinkSpeed(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getForwardErrorCorrection(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSatel(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getScrambler(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSensitivity(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparent(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparentFST(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark2(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark3(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimTalk450s(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTT450s_hw(IRadioConfigurationGnssProxy)
*/

  public static IRadioConfigurationOutputPowerProxy getOutputPower(IRadioConfigurationGnssProxy self) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getOutputPower(IRadioConfigurationGnssProxy.getCPtr(self), self);
    // As with the other accessors, this returns null when unsupported and a non-owning wrapper
    // otherwise.
    return (cPtr == 0) ? null : new IRadioConfigurationOutputPowerProxy(cPtr, false);
  }

/**
\~english
 Gets the configuration for the SATEL system.
@return Set of the functions defined for the selected radio protocol
Returns 0x0, if not supported for the selected radio protocol.
\~
@see RadioProtocolTypeProxy
@see IRadioConfigurationSatelProxy
@see IRadioConfigurationGnssProxy#getAirLinkSpeed(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getForwardErrorCorrection(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getOutputPower(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getScrambler(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSensitivity(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparent(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparentFST(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark2(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark3(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimTalk450s(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTT450s_hw(IRadioConfigurationGnssProxy)
*/

  public static IRadioConfigurationSatelProxy getSatel(IRadioConfigurationGnssProxy self) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getSatel(IRadioConfigurationGnssProxy.getCPtr(self), self);
    // The result is typed as the Satel subclass. Its constructor upcasts the pointer through the
    // Pacific Crest and Welvavex levels.
    return (cPtr == 0) ? null : new IRadioConfigurationSatelProxy(cPtr, false);
  }

/**
\~english
 Gets the configuration for the scrambler.
@return Set of the functions defined for the selected radio protocol
Returns 0x0, if not supported for the selected radio protocol.
\~
@see RadioProtocolTypeProxy
@see IRadioConfigurationScramblerProxy
@see IRadioConfigurationGnssProxy#getAirLinkSpeed(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getForwardErrorCorrection(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getOutputPower(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSatel(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSensitivity(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparent(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparentFST(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark2(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark3(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimTalk450s(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTT450s_hw(IRadioConfigurationGnssProxy)
*/

  public static IRadioConfigurationScramblerProxy getScrambler(IRadioConfigurationGnssProxy self) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getScrambler(IRadioConfigurationGnssProxy.getCPtr(self), self);
    // This returns null when the protocol has no scrambler setting. The wrapper does not own the
    // native object.
    return (cPtr == 0) ? null : new IRadioConfigurationScramblerProxy(cPtr, false);
  }

/**
\~english
 Gets the configuration for the sensitivity.
@return Set of the functions defined for the selected radio protocol
Returns 0x0, if not supported for the selected radio protocol.
\~
@see RadioProtocolTypeProxy
@see IRadioConfigurationSensitivityProxy
@see IRadioConfigurationGnssProxy#getAirLinkSpeed(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getForwardErrorCorrection(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getOutputPower(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSatel(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getScrambler(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparent(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparentFST(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark2(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark3(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimTalk450s(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTT450s_hw(IRadioConfigurationGnssProxy)
*/

  public static IRadioConfigurationSensitivityProxy getSensitivity(IRadioConfigurationGnssProxy self) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getSensitivity(IRadioConfigurationGnssProxy.getCPtr(self), self);
    // This returns null when the protocol has no sensitivity setting. The wrapper does not own the
    // native object.
    return (cPtr == 0) ? null : new IRadioConfigurationSensitivityProxy(cPtr, false);
  }

/**
\~english
 Gets the configuration for \"Transparent\" radio protocol.
@return Set of the functions defined for the selected radio protocol
Returns 0x0, if not supported for the selected radio protocol.
\~
@see RadioProtocolTypeProxy
@see IRadioConfigurationTransparentProxy
@see IRadioConfigurationGnssProxy#getForwardErrorCorrection(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getOutputPower(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSatel(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getScrambler(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSensitivity(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparentFST(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark2(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark3(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimTalk450s(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTT450s_hw(IRadioConfigurationGnssProxy)
*/

  public static IRadioConfigurationTransparentProxy getTransparent(IRadioConfigurationGnssProxy self) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getTransparent(IRadioConfigurationGnssProxy.getCPtr(self), self);
    return (cPtr == 0) ? null : new IRadioConfigurationTransparentProxy(cPtr, false);
  }

/**
\~english
 Get the configuration for \"Transparent FST\" radio protocol.
@return Set of the functions defined for the selected radio protocol
Returns 0x0, if not supported for the selected radio protocol.
\~
@see RadioProtocolTypeProxy
@see IRadioConfigurationTransparentFSTProxy
@see IRadioConfigurationGnssProxy#getForwardErrorCorrection(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getOutputPower(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSatel(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getScrambler(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSensitivity(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparent(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark2(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark3(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimTalk450s(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTT450s_hw(IRadioConfigurationGnssProxy)
*/

  public static IRadioConfigurationTransparentFSTProxy getTransparentFST(IRadioConfigurationGnssProxy self) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getTransparentFST(IRadioConfigurationGnssProxy.getCPtr(self), self);
    // This returns null when unsupported. The wrapper is typed as the Transparent FST subclass and
    // does not own the native object.
    return (cPtr == 0) ? null : new IRadioConfigurationTransparentFSTProxy(cPtr, false);
  }

/**
\~english
 Get the configuration for the \"Welvavex Mark2\" radio protocol.
@return Set of the functions defined for the selected radio protocol
Returns 0x0, if not supported for the selected radio protocol.
\~
@see RadioProtocolTypeProxy
@see IRadioConfigurationTrimMark2Proxy
@see IRadioConfigurationGnssProxy#getAirLinkSpeed(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getForwardErrorCorrection(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getOutputPower(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSatel(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getScrambler(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSensitivity(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparent(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparentFST(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark3(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimTalk450s(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTT450s_hw(IRadioConfigurationGnssProxy)
*/

  public static IRadioConfigurationTrimMark2Proxy getTrimMark2(IRadioConfigurationGnssProxy self) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getTrimMark2(IRadioConfigurationGnssProxy.getCPtr(self), self);
    // This returns null when unsupported. The wrapper does not own the native object.
    return (cPtr == 0) ? null : new IRadioConfigurationTrimMark2Proxy(cPtr, false);
  }

/**
\~english
 Get the configuration for the \"Welvavex Mark3\" radio protocol.
@return Set of the functions defined for the selected radio protocol
Returns 0x0, if not supported for the selected radio protocol.
\~
@see RadioProtocolTypeProxy
@see IRadioConfigurationTrimMark3Proxy
@see IRadioConfigurationGnssProxy#getAirLinkSpeed(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getForwardErrorCorrection(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getOutputPower(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSatel(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getScrambler(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSensitivity(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparent(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparentFST(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark2(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimTalk450s(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTT450s_hw(IRadioConfigurationGnssProxy)
*/

  public static IRadioConfigurationTrimMark3Proxy getTrimMark3(IRadioConfigurationGnssProxy self) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getTrimMark3(IRadioConfigurationGnssProxy.getCPtr(self), self);
    // This returns null when unsupported. The wrapper does not own the native object.
    return (cPtr == 0) ? null : new IRadioConfigurationTrimMark3Proxy(cPtr, false);
  }

/**
\~english
 Get the configuration for the \"TrimTalk 450S\" radio protocol.
@return Set of the functions defined for the selected radio protocol
Returns 0x0, if not supported for the selected radio protocol.
\~
@see RadioProtocolTypeProxy
@see IRadioConfigurationTrimTalk450SProxy
@see IRadioConfigurationGnssProxy#getAirLinkSpeed(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getForwardErrorCorrection(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getOutputPower(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSatel(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getScrambler(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSensitivity(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparent(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparentFST(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark2(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark3(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTT450s_hw(IRadioConfigurationGnssProxy)
*/

  public static IRadioConfigurationTrimTalk450SProxy getTrimTalk450s(IRadioConfigurationGnssProxy self) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getTrimTalk450s(IRadioConfigurationGnssProxy.getCPtr(self), self);
    // This returns null when unsupported. The wrapper does not own the native object.
    return (cPtr == 0) ? null : new IRadioConfigurationTrimTalk450SProxy(cPtr, false);
  }

/**
\~english
 Get the configuration for the \"TT450S Mode - Device T450S\" radio protocol.
@return Set of the functions defined for the selected radio protocol
Returns 0x0, if not supported for the selected radio protocol.
\~
@see RadioProtocolTypeProxy
@see IRadioConfigurationTT450S_HWProxy
@see IRadioConfigurationGnssProxy#getAirLinkSpeed(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getForwardErrorCorrection(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getOutputPower(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSatel(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getScrambler(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getSensitivity(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparent(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTransparentFST(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark2(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimMark3(IRadioConfigurationGnssProxy)
@see IRadioConfigurationGnssProxy#getTrimTalk450s(IRadioConfigurationGnssProxy)
*/

  public static IRadioConfigurationTT450S_HWProxy getTT450s_hw(IRadioConfigurationGnssProxy self) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getTT450s_hw(IRadioConfigurationGnssProxy.getCPtr(self), self);
    // This returns null when unsupported. The wrapper does not own the native object.
    return (cPtr == 0) ? null : new IRadioConfigurationTT450S_HWProxy(cPtr, false);
  }

}
