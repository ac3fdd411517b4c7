/*
 * Adds only a type parameter naming the ITurnToParameter interface, and makes the name constructor
 * public.
 */
package welvavex.jssi.interfaces.totalstation.servo;

public class TurnToParameterTypeGeneric<T extends ITurnToParameter> extends TurnToParameterType
{
  public TurnToParameterTypeGeneric(String name)
  {
    super(name);
  }
}
