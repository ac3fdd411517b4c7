package welvavex.jssi.interfaces.totalstation.observations;

/**
 * Kinds of measurements.
 */
public enum MeasurementType
{
}
