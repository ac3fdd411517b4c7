/*
 * Java handle for a native list of interface types stored as int codes. add turns each
 * SsiInterfaceTypeProxy into its swigValue before passing it down, and get turns the stored int
 * back through SsiInterfaceTypeProxy.swigToEnum, so both directions depend on the same code
 * numbering.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class SsiInterfaceTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SsiInterfaceTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SsiInterfaceTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_SsiInterfaceTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof SsiInterfaceTypeVector)
      equal = (((SsiInterfaceTypeVector)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
   return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiCommonJNI.SsiInterfaceTypeVector_size(swigCPtr, this);
  }

  public void add(SsiInterfaceTypeProxy element) {
    // A null element throws NullPointerException at element.swigValue(), before the native list is
    // touched.
    WelvavexSsiCommonJNI.SsiInterfaceTypeVector_add(swigCPtr, this, element.swigValue());
  }

  public SsiInterfaceTypeProxy get(int index) {
    return SsiInterfaceTypeProxy.swigToEnum(WelvavexSsiCommonJNI.SsiInterfaceTypeVector_get(swigCPtr, this, index));
  }

  public SsiInterfaceTypeVector() {
    this(WelvavexSsiCommonJNI.new_SsiInterfaceTypeVector(), true);
  }

}
