/*
 * Shows a title-less dialog that edits the stored antenna height, titled as target height when
 * Constants.isTotalStation is set. The constructor fills the field from Constants.CurrentSettings.
 * On OK the text is range-checked and saved back to the settings, and also to
 * Constants.SaveTargetH for a total station. The caller's changeAntHeightButton callback and then
 * the activity's GeoEventListener are told, in that order. The context passed in must implement
 * GeoEventListener.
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

public class AntHeightDialog extends Dialog implements View.OnClickListener {
	StakeOutProgressFragment.changeAntHeightButton mCallBackListener;
	ImageButton btn_close;
	GeoEventListener mGeoEventListener;
	View mView;
	TextView  tv_title;
	
	public AntHeightDialog(Context context, StakeOutProgressFragment.changeAntHeightButton listener) {
		super(context);

		// Throws ClassCastException when the context does not implement GeoEventListener, so the
		// dialog can only be built from such a context.
		mGeoEventListener = (GeoEventListener) context;
		// View Setting
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		// Window features must be requested before setContentView, which runs further down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(R.color.Transparent);
		setCanceledOnTouchOutside(false);
		mView = inflater.inflate(R.layout.ant_height_dlg, null);
		CustomButton btn_OK = (CustomButton) mView.findViewById(R.id.btn_OK);
		btn_OK.setOnClickListener(this);
		CustomButton btn_Cancel = (CustomButton) mView.findViewById(R.id.btn_Cancel);
		btn_Cancel.setOnClickListener(this);
		btn_close = (ImageButton) mView.findViewById(R.id.btn_close);
		btn_close.setOnClickListener(this);
		
		tv_title= (TextView)mView.findViewById(R.id.tv_title);
		
		// Both branches put the same stored height into the field; only the title string differs.
		if (Constants.isTotalStation) {
			tv_title.setText(R.string.edt_target_height);
			
			ClearEditText edt_ant_height = (ClearEditText) mView.findViewById(R.id.edt_ant_height);
			edt_ant_height.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
			
		} else {
			
			tv_title.setText(R.string.edt_ant_height);
			
			ClearEditText edt_ant_height = (ClearEditText) mView.findViewById(R.id.edt_ant_height);
			edt_ant_height.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
		}

		setContentView(mView);
		mCallBackListener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_OK: {
			try {
				// Accepts 0 to 99 inclusive: "1.5" passes, while "-0.1" and "99.01" fail. A
				// failure returns here and keeps the dialog open. Text that is not a number makes
				// parseDouble throw into the catch below.
				if(Double.parseDouble(((ClearEditText) mView.findViewById(R.id.edt_ant_height)).getText().toString().trim())<0||Double.parseDouble(((ClearEditText) mView.findViewById(R.id.edt_ant_height)).getText().toString().trim())>99) {
					Toast.makeText(getContext(), getContext().getString(R.string.ant_error), Toast.LENGTH_SHORT).show();
					return;
				}
				if (Constants.isTotalStation) {
					Constants.SaveTargetH = Double.parseDouble(((ClearEditText) mView.findViewById(R.id.edt_ant_height)).getText().toString());
				}
				
				Constants.CurrentSettings.setAntennaHeight(Double.parseDouble(((ClearEditText) mView.findViewById(R.id.edt_ant_height)).getText().toString()), true);
				mCallBackListener.SetAntHeightButton();
				mGeoEventListener.setMapControlAntennaHeight();
				dismiss();
			} catch (Exception e) {
				Toast.makeText(getContext(), getContext().getString(R.string.antennacorrect), Toast.LENGTH_SHORT).show();
			}
			// Reached after a save and after a parse failure, so only the range check above leaves
			// the dialog showing.
			dismiss();
		}
			break;
		// Close falls through to Cancel, so both dismiss without saving.
		case R.id.btn_close:
		case R.id.btn_Cancel: {
			dismiss();
		}
			break;
		}
	}
}
