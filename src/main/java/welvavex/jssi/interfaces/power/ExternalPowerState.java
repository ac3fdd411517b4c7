package welvavex.jssi.interfaces.power;

/**
 * States of an external power source.
 */
public enum ExternalPowerState
{
}
