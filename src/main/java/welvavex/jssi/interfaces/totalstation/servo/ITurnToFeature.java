package welvavex.jssi.interfaces.totalstation.servo;

/**
 * Represents an adjustment for {@link ISsiServo#turnTo(ITurnToParameter)}.
 */
public interface ITurnToFeature
{
  /**
   * Gets the type of the {@link ITurnToFeature}.
   * 
   * @return The type of the {@link ITurnToFeature}.
   */
  TurnToFeatureType getType();
}
