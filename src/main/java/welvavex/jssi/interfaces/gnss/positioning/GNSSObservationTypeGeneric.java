package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Defines the GNSSObservationType Generic
 * 
 */
public class GNSSObservationTypeGeneric<TObservation extends IGNSSObservation> extends GNSSObservationType
{

}
