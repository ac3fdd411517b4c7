package kr.co.belteza.SmartTopoRTK.PointManager;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.data.DataString;

/**
 * Shows one point of the point manager (name, X, Y, Z, code, memo, antenna height) and lets the
 * user edit or delete it. X is the northing and Y the easting, as the point manager lists them.
 * Edits are written to the point's feature in the "<code>_point" layer; afterwards the point
 * manager is told through setPointManagerRefresh.
 */
public class PointManagerInfoAndEdit extends CustomDialogFragment {
	private GeoEventListener mCallBack;
	private EditText edt_name, edt_x, edt_y, edt_z, edt_memo, edt_ant;

	public static PointManagerInfoAndEdit newInstance(Bundle args) {
		PointManagerInfoAndEdit f = new PointManagerInfoAndEdit();
		f.setArguments(args);
		return f;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast fails with ClassCastException unless the hosting activity implements
		// GeoEventListener; both save and delete report back through it.
		mCallBack = (GeoEventListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final Bundle args = getArguments();
		// The name as it was when the dialog opened; SavePoint searches the layer by this name
		// even after the user edits the name field.
		final String pointName = args.getString("POINTNAME");
		final String codeName = args.getString("CODENAME");

		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(getActivity());
		title.setText(R.string.POINT_INFO);
		root.addView(title);
		edt_name = addField(root, getString(R.string.PointName), args.getString("POINTNAME"), false);
		edt_x = addField(root, getString(R.string.X), args.getString("X"), true);
		edt_y = addField(root, getString(R.string.Y), args.getString("Y"), true);
		edt_z = addField(root, getString(R.string.Z), args.getString("Z"), true);
		// The code is shown but cannot be edited, because it picks the "<code>_point" layer that
		// the save searches.
		addField(root, getString(R.string.CodeName), codeName, false).setEnabled(false);
		edt_memo = addField(root, "Memo", args.getString("NOTE"), false);
		edt_ant = addField(root, getString(R.string.ANTENNA), args.getString("ANTENA"), true);

		LinearLayout buttons = new LinearLayout(getActivity());
		Button btn_save = new Button(getActivity());
		btn_save.setText(R.string.Save);
		Button btn_delete = new Button(getActivity());
		btn_delete.setText(R.string.Delete);
		Button btn_close = new Button(getActivity());
		btn_close.setText(R.string.Cancel);
		buttons.addView(btn_save);
		buttons.addView(btn_delete);
		buttons.addView(btn_close);
		root.addView(buttons);

		btn_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SavePoint(pointName, codeName);
			}
		});
		btn_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If the point manager is not open, nothing is deleted, but the refresh is still
				// sent and the dialog still closes.
				PointManager manager = (PointManager) MainActivity.findFragmentByTAG("POINTMANAGER");
				if (manager != null)
					manager.deletePoint(pointName, codeName);
				// Delete passes true and no values; save passes false together with the edited
				// values.
				mCallBack.setPointManagerRefresh(true, null);
				dismiss();
			}
		});
		btn_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		return root;
	}

	private EditText addField(LinearLayout root, String label, String value, boolean number) {
		LinearLayout row = new LinearLayout(getActivity());
		TextView tv = new TextView(getActivity());
		tv.setText(label);
		EditText edt = new EditText(getActivity());
		edt.setText(value);
		// Sign and decimal flags let negative and fractional values be typed; the text is still
		// parsed in SavePoint.
		if (number)
			edt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
		row.addView(tv);
		row.addView(edt, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		root.addView(row);
		return edt;
	}

	private void SavePoint(String oldName, String codeName) {
		String newName = edt_name.getText().toString();
		double x, y, z;
		// All three coordinates must parse before anything is written. An empty or malformed field
		// throws NumberFormatException, shows an error and leaves the feature unchanged.
		try {
			x = Double.parseDouble(edt_x.getText().toString());
			y = Double.parseDouble(edt_y.getText().toString());
			z = Double.parseDouble(edt_z.getText().toString());
		} catch (NumberFormatException e) {
			Toast.makeText(getActivity(), R.string.file_add_err_form, Toast.LENGTH_SHORT).show();
			return;
		}
		// An empty name is rejected. The duplicate check runs only when the name changed, so
		// saving a point under its own name passes.
		if (newName.equals("") || (!newName.equals(oldName) && FunctionClass.isDuplicatedPoint(newName))) {
			Toast.makeText(getActivity(), R.string.Point_Same_Error, Toast.LENGTH_SHORT).show();
			return;
		}

		int index = MainActivity.map.GetLayerIndex(codeName + "_point");
		Feature feature = null;
		FeatureDataSet dataSet = null;
		if (index != -1) {
			dataSet = (FeatureDataSet) MainActivity.map.GetLayer(index).GetDataSet();
			// Single quotes are doubled so the name stays one SQL string literal: a'b becomes
			// 'a''b'.
			FeatureCursor cursor = dataSet.Search(QueryFilter.CreateQueryFilter("Pointname = '" + oldName.replace("'", "''") + "'"), null);
			if (cursor != null) {
				cursor.MoveFirst();
				feature = cursor.MoveNext();
			}
		}
		// A missing layer or a name with no match shows an error and writes nothing.
		if (feature == null) {
			Toast.makeText(getActivity(), R.string.PointAdd_Error, Toast.LENGTH_SHORT).show();
			return;
		}

		FeatureDataSource dataSource = (FeatureDataSource) dataSet.GetDataSource();
		// The change is written inside an edit session and an edit operation, which are closed in
		// the reverse order.
		dataSource.StartEdit();
		dataSource.StartEditOperation();
		// Fields 0, 4 and 5 receive the name, memo and antenna height; the coordinates go into the
		// geometry.
		feature.SetFieldValue(0, new DataString(newName));
		feature.SetFieldValue(4, new DataString(edt_memo.getText().toString()));
		feature.SetFieldValue(5, new DataString(edt_ant.getText().toString()));
		// The form's X is the northing and Y the easting, so the easting becomes the geometry's x.
		// For example, X 4500.0 and Y 2000.0 are stored as Point(2000.0, 4500.0, z).
		feature.SetGeometry(new Point(y, x, z));
		feature.Save();
		dataSource.StopEditOperation();
		dataSource.StopEdit(true);

		// The manager receives the text as typed, not the parsed doubles. DATA_1 to DATA_7 hold
		// the name, X, Y, Z, code, memo and antenna height.
		BasicVO vo = new BasicVO();
		vo.setDATA_1(newName);
		vo.setDATA_2(edt_x.getText().toString());
		vo.setDATA_3(edt_y.getText().toString());
		vo.setDATA_4(edt_z.getText().toString());
		vo.setDATA_5(codeName);
		vo.setDATA_6(edt_memo.getText().toString());
		vo.setDATA_7(edt_ant.getText().toString());
		mCallBack.setPointManagerRefresh(false, vo);
		dismiss();
	}
}
