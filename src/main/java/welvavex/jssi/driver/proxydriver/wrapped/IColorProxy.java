/*
 * Wraps a native color object behind a JNI handle. delete frees the object only when this wrapper
 * owns it, as it does after the no-argument constructor.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IColorProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IColorProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IColorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IColorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IColorProxy && ((IColorProxy)obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * Asks native code for the color's RGB model form. A zero pointer gives null; otherwise the
   * result is a wrapper that does not own, and so never frees, the native model.
   */
  public static IRGBColorModelProxy getRGBColorModel(IColorProxy colorProxy) {
    long cPtr = WelvavexSsiCommonJNI.IColorProxy_getRGBColorModel(IColorProxy.getCPtr(colorProxy), colorProxy);
    return (cPtr == 0) ? null : new IRGBColorModelProxy(cPtr, false);
  }

  public IColorProxy() {
    this(WelvavexSsiCommonJNI.new_IColorProxy(), true);
  }

}
