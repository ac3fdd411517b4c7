package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * The SDK's Java code names none of this native enum's constants, and the native enum is not in
 * this copy, so no constant is listed and swigToEnum rejects every value.
 */
public final class Prism360DegreeTargetLockModeProxy {
  private final int swigValue;

  private Prism360DegreeTargetLockModeProxy(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Any int, including 0 or a negative one, throws; the message names the rejected value for logs.
   */
  public static Prism360DegreeTargetLockModeProxy swigToEnum(int swigValue) {
    throw new IllegalArgumentException("No enum " + Prism360DegreeTargetLockModeProxy.class + " with value " + swigValue);
  }
}
