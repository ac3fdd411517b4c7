/*
 * Formats and parses DOP values as plain doubles with precision 1 under Locale.ROOT. The pattern
 * is built once per instance from two strings rebuilt through BlockCipher around the precision.
 */
package welvavex.jssi.components.core.format;

import java.util.Locale;

import welvavex.jssi.internal.BlockCipher;

public class UnitsDop extends Units {
  private static int[] intTable;

  static {
    intTable = new int[] {};
  }

  /**
   * Each int pair becomes four 16-bit chars, high half first, which BlockCipher.cipherBlock
   * transforms using a fresh copy of intTable. Of the 2 × keySchedule.length chars produced, only
   * the first len are returned.
   */
  private static String decryptString(final int[] keySchedule, final int len) {
    final char[] chars = new char[4];
    final char[] decryptedChars = new char[keySchedule.length << 1];
    final int[] intArray = intTable.clone();
    for (int i = 0; i < keySchedule.length; i += 2) {
      chars[0] = (char) (keySchedule[i] >>> 16);
      chars[1] = (char) keySchedule[i];
      chars[2] = (char) (keySchedule[i + 1] >>> 16);
      chars[3] = (char) keySchedule[i + 1];
      BlockCipher.cipherBlock(chars, intArray, false);
      decryptedChars[i << 1] = chars[0];
      decryptedChars[(i << 1) + 1] = chars[1];
      decryptedChars[(i << 1) + 2] = chars[2];
      decryptedChars[(i << 1) + 3] = chars[3];
    }
    return new String(decryptedChars, 0, len);
  }

  private final String formatString;

  // -------------------------------------------------------------------------
  // / General DOP Units
  // -------------------------------------------------------------------------
  public UnitsDop() {
    super(Locale.ROOT, 1);
    // Each two-int input yields four chars; the first piece keeps two and the second keeps one,
    // with the precision placed between them as the digit 1.
    formatString = decryptString(new int[] {1009035136, 770451863}, 2).intern() + getPrecision()
        + decryptString(new int[] {544377052, 191572785}, 1).intern();
  }

  @Override
  // -------------------------------------------------------------------------
  // / Format the given value to a text
  // -------------------------------------------------------------------------
  public String format(final double value) {
    return String.format(getLocale(), formatString, value);
  }

  @Override
  // -------------------------------------------------------------------------
  // / Parse a given string to a value
  // -------------------------------------------------------------------------
  public double parse(final String formattedValue) {
    // No text is removed before parsing, so Double.parseDouble throws NumberFormatException on
    // anything but a number.
    return Double.parseDouble(formattedValue);
  }
}
