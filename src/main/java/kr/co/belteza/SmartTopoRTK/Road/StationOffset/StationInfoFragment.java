/*
 * Shows the stations of one road (name, offset, height and more) in a single-choice list and
 * reports the chosen station to the hosting activity through GeoEventListener. The rows come from
 * the StakeOutModule's point list when it already holds points, or else from a shapefile in the
 * road directory, which is then stored back into the module. onCreate reads the arguments,
 * onCreateView clones the static first-stakeout list and InitView fills and re-selects the list.
 * When the left/right flag is set, rows appear in first-stakeout order, and indices are mapped to
 * and from the module's list by matching DATA_1. The static _CheckFromMapControl flag decides
 * which listener callback WhenFragmentFinished uses.
 */
package kr.co.belteza.SmartTopoRTK.Road.StationOffset;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;

import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Parameters;

public class StationInfoFragment extends Fragment implements View.OnClickListener {
	public static String TAG = "STATIONINFO";
	// "StnSelect"로 전달받으면 측점선택으로 사용
	String CallType = "";
	private View view;
	private ListView lv_stationInfo;
	private CustomButton btn_Map, btn_Exit;
	private StationInfoListAdapter _StationInfoListAdapter;
	private ArrayList<BasicVO> mStationInformationArrayList;
	/**
	 * Row index in mStationInformationArrayList, that is display order; -1 means nothing picked
	 * yet, and the Map button refuses to close in that state.
	 */
	private int selectedIndex = -1;
	private Activity parent;
	private Context mCtx;
	private boolean checkExit = false;
	// 측점 선택 결과를 Activity에 전달하기 위한 Interface
	GeoEventListener gEventForStationInfo;

	StakeOutModule mRoadModule;
	/**
	 * Index into the module's point list; it equals selectedIndex unless boolCheckLeftRight forces
	 * a DATA_1 lookup.
	 */
	private int lastClickedPosition = -1;
	private String ChoiceLoad = "";

	private double RoadOffset = 0.0;
	private String RoadHeight = "";
	/**
	 * When true, the list shows the order of StationOffsetSetting.FristStakeoutList instead of the
	 * module's order.
	 */
	private boolean boolCheckLeftRight = false;
	StationOffsetSetting mStationOffsetSetting;
	/**
	 * Replaced in onCreateView by a shallow clone, so its BasicVO objects are the same instances
	 * as in the static list and share their selection flags.
	 */
	ArrayList<BasicVO> StationSettingFristStakeoutList = new ArrayList<BasicVO>();

	/**
	 * Static, so it is shared by every instance; set in onCreate for calls other than "StnSelect"
	 * and cleared in WhenFragmentFinished after a map-control pick.
	 */
	public static boolean _CheckFromMapControl = false;

