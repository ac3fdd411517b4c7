package welvavex.jssi.interfaces.totalstation.joystick;

/**
 * This Interface represents a Joystick turning of preset direction.
 * 
 * @see DirectionPreset
 */
public interface IJoystickTurnPresetDirection extends IJoystickTurn  {

	
	/**
	 * @return The speed of turning
	 */
	public double getSpeed();
	
	/** 
	 * @param speed the speed to set, from 0 to 100%.
	 */
	public void setSpeed(double speed);
	
	/**
	 * @return The maximum speed of the instrument in radian/s
	 */ 
	public double getMaximumSpeed();
	
	/**
	 * @return The PresetDirection
	 */
	public DirectionPreset getDirectionPreset();

	/**
	 * @param presetDirection the PresetDirection of turning.
	 */
	public void setDirectionPreset(DirectionPreset presetDirection);

}
