package welvavex.jssi.interfaces.totalstation.servo;

/**
 * Represents configures the turning feature focusing the telescope to a specific
 * distance.
 */
public interface ITurnToFeatureServoFocus extends ITurnToFeature
{
  /**
   * Gets the focus target distance.
   * 
   * @return The focus target distance.
   */
  double getSlopeDistance();

  /**
   * Sets the focus target distance.
   * 
   * @param slopeDistance The slope distance [m].
   */
  void setSlopeDistance(double slopeDistance);
}
