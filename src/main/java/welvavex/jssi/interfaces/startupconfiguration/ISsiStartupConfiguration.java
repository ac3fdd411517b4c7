/*
 * Reads and sets the device's startup mode and reports which modes it supports, either one at a
 * time through isSupported or as a collection.
 */
package welvavex.jssi.interfaces.startupconfiguration;

import java.util.Collection;

import welvavex.jssi.interfaces.ISsiInterface;

/**
* Access to startupconfiguration of the connected device..
*/
public interface ISsiStartupConfiguration extends ISsiInterface 
{

	public void setStartupMode(StartupMode value);


	public boolean isSupported(StartupMode value);


	public Collection<StartupMode> listSupportedStartupModes();


	public StartupMode getStartupMode();


}
