/*
 * A dialog fragment that captures the receiver's current position as a named base coordinate.
 * Position updates arrive through SetNowLocation. It fills the read-only fields and the BasicVO
 * bvs only while boolNowCoordinate is false, then latches, so the shown value stays fixed until
 * the current-position button re-arms it. In latitude/longitude mode the fields show the incoming
 * angles, and in XYZ mode they show a TM projection from MainActivity.GL. OK rejects duplicate
 * names, stores the name, and hands bvs to the host through GeoEventListener.
 */
package kr.co.belteza.SmartTopoRTK.Config;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import geoLibrary.OutDouble;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.R;

public class RTKBaseSetNowLocationInfoCustomDialog extends CustomDialogFragment implements View.OnClickListener {
	public final static String TAG = "BASESETNOWCOORDINATE";
	View mView;
	Context mContext;
	
	CustomButton btn_base_now_coordinate;

	TextView tv_base_coordinate_x;
	TextView tv_base_coordinate_y;
	TextView tv_base_coordinate_z;

	GeoEventListener mGeoEvent;
	SetMeasurementStyle mMeasurementStyle;
	ClearEditText edt_base_coordinate_name;
	ClearEditText edt_base_coordinate_x;
	ClearEditText edt_base_coordinate_y;
	ClearEditText edt_base_coordinate_z;
	CustomButton btn_base_coordinate_ok;
	CustomButton btn_base_coordinate_exit;
	ImageButton btn_close;
	ProgressDialog pDlg;

	/**
	 * A latch: false means the next SetNowLocation call captures a position, and true means later
	 * calls are ignored.
	 */
	boolean boolNowCoordinate = false;
	private double convertedLat = 0, convertedLon = 0, convertedAlt = 0;

	public static RTKBaseSetNowLocationInfoCustomDialog newInstance() {
		RTKBaseSetNowLocationInfoCustomDialog classobj = new RTKBaseSetNowLocationInfoCustomDialog();
		return classobj;
	}

	/**
	 * SetNowLocation replaces this field on every call, even when it is passed null.
	 */
	Bundle DataBundle = new Bundle();
	/**
	 * initView creates a new record, so every view creation starts from an empty BasicVO.
	 */
	BasicVO bvs = new BasicVO();

	public void initView() {
		tv_base_coordinate_x = (TextView) mView.findViewById(R.id.tv_base_coordinate_x);
		tv_base_coordinate_y = (TextView) mView.findViewById(R.id.tv_base_coordinate_y);
		tv_base_coordinate_z = (TextView) mView.findViewById(R.id.tv_base_coordinate_z);

		edt_base_coordinate_name = (ClearEditText) mView.findViewById(R.id.edt_base_coordinate_name);
		edt_base_coordinate_x = (ClearEditText) mView.findViewById(R.id.edt_base_coordinate_x);
		edt_base_coordinate_y = (ClearEditText) mView.findViewById(R.id.edt_base_coordinate_y);
		edt_base_coordinate_z = (ClearEditText) mView.findViewById(R.id.edt_base_coordinate_z);

		btn_base_now_coordinate = (CustomButton) mView.findViewById(R.id.btn_base_now_coordinate);
		btn_base_coordinate_ok = (CustomButton) mView.findViewById(R.id.btn_base_coordinate_ok);
		btn_base_coordinate_exit = (CustomButton) mView.findViewById(R.id.btn_base_coordinate_exit);
		btn_close = (ImageButton) mView.findViewById(R.id.btn_close);

		// An empty last name yields "1". Otherwise FunctionClass.getNextPointName derives the next
		// name from the stored one.
		String getLastPointName = "";
		if (Constants.CurrentSettings.getLastPointName().equals("")) {
			getLastPointName = "1";
		} else {
			getLastPointName = FunctionClass.getNextPointName(Constants.CurrentSettings.getLastPointName());
		}

		edt_base_coordinate_name.setText(getLastPointName);

		// The coordinate fields are disabled, so only SetNowLocation fills them.
		edt_base_coordinate_x.setEnabled(false);
		edt_base_coordinate_y.setEnabled(false);
		edt_base_coordinate_z.setEnabled(false);

		btn_base_now_coordinate.setOnClickListener(this);
		btn_base_coordinate_ok.setOnClickListener(this);
		btn_base_coordinate_exit.setOnClickListener(this);
		btn_close.setOnClickListener(this);

		// The labels follow the same Constants.XYZ_RTK switch that SetNowLocation uses to pick
		// angles or projected values.
		if (!Constants.XYZ_RTK) {
			tv_base_coordinate_x.setText(getString(R.string.Latitude));
			tv_base_coordinate_y.setText(getString(R.string.Longitude));
			tv_base_coordinate_z.setText(getString(R.string.Ellipsoidal_height));
		} else {
			tv_base_coordinate_x.setText(getActivity().getResources().getString(R.string.X));
			tv_base_coordinate_y.setText(getActivity().getResources().getString(R.string.Y));
			tv_base_coordinate_z.setText(getActivity().getResources().getString(R.string.Z));
		}
		bvs = new BasicVO();

	}

