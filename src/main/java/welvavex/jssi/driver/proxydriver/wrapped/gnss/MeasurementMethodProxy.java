package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * The SDK's Java code names none of this native enum's constants, and the native enum is not in
 * this copy, so no constant is listed and swigToEnum rejects every value.
 */
public final class MeasurementMethodProxy {
  private final int swigValue;

  private MeasurementMethodProxy(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The message carries the rejected int, so a log shows which native value had no Java constant.
   */
  public static MeasurementMethodProxy swigToEnum(int swigValue) {
    throw new IllegalArgumentException("No enum " + MeasurementMethodProxy.class + " with value " + swigValue);
  }
}
