package kr.co.belteza.SmartTopoRTK.MapControl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.SearchMap_Point;

import mapwork.swift.controls.MapControl;
import mapwork.swift.tools.FullViewCommand;

/**
 * Map of the job opened from the road IP input dialog: a tap offers the tapped position, which
 * goes back to the road screen through RoadAddMapStation (SearchMap_Point type 2). The current
 * receiver position is shown.
 */
public class IPAddPointMap extends Fragment {
	/**
	 * This is static, so IpMapAnimSet only reaches the view of the most recently created map.
	 */
	public static TextView tt_map;
	private MapControl m_MapControl;
	private TextView txt_coord;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		RelativeLayout root = new RelativeLayout(getActivity());
		m_MapControl = new MapControl(getActivity());
		root.addView(m_MapControl, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		LinearLayout info = new LinearLayout(getActivity());
		info.setOrientation(LinearLayout.VERTICAL);
		txt_coord = new TextView(getActivity());
		tt_map = new TextView(getActivity());
		tt_map.setText("RTK");
		// The view stays hidden until AnimSet shows it.
		tt_map.setVisibility(View.GONE);
		info.addView(txt_coord);
		info.addView(tt_map);
		root.addView(info);

		m_MapControl.SetMap(MainActivity.map);
		m_MapControl.SetCurTool(new SearchMap_Point(2, getActivity(), m_MapControl));
		FullViewCommand full = new FullViewCommand();
		full.onCreate(m_MapControl);
		full.excute();
		return root;
	}

	public void SetNowLocation(Bundle data) {
		// Position updates that arrive before the view exists are dropped.
		if (txt_coord == null)
			return;
		// For COORDINATE_VALUE 12 or 13, DATA2 is shown as latitude and DATA1 as longitude.
		// Otherwise DATA1 to DATA3 are shown as X, Y and Z.
		if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
			txt_coord.setText("LAT : " + data.getString("DATA2") + "  LON : " + data.getString("DATA1") + "  ELE : " + data.getString("DATA3"));
		else
			txt_coord.setText("X : " + data.getString("DATA1") + "  Y : " + data.getString("DATA2") + "  Z : " + data.getString("DATA3"));
	}

	/**
	 * Closes this map when it is the screen in front, going back to the road screen.
	 */
	public void DialogDismiss() {
		// This does nothing when another fragment is in front, so Back never closes a different
		// screen.
		if (MainActivity.getNowFragment() == this)
			MainActivity.callOnbackPressed();
	}

	public static void IpMapAnimSet(boolean isShow) {
		SearchPoint_Add.AnimSet(tt_map, isShow);
	}
}
