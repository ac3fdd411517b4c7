/*
 * A JoystickTurnType typed by the IJoystickTurn interface of its kind.
 */
package welvavex.jssi.interfaces.totalstation.joystick;

public class JoystickTurnTypeGeneric<T extends IJoystickTurn> extends JoystickTurnType{
	
	public JoystickTurnTypeGeneric(String name) {
		super(name);
	}

}
