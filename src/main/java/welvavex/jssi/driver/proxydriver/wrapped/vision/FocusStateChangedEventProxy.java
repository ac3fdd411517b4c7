/*
 * Java handle for a native focus-state-changed event that stores a native pointer and an ownership
 * flag. It creates the native object through WelvavexSsiVisionJNI and reads its state back as a
 * FocusStateProxy. delete, called directly or from finalize, frees the native object once if this
 * handle owns it, then zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class FocusStateChangedEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected FocusStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FocusStateChangedEventProxy obj) {
    // Null maps to 0, the same value delete leaves behind.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Clearing the flag before the native call and the pointer after it makes repeat calls no-ops,
    // and synchronized keeps finalize and an explicit call from racing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_FocusStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof FocusStateChangedEventProxy)
      equal = ((FocusStateChangedEventProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the 64-bit pointer.
    return (int)swigCPtr;
  }

  public FocusStateChangedEventProxy(FocusStateProxy newStateProxy) {
    // Passes the enum's int value, and the new wrapper owns the native object.
    this(WelvavexSsiVisionJNI.new_FocusStateChangedEventProxy(newStateProxy.swigValue()), true);
  }

  public FocusStateProxy getState() {
    // The int returned by the native side is mapped back to its enum constant.
    return FocusStateProxy.swigToEnum(WelvavexSsiVisionJNI.FocusStateChangedEventProxy_getState(swigCPtr, this));
  }

}
