/*
 * Renders the string items of a Spinner with fixed text styling: the closed view inflates
 * simple_spinner_item in dark gray, and the drop-down rows inflate simple_spinner_dropdown_item,
 * centered and black. The tag given to the constructor sets only the closed view's text alignment.
 * Both methods reuse a recycled view when one is passed in.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter<String>{

	//Calibration Activity의 Spinner 아답타 Tag 
	public final static int CalibrationSpinner_GridandGnss = 1;
	
	//LoadSurvey Activity의 Spinner 아답타 Tag (2 : offset / 3 StakeOut)
	public final static int LoadSurveySpinner_OffSet = 2;
	public final static int LoadSurveySpinner_StakeOut = 3;
	
	ArrayList<String> items = new ArrayList<String>();
	Context context;
	int nSpinnerTAG;
	
	public SpinnerAdapter(Context context, int textViewResourceId,
			ArrayList<String> items, int nSpinnerTAG) {
		super(context, textViewResourceId, items);
		// Both view methods read their text from this list by position, so every position they get
		// must lie within its size.
		this.items = items;
		this.context = context;
		this.nSpinnerTAG = nSpinnerTAG;

	}
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater infalter= LayoutInflater.from(context);
			convertView = infalter.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
		}
		TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
		
		// Drop-down rows are centered whatever the tag, unlike the closed view.
		tv.setGravity(Gravity.CENTER);
		tv.setText(items.get(position).toString());
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(15);
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater infalter= LayoutInflater.from(context);
			convertView = infalter.inflate(android.R.layout.simple_spinner_item, parent, false);
		}
		TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
		// Tags 1 and 3 align left and tag 2 centers; any other tag leaves the layout's own gravity
		// untouched.
		switch (this.nSpinnerTAG) {
		case 1:
			tv.setGravity(Gravity.LEFT);
			break;
		case 2:
			tv.setGravity(Gravity.CENTER);
			break;
		case 3:
			tv.setGravity(Gravity.LEFT);
			break;
		default:
			break;
		}
		
		tv.setText(items.get(position).toString());
		tv.setTextColor(Color.DKGRAY);
		tv.setTextSize(15f);
		return convertView;
	}
}
