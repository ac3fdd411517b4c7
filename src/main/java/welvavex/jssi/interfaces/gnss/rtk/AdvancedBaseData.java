package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Represents ReferenceStation advanced base settings like Antenna Model and Antenna Serial Number.
 */
public class AdvancedBaseData {
	/**
	 * The Antenna Model
	 */
	private String code;
	/**
	 * The Antenna Serial Number
	 */
	private int antennaID;

	/**
	 * Constructor of {@link AdvancedBaseData}.
	 *
	 * @param code
	 *        the Antenna Model.
	 * @param antennaID
	 *        the Antenna Serial Number.
	 */
	public AdvancedBaseData( final String code, final int antennaID ) {
		this.code = code;
		this.antennaID = antennaID;
	}

	/**
	 * Gets the antenna code.
	 * 
	 * @return The Antenna Model
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Gets the antenna Id that identifies the antenna.
	 * 
	 * @return The antenna serial number
	 */
	public int getAntennaId() {
		return antennaID;
	}

}
