/*
 * Defines two flip-type constants, numbered 0 and 1 in the SWIG enum pattern, with swigToEnum
 * mapping ints back to them. decodeString builds each name from a slice of decodeTable described
 * by a four-int array. The slice can then be unfolded by a running difference, rotated, reversed
 * and shifted. initStatics fills decodeTable from the static block, which precedes the constant
 * fields, so the table is ready when the constants are built.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class FlipTypeProxy {
  private static int decodeState = 1;

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  /**
   * Uses the direct index when the value is in range and matching, otherwise scans; for example, 1
   * gives FT_HorizontalAndVertical and -1 throws.
   */
  public static FlipTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length) {
      int next1 = opState + 1;
      decodeState = next1 % 128;
      if (swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
        return swigValues[swigValue];
      }
    }
    for (int i = 0; i < swigValues.length; i++) {
      if (swigValues[i].swigValue == swigValue) {
        int next123 = decodeState + 123;
        opState = next123 % 128;
        return swigValues[i];
      }
    }
    throw new IllegalArgumentException(decodeString(true, new int[]{}, "").intern() + String.valueOf(FlipTypeProxy.class) + decodeString(false, new int[]{}, "").intern() + swigValue);
  }

  static
  {
    initStatics();
  }

  public final static FlipTypeProxy FT_NotFlipped = new FlipTypeProxy(decodeString(false, new int[]{}, "").intern());

  public final static FlipTypeProxy FT_HorizontalAndVertical = new FlipTypeProxy(decodeString(false, new int[]{}, "").intern());

  private static FlipTypeProxy[] swigValues = { FT_NotFlipped, FT_HorizontalAndVertical };

  private static int opState;
  private static int swigNext;
  /**
   * Has no initialiser, so the array stored by initStatics before the constants is kept.
   */
  private static char[] decodeTable;
  private final int swigValue;
  private final String swigName;

  private FlipTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private FlipTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = this.swigValue+1;
  }

  private FlipTypeProxy(String swigName, FlipTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  // Decodes an obfuscated string constant from a slice of the lookup table.
  private static String decodeString(boolean enabled, int[] indices, String s)
  {
    try
    {
      Object hashObj = s;
      if (s != null) {
        hashObj = s.getBytes("");
      }
      byte[] hashBytes = (byte[]) hashObj;
      // indices needs four entries: slice start, slice length, shift and rotation.
      int start = indices[0];
      int length = indices[1];
      int shift = indices[2];
      int rotation = indices[3];
      char[] table = decodeTable;
      char[] source = new char[length];

      // Copies length characters from start, so the slice must lie inside decodeTable.
      System.arraycopy(table, start, source, 0, length);
      char[] decoded;
      // With a byte array, each character is doubled, gains 1 when its byte is 1, and has the
      // previous output subtracted. For example, sources 50 and 60 with bytes 1 and 0 give 101,
      // then 120 - 101 = 19.
      if (hashBytes != null)
      {
        decoded = new char[length];
        char last = '\0';
        for (int i = 0; i < length; i++) {
          int next19 = decodeState + 19;
          opState = next19 % 128;
          if (hashBytes[i] == 1) {
            decoded[i] = (char)(((source[i] << 1) + 1) - last);
          } else {
            decoded[i] = (char)((source[i] << 1) - last);
          }
          last = decoded[i];
        }
      } else {
        decoded = source;
      }
      // Rotates left by rotation: for length 5 and rotation 2, [a b c d e] becomes [c d e a b].
      if (rotation > 0)
      {
        int next73 = opState + 73;
        decodeState = next73 % 128;
        char[] tempBuf = new char[length];
        System.arraycopy(decoded, 0, tempBuf, 0, length);
        int tail = length - rotation;
        System.arraycopy(tempBuf, 0, decoded, tail, rotation);
        System.arraycopy(tempBuf, rotation, decoded, 0, tail);
      }
      char[] result;
      // When enabled is true, the character order is reversed.
      if (enabled) {
        int next71 = decodeState + 71;
        opState = next71 % 128;
        result = new char[length];
        for (int j = 0; j < length; j++) {
          int next3 = opState + 3;
          decodeState = next3 % 128;
          result[j] = decoded[length - j - 1];
        }
      } else {
        result = decoded;
      }
      // A positive shift is subtracted from every character.
      if (shift > 0) {
        for (int k = 0; k < length; k++)
        {
          int next69 = decodeState + 69;
          opState = next69 % 128;
          result[k] = (char)(result[k] - indices[2]);
        }
      }
      return new String(result);
    }
    catch (Throwable e)
    {
      // Checked exceptions, such as UnsupportedEncodingException from getBytes, leave unchanged.
      throw rethrow(e);
    }
  }

  static void initStatics()
  {
    decodeTable = new char[0];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable x)
    throws T
  {
    // The RuntimeException return type only lets callers write throw rethrow(e); no value is ever
    // returned.
    throw (T) x;
  }
}
