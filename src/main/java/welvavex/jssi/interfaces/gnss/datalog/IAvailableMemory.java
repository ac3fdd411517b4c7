package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Declares nothing beyond getLoggingInfoType() inherited from ILogInfo.
 */
public interface IAvailableMemory extends ILogInfo {
}
