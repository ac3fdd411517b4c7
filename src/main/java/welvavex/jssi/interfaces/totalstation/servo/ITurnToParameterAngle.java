package welvavex.jssi.interfaces.totalstation.servo;

import welvavex.jssi.interfaces.SphericalAngles;

/**
 * Represents the angle the total station shall turn to.
 */
public interface ITurnToParameterAngle extends ITurnToParameter
{
  SphericalAngles getAngles();
  void setAngles(SphericalAngles sphericalAngles);
}
