/*
 * Wraps a native update object that reports an XFill RTX state, which crosses the JNI boundary as
 * the enum's int value in both directions.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class XFillRTXStateUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected XFillRTXStateUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(XFillRTXStateUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_XFillRTXStateUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof XFillRTXStateUpdateProxy) {
      return ((XFillRTXStateUpdateProxy) obj).swigCPtr == swigCPtr;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public XFillRTXStateUpdateProxy(XFillRTXStateProxy xfillRTXState) {
    // A null state throws NullPointerException here, before any native object is created.
    this(WelvavexSsiGnssJNI.new_XFillRTXStateUpdateProxy(xfillRTXState.swigValue()), true);
  }

  public XFillRTXStateProxy getState() {
    // The native int is mapped back with swigToEnum, which throws IllegalArgumentException for a
    // value no constant carries.
    return XFillRTXStateProxy.swigToEnum(WelvavexSsiGnssJNI.XFillRTXStateUpdateProxy_getState(swigCPtr, this));
  }
}
