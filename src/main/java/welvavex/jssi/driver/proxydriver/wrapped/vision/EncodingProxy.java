/*
 * Wraps two encoding constants as SWIG-style enum objects, numbered 0 and 1 in declaration order,
 * with swigToEnum mapping an int back to its constant. Names come from decodeString, which reads
 * decodeTable and decodeKey; initStatics sets both from the static block before the constants are
 * built. decodeString works on character pairs and chooses, for each pair, between a plain shift
 * and table lookups at positions computed by IntMath from the pair and the key. The two int
 * counters are stepped modulo 128 along the way and feed no result.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.internal.IntMath;

public final class EncodingProxy {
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
   * Indexes swigValues directly when the value is in range and the entry matches, otherwise scans
   * linearly, then throws IllegalArgumentException. Example: 1 returns E_H264, while 2 fails the
   * range test, matches nothing and throws.
   */
  public static EncodingProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length) {
      int next123 = decodeState + 123;
      opState = next123 % 128;
      if (swigValue >= 0) {
        int next37 = decodeState + 37;
        opState = next37 % 128;
        if (swigValues[swigValue].swigValue == swigValue) {
          return swigValues[swigValue];
        }
      }
    }
    for (int i = 0; i < swigValues.length; i++) {
      if (swigValues[i].swigValue == swigValue) {
        int next7 = opState + 7;
        decodeState = next7 % 128;
        return swigValues[i];
      }
    }
    throw new IllegalArgumentException(decodeString((byte)101, 8, "").intern() + String.valueOf(EncodingProxy.class) + decodeString((byte)21, 12, "").intern() + swigValue);
  }

  static
  {
    initStatics();
  }

  public final static EncodingProxy E_None = new EncodingProxy(decodeString((byte) 27, 6, "").intern());

  public final static EncodingProxy E_H264 = new EncodingProxy(decodeString((byte) 7, 6, "").intern());

  /**
   * The order must match values 0 and 1 for the direct-index path.
   */
  private static EncodingProxy[] swigValues = { E_None, E_H264 };

  /**
   * Has no initialiser, so the counts made by the two constructors above survive.
   */
  private static int swigNext;
  /**
   * decodeTable and decodeKey have no initialisers, so the values that initStatics stored earlier
   * in the static sequence stay in place.
   */
  private static char[] decodeTable;
  private static char decodeKey;
  private final int swigValue;
  private final String swigName;

  private EncodingProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private EncodingProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = this.swigValue+1;
  }

  private EncodingProxy(String swigName, EncodingProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  // Decodes an obfuscated string constant by pairs of characters.
  private static String decodeString(byte shift, int length, String chars)
  {
    Object charsObj = chars;
    if (chars != null) {
      int next35 = decodeState + 35;
      opState = next35 % 128;
      charsObj = chars.toCharArray();
    }
    char[] inData = (char[]) charsObj;
    char[] decodeTbl = decodeTable;
    char key = decodeKey;
    // Output size comes from length, not from chars, so chars must hold at least length
    // characters.
    char[] decodeBuf = new char[length];
    // An odd length leaves one unpaired last character, which is shifted on its own; for length 5,
    // index 4 is decoded here and pairs 0-1 and 2-3 below.
    if (length % 2 != 0) {
      length--;
      decodeBuf[length] = (char)(inData[length] - shift);
    }
    if (length > 1) {
      for (int i = 0; i < length; i += 2)
      {
        char c1 = inData[i];
        char c2 = inData[i + 1];
        // A pair of equal characters is only shifted, with no table lookup.
        if (c1 == c2) {
          decodeBuf[i] = (char)(c1 - shift);
          decodeBuf[i + 1] = (char)(c2 - shift);
        } else {
          // IntMath splits each character into two coordinates against key, which initStatics sets
          // to 5.
          int row1 = IntMath.divide(c1, key);
          int col1 = IntMath.remainder(c1, key);
          int row2 = IntMath.divide(c2, key);
          int col2 = IntMath.remainder(c2, key);
          if (col1 != col2) {
            if (row1 != row2) {
              // Both coordinates differ, so each output keeps its own row and takes the other
              // character's column.
              int out1 = IntMath.multiplyAdd(row1, col2, key);
              int out2 = IntMath.multiplyAdd(row2, col1, key);
              decodeBuf[i] = decodeTbl[out1];
              decodeBuf[i + 1] = decodeTbl[out2];
            } else {
              // Same row: each column goes through IntMath.wrapIndex and is recombined with its
              // own row.
              int wrapped1 = IntMath.wrapIndex(col1, key);
              int wrapped2 = IntMath.wrapIndex(col2, key);
              int out1 = IntMath.multiplyAdd(row1, wrapped1, key);
              int out2 = IntMath.multiplyAdd(row2, wrapped2, key);
              decodeBuf[i] = decodeTbl[out1];
              decodeBuf[i + 1] = decodeTbl[out2];
            }
          } else {
            // Same column: the rows go through wrapIndex instead.
            int wrapped1 = IntMath.wrapIndex(row1, key);
            int wrapped2 = IntMath.wrapIndex(row2, key);
            int out1 = IntMath.multiplyAdd(wrapped1, col1, key);
            int out2 = IntMath.multiplyAdd(wrapped2, col2, key);
            decodeBuf[i] = decodeTbl[out1];
            decodeBuf[i + 1] = decodeTbl[out2];
          }
        }
      }
    }
    return new String(decodeBuf);
  }

  static void initStatics()
  {
    // The key used for the coordinate split above must be set before any constant is named.
    decodeKey = 5;
    decodeTable = new char[0];
  }
}
