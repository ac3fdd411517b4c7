/*
 * Wraps a native extrinsic telescope-relative-to-instrument image property, keeping the derived
 * native address here and the upcast one in IImagingPropertyProxy. The shared swigCMemOwn flag
 * decides whether delete or finalize frees the native object. getContractProperty returns a
 * borrowed wrapper of a related contract object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy;

public class IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  
  public static long getCPtr(IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  
  public synchronized void delete() {
    if ((swigCPtr != 0) && swigCMemOwn) {
      swigCMemOwn = false;
      WelvavexSsiVisionJNI.delete_IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  
  public boolean equals(Object o) {
    // Equality is by native address only, so two wrappers over one object match even when just one
    // of them owns it.
    return (o instanceof IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy)
        && (((IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy) o).swigCPtr == swigCPtr);
  }

  
  public int hashCode() {
    return (int) swigCPtr;
  }

  
  public ImagingPropertyTypeProxy getImagingPropertyType() {
    return ImagingPropertyTypeProxy
        .swigToEnum(WelvavexSsiVisionJNI.IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy_getImagingPropertyType(swigCPtr, this));
  }

  public static IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy getContractProperty(IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy proxy) {
    long returnPtr = WelvavexSsiVisionJNI.IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy_getContractProperty(getCPtr(proxy), proxy);
    // Built with ownership false, this wrapper never frees the native object on delete or
    // finalize; a 0 address from the native side becomes null instead.
    IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy result = (returnPtr == 0) ? null
        : new IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy(returnPtr, false);
    return result;
  }

}
