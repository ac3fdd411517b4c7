package welvavex.jssi.interfaces.vision.camera;

/**
 * A camera of an instrument.
 */
public interface ICamera {
}
