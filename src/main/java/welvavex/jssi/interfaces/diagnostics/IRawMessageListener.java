package welvavex.jssi.interfaces.diagnostics;

/**
 * Callback definition for raw messages of the sensor.
 */
public interface IRawMessageListener {
}
