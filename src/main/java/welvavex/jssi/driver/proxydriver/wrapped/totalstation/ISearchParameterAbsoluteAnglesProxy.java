/*
 * A search parameter holding three doubles on the native object: a horizontal start angle, a
 * horizontal stop angle and a vertical angle. Each getter and setter forwards swigCPtr and this to
 * its JNI call, so the values live natively, and a deleted handle passes pointer 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterAbsoluteAnglesProxy extends ISearchParameterProxy {
  private long swigCPtr;

  protected ISearchParameterAbsoluteAnglesProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISearchParameterAbsoluteAnglesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // After this release the inherited flag is false, so ISearchParameterProxy's delete sees
        // it false when it runs next.
        WelvavexSsiTotalStationJNI.delete_ISearchParameterAbsoluteAnglesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object o) {
    return (o instanceof ISearchParameterAbsoluteAnglesProxy) && (((ISearchParameterAbsoluteAnglesProxy)o).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public double getHorizontalStartAngle() {
    return WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_getHorizontalStartAngle(swigCPtr, this);
  }

  public void setHorizontalStartAngle(double value) {
    // Nothing here ties the start angle to the stop angle; the native object receives each value
    // on its own.
    WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_setHorizontalStartAngle(swigCPtr, this, value);
  }

  public double getHorizontalStopAngle() {
    return WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_getHorizontalStopAngle(swigCPtr, this);
  }

  public void setHorizontalStopAngle(double value) {
    WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_setHorizontalStopAngle(swigCPtr, this, value);
  }

  public double getVerticalAngle() {
    // The Java wrapper passes the angle through without any unit conversion.
    return WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_getVerticalAngle(swigCPtr, this);
  }

  public void setVerticalAngle(double value) {
    WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_setVerticalAngle(swigCPtr, this, value);
  }

}
