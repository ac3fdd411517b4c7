package welvavex.jssi.interfaces.totalstation.joystick;

/**
 * The interface represents the state of an occurred event
 */
public interface ITurningStateChangedListener {

	/**
	 * This method receives the argument, from OnTurningStateChanged,
	 * when an event occurs
	 * @param e Argument of the event type TurningStateChangedEvent 
	 */
	void onTurningStateChanged(TurningStateChangedEvent e);

}
