package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Marker interface; only getLoggingInfoType() comes from ILogInfo.
 */
public interface ILogInterval extends ILogInfo {
}
