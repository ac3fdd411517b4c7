/*
 * A DirectionPreset typed by the joystick turn interface it serves.
 */
package welvavex.jssi.interfaces.totalstation.joystick;

public class DirectionPresetGeneric<T extends IJoystickTurn> extends DirectionPreset{
	
	public DirectionPresetGeneric(String name){
		super(name);
	}

}
