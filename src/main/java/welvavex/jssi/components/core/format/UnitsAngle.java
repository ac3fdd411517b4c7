/*
 * Formats and parses angles kept in radians, showing them in a chosen AngleType unit; the
 * no-argument form uses degrees with precision 8 under Locale.ROOT.
 */
package welvavex.jssi.components.core.format;

import java.util.Locale;

public class UnitsAngle extends Units {
  private static long mask = -1993963138833474937L;
  private static char[] charTable = {};
  private final AngleType type;

  // -------------------------------------------------------------------------
  // / General Angle Units (Degree)
  // -------------------------------------------------------------------------
  public UnitsAngle() {
    super(Locale.ROOT, 8);
    this.type = AngleType.Degree;
  }

  // -------------------------------------------------------------------------
  // / General Angle Units type
  // -------------------------------------------------------------------------
  public UnitsAngle(final AngleType type, final int precision) {
    super(Locale.ROOT, precision);
    this.type = type;
  }

  /**
   * Produces toIndex chars from charTable starting at fromIndex. Each is XORed with value and with
   * the low 16 bits of i times mask, so the first char is XORed with value alone.
   */
  private static String decryptString(final char value, final int fromIndex, final int toIndex) {
    final char[] buf = new char[toIndex];
    for (int i = 0; i < toIndex; ++i) {
      buf[i] = (char) (charTable[fromIndex + i] ^ (i * mask) ^ value);
    }
    return new String(buf);
  }

  @Override
  // -------------------------------------------------------------------------
  // / Format the given value to a text (in radians)
  // -------------------------------------------------------------------------
  public String format(final double value) {
    // The pattern is fetched from the angle type on each call; for example π/2 with degrees is
    // formatted from the number 90.
    return String.format(getLocale(), type.getFormatString(getPrecision()), type.fromRadians(value));
  }

  @Override
  // -------------------------------------------------------------------------
  // / Parse a given string to a value (in radians)
  // -------------------------------------------------------------------------
  public double parse(final String formattedValue) {
    // Removes a three-char marker, then converts the number from the angle unit back to radians.
    // Any other leftover text makes Double.parseDouble throw NumberFormatException.
    final String clean =
        formattedValue.replace(new String() + "", "").replace(decryptString('\u37d1', 0, 3).intern(), "");
    return type.toRadians(Double.parseDouble(clean));
  }
}
