/*
 * Reads the total station's idle angles as SphericalAngles, either once directly or through an
 * AsyncCallback. It also controls streaming of the angles, with registered listeners receiving
 * IdleAnglesChangedEvent objects.
 */
package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SphericalAngles;

/**
* The wrapper interface for the idle angles feature in a total station.
*/
public interface ISsiIdleAngles extends ISsiInterface 
{

	public void addIdleAnglesChangedListener(IIdleAnglesChangedListener listener);


	/**
	 * Asynchronous counterpart of startStreamingIdleAngles; the Void callback carries no result
	 * value.
	 */
	public void beginStartStreamingIdleAngles(AsyncCallback<Void> callback);


	public void stopStreamingIdleAngles();


	public void beginGetIdleAngles(AsyncCallback<SphericalAngles> callback);


	public void startStreamingIdleAngles();


	public void beginStopStreamingIdleAngles(AsyncCallback<Void> callback);


	public void removeIdleAnglesChangedListener(IIdleAnglesChangedListener listener);


	public SphericalAngles getIdleAngles();


}
