package welvavex.jssi.interfaces.vision.video;

import welvavex.jssi.interfaces.vision.image.IImageCapture;

/**
 *
 * Event which is fired when a new image is available during video streaming.
 */
public class VideoStreamingUpdateEvent
{
    /**
     * Get the new {@code IImageCapture}
     */
    public IImageCapture getImageCapture()
    {
        return _image;
    }
    
    private IImageCapture _image;
    
    public VideoStreamingUpdateEvent(IImageCapture image)
    {
        _image = image;
    }
}
