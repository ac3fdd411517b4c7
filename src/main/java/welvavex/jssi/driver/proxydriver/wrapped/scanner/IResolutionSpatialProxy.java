/*
 * Wraps the native spatial scan resolution. Its interval and bounds are plain doubles, so values
 * cross the boundary directly with no wrapper objects. It shares the two-pointer layout and
 * chained delete of the other resolution wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class IResolutionSpatialProxy extends IScanResolutionProxy {
  private long swigCPtr;

  protected IResolutionSpatialProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiScannerJNI.IResolutionSpatialProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IResolutionSpatialProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero pointer means this level was already deleted, so repeated delete calls only reach
    // super.delete.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IResolutionSpatialProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IResolutionSpatialProxy)
      equal = (((IResolutionSpatialProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public double getIntervalInMeter() {
    // Every getter and setter passes swigCPtr. delete sets it to 0, so a call after delete hands a
    // zero pointer to native code.
    return WelvavexSsiScannerJNI.IResolutionSpatialProxy_getIntervalInMeter(swigCPtr, this);
  }

  public void setIntervalInMeter(double intervalInMeter) {
    WelvavexSsiScannerJNI.IResolutionSpatialProxy_setIntervalInMeter(swigCPtr, this, intervalInMeter);
  }

  public double getResolutionMin() {
    return WelvavexSsiScannerJNI.IResolutionSpatialProxy_getResolutionMin(swigCPtr, this);
  }

  public double getResolutionMax() {
    return WelvavexSsiScannerJNI.IResolutionSpatialProxy_getResolutionMax(swigCPtr, this);
  }

}
