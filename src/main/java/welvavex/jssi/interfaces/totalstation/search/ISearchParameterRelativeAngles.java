package welvavex.jssi.interfaces.totalstation.search;

/**
 * Represents a search area given by the sizes of its horizontal and vertical
 * angles.
 */
public interface ISearchParameterRelativeAngles extends ISearchParameter
{
  /**
   * Gets the horizontal angle. Represents the size of search area in horizontal
   * direction.
   * 
   * @return The horizontal angle in radian.
   */
  double getHorizontalAngle();

  /**
   * Gets the maximum horizontal angle. Represents the maximum value this parameter
   * supports.
   * 
   * @return The maximum horizontal angle in radian.
   */
  double getHorizontalAngleMaximum();

  /**
   * Gets the minimum horizontal angle. Represents the minimum value this parameter
   * supports.
   * 
   * @return The minimum horizontal angle in radian.
   */
  double getHorizontalAngleMinimum();

  /**
   * Gets the vertical angle. Represents the size of search area in vertical direction.
   * 
   * @return The vertical angle in radian.
   */
  double getVerticalAngle();

  /**
   * Gets the maximum vertical angle. Represents the maximum value this parameter
   * supports.
   * 
   * @return The maximum vertical angle in radian.
   */
  double getVerticalAngleMaximum();

  /**
   * Gets the minimum vertical angle. Represents the minimum value this parameter
   * supports.
   * 
   * @return The minimum vertical angle in radian.
   */
  double getVerticalAngleMinimum();

  /**
   * Sets the horizontal angle. Represents the size of search area in horizontal
   * direction.
   * 
   * @param horizontalAngle The new horizontal angle in radian.
   */
  void setHorizontalAngle(double horizontalAngle);

  /**
   * Sets the vertical angle. Represents the size of search area in vertical direction.
   * 
   * @param verticalAngle The new vertical angle in radian.
   */
  void setVerticalAngle(double verticalAngle);
}