	/**
	 * The fields come from initView, so the view must exist before the first capture. A null
	 * bundle only replaces DataBundle and changes nothing else.
	 */
	public void SetNowLocation(Bundle args) {
		DataBundle = args;
		if (DataBundle != null) {
			double lat = DataBundle.getDouble("LAT");
			double lon = DataBundle.getDouble("LON");
			double z = DataBundle.getDouble("");
			double y = DataBundle.getDouble("");

			String Base_Quility = DataBundle.getString("DATA1");
			String Base_Num_TYoe = DataBundle.getString("DATA2");
			String Base_Accuracy = DataBundle.getString("DATA3");

			// The capture runs only once per arming, and further updates leave the fields and bvs
			// as they are.
			if (!boolNowCoordinate) {
				boolNowCoordinate = true;
				convertedLat = lon;
				convertedLon = lat;
				convertedAlt = y;

				if (!Constants.XYZ_RTK) {
					bvs.setDouble_1(lat);
					bvs.setDouble_2(lon);
					bvs.setDouble_3(y);

					// The angles and the height go through different FunctionClass formatters
					// before display.
					edt_base_coordinate_x.setText(FunctionClass.getdoublePoint_0_8f(lat));
					edt_base_coordinate_y.setText(FunctionClass.getdoublePoint_0_8f(lon));
					edt_base_coordinate_z.setText(FunctionClass.getdoublePoint_0_4f(y));
				} else {
					OutDouble tmX = new OutDouble(0);
					OutDouble tmY = new OutDouble(0);
					OutDouble tmZ = new OutDouble(0);

					// Without the SDK, lat and lon go through GL.ToDegree first, and these
					// converted values are both projected and stored in bvs. With the SDK they are
					// used unchanged.
					if(!Constants.TP_SDK_use){
						lat = MainActivity.GL.ToDegree(lat);
						lon = MainActivity.GL.ToDegree(lon);
					}
					
					// The projection writes its results into the three OutDouble holders. Only tmX
					// and tmY are shown, and the Z field uses the bundle's z value instead of tmZ.
					MainActivity.GL.WGS84LLHToTM(lat, lon, y, tmX, tmY, tmZ);

					bvs.setDouble_1(lat);
					bvs.setDouble_2(lon);
					bvs.setDouble_3(y);

					edt_base_coordinate_x.setText(FunctionClass.getdoublePoint_0_4f(tmX.getValue()));
					edt_base_coordinate_y.setText(FunctionClass.getdoublePoint_0_4f(tmY.getValue()));
					edt_base_coordinate_z.setText(FunctionClass.getdoublePoint_0_4f(z));

					// In this mode bvs holds the angles and height in Double_1 to Double_3 and the
					// projected values as strings in DATA_1 to DATA_3.
					bvs.setDATA_1(String.valueOf(tmX.getValue()));
					bvs.setDATA_2(String.valueOf(tmY.getValue()));
					bvs.setDATA_3(String.valueOf(z));

				}
			}
		}

	}

	private void setNowPoint(String strPointName) {
		// Storing the accepted name makes the next opening of this dialog propose its successor in
		// initView.
		Constants.CurrentSettings.setLastPointName(strPointName, true);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException unless the host activity implements GeoEventListener.
		mGeoEvent = (GeoEventListener) activity;
		mContext = (Activity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.config_setmeas_base_now_coordinate, container, false);
		mMeasurementStyle = new SetMeasurementStyle();

		// The window is set up on the fragment's dialog before the view is returned.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawableResource(R.color.Transparent);
		getDialog().setCanceledOnTouchOutside(false);

		initView();

		return mView;
	}

	@Override
	public void onResume() {
		getDialog().setTitle("");
		// Turning off cancel means the back key does not dismiss the dialog, so only its buttons
		// close it.
		getDialog().setCancelable(false);

		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_base_now_coordinate:
			// Re-arming the latch makes the next SetNowLocation call overwrite the fields and bvs
			// with a fresh position.
			boolNowCoordinate = false;
			break;
		case R.id.btn_base_coordinate_ok:
			String pointNames = edt_base_coordinate_name.getText().toString().trim();
			// A duplicate name shows a toast and returns, so the dialog stays open and no name is
			// stored.
			if (FunctionClass.isDuplicatedPoint(pointNames)) {
				Toast.makeText(getActivity(), R.string.DUPLICATED_POINT, Toast.LENGTH_SHORT).show();
				return;
			}
			setNowPoint(pointNames);

			ArrayList<BasicVO> arrayVO = new ArrayList<BasicVO>();
			 // Constants.Nowcoord is set before the callback, so the listener already sees it as
			 // true.
			 Constants.Nowcoord= true;
			arrayVO.add(bvs);
			// The list always holds exactly one record. If no position was captured, that record
			// is the empty one from initView.
			mGeoEvent.getSelectedPoint(arrayVO);
			dismiss();
			break;
		case R.id.btn_base_coordinate_exit:
			dismiss();
			break;
		case R.id.btn_close:
			dismiss();
			break;

		}
	}

}
