package kr.co.belteza.SmartTopoRTK.QuickAction;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import kr.co.belteza.SmartTopoRTK.Common.CustomPopupWindow;
import kr.co.belteza.SmartTopoRTK.R;

/**
 * Popup under the GPS status button with the receiver's latitude, longitude, ellipsoidal height
 * and elevation, and, when built with showTM, the TM X and Y. isShow is true while it is open;
 * the position updates are sent to it only then.
 */
public class NMEA_InfoAction extends CustomPopupWindow {
	/**
	 * Static, so one flag is shared by every instance; show sets it and the dismiss listener
	 * clears it.
	 */
	public static boolean isShow = false;

	private final View root;
	private final Context context;
	private final ViewGroup mTrack;
	private final boolean showTM;
	private TextView txt_lat, txt_lon, txt_h, txt_z, txt_x, txt_y;

	public NMEA_InfoAction(ImageButton anchor, boolean showTM) {
		super(anchor);
		this.context = anchor.getContext();
		this.showTM = showTM;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		root = inflater.inflate(R.layout.popup, null);
		// Both arrows are hidden because the popup is placed directly below the anchor.
		root.findViewById(R.id.arrow_up).setVisibility(View.INVISIBLE);
		root.findViewById(R.id.arrow_down).setVisibility(View.INVISIBLE);
		mTrack = (ViewGroup) root.findViewById(R.id.tracks);
		setContentView(root);
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				isShow = false;
			}
		});
	}

	public void addActionItem(NMEA_ActionItem item) {
		// Rows are rebuilt on each call, so repeated calls leave one set. Without showTM, txt_x
		// and txt_y stay null and the six-value SetData ignores x and y.
		mTrack.removeAllViews();
		txt_lat = addRow(R.string.Latitude, item.getLAT());
		txt_lon = addRow(R.string.Longitude, item.getLON());
		txt_h = addRow(R.string.Ellipsoidal_height, item.getH());
		txt_z = addRow(R.string.Elevation, item.getZ());
		if (showTM) {
			txt_x = addRow(R.string.X, item.getTM_X());
			txt_y = addRow(R.string.Y, item.getTM_Y());
		}
	}

	private TextView addRow(int labelId, String value) {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		TextView label = new TextView(context);
		label.setText(context.getString(labelId) + " : ");
		TextView text = new TextView(context);
		text.setText(value);
		row.addView(label);
		row.addView(text);
		mTrack.addView(row);
		return text;
	}

	public void show() {
		preShow();
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// The popup is measured before it is placed so that its width is known for the right-edge
		// check.
		root.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		int xPos = anchorRect.left;
		// If the popup would run past the screen's right edge, it is right-aligned with the anchor
		// instead. For example, with anchor 900 to 1000, width 300 and screen 1080, 900 + 300 >
		// 1080, so xPos is 700.
		if (anchorRect.left + root.getMeasuredWidth() > screenWidth)
			xPos = anchorRect.right - root.getMeasuredWidth();
		window.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, anchorRect.bottom);
		isShow = true;
	}

	/**
	 * Latitude, longitude, ellipsoidal height and elevation.
	 */
	public void SetData(String lat, String lon, String h, String z) {
		setText(txt_lat, lat);
		setText(txt_lon, lon);
		setText(txt_h, h);
		setText(txt_z, z);
	}

	/**
	 * As the four-value form, plus the TM X and Y.
	 */
	public void SetData(String lat, String lon, String h, String z, String x, String y) {
		SetData(lat, lon, h, z);
		setText(txt_x, x);
		setText(txt_y, y);
	}

	/**
	 * Null views are skipped, so SetData before addActionItem, or for TM rows that were never
	 * built, does nothing for them.
	 */
	private static void setText(TextView view, String value) {
		if (view != null)
			view.setText(value);
	}
}
