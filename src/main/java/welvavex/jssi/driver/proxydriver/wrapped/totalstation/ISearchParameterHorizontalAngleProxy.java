/*
 * A search parameter with one horizontal angle stored natively, plus a read-only minimum and
 * maximum reported by the native object; there are no setters for the bounds.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterHorizontalAngleProxy extends ISearchParameterProxy {
  private long swigCPtr;

  protected ISearchParameterHorizontalAngleProxy(long cPtr, boolean cMemoryOwn) {
    // With cMemoryOwn false, delete at this level only zeroes swigCPtr.
    super(WelvavexSsiTotalStationJNI.ISearchParameterHorizontalAngleProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISearchParameterHorizontalAngleProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchParameterHorizontalAngleProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object o) {
    // Equality needs o to be this class or a subclass and to hold the same raw address.
    return (o instanceof ISearchParameterHorizontalAngleProxy) && (((ISearchParameterHorizontalAngleProxy)o).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public double getHorizontalAngle() {
    return WelvavexSsiTotalStationJNI.ISearchParameterHorizontalAngleProxy_getHorizontalAngle(swigCPtr, this);
  }

  public void setHorizontalAngle(double value) {
    // The value is passed on unchecked; callers can compare it with getHorizontalAngleMinimum and
    // getHorizontalAngleMaximum first.
    WelvavexSsiTotalStationJNI.ISearchParameterHorizontalAngleProxy_setHorizontalAngle(swigCPtr, this, value);
  }

  public double getHorizontalAngleMinimum() {
    // Both bounds are fetched from the native side on each call rather than cached in Java.
    return WelvavexSsiTotalStationJNI.ISearchParameterHorizontalAngleProxy_getHorizontalAngleMinimum(swigCPtr, this);
  }

  public double getHorizontalAngleMaximum() {
    return WelvavexSsiTotalStationJNI.ISearchParameterHorizontalAngleProxy_getHorizontalAngleMaximum(swigCPtr, this);
  }

}
