package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * The SDK's Java code names none of this native enum's constants, and the native enum is not in
 * this copy, so no constant is listed and swigToEnum rejects every value.
 */
public final class ExternalPowerStateProxy {
  private final int swigValue;

  /**
   * No code in this class calls the private constructor, so swigToEnum cannot hand back an
   * instance either.
   */
  private ExternalPowerStateProxy(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  public static ExternalPowerStateProxy swigToEnum(int swigValue) {
    throw new IllegalArgumentException("No enum " + ExternalPowerStateProxy.class + " with value " + swigValue);
  }
}
