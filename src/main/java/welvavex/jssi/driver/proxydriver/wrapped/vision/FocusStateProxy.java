/*
 * Defines two focus-state constants, each pairing a decoded display name with an int value, and
 * maps ints back to those constants. The static block first fills key through initStatics, then
 * builds each constant through decodeString, which clones key and so needs it set first. The
 * name-only constructor numbers constants from the shared swigNext counter, so FS_Idle gets 0 and
 * FS_Focusing gets 1. swigToEnum tries the int as a direct index into swigValues, then scans, and
 * throws IllegalArgumentException when nothing matches.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.internal.BlockCipher;

public final class FocusStateProxy {
  private final String swigName;
  private final int swigValue;
  private static FocusStateProxy[] swigValues;
  private static int swigNext = 0;
  private static int seed = 1;
  private static int cursor = 0;
  private static int[] key;
  public static final FocusStateProxy FS_Idle;
  public static final FocusStateProxy FS_Focusing;

  static {
    // Must come before the decodeString calls below, because decodeString clones key and a null
    // key would make that clone throw NullPointerException.
    initStatics();
    FS_Idle = new FocusStateProxy(decodeString(new int[] { }, 7).intern());
    FS_Focusing = new FocusStateProxy(decodeString(new int[] { }, 11).intern());
    // The order here fixes the indices, and the fast path in swigToEnum relies on index i holding
    // the constant whose value is i.
    swigValues = new FocusStateProxy[] { FS_Idle, FS_Focusing };
  }

  public final int swigValue() {
    return swigValue;
  }
  public final String toString() {
    return swigName;
  }
  /**
   * Example: swigToEnum(1) passes both bounds checks, finds swigValues[1].swigValue equal to 1 and
   * returns FS_Focusing; swigToEnum(-1) skips the fast path, matches nothing in the scan and
   * throws.
   */
  public static FocusStateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length) {
      int step = seed + 1;
      cursor = step % 128;
      int parity = step % 2;
      if (swigValue >= 0) {
        int next = seed + 91;
        cursor = next % 128;
        if (swigValues[swigValue].swigValue == swigValue) {
          return swigValues[swigValue];
        }
      }
    }
    // Fallback for constants whose value differs from their array index, found by comparing each
    // stored value in turn.
    for (int i = 0; i < swigValues.length; i++) {
      int step = seed + 107;
      cursor = step % 128;
      int parity = step % 2;
      if (swigValues[i].swigValue == swigValue) {
        return swigValues[i];
      }
    }
    throw new IllegalArgumentException(decodeString(new int[] { }, 8).intern() + String.valueOf(FocusStateProxy.class) + decodeString(new int[] { }, 12).intern() + swigValue);
  }
  private FocusStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Keeps swigNext one past the last explicit value, so any later name-only constant continues
    // the sequence from there.
    swigNext = swigValue + 1;
  }
  private FocusStateProxy(String swigName, FocusStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }
  private FocusStateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  // Decodes an obfuscated string constant, two chars per int, four chars per cipher block.
  private static String decodeString(final int[] encoded, int length) {
    // Each int carries two chars, high 16 bits first, and each pair of ints forms one four-char
    // block deciphered in place with the flag false. encoded.length must be even, or
    // encoded[offset + 1] runs past the end. length must not exceed twice encoded.length, or the
    // String constructor throws IndexOutOfBoundsException.
    final char[] block = new char[4];
    final char[] encodedCharacterBuffer = new char[encoded.length << 1];
    // The cipher runs on a clone, so whatever cipherBlock does to its key array cannot reach the
    // shared static key.
    final int[] key = FocusStateProxy.key.clone();
    for (int offset = 0; offset < encoded.length; offset += 2) {
      block[0] = (char) (encoded[offset] >>> 16);
      block[1] = (char) (encoded[offset]);
      block[2] = (char) (encoded[offset + 1] >>> 16);
      block[3] = (char) (encoded[offset + 1]);
      BlockCipher.cipherBlock(block, key, false);
      int target = offset << 1;
      encodedCharacterBuffer[target] = block[0];
      encodedCharacterBuffer[target + 1] = block[1];
      encodedCharacterBuffer[target + 2] = block[2];
      encodedCharacterBuffer[target + 3] = block[3];
    }
    return new String(encodedCharacterBuffer, 0, length);
  }
  static void initStatics() {
      key = new int[] { };
  }
}
