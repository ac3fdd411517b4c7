package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * The SDK's Java code names none of this native enum's constants, and the native enum is not in
 * this copy, so no constant is listed and swigToEnum rejects every value.
 */
public final class MeasurementTypeProxy {
  private final int swigValue;

  private MeasurementTypeProxy(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The message carries the rejected int, so a log shows which native value had no Java constant.
   */
  public static MeasurementTypeProxy swigToEnum(int swigValue) {
    throw new IllegalArgumentException("No enum " + MeasurementTypeProxy.class + " with value " + swigValue);
  }
}
