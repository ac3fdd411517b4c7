package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Marker interface; only getLogParameterType() comes from ILogParameter.
 */
public interface ILogIntervalParameter extends ILogParameter {
}
