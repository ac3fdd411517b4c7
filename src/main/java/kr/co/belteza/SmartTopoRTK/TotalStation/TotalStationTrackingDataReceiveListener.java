/*
 * Declares a callback that receives total-station tracking data in a Bundle.
 */
package kr.co.belteza.SmartTopoRTK.TotalStation;

import android.os.Bundle;

public interface TotalStationTrackingDataReceiveListener {
    abstract void onTotalStationTrackingDataReceive(Bundle dataBundle);
}
