package welvavex.jssi.interfaces.totalstation.joystick;

/**
 * This Interface represents a Joystick turning object of variable direction. 
 * 
 * 
 * @see IJoystickTurn
 * @see JoystickTurnType#VariableDirection
 *
 */
public interface IJoystickTurnVariableDirection extends IJoystickTurn  {

	
	/**
	 * @return The horizontal speed of the joystick turning of variable direction type in rad/s.
	 */
	public double getHorizontalSpeed();

	/**
	 * @param speed The horizontal speed of the joystick turning of variable direction type in rad/s.
	 */
	public void setHorizontalSpeed(double speed);

	/**
	 * @return The vertical speed of the joystick turning of variable direction type in rad/s.
	 */
	public double getVerticalSpeed();

	/**
	 * @param speed The vertical speed of the joystick turning of variable direction type in rad/s.
	 */
	public void setVerticalSpeed(double speed);
	
	/**
	 * @return The maximum speed of the instrument in radian/s
	 */
	public double getMaximumSpeed();


}
