package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Declares nothing beyond ILogParameter's getLogParameterType().
 */
public interface ILogStartTimeParameter extends ILogParameter {
}
