/*
 * Wraps a native vector of video capture parameters, forwarding size, append and indexed read
 * through WelvavexSsiVisionJNI. The public constructor creates an empty vector that this wrapper
 * owns and frees on delete(). Elements read back are wrapped without ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IVideoCaptureParameterVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IVideoCaptureParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IVideoCaptureParameterVector obj) {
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
        WelvavexSsiVisionJNI.delete_IVideoCaptureParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IVideoCaptureParameterVector)
      equal = (((IVideoCaptureParameterVector) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiVisionJNI.IVideoCaptureParameterVector_size(swigCPtr, this);
  }

  public void add(IVideoCaptureParameterProxy item) {
    // Both the item's pointer and the item are passed; a null item becomes pointer 0.
    WelvavexSsiVisionJNI.IVideoCaptureParameterVector_add(swigCPtr, this, IVideoCaptureParameterProxy.getCPtr(item), item);
  }

  public IVideoCaptureParameterProxy get(int index) {
    long cPtr = WelvavexSsiVisionJNI.IVideoCaptureParameterVector_get(swigCPtr, this, index);
    // Returned wrappers never own the element, so deleting one leaves the vector intact; a 0
    // pointer yields null.
    return (cPtr == 0) ? null : new IVideoCaptureParameterProxy(cPtr, false);
  }

  public IVideoCaptureParameterVector() {
    this(WelvavexSsiVisionJNI.new_IVideoCaptureParameterVector(), true);
  }

}
