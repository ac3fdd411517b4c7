/*
 * Adds only a type parameter naming the ITurnToFeature interface, and makes the name constructor
 * public.
 */
package welvavex.jssi.interfaces.totalstation.servo;

public class TurnToFeatureTypeGeneric<T extends ITurnToFeature> extends TurnToFeatureType
{
  public TurnToFeatureTypeGeneric(String name)
  {
    super(name);
  }
}
