package welvavex.jssi.interfaces.gnss.rtxquickstart;

/**
 * Represents event arguments for an RTX Initialization State update
 *
 * @ingroup SSIRTXQuickStart
 */
public class RTXInitializationStateUpdate
{
	private RTXInitializationState state = null;

	public RTXInitializationStateUpdate(RTXInitializationState newState)
	{
		state = newState;
	}

	/**
	 * Returns the RTX Initialization State of the Internal System, if known
	 */
	public RTXInitializationState getState()
	{
		return state;
	}
}
