package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Only the constants that the SDK's Java code names are listed; the other values of the native
 * enum are not in this copy.
 */
public final class CalibrationStepTypeProxy {
  public final static CalibrationStepTypeProxy CST_Automatic = new CalibrationStepTypeProxy("CST_Automatic");
  public final static CalibrationStepTypeProxy CST_Manual = new CalibrationStepTypeProxy("CST_Manual");
  public final static CalibrationStepTypeProxy CST_Result = new CalibrationStepTypeProxy("CST_Result");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static CalibrationStepTypeProxy swigToEnum(int swigValue) {
    // Values follow declaration order: CST_Automatic is 0, CST_Manual 1 and CST_Result 2. Inputs 0
    // to 2 hit the array directly, while 3 or -1 throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CalibrationStepTypeProxy.class + " with value " + swigValue);
  }

  /**
   * Reordering or inserting constants shifts every later swigValue, which must stay in step with
   * the native numbering.
   */
  private CalibrationStepTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static CalibrationStepTypeProxy[] swigValues = { CST_Automatic, CST_Manual, CST_Result };
  private static int swigNext = 0;
  private final String swigName;
  private final int swigValue;
}
