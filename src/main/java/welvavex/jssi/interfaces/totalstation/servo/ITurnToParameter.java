package welvavex.jssi.interfaces.totalstation.servo;

/**
 * Represents an target for {@link ISsiServo#turnTo(ITurnToParameter)}.
 */
public interface ITurnToParameter
{
  TurnToParameterType getTurnToParameterType();
}
