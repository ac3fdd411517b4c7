package welvavex.jssi.interfaces.vision.video;

/**
 * Video stream modes.
 */
public enum VideoStreamMode
{
}
