/*
 * Wraps native positioning settings. The public constructor creates an owned native object, add
 * appends a parameter by passing its pointer from IPositioningParameterProxy.getCPtr, and
 * getParameters exposes the stored parameters as a vector wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class PositioningSettingsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected PositioningSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PositioningSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_PositioningSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object other) {
     return 	(other instanceof PositioningSettingsProxy) &&
			((PositioningSettingsProxy) other).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
     return (int) this.swigCPtr;
  }
  public PositioningSettingsProxy() {
    this(WelvavexSsiGnssJNI.new_PositioningSettingsProxy(), true);
  }

  public IPositioningParameterVector getParameters() {
    // The vector wrapper is created non-owning, so deleting it never frees the settings' native
    // storage.
    return new IPositioningParameterVector(WelvavexSsiGnssJNI.PositioningSettingsProxy_getParameters(swigCPtr, this), false);
  }

  public void add(IPositioningParameterProxy param) {
    // A null param reaches native code as pointer 0, because getCPtr maps null to 0.
    WelvavexSsiGnssJNI.PositioningSettingsProxy_add(swigCPtr, this, IPositioningParameterProxy.getCPtr(param), param);
  }

}
