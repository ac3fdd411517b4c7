package welvavex.jssi.driver.proxydriver.wrapped;

/*
 * HaVaAnglesProxy
 */
@SuppressWarnings("unused")
public class HaVaAnglesProxy {

  /** The swig c ptr. */
  private long swigCPtr;

  /** The swig c mem own. */
  protected boolean swigCMemOwn;

  /**
   * Instantiates a new have a angles proxy.
   *
   * @param cPtr
   *          the c ptr
   * @param cMemoryOwn
   *          the c memory own
   */
  public HaVaAnglesProxy(long cPtr, boolean cMemoryOwn) {
    // When cMemoryOwn is true, delete and finalize free the native object. When it is false, the
    // memory belongs elsewhere.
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
  public static long getCPtr(HaVaAnglesProxy obj) {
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
        // The flag is cleared before the native delete, so a second call never frees the same
        // pointer.
        WelvavexSsiCommonJNI.delete_HaVaAnglesProxy(swigCPtr);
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
    if (obj instanceof HaVaAnglesProxy)
      return ((HaVaAnglesProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  /**
   * Hash code.
   *
   * @return the int
   */
  public int hashCode() {
    // The 64-bit address is truncated to an int. It agrees with equals because equal pointers give
    // equal hashes.
    return (int) swigCPtr;
  }

  /**
   * Instantiates a new have a angles proxy.
   */
  public HaVaAnglesProxy() {
    this(WelvavexSsiCommonJNI.new_HaVaAnglesProxy__SWIG_0(), true);
  }

  /**
   * Instantiates a new have a angles proxy.
   *
   * @param src
   *          the src
   */
  public HaVaAnglesProxy(HaVaAnglesProxy src) {
    // The native side makes a new copy of src. The copy is owned by this handle and freed on its
    // own delete.
    this(WelvavexSsiCommonJNI.new_HaVaAnglesProxy__SWIG_1(getCPtr(src), src), true);
  }

  /**
   * Instantiates a new have a angles proxy.
   *
   * @param newHorizontalAngle
   *          the new horizontal angle
   * @param newVerticalAngle
   *          the new vertical angle
   */
  public HaVaAnglesProxy(double newHorizontalAngle, double newVerticalAngle) {
    this(WelvavexSsiCommonJNI.new_HaVaAnglesProxy__SWIG_2(newHorizontalAngle, newVerticalAngle), true);
  }

  /**
   * Gets the horizontal angle.
   *
   * @return the horizontal angle
   */
  public double getHorizontalAngle() {
    return WelvavexSsiCommonJNI.HaVaAnglesProxy_getHorizontalAngle(swigCPtr, this);
  }

  /**
   * Sets the horizontal angle.
   *
   * @param horizontalAngleDeg
   *          the new horizontal angle
   */
  public void setHorizontalAngle(double horizontalAngleDeg) {
    WelvavexSsiCommonJNI.HaVaAnglesProxy_setHorizontalAngle(swigCPtr, this, horizontalAngleDeg);
  }

  /**
   * Gets the vertical angle.
   *
   * @return the vertical angle
   */
  public double getVerticalAngle() {
    return WelvavexSsiCommonJNI.HaVaAnglesProxy_getVerticalAngle(swigCPtr, this);
  }

  /**
   * Sets the vertical angle.
   *
   * @param verticalAngleDeg
   *          the new vertical angle
   */
  public void setVerticalAngle(double verticalAngleDeg) {
    WelvavexSsiCommonJNI.HaVaAnglesProxy_setVerticalAngle(swigCPtr, this, verticalAngleDeg);
  }

  /**
   * Checks if is empty.
   *
   * @return true, if is empty
   */
  public boolean isEmpty() {
    return WelvavexSsiCommonJNI.HaVaAnglesProxy_isEmpty(swigCPtr, this);
  }

  /**
   * Adds the.
   *
   * @param a
   *          the a
   * @param deltaHA
   *          the horizontal angle delta
   * @param deltaVA
   *          the vertical angle delta
   * @return the have a angles proxy
   */
  public static HaVaAnglesProxy add(HaVaAnglesProxy a, double deltaHA, double deltaVA) {
    // The result is a new native object owned by the returned handle. The input a is passed but is
    // not freed here.
    return new HaVaAnglesProxy(WelvavexSsiCommonJNI.HaVaAnglesProxy_add__SWIG_0(getCPtr(a), a, deltaHA, deltaVA),
        true);
  }

  /**
   * Adds the.
   *
   * @param a
   *          the a
   * @param HaVaAnglesDelta
   *          the have a angles delta
   * @return the have a angles proxy
   */
  public static HaVaAnglesProxy add(HaVaAnglesProxy a, HaVaAnglesProxy HaVaAnglesDelta) {
    // getCPtr turns a null delta into a zero pointer. Only the native call decides what that zero
    // means.
    return new HaVaAnglesProxy(
        WelvavexSsiCommonJNI.HaVaAnglesProxy_add__SWIG_1(getCPtr(a), a, getCPtr(HaVaAnglesDelta), HaVaAnglesDelta),
        true);
  }

  /**
   * Gets the normalized radian angle.
   *
   * @param angleRad
   *          the angle rad
   * @return the normalized radian angle
   */
  public static double getNormalizedRadianAngle(double angleRad) {
    // Static pass-through. It needs no instance and does no memory handling.
    return WelvavexSsiCommonJNI.HaVaAnglesProxy_getNormalizedRadianAngle(angleRad);
  }

  /**
   * Clone.
   *
   * @return the hav a angles proxy
   */
  public HaVaAnglesProxy clone() {
    // Unlike the copy constructor, the clone is wrapped without ownership. The returned handle
    // never frees it, and a zero pointer gives null.
    long cPtr = WelvavexSsiCommonJNI.HaVaAnglesProxy_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new HaVaAnglesProxy(cPtr, false);
  }
}
