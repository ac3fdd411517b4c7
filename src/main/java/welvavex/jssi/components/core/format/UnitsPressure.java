/*
 * Formats pressures as plain doubles with precision 0 under Locale.ROOT but cannot parse them. Its
 * strings come from decryptString, which shifts each char of a key string, then may rotate and
 * reverse the result.
 */
package welvavex.jssi.components.core.format;

import java.util.Locale;

public class UnitsPressure extends Units {
  private static int state;
  private static int stateIndex = 1;
  private static int shiftKey;
  private final String formatString;

  static {
    initStatic();
  }

  public UnitsPressure() {
    super(Locale.ROOT, 0);
    formatString = decryptString(2, 175, "", true, 2).intern() + getPrecision()
        + decryptString(3, 217, "", true, 5).intern();
  }

  /**
   * Each output char is keySchedule char i plus shift minus shiftKey, so shift 175 adds 41 to
   * every char. The array is then rotated left by zeroShift and, if inverse is set, reversed.
   * keySchedule must hold at least len chars.
   */
  private static String decryptString(final int zeroShift, final int shift, final String keySchedule,
      final boolean inverse, final int len) {
    char[] keys = null;
    if (keySchedule != null) {
      state = (stateIndex + 7) % 128;
      keys = keySchedule.toCharArray();
    }

    // String Decryption Parameters
    final char[] decrypted = new char[len];

    for (int i = 0; i < len; i++) {
      stateIndex = (state + 115) % 128;
      decrypted[i] = (char) (keys[i] + shift);
      decrypted[i] -= shiftKey;
    }

    // Moves the first zeroShift chars to the end; for example, len 3 and zeroShift 1 turn abc into
    // bca.
    if (zeroShift > 0) {
      stateIndex = (state + 71) % 128;
      final char[] shiftBuffer = new char[len];
      System.arraycopy(decrypted, 0, shiftBuffer, 0, len);
      System.arraycopy(shiftBuffer, 0, decrypted, len - zeroShift, zeroShift);
      System.arraycopy(shiftBuffer, zeroShift, decrypted, 0, len - zeroShift);
    }

    char[] decryptBuf = decrypted;
    if (inverse) {
      state = (stateIndex + 89) % 128;
      decryptBuf = new char[len];
      for (int i = 0; i < len; i++) {
        stateIndex = (state + 65) % 128;
        decryptBuf[i] = decrypted[len - i - 1];
      }
    }
    final String s = new String(decryptBuf);
    return s;
  }

  static void initStatic() {
    shiftKey = 134;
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
  // / This is not possible
  // -------------------------------------------------------------------------
  public double parse(final String formattedValue) {
    // Every call throws; the input text is inserted into a 42-char message pattern through
    // String.format.
    throw new RuntimeException(
        String.format(decryptString(19, 229, "", false, 42).intern(), formattedValue));
  }
}
