package welvavex.jssi.interfaces.vision.video;

/**
 *
 * Interface which must be implemented to get feedback from the instrument during video streaming.
 */
public interface IVideoStreamingUpdateListener
{
    /**
     * This method gets called if an update (new image) is available
     * @param videoStreamingUpdateEvent
     * The event containing the new image
     */
    public void videoStreamigUpdate(VideoStreamingUpdateEvent videoStreamingUpdateEvent);
}
