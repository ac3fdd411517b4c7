package welvavex.jssi.interfaces.power;

/**
 * Charging states of a battery.
 */
public enum BatteryChargingState
{
}
