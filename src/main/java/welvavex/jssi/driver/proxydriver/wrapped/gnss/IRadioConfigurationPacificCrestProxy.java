package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * This adds no methods of its own. It is an intermediate typed layer whose delete chains up
 * through the Welvavex level to the base.
 */
public class IRadioConfigurationPacificCrestProxy extends IRadioConfigurationWelvavexProxy {
  private long swigCPtr;

  protected IRadioConfigurationPacificCrestProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRadioConfigurationPacificCrestProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // The pointer is upcast to the Welvavex level before the parent constructor upcasts it again to
    // the base.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRadioConfigurationPacificCrestProxy obj) {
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
        // This frees the object only when owned. Wrappers from the static accessors never are.
        WelvavexSsiGnssJNI.delete_IRadioConfigurationPacificCrestProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IRadioConfigurationPacificCrestProxy) {
      IRadioConfigurationPacificCrestProxy other = (IRadioConfigurationPacificCrestProxy)obj;
      // Equality compares the pointer of this level only. Wrappers of other classes are never
      // equal, even if they share an address.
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
