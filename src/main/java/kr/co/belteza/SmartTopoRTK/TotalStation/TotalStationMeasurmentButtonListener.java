/*
 * Callback that tells a listener whether a measurement button should be shown.
 */
package kr.co.belteza.SmartTopoRTK.TotalStation;

public interface TotalStationMeasurmentButtonListener
{
	public void changeVisibleButton(Boolean need);
}
