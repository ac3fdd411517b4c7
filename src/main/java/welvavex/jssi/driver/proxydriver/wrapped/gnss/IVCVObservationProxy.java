/*
 * Exposes six covariance components and a unit variance from a native observation derived from
 * IGNSSObservationProxy. Every getter is a separate JNI call on the stored address, so reading all
 * seven values crosses the boundary seven times. delete releases the derived object when owned and
 * then the base handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IVCVObservationProxy extends IGNSSObservationProxy {
	private long swigCPtr;
	
  protected IVCVObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The superclass receives the upcast address; swigCPtr keeps the derived one used by the
    // getters.
    super(WelvavexSsiGnssJNI.IVCVObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(IVCVObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is reset before freeing, so a later finalize call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IVCVObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

public boolean equals(Object obj) {
	return (obj instanceof IVCVObservationProxy) && (((IVCVObservationProxy)obj).swigCPtr == swigCPtr);
}
public int hashCode() {
	return (int)swigCPtr;
}


  /**
   * The components xx, xy, xz, yy, yz and zz each have their own accessor, and none are cached.
   */
  public double getVCVxx() {
    return WelvavexSsiGnssJNI.IVCVObservationProxy_getVCVxx(swigCPtr, this);
  }

  public double getVCVxy() {
    return WelvavexSsiGnssJNI.IVCVObservationProxy_getVCVxy(swigCPtr, this);
  }

  public double getVCVxz() {
    return WelvavexSsiGnssJNI.IVCVObservationProxy_getVCVxz(swigCPtr, this);
  }

  public double getVCVyy() {
    return WelvavexSsiGnssJNI.IVCVObservationProxy_getVCVyy(swigCPtr, this);
  }

  public double getVCVyz() {
    return WelvavexSsiGnssJNI.IVCVObservationProxy_getVCVyz(swigCPtr, this);
  }

  public double getVCVzz() {
    return WelvavexSsiGnssJNI.IVCVObservationProxy_getVCVzz(swigCPtr, this);
  }

  public double getUnitVariance() {
    return WelvavexSsiGnssJNI.IVCVObservationProxy_getUnitVariance(swigCPtr, this);
  }

}
