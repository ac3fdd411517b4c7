package welvavex.jssi.driver.proxydriver.wrapped.scanner;

/**
 * The SDK's Java code names none of this native enum's constants, and the native enum is not in
 * this copy, so no constant is listed and swigToEnum rejects every value.
 */
public final class PointFormatTypeProxy {
  private final int swigValue;

  private PointFormatTypeProxy(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The message carries the rejected int, so a log shows which native value had no Java constant.
   */
  public static PointFormatTypeProxy swigToEnum(int swigValue) {
    throw new IllegalArgumentException("No enum " + PointFormatTypeProxy.class + " with value " + swigValue);
  }
}
