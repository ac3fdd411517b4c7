package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Declares nothing beyond ILogParameter's getLogParameterType().
 */
public interface ILogFileParameter extends ILogParameter {
}
