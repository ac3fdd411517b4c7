/*
 * Observation stored under the RTKStatus key, carrying an RTKErrorStatus.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IRTKStatusObservation extends IGNSSObservation {
	RTKErrorStatus getRTKErrorStatus();
}
