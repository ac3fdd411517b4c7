/*
 * Wraps a native 3D point interface whose base part is also exposed as an I2DPointProxy. The
 * constructor converts the address for the parent through a native upcast, and this class keeps
 * the original address itself. delete frees the object through the 3D deleter when it is owned,
 * then lets the parent clear its own address without freeing again.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

@SuppressWarnings("unused")
public class I3DPointProxy extends I2DPointProxy {
  /**
   * Holds the derived address, because the parent's private field holds the upcast one.
   */
  private long swigCPtr;

  public I3DPointProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.I3DPointProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(I3DPointProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the shared ownership flag before super.delete() stops the parent from freeing
        // the same object a second time.
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_I3DPointProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof I3DPointProxy)
      return ((I3DPointProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public static Cartesian3DPointProxy getCartesian3DPoint(I3DPointProxy i3DPointProxy) {
    // The result does not own its memory. A zero address from native code becomes null.
    long cPtr = WelvavexSsiCommonJNI.I3DPointProxy_getCartesian3DPoint(getCPtr(i3DPointProxy), i3DPointProxy);
    return (cPtr == 0) ? null : new Cartesian3DPointProxy(cPtr, false);
  }

  public static Spherical3DPointProxy getSpherical3DPoint(I3DPointProxy i3DPointProxy) {
    long cPtr = WelvavexSsiCommonJNI.I3DPointProxy_getSpherical3DPoint(getCPtr(i3DPointProxy), i3DPointProxy);
    return (cPtr == 0) ? null : new Spherical3DPointProxy(cPtr, false);
  }

  public I3DPointProxy() {
    this(WelvavexSsiCommonJNI.new_I3DPointProxy(), true);
  }
}
