/*
 * Callback for total station target choices: reflection sheet, prism, no target, and prism
 * constants.
 */
package kr.co.belteza.SmartTopoRTK.TotalStation;

public interface TotalStationConfigListener 
{
	public void TotalStationConfigTargetReflectionSheet();	

	public void TotalStationConfigTargetPrism();
	
	public void TotalStationConfigNonTarget();
	
	public void TotalStationPrismConstants();
}
