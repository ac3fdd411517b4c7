package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * The SDK's Java code names none of this native enum's constants, and the native enum is not in
 * this copy, so no constant is listed and swigToEnum rejects every value.
 */
public final class BatteryChargingStateProxy {
  private final int swigValue;

  /**
   * The private constructor has no caller, so no instance exists and swigValue() cannot be reached
   * without reflection.
   */
  private BatteryChargingStateProxy(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  public static BatteryChargingStateProxy swigToEnum(int swigValue) {
    throw new IllegalArgumentException("No enum " + BatteryChargingStateProxy.class + " with value " + swigValue);
  }
}
