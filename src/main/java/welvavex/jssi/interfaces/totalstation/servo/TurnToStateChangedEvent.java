package welvavex.jssi.interfaces.totalstation.servo;

/** 
 * Provides data for the StateChanged Event.
 * 
 */
public class TurnToStateChangedEvent {
    private TurnToState turnToState;

	/** 
	 * Initializes a new instance of the <see cref="TurnToStateChangedEvent"/> class.
	 * @param turnToState the turn to state.
	 */
	public TurnToStateChangedEvent(TurnToState turnToState)
	{
		this.turnToState = turnToState;
	}
	
	/** 
	 * Gets the state.
	 * @return The state.
	 */
	public TurnToState getTurnToState()
	{
        return turnToState;	
	}
	
	/** 
	 * Sets the state.
	 * @param value The state to set.
	 */
	void setTurnToState(TurnToState value)
	{
	   turnToState = value;	
	}
}
