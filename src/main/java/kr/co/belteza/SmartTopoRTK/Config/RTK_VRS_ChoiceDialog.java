/*
 * A dialog that lets the user choose between RTK and VRS correction setup. RTK opens
 * SetRTK_Setting only when a device is connected and Constants.TP_SDK_use is true, and otherwise a
 * toast gives the reason. VRS always opens ConnectVRSActivity with BlueToothModule.checkgood. The
 * constructor needs a context that is a FragmentActivity implementing GeoEventListener.
 * Check_Rtkdevice probes the connected sensor for an internal-radio RTK link.
 */
package kr.co.belteza.SmartTopoRTK.Config;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.BlueToothModule;
import kr.co.belteza.SmartTopoRTK.Modules.ConnectVRSActivity;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.R;

import welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk.SsiRTKSurvey;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.rtk.ILinkParameter;
import welvavex.jssi.interfaces.gnss.rtk.LinkParameterType;

public class RTK_VRS_ChoiceDialog extends Dialog implements View.OnClickListener {

	Button btn_RTK_set;
	Button btn_VRS_set;
	Button btn_cancel;
	ImageButton btn_ok;

	Context mCtx;

	private View mView = null;

	FragmentActivity mAct;
	GeoEventListener mCallBack;
	private ILinkParameter linkParameter;

	ISsiInterface vrsFeature;

	public RTK_VRS_ChoiceDialog(Context context) {
		super(context);
		// Both casts throw ClassCastException if the context is not a FragmentActivity that
		// implements GeoEventListener.
		mAct = (FragmentActivity) context;
		mCtx = context;
		mCallBack = (GeoEventListener) context;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		setCanceledOnTouchOutside(false);
		mView = inflater.inflate(R.layout.vrs_rtk_setdlg, null);
		setTitle(R.string.VRS_RTK_st);

		// requestFeature must come before setContentView, because Android throws if a feature is
		// requested after content is set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(R.color.Transparent);

		setCanceledOnTouchOutside(false);
		setContentView(mView);
		// initview runs after setContentView, so findViewById can find the layout's buttons.
		initview();
	}

	/**
	 * Returns true only when the sensor's SsiRTKSurvey interface creates an InternalRadio link
	 * parameter. A failed cast or creation returns false and leaves linkParameter as it was.
	 */
	public boolean Check_Rtkdevice() {
		boolean cehck = false;

		vrsFeature = null;
		// This lookup sits outside the try, so any exception it throws reaches the caller.
		vrsFeature = Constants.Sensor.getInterface(SsiInterfaceType.SsiRTKSurvey);
		try {
			linkParameter = ((SsiRTKSurvey) vrsFeature).createLinkParameter(LinkParameterType.InternalRadio);
			cehck = true;
		} catch (Exception e) {
		}
		return cehck;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_RTK_set:
			// The connection is checked first, so a disconnected device gets the connection toast
			// whatever the SDK setting.
			if (Constants.ConnectedDevice == false) {
				Toast.makeText(mCtx, mCtx.getResources().getString(R.string.RTK_Use_connect), Toast.LENGTH_SHORT).show();
			}
			else if(Constants.TP_SDK_use ==false){
				
				
				Toast.makeText(mCtx, mCtx.getResources().getString(R.string.RTK_Use_SP60), Toast.LENGTH_SHORT).show();
			
			
			}else {
				// Here the dialog is dismissed before the fragment is replaced, while the VRS
				// branch replaces the fragment first.
				dismiss();
				MainActivity.ReplaceFragment(new SetRTK_Setting(), true, SetRTK_Setting.TAG, R.drawable.icon_vrs,
						R.string.RTK_set);
			}

			break;
		case R.id.btn_VRS_set:
			// The VRS path checks neither the connection nor the SDK flag.
			MainActivity.ReplaceFragment(ConnectVRSActivity.newInstance(BlueToothModule.checkgood), true, ConnectVRSActivity.TAG,
					R.drawable.icon_vrs, R.string.VRS);
			dismiss();
			break;
		case R.id.btn_ok:

			dismiss();
			break;
		}
	}

	public void initview() {
		btn_RTK_set = (Button) findViewById(R.id.btn_RTK_set);
		btn_VRS_set = (Button) findViewById(R.id.btn_VRS_set);
		btn_ok = (ImageButton) findViewById(R.id.btn_ok);

		btn_RTK_set.setOnClickListener(this);
		btn_VRS_set.setOnClickListener(this);
		btn_ok.setOnClickListener(this);
	}

}
