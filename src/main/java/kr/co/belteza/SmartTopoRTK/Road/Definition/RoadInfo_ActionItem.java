/*
 * Holds one station's name and its X, Y and Z values as strings, plus a click listener; the four
 * strings start empty and setDATA replaces all of them at once.
 */
package kr.co.belteza.SmartTopoRTK.Road.Definition;

import android.view.View;

public class RoadInfo_ActionItem {

	private String STATION_NAME = "";
	private String STATION_X = "";
	private String STATION_Y = "";
	private String STATION_Z = "";

	/**
	 * Only stored here: this class never calls it, and callers fetch it with getListener.
	 */
	private View.OnClickListener listener;

	public RoadInfo_ActionItem() {
	}

	public void setDATA(String STATION_NAME, String STATION_X, String STATION_Y, String STATION_Z) {
		this.STATION_NAME = STATION_NAME;
		this.STATION_X = STATION_X;
		this.STATION_Y = STATION_Y;
		this.STATION_Z = STATION_Z;
	}

	public String getStation_Name() {
		return STATION_NAME;
	}

	public String getStation_X() {
		return STATION_X;
	}

	public String getStation_Y() {
		return STATION_Y;
	}

	public String getStation_Z() {
		return STATION_Z;
	}

	public void setOnClickListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	public View.OnClickListener getListener() {
		return listener;
	}
}
