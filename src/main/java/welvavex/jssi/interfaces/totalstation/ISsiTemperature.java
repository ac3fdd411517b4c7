package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
* The wrapper interface for total station temperature.
*/
public interface ISsiTemperature extends ISsiInterface 
{

	public void beginGetTemperature(AsyncCallback<Double> callback);


	public double getTemperature();


}
