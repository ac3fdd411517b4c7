/*
 * Wraps a native video capture parameter as a subclass of ICaptureParameterProxy. The base class
 * holds the pointer from IVideoCaptureParameterProxy_SWIGUpcast, while this class keeps its own
 * for equality, hashing and deletion.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IVideoCaptureParameterProxy extends ICaptureParameterProxy {
  private long swigCPtr;

  protected IVideoCaptureParameterProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IVideoCaptureParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IVideoCaptureParameterProxy obj) {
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
        WelvavexSsiVisionJNI.delete_IVideoCaptureParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after the inherited flag is cleared, so the base-class cleanup sees swigCMemOwn as
    // false.
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IVideoCaptureParameterProxy)
      equal = (((IVideoCaptureParameterProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

}
