package welvavex.jssi.interfaces.vision.image;

/**
 * A captured image.
 */
public interface IImageCapture {
}
