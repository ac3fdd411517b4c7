/*
 * Wraps a native vector of imaging property types through a raw handle and an ownership flag, and
 * the public constructor creates a new native vector that it owns. Elements cross the boundary as
 * int codes: add sends swigValue(), and get maps the returned code back through swigToEnum, which
 * throws on an unknown code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ImagingPropertyTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ImagingPropertyTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ImagingPropertyTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees native memory only when owned, then zeroes the handle, so a second call or the later
   * finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ImagingPropertyTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Equality and hash follow the native handle, so two wrappers of one vector are equal; hashCode
   * keeps only the low 32 bits.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ImagingPropertyTypeVector) equal = ((ImagingPropertyTypeVector)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiVisionJNI.ImagingPropertyTypeVector_size(swigCPtr, this);
  }

  public void add(ImagingPropertyTypeProxy objectref) {
    WelvavexSsiVisionJNI.ImagingPropertyTypeVector_add(swigCPtr, this, objectref.swigValue());
  }

  public ImagingPropertyTypeProxy get(int i) {
    return ImagingPropertyTypeProxy.swigToEnum(WelvavexSsiVisionJNI.ImagingPropertyTypeVector_get(swigCPtr, this, i));
  }

  public ImagingPropertyTypeVector() {
    this(WelvavexSsiVisionJNI.new_ImagingPropertyTypeVector(), true);
  }

}
