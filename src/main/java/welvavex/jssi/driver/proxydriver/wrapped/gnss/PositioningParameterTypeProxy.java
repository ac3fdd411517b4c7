package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.internal.IntMath;

public final class PositioningParameterTypeProxy {

  private static int scratchIndex = 1;
  private static char keyChar;
  private static char[] alphabet;
  private static int scratchValue;
  private static int swigNext;

  public final static PositioningParameterTypeProxy PPT_MotionState;

  public final static PositioningParameterTypeProxy PPT_PositionRate;

  private static PositioningParameterTypeProxy[] swigValues;

  private final String swigName;
  private final int swigValue;

  static {
    initConstants();
    PPT_MotionState = new PositioningParameterTypeProxy(decodeString((byte)76, 15, "").intern());
    PPT_PositionRate = new PositioningParameterTypeProxy(decodeString((byte)50, 16, "").intern());
    swigValues = new PositioningParameterTypeProxy[] {PPT_MotionState,
                                                      PPT_PositionRate};
  }

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  public static PositioningParameterTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0) {
      int counter = scratchIndex + 29;
      scratchValue = counter % 128;
      if (swigValues[swigValue].swigValue == swigValue) {
        return swigValues[swigValue];
      }
    }

    for (int i = 0; i < swigValues.length; i++) {
      int counter = scratchValue + 77;
      scratchIndex = counter % 128;
      if (swigValues[i].swigValue == swigValue) {
        counter = scratchValue + 117;
        scratchIndex = counter % 128;
        return swigValues[i];
      }
    }

    throw new IllegalArgumentException(decodeString((byte)75, 8, "").intern() + String.valueOf(PositioningParameterTypeProxy.class) + decodeString((byte)16, 12, "").intern() + swigValue);
  }

  private PositioningParameterTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private PositioningParameterTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private PositioningParameterTypeProxy(String swigName, PositioningParameterTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  // Decodes an encoded string constant pairwise through the substitution table in alphabet.
  private static String decodeString(byte shift, int length, String encoded) {
    char[] source = encoded != null ? encoded.toCharArray() : null;
    char[] table = alphabet;
    char key = keyChar;
    char[] result = new char[length];
    if (length % 2 != 0) {
      --length;
      result[length] = (char)(source[length] - shift);
    }

    if (length > 1) {
      int counter = scratchIndex + 115;
      scratchValue = counter % 128;
      for (int pos = 0; pos < length; pos += 2) {
        char first = source[pos];
        int next = pos + 1;
        char second = source[next];
        if (first != second) {
          int pos1 = IntMath.divide(first, key);
          int pos2 = IntMath.remainder(first, key);
          int pos3 = IntMath.divide(second, key);
          int pos4 = IntMath.remainder(second, key);
          if (pos2 != pos4) {
            if (pos1 == pos3) {
              counter = scratchValue + 41;
              scratchIndex = counter % 128;
              int wrapped1 = IntMath.wrapIndex(pos2, key);
              int wrapped2 = IntMath.wrapIndex(pos4, key);
              int index1 = IntMath.multiplyAdd(pos1, wrapped1, key);
              int index2 = IntMath.multiplyAdd(pos3, wrapped2, key);
              result[pos] = table[index1];
              result[next] = table[index2];
            } else {
              int index1 = IntMath.multiplyAdd(pos1, pos4, key);
              int index2 = IntMath.multiplyAdd(pos3, pos2, key);
              result[pos] = table[index1];
              result[next] = table[index2];
            }
          } else {
            int wrapped1 = IntMath.wrapIndex(pos1, key);
            int wrapped2 = IntMath.wrapIndex(pos3, key);
            int index1 = IntMath.multiplyAdd(wrapped1, pos2, key);
            int index2 = IntMath.multiplyAdd(wrapped2, pos4, key);
            result[pos] = table[index1];
            result[next] = table[index2];
          }
        } else {
          result[pos] = (char)(first - shift);
          result[next] = (char)(second - shift);
        }
      }
    }

    return new String(result);
  }

  static void initConstants()
  {
    keyChar = '\u0005';
    alphabet = new char[]{};
  }
}
