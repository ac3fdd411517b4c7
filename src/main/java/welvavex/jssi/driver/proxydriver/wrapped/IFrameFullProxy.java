/*
 * Wraps a native full frame as a subtype of IFrameProxy. It adds no members of its own, so all
 * frame behaviour comes from the base class. This level only keeps its own pointer and clears it
 * in delete().
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IFrameFullProxy extends IFrameProxy {
  private long swigCPtr;

  public IFrameFullProxy(long cPtr, boolean cMemoryOwn) {
    // The base receives the native upcast of cPtr, while swigCPtr keeps the original address.
    super(WelvavexSsiCommonJNI.IFrameFullProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IFrameFullProxy obj) {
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
        WelvavexSsiCommonJNI.delete_IFrameFullProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Reached even when swigCPtr was already 0, so the base class is always cleared too.
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IFrameFullProxy) && (((IFrameFullProxy) obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
