/*
 * Wraps a native vector of angle pairs that is reached through swigCPtr. add passes the element's
 * native address, and get wraps the native address it gets back in a HaVaAnglesProxy. The
 * no-argument constructor creates the vector and owns it, so delete frees it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

@SuppressWarnings("unused")
public class HaVaAnglesVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public HaVaAnglesVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(HaVaAnglesVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Vectors built from a borrowed address with cMemoryOwn false are never freed here; only the
      // address is cleared.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_HaVaAnglesVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof HaVaAnglesVector)
      return ((HaVaAnglesVector) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiCommonJNI.HaVaAnglesVector_size(swigCPtr, this);
  }

  public void add(HaVaAnglesProxy e) {
    WelvavexSsiCommonJNI.HaVaAnglesVector_add(swigCPtr, this, HaVaAnglesProxy.getCPtr(e), e);
  }

  public HaVaAnglesProxy get(int index) {
    long cPtr = WelvavexSsiCommonJNI.HaVaAnglesVector_get(swigCPtr, this, index);
    // The returned proxy does not own the element, so calling delete on it never frees the
    // element. A zero address becomes null.
    return (cPtr == 0) ? null : new HaVaAnglesProxy(cPtr, false);
  }

  public HaVaAnglesVector() {
    this(WelvavexSsiCommonJNI.new_HaVaAnglesVector(), true);
  }
}
