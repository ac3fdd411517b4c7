/*
 * Represents the three XFill RTX states as singleton constants with values 0, 1 and 2 in
 * declaration order, following the same pattern as TiltSensorCalibrationStateProxy: initKeys runs
 * first, each name is produced by decode, and swigToEnum turns a native int back into a constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.internal.CharScrambler;

/**
 * This enumerated type indicates the state of XFill RTX.
 */
public final class XFillRTXStateProxy {
  private static int xorKeyInt;
  private static int rotationIndex = 1;
  private static int rotationCounter = 0;
  private static long xorKeyLong;
  private static char xorKeyChar;
  private static int swigNext = 0;

  static {
    initKeys();
  }

  public final static XFillRTXStateProxy XFillRTXState_NotReady = new XFillRTXStateProxy(decode('\000', 0, "", "", "").intern());
  public final static XFillRTXStateProxy XFillRTXState_Ready = new XFillRTXStateProxy(decode('\u7b88', 1484367093, "", "", "").intern());
  public final static XFillRTXStateProxy XFillRTXState_Running = new XFillRTXStateProxy(decode('\000', -499279702, "", "", "").intern());
  /**
   * Array order equals value order, so index v holds the constant with value v.
   */
  private static XFillRTXStateProxy[] swigValues = {
      XFillRTXState_NotReady,
      XFillRTXState_Ready,
      XFillRTXState_Running,};
  private final String swigName;
  private final int swigValue;

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  public static XFillRTXStateProxy swigToEnum(int swigValue) {
    // An in-range index is tried directly; if that entry's value differs, or the index is out of
    // range, the loop scans all entries, and a value such as 3 that matches none ends in an
    // IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0) {
      rotationIndex = (rotationCounter + 71) % 128;
      if (swigValues[swigValue].swigValue == swigValue) {
        return swigValues[swigValue];
      }
    }
    int i;
    for (i = 0; i < swigValues.length; ++i) {
      rotationCounter = (rotationIndex + 25) % 128;
      if (swigValues[i].swigValue == swigValue) {
        return swigValues[i];
      }
    }
    throw new IllegalArgumentException(decode('\000', 0, "", "", "").intern() + ((Object) XFillRTXStateProxy.class) + decode('\000', 0, "", "", "").intern() + swigValue);
  }

  private XFillRTXStateProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  /**
   * An explicit value also resets swigNext, so the next constant continues from value + 1.
   */
  private XFillRTXStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }

  private XFillRTXStateProxy(String swigName, XFillRTXStateProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue + 1;
  }

  // Decodes an encoded constant name using the scrambled iv and key arrays.
  private static String decode(char swigRotation, int swigScram, String swigKey, String swigIv, String swigData) {
    char[] keyChars = null, ivChars = null, dataChars = null;
    if (swigData != null) {
      rotationIndex = (rotationCounter + 79) % 128;
      dataChars = swigData.toCharArray();
    }
    if (swigIv != null) {
      rotationIndex = (rotationCounter + 47) % 128;
      ivChars = swigIv.toCharArray();
    }
    if (swigKey != null) {
      rotationIndex = (rotationCounter + 19) % 128;
      keyChars = swigKey.toCharArray();
    }
    // The copies are what the seeding and CharScrambler.scramble modify, one step per output char.
    char[] ivCopy = ivChars.clone();
    char[] keyCopy = keyChars.clone();

    ivCopy[0] ^= swigRotation;
    keyCopy[2] += (char) swigScram;

    char[] decoded = new char[dataChars.length];

    for (int i = 0; (i < decoded.length); i++) {
      rotationCounter = (rotationIndex + 107) % 128;
      CharScrambler.scramble(ivCopy, keyCopy, i);
      // Output char i uses IV slot (i + 3) % 4, so slot 3 for the first char, and the 64-bit XOR
      // with the masks is cut back to 16 bits by the cast.
      decoded[i] = (char) (dataChars[i] ^ ivCopy[(i + 3) % 4] ^ xorKeyLong ^ xorKeyInt ^ xorKeyChar);
    }
    return (new String(decoded));
  }

  static void initKeys() {
    xorKeyChar = 0;
    xorKeyInt = 0;
    xorKeyLong = 469377640437422055L;
  }
}
