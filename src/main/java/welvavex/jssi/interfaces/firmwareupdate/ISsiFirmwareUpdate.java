package welvavex.jssi.interfaces.firmwareupdate;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Represents an interface to facilitate firmware updates.
 */
public interface ISsiFirmwareUpdate extends ISsiInterface {
		
	/**
	 * Initializes a firmware update of the connected instrument with the provided file.
	 * 
	 * @param pathToFile The file for the firmware update.
	 */
	public void initialize(String pathToFile);
	
	/**
	 * Performs a firmware update of the connected instrument.
	 */
	public void firmwareUpdate();

}
