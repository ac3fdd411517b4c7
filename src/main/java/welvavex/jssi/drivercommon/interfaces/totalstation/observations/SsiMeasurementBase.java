package welvavex.jssi.drivercommon.interfaces.totalstation.observations;

import welvavex.jssi.interfaces.totalstation.observations.ISsiMeasurement;

/**
 * Abstract implementation of ISsiMeasurement.
 */
public abstract class SsiMeasurementBase implements ISsiMeasurement {}
