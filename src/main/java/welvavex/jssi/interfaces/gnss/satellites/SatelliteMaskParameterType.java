package welvavex.jssi.interfaces.gnss.satellites;

/**
 * Kinds of satellite mask parameters.
 */
public enum SatelliteMaskParameterType
{
	/**
	 * MinElevation stands apart from the Track entries, each of which names one signal or system.
	 */
	MinElevation,
	TrackGLONASS,
	TrackGalileo,
	TrackBeiDou,
	TrackQZSS,
	TrackL2C,
	TrackL5,
	TrackGPS
}
