package welvavex.jssi.interfaces.power;

/**
* Represents a external power supply.
*/
public interface IExternalPower extends IPowerSource 
{

	/**
	* The <b>current</b> state of the external power supply.
	* @return Current state of the power source.
	*/
	public ExternalPowerState getExternalPowerState();

}
