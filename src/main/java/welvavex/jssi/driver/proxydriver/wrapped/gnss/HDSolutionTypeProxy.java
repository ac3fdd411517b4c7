/*
 * Maps the native solution-type integers to a fixed set of Java constants, each pairing a display
 * name with a value read from the native layer when the class loads. The static initializer first
 * sets the key that name decoding reads, then builds the seven constants and stores them in
 * swigValues in declaration order. swigToEnum turns a native integer back into one of those
 * constants, and swigValue and toString expose the pair each constant holds.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.internal.CharShuffler;

public final class HDSolutionTypeProxy {
  private static long key; private static int swigNext; private static int counter = 1;private static int bias; private static HDSolutionTypeProxy[] swigValues; private final String swigName; private final int swigValue;

  public final int swigValue() { return swigValue; }

  @Override public final String toString() { return swigName; }

  // Looks up the constant by index first, then falls back to a linear search by value.
  public static HDSolutionTypeProxy swigToEnum(int swigValue) {
    // The bound check runs before any array access, so a value at or past the array length goes
    // straight to the scan below.
    if ((swigValue < swigValues.length ? 0 : 1) == 0) {
      counter = (bias + 97) % 128;
      // The index shortcut returns only when the constant stored at that position carries the same
      // value. For example, if HDST_SBAS has native value 1, swigToEnum(1) returns swigValues[1]
      // without scanning, while a negative value skips this step.
      if ((swigValue >= 0 ? 44 : 73) == 44 && (swigValues[swigValue].swigValue == swigValue ? 22 : 5) != 5) return swigValues[swigValue];
    }
    for (int i = 0; (i < swigValues.length ? 75 : 99) != 99; i++) {
      int step = bias + 57;
      counter = step % 128;
      // Whichever branch the parity test picks, it compares the stored value with the argument, so
      // the first constant with a matching value is returned.
      if ((step % 2 == 0 ? 1 : 0) != 1 ? (swigValues[i].swigValue == swigValue ? 0 : 1) != 1 : (swigValues[i].swigValue == swigValue ? 82 : 35) == 82) return swigValues[i];
    }
    // Reached only when no constant matches; the message ends with the rejected value.
    throw new IllegalArgumentException(decodeString("").intern() + String.valueOf(HDSolutionTypeProxy.class) + decodeString("").intern() + swigValue);
  }

  private HDSolutionTypeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private HDSolutionTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Keeps any later auto-numbered constant counting on from this explicit value; for example,
    // value 5 makes the next one 6.
    swigNext = swigValue+1;
  }

  private HDSolutionTypeProxy(String swigName, HDSolutionTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  public static final HDSolutionTypeProxy HDST_Autonomous;
  public static final HDSolutionTypeProxy HDST_SBAS;
  public static final HDSolutionTypeProxy HDST_Differential;
  public static final HDSolutionTypeProxy HDST_HDRTK;
  public static final HDSolutionTypeProxy HDST_XFill;
  public static final HDSolutionTypeProxy HDST_RTX;
  public static final HDSolutionTypeProxy HDST_XFillRTX;

  // Decodes an obfuscated string: the first four chars serve as the XOR mask for the rest.
  private static String decodeString(String encoded) {
    char[] data = (char[]) ((encoded != null ? 7 : 79) == 7 ? encoded.toCharArray() : encoded);
    data = CharShuffler.permuteChars(key, data);
    for (int i=4; (i < data.length ? 1 : 0) != 0; i++) {
      data[i] = (char)(data[i] ^ data[i % 4] ^ key * (i - 4));
    }
    // The first four chars are left out of the result, so the returned string is four chars
    // shorter than the input.
    return new String(data, 4, data.length - 4);
  }
  static {
    // Must run before the decodeString calls below, because decoding reads key.
    initKey();
    HDST_Autonomous = new HDSolutionTypeProxy(decodeString("").intern(), WelvavexSsiGnssJNI.HDST_Autonomous_get());
    HDST_SBAS = new HDSolutionTypeProxy(decodeString("").intern(), WelvavexSsiGnssJNI.HDST_SBAS_get());
    HDST_Differential = new HDSolutionTypeProxy(decodeString("").intern(), WelvavexSsiGnssJNI.HDST_Differential_get());
    HDST_HDRTK = new HDSolutionTypeProxy(decodeString("").intern(), WelvavexSsiGnssJNI.HDST_HDRTK_get());
    HDST_XFill = new HDSolutionTypeProxy(decodeString("").intern(), WelvavexSsiGnssJNI.HDST_XFill_get());
    HDST_RTX = new HDSolutionTypeProxy(decodeString("").intern(), WelvavexSsiGnssJNI.HDST_RTX_get());
    HDST_XFillRTX = new HDSolutionTypeProxy(decodeString("").intern(), WelvavexSsiGnssJNI.HDST_XFillRTX_get());
    // This array order fixes the positions that the index shortcut in swigToEnum relies on.
    swigValues = new HDSolutionTypeProxy[] { HDST_Autonomous, HDST_SBAS, HDST_Differential, HDST_HDRTK, HDST_XFill, HDST_RTX, HDST_XFillRTX };
  }
  static void initKey() {
    key = -424804418676321701L;
  }

}
