package welvavex.jssi.interfaces.gnss.antenna;

/**
 * Represents an antenna.
 */
public interface IAntenna {

	/**
	 * Returns the type of the <c>IAntenna</c>.
	 * 
	 * @return The type of the <c>IAntenna</c>.
	 */
	public AntennaType getType();

	/**
	 * Returns the ID of the <c>IAntenna</c>.
	 * 
	 * @return The ID of the <c>IAntenna</c>.
	 */
	public int getID();

	/**
	 * Returns the serial number of the <c>IAntenna</c>.
	 * 
	 * @return The serial number of the <c>IAntenna</c>.
	 */
	public String getSerialNumber();
	
}
