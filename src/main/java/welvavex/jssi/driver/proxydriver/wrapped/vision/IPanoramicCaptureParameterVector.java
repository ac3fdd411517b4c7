/*
 * Wraps a native vector of panoramic capture parameters, forwarding size, append and indexed read
 * through WelvavexSsiVisionJNI. The public constructor creates an empty vector that this wrapper
 * owns and frees on delete(). Elements read back are wrapped without ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IPanoramicCaptureParameterVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IPanoramicCaptureParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPanoramicCaptureParameterVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IPanoramicCaptureParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IPanoramicCaptureParameterVector)
      equal = (((IPanoramicCaptureParameterVector) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiVisionJNI.IPanoramicCaptureParameterVector_size(swigCPtr, this);
  }

  public void add(IPanoramicCaptureParameterProxy item) {
    // Both the item's pointer and the item itself are passed; a null item is sent as pointer 0.
    WelvavexSsiVisionJNI.IPanoramicCaptureParameterVector_add(swigCPtr, this, IPanoramicCaptureParameterProxy.getCPtr(item), item);
  }

  public IPanoramicCaptureParameterProxy get(int index) {
    long cPtr = WelvavexSsiVisionJNI.IPanoramicCaptureParameterVector_get(swigCPtr, this, index);
    // Elements come back with ownership false, so deleting the returned wrapper never frees the
    // element, and a 0 pointer becomes null.
    return (cPtr == 0) ? null : new IPanoramicCaptureParameterProxy(cPtr, false);
  }

  public IPanoramicCaptureParameterVector() {
    this(WelvavexSsiVisionJNI.new_IPanoramicCaptureParameterVector(), true);
  }

}
