/*
 * Java handle for a native list of log info containers, with the same ownership rules as the other
 * handles: the no-argument constructor owns its native list, and delete frees it at most once.
 * size, add and get forward to native calls with this handle's address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class LogInfoContainerVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected LogInfoContainerVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(LogInfoContainerVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_LogInfoContainerVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof LogInfoContainerVector)) return false;
    return ((LogInfoContainerVector)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiGnssJNI.LogInfoContainerVector_size(swigCPtr, this);
  }

  public void add(LogInfoContainerProxy x) {
    // x is passed by its native address; a null x is sent as address 0.
    WelvavexSsiGnssJNI.LogInfoContainerVector_add(swigCPtr, this, LogInfoContainerProxy.getCPtr(x), x);
  }

  public LogInfoContainerProxy get(int i) {
    long cPtr = WelvavexSsiGnssJNI.LogInfoContainerVector_get(swigCPtr, this, i);
    // Elements come back as non-owning handles, so their delete only clears the pointer and never
    // frees the element; a native address of 0 gives null.
    return (cPtr == 0) ? null : new LogInfoContainerProxy(cPtr, false);
  }

  public LogInfoContainerVector() {
    this(WelvavexSsiGnssJNI.new_LogInfoContainerVector(), true);
  }

}
