package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Ways the antenna height is measured.
 */
public enum MeasurementMethod
{
}
