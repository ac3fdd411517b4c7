package welvavex.jssi.interfaces.totalstation.joystick;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * The interface represents the Joystick service.
 */
public interface ISsiJoystick extends ISsiInterface {
	
	/**
	 * Invokes the GetTurningState method. Use {@link #getTurningState()} to read the current turning state.
	 * 
	 * @return current turning state of joystick
	 */
	public TurningState getTurningState();
	
	/**
	 * Invokes the BeginStartJoystick method. Use
	 * {@link #startJoystick(IJoystickTurn)} to start a new turn. A separate
	 * thread for the actual turn is started. If a variable turn is running, it
	 * can be stopped and restarted without using the {@link #stopJoystick()} method.
	 * 
	 * @param turn
	 *            The turn to start (see {@link JoystickTurnType} for possible
	 *            turns, {@link #createTurn(JoystickTurnType)} for turn
	 *            definition)
	 * @param callback
	 *            The callback that is invoked asynchron to start joystick.
	 */
	public void beginStartJoystick(IJoystickTurn turn, AsyncCallback<Void> callback);
	
	/**
	 * Invokes the BeginStopJoystick method.
	 * Use {@link #stopJoystick()} to stop the current turn. Stops any current turn and brakes.
	 * 
	 * @param callback The callback that is invoked asynchron to stop joystick.
	 */
	public void beginStopJoystick(AsyncCallback< Void > callback);
	
	/**
	 * Invokes the StartJoystick method. Use {@link #beginStartJoystick(IJoystickTurn, AsyncCallback)} to start a new turn asynchronly.
	 * 
	 * @param turn The turn to start.
	 */
	public void startJoystick(IJoystickTurn turn);

	/**
	 * Invokes the StopJoystick method. Use
	 * {@link #beginStopJoystick(AsyncCallback)} to stop the current turn
	 * asynchronly.
	 */
	public void stopJoystick();
	
	/**
	 * Adds an event listener for turning state changed.
	 * @param listener The listener that is added. 
	 */
	public void addTurningStateChangedListener(ITurningStateChangedListener listener);
	
	/**
	 * Removes an event listener for turning state changed.
	 * @param listener The listener that is removed. 
	 */
	public void removeTurningStateChangedListener(ITurningStateChangedListener listener);
	
	/**
	 * When called creates a type specific turn that can be controled and then started.
	 * 
	 * @param turnType
	 *            The turn type to create (see {@link JoystickTurnType} for
	 *            possible turns).
	 * @return returns the turn object from the provided turn type
	 */
	public IJoystickTurn createTurn(JoystickTurnType turnType);

	/**
	 * Returns a list of supported turn types. See {@link JoystickTurnType} for possible turns.
	 * @return The list of supported turn types.
	 */
	public Collection<JoystickTurnType> listSupportedTurnTypes();

	/**
	 * @param joystickTurnType
	 *            The unique identifier of a instrument turn type (See {@link JoystickTurnType}).
	 * @return Flag indicating if the specified type is supported or not
	 */
	public boolean isTurnTypeSupported(JoystickTurnType joystickTurnType);
	
}
