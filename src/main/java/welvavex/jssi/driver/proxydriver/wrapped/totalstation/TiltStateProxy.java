/*
 * Mirrors a native tilt-state enum. The static block creates five constants, numbered 0 to 4 in
 * declaration order, and swigToEnum maps the ints that JNI calls return back to them. Constant
 * names come from decodeString, which reads the key table set up by initKeys, so initKeys has to
 * run first in the static block.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.internal.BlockCipher;

public final class TiltStateProxy {
  private static int[] swigValues_k;
  public static TiltStateProxy swigToEnum(int value) {
    // Tries the direct index first, which works whenever constants are numbered by position:
    // swigToEnum(3) returns swigValues[3], TS_NeedsCalibration. Otherwise it scans every constant,
    // and it throws IllegalArgumentException naming the class and value if none matches.
    if (value < swigValues.length && value >= 0 && swigValues[value].swigValue == value) {
      int guard = decodeOffset_TiltStateProxy + 67;
      decodeState_TiltStateProxy = guard % 128;
      return swigValues[value];
    }
    for (int i = 0; i < swigValues.length; i++) {
      int guard = decodeOffset_TiltStateProxy + 23;
      decodeState_TiltStateProxy = guard % 128;
      if (swigValues[i].swigValue == value)
        return swigValues[i];
    }
    throw new IllegalArgumentException(decodeString(new int[] {}, 8).intern() + TiltStateProxy.class
        + decodeString(new int[] {}, 12).intern() + value);
  }

  public final int swigValue() {
    return swigValue;
  }

  public static final TiltStateProxy TS_Ok;
  public static final TiltStateProxy TS_OutOfRange;
  public static final TiltStateProxy TS_Unknown;
  public static final TiltStateProxy TS_NeedsCalibration;
  public static final TiltStateProxy TS_NeedsCheck;
  private static TiltStateProxy[] swigValues;
  private final String swigName;
  private final int swigValue;
  private static int swigNext;

  /**
   * Numbers constants from swigNext, which starts at 0, so the five constants built here get 0
   * through 4.
   */
  private TiltStateProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  /**
   * Moves swigNext past an explicit value, so a constant built with 7 makes the next auto-numbered
   * one 8.
   */
  private TiltStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1 ;
  }

  private TiltStateProxy(String swigName, TiltStateProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue+1;
  }

  public final String toString() {
    return swigName;
  }

  static {
    initKeys();
    TS_Ok = new TiltStateProxy(decodeString(new int[] {}, 5).intern());
    TS_OutOfRange = new TiltStateProxy(decodeString(new int[] {}, 13).intern());
    TS_Unknown = new TiltStateProxy(decodeString(new int[] {}, 10).intern());
    TS_NeedsCalibration = new TiltStateProxy(decodeString(new int[] {}, 19).intern());
    TS_NeedsCheck = new TiltStateProxy(decodeString(new int[] {}, 13).intern());
    swigValues = new TiltStateProxy[] {
      TS_Ok,
      TS_OutOfRange,
      TS_Unknown,
      TS_NeedsCalibration,
      TS_NeedsCheck,
    };
  }

  // Counters updated by the obfuscated control flow only.
  private static int decodeOffset_TiltStateProxy = 1;
  private static int decodeState_TiltStateProxy;

  // Decodes an encoded constant string two ints (four chars) at a time.
  private static String decodeString(int[] kdata, int length) {
    // Splits each int into its high and low 16 bits as two chars, so kdata must hold an even count
    // and length must not exceed twice that count.
    char[] data = new char[4];
    char[] buf = new char[kdata.length << 1];
    // Takes a fresh copy of the key table on each call, so any change cipherBlock makes to the
    // keys array it receives cannot affect later strings.
    int[] keys = swigValues_k.clone();
  int i = 0; while (i < kdata.length) {
    data[0] = (char)(kdata[i]>>>16);
    data[1] = (char)(kdata[i]);
    data[2] = (char)(kdata[i+1]>>>16);
    data[3] = (char)(kdata[i+1]);
    BlockCipher.cipherBlock(data, keys, false);
    buf[i<<1]     = data[0];
    buf[(i<<1)+1] = data[1];
    buf[(i<<1)+2] = data[2];
    buf[(i<<1)+3] = data[3];
    i += 2;
  }
    return new String(buf, 0, length);
  }

  static void initKeys() {
    swigValues_k = new int[] {
    };
  }
}
