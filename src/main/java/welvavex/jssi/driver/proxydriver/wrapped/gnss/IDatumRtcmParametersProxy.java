/*
 * Exposes a native datum-parameter object to Java through a long handle, read-only. Each getter
 * passes swigCPtr and this to a WelvavexSsiGnssJNI native call and returns the result. Two of the
 * getters turn native integer codes into Java enum proxies. The ownership flag set at construction
 * decides whether delete, called directly or from finalize, frees the native object. There are no
 * setters, so the values can change only on the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IDatumRtcmParametersProxy {
  /**
   * True while this proxy is responsible for freeing the native object. delete clears it before
   * the native delete runs, so the object is freed at most once.
   */
  protected boolean swigCMemOwn;
  /**
   * Address of the native object held as a long. 0 means no object, which is the state after
   * delete.
   */
  private long swigCPtr;

  /**
   * Passing cMemoryOwn as false leaves freeing to the native side. The constructor is protected,
   * so handles are wrapped only from this package or from subclasses.
   */
  protected IDatumRtcmParametersProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets other proxies pass this object to native calls. A null proxy becomes the zero handle.
   */
  protected static long getCPtr(IDatumRtcmParametersProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that two threads, or a user thread and the finalizer, cannot both see a
   * nonzero handle and free it twice. A second call does nothing because the handle is already 0.
   * Getters called after this pass a handle of 0 to native code.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IDatumRtcmParametersProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Equality compares the wrapped native address, not Java identity. An owning proxy and a
   * non-owning proxy of the same object therefore compare equal.
   */
  public boolean equals(Object other) {
    return (other instanceof IDatumRtcmParametersProxy) && (((IDatumRtcmParametersProxy)other).swigCPtr == this.swigCPtr);
  }

  /**
   * Keeps the low 32 bits of the address. Equal handles give equal hashes, which matches equals.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

  public int getMessageNumber() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getMessageNumber(swigCPtr, this);
  }

  public int getSourceNameCounter() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSourceNameCounter(swigCPtr, this);
  }

  public String getSourceName() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSourceName(swigCPtr, this);
  }

  public String getSourceKey() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSourceKey(swigCPtr, this);
  }

  public int getTargetNameCounter() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getTargetNameCounter(swigCPtr, this);
  }

  public String getTargetName() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getTargetName(swigCPtr, this);
  }

  public String getTargetKey() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getTargetKey(swigCPtr, this);
  }

  public int getSystemIDNumber() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSystemIDNumber(swigCPtr, this);
  }

  public int getInvolvedTransformationMessages() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getInvolvedTransformationMessages(swigCPtr, this);
  }

  public int getPlateNumber() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getPlateNumber(swigCPtr, this);
  }

  /**
   * The native call returns an int code, and swigToEnum maps it to the matching
   * RtcmDatumCalculationTypeProxy constant.
   */
  public RtcmDatumCalculationTypeProxy getComputationIndicator() {
    return RtcmDatumCalculationTypeProxy.swigToEnum(WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getComputationIndicator(swigCPtr, this));
  }

  /**
   * Uses the same int-to-enum mapping as getComputationIndicator, but with
   * RtcmHeightIndicationTypeProxy.
   */
  public RtcmHeightIndicationTypeProxy getHeightIndicator() {
    return RtcmHeightIndicationTypeProxy.swigToEnum(WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getHeightIndicator(swigCPtr, this));
  }

  public double getValidAreaLatOrigin() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getValidAreaLatOrigin(swigCPtr, this);
  }

  public double getValidAreaLongOrigin() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getValidAreaLongOrigin(swigCPtr, this);
  }

  public double getValidAreaLatExtents() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getValidAreaLatExtents(swigCPtr, this);
  }

  public double getValidAreaLongExtents() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getValidAreaLongExtents(swigCPtr, this);
  }

  public double getDX() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getDX(swigCPtr, this);
  }

  public double getDY() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getDY(swigCPtr, this);
  }

  public double getDZ() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getDZ(swigCPtr, this);
  }

  public double getRX() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getRX(swigCPtr, this);
  }

  public double getRY() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getRY(swigCPtr, this);
  }

  public double getRZ() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getRZ(swigCPtr, this);
  }

  public double getSF() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSF(swigCPtr, this);
  }

  public double getMoloBadekasX() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getMoloBadekasX(swigCPtr, this);
  }

  public double getMoloBadekasY() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getMoloBadekasY(swigCPtr, this);
  }

  public double getMoloBadekasZ() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getMoloBadekasZ(swigCPtr, this);
  }

  public double getSourceSemiMajorAxis() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSourceSemiMajorAxis(swigCPtr, this);
  }

  public double getSourceSemiMinorAxis() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSourceSemiMinorAxis(swigCPtr, this);
  }

  public double getTargetSemiMajorAxis() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getTargetSemiMajorAxis(swigCPtr, this);
  }

  public double getTargetSemiMinorAxis() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getTargetSemiMinorAxis(swigCPtr, this);
  }

  public int getHorz7PQualityIndicator() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getHorz7PQualityIndicator(swigCPtr, this);
  }

  public int getVert7PQualityIndicator() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getVert7PQualityIndicator(swigCPtr, this);
  }

}
