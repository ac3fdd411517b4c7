/*
 * Wraps a native panoramic capture parameter as a subclass of ICaptureParameterProxy. The base
 * class receives the pointer from IPanoramicCaptureParameterProxy_SWIGUpcast, while this class
 * keeps its own for equality, hashing and deletion.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IPanoramicCaptureParameterProxy extends ICaptureParameterProxy {
  private long swigCPtr;

  protected IPanoramicCaptureParameterProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IPanoramicCaptureParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPanoramicCaptureParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // swigCMemOwn is the inherited flag; because it is cleared before super.delete(), the
      // base-class cleanup always runs with it false.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IPanoramicCaptureParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IPanoramicCaptureParameterProxy)
      equal = (((IPanoramicCaptureParameterProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

}
