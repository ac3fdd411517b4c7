package welvavex.jssi.interfaces.calibration;

/**
 * Actions an automatic calibration step performs.
 */
public enum AutomaticAction
{
}
