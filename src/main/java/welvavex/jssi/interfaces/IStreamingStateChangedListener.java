package welvavex.jssi.interfaces;

/**
 * Interface IStreamingStateChangedListener. To be used for implementation of StreamingStateChangedEventHandler.
 */
public interface IStreamingStateChangedListener
{
	/**
	 * Event that occurs whenever the state of streaming pipe changes.
	 * @param streamigStateChangedEvent StreamingStateChangedEvent arguments.
	 */
	void streamigStateChanged(StreamingStateChangedEvent streamigStateChangedEvent);
}
