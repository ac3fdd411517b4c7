/*
 * Wraps a native white balance image property and maps its mode to a WhiteBalanceTypeProxy
 * constant, under the ownership rules of IImagingPropertyProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyWhiteBalanceProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyWhiteBalanceProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyWhiteBalanceProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  
  public static long getCPtr(IImagePropertyWhiteBalanceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    // finalize reuses delete, so a wrapper already deleted by hand does nothing more when
    // collected.
    delete();
  }

  
  public synchronized void delete() {
    if ((swigCPtr != 0) && swigCMemOwn) {
      swigCMemOwn = false;
      WelvavexSsiVisionJNI.delete_IImagePropertyWhiteBalanceProxy(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  
  public boolean equals(Object o) {
    return (o instanceof IImagePropertyWhiteBalanceProxy) && (((IImagePropertyWhiteBalanceProxy) o).swigCPtr == swigCPtr);
  }

  
  public int hashCode() {
    return (int) swigCPtr;
  }

  public WhiteBalanceTypeProxy getWhiteBalanceType() {
    // swigToEnum maps the native value to a constant; passing this keeps the wrapper reachable for
    // the duration of the call.
    return WhiteBalanceTypeProxy
        .swigToEnum(WelvavexSsiVisionJNI.IImagePropertyWhiteBalanceProxy_getWhiteBalanceType(swigCPtr, this));
  }

}
