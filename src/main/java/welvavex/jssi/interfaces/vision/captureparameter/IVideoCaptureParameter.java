package welvavex.jssi.interfaces.vision.captureparameter;

/**
 * A parameter of a video capture.
 */
public interface IVideoCaptureParameter {
}
