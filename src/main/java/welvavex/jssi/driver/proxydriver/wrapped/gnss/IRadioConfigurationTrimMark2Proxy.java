package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
\~english
 Sets or gets the device on which the radio is used.

    - \"Welvavex Mark2\" mode
*/

public class IRadioConfigurationTrimMark2Proxy extends IRadioConfigurationWelvavexProxy {
  /**
   * The Welvavex Mark2 pointer. The Welvavex parent keeps a separate upcast address.
   */
  private long swigCPtr;

  protected IRadioConfigurationTrimMark2Proxy(long cPtr, boolean cMemoryOwn) {
    // The upcast happens before the parent constructor, so inherited calls see the parent-typed
    // native address.
    super(WelvavexSsiGnssJNI.IRadioConfigurationTrimMark2Proxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRadioConfigurationTrimMark2Proxy obj) {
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
        // This frees the object only when owned. Wrappers from getTrimMark2 are not owned, so they
        // never free it.
        WelvavexSsiGnssJNI.delete_IRadioConfigurationTrimMark2Proxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IRadioConfigurationTrimMark2Proxy) {
      IRadioConfigurationTrimMark2Proxy other = (IRadioConfigurationTrimMark2Proxy)obj;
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
