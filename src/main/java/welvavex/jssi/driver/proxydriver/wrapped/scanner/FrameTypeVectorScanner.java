/*
 * Wraps a native vector of frame-type values. Elements cross the boundary as int codes: add sends
 * value.swigValue(), and get turns the returned code back into a constant with
 * FrameTypeProxy.swigToEnum. The no-argument constructor creates and owns a new native vector.
 * delete, which finalize also runs, frees that vector once and then zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

import welvavex.jssi.driver.proxydriver.wrapped.FrameTypeProxy;

public class FrameTypeVectorScanner {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected FrameTypeVectorScanner(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FrameTypeVectorScanner obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_FrameTypeVectorScanner(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof FrameTypeVectorScanner)
      equal = (((FrameTypeVectorScanner)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  /**
   * The size comes back from the native side as a long, while get takes an int index.
   */
  public long size() {
    return WelvavexSsiScannerJNI.FrameTypeVectorScanner_size(swigCPtr, this);
  }

  public void add(FrameTypeProxy value) {
    // A null value fails here with a NullPointerException before the native call is made.
    WelvavexSsiScannerJNI.FrameTypeVectorScanner_add(swigCPtr, this, value.swigValue());
  }

  public FrameTypeProxy get(int index) {
    return FrameTypeProxy.swigToEnum(WelvavexSsiScannerJNI.FrameTypeVectorScanner_get(swigCPtr, this, index));
  }

  public FrameTypeVectorScanner() {
    this(WelvavexSsiScannerJNI.new_FrameTypeVectorScanner(), true);
  }

}
