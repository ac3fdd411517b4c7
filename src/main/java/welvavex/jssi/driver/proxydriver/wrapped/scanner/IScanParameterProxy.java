/*
 * Wraps a native set of scan parameters: resolution, frame, point format and scan file path. It
 * also lists the kinds of each that are available, creates new ones by kind, gives defaults and
 * produces a scan estimate. Returned objects differ in ownership. Vectors and estimates are owned
 * by their new wrappers and freed on delete, while resolution and frame wrappers never free native
 * memory. A zero native address comes back as null.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

import welvavex.jssi.driver.proxydriver.wrapped.FrameTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IFrameProxy;

public class IScanParameterProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IScanParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IScanParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IScanParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return obj instanceof IScanParameterProxy && ((IScanParameterProxy)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public IScanResolutionProxy getResolution() {
    long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_getResolution(swigCPtr, this);
    // The wrapper does not own the object, so deleting it leaves the parameters' resolution in
    // place.
    return (cPtr == 0) ? null : new IScanResolutionProxy(cPtr, false);
  }

  public void setResolution(IScanResolutionProxy value) {
    // A null value is passed as address 0.
    WelvavexSsiScannerJNI.IScanParameterProxy_setResolution(swigCPtr, this, IScanResolutionProxy.getCPtr(value), value);
  }

  public IFrameProxy getFrame() {
    long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_getFrame(swigCPtr, this);
    return (cPtr == 0) ? null : new IFrameProxy(cPtr, false);
  }

  public void setFrame(IFrameProxy value) {
    WelvavexSsiScannerJNI.IScanParameterProxy_setFrame(swigCPtr, this, IFrameProxy.getCPtr(value), value);
  }

  public PointFormatTypeProxy getPointFormatType() {
    return PointFormatTypeProxy.swigToEnum(WelvavexSsiScannerJNI.IScanParameterProxy_getPointFormatType(swigCPtr, this));
  }

  public void setPointFormatType(PointFormatTypeProxy value) {
    // A null value throws NullPointerException at swigValue before anything reaches native code.
    WelvavexSsiScannerJNI.IScanParameterProxy_setPointFormatType(swigCPtr, this, value.swigValue());
  }

  public String getScanFilePath() {
    return WelvavexSsiScannerJNI.IScanParameterProxy_getScanFilePath(swigCPtr, this);
  }

  public void setScanFilePath(String value) {
    WelvavexSsiScannerJNI.IScanParameterProxy_setScanFilePath(swigCPtr, this, value);
  }

  public ResolutionTypeVector listAllScanResolutionTypes() {
    // The vector wrapper owns its native copy and frees it on delete or finalization.
    return new ResolutionTypeVector(WelvavexSsiScannerJNI.IScanParameterProxy_listAllScanResolutionTypes(swigCPtr, this), true);
  }

  public IScanResolutionProxy createScanResolution(ResolutionTypeProxy type) {
    long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_createScanResolution(swigCPtr, this, type.swigValue());
    // The new resolution is wrapped without ownership, so this wrapper never frees it. A null type
    // throws before the native call.
    return (cPtr == 0) ? null : new IScanResolutionProxy(cPtr, false);
  }

  public FrameTypeVectorScanner listAllFrameTypes() {
    return new FrameTypeVectorScanner(WelvavexSsiScannerJNI.IScanParameterProxy_listAllFrameTypes(swigCPtr, this), true);
  }

  public IFrameProxy createScanFrame(FrameTypeProxy type) {
    long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_createScanFrame(swigCPtr, this, type.swigValue());
    return (cPtr == 0) ? null : new IFrameProxy(cPtr, false);
  }

  public PointFormatTypeVector listAllPointFormatTypes() {
    return new PointFormatTypeVector(WelvavexSsiScannerJNI.IScanParameterProxy_listAllPointFormatTypes(swigCPtr, this), true);
  }

  public IScanEstimateProxy estimateScan() {
    long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_estimateScan(swigCPtr, this);
    // Unlike the other accessors, the estimate is owned by the returned wrapper, so delete or
    // finalization frees it.
    return (cPtr == 0) ? null : new IScanEstimateProxy(cPtr, true);
  }

  public IScanResolutionProxy getDefaultResolution() {
    long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_getDefaultResolution(swigCPtr, this);
    // A zero address means no default was returned, and the caller gets null.
    return (cPtr == 0) ? null : new IScanResolutionProxy(cPtr, false);
  }

  public IFrameProxy getDefaultFrame() {
    long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_getDefaultFrame(swigCPtr, this);
    // Like getFrame, this gives a non-owning wrapper, or null when the address is zero.
    return (cPtr == 0) ? null : new IFrameProxy(cPtr, false);
  }

}
