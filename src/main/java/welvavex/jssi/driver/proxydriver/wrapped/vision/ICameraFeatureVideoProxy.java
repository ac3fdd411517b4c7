/*
 * Wraps a native video camera feature. Callers attach listeners for streaming updates and
 * streaming-state changes, start, change and stop video with a capture parameter vector, read the
 * streaming state, get or set the communicator, and request image calibration for a
 * region-of-interest size. Each method passes the stored native address to WelvavexSsiVisionJNI.
 * Returned native objects are wrapped with different ownership settings, and that setting decides
 * whether the Java proxy frees them.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;

public class ICameraFeatureVideoProxy extends ICameraFeatureProxy {
  private long swigCPtr;

  public ICameraFeatureVideoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraFeatureVideoProxy obj) {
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
        WelvavexSsiVisionJNI.delete_ICameraFeatureVideoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equals = false;
    if (obj instanceof ICameraFeatureVideoProxy)
      equals = ((ICameraFeatureVideoProxy)obj).swigCPtr == this.swigCPtr;
    return equals;
  }

  @Override
  public int hashCode() {
    // Only the low 32 bits of the address count; for example 0x7f0000001000 hashes to 0x1000.
    return (int)swigCPtr;
  }

  public void addVideoStreamingUpdateListener(IVideoStreamingUpdateListenerProxy listener) {
    // The listener's native address, 0 when null, and the Java reference both go to the native
    // call.
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_addVideoStreamingUpdateListener(swigCPtr, this, IVideoStreamingUpdateListenerProxy.getCPtr(listener), listener);
  }

  public void removeVideoStreamingUpdateListener(IVideoStreamingUpdateListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_removeVideoStreamingUpdateListener(swigCPtr, this, IVideoStreamingUpdateListenerProxy.getCPtr(listener), listener);
  }

  public void addStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_addStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_removeStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public StreamingStateProxy getVideoStreamingState() {
    // The streaming state enum comes from the shared wrapped package, which is imported above, not
    // from the vision package.
    return StreamingStateProxy.swigToEnum(WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_getVideoStreamingState(swigCPtr, this));
  }

  public void startVideo(ICaptureParameterVector videoParams) {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_startVideo(swigCPtr, this, ICaptureParameterVector.getCPtr(videoParams), videoParams);
  }

  public void stopVideo() {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_stopVideo(swigCPtr, this);
  }

  public void changeVideo(ICaptureParameterVector videoParams) {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_changeVideo(swigCPtr, this, ICaptureParameterVector.getCPtr(videoParams), videoParams);
  }

  public ICommunicatorProxy getCommunicator() {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_getCommunicator(swigCPtr, this);
    // The communicator proxy is built without ownership, so deleting or finalizing it never frees
    // the native communicator.
    return (cPtr == 0) ? null : new ICommunicatorProxy(cPtr, false);
  }

  public void setCommunicator(ICommunicatorProxy communicator) {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_setCommunicator(swigCPtr, this, ICommunicatorProxy.getCPtr(communicator), communicator);
  }

  public ImagePropertyContainerProxy getImageCalibration(double roi_images_height, double roi_images_witdh) {
    // Height is passed before width, as in the parameter list; the resulting container is owned by
    // its proxy and freed on delete or finalize, and a 0 address gives null.
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_getImageCalibration(swigCPtr, this, roi_images_height, roi_images_witdh);
    return (cPtr == 0) ? null : new ImagePropertyContainerProxy(cPtr, true);
  }

}
