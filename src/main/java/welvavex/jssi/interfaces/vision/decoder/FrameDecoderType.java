package welvavex.jssi.interfaces.vision.decoder;

/**
 * Kinds of video frame decoders.
 */
public enum FrameDecoderType
{
	/**
	 * FDT_UNKNOWN is a real constant, usable where no format is known.
	 */
	FDT_UNKNOWN,
	FDT_H264,
	FDT_JPEG
}
