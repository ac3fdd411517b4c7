package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * The SDK's Java code names none of this native enum's constants, and the native enum is not in
 * this copy, so no constant is listed and swigToEnum rejects every value.
 */
public final class CalibrationParameterTypeProxy {
  private final int swigValue;

  private CalibrationParameterTypeProxy(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Every input throws IllegalArgumentException, and there is no fallback constant to return.
   */
  public static CalibrationParameterTypeProxy swigToEnum(int swigValue) {
    throw new IllegalArgumentException("No enum " + CalibrationParameterTypeProxy.class + " with value " + swigValue);
  }
}
