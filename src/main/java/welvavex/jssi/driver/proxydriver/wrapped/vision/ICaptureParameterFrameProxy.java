/*
 * Exposes a native frame capture parameter: it lists frame types, creates a frame of a given type,
 * and reads or replaces the current and default frame. The constructor hands an upcast address to
 * the panoramic parent while keeping its own. delete frees the object through this type first and
 * then lets the parent drop its copy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.FrameTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IFrameProxy;

public class ICaptureParameterFrameProxy extends IPanoramicCaptureParameterProxy {
  private long swigCPtr;

  public ICaptureParameterFrameProxy(long cPtr, boolean bFutureUse) {
    // The parent receives the address converted to its own native type, which can differ from
    // cPtr, so each level holds the address that matches its type.
    super(WelvavexSsiVisionJNI.ICaptureParameterFrameProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterFrameProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterFrameProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The inherited ownership flag has already been cleared above, so the parent step sees a
    // non-owning wrapper.
    super.delete();
  }

  public boolean equals(java.lang.Object obj) {
    boolean equal = false;
    if (obj instanceof ICaptureParameterFrameProxy) {
      equal = (((ICaptureParameterFrameProxy)obj).swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public FrameTypeVector listAllFrameTypes() {
    return new FrameTypeVector(WelvavexSsiVisionJNI.ICaptureParameterFrameProxy_listAllFrameTypes(swigCPtr, this), true);
  }

  public IFrameProxy createFrame(FrameTypeProxy eFrameType) {
    long returnValue = WelvavexSsiVisionJNI.ICaptureParameterFrameProxy_createFrame(swigCPtr, this, eFrameType.swigValue());
    // A created frame is wrapped as owned, so deleting or finalizing the returned wrapper frees
    // the native frame; a 0 address becomes null.
    return returnValue == 0 ? null : new IFrameProxy(returnValue, true);
  }

  public IFrameProxy getFrame() {
    long returnValue = WelvavexSsiVisionJNI.ICaptureParameterFrameProxy_getFrame(swigCPtr, this);
    // Built as non-owning, so deleting the returned wrapper never frees the native frame it points
    // to.
    return returnValue == 0 ? null : new IFrameProxy(returnValue, false);
  }

  public void setFrame(IFrameProxy pFrame) {
    // A null pFrame is sent to the native call as address 0.
    WelvavexSsiVisionJNI.ICaptureParameterFrameProxy_setFrame(swigCPtr, this, IFrameProxy.getCPtr(pFrame), pFrame);
  }

  public IFrameProxy getDefaultFrame() {
    long returnValue = WelvavexSsiVisionJNI.ICaptureParameterFrameProxy_getDefaultFrame(swigCPtr, this);
    return returnValue == 0 ? null : new IFrameProxy(returnValue, false);
  }

}
