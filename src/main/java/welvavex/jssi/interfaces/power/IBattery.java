package welvavex.jssi.interfaces.power;

/**
* Represents a generic battery.
*/
public interface IBattery extends IPowerSource 
{

	/**
	* The <b>current</b> charging state of the battery.
	*/
	public BatteryChargingState getBatteryChargingState();

	/**
	* Current level of the battery.
	*/
	public int getLevel();

	/**
	* The <b>current</b> state of the battery.
	*/
	public BatteryState getBatteryState();

}
