package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
* The wrapper interface for illumination feature in a total station.
*/
public interface ISsiReticle extends ISsiInterface 
{

	public void setReticleBrightness(int value);


	public void beginSetReticleBrightnesss(int value, AsyncCallback<Void> callback);


	public int getReticleBrightness();


	public void beginGetReticleBrightness(AsyncCallback<Integer> callback);


}
