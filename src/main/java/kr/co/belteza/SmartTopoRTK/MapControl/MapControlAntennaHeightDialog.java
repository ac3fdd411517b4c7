/*
 * Shows a title-less dialog for entering the antenna height, titled as target height when
 * Constants.isTotalStation is set. init builds the view and prefills it from
 * Constants.CurrentSettings. On OK, chackAntennaHeight rejects blank or non-numeric text and a
 * 0–99 range check follows. Only then is the value stored and the activity's GeoEventListener
 * notified. Unlike AntHeightDialog, it leaves Constants.SaveTargetH untouched and takes no extra
 * callback.
 */
package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.R;

public class MapControlAntennaHeightDialog extends Dialog implements View.OnClickListener {
	GeoEventListener mGeoEventlistener;
	Context mContext;

	ClearEditText edt_antenna_height_input_data;
	CustomButton btn_antenna_height_input_ok;
	CustomButton btn_antenna_height_input_cancel;
	ImageButton btn_close;
	TextView  tv_title;

	public MapControlAntennaHeightDialog(Context context) {
		super(context);
		mContext = context;
		// The context must implement GeoEventListener; otherwise this cast throws
		// ClassCastException before init runs.
		mGeoEventlistener = (GeoEventListener) mContext;
		init();
	}

	/**
	 * Returns false for empty text, a lone ".", text made only of spaces, or text that does not
	 * parse as a number.
	 */
	private boolean chackAntennaHeight() {
		String str = edt_antenna_height_input_data.getText().toString();
		// These checks only short-cut common blanks. Any other non-numeric text, such as "1.2.3",
		// is rejected by the parse below.
		if ((str == null) || (str.equals("")) || (str.equals(".")) || (str.replace(" ", "").equals(""))) {
			return false;
		} else {
			try {
				// The result is discarded; the call only tests that the text parses.
				Double.parseDouble(str);
			} catch (NumberFormatException e) {
				return false;
			}
			return true;
		}
	}

	private void init() {
		final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.antenna_height_input_dlg, null);
		// Must come before setContentView at the end of init, as Android rejects window features
		// requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(R.color.Transparent);
		setCanceledOnTouchOutside(false);
		edt_antenna_height_input_data = (ClearEditText) view.findViewById(R.id.edt_antenna_height_input_data);
		btn_antenna_height_input_ok = (CustomButton) view.findViewById(R.id.btn_antenna_height_input_ok);
		btn_antenna_height_input_ok.setOnClickListener(this);
		btn_antenna_height_input_cancel = (CustomButton) view.findViewById(R.id.btn_antenna_height_input_cancel);
		btn_antenna_height_input_cancel.setOnClickListener(this);
		btn_close = (ImageButton) view.findViewById(R.id.btn_close);
		btn_close.setOnClickListener(this);
		
		tv_title= (TextView)view.findViewById(R.id.tv_title);
		
		if (Constants.isTotalStation) {
			tv_title.setText(R.string.edt_target_height);
		} else {
			tv_title.setText(R.string.edt_ant_height);
		}

		String aHeight;

		double antennaHeight = Constants.CurrentSettings.getAntennaHeight();

		// A stored -0.0 compares equal to 0, so it is shown as "0.0" rather than "-0.0".
		if (antennaHeight != 0) {
			aHeight = String.valueOf(antennaHeight);
		} else {
			aHeight = "0.0";
		}

		edt_antenna_height_input_data.setText(aHeight);
		setContentView(view);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_antenna_height_input_ok: {
			if (!chackAntennaHeight()) {
				Toast.makeText(mContext, mContext.getString(R.string.MSG_VALUE_ERR), Toast.LENGTH_SHORT).show();
				return;
			}
			// The same text already parsed in chackAntennaHeight, so these calls cannot throw.
			// Bounds are inclusive: 0 and 99 pass, while 99.5 fails and the dialog stays open.
			if(Double.parseDouble(edt_antenna_height_input_data.getText().toString().trim())<0||Double.parseDouble(edt_antenna_height_input_data.getText().toString().trim())>99) {
				Toast.makeText(mContext, mContext.getString(R.string.ant_error), Toast.LENGTH_SHORT).show();
				return;
			}
			Constants.CurrentSettings.setAntennaHeight(Double.parseDouble(edt_antenna_height_input_data.getText().toString()), true);
			// Runs only after the new height is stored in the settings.
			mGeoEventlistener.setMapControlAntennaHeight();
			dismiss();
		}
			break;
		case R.id.btn_antenna_height_input_cancel: {
			dismiss();
		}

			break;

		// Close behaves like Cancel, dismissing without saving.
		case R.id.btn_close: {
			dismiss();
		}
			break;
		default:
			break;
		}
	}
}