	/**
	 * Copies only these seven keys from the caller's bundle into a fresh arguments bundle.
	 */
	public static StationInfoFragment newInstance(Bundle bundle) {
		Bundle mnewBundle = new Bundle();
		mnewBundle.putSerializable("MODULE",
				bundle.getSerializable("MODULE"));
		mnewBundle.putString("RoadName", bundle.getString("RoadName"));
		mnewBundle.putString("CallType", bundle.getString("CallType"));
		mnewBundle.putBoolean("CheckFromMapControl",
				bundle.getBoolean("CheckFromMapControl"));
		mnewBundle.putDouble("SetOffset", bundle.getDouble("SetOffset"));
		mnewBundle.putString("SetHeight", bundle.getString("SetHeight"));
		mnewBundle.putBoolean("SetLeftRight", bundle.getBoolean("SetLeftRight"));
		StationInfoFragment stationInfoFragment = new StationInfoFragment();
		stationInfoFragment.setArguments(mnewBundle);
		return stationInfoFragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the activity does not implement GeoEventListener.
		gEventForStationInfo = (GeoEventListener) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CallType = getArguments().getString("CallType");
		mRoadModule = (StakeOutModule) getArguments().getSerializable(
				"MODULE");

		ChoiceLoad = getArguments().getString("RoadName");
		RoadOffset = getArguments().getDouble("SetOffset");
		RoadHeight = getArguments().getString("SetHeight");
		boolCheckLeftRight = getArguments().getBoolean("SetLeftRight", false);
		mStationOffsetSetting = new StationOffsetSetting();
		// For "StnSelect" calls the map-control flag and
		// StationOffsetSetting.selectedIndexFromStationInfo keep their current values.
		if (!CallType.equalsIgnoreCase("StnSelect")) {
			_CheckFromMapControl = getArguments().getBoolean(
					"CheckFromMapControl");
			StationOffsetSetting.selectedIndexFromStationInfo = getArguments().getInt("Index");
		}
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.station_and_offset_station_info,
				container, false);
		StationSettingFristStakeoutList = (ArrayList<BasicVO>) StationOffsetSetting.FristStakeoutList
				.clone();
		InitView();
		return view;
	}

	private void InitView() {
		ChoiceLoad = getArguments().getString("RoadName");
		parent = getActivity();
		mCtx = parent;
		btn_Map = (CustomButton) view.findViewById(R.id.btn_Map);
		btn_Map.setOnClickListener(this);
		btn_Exit = (CustomButton) view.findViewById(R.id.btn_Exit);
		btn_Exit.setOnClickListener(this);
		mStationInformationArrayList = new ArrayList<BasicVO>();
		setListView();
		// An empty module list triggers a file read, which also stores the loaded list in the
		// module so a later open reuses it.
		if (mRoadModule.getPointArrayList().size() == 0) {
			ShpFileReader(ChoiceLoad);

		} else {
			if (boolCheckLeftRight) {
				mStationInformationArrayList.addAll(StationSettingFristStakeoutList);
			} else {
				mStationInformationArrayList.addAll(mRoadModule.getPointArrayList());
			}
			_StationInfoListAdapter.notifyDataSetChanged();
		}
		if (mRoadModule.getPosition() != -1) {
			int tempPosition = mRoadModule.getPosition();

			
			// The module position indexes the module list; in first-stakeout order the same
			// station is found by DATA_1, and if none matches tempPosition keeps the module
			// position.
			if (boolCheckLeftRight) {

				for (int i = 0; i < StationSettingFristStakeoutList.size(); i++) {
					if (mRoadModule.getPointArrayList().get(mRoadModule.getPosition()).getDATA_1().equals(StationSettingFristStakeoutList.get(i).getDATA_1())) {
						tempPosition = i;
						break;
					}
				}
				lv_stationInfo.setSelection(tempPosition);
				// performItemClick runs the listener set in setListView, so the row is highlighted
				// and the module position is set as if the user had tapped it; that listener
				// ignores the view argument.
				lv_stationInfo.performItemClick(lv_stationInfo.getChildAt(tempPosition), tempPosition, lv_stationInfo.getItemIdAtPosition(tempPosition));
			} else {
				lv_stationInfo.setSelection(mRoadModule.getPosition());
				lv_stationInfo.performItemClick(lv_stationInfo.getChildAt(mRoadModule.getPosition()), 	mRoadModule.getPosition(), lv_stationInfo.getItemIdAtPosition(mRoadModule.getPosition()));
			}

		}
	}

	private void setListView() {
		lv_stationInfo = (ListView) view.findViewById(R.id.lv_stationInfo);
		// 어뎁탈 연결
		_StationInfoListAdapter = new StationInfoListAdapter(getActivity(),
				mStationInformationArrayList);
		lv_stationInfo.setAdapter(_StationInfoListAdapter);
		// 일회 선택만 되도록
		lv_stationInfo.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		lv_stationInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 일회선택만 되도록.
				for (int i = 0; i < mStationInformationArrayList.size(); i++) {
					mStationInformationArrayList.get(i).setBOOl_1(false);
				}
				selectedIndex = position;
				mStationInformationArrayList.get(selectedIndex)
						.setBOOl_1(true);
				lastClickedPosition = selectedIndex;
				// Maps the display row back to the module list, e.g. display [B, A] and module [A,
				// B]: tapping row 0 (B) stores module position 1.
				if (boolCheckLeftRight) {
					for (int i = 0; i < mRoadModule.getPointArrayList().size(); i++) {
						if (mStationInformationArrayList.get(selectedIndex).getDATA_1()
								.equals(mRoadModule.getPointArrayList().get(i).getDATA_1())) {
							lastClickedPosition = i;
							break;
						}
					}
				}

				mRoadModule.setPosition(lastClickedPosition);
				_StationInfoListAdapter.notifyDataSetChanged();

			}
		});
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_Map:
			// Only the Map button needs a selection; Exit closes without one.
			if (selectedIndex == -1) {
				Toast.makeText(mCtx, R.string.notSelectStn, Toast.LENGTH_SHORT)
						.show();
				break;
			}
			getActivity().onBackPressed();
			// checkExit must be set before WhenFragmentFinished, which reads it to decide whether
			// to report anything.
			checkExit = false;
			WhenFragmentFinished();
			break;
		case R.id.btn_Exit:
			getActivity().onBackPressed();
			checkExit = true;
			WhenFragmentFinished();
			break;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();

	}

	/**
	 * Without map control, selectStation gets the display index, and only when the list is
	 * non-empty and Map was pressed. With map control and Map pressed, the flag is reset and
	 * road_selectStation gets the module index. With map control and Exit, nothing is sent and the
	 * flag stays set.
	 */
	private void WhenFragmentFinished() {
		if (!_CheckFromMapControl) {
			if (mStationInformationArrayList.size() > 0 && !checkExit) {
				gEventForStationInfo.selectStation(selectedIndex);
			}
		} else {
			if (!checkExit) {
				_CheckFromMapControl = false;
				int tempPosition = selectedIndex;

				
				if (boolCheckLeftRight) {
					//1번째 측점을 기준으로 저장되어있던 측점의 순서와 현재 사용자가 선택한 순서가 다를 경우에 다시 돌아가서 순서를 매칭시켜준다.
					for (int i = 0; i < mRoadModule.getPointArrayList()
							.size(); i++) {
						// Same DATA_1 match as in the item listener, run again because
						// selectedIndex is in first-stakeout order.
						if (StationSettingFristStakeoutList.get(selectedIndex)
								.getDATA_1()
								.equals(mRoadModule.getPointArrayList().get(i).getDATA_1())) {
							tempPosition = i;
							break;
						}
					}
				}
				gEventForStationInfo.road_selectStation(tempPosition);
			}
		}
	}

	/**
	 * Tries "<name>_Road_All_point.shp" first and falls back to "<name>_Road_point.shp" when the
	 * first file is absent, then reads it through the shape driver of the mapwork library in
	 * Constants.ROAD_DIRECTORY.
	 */
	public void ShpFileReader(String loadFileName) {

		mStationInformationArrayList.clear();
		String dir = Constants.ROAD_DIRECTORY;
		String strFilePath1 = "";
		String strFilePath2 = "";
		{
			String tempRoadFile = loadFileName + "_Road_";
			
			strFilePath1 = tempRoadFile + "All_point.shp";
			strFilePath2 = tempRoadFile+"point.shp";
			File f = new File(dir + "/" + strFilePath1);
			if (!f.exists() ) {
				strFilePath1 = strFilePath2;
			}
		}

		Parameters params = new Parameters();
		params.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
				Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		params.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, dir);
		// 0. shape data Source
		DataSourceFactory dsf = new DataSourceFactory();

		DataSource ds1 = dsf.CreateDataSource(params);
		// 1. dataSet
		FeatureDataSet dataSet1 = null;
		if (ds1 != null) {
			dataSet1 = (FeatureDataSet) ds1.OpenDataSet(strFilePath1);
		}
		// 2. cursor: for read toggle
		FeatureCursor cursor1 = dataSet1 != null ? dataSet1.Search(null, null) : null;

		// If the data source, data set or cursor is null, the list stays cleared and the module is
		// not updated.
		if (cursor1 != null) {
			cursor1.MoveFirst();
			// 3. Feature: (,)
			Feature feature = cursor1.MoveNext();

			while (feature != null) {
				

				try {
					BasicVO stationVO = new BasicVO(); // 항목 저장용 객체
					stationVO.setDATA_1(feature.GetFieldValue(1).GetAsString());

					//offset 표시 형식 맞춤
					if(feature.GetFieldValue(2).GetAsString().contains(".")){
					String[] offset = feature.GetFieldValue(2).GetAsString().split("\\.");
					String offsetFinal="";
					offsetFinal = offset[0]+".";
					
					if(offset[1].length()==1){
					offsetFinal +=offset[1].substring(0,1)+"00";
					}else if(offset[1].length()==2){
						offsetFinal +=offset[1].substring(0,2)+"0";									
					}else{
						offsetFinal +=offset[1].substring(0,3);									
					}
					stationVO.setDATA_2(offsetFinal);
					}else{
						stationVO.setDATA_2(feature.GetFieldValue(2).GetAsString()+".000");
					}
					
					if(feature.GetFieldValue(3).GetAsString().contains(".")){
						String[] height = feature.GetFieldValue(3).GetAsString().split("\\.");
						String heightFinal="";
						heightFinal = height[0]+".";
						
						if(height[1].length()==1){
						heightFinal +=height[1].substring(0,1)+"00";
						}else if(height[1].length()==2){
							heightFinal +=height[1].substring(0,2)+"0";									
						}else{
							heightFinal +=height[1].substring(0,3);									
						}
						stationVO.setDATA_3(heightFinal);
					}else{
						stationVO.setDATA_3(feature.GetFieldValue(3).GetAsString()+".000");
					}
					// Field 4 is rounded numerically instead: "2.3456" gives round(2345.6) = 2346,
					// times 0.001, formatted as "2.346" in the default locale.
					if(!feature.GetFieldValue(4).GetAsString().equals("")){
						stationVO.setDATA_4(String.format("%.3f", Math.round(Double.parseDouble(feature.GetFieldValue(4).GetAsString()) * 1000) * 0.001));
					}else{
						stationVO.setDATA_4(feature.GetFieldValue(4).GetAsString()+".000");
					}
					
					// Field 5 is only checked below and not stored; field 8 fills DATA_7 only when
					// the data set has more than eight fields, otherwise DATA_7 defaults to "1".
					stationVO.setDATA_5(feature.GetFieldValue(6).GetAsString());
					stationVO.setDATA_6(feature.GetFieldValue(7).GetAsString());
					if(dataSet1.GetFieldCount() > 8)
					stationVO.setDATA_7(feature.GetFieldValue(8).GetAsString());
					else stationVO.setDATA_7("1");
					// 측점이 없어서 생기는 error방지를 위하여 구분한다.
					if (feature.GetFieldValue(1).GetAsString() == null
							|| feature.GetFieldValue(1).GetAsString()
									.equals("")
							|| feature.GetFieldValue(2).GetAsString() == null
							|| feature.GetFieldValue(2).GetAsString()
									.equals("")
							|| feature.GetFieldValue(3).GetAsString() == null
							|| feature.GetFieldValue(3).GetAsString()
									.equals("")
							|| feature.GetFieldValue(4).GetAsString() == null
							|| feature.GetFieldValue(4).GetAsString()
									.equals("")
							|| feature.GetFieldValue(5).GetAsString() == null
							|| feature.GetFieldValue(5).GetAsString()
									.equals("")
							|| feature.GetFieldValue(6).GetAsString() == null
							|| feature.GetFieldValue(6).GetAsString()
									.equals("")) {
					} else
						mStationInformationArrayList.add(stationVO);

					// 5. cursor next row: MoveNext
					feature = cursor1.MoveNext();
				} catch (Exception e) {
					// Any exception in a row shows its message and moves the cursor on, so one bad
					// feature does not end the loop.
					Toast.makeText(mCtx, e.getMessage(), Toast.LENGTH_SHORT)
							.show();
					feature = cursor1.MoveNext();

				}

			}

			// Stores the loaded rows so InitView takes the cached branch next time.
			mRoadModule.setPointArrayList(mStationInformationArrayList);

		}

	}

	/**
	 * Keeps a reference to the fragment's own list, so the fragment changes that list and then
	 * calls notifyDataSetChanged.
	 */
	private class StationInfoListAdapter extends BaseAdapter {
		Context mContext;
		ArrayList<BasicVO> mItems;

		public StationInfoListAdapter(Context context,
				ArrayList<BasicVO> itemsList) {
			mContext = context;
			mItems = itemsList;
		}

		@Override
		public int getCount() {
			return mItems.size();
		}

		@Override
		public Object getItem(int position) {
			return mItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is the position, which is what performItemClick passes through
			// getItemIdAtPosition.
			return position;
		}

		/* Fast Scroll를 위해 View 재활용 방식 및 ViewHolder 사용 */
		private class ViewHolder {
			boolean clicked;
			TextView txt1, txt2, txt3, txt4, txt5;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder mViewHolder;
			
			// Fast Scroll 사용시 불필요한 createView 과정을 생략
			if (convertView == null) {
				mViewHolder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.station_and_offset_station_info_list, parent, false);

				mViewHolder.txt1 = (TextView) convertView.findViewById(R.id.txt1);
				mViewHolder.txt2 = (TextView) convertView.findViewById(R.id.txt2);
				mViewHolder.txt3 = (TextView) convertView.findViewById(R.id.txt3);
				mViewHolder.txt4 = (TextView) convertView.findViewById(R.id.txt4);
				mViewHolder.txt5 = (TextView) convertView.findViewById(R.id.txt5);
				convertView.setTag(mViewHolder);

			} else {
				mViewHolder = (ViewHolder) convertView.getTag();

			}
			mViewHolder.txt1.setText(mItems.get(position).getDATA_1());
			// DATA_2 and DATA_3 must parse as numbers here; Double.valueOf throws on other text.
			double offset = Double.valueOf(mItems.get(position).getDATA_2());
			mViewHolder.txt2.setText(FunctionClass
					.getdoublePoint_0_3f(offset));
			double hight = Double.valueOf(mItems.get(position).getDATA_3());
			mViewHolder.txt3.setText(FunctionClass
					.getdoublePoint_0_3f(hight));
			mViewHolder.txt4.setText(mItems.get(position).getDATA_4());
			mViewHolder.txt5.setText(mItems.get(position).getDATA_5());
			
			// 선택시 다른 색으로 하이라이팅 처리, 스크롤 후 복귀시 clicked 상태를 확인해서 색상을 변경.
			mViewHolder.clicked = mItems.get(position).getBOOL_1();
			if (mViewHolder.clicked) {
				convertView.setBackgroundColor(getActivity().getResources()
						.getColor(R.color.list_select));
			} else {
				convertView.setBackgroundColor(Color.TRANSPARENT);
			}
			return convertView;
		}
	}

	/**
	 * Runs ShpFileReader on a background thread behind a non-cancelable progress dialog and
	 * refreshes the adapter when it reports "ok".
	 */
	private class StationInfoInitTask extends AsyncTask<String, String, String> {

		ProgressDialog pDlg;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "",
					getString(R.string.getStn));
			pDlg.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {

			try {

				ShpFileReader(ChoiceLoad);
			} catch (Exception e) {
				// Any exception turns into "fail", which onPostExecute shows as the Workfailed
				// message.
				return "fail";
			}

			return "ok";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {

				if ("ok".equals(result)) {

					_StationInfoListAdapter.notifyDataSetChanged();

				} else {
					Toast.makeText(getActivity(), R.string.Workfailed,
							Toast.LENGTH_SHORT).show();

				}
			} catch (Exception e) {
				Toast.makeText(getActivity(), e.getMessage(),
						Toast.LENGTH_SHORT).show();

			}
			// Dismissed after either outcome, including when the toast itself throws.
			pDlg.dismiss();
		}

	}

}
