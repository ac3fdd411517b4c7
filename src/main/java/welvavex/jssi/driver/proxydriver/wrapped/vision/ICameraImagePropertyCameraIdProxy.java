/*
 * Wraps a native imaging property that carries a camera identifier and returns it as an int read
 * through WelvavexSsiVisionJNI. The IImagingPropertyProxy base holds the upcast address, and
 * delete frees this level before the base level.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICameraImagePropertyCameraIdProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public ICameraImagePropertyCameraIdProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICameraImagePropertyCameraIdProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraImagePropertyCameraIdProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning proxy frees the native property, and clearing the flag first keeps the base
      // delete from freeing it again.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraImagePropertyCameraIdProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equals = false;
    if (obj instanceof ICameraImagePropertyCameraIdProxy)
      equals = ((ICameraImagePropertyCameraIdProxy)obj).swigCPtr == this.swigCPtr;
    return equals;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public int getID() {
    return WelvavexSsiVisionJNI.ICameraImagePropertyCameraIdProxy_getID(swigCPtr, this);
  }

}
