package welvavex.jssi.interfaces.totalstation.observations;

/**
 * Tracking states.
 */
public enum TrackingState
{
	/**
	 * Follows TurningState's four-state pattern but is a separate type.
	 */
	Starting,
	Tracking,
	Stopping,
	NotTracking
}
