package welvavex.jssi.interfaces.vision.decoder;

/**
 * A decoder for video frames.
 */
public interface IFrameDecoder {
}
