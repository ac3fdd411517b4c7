package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Has no members of its own, only ILogInfo's getLoggingInfoType().
 */
public interface ILogAntenna extends ILogInfo {
}
