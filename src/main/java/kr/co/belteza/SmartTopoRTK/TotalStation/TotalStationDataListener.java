/*
 * Callback that receives surveyed total station data in a Bundle, with or without a point-click
 * value.
 */
package kr.co.belteza.SmartTopoRTK.TotalStation;

import android.os.Bundle;

public interface TotalStationDataListener 
{
	public void TotalStationSurveyedDataReceive(Bundle bundle, int pointclick);
	public void TotalStationSurveyedDataReceive(Bundle bundle);
	
}
