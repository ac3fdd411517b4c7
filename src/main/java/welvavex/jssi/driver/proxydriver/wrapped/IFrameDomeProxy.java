/*
 * Wraps a native dome frame as a subtype of IFrameProxy, adding a readable and writable vertical
 * angle. It keeps its own pointer beside the upcast one given to the base. delete() clears this
 * level before calling super.delete().
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IFrameDomeProxy extends IFrameProxy {
  private long swigCPtr;

  public IFrameDomeProxy(long cPtr, boolean cMemoryOwn) {
    // The base is built on the native upcast of cPtr, and the original address stays in swigCPtr.
    super(WelvavexSsiCommonJNI.IFrameDomeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IFrameDomeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IFrameDomeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IFrameDomeProxy) && (((IFrameDomeProxy) obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getVerticalAngle() { return WelvavexSsiCommonJNI.IFrameDomeProxy_getVerticalAngle(swigCPtr, this); }

  /**
   * The angle goes straight to native code, with no range check in Java.
   */
  public void setVerticalAngle(double verticalAngle) {WelvavexSsiCommonJNI.IFrameDomeProxy_setVerticalAngle(swigCPtr, this, verticalAngle);}

}
