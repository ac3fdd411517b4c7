package welvavex.jssi.interfaces.totalstation.servo;

/**
 * Represents the horizontal angle the total station shall turn to.
 */
public interface ITurnToParameterHorizontalAngle extends ITurnToParameter
{
  double getHorizontalAngle();
  void setHorizontalAngle(double horizontalAngle);
}
