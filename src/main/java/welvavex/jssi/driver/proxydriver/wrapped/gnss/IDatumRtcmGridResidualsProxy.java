/*
 * Read-only Java view of a native datum grid-residuals record: each getter forwards swigCPtr and
 * this to WelvavexSsiGnssJNI and returns the native result. It has no base class, so it holds the
 * ownership flag itself and delete() chains nowhere. Scalars come back as ints and doubles. The
 * three offset lists come back as new DoubleVectorGNSS wrappers that own their returned native
 * pointers. Once delete() or finalization has run, the getters forward a zero pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IDatumRtcmGridResidualsProxy {
  /**
   * True means delete() must free the native object. It is cleared just before freeing.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  protected IDatumRtcmGridResidualsProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(IDatumRtcmGridResidualsProxy obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    // Lets collection free owned native memory if delete was never called. A second pass does
    // nothing because swigCPtr is already 0.
    delete();
  }
  
  public synchronized void delete()
  {
    if (swigCPtr != 0L)
    {
      if (swigCMemOwn)
      {
        // Ownership is dropped before the native delete, so repeated calls free at most once.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IDatumRtcmGridResidualsProxy(swigCPtr);
      }
      // Zeroed even when not owned, so the wrapper stops referring to memory it never controlled.
      swigCPtr = 0L;
    }
  }
  
  public int getMessageNumber() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getMessageNumber(swigCPtr, this);
  }
  
  public int getSystemIDNumber() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getSystemIDNumber(swigCPtr, this);
  }
  
  public int getHorizontalShiftIndicator() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getHorizontalShiftIndicator(swigCPtr, this);
  }
  
  public int getVerticalShiftIndicator() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getVerticalShiftIndicator(swigCPtr, this);
  }
  
  public double getGridAreaLatOrigin() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getGridAreaLatOrigin(swigCPtr, this);
  }
  
  public double getGridAreaLongOrigin() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getGridAreaLongOrigin(swigCPtr, this);
  }
  
  public double getGridAreaLatSpacing() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getGridAreaLatSpacing(swigCPtr, this);
  }
  
  public double getGridAreaLongSpacing() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getGridAreaLongSpacing(swigCPtr, this);
  }
  
  public double getMeanLatOffset() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getMeanLatOffset(swigCPtr, this);
  }
  
  public double getMeanLongOffset() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getMeanLongOffset(swigCPtr, this);
  }
  
  public double getMeanAltOffset() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getMeanAltOffset(swigCPtr, this);
  }
  
  public DoubleVectorGNSS getLatOffsets() {
    // The true flag makes the new vector wrapper own the pointer returned by this call. Release it
    // separately from this object.
    return new DoubleVectorGNSS(WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getLatOffsets(swigCPtr, this), true);
  }
  
  public DoubleVectorGNSS getLongOffsets() {
    // Same ownership rule as getLatOffsets: each call creates a new owning wrapper.
    return new DoubleVectorGNSS(WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getLongOffsets(swigCPtr, this), true);
  }
  
  public DoubleVectorGNSS getAltOffsets() {
    // Same ownership rule as getLatOffsets: each call creates a new owning wrapper.
    return new DoubleVectorGNSS(WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getAltOffsets(swigCPtr, this), true);
  }
  
  public int getHorizontalInterpolationMethod() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getHorizontalInterpolationMethod(swigCPtr, this);
  }
  
  public int getVerticalInterpolationMethod() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getVerticalInterpolationMethod(swigCPtr, this);
  }
  
  public int getHorizontalGridQualityIndicator() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getHorizontalGridQualityIndicator(swigCPtr, this);
  }
  
  public int getVerticalGridQualityIndicator() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getVerticalGridQualityIndicator(swigCPtr, this);
  }
  
  public int getModifiedJulianDate() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getModifiedJulianDate(swigCPtr, this);
  }
  
  public boolean equals(Object paramObject)
  {
    boolean bool = paramObject instanceof IDatumRtcmGridResidualsProxy;
    if (bool) {
      // Equal when both wrap the same native address.
      bool = ((IDatumRtcmGridResidualsProxy)paramObject).swigCPtr == this.swigCPtr;
    }
    return bool;
  }
  
  public int hashCode()
  {
    // Uses the low 32 bits of the address, so equal wrappers hash alike.
    return (int)swigCPtr;
  }
}
