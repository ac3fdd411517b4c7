/*
 * Formats and parses speeds as plain doubles with precision 4 under Locale.ROOT. The pattern
 * halves and the suffix removed by parse are built by decryptString from slices of the shared
 * charTable.
 */
package welvavex.jssi.components.core.format;

import java.nio.charset.Charset;
import java.util.Locale;

public class UnitsSpeed extends Units {
  private static int state = 1;
  private static int stateIndex;
  private static char[] charTable;

  static {
    initStatic();
  }

  /**
   * someInt holds start, length, subtrahend and rotation, and start + len must lie within
   * charTable. The slice passes through an optional chain step, a left rotation, an optional
   * reversal and a subtraction, always in that order.
   */
  private static String decryptString(final boolean inverse, final int[] someInt, final String str) {
    // One byte per char under ISO-8859-1 keeps key byte i aligned with slice char i.
    final byte[] keys = str != null ? str.getBytes(Charset.forName("ISO-8859-1")) : null;

    // String Decryption Parameters
    final int start = someInt[0];
    final int len = someInt[1];
    final int key = someInt[2];
    final int flip = someInt[3];

    final char[] buffer = new char[len];
    System.arraycopy(charTable, start, buffer, 0, len);
    char[] decrypted;
    if (keys != null) {
      state = (stateIndex + 51) % 128;
      decrypted = new char[len];
      // each char depends on the previously decrypted one
      char last = 0;
      for (int i = 0; i < len; ++i) {
        stateIndex = (state + 35) % 128;
        // Doubling the stored char and adding the key bit gives the sum of this and the previous
        // output char, and subtracting last recovers this one. For example, stored 5, bit 0 and
        // last 4 give 6.
        final char val = (char) ((buffer[i] << 1));
        if (keys[i] == 1) {
          state = (stateIndex + 49) % 128;
          decrypted[i] = (char) (val + 1 - last);
        } else {
          decrypted[i] = (char) (val - last);
        }
        last = decrypted[i];
      }
    } else {
      decrypted = buffer;
    }

    // flip must lie between 0 and len, or arraycopy throws IndexOutOfBoundsException.
    if (flip > 0) {
      state = (stateIndex + 65) % 128;
      final char[] rotate = new char[len];
      System.arraycopy(decrypted, 0, rotate, 0, len);
      System.arraycopy(rotate, 0, decrypted, len - flip, flip);
      System.arraycopy(rotate, flip, decrypted, 0, len - flip);
    }

    char[] decryptBuf = decrypted;
    if (inverse) {
      decryptBuf = new char[len];
      for (int i = 0; i < len; ++i) {
        decryptBuf[i] = decrypted[len - i - 1];
      }
    }
    // Takes someInt[2] from every char, wrapping modulo 65536.
    if (key > 0) {
      for (int i = 0; i < len; ++i) {
        decryptBuf[i] -= someInt[2];
      }
    }
    return new String(decryptBuf);
  }

  static void initStatic() {
    charTable = new char[] {};
  }

  private final String formatString;

  // -------------------------------------------------------------------------
  // / General Speed Units
  // -------------------------------------------------------------------------
  public UnitsSpeed() {
    super(Locale.ROOT, 4);
    // Only the first piece is reversed before the precision is placed between the two.
    formatString = decryptString(true, new int[] {}, "").intern() + getPrecision()
        + decryptString(false, new int[] {}, "").intern();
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
    final String clean =
        formattedValue.replace(decryptString(false, new int[] {}, "").intern(), "");
    return Double.parseDouble(clean);
  }
}
