/*
 * Gon angle unit, with 200 gon per π radians, whose format pattern joins two strings rebuilt
 * through BlockCipher around the precision digits.
 */
package welvavex.jssi.components.core.format;

import welvavex.jssi.internal.BlockCipher;

public class AngleTypeGon extends AngleType {
  private static int stateSeed = 1;
  private static int stateCounter;
  private static int[] intTable;

  static {
    initStatic();
  }

  /**
   * Splits each int pair into four 16-bit chars, high half first, and passes them through
   * BlockCipher.cipherBlock with this call's own copy of intTable. It keeps only the first len
   * resulting chars, and someInt must have even length.
   */
  private static String decryptString(final int[] someInt, final int len) {
    final char[] chars = new char[4];
    final char[] decryptedChars = new char[someInt.length << 1];
    final int[] intArray = intTable.clone();
    for (int i = 0; i < someInt.length; i += 2) {
      stateCounter = (stateSeed + 31) % 128;
      chars[0] = (char) (someInt[i] >>> 16);
      chars[1] = (char) someInt[i];
      chars[2] = (char) (someInt[i + 1] >>> 16);
      chars[3] = (char) someInt[i + 1];
      BlockCipher.cipherBlock(chars, intArray, false);
      decryptedChars[i << 1] = chars[0];
      decryptedChars[(i << 1) + 1] = chars[1];
      decryptedChars[(i << 1) + 2] = chars[2];
      decryptedChars[(i << 1) + 3] = chars[3];
    }
    final String s = new String(decryptedChars, 0, len);
    return s;
  }

  static void initStatic() {
    intTable = new int[] {};
  }

  @Override
  double fromRadians(final double val) {
    // Example: π radians becomes 200, and π/2 becomes 100.
    return val * 200.0 / Math.PI;
  }

  @Override
  String getFormatString(final int precision) {
    return decryptString(new int[] {}, 2).intern() + precision
        + decryptString(new int[] {}, 5).intern();
  }

  @Override
  double toRadians(final double val) {
    return val / 200.0 * Math.PI;
  }
}
