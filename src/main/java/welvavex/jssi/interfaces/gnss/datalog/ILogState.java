package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Marker interface; only getLoggingInfoType() comes from ILogInfo.
 */
public interface ILogState extends ILogInfo {
}
