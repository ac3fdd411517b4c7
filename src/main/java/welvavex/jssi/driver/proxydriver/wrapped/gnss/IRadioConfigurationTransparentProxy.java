/*
 * Java handle for a native Transparent radio configuration object; the base getTransparent returns
 * it as a non-owning view, so deleting it only zeroes pointers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioConfigurationTransparentProxy extends IRadioConfigurationPacificCrestProxy {
  private long swigCPtr;

  protected IRadioConfigurationTransparentProxy(long cPtr, boolean cMemoryOwn) {
    // The pointer is upcast before it reaches the parent, so this level and the Pacific Crest
    // level may hold different addresses for one object.
    super(WelvavexSsiGnssJNI.IRadioConfigurationTransparentProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRadioConfigurationTransparentProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IRadioConfigurationTransparentProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs even when this level was already zeroed.
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IRadioConfigurationTransparentProxy) {
      IRadioConfigurationTransparentProxy other = (IRadioConfigurationTransparentProxy)obj;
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
