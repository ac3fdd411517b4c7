/*
 * Observation stored under the GeoidUndulation key, exposing one double.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IGeoidUndulationObservation extends IGNSSObservation {
	double getDeviation();
}
