package welvavex.jssi.interfaces.totalstation.joystick;

/** 
 * This Interface is the basic Interface for ony Joystick turnings.
 * 
 * 
 * @see IJoystickTurnVariableDirection
 * @see IJoystickTurnPresetDirection
 *
 */
public interface IJoystickTurn {
	
	/**
	 * @return The Joystick turning type
	 */
	public JoystickTurnType getJoystickTurnType();
}
