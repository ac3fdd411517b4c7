package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * The SDK's Java code names none of this native enum's constants, and the native enum is not in
 * this copy, so no constant is listed and swigToEnum rejects every value.
 */
public final class CalibrationRequirementTypeProxy {
  private final int swigValue;

  private CalibrationRequirementTypeProxy(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  /**
   * swigToEnum has no lookup table, so an int of any value leads straight to the exception.
   */
  public static CalibrationRequirementTypeProxy swigToEnum(int swigValue) {
    throw new IllegalArgumentException("No enum " + CalibrationRequirementTypeProxy.class + " with value " + swigValue);
  }
}
