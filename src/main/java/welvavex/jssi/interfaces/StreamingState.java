package welvavex.jssi.interfaces;

/**
 * States of a data stream.
 */
public enum StreamingState
{
	/**
	 * Declaration order fixes ordinal(): Starting is 0, NotStreaming is 3.
	 */
	Starting,
	Streaming,
	Stopping,
	NotStreaming
}
