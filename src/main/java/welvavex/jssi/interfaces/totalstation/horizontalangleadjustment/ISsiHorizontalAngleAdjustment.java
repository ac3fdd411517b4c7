package welvavex.jssi.interfaces.totalstation.horizontalangleadjustment;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 * The interface represents the Horizontal Angle Adjustment related services
 */

public interface ISsiHorizontalAngleAdjustment extends ISsiInterface {
	
	/**
	 * Invokes the GetHorizontal Angle Offset method.
	 * The offset is affected by a SetHAngleOffset and zeroed by the command SetPrm(SUPD-Zero) which resets horizontal and vertical angles.
	 * 
	 * @return Returns the Horizontal Angle Offset in radian
	 * @see #SetHorizontalAngleOffset(double)
	 */
	public double GetHorizontalAngleOffset(); 
		
	/**
	 * Invokes the SetHorizontal Angle Offset method.
	 * The offset is cleared if: 
	 * - On call of SetPrm(SUPD-Zero) or SetPrm(SUPD-ZeroHz) because the nominal horizontal angle is set to zero (SetPrm(GOFF) (fixed correction)) is required to restore the angle
	 * - On call of SetPrm(GOFF) because old and new nominal angles may differ without notice
	 * 
	 * @param horizontal_Angle_Offset The Horizontal Angle Offset in radian
	 * @see #GetHorizontalAngleOffset()
	 */
	public void SetHorizontalAngleOffset(double horizontal_Angle_Offset); 
}
