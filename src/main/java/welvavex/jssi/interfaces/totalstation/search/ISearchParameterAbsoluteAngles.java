package welvavex.jssi.interfaces.totalstation.search;

/**
 * Represents a specific search area with vertical angle and horizontal start/stop angles.
 */
public interface ISearchParameterAbsoluteAngles extends ISearchParameter
{
  /**
   * Gets the horizontal start angle.
   * 
   * @return The horizontal start angle in radian.
   */
  double getHorizontalStartAngle();

  /**
   * Gets the horizontal stop angle.
   * 
   * @return The horizontal stop angle in radian.
   */
  double getHorizontalStopAngle();

  /**
   * Gets the vertical angle.
   * 
   * @return The vertical angle in radian.
   */
  double getVerticalAngle();

  /**
   * Sets the horizontal start angle.
   * 
   * @param horizontalStartAngle The horizontal start angle in radian.
   */
  void setHorizontalStartAngle(double horizontalStartAngle);

  /**
   * Sets the horizontal stop angle.
   * 
   * @param horizontalStopAngle The horizontal stop angle in radian.
   */
  void setHorizontalStopAngle(double horizontalStopAngle);

  /**
   * Sets the vertical angle.
   * 
   * @param verticalAngle The vertical angle in radian.
   */
  void setVerticalAngle(double verticalAngle);
}
