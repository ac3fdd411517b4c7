package welvavex.jssi.driver.proxydriver.wrapped;

/*
 * I2DPointProxy
 */
@SuppressWarnings("unused")
public class I2DPointProxy {

  /** The swig c ptr. */
  private long swigCPtr;

  /** The swig c mem own. */
  protected boolean swigCMemOwn;

  /**
   * Instantiates a new i2 d point proxy.
   *
   * @param cPtr
   *          the c ptr
   * @param cMemoryOwn
   *          the c memory own
   */
  public I2DPointProxy(long cPtr, boolean cMemoryOwn) {
    // Base handle for point types. Subclasses pass in an upcast pointer so that both levels see
    // the same object.
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gets the c ptr.
   *
   * @param obj
   *          the obj
   * @return the c ptr
   */
  public static long getCPtr(I2DPointProxy obj) {
    // A null argument yields 0, which the static getters below pass to native code unchecked.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_I2DPointProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Equals.
   *
   * @param obj
   *          the obj
   * @return true, if successful
   */
  public boolean equals(Object obj) {
    if (obj instanceof I2DPointProxy)
      return ((I2DPointProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  /**
   * Hash code.
   *
   * @return the int
   */
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Gets the cartesian 2 D point.
   *
   * @return the cartesian 2 D point
   */
  public static Cartesian2DPointProxy getCartesian2DPoint(I2DPointProxy i2DPointProxy) {
    // Static accessor taking the point as an argument. The result is a non-owning view, so it
    // should not outlive i2DPointProxy, and a zero pointer maps to null.
    long cPtr = WelvavexSsiCommonJNI.I2DPointProxy_getCartesian2DPoint(getCPtr(i2DPointProxy), i2DPointProxy);
    return (cPtr == 0) ? null : new Cartesian2DPointProxy(cPtr, false);
  }

  /**
   * Gets the luminance.
   *
   * @return the luminance
   */
  public static ILuminanceProxy getLuminance(I2DPointProxy i2DPointProxy) {
    long cPtr = WelvavexSsiCommonJNI.I2DPointProxy_getLuminance(getCPtr(i2DPointProxy), i2DPointProxy);
    // Same non-owning pattern as the other getters. The returned handle never frees the luminance
    // object.
    return (cPtr == 0) ? null : new ILuminanceProxy(cPtr, false);
  }

  /**
   * Gets the color.
   *
   * @return the color
   */
  public static IColorProxy getColor(I2DPointProxy i2DPointProxy) {
    long cPtr = WelvavexSsiCommonJNI.I2DPointProxy_getColor(getCPtr(i2DPointProxy), i2DPointProxy);
    // The colour view is not owned either. Deleting it frees nothing on the native side.
    return (cPtr == 0) ? null : new IColorProxy(cPtr, false);
  }

  /**
   * Instantiates a new i2 d point proxy.
   */
  public I2DPointProxy() {
    this(WelvavexSsiCommonJNI.new_I2DPointProxy(), true);
  }

}
