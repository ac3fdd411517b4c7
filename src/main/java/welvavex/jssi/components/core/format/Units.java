/*
 * Base for the unit formatters: each subclass turns a double into text and back with the locale
 * and precision it fixes in its constructor, and reads them through the protected getters. The
 * static fields keep one shared default instance of each unit kind, created when Units is
 * initialised.
 */
package welvavex.jssi.components.core.format;

import java.util.Locale;

/**
 * \brief Predefined units with corresponding format.
 */
public abstract class Units {
  public static final UnitsAngle Angle = new UnitsAngle();
  public static final UnitsDistance Distance = new UnitsDistance();
  public static final UnitsSpeed Speed = new UnitsSpeed();
  public static final UnitsStandardDeviation StandardDeviation = new UnitsStandardDeviation();
  public static final UnitsPressure Pressure = new UnitsPressure();
  public static final UnitsTemperature Temperature = new UnitsTemperature();
  public static final UnitsPercentage Percentage = new UnitsPercentage();
  public static final UnitsDop DOP = new UnitsDop();

  // -------------------------------------------------------------------------
  // / Format the given value to a text
  // -------------------------------------------------------------------------
  public abstract String format(final double value);

  // -------------------------------------------------------------------------
  // / Parse a given string to a value in the corresponding format
  // -------------------------------------------------------------------------
  public abstract double parse(final String formattedValue);

  private final Locale locale;
  private final int precision;

  /**
   * Precision is stored without checks. Subclasses append it as decimal digits inside their printf
   * pattern, so a precision of 4 puts the text 4 between the pattern's two halves.
   */
  protected Units(final Locale locale, final int precision) {
    this.locale = locale;
    this.precision = precision;
  }

  protected Locale getLocale() {
    return locale;
  }

  protected int getPrecision() {
    return precision;
  }
}
