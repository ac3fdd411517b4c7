/*
 * Defines two measurement parameter type constants, numbered 0 and 1 in declaration order. Their
 * names are produced at class load by decodeString using charKey, which initStaticKeys sets first.
 * swigToEnum turns a native integer back into a constant. It tries the array index before a linear
 * scan and otherwise throws IllegalArgumentException.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class MeasurementParameterTypeProxy {
  private final String swigName;
  private final int swigValue;
  
  private static int swigNext = 0;

  private static int charKey;

    public static final MeasurementParameterTypeProxy MPT_DistancePrecision;
    public static final MeasurementParameterTypeProxy MPT_Mode;
  private static MeasurementParameterTypeProxy[] swigValues;

  static {
      initStaticKeys();
      MPT_DistancePrecision = new MeasurementParameterTypeProxy(decodeString(21, 10, true, 218, "").intern());
      MPT_Mode = new MeasurementParameterTypeProxy(decodeString(8, 3, false, 209, "").intern());
      swigValues = new MeasurementParameterTypeProxy[] { MPT_DistancePrecision, MPT_Mode };
  }

    // Decodes a string constant: shifts each char by the key, rotates by offset and optionally reverses it.
    private static String decodeString(int length, int offset, boolean lowerCase, int keyOffset, String optional) {
        char[] chars = (optional == null) ? null : optional.toCharArray();

        char[] keys = new char[length];

        // Each output char is the input char plus keyOffset minus charKey, kept to 16 bits by the
        // char cast.
        for (int i = 0; i < length; i++) {
            keys[i] = (char)(chars[i] + keyOffset);

            keys[i] -= charKey;
        }

        // Rotates left by offset: for length 5, offset 2 and "abcde", shift is 3, dup[0..2) lands
        // at 3 and dup[2..5) at 0, giving "cdeab".
        if (offset > 0) {
            char[] dup = new char[length];
            System.arraycopy(keys, 0, dup, 0, length);
            int shift = length - offset;
            System.arraycopy(dup, 0, keys, shift, offset);
            System.arraycopy(dup, offset, keys, 0, shift);   
        }

        // When set, the flag reverses the rotated chars, so "cdeab" becomes "baedc"; it changes no
        // letter case.
        if (lowerCase) {
            char[] lower = new char[length];
            for (int i = 0; i < length; i++) {
                lower[i] = keys[length - i - 1];
            }
            keys = lower;
        }
        return new String(keys);
    }
  
  public final int swigValue() {
    return swigValue;
  }
  
  public final String toString() {
    return swigName;
  }
  
  public static MeasurementParameterTypeProxy swigToEnum(int swigValue) {
    // Constants from the one-argument constructor have a value equal to their index, so the lookup
    // usually ends here.
    if (swigValue < MeasurementParameterTypeProxy.swigValues.length && swigValue >= 0 && MeasurementParameterTypeProxy.swigValues[swigValue].swigValue == swigValue)
      return MeasurementParameterTypeProxy.swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (MeasurementParameterTypeProxy.swigValues[i].swigValue == swigValue)
        return MeasurementParameterTypeProxy.swigValues[i];
    throw new IllegalArgumentException(decodeString(8, 3, true, 205, "").intern() + MeasurementParameterTypeProxy.class + decodeString(12, 4, false, 209, "").intern() + swigValue);
  }
  
  private MeasurementParameterTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  private MeasurementParameterTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }
  
  private MeasurementParameterTypeProxy(String swigName, MeasurementParameterTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }
  static void initStaticKeys() {
     charKey = (5) * 24 - 1;
  }
}
