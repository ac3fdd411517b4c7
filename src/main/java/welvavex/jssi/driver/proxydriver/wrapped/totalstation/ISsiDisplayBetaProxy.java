/*
 * Drives a native display interface through JNI: callers list or test the supported element types,
 * create elements, pass a vector of them to updateDisplay, clear the display, switch its
 * illumination and swap the button listener. The proxy is obtained with getSsiDisplayBeta from an
 * existing interface proxy, and each instance method passes both the native pointer and this
 * object to the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiDisplayBetaProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiDisplayBetaProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiDisplayBetaProxy obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when this proxy owns it, then zeroes the pointer and lets the
   * base release its upcast view.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiDisplayBetaProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiDisplayBetaProxy)
      equal = ((ISsiDisplayBetaProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public IButtonListenerProxy getDefaultButtonListener()  {
    // The listener wrapper does not own its native object, so deleting it leaves the default
    // listener in place.
    return new IButtonListenerProxy(WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_getDefaultButtonListener(swigCPtr, this), false);
  }

  public void setButtonListener(IButtonListenerProxy buttonListener)  {
    WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_setButtonListener(swigCPtr, this, IButtonListenerProxy.getCPtr(buttonListener), buttonListener);
  }

  public DisplayElementTypeVector listSupportedElementTypes()  {
    // The returned vector is owned, so its native storage is released with it on delete or
    // finalize.
    return new DisplayElementTypeVector(WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_listSupportedElementTypes(swigCPtr, this), true);
  }

  public boolean isSupported(DisplayElementTypeProxy type)  {
    return WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_isSupported(swigCPtr, this, type.swigValue());
  }

  public IDisplayElementProxy createDisplayElement(DisplayElementTypeProxy type)  {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_createDisplayElement(swigCPtr, this, type.swigValue());
    // Unlike the borrowed interface proxies, a created element is owned by the returned wrapper
    // and freed when it is deleted or finalized; a zero pointer comes back as null.
    return (cPtr == 0) ? null : new IDisplayElementProxy(cPtr, true);
  }

  public void updateDisplay(DisplayElementVector displayElements)  {
    WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_updateDisplay(swigCPtr, this, DisplayElementVector.getCPtr(displayElements), displayElements);
  }

  public void clearDisplay()  {
    WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_clearDisplay(swigCPtr, this);
  }

  public boolean getIllumination()  {
    return WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_getIllumination(swigCPtr, this);
  }

  public void setIllumination(boolean on)  {
    WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_setIllumination(swigCPtr, this, on);
  }

  public static ISsiDisplayBetaProxy getSsiDisplayBeta(ISsiInterfaceProxy ssi)  {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_getSsiDisplayBeta(ISsiInterfaceProxy.getCPtr(ssi), ssi);
    return (cPtr == 0) ? null : new ISsiDisplayBetaProxy(cPtr, false);
  }

}
