package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * The SDK's Java code names none of this native enum's constants, and the native enum is not in
 * this copy, so no constant is listed and swigToEnum rejects every value.
 */
public final class AutomaticActionProxy {
  private final int swigValue;

  private AutomaticActionProxy(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Every value, including zero and negatives, ends in IllegalArgumentException, so this never
   * returns an instance.
   */
  public static AutomaticActionProxy swigToEnum(int swigValue) {
    throw new IllegalArgumentException("No enum " + AutomaticActionProxy.class + " with value " + swigValue);
  }
}
