/*
 * Formats and parses standard deviations as plain doubles with precision 4 under Locale.ROOT, with
 * the pattern built once per instance from two decryptString results.
 */
package welvavex.jssi.components.core.format;

import java.util.Locale;

public class UnitsStandardDeviation extends Units {
  private static int state = 1;
  private static int stateIndex;
  private static long key;
  private final String formatString;

  static {
    initStatic();
  }

  public UnitsStandardDeviation() {
    super(Locale.ROOT, 4);
    formatString = decryptString("").intern() + getPrecision() + decryptString("").intern();
  }

  /**
   * Returns one char fewer than str. Char i is XORed with i times the first char and with the low
   * 16 bits of key, so char 1 is XORed with the first char itself.
   */
  private static String decryptString(final String str) {
    char[] buf = null;
    if (str != null) {
      state = (stateIndex + 79) % 128;
      buf = str.toCharArray();
    }

    // the first char is the per-string key
    final char value = buf[0];
    final char[] result = new char[buf.length - 1];

    for (int i = 1; i < buf.length; ++i) {
      state = (stateIndex + 15) % 128;
      result[i - 1] = (char) (buf[i] ^ (i * value) ^ key);
    }
    return new String(result);
  }

  static void initStatic() {
    key = -5943309752676614212L;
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
    // The text is parsed whole; Double.parseDouble throws NumberFormatException on anything that
    // is not a number.
    return Double.parseDouble(formattedValue);
  }
}
