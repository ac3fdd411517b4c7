package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Vector wrapper class
 */
@SuppressWarnings("all")
public class IGNSSObservationVector {
  /**
   * True only when this wrapper created the native vector, which is done by the no-argument
   * constructor.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected IGNSSObservationVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(IGNSSObservationVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native vector once; copies returned by get() then point at released memory.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IGNSSObservationVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IGNSSObservationVector)
      equal = ((IGNSSObservationVector)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   *
   * @return Vector size
   */
  public long size() {
    return WelvavexSsiGnssJNI.IGNSSObservationVector_size(swigCPtr, this);
  }

  /**
   * Add new element to vector
   * <p>Warning! You will loose observations outside the lifetime/scope of added observation!</p>
   * @param element new GNSSObservation
   */
  public void add(IGNSSObservationProxy element) {
    // Only the native pointer of element is passed, and a null element is sent as 0.
    WelvavexSsiGnssJNI.IGNSSObservationVector_add(swigCPtr, this, IGNSSObservationProxy.getCPtr(element), element);
  }

  /**
   * Get element at given index
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @param index
   * @return IGNSSObservationProxy
   */
  public IGNSSObservationProxy get(int index) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationVector_get(swigCPtr, this, index);
    // The element proxy does not own its object; it is valid only while this vector and the added
    // observation live.
    return (cPtr == 0) ? null : new IGNSSObservationProxy(cPtr, false);
  }

  public IGNSSObservationVector() {
    // The only constructor here that sets ownership to true, so the native vector is freed by
    // delete() or finalize().
    this(WelvavexSsiGnssJNI.new_IGNSSObservationVector(), true);
  }

}
