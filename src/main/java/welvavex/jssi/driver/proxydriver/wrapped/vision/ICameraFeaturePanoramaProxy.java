/*
 * Wraps a native panorama camera feature. Callers attach or remove image, state and status
 * listeners, start a panorama with a capture parameter vector, stop it, read its state as a
 * PanoramaStateProxy, and can ask for an estimate from the same kind of parameter vector. Each
 * listener call passes both the listener's native address and the Java object to the native side.
 * delete frees this object only when it owns it, then passes control to the ICameraFeatureProxy
 * base.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICameraFeaturePanoramaProxy extends ICameraFeatureProxy {
  private long swigCPtr;

  public ICameraFeaturePanoramaProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraFeaturePanoramaProxy obj) {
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
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraFeaturePanoramaProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equals = false;
    if (obj instanceof ICameraFeaturePanoramaProxy)
      equals = ((ICameraFeaturePanoramaProxy)obj).swigCPtr == this.swigCPtr;
    return equals;
  }

  @Override
  public int hashCode() {
    // Only the low 32 bits of the address are kept, so 0x100000010 and 0x10 hash alike; equal
    // proxies still hash equally because equals compares the full address.
    return (int)swigCPtr;
  }

  public void addPanoramaImageListener(IPanoramaImageListenerProxy listener) {
    // getCPtr yields 0 for a null listener, so the native call then gets a zero address along with
    // the null reference.
    WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_addPanoramaImageListener(swigCPtr, this, IPanoramaImageListenerProxy.getCPtr(listener), listener);
  }

  public void removePanoramaImageListener(IPanoramaImageListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_removePanoramaImageListener(swigCPtr, this, IPanoramaImageListenerProxy.getCPtr(listener), listener);
  }

  public void addPanoramaStateListener(IPanoramaStateListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_addPanoramaStateListener(swigCPtr, this, IPanoramaStateListenerProxy.getCPtr(listener), listener);
  }

  public void removePanoramaStateListener(IPanoramaStateListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_removePanoramaStateListener(swigCPtr, this, IPanoramaStateListenerProxy.getCPtr(listener), listener);
  }

  public void addPanoramaStatusListener(IPanoramaStatusListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_addPanoramaStatusListener(swigCPtr, this, IPanoramaStatusListenerProxy.getCPtr(listener), listener);
  }

  public void removePanoramaStatusListener(IPanoramaStatusListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_removePanoramaStatusListener(swigCPtr, this, IPanoramaStatusListenerProxy.getCPtr(listener), listener);
  }

  public void startPanorama(ICaptureParameterVector panoramaParams) {
    WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_startPanorama(swigCPtr, this, ICaptureParameterVector.getCPtr(panoramaParams), panoramaParams);
  }

  public void stopPanorama() {
    WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_stopPanorama(swigCPtr, this);
  }

  public IPanoramaEstimateProxy estimatePanorama(ICaptureParameterVector panoramaParams) {
    // Unlike the captures in the image feature, the estimate proxy is built with ownership, so its
    // delete or finalize frees the native estimate; a 0 address gives null instead.
    long cPtr = WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_estimatePanorama(swigCPtr, this, ICaptureParameterVector.getCPtr(panoramaParams), panoramaParams);
    return (cPtr == 0) ? null : new IPanoramaEstimateProxy(cPtr, true);
  }

  public PanoramaStateProxy getPanoramaState() {
    // swigToEnum maps the native integer state back to its PanoramaStateProxy constant.
    return PanoramaStateProxy.swigToEnum(WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_getPanoramaState(swigCPtr, this));
  }

}
