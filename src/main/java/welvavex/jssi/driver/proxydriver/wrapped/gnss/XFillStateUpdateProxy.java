/*
 * Wraps a native fill-state update object through a pointer and an ownership flag. The public
 * constructor creates and owns the native object from a state's code, and getState maps the native
 * code back through XFillStateProxy.swigToEnum. delete, which finalize also runs, frees the native
 * object once if it is owned and then zeroes the pointer, so later calls do nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class XFillStateUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected XFillStateUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(XFillStateUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_XFillStateUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof XFillStateUpdateProxy)
      equal = (((XFillStateUpdateProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  /**
   * Keeps only the low 32 bits of the pointer; equal pointers still give equal hashes, which keeps
   * this consistent with equals.
   */
  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public XFillStateUpdateProxy(XFillStateProxy state) {
    this(WelvavexSsiGnssJNI.new_XFillStateUpdateProxy(state.swigValue()), true);
  }

  public XFillStateProxy getState() {
    return XFillStateProxy.swigToEnum(WelvavexSsiGnssJNI.XFillStateUpdateProxy_getState(swigCPtr, this));
  }

}
