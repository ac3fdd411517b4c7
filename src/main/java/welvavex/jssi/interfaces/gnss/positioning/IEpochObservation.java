/*
 * Observation stored under the Epoch key, giving one int value.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IEpochObservation extends IGNSSObservation {
	int getEpoch();
}
