/*
 * Reads and sets the reticle brightness of a native interface as an int. getSsiReticle gets this
 * view from a generic interface proxy. The getter and setter forward the stored pointer and this
 * to WelvavexSsiTotalStationJNI. Any brightness range is left to the native side, since nothing
 * here checks the value.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiReticleProxy extends ISsiInterfaceProxy {
  /**
   * Address used by both accessors; zero after delete().
   */
  private long swigCPtr;

  protected ISsiReticleProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiReticleProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiReticleProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native delete so that a repeated delete() only resets
        // the pointer.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiReticleProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiReticleProxy)
      equal = (((ISsiReticleProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    // Keeps the low 32 bits of the pointer, so equal proxies hash alike.
    return (int)swigCPtr;
  }

  public int getReticleBrightness() {
    return WelvavexSsiTotalStationJNI.ISsiReticleProxy_getReticleBrightness(swigCPtr, this);
  }

  public void setReticleBrightness(int brightness) {
    // The int goes to the native call unchanged, with no clamping in Java.
    WelvavexSsiTotalStationJNI.ISsiReticleProxy_setReticleBrightness(swigCPtr, this, brightness);
  }

  public static ISsiReticleProxy getSsiReticle(ISsiInterfaceProxy ssiinterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiReticleProxy_getSsiReticle(ISsiInterfaceProxy.getCPtr(ssiinterface), ssiinterface);
    // Returns null for a zero pointer; the wrapper does not own the native object.
    return (cPtr == 0) ? null : new ISsiReticleProxy(cPtr, false);
  }
}
