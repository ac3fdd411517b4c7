package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Callback definition for the connection status of a correction data source.
 */
public interface IConnectionStatusListener {
}
