/*
 * Formats and parses percentages as plain doubles with precision 0 under Locale.ROOT. The pattern
 * pieces and the suffix that parse strips all come from decryptString, which rebuilds chars from
 * the shared charTable.
 */
package welvavex.jssi.components.core.format;

import java.nio.charset.Charset;
import java.util.Locale;

public class UnitsPercentage extends Units {
  private static int state;
  private static int stateIndex = 1;
  private static char[] charTable;

  static {
    initStatic();
  }

  /**
   * someInt gives start, length, subtrahend and rotation. The slice of charTable from start, len
   * chars long, goes through four optional stages in a fixed order: chain, left rotation, reversal
   * and subtraction.
   */
  private static String decryptString(final String keySchedule, final int[] someInt,
      final boolean inverse) {
    // ISO-8859-1 maps each char to exactly one byte, so key byte i lines up with table char i.
    final byte[] encrypted =
        keySchedule != null ? keySchedule.getBytes(Charset.forName("ISO-8859-1")) : null;

    final int start = someInt[0];
    final int len = someInt[1];
    final int key = someInt[2];
    final int flip = someInt[3];

    final char[] buffer = new char[len];
    System.arraycopy(charTable, start, buffer, 0, len);
    char[] decrypted = buffer;
    // Each output char is twice the stored char, plus one where the key byte is 1, minus the
    // previous output. For example, stored 3, key byte 1 and previous 0 give 7.
    if (encrypted != null) {
      state = (stateIndex + 103) % 128;
      decrypted = new char[len];
      // each char depends on the previously decrypted one
      char last = 0;
      for (int i = 0; i < len; i++) {
        final char val = (char) ((buffer[i] << 1));
        if (encrypted[i] == 1) {
          decrypted[i] = (char) (val + 1 - last);
        } else {
          decrypted[i] = (char) (val - last);
        }
        last = decrypted[i];
      }
    }

    // Rotates left by flip: with len 5 and flip 2, abcde becomes cdeab.
    if (flip > 0) {
      final char[] buffer2 = new char[len];
      System.arraycopy(decrypted, 0, buffer2, 0, len);
      System.arraycopy(buffer2, 0, decrypted, len - flip, flip);
      System.arraycopy(buffer2, flip, decrypted, 0, len - flip);
    }

    char[] decryptBuf = decrypted;
    if (inverse) {
      stateIndex = (state + 9) % 128;
      decryptBuf = new char[len];
      for (int i = 0; i < len; i++) {
        stateIndex = (state + 101) % 128;
        decryptBuf[i] = decrypted[len - i - 1];
      }
    }
    if (key > 0) {
      for (int i = 0; i < len; i++) {
        // Char subtraction wraps modulo 65536 rather than going negative.
        decryptBuf[i] -= someInt[2];
      }
    }
    final String s = new String(decryptBuf);
    return s;
  }

  static void initStatic() {
    charTable = new char[] {};
  }

  private final String formatString;

  // -------------------------------------------------------------------------
  // / General Percentage Units
  // -------------------------------------------------------------------------
  public UnitsPercentage() {
    super(Locale.ROOT, 0);
    formatString = decryptString("", new int[] {}, true).intern() + getPrecision()
        + decryptString("", new int[] {}, true).intern();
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
    // Only the exact suffix string is removed; other text left around the number makes
    // Double.parseDouble throw NumberFormatException.
    final String clean =
        formattedValue.replace(decryptString("", new int[] {}, true).intern(), "");
    return Double.parseDouble(clean);
  }
}
