/*
 * Wraps a native status enumeration as a fixed set of named constants, each carrying an int code.
 * The static initializer first sets the cipher keys through initStatics, then builds each constant
 * with a name produced by decodeString. The first constant takes its code from a native getter,
 * and each later one takes the previous code plus one through the shared swigNext counter.
 * swigToEnum maps an int code back to its constant, and toString returns the constant's name.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.internal.CharDecipher;

public final class GSMModemDialStatusProxy {
  private static char keyA;
  private static int cursor;
  private static char keyB;
  private static char keyC;
  private static char keyD;
  private static int seqCounter = 1;
  private static int swigNext;
  private final String swigName;
  private final int swigValue;
  public static final GSMModemDialStatusProxy GSMModem_Prepare;
  public static final GSMModemDialStatusProxy GSMModem_Init;
  public static final GSMModemDialStatusProxy GSMModem_CheckPin;
  public static final GSMModemDialStatusProxy GSMModem_CheckNetWork;
  public static final GSMModemDialStatusProxy GSMModem_Dialing;
  public static final GSMModemDialStatusProxy GSMModem_HangingUp;
  public static final GSMModemDialStatusProxy GSMModem_Connected;
  private static GSMModemDialStatusProxy[] swigValues;

  final public int swigValue() {
    return this.swigValue;
  }

  @Override
  public final String toString() {
    return this.swigName;
  }

  /**
   * Tries the slot at index value first, then scans the whole array, so codes need not match
   * positions; e.g. if the native Prepare code is 5, index 5 holds HangingUp with code 10, so the
   * scan finds Prepare at index 0. An unmatched code throws IllegalArgumentException.
   */
  public static GSMModemDialStatusProxy swigToEnum(int value) {
    // Keeps the fast-path lookup below the array's length; negative values are rejected by the
    // next check.
    if (value < swigValues.length) {
      int next = seqCounter + 67;
      cursor = next % 128;
      // fast path: the value is usually its own index
      if (value >= 0 && swigValues[value].swigValue == value) {
        return swigValues[value];
      }
    }

    for (int i = 0; i < swigValues.length; i++) {
      if (swigValues[i].swigValue == value) {
        int next = seqCounter + 45;
        cursor = next % 128;
        if (next % 2 != 0) {
          return swigValues[i];
        }
        return swigValues[i];
      }
    }

    throw new IllegalArgumentException(decodeString("").intern() + String.valueOf(GSMModemDialStatusProxy.class) + decodeString("").intern() + value);
  }

  /**
   * swigNext is static and shared, so constants must be built in declaration order to get
   * consecutive codes.
   */
  private GSMModemDialStatusProxy(String swigName) {
    this.swigName = swigName;
    int value = swigNext;
    this.swigValue = value;
    swigNext = value + 1;
  }

  /**
   * Resets swigNext so later auto-numbered constants continue from this explicit code.
   */
  private GSMModemDialStatusProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = this.swigValue + 1;
  }

  private GSMModemDialStatusProxy(String swigName, GSMModemDialStatusProxy proxy) {
    this.swigName = swigName;
    int value = proxy.swigValue;
    this.swigValue = value;
    swigNext = value + 1;
  }

  static {
    // The keys must be set before any decodeString call in this block.
    initStatics();
    GSMModem_Prepare = new GSMModemDialStatusProxy(decodeString("").intern(), WelvavexSsiGnssJNI.GSMModem_Prepare_get());
    GSMModem_Init = new GSMModemDialStatusProxy(decodeString("").intern());
    GSMModem_CheckPin = new GSMModemDialStatusProxy(decodeString("").intern());
    GSMModem_CheckNetWork = new GSMModemDialStatusProxy(decodeString("").intern());
    GSMModem_Dialing = new GSMModemDialStatusProxy(decodeString("").intern());
    GSMModem_HangingUp = new GSMModemDialStatusProxy(decodeString("").intern());
    GSMModem_Connected = new GSMModemDialStatusProxy(decodeString("").intern());
    // Assigned last, so swigToEnum works only once class initialization has finished.
    swigValues = new GSMModemDialStatusProxy[]{GSMModem_Prepare, GSMModem_Init, GSMModem_CheckPin, GSMModem_CheckNetWork, GSMModem_Dialing, GSMModem_HangingUp, GSMModem_Connected};
  }

  // Deciphers the string two characters at a time; the first decoded character holds the length.
  private static String decodeString(String encoded) {
    char[] chars;
    if (encoded != null) {
      chars = encoded.toCharArray();
    } else {
      chars = null;
    }

    char[] decoded = new char[chars.length];
    char[] pair = new char[2];

    // Input length must be even, since each step also reads chars[i + 1].
    for(int i = 0; i < chars.length; i += 2) {
      pair[0] = chars[i];
      pair[1] = chars[i + 1];
      CharDecipher.decipherChars(pair, keyB, keyC, keyD, keyA);
      decoded[i] = pair[0];
      decoded[i + 1] = pair[1];
    }

    // The length counts only the characters after itself, so the string starts at offset 1.
    char length = decoded[0];
    return new String(decoded, 1, length);
  }

  static void initStatics() {
    keyC = '\u6fee';
    keyD = '\ueb9c';
    keyB = '\ue5c7';
    keyA = '\u95fc';
  }
}
