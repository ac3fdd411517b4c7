package welvavex.jssi.interfaces.totalstation.servo;

/**
 * Represents configures the rotation speed for the turn, see
 * {@link ISsiServo#turnTo(ITurnToParameter)}.
 */
public interface ITurnToFeatureSpeed extends ITurnToFeature
{
  /**
   * Gets the max. possible speed of the motors.
   * 
   * @return The angle speed in radians / second.
   */
  double getMaximumSpeed();

  /**
   * Gets the speed for the horizontal and vertical motor.
   * 
   * @return The angle speed in radians / second.
   */
  double getSpeed();

  /**
   * Sets the speed for the horizontal and vertical motor.
   * 
   * @param setSpeed The angle speed in radians / second.
   */
  void setSpeed(double setSpeed);
}
