/*
 * Enum-like class with two constants, Internal and External. Their int values come from the
 * swigNext counter in declaration order, so Internal is 0 and External is 1. Their display names
 * are built by decodeString during class initialization. Other wrappers send swigValue() to native
 * code and call swigToEnum to map returned ints back. An int that matches no constant makes
 * swigToEnum throw IllegalArgumentException.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class AntennaTypeProxy {
  private static char[] charTable;
  private static int decodeCounter = 1;
  private static int decodeIndex;
  /**
   * Next value handed out by the one-argument constructor. It starts at 0, and the other
   * constructors reset it to one past their value.
   */
  private static int swigNext;
  public final static AntennaTypeProxy Internal;
  public final static AntennaTypeProxy External;
  private static AntennaTypeProxy[] swigValues;

  static {
    // This call must come first, because decodeString copies its characters out of charTable.
    initCharTable();
    Internal = new AntennaTypeProxy(decodeString(true, new int[] {}, "").intern());
    External = new AntennaTypeProxy(decodeString(true, new int[] {}, "").intern());
    // Listed in value order, so swigToEnum's fast path can use a value directly as an index.
    swigValues = new AntennaTypeProxy[] { Internal, External };
  }

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  public static AntennaTypeProxy swigToEnum(int swigValue) {
    // Fast path for when the value equals its array index. For example, 1 passes every check and
    // returns swigValues[1], External.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // A linear scan covers constants whose value differs from their array position, which the
    // explicit-value constructors can produce.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
      {
        decodeIndex = (decodeCounter + 79) % 128;
        return swigValues[i];
      }
    // No constant has this value. The message joins two decoded fragments, the class, and the
    // rejected number.
    throw new IllegalArgumentException(decodeString(false, new int[] {}, "").intern()
        + String.valueOf(AntennaTypeProxy.class)
        + decodeString(true, new int[] {}, "").intern() + swigValue);
  }

  private AntennaTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Explicit value. Constants declared later continue counting from swigValue + 1.
   */
  private AntennaTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }

  /**
   * Reuses another constant's value, so both constants send the same int to native code.
   */
  private AntennaTypeProxy(String swigName, AntennaTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }

  private final String swigName;

  private final int swigValue;

  // Rebuilds an obfuscated string from a slice of the character table.
  private static String decodeString(boolean reverse, int[] rp, String s) {
    // Copies length chars from charTable starting at rp[0], then applies the optional transforms
    // in a fixed order: byte-based rebuild, rotation by rp[3], reversal, and subtraction of rp[2].
    try {
      byte[] a = s != null ? s.getBytes("") : null;
      int p0 = rp[0];
      int length = rp[1];
      int abs = rp[2];
      int p3 = rp[3];
      final char[] chars = charTable;

      char[] b = new char[length];
      System.arraycopy(chars, p0, b, 0, length);
      if (a != null) {
        char c = 0;
        char[] b2 = new char[length];
        for (int i = 0; i < length; i++) {
          decodeIndex = (decodeCounter + 93) % 128;
          // Each output char is twice the table char, plus one when the matching byte is 1, minus
          // the previous output char. For example, table char 5 with byte 1 and previous output 3
          // gives 5*2+1-3 = 8.
          if (a[i] == 1) {
            int next = decodeIndex + 33;
            decodeCounter = next % 128;
            if (next % 2 != 0) {
              b2[i] = (char) (b[i] * 2 + 1 - c);
            } else {
              b2[i] = (char) (b[i] * 2 + 1 - c);
            }
          } else {
            b2[i] = (char) (b[i] * 2 - c);
          }
          c = b2[i];
        }
        b = b2;
      }

      // Rotates left by p3 places. For example, "abcde" with p3 = 2 becomes "cdeab".
      if (p3 > 0) {
        char[] b2 = new char[length];
        System.arraycopy(b, 0, b2, 0, length);
        System.arraycopy(b2, 0, b, length - p3, p3);
        System.arraycopy(b2, p3, b, 0, length - p3);
      }

      // Reversal happens after the rotation, so the two steps give different results if their
      // order is swapped.
      if (reverse) {
        decodeIndex = (decodeCounter + 35) % 128;
        char[] b2 = new char[length];
        for (int i = 0; i < length; ) {
          decodeIndex = (decodeCounter + 9) % 128;
          b2[i] = b[length - i - 1];
          i++;
        }
        b = b2;
      }

      // Each char is lowered by rp[2] as the last step, after rotation and reversal.
      if (abs > 0) {
        for (int i = 0; i < length; i++) {
          decodeIndex = (decodeCounter + 93) % 128;
          b[i] -= rp[2];
        }
      }

      String s1 = new String(b);
      return s1;
    } catch (Throwable thrown) {
      // Any throwable, checked or not, leaves the method unchanged through rethrow.
      throw rethrow(thrown);
    }
  }

  static void initCharTable() {
    charTable = new char[] {};
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type parameter makes the compiler treat the throw as unchecked. At runtime,
    // the original throwable propagates as it is.
    throw (T) thrown;
  }

}
