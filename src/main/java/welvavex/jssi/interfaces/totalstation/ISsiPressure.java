package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
* The wrapper interface for total station pressure.
*/
public interface ISsiPressure extends ISsiInterface 
{

	public void beginGetPressure(AsyncCallback<Double> callback);


	public double getPressure();


}
