/*
 * Java handle for a native pair of horizontal and vertical angles; it has no parent class and
 * keeps its own ownership flag. Three constructors allocate an owned native object: from two
 * angles, empty, or as a copy of rhs through its pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/** 
 * Contains all information about spherical angles.
 */
public class SphericalAnglesProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SphericalAnglesProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SphericalAnglesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Frees the native object only once and only if owned: swigCMemOwn is cleared before the
    // native call and the pointer zeroed afterwards, so repeated calls from code and from finalize
    // do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_SphericalAnglesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof SphericalAnglesProxy)
      equal = (((SphericalAnglesProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public void add(double ha, double va) {
    WelvavexSsiCommonJNI.SphericalAnglesProxy_add(swigCPtr, this, ha, va);
  }

  public SphericalAnglesProxy(double ha, double va) {
    this(WelvavexSsiCommonJNI.new_SphericalAnglesProxy__SWIG_0(ha, va), true);
  }

  public double getHorizontalAngle() {
    return WelvavexSsiCommonJNI.SphericalAnglesProxy_getHorizontalAngle(swigCPtr, this);
  }

  public double getVerticalAngle() {
    return WelvavexSsiCommonJNI.SphericalAnglesProxy_getVerticalAngle(swigCPtr, this);
  }

  public boolean isValid() {
    return WelvavexSsiCommonJNI.SphericalAnglesProxy_isValid(swigCPtr, this);
  }

  public void invalidate() {
    WelvavexSsiCommonJNI.SphericalAnglesProxy_invalidate(swigCPtr, this);
  }

  public SphericalAnglesProxy() {
    this(WelvavexSsiCommonJNI.new_SphericalAnglesProxy__SWIG_1(), true);
  }

  public SphericalAnglesProxy(SphericalAnglesProxy rhs) {
    // getCPtr yields 0 for a null rhs, and that 0 is the pointer the native copy receives.
    this(WelvavexSsiCommonJNI.new_SphericalAnglesProxy__SWIG_2(SphericalAnglesProxy.getCPtr(rhs), rhs), true);
  }

}
