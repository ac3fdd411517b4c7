package kr.co.belteza.SmartTopoRTK.MapControl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.SearchMap_Point;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.tools.FullViewCommand;

/**
 * Map of the job for adding a point to the point manager: a tap offers the tapped position, which
 * opens the point input dialog prefilled with it (SearchMap_Point type 1). The current receiver
 * position and the antenna height are shown; the map redraws after a point is saved.
 */
public class SearchPoint_Add extends Fragment {
	/**
	 * This is static, so SearchMapAddAnimSet only reaches the most recently created map's view.
	 */
	public static TextView tt_map;
	private MapControl m_MapControl;
	private TextView txt_coord, txt_antennaheight;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		RelativeLayout root = new RelativeLayout(getActivity());
		m_MapControl = new MapControl(getActivity());
		root.addView(m_MapControl, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		LinearLayout info = new LinearLayout(getActivity());
		info.setOrientation(LinearLayout.VERTICAL);
		txt_coord = new TextView(getActivity());
		txt_antennaheight = new TextView(getActivity());
		tt_map = new TextView(getActivity());
		tt_map.setText("RTK");
		tt_map.setVisibility(View.GONE);
		Button btn_exit = new Button(getActivity());
		btn_exit.setText(R.string.Commit);
		info.addView(txt_coord);
		info.addView(txt_antennaheight);
		info.addView(tt_map);
		info.addView(btn_exit);
		root.addView(info);

		btn_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.callOnbackPressed();
			}
		});

		m_MapControl.SetMap(MainActivity.map);
		Constants.addcheck = true;
		m_MapControl.SetCurTool(new SearchMap_Point(1, getActivity(), m_MapControl));
		FullViewCommand full = new FullViewCommand();
		full.onCreate(m_MapControl);
		full.excute();
		// The antenna height is shown once here; setMapControlAntennaHeight refreshes it after a
		// change.
		setMapControlAntennaHeight();
		return root;
	}

	/**
	 * Shows the receiver position from the NMEA bundle (DATA1 to DATA3).
	 */
	public void SetNowLocation(Bundle data) {
		// Position updates that arrive before the view exists are dropped.
		if (txt_coord == null)
			return;
		if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
			txt_coord.setText("LAT : " + data.getString("DATA2") + "  LON : " + data.getString("DATA1") + "  ELE : " + data.getString("DATA3"));
		else
			txt_coord.setText("X : " + data.getString("DATA1") + "  Y : " + data.getString("DATA2") + "  Z : " + data.getString("DATA3"));
	}

	/**
	 * The whole line is replaced, so Z is no longer shown.
	 */
	public void SetValueXY(String x, String y) {
		if (txt_coord != null)
			txt_coord.setText("X : " + x + "  Y : " + y);
	}

	public void RefreshMap() {
		if (m_MapControl != null)
			m_MapControl.RefreshMapWhenFree();
	}

	public void setMapControlAntennaHeight() {
		if (txt_antennaheight != null)
			txt_antennaheight.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
	}

	/**
	 * Blinks the notice while a receiver is connected and its position is not good enough.
	 */
	public static void SearchMapAddAnimSet(boolean isShow) {
		AnimSet(tt_map, isShow);
	}

	static void AnimSet(TextView view, boolean isShow) {
		// With no receiver connected nothing changes, and a notice already showing stays as it is.
		if (view == null || !Constants.ConnectedDevice)
			return;
		if (isShow) {
			view.setVisibility(View.VISIBLE);
			// The blink starts only once, so repeated calls with true do not restart it.
			if (view.getAnimation() == null) {
				// After a 1000 ms delay it fades in over 150 ms, then back out, repeating without
				// end.
				Animation anim = new AlphaAnimation(0.0f, 1.0f);
				anim.setDuration(150);
				anim.setStartOffset(1000);
				anim.setRepeatMode(Animation.REVERSE);
				anim.setRepeatCount(Animation.INFINITE);
				view.startAnimation(anim);
			}
		} else {
			view.setVisibility(View.GONE);
			// Clearing the animation lets the next call with true start a new one.
			view.clearAnimation();
		}
	}
}
