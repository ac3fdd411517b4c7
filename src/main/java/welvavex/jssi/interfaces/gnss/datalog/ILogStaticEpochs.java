package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Adds no methods; all it offers is ILogInfo's getLoggingInfoType().
 */
public interface ILogStaticEpochs extends ILogInfo {
}
