package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * The SDK's Java code names none of this native enum's constants, and the native enum is not in
 * this copy, so no constant is listed and swigToEnum rejects every value.
 */
public final class BatteryStateProxy {
  private final int swigValue;

  private BatteryStateProxy(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The message names the class and the rejected number: an input of 3 gives "... with value 3".
   */
  public static BatteryStateProxy swigToEnum(int swigValue) {
    throw new IllegalArgumentException("No enum " + BatteryStateProxy.class + " with value " + swigValue);
  }
}
