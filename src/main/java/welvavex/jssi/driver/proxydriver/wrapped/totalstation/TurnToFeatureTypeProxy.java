/*
 * Defines a fixed set of three turn-to feature type constants, each with a name built once at
 * class load by decodeString and an integer value taken from swigNext in declaration order, so
 * TTFT_Speed is 0, TTFT_DualSpeed is 1 and TTFT_ServoFocus is 2. swigToEnum maps an integer back
 * to its constant. It tries the value as an index into swigValues first and falls back to a linear
 * scan. The static block has to call initStatics before any constant is created, because
 * decodeString reads charKey, xorKey and longKey.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.internal.CharScrambler;

public final class TurnToFeatureTypeProxy {
  private static int __pos_increment_secure = 1;
  private static int xorKey;
  private static int __lengthyUiState;
  private static char charKey;
  private static long longKey;
  /**
   * Value the one-argument constructor hands out next; it is then incremented. The two other
   * constructors reset it to one past the value they store.
   */
  private static int swigNext;
  public final static TurnToFeatureTypeProxy TTFT_Speed;
  public final static TurnToFeatureTypeProxy TTFT_DualSpeed;
  public final static TurnToFeatureTypeProxy TTFT_ServoFocus;
  private static TurnToFeatureTypeProxy[] swigValues;
  private final String swigName;
  private final int swigValue;

  static {
    initStatics();
    TTFT_Speed = new TurnToFeatureTypeProxy(decodeString('\0', 0, "", "", "").intern());
    TTFT_DualSpeed = new TurnToFeatureTypeProxy(decodeString('\u9117', 0, "", "", "").intern());
    TTFT_ServoFocus = new TurnToFeatureTypeProxy(decodeString('\u7af6', 1086203651, "", "", "").intern());
    // Array order matches the assigned values, so swigToEnum's index shortcut finds each constant
    // at its own value.
    swigValues = new TurnToFeatureTypeProxy[] { TTFT_Speed, TTFT_DualSpeed, TTFT_ServoFocus };
  }

  static void initStatics() {
    charKey = '\ub20c';
    xorKey = 0;
    longKey = 0L;
  }

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * For example, 2 passes the range check and swigValues[2] holds value 2, so it returns at once.
   * For -1 or 7 the shortcut fails, the scan finds no match, and IllegalArgumentException is
   * thrown.
   */
  public static TurnToFeatureTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length) {
      __lengthyUiState = (__pos_increment_secure + 39) % 128;
      if (swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
    }
    for (int i = 0; i < swigValues.length; i++) {
      __lengthyUiState = (__pos_increment_secure + 31) % 128;
      if (swigValues[i].swigValue == swigValue) {
        __pos_increment_secure = (__lengthyUiState + 105) % 128;
        return swigValues[i];
      }
    }
    // The message joins two decoded fragments, the class name and the rejected value.
    throw new IllegalArgumentException(decodeString('\0', 0, "", "", "").intern() + String.valueOf(TurnToFeatureTypeProxy.class) + decodeString('\0', 0, "", "", "").intern() + swigValue);
  }

  private TurnToFeatureTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * A later one-argument constructor continues numbering after this explicit value.
   */
  private TurnToFeatureTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Gives a second name to an existing constant's value.
   */
  private TurnToFeatureTypeProxy(String swigName, TurnToFeatureTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  // Decodes an obfuscated string constant.
  @SuppressWarnings({"null"})
  private static String decodeString(char x1_key, int x1_add_key, String x2_key, String x1_charsetXorString, String boolkey) {
    // Precondition: x1_charsetXorString must have at least 4 chars, because index (i + 3) % 4
    // reaches 3. x2_key must have at least 3 chars, because index 2 is adjusted.
    char[] dataChars = boolkey != null ? boolkey.toCharArray() : null;
    char[] firstKeyChars = null;
    if (x1_charsetXorString != null) {
      __lengthyUiState = (__pos_increment_secure + 103) % 128;
      firstKeyChars = x1_charsetXorString.toCharArray();
    }
    char[] secondKeyChars = x2_key != null ? x2_key.toCharArray() : null;
    // Both keys are changed in place below, so the work is done on copies.
    char[] firstKey = firstKeyChars.clone();
    char[] secondKey = secondKeyChars.clone();
    firstKey[0] = (char) (x1_key ^ firstKey[0]);
    secondKey[2] += (char) x1_add_key;
    int length = dataChars.length;
    char[] result = new char[length];
    for (int i = 0; i < length; i++) {
      CharScrambler.scramble(firstKey, secondKey, i);
      // Position i uses key slot (i + 3) % 4: i = 0 uses slot 3 and i = 1 uses slot 0. The long
      // XOR is narrowed back to its low 16 bits by the char cast.
      result[i] = (char) (dataChars[i] ^ firstKey[(i + 3) % 4] ^ longKey ^ xorKey ^ charKey);
    }
    return new String(result);
  }

}
