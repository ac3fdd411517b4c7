/*
 * Wraps a native tilt observation and reads its pitch, roll and yaw through the JNI class, each
 * getter passing this class's own pointer. The base downcaster getGNSSTiltObservation builds it
 * with ownership false, so in that case delete() only zeroes pointers and frees nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Tilt observation
 */
@SuppressWarnings("all")
public class IGNSSTiltObservationProxy extends IGNSSObservationProxy {
  /**
   * Kept apart from the base pointer, which the constructor sets from the upcast call; the getters
   * here use this one.
   */
  private long swigCPtr;

  protected IGNSSTiltObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IGNSSTiltObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IGNSSTiltObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native delete so the base delete() that runs afterwards skips its own
        // native free.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IGNSSTiltObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IGNSSTiltObservationProxy)
      equal = ((IGNSSTiltObservationProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   *
   * @return Pitch angle
   */
  public double getPitch() {
    return WelvavexSsiGnssJNI.IGNSSTiltObservationProxy_getPitch(swigCPtr, this);
  }

  /**
   *
   * @return Roll angle
   */
  public double getRoll() {
    return WelvavexSsiGnssJNI.IGNSSTiltObservationProxy_getRoll(swigCPtr, this);
  }

  /**
   *
   * @return Yaw angle
   */
  public double getYaw() {
    return WelvavexSsiGnssJNI.IGNSSTiltObservationProxy_getYaw(swigCPtr, this);
  }
}
