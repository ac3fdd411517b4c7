package welvavex.jssi.interfaces.power;

/**
* Represents any power source.
*/
public interface IPowerSource 
{

	/**
	* The typ of the power source.
	*/
	public PowerSourceType getPowerSourceType();

}
