/*
 * Defines four named radio sensitivity constants that map to and from native integer codes. Names
 * come from decryptString, which reads the table, offset and mode flags that initStatics sets, and
 * codes come from the swigNext counter, so RS_High through RS_Off get 0 to 3. swigToEnum maps a
 * code back to its constant through the swigValues array built last.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class RadioSensitivityModeProxy {
  private final String swigName;
  private final int swigValue;

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  /**
   * An index hit is tried first; e.g. 2 returns RS_Low. A code such as 7 fails the bounds test,
   * matches nothing in the scan and raises IllegalArgumentException.
   */
  public static RadioSensitivityModeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException(decryptString(null, null, "", 127).intern() + RadioSensitivityModeProxy.class + decryptString(null, null, "", 127).intern() + swigValue);
  }

  private RadioSensitivityModeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private RadioSensitivityModeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private RadioSensitivityModeProxy(String swigName, RadioSensitivityModeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }

  // Decodes a string by looking up its reversed characters in the table.
  private static String decryptString(String encrypted, int[] mapB, String charsOption, int n) {
    try {
        byte[] bytes = charsOption != null ? charsOption.getBytes("") : null;
        char[] chars = encrypted != null ? encrypted.toCharArray() : null;
        char[] arrChars = table; int intOffset = offset;
        // With bytesMode false, charMode picks the characters of encrypted and otherwise the mapB
        // values; both paths walk the input from its end, look up each value minus n in the table
        // and subtract offset.
        if (!bytesMode) {
          if (charMode) {
            int charsLength = chars.length;
            char[] mystring = new char[charsLength];
            for (int i = 0; i < charsLength; i++)
              mystring[i] = (char)(arrChars[chars[charsLength - 1 - i] - n] - intOffset);
            return new String(mystring);
          }
          int lengthB = mapB.length;
          char[] r = new char[lengthB];
          for (int j = 0; j < lengthB; j++)
            r[j] = (char)(arrChars[mapB[lengthB - 1 - j] - n] - intOffset);
          return new String(r);
        }
        // When bytesMode is set, the bytes of charsOption are used instead, read from the end,
        // with n added to each byte before the table lookup.
        int bytesLength = bytes.length;
        char[] arrOut = new char[bytesLength];
        for (int i = 0; i < bytesLength; i++)
          arrOut[i] = (char)(arrChars[bytes[bytesLength - 1 - i] + n] - intOffset);
        return new String(arrOut);
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
  }

  static void initStatics() {
    table = new char[] {};
    bytesMode = true;
    charMode = true;
    offset = 39;
  }

  private static boolean charMode;
  private static boolean bytesMode;
  private static int offset;
  private static char[] table;

  private static int swigNext = 0;

  static {
    initStatics();
  }

  public static final RadioSensitivityModeProxy RS_High = new RadioSensitivityModeProxy(decryptString(null, null, "", 127).intern());
  public static final RadioSensitivityModeProxy RS_Medium = new RadioSensitivityModeProxy(decryptString(null, null, "", 127).intern());
  public static final RadioSensitivityModeProxy RS_Low = new RadioSensitivityModeProxy(decryptString(null, null, "", 127).intern());
  public static final RadioSensitivityModeProxy RS_Off = new RadioSensitivityModeProxy(decryptString(null, null, "", 127).intern());

  private static RadioSensitivityModeProxy[] swigValues = { RS_High, RS_Medium, RS_Low, RS_Off };
}
