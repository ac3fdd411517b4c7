/*
 * Automatic exposure handle that adds no methods beyond the exposure base: it holds the subclass
 * address and frees through its own native delete before the base zeroes its copy. Its constructor
 * and getCPtr are protected, so instances come from code in this package or from subclasses.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IExposureAutomaticProxy extends IExposureProxy {
  private long swigCPtr;

  protected IExposureAutomaticProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IExposureAutomaticProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IExposureAutomaticProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IExposureAutomaticProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return obj instanceof IExposureAutomaticProxy && ((IExposureAutomaticProxy)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
