/*
 * Wraps the native angular scan resolution, a subclass of the scan-resolution wrapper with the
 * same two-pointer layout and chained delete. Its interval is read and set as spherical angles,
 * and the minimum and maximum resolutions are read the same way. Every call uses swigCPtr, which
 * delete sets to 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;

public class IResolutionAngularProxy extends IScanResolutionProxy {
  private long swigCPtr;

  protected IResolutionAngularProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiScannerJNI.IResolutionAngularProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IResolutionAngularProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The ownership flag is cleared before the native delete and is shared with the superclass,
      // so super.delete finds the object no longer owned.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IResolutionAngularProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IResolutionAngularProxy)
      equal = (((IResolutionAngularProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public SphericalAnglesProxy getIntervalInRadian() {
    // The returned pointer is wrapped as owning, so each call gives the caller a new wrapper, and
    // releasing that native object falls to it rather than to this one.
    return new SphericalAnglesProxy(WelvavexSsiScannerJNI.IResolutionAngularProxy_getIntervalInRadian(swigCPtr, this), true);
  }

  public void setIntervalInRadian(SphericalAnglesProxy intervalInRadian) {
    // Sends the angles by native pointer alongside the Java object.
    WelvavexSsiScannerJNI.IResolutionAngularProxy_setIntervalInRadian(swigCPtr, this, SphericalAnglesProxy.getCPtr(intervalInRadian), intervalInRadian);
  }

  public SphericalAnglesProxy getResolutionMin() {
    return new SphericalAnglesProxy(WelvavexSsiScannerJNI.IResolutionAngularProxy_getResolutionMin(swigCPtr, this), true);
  }

  public SphericalAnglesProxy getResolutionMax() {
    return new SphericalAnglesProxy(WelvavexSsiScannerJNI.IResolutionAngularProxy_getResolutionMax(swigCPtr, this), true);
  }

}
