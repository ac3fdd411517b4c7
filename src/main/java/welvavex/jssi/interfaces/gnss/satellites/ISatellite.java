package welvavex.jssi.interfaces.gnss.satellites;

/**
 * Represents a satellite
 */
public interface ISatellite
{
	/**
	 * Gets a value indicating whether the satellite is used for positioning
	 */
	boolean getUsed();

	/**
	 * Gets a value indicating whether the satellite is enabled for tracking
	 */
	boolean getEnabled();

	/**
	 * Gets the number of the satellite
	 */
	int getNumber();

	/**
	 * Gets the character indicating the satellite's type.
	 */
	char getSatelliteTypeChar();

	/**
	 * Gets the type of the satellite
	 */
	SatelliteType getSatelliteType();

	/**
	 * Gets the current azimuth of the satellite
	 */
	double getAzimuth();

	/**
	 * Gets the current elevation of the satellite
	 */
	double getElevation();

	/**
	 * Gets the last signal strength of the first channel on which
	 * the satellite was tracked.
	 */
	double getSNR1();

	/**
	 * Gets the last signal strength of the second channel on which
	 * the satellite was tracked.
	 */
	double getSNR2();

	/**
	 * Gets the last signal strength of the L2C channel on which
	 * the satellite was tracked.
	 */
	double getSNR2C();

	/**
	 * Gets the last signal strength of the L5 channel on which
	 * the satellite was tracked.
	 */
	double getSNR5();
}
