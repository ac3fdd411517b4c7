package welvavex.jssi.interfaces.vision.captureparameter;

import java.util.Collection;

import welvavex.jssi.interfaces.vision.video.VideoStreamMode;

/**
 *
 * Parameter to set the video stream mode.
 */
public interface ICaptureParameterVideoStreamMode extends IVideoCaptureParameter
{
    /**
     * Get the {@code VideoStreamMode} which is currently set
     */
    public VideoStreamMode getVideoStreamMode();

    /**
     * Checks if the specified {@code VideoStreamMode} is supported
     * @param videoStreamMode The {@code VideoStreamMode} for which the driver support should be checked
     * @return True if the driver supports the specified {@code VideoStreamMode}, otherwise false
     */
    public boolean isSupported(VideoStreamMode videoStreamMode);

    /**
     * Get a list of all supported {@code VideoStreamModes}
     * @return The list of all supported {@code VideoStreamModes}
     */
    public Collection<VideoStreamMode> listSupportedVideoStreamModes();

    /**
     * Set the desired {@code VideoStreamMode}
     */
    public void setVideoStreamMode(VideoStreamMode videoStreamMode);
}
