/*
 * Java handle for a native Transparent FST configuration object under the Pacific Crest layer;
 * delete and equality work on this level's own pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioConfigurationTransparentFSTProxy extends IRadioConfigurationPacificCrestProxy {
  private long swigCPtr;

  protected IRadioConfigurationTransparentFSTProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRadioConfigurationTransparentFSTProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRadioConfigurationTransparentFSTProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // A repeat call or a later finalize finds zero here, skips the native delete and still chains
    // up to the parent.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationTransparentFSTProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IRadioConfigurationTransparentFSTProxy) {
      IRadioConfigurationTransparentFSTProxy other = (IRadioConfigurationTransparentFSTProxy)obj;
      // Equality is by address only, so two deleted handles, both holding zero, compare equal.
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
