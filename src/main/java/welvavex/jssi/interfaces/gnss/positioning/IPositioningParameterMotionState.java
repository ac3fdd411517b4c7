package welvavex.jssi.interfaces.gnss.positioning;

/**
 * A mutable parameter; setState changes the instance that is passed to the settings.
 */
public interface IPositioningParameterMotionState extends IPositioningParameter
{
	/**
	 * Gets the motion state.
	 * 
	 * @return Returns the motion state value.
	 */
	MotionState getState();
	
	/**
	 * Sets the motion state.
	 * 
	 * @param state New motion state value.
	 */
	void setState(MotionState state);
	
}
