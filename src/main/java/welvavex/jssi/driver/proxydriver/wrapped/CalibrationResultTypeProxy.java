package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Only the constants that the SDK's Java code names are listed; the other values of the native
 * enum are not in this copy.
 */
public final class CalibrationResultTypeProxy {
  public final static CalibrationResultTypeProxy CRT_CollimationError = new CalibrationResultTypeProxy("CRT_CollimationError");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static CalibrationResultTypeProxy swigToEnum(int swigValue) {
    // The fast path applies when the value equals its array index. Here swigToEnum(0) returns
    // CRT_CollimationError, and any other value throws after the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CalibrationResultTypeProxy.class + " with value " + swigValue);
  }

  private CalibrationResultTypeProxy(String swigName) {
    this.swigName = swigName;
    // This runs before swigNext's initializer, so it reads the default 0 and CRT_CollimationError
    // gets 0.
    this.swigValue = swigNext++;
  }

  private static CalibrationResultTypeProxy[] swigValues = { CRT_CollimationError };
  private static int swigNext = 0;
  private final String swigName;
  private final int swigValue;
}
