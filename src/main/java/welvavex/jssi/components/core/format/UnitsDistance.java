/*
 * Formats and parses distances as plain doubles with precision 4 under Locale.ROOT. The pattern is
 * built once per instance from two decryptString results around the precision, and parse strips a
 * third such string before reading the number.
 */
package welvavex.jssi.components.core.format;

import java.util.Locale;

public class UnitsDistance extends Units {
  private static int byteOffset;
  private static short[] shortTable;
  private static byte[] byteTable;
  private static int byteBias;
  private static int charBase;
  private static int stateIndex;
  private static int state = 1;
  private final String formatString;

  static {
    initStatic();
  }

  public UnitsDistance() {
    super(Locale.ROOT, 4);
    formatString = decryptString(-31, -1785108966, (short) 0, (byte) 0, -1151357955).intern()
        + getPrecision()
        + decryptString(-30, -1785108901, (short) 0, (byte) 0, -1151357954).intern();
  }

  /**
   * Output length is len plus byteBias, or a table value when that sum is -1; for example, len -31
   * gives 2 chars. The first char is base plus charBase. Each later char adds the next table
   * entry, plus translate and XORed with inverse, to the char before it, reading the table
   * backwards from idx.
   */
  private static String decryptString(final int len, final int base, final short translate,
      final byte inverse, final int index) {
    final StringBuilder sb = new StringBuilder();

    int length = len + byteBias;
    // a length of -1 means the real length is read from the table
    int fromTable;
    if (length != -1) {
      fromTable = 0;
    } else {
      stateIndex = (state + 33) % 128;
      fromTable = 1;
    }

    if (fromTable != 0) {
      stateIndex = (state + 111) % 128;
      if (byteTable != null) {
        // The byte or short cast keeps the biased table length within that type's range.
        length = (byte) (byteTable[byteOffset + index] + byteBias);
      } else {
        length = (short) (shortTable[byteOffset + index] + byteBias);
      }
    }

    if (length > 0) {
      // idx points at the last table entry for this string, so with length 2 and fromTable 0 the
      // single step reads entry byteOffset + index.
      int idx = index + length - 2 + byteOffset + fromTable;
      char temp = (char) (base + charBase);
      sb.append(temp);
      for (int i = 1; i < length; ++i) {
        state = (stateIndex + 53) % 128;
        if (byteTable != null) {
          temp += (byte) (byteTable[idx--] + translate) ^ inverse;
        } else {
          temp += (short) (shortTable[idx--] + translate) ^ inverse;
        }
        sb.append(temp);
      }
    }
    return sb.toString();
  }

  static void initStatic() {
    byteBias = 33;
    charBase = 1785109003;
    byteOffset = 1151357955;
    byteTable = new byte[] {};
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
    final String clean = formattedValue
        .replace(decryptString(-32, -1785108894, (short) 0, (byte) 0, -1151357952).intern(), "");
    return Double.parseDouble(clean);
  }
}
