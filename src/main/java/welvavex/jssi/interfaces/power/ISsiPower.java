/*
 * Exposes the device's power sources and the one currently in use, each readable directly or
 * through an AsyncCallback, and registers listeners that are told when the current source changes.
 */
package welvavex.jssi.interfaces.power;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
* Power Interface Wrapper
*/
public interface ISsiPower extends ISsiInterface 
{

	public void addCurrentPowerSourceChangedListener(ICurrentPowerSourceChangedListener listener);


	public Collection<IPowerSource> getPowerSources();


	public IPowerSource getCurrentPowerSource();


	/**
	 * Asynchronous form of getCurrentPowerSource, where the result arrives through the callback.
	 */
	public void beginGetCurrentPowerSource(AsyncCallback<IPowerSource> callback);


	public void beginGetPowerSources(AsyncCallback<Collection<IPowerSource>> callback);


	public void removeCurrentPowerSourceChangedListener(ICurrentPowerSourceChangedListener listener);


}
