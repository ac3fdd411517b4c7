package welvavex.jssi.interfaces.totalstation.search;

/**
 * Offers access to horizontal angle based search parameter.
 */
public interface ISearchParameterHorizontalAngle extends ISearchParameter
{
  /**
   * Gets the horizontal angle to be searched for.
   * 
   * @return The horizontal angle to be searched for in radian.
   */
  double getHorizontalAngle();

  /**
   * Gets the maximum horizontal angle. Represents the maximum value the instrument
   * supports for this parameter.
   * 
   * @return The maximum horizontal angle in radian.
   */
  double getHorizontalAngleMaximum();

  /**
   * Gets the minimum horizontal angle. Represents the minimum value the instrument
   * supports for this parameter.
   * 
   * @return The minimum horizontal angle in radian.
   */
  double getHorizontalAngleMinimum();

  /**
   * Sets the horizontal angle to be searched for.
   * 
   * @param horizontalAngle The horizontal angle to be searched for in radian.
   */
  void setHorizontalAngle(double horizontalAngle);
}
