/*
 * Wraps a native imaging property that reports orientation as a Java String read through
 * WelvavexSsiVisionJNI. The base IImagingPropertyProxy holds the upcast address and this class
 * holds the original one.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICameraImagePropertyOrientationProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public ICameraImagePropertyOrientationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICameraImagePropertyOrientationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraImagePropertyOrientationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraImagePropertyOrientationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base delete runs after this address is zeroed, and since ownership has already been
    // cleared it only resets its own pointer.
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equals = false;
    // A proxy of another type never compares equal, even when it holds the same address.
    if (obj instanceof ICameraImagePropertyOrientationProxy)
      equals = ((ICameraImagePropertyOrientationProxy)obj).swigCPtr == this.swigCPtr;
    return equals;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public String getOrientation() {
    return WelvavexSsiVisionJNI.ICameraImagePropertyOrientationProxy_getOrientation(swigCPtr, this);
  }

}
