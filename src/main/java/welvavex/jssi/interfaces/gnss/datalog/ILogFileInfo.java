package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Declares nothing beyond ILogInfo's getLoggingInfoType().
 */
public interface ILogFileInfo extends ILogInfo {
}
