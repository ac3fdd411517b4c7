/*
 * Holds two exposure-type constants, numbered 0 and 1 in SWIG enum style, with swigToEnum mapping
 * ints back to them. Each name comes from decodeString, which passes character pairs through
 * CharDecipher.decipherChars using four char keys. initStatics sets these keys from the static
 * block before the constants are created.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.internal.CharDecipher;

public final class ExposureTypeProxy {
  private static char keyA;
  private static char keyB;
  private static char keyC;
  private static char keyE;
  private static int opState;

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }
  private static int decodeState = 1;

  /**
   * Uses the direct index when the value is in range and matching, otherwise scans, otherwise
   * throws IllegalArgumentException; for example, 0 gives ET_Automatic and 5 throws.
   */
  public static ExposureTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length) {
      int next89 = opState + 89;
      decodeState = next89 % 128;
      if (swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
        return swigValues[swigValue];
      }
    }
    for (int i = 0; i < swigValues.length; i++) {
      int next61 = decodeState + 61;
      opState = next61 % 128;
      if (swigValues[i].swigValue == swigValue) {
        return swigValues[i];
      }
    }
    throw new IllegalArgumentException(decodeString("").intern() + String.valueOf(ExposureTypeProxy.class) + decodeString("").intern() + swigValue);
  }

  static
  {
    initStatics();
  }

  public final static ExposureTypeProxy ET_Automatic = new ExposureTypeProxy(decodeString("").intern());

  public final static ExposureTypeProxy ET_Manual = new ExposureTypeProxy(decodeString("").intern());

  /**
   * Each position equals its constant's value, as the direct path needs.
   */
  private static ExposureTypeProxy[] swigValues = { ET_Automatic, ET_Manual };

  private static int swigNext;
  private final int swigValue;
  private final String swigName;

  private ExposureTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private ExposureTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = this.swigValue+1;
  }

  private ExposureTypeProxy(String swigName, ExposureTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  // Decodes an obfuscated string constant two characters at a time; the first decoded char is the length.
  private static String decodeString(String key)
  {
    Object keyObj = key;
    if (key != null) {
      int next5 = decodeState + 5;
      opState = next5 % 128;
      keyObj = key.toCharArray();
    }
    char[] keyStr = (char[]) keyObj;
    // Every loop step reads keyStr[i + 1], so the input length must be even.
    char[] decodeBuf = new char[keyStr.length];
    char[] tmpBuf = new char[2];

    for (int i = 0; i < keyStr.length; i += 2)
    {
      int next13 = opState + 13;
      decodeState = next13 % 128;
      tmpBuf[0] = keyStr[i];
      tmpBuf[1] = keyStr[i + 1];
      // The keys go in the order keyC, keyB, keyA, keyE, and the two tmpBuf entries are then
      // copied into the output.
      CharDecipher.decipherChars(tmpBuf, keyC, keyB, keyA, keyE);
      decodeBuf[i] = tmpBuf[0];
      decodeBuf[i + 1] = tmpBuf[1];
    }
    // The first decoded character is a count: for an 8-character buffer whose first character is
    // 5, the name is characters 1 to 5 and the rest is dropped.
    char len = decodeBuf[0];
    return new String(decodeBuf, 1, len);
  }

  static void initStatics()
  {
    // Fixed keys read by every decodeString call.
    keyB = 14757;
    keyA = 42592;
    keyC = 5310;
    keyE = 23175;
  }
}
