package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
* The wrapper interface for tilt compensator feature in a total station.
*/
public interface ISsiTiltCompensator extends ISsiInterface 
{

	public void beginGetEnabled(AsyncCallback<Boolean> callback);


	public void setEnabled(boolean value);


	public void beginSetEnabled(boolean value, AsyncCallback<Void> callback);


	public boolean getEnabled();


}
