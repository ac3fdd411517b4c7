/*
 * Declares an empty support-library Fragment with no members.
 */
package kr.co.belteza.SmartTopoRTK.TotalStation;

import android.support.v4.app.Fragment;

public class TotalStationSettingStationConfig extends Fragment {
}
