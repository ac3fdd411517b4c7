package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Defines the interface that has to be implemented by objects which shall be listeners
 * for position events.
 */
public interface IPositionListener
{

	/**
	 * This method will be called for new observations from the receiver.
	 * This event is raised if new observations are received by the stream.
	 * 
	 * @param eventArgs
	 *            {@link PositioningObservationEvent}, contains a list of data
	 *            received by the stream. May contain empty or incomplete entries.
	 *            If the stream contains an error the eventArgs contain the {@link SsiException}.
	 *            
	 */
	void onPostitionObservation(PositioningObservationEvent eventArgs);
}
