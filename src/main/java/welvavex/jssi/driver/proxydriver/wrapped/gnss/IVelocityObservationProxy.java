/*
 * Exposes heading, horizontal and vertical values of a native observation derived from
 * IGNSSObservationProxy. Each getter reads through JNI on the stored derived address. delete frees
 * the derived object only when owned and then releases the base handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IVelocityObservationProxy extends IGNSSObservationProxy {
	private long swigCPtr;
	
  protected IVelocityObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The base-class address goes to the superclass, and the derived address stays here.
    super(WelvavexSsiGnssJNI.IVelocityObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(IVelocityObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * It is synchronized so that concurrent delete and finalize calls cannot both see a nonzero
   * handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IVelocityObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

public boolean equals(Object obj) {
	return (obj instanceof IVelocityObservationProxy) && (((IVelocityObservationProxy)obj).swigCPtr == swigCPtr);
}
public int hashCode() {
	return (int)swigCPtr;
}


  /**
   * The value is read from native memory on each call and is not cached.
   */
  public double getHeading() {
    return WelvavexSsiGnssJNI.IVelocityObservationProxy_getHeading(swigCPtr, this);
  }

  public double getHorizontal() {
    return WelvavexSsiGnssJNI.IVelocityObservationProxy_getHorizontal(swigCPtr, this);
  }

  public double getVertical() {
    return WelvavexSsiGnssJNI.IVelocityObservationProxy_getVertical(swigCPtr, this);
  }

}
