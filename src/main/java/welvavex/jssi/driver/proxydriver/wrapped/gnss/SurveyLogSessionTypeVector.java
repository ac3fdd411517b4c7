/*
 * Wraps a native vector of survey log session types through a pointer and an ownership flag. size,
 * add and get forward to JNI calls: add sends each proxy's native value, and get maps the returned
 * value back with swigToEnum. delete frees the native vector only when owned, and finalize calls
 * it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SurveyLogSessionTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SurveyLogSessionTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper yields a zero pointer.
   */
  protected static long getCPtr(SurveyLogSessionTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free, so a repeated delete, such as from finalize,
        // frees nothing twice.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_SurveyLogSessionTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    // Two wrappers are equal when they hold the same native pointer.
    if (obj instanceof SurveyLogSessionTypeVector)
      equal = ((SurveyLogSessionTypeVector)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiGnssJNI.SurveyLogSessionTypeVector_size(swigCPtr, this);
  }

  public void add(SurveyLogSessionTypeProxy value) {
    WelvavexSsiGnssJNI.SurveyLogSessionTypeVector_add(swigCPtr, this, value.swigValue());
  }

  public SurveyLogSessionTypeProxy get(int index) {
    // swigToEnum throws IllegalArgumentException if the native value matches no constant.
    return SurveyLogSessionTypeProxy.swigToEnum(WelvavexSsiGnssJNI.SurveyLogSessionTypeVector_get(swigCPtr, this, index));
  }

  public SurveyLogSessionTypeVector() {
    this(WelvavexSsiGnssJNI.new_SurveyLogSessionTypeVector(), true);
  }

}
