package welvavex.jssi.interfaces;

import java.util.UUID;

public interface IDriverInformation
{
	/**
	 * Gets the UUID which uniquely identifies a driver.
	 * @return the UUID
	 */
	UUID getUniqueId();
	
	/**
	 * Gets the display name of the driver. The string can be used to display the driver name in a GUI.
	 * @return the driver display name
	 */
	String getDisplayName();
	
	/**
	 * Gets the copyright information which can be used for display purposes.
	 * @return the copyright.
	 */
	String getCopyright();
	
	/**
	 * Gets the version of the driver.
	 * @return the driver's version
	 */
	String getVersion();
	
	/**
	 * Gets driver license name
	 * @return driver license name
	 */
	String getLicenseName();
	
	/**
	 * Gets driver class from where it is loaded from
	 * @return driver class
	 */
	Class<?> getDriverClass();
}
