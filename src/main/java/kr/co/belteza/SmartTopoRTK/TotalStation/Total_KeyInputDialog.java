/*
 * Shows a dialog where the user enters a point name and X, Y, Z coordinates, then passes them to
 * the hosting activity. onAttach keeps the activity as a GeoEventListener, onCreateView inflates
 * the layout, and InitView prefills the name with the one after the last point. OK checks the
 * fields in turn, shows a toast and stays open on the first problem, and otherwise dismisses,
 * records the name in Constants.LastPoint and sends a BasicVO to TotalPointAdd.
 */
package kr.co.belteza.SmartTopoRTK.TotalStation;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Toast;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.R;

public class Total_KeyInputDialog extends CustomDialogFragment implements android.view.View.OnClickListener, CompoundButton.OnCheckedChangeListener, DialogInterface.OnCancelListener {

	public static final String TAG = "TOTALKEYINPUTDLG";
	/**
	 * Set in onAttach; a host activity that does not implement GeoEventListener makes the cast
	 * throw ClassCastException.
	 */
	private GeoEventListener mCallBack;
	private CustomButton btn_OK;
	private CustomButton btn_CL;
	ImageButton btn_close;
	private ClearEditText edt_Name;
	private ClearEditText edt_X;
	private ClearEditText edt_Y;
	private ClearEditText edt_Z;
	View mView;

	public Total_KeyInputDialog() {
	}
	public Total_KeyInputDialog(Bundle bundle) {
		setArguments(bundle);
	}
	/**
	 * Builds the dialog with the given integer stored under the "TYPE" argument key.
	 */
	public static Total_KeyInputDialog newInstance(int strKey) {
		Bundle bun = new Bundle();
		bun.putInt("TYPE", strKey);

		return new Total_KeyInputDialog(bun);
	}
	@Override
	public void onStart() {
		super.onStart();
		// 다이얼로그 제목 변경하기
		getDialog().setTitle(R.string.Add);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mCallBack = (GeoEventListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.total_keyinput_dlg, container, false);
		// Window.requestFeature must run before the dialog's content view is set, which is why it
		// is called here during view creation.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawableResource(R.color.Transparent);
		// InitView finds every widget through mView, so the layout has to be inflated first.
		InitView();

		return mView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_OK:
				// Stops at the first failure in this order: empty name, empty X, Y or Z, then a
				// duplicate name. Only "" and a single space count as empty, so other blank text
				// passes these checks.
				if (edt_Name.getText().toString().equals("") || edt_Name.getText().toString().equals(" ")) {
					Toast.makeText(getActivity(), getString(R.string.INSERT_POINT_NAME), Toast.LENGTH_SHORT).show();
				}else if (edt_X.getText().toString().equals("") || edt_X.getText().toString().equals(" ")) {
					Toast.makeText(getActivity(), getString(R.string.COORDI_CONFIRM), Toast.LENGTH_SHORT).show();
				}else if (edt_Y.getText().toString().equals("") || edt_Y.getText().toString().equals(" ")) {
					Toast.makeText(getActivity(), getString(R.string.COORDI_CONFIRM), Toast.LENGTH_SHORT).show();
				}else if (edt_Z.getText().toString().equals("") || edt_Z.getText().toString().equals(" ")) {
					Toast.makeText(getActivity(), getString(R.string.COORDI_CONFIRM), Toast.LENGTH_SHORT).show();
				}else if(FunctionClass.isDuplicatedPoint(edt_Name.getText().toString())) {
					Toast.makeText(getActivity(), R.string.Point_Same_Error, Toast.LENGTH_SHORT).show();
				}else {
					Double dX, dY, dZ;
					// Text that passed the empty checks but is not a number, such as "12a", lands
					// in this catch; break leaves the switch with the dialog still open.
					try {
						dX = Double.valueOf(edt_X.getText().toString());
						dY = Double.valueOf(edt_Y.getText().toString());
						dZ = Double.valueOf(edt_Z.getText().toString());
					} catch (NumberFormatException e) {
						Toast.makeText(getActivity(), getString(R.string.COORDI_CONFIRM), Toast.LENGTH_SHORT).show();
						break;
					}
					// Storing the entered name in Constants.LastPoint makes the next dialog
					// propose the name that follows it.
					dismiss();
					Constants.LastPoint = edt_Name.getText().toString();
					BasicVO pVO = new BasicVO();
					pVO.setDATA_1(edt_Name.getText().toString());
					pVO.setDouble_1(dX);
					pVO.setDouble_2(dY);
					pVO.setDouble_3(dZ);

					mCallBack.TotalPointAdd(pVO);
				}

				break;
			case R.id.btn_close:
			case R.id.btn_Cancel:
				dismiss();
				break;
		}
	}
	public void InitView() {
		edt_Name = (ClearEditText)mView.findViewById(R.id.edt_DATA1);
		edt_X = (ClearEditText)mView.findViewById(R.id.edt_DATA2);
		edt_Y = (ClearEditText)mView.findViewById(R.id.edt_DATA3);
		edt_Z = (ClearEditText)mView.findViewById(R.id.edt_DATA4);

		btn_OK = (CustomButton)mView.findViewById(R.id.btn_OK);
		btn_CL = (CustomButton)mView.findViewById(R.id.btn_Cancel);
		btn_close = (ImageButton) mView.findViewById(R.id.btn_close);

		btn_OK.setOnClickListener(this);
		btn_CL.setOnClickListener(this);
		btn_close.setOnClickListener(this);

		// With no LastPoint yet, starts from the saved last point name, or "1" when that is empty;
		// otherwise continues from LastPoint. The proposed name is written back at once, so the
		// next opening proposes the name after it even if this dialog is cancelled.
		if (Constants.LastPoint == null) {
			String nextPointName = Constants.CurrentSettings.getLastPointName();

			if("".equals(nextPointName)){
				nextPointName = "1";
			} else {
				nextPointName = FunctionClass.getNextPointName(nextPointName);
			}
			edt_Name.setText(nextPointName);
			Constants.LastPoint = nextPointName;
		} else {
			String nextPointName = FunctionClass.getNextPointName(Constants.LastPoint);
			edt_Name.setText(nextPointName);
			Constants.LastPoint = nextPointName;
		}
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
	}

}
