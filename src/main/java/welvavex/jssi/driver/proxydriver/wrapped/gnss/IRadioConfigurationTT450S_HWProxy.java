package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
\~english
 Sets or gets the device on which the radio is used.

    - \"TT450 Mode - Device T450S\"
*/

public class IRadioConfigurationTT450S_HWProxy extends IRadioConfigurationWelvavexProxy {
  /**
   * The protocol-specific pointer. The Welvavex parent keeps its own upcast pointer.
   */
  private long swigCPtr;

  protected IRadioConfigurationTT450S_HWProxy(long cPtr, boolean cMemoryOwn) {
    // The parent receives the upcast pointer, and its constructor upcasts it again to the base.
    super(WelvavexSsiGnssJNI.IRadioConfigurationTT450S_HWProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRadioConfigurationTT450S_HWProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // This frees the object only when owned. The chained parent deletes then only zero their
        // pointers.
        WelvavexSsiGnssJNI.delete_IRadioConfigurationTT450S_HWProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IRadioConfigurationTT450S_HWProxy) {
      IRadioConfigurationTT450S_HWProxy other = (IRadioConfigurationTT450S_HWProxy)obj;
      return other.swigCPtr == this.swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int)this.swigCPtr;
  }

}
