package welvavex.jssi.interfaces.totalstation.observations;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface for measurements of a total station.
 */
public interface ISsiMeasurement extends ISsiInterface {
}
