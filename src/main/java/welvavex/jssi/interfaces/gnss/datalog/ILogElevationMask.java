package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Marker over ILogInfo that declares no methods of its own.
 */
public interface ILogElevationMask extends ILogInfo {
}
