package welvavex.jssi.interfaces.totalstation.tilt;

/**
 * Callback definition for tilt changes.
 */
public interface ITiltChangedListener {
}
