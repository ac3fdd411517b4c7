package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Marker over ILogInfo with no further methods of its own.
 */
public interface ILogSessionName extends ILogInfo {
}
