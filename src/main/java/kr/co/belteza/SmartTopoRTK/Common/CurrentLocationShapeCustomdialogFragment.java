package kr.co.belteza.SmartTopoRTK.Common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import kr.co.belteza.SmartTopoRTK.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopoRTK.R;

/**
 * Picks the icon of the current position on the maps: one of three shapes and one of five sizes.
 * The choice is kept in the preferences file TAG under TYPE_TAG and SIZE_TAG (1-based), which
 * FunctionClass.getCurrentLocationShape reads when it draws the position.
 */
public class CurrentLocationShapeCustomdialogFragment extends CustomDialogFragment {
	public static final String TAG = "CURRENTLOCATIONSHAPE";
	public static final String TYPE_TAG = "TYPE";
	public static final String SIZE_TAG = "SIZE";

	private static final int[] SHAPE_ICONS = { R.drawable.location_type1_3, R.drawable.location_type2_3, R.drawable.location_type3_3 };

	public static CurrentLocationShapeCustomdialogFragment newInstance() {
		return new CurrentLocationShapeCustomdialogFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final CustomShardPreference pref = new CustomShardPreference(getActivity());
		// A saved value outside the valid range is replaced below by the defaults: shape 1 and
		// size 3.
		int type = pref.getShardPreferenceToInteger(TAG, TYPE_TAG);
		int size = pref.getShardPreferenceToInteger(TAG, SIZE_TAG);

		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);

		final RadioGroup rg_type = new RadioGroup(getActivity());
		rg_type.setOrientation(RadioGroup.HORIZONTAL);
		for (int i = 0; i < SHAPE_ICONS.length; i++) {
			RadioButton rb = new RadioButton(getActivity());
			// Button ids are 1-based, so the checked id is the shape number that gets saved. Id 1
			// is the first icon.
			rb.setId(i + 1);
			rb.setCompoundDrawablesWithIntrinsicBounds(0, 0, SHAPE_ICONS[i], 0);
			rg_type.addView(rb);
		}
		rg_type.check(type >= 1 && type <= 3 ? type : 1);
		root.addView(rg_type);

		final RadioGroup rg_size = new RadioGroup(getActivity());
		rg_size.setOrientation(RadioGroup.HORIZONTAL);
		for (int i = 1; i <= 5; i++) {
			RadioButton rb = new RadioButton(getActivity());
			// Ids 1..5 double as the saved size values.
			rb.setId(i);
			rb.setText(String.valueOf(i));
			rg_size.addView(rb);
		}
		rg_size.check(size >= 1 && size <= 5 ? size : 3);
		root.addView(rg_size);

		LinearLayout buttons = new LinearLayout(getActivity());
		Button btn_ok = new Button(getActivity());
		btn_ok.setText(R.string.Ok);
		Button btn_cancel = new Button(getActivity());
		btn_cancel.setText(R.string.Cancel);
		buttons.addView(btn_ok);
		buttons.addView(btn_cancel);
		root.addView(buttons);

		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A button is checked from the start and cannot be unchecked by touch, so the
				// saved ids are always 1..3 and 1..5.
				pref.saveShardPreferenceToInteger(TAG, TYPE_TAG, rg_type.getCheckedRadioButtonId());
				pref.saveShardPreferenceToInteger(TAG, SIZE_TAG, rg_size.getCheckedRadioButtonId());
				dismiss();
			}
		});
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		return root;
	}
}
