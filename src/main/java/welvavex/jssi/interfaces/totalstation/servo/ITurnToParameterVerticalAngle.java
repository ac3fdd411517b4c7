package welvavex.jssi.interfaces.totalstation.servo;

/**
 * Represents the vertical angle the total station shall turn to.
 */
public interface ITurnToParameterVerticalAngle extends ITurnToParameter
{
  double getVerticalAngle();
  void setVerticalAngle(double verticalAngle);
}
