package welvavex.jssi.interfaces.totalstation.tilt;

/**
 * Callback definition for tilt state changes.
 */
public interface ITiltStateChangedListener {
}
