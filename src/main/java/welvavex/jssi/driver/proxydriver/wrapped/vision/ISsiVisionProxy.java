/*
 * Entry point to the vision interface. The static getSsiVision turns a general ISsiInterfaceProxy
 * into this type, and the instance methods list cameras, test for or fetch one, and create frame
 * decoders through WelvavexSsiVisionJNI. Each returned wrapper records whether it owns its native
 * object, and that decides whether its delete() frees the object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiVisionProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  /**
   * bFutureUse is handed to the base constructor unchanged; the base receives the upcast pointer
   * while this class keeps the original.
   */
  public ISsiVisionProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiVisionJNI.ISsiVisionProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiVisionProxy x) {
    return (x == null) ? 0 : x.swigCPtr;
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
        WelvavexSsiVisionJNI.delete_ISsiVisionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiVisionProxy)
      equal = (((ISsiVisionProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public CameraInformationVector listAvailableCameras() {
    // The camera list is wrapped as owned, so deleting it frees the native vector.
    return new CameraInformationVector(WelvavexSsiVisionJNI.ISsiVisionProxy_listAvailableCameras(swigCPtr, this), true);
  }

  public boolean hasCamera(CameraInformationProxy camera_info) {
    // camera_info is passed by its swigValue(), so a null argument throws NullPointerException
    // before any native call.
    return WelvavexSsiVisionJNI.ISsiVisionProxy_hasCamera(swigCPtr, this, camera_info.swigValue());
  }

  public ICameraProxy getCamera(CameraInformationProxy camera_info) {
    long cPtr = WelvavexSsiVisionJNI.ISsiVisionProxy_getCamera(swigCPtr, this, camera_info.swigValue());
    return (cPtr == 0) ? null : new ICameraProxy(cPtr, false);
  }

  public IFrameDecoderProxy CreateFrameDecoder(FrameDecoderTypeProxy info) {
    long cPtr = WelvavexSsiVisionJNI.ISsiVisionProxy_CreateFrameDecoder(swigCPtr, this, info.swigValue());
    // Decoders are wrapped as owned, unlike cameras, and a 0 pointer yields null.
    return (cPtr == 0) ? null : new IFrameDecoderProxy(cPtr, true);
  }

  public static ISsiVisionProxy getSsiVision(ISsiInterfaceProxy _interface) {
    long cPtr = WelvavexSsiVisionJNI.ISsiVisionProxy_getSsiVision(ISsiInterfaceProxy.getCPtr(_interface), _interface);
    return (cPtr == 0) ? null : new ISsiVisionProxy(cPtr, false);
  }

}
