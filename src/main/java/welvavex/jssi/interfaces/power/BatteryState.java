package welvavex.jssi.interfaces.power;

/**
 * States of a battery.
 */
public enum BatteryState
{
}
