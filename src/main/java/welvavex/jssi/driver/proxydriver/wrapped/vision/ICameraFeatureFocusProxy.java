/*
 * Wraps a native focus camera feature for Java. Callers can add or remove focus-state listeners,
 * read the current focus state, and ask for focus at an image pixel or at a distance, and each
 * call goes through WelvavexSsiVisionJNI with the stored native address. An upcast address is also
 * kept in the ICameraFeatureProxy base, and delete releases this level before the base level.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICameraFeatureFocusProxy extends ICameraFeatureProxy {
  private long swigCPtr;

  public ICameraFeatureFocusProxy(long cPtr, boolean cMemoryOwn) {
    // The base class gets the address converted to its base-type view, while this class keeps the
    // original; the two values serve different native calls and need not be equal.
    super(WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraFeatureFocusProxy obj) {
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
        // The ownership flag is shared with the base, so clearing it here means the base delete
        // called at the end only zeroes its own pointer and never frees the same native object
        // again.
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraFeatureFocusProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equals = false;
    if (obj instanceof ICameraFeatureFocusProxy)
      equals = ((ICameraFeatureFocusProxy)obj).swigCPtr == this.swigCPtr;
    return equals;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public void addFocusStateChangedListener(IFocusStateChangedListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_addFocusStateChangedListener(swigCPtr, this, IFocusStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeFocusStateChangedListener(IFocusStateChangedListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_removeFocusStateChangedListener(swigCPtr, this, IFocusStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public FocusStateProxy getCurrentFocusState() {
    return FocusStateProxy.swigToEnum(WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_getCurrentFocusState(swigCPtr, this));
  }

  public boolean canFocusToPixel() {
    return WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_canFocusToPixel(swigCPtr, this);
  }

  public void focusToPixel(double x, double y, double distance) {
    WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_focusToPixel(swigCPtr, this, x, y, distance);
  }

  public void focusToDistance(double distance) {
    WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_focusToDistance(swigCPtr, this, distance);
  }

}
