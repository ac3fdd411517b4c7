package welvavex.jssi.interfaces.power;

/**
* Represents a radio battery.
*/
public interface IRadioBattery extends IBattery 
{
}
