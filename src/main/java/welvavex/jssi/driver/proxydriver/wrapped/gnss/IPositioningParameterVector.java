/*
 * A Java handle for a native vector of positioning parameters, with size, append and indexed read.
 * The no-argument constructor creates an empty native vector that this wrapper owns and frees in
 * delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPositioningParameterVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IPositioningParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPositioningParameterVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IPositioningParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IPositioningParameterVector) && (((IPositioningParameterVector)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    // Returns a long while get takes an int, so indexes above Integer.MAX_VALUE cannot be read
    // through get.
    return WelvavexSsiGnssJNI.IPositioningParameterVector_size(swigCPtr, this);
  }

  public void add(IPositioningParameterProxy x) {
    // Passes x's native address; a null x passes 0.
    WelvavexSsiGnssJNI.IPositioningParameterVector_add(swigCPtr, this, IPositioningParameterProxy.getCPtr(x), x);
  }

  public IPositioningParameterProxy get(int n) {
    long cPtr = WelvavexSsiGnssJNI.IPositioningParameterVector_get(swigCPtr, this, n);
    // A zero result gives null. The element wrapper is non-owning and typed as the base, so use
    // the static helpers on IPositioningParameterProxy to reach a subtype.
    return (cPtr == 0) ? null : new IPositioningParameterProxy(cPtr, false);
  }

  public IPositioningParameterVector() {
    // Passing true makes this wrapper the owner of the new native vector.
    this(WelvavexSsiGnssJNI.new_IPositioningParameterVector(), true);
  }

}
