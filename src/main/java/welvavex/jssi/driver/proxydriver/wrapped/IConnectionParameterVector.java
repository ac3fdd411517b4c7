/*
 * Wraps a native vector of connection parameters. swigCPtr holds its address and swigCMemOwn
 * records whether this wrapper must free it. The no-arg constructor allocates a new native vector
 * and owns it. size, add and get forward to WelvavexSsiCommonJNI, and delete(), which finalize
 * also runs, frees the vector at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IConnectionParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterVector obj) {
    // A null wrapper maps to address 0, which is what add passes to native code for a null value.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IConnectionParameterVector) && (((IConnectionParameterVector) obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {return WelvavexSsiCommonJNI.IConnectionParameterVector_size(swigCPtr, this);}

  public void add(IConnectionParameterProxy value) {WelvavexSsiCommonJNI.IConnectionParameterVector_add(swigCPtr, this, IConnectionParameterProxy.getCPtr(value), value);}

  public IConnectionParameterProxy get(int index) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterVector_get(swigCPtr, this, index);
    // Elements come back as wrappers built with ownership false, and a native 0 becomes null;
    // index is an int although size() returns a long.
    return (cPtr == 0) ? null : new IConnectionParameterProxy(cPtr, false);
  }

  public IConnectionParameterVector() { this(WelvavexSsiCommonJNI.new_IConnectionParameterVector(), true); }

}
