package welvavex.jssi.interfaces.power;

/**
* Represents a internal battery.
*/
public interface IInternalBattery extends IBattery 
{
}
