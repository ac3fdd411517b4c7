package welvavex.jssi.interfaces.power;

/**
* Event listener for changes to the <see cref="IPowerSource" />.
*/
public interface ICurrentPowerSourceChangedListener 
{

	/**
	* Handles changes to the current <see cref="IPowerSource" />.
	* Called when the power source changes
	* @param e PowerSourceEvent
	*/
	public void onCurrentPowerSourceChanged(PowerSourceEvent e);
}
