package welvavex.jssi.interfaces;

/** This event is generated if the streaming state of a sensor is changing.
  *
  */
public class StreamingStateChangedEvent
{
	public StreamingStateChangedEvent(StreamingState streamingState)
	{
		_streamingState = streamingState;
	}
	
	/** The new streaming state */
	public StreamingState getStreamingState()
	{
		return _streamingState;
	}
	
	private StreamingState _streamingState;
}
