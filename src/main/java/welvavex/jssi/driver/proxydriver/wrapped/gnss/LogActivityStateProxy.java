/*
 * Defines a closed, enum-like set of two log activity states, each pairing a display name with an
 * int value. The static block fills charTable first, then builds each name with decodeString and
 * numbers the states in creation order, so Active is 0 and Inactive is 1; swigValues keeps them in
 * that order. swigToEnum turns an int back into the shared instance, and toString returns the
 * name.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * This class holds the possible log activity states.
 */
public final class LogActivityStateProxy {
  private static int guardSeedA;
  private static char[] charTable;
  private static int guardSeedB = 1;
  /**
   * The next value the one-argument constructor hands out; it starts at 0, and the other two
   * constructors reset it to one past their own value.
   */
  private static int swigNext;
  public static final LogActivityStateProxy LogActivityState_Active;
  public static final LogActivityStateProxy LogActivityState_Inactive;
  /**
   * Kept in value order, which lets swigToEnum try a direct index before scanning.
   */
  private static LogActivityStateProxy[] swigValues;
  private final String swigName;
  private final int swigValue;

  static {
    // Must run before any decodeString call, since decoding copies slices out of charTable.
    initCharTable();
    LogActivityState_Active = new LogActivityStateProxy(decodeString(true, new int[] {}, "").intern());
    LogActivityState_Inactive = new LogActivityStateProxy(decodeString(false, new int[] {}, "").intern());
    swigValues = new LogActivityStateProxy[] {
      LogActivityState_Active,
      LogActivityState_Inactive};
  }

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  public static LogActivityStateProxy swigToEnum(int swigValue) {
    LogActivityStateProxy[] values = LogActivityStateProxy.swigValues;
    int one = 1;
    // Fast path: when the value is a valid index and the constant stored there carries that value,
    // it is returned without a scan; the counter parity only picks which of two equivalent
    // equality tests runs.
    if ((swigValue < values.length ? 0 : 1) != 1 && (swigValue >= 0 ? 96 : 90) != 90) {
      int state = guardSeedA + 9;
      guardSeedB = state % 128;
      if ((state % 2 == 0 ? 0 : 1) != 0 ? (swigValues[swigValue].swigValue == swigValue ? 0 : 1) != 1
          : (swigValues[swigValue].swigValue != swigValue ? 0 : one) != 0) {
        return swigValues[swigValue];
      }
    }
    // Fallback scan for values that miss the fast path; with these two constants, 5 or -1 matches
    // nothing and reaches the exception.
    for (int i = 0; (i < swigValues.length ? 97 : 69) != 69; i++) {
      if ((swigValues[i].swigValue == swigValue ? 51 : 89) != 89) {
        int state = guardSeedA + 27;
        guardSeedB = state % 128;
        if ((state % 2 == 0 ? 86 : 55) != 55) {
          return swigValues[i];
        }
        return swigValues[i];
      }
    }
    // The message joins two decoded pieces, the class and the rejected value.
    throw new IllegalArgumentException(decodeString(false, new int[] {}, "").intern()
        + String.valueOf(LogActivityStateProxy.class) + decodeString(false, new int[] {}, "").intern() + swigValue);
  }

  private LogActivityStateProxy(String swigName) {
    this.swigName = swigName;
    // Auto-numbering takes the current counter and then advances it.
    swigValue = swigNext++;
  }

  private LogActivityStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // An explicit value, for example 5, makes the next auto-numbered constant 6.
    swigNext = swigValue+1;
  }

  private LogActivityStateProxy(String swigName, LogActivityStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    // Gives this constant another constant's value as an alias, and numbering continues after it.
    swigNext = this.swigValue+1;
  }

  /**
   * Decodes an obfuscated string from the character table.
   */
  private static String decodeString(boolean reverse, int[] params, String bits) {
    try {
      // A null bits string casts to a null array, which skips the delta step below and keeps the
      // copied characters as they are; otherwise its bytes act as one flag per character.
      byte[] flags = (byte[]) ((bits != null ? 0 : 1) == 0 ? bits.getBytes("") : bits);
      int start = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] table = LogActivityStateProxy.charTable;
      char[] chars = new char[length];
      // Copies length characters starting at start; params holds start, length, shift and rotation
      // in that order.
      System.arraycopy(table, start, chars, 0, length);
      char[] decoded;
      if ((flags != null ? 69 : 7) != 7) {
        int state = guardSeedB + 21;
        guardSeedA = state % 128;
        if (state % 2 != 0) {}
        decoded = new char[length];
        char previous = '\0';
        for (int i = 0; (i < length ? 75 : 10) == 75; i++) {
          int loopState = guardSeedB + 77;
          guardSeedA = loopState % 128;
          int parity = loopState % 2;
          if ((flags[i] == 1 ? 0 : 1) != 0) {
            // Each character is doubled, plus 1 when its flag byte is 1, minus the previous
            // decoded character; for example, chars 5 and 7 with flags 0 and 1 give 10, then 14 +
            // 1 - 10 = 5.
            decoded[i] = (char) ((chars[i] << 1) - previous);
          } else {
            decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
          }
          previous = decoded[i];
        }
      } else {
        decoded = chars;
      }
      if ((rotation > 0 ? 1 : 0) == 1) {
        char[] copy = new char[length];
        System.arraycopy(decoded, 0, copy, 0, length);
        int tail = length - rotation;
        // Rotates left by rotation places: with length 5 and rotation 2, tail is 3 and abcde
        // becomes cdeab.
        System.arraycopy(copy, 0, decoded, tail, rotation);
        System.arraycopy(copy, rotation, decoded, 0, tail);
      }
      char[] result;
      if ((reverse ? 62 : 19) == 62) {
        result = new char[length];
        for (int i = 0; (i < length ? 1 : 0) == 1; i++) {
          // The optional reversal is applied after the rotation.
          result[i] = decoded[length - i - 1];
        }
      } else {
        result = decoded;
      }
      if ((shift > 0 ? 1 : 0) != 0) {
        int state = guardSeedB + 77;
        guardSeedA = state % 128;
        if (state % 2 != 0) {}
        for (int i = 0; (i < length ? 1 : 0) != 0; i++) {
          // Last step: subtracts the shift from every character.
          result[i] -= params[2];
        }
      }
      return new String(result);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static void initCharTable() {
    charTable = new char[] {};
  }

  /**
   * Lets decodeString rethrow any caught Throwable unchanged, checked ones included; the declared
   * RuntimeException return type only allows the throw rethrow(...) form at the call site.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
