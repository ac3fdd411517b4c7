/*
 * Abstract angle unit that converts values between radians and its own unit and supplies a
 * printf-style pattern for a precision.
 */
package welvavex.jssi.components.core.format;

public abstract class AngleType {
  public static final AngleTypeDegree Degree = new AngleTypeDegree();
  public static final AngleTypeGon Gon = new AngleTypeGon();

  abstract double fromRadians(final double val);

  abstract String getFormatString(final int precision);

  abstract double toRadians(final double val);
}
