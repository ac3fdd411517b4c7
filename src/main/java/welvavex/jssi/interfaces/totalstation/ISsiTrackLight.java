/*
 * Gets and sets the track light state, directly or through an AsyncCallback, and reports which
 * TrackLightState values the device supports.
 */
package welvavex.jssi.interfaces.totalstation;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
* The wrapper interface for track light feature in a total station.
*/
public interface ISsiTrackLight extends ISsiInterface 
{

	public void setTrackLightState(TrackLightState value);


	/**
	 * Checks a single state, while listSupportedTrackLightStates returns all supported states at
	 * once.
	 */
	public boolean isTrackLightStateSupported(TrackLightState state);


	public void beginSetTrackLightState(TrackLightState state, AsyncCallback<Void> callback);


	public void beginGetTrackLightState(AsyncCallback<TrackLightState> callback);


	public TrackLightState getTrackLightState();


	public Collection<TrackLightState> listSupportedTrackLightStates();


}
