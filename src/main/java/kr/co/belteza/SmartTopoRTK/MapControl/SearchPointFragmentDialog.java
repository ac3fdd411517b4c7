package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.belteza.SmartTopoRTK.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.Searchers;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.geometry.Geometry;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;

/**
 * Lists the named points, lines and polygons of the job's layers, filtered by the typed name.
 * The chosen one goes to the map screen named by the caller tag through setSearchedPoint, as a
 * map with TYPE (1 point, 2 line, 3 polygon), POINT (the Point, or the vertices) and NAME.
 */
public class SearchPointFragmentDialog extends CustomDialogFragment {
	private GeoEventListener mCallBack;
	/**
	 * mShown and mNames are filled together in the same order, so list row i is item i of mShown.
	 */
	private final ArrayList<HashMap<String, Object>> mAll = new ArrayList<HashMap<String, Object>>();
	private final ArrayList<HashMap<String, Object>> mShown = new ArrayList<HashMap<String, Object>>();
	private final ArrayList<String> mNames = new ArrayList<String>();
	private ArrayAdapter<String> mAdapter;

	public static SearchPointFragmentDialog newInstance(String callerTag) {
		SearchPointFragmentDialog f = new SearchPointFragmentDialog();
		Bundle args = new Bundle();
		args.putString("TAG", callerTag);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mCallBack = (GeoEventListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final String callerTag = getArguments().getString("TAG");
		// Features are read again every time the view is created.
		LoadFeatures();

		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		EditText edt_search = new EditText(getActivity());
		root.addView(edt_search);
		ListView lv = new ListView(getActivity());
		mAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, mNames);
		lv.setAdapter(mAdapter);
		root.addView(lv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		Button btn_close = new Button(getActivity());
		btn_close.setText(R.string.Cancel);
		root.addView(btn_close);

		// An empty query fills the list with every item before anything is typed.
		Filter("");
		edt_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Filter(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes mShown, which matches the adapter's rows.
				mCallBack.setSearchedPoint(mShown.get(position), callerTag);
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

	private void Filter(String query) {
		mShown.clear();
		mNames.clear();
		for (HashMap<String, Object> item : mAll) {
			String name = (String) item.get("NAME");
			// An empty query matches everything without calling matchString.
			if (query.length() == 0 || Searchers.matchString(name, query)) {
				mShown.add(item);
				mNames.add(name);
			}
		}
		mAdapter.notifyDataSetChanged();
	}

	private void LoadFeatures() {
		mAll.clear();
		for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
			if (!(MainActivity.map.GetLayer(i) instanceof FeatureLayer))
				continue;
			FeatureLayer layer = (FeatureLayer) MainActivity.map.GetLayer(i);
			String name = layer.GetName();
			// Only layers whose names contain _point, _polyline or _polygon are used, and any
			// layer with _deleted in its name is skipped.
			if (name.contains("_deleted") || !(name.contains("_point") || name.contains("_polyline") || name.contains("_polygon")))
				continue;
			FeatureCursor cursor = ((FeatureDataSet) layer.GetDataSet()).Search(null, null);
			if (cursor == null)
				continue;
			cursor.MoveFirst();
			// A feature whose name or geometry cannot be read is left out silently.
			for (Feature f = cursor.MoveNext(); f != null; f = cursor.MoveNext()) {
				try {
					HashMap<String, Object> item = ToSearchItem(f.GetFieldValue(0).GetAsString(), f.GetGeometry());
					if (item != null)
						mAll.add(item);
				} catch (Exception e) {
				}
			}
		}
	}

	private static HashMap<String, Object> ToSearchItem(String name, Geometry geometry) {
		HashMap<String, Object> item = new HashMap<String, Object>();
		item.put("NAME", name);
		GeometryDefine.KGeometryType type = geometry.GetGeometryDefine().GetGeometryType();
		if (type == GeometryDefine.KGeometryType.KGTPoint) {
			// TYPE is stored as a Byte, so receivers must read it as a Byte, not an Integer.
			item.put("TYPE", (byte) 1);
			item.put("POINT", geometry);
		} else if (type == GeometryDefine.KGeometryType.KGTPolyline) {
			Polyline line = (Polyline) geometry;
			ArrayList<Point> pts = new ArrayList<Point>();
			// Only part 0 is copied, as new Points built from its X and Y.
			for (int i = 0; i < line.GetPointCount(0); i++)
				pts.add(new Point(line.GetX(0, i), line.GetY(0, i)));
			item.put("TYPE", (byte) 2);
			item.put("POINT", pts);
		} else if (type == GeometryDefine.KGeometryType.KGTPolygon) {
			Polygon gon = (Polygon) geometry;
			ArrayList<Point> pts = new ArrayList<Point>();
			for (int i = 0; i < gon.GetPointCount(0); i++)
				pts.add(new Point(gon.GetX(0, i), gon.GetY(0, i)));
			item.put("TYPE", (byte) 3);
			item.put("POINT", pts);
		} else {
			// Any other geometry type is not listed.
			return null;
		}
		return item;
	}
}
