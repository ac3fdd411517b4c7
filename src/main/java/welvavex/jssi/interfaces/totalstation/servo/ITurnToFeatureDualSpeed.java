package welvavex.jssi.interfaces.totalstation.servo;

/**
 * Represents configures the total station to turn with various speeds, see
 * {@link ISsiServo#turnTo(ITurnToParameter)}.
 */
public interface ITurnToFeatureDualSpeed extends ITurnToFeature
{

  /**
   * Gets the speed for the horizontal motor.
   * 
   * @return The angle speed in radians / second.
   */
  double getHorizontalAngleSpeed();

  /**
   * Gets the max. possible speed of the motors.
   * 
   * @return The angle speed in radians / second.
   */
  double getMaximumSpeed();

  /**
   * Gets the speed for the vertical motor.
   * 
   * @return The angle speed in radians / second.
   */
  double getVerticalAngleSpeed();

  /**
   * Sets the speed for the horizontal motor.
   * 
   * @param horizontalAngleSpeed The angle speed in radians / second.
   */
  void setHorizontalAngleSpeed(double horizontalAngleSpeed);

  /**
   * Sets the speed for the vertical motor.
   * 
   * @param verticalAngleSpeed The angle speed in radians / second.
   */
  void setVerticalAngleSpeed(double verticalAngleSpeed);
}
