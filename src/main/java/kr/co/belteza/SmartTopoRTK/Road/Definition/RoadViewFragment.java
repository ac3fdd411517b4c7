/*
 * Lists the stations of one chosen road, read from a shapefile, and opens a map preview of that
 * road. The road name sits in a static field set by newInstance, so all instances share the latest
 * choice. onCreateView inflates the layout and wires the buttons. Each onStart runs an AsyncTask
 * that reads station rows off the main thread into a shared static list and then, back on the main
 * thread, gives a copy of that list to the ListView adapter. The map button clears MainActivity's
 * shared map, re-adds the base and background layers, adds every road shapefile that exists,
 * stores the layer list in settings, and switches to a road map fragment.
 */
package kr.co.belteza.SmartTopoRTK.Road.Definition;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.StringTokenizer;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.MapControl.RoadMapControl;
import kr.co.belteza.SmartTopoRTK.MapControl.TotalStationRoadMapControl;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.WebMapDataSource;

public class RoadViewFragment extends Fragment implements View.OnClickListener{
	
	public static String TAG = "ROADVIEW";

	CustomButton btn_map, btn_Exit;
	/**
	 * Set only by newInstance and not kept in the fragment arguments, so it holds whatever name
	 * was passed last.
	 */
	public static String ChoiceLoad;
	Context cp;
	ListView lv_Item_list;
	
	TextView tv_H;
	
	StationInfoListAdapter adapter;
	Bundle bundle;

	private View view;
	/**
	 * Static list filled by ShpFileReader on the background thread and read in onPostExecute; init
	 * replaces it with a new empty list.
	 */
	static ArrayList<BasicVO> mDataS;
	WebMapDataSource webMapDataSource;
	
	public static RoadViewFragment newInstance(String ChoiceLoad){
		RoadViewFragment.ChoiceLoad = ChoiceLoad;
	
		return new RoadViewFragment();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		view=inflater.inflate(R.layout.station_and_offset_station_info, container,false);
		
		init();
	
		return view;
	}
	
	@Override
	public void onStart() {

		// Loading runs on every onStart, so returning to this fragment reloads the list from disk.
		super.onStart();
		//View 생성 이후 onStart 시점에 목록 로딩을 실행한다.
				
		new RoadViewInitTask().execute();
	}
	
	/**
	 * Needs view to be inflated already, which is why onCreateView calls it right after inflating.
	 */
	public void init(){
		
		btn_map=(CustomButton)view.findViewById(R.id.btn_Map);
		btn_map.setSymbol(R.drawable.roadmap_selector);
		btn_Exit=(CustomButton)view.findViewById(R.id.btn_Exit);
		
		tv_H=(TextView)view.findViewById(R.id.offsetInfo);
		
		btn_map.setText(R.string.ROAD_PREVIEW_MAP);
		tv_H.setText("Z(H)");
		

		btn_map.setOnClickListener(this);
		btn_Exit.setOnClickListener(this);
		
		
		cp = this.getActivity();
		lv_Item_list = (ListView)view.findViewById(R.id.lv_stationInfo);
		lv_Item_list.setSelected(true);
		
		mDataS = new ArrayList<BasicVO>();
	}

	//종료 / 지도 미리보기 버튼 클릭 처리
	@Override
	public void onClick(View v) {
		
		switch(v.getId()) {
			case R.id.btn_Exit : {
				
			
				this.getActivity().onBackPressed();
				return;
			}
			case R.id.btn_Map : {
				
				ArrayList<String> layerName = new ArrayList<String>();
				
				// 레이어리스트
				layerName.add(ChoiceLoad + "_Road_point");
				layerName.add(ChoiceLoad + "_Road_polyline");
				layerName.add(ChoiceLoad + "_Offset_polyline");
				layerName.add(ChoiceLoad + "_Elevation_polyline");
				layerName.add(ChoiceLoad + "_Road_Add_point");
				layerName.add(ChoiceLoad + "_Road_All_point"); 
				layerName.add(ChoiceLoad + "_Road_All_polyline"); 
				
				Bundle layerInfo = new Bundle();
				
				// Handed to the map fragment: TYPE "preview" plus the road name.
				layerInfo.putString("TYPE","preview");
				layerInfo.putString("RoadName", ChoiceLoad);

		
				try {
					ArrayList<String> layers = new ArrayList<String>();
					Constants.CurrentSettings.getOpenedJob();
					// Removing index 0 layerCount times empties the shared map before it is
					// rebuilt.
					int layerCount = MainActivity.map.GetLayerCount();
					if(layerCount > 0)
					for(int i=0;i<layerCount;i++){
						MainActivity.map.RemoveLayer(0);
					}
						
					
					// The web base map is added only when enabled; coordinate system 0 applies the
					// G offsets, 2 applies the B offsets, and any other value applies no offset.
					if(Constants.CurrentSettings.getNaverMapUsed()){
						FunctionClass.AddNaverMap(Constants.CurrentSettings.getNaverMapStyle(), webMapDataSource, MainActivity.map, Constants.COORDINATE_VALUE);
							if(Constants.CurrentSettings.getCoordSystem() == 0)
								InitOffsetMap(Constants.CurrentSettings.getNaverMapOffset().getGMapOffsetX(),Constants.CurrentSettings.getNaverMapOffset().getGMapOffsetY(), "NaverMap");
							else if(Constants.CurrentSettings.getCoordSystem() == 2)
								InitOffsetMap(Constants.CurrentSettings.getNaverMapOffset().getBMapOffsetX(),Constants.CurrentSettings.getNaverMapOffset().getBMapOffsetY(), "NaverMap");
					}
		
					// Background layers are re-added except those whose name contains "Road" or
					// "Offset". Each kept name is saved as its first two dot-separated tokens,
					// e.g. "a.b.c" becomes "a.b". A name with no dot makes nextToken throw, which
					// aborts the rest of this handler through the catch below.
					for(int i=0;i<Constants.CurrentSettings.getBgMapList().size();i++){
						//Road, Offset 레이어를 제외하고 배경맵 추가
						if(! (((String) Constants.CurrentSettings.getBgMapList().get(i)).contains("Road") || ((String) Constants.CurrentSettings.getBgMapList().get(i)).contains("Offset")) ) 
						{
							FunctionClass.AddLayerByMapName((String) Constants.CurrentSettings.getBgMapList().get(i), true, false);
							StringTokenizer tokens = new StringTokenizer(new String((String) Constants.CurrentSettings.getBgMapList().get(i)), ".");
							layers.add(tokens.nextToken() + "." + tokens.nextToken());
						}		
					}
					// Each road shapefile is added to the map and to the saved list only if it
					// exists on disk. Files are checked in a fixed order: offset, elevation, all
					// polyline, road polyline, all point, road point, then added point.
					String FilePath = Constants.ROAD_DIRECTORY + "/" + ChoiceLoad +"_Offset_polyline.shp";
					File roads = new File(FilePath);
					if(roads.exists()){
						//Offset 폴리라인을 TOC추가
						layers.add(ChoiceLoad + "_Offset_polyline.shp");
					
						//맵에 Offset 추가
						FunctionClass.AddLayerByMapName(ChoiceLoad + "_Offset_polyline.shp", true, true);
					}
							
					FilePath = Constants.ROAD_DIRECTORY + "/" + ChoiceLoad + "_Elevation_polyline.shp";
					roads = new File(FilePath);
					if(roads.exists()){
						//Elevation 폴리라인을 TOC추가
						layers.add(ChoiceLoad+"_Elevation_polyline.shp");
						
						//맵에 추가
						FunctionClass.AddLayerByMapName(ChoiceLoad + "_Elevation_polyline.shp", true, true);
					}
					
					// 전체 폴리라인 추가
					FilePath = Constants.ROAD_DIRECTORY + "/" + ChoiceLoad + "_Road_All_polyline.shp";
					roads = new File(FilePath);
					if(roads.exists()){
						//TOC추가
						layers.add(ChoiceLoad+"_Road_All_polyline.shp");
						
						//맵에 추가
						FunctionClass.AddLayerByMapName(ChoiceLoad + "_Road_All_polyline.shp", true, true);
					}
							
					FilePath = Constants.ROAD_DIRECTORY + "/" + ChoiceLoad + "_Road_polyline.shp";
					roads = new File(FilePath);
					if(roads.exists()){
						//TOC추가
						layers.add(ChoiceLoad+"_Road_polyline.shp");
						//맵에 추가
						FunctionClass.AddLayerByMapName(ChoiceLoad + "_Road_polyline.shp", true, true);
					}
					
					// 전체 포인트 추가
					FilePath = Constants.ROAD_DIRECTORY + "/" + ChoiceLoad + "_Road_All_point.shp";
					roads = new File(FilePath);
					if(roads.exists()){
						//TOC추가
						layers.add(ChoiceLoad+"_Road_All_point.shp");
						//맵에 추가
						FunctionClass.AddLayerByMapName(ChoiceLoad + "_Road_All_point.shp", true, true);
					}
					
					FilePath = Constants.ROAD_DIRECTORY + "/" + ChoiceLoad + "_Road_point.shp";
					roads = new File(FilePath);
					if(roads.exists()){
						//TOC추가
						layers.add(ChoiceLoad + "_Road_point.shp");
						//맵에 추가
						FunctionClass.AddLayerByMapName(ChoiceLoad + "_Road_point.shp", true, true);
					}
	
					//추가 시작점(말뚝) 추가 - START
					FilePath = Constants.ROAD_DIRECTORY + "/" + ChoiceLoad + "_Road_Add_point.shp";
					roads = new File(FilePath);
					if(roads.exists()) {
						//TOC추가
						layers.add(ChoiceLoad+"_Road_Add_point.shp");

						//맵에 추가
						FunctionClass.AddLayerByMapName(ChoiceLoad + "_Road_Add_point.shp", true, true);
					}
					//추가 시작점(말뚝) 추가 - END

					Constants.CurrentSettings.setBgMapList(layers,true);
					
					for(int i=0;i<Constants.CurrentSettings.getLayers().size();i++){
						// Names from getLayers are stored without an extension, so ".shp" is
						// appended when adding them.
						FunctionClass.AddLayerByMapName((String) Constants.CurrentSettings.getLayers().get(i)+".shp", false, false);
					}
					Log.i("MAPS","3");
					// The map fragment type follows the total station flag; both get the same
					// layerInfo.
					if(Constants.isTotalStation) {
						MainActivity.ReplaceFragment(TotalStationRoadMapControl.newInstance(layerInfo), true, "TOTALSTATIONROADMAPCONTROL", 0, 0);
					} else {
						MainActivity.ReplaceFragment(RoadMapControl.newInstance(layerInfo), true, "ROADMAPCONTROL", 0, 0);
					}
					
				} catch (Exception e) {
					// Any failure is only logged; layers already removed or added stay that way,
					// and no fragment switch happens.
					e.printStackTrace();
				}			
				return;			
			}
		}
	}

	/**
	 * Must run off the main thread via RoadViewInitTask. It prefers the "_Road_All_point" file and
	 * falls back to "_Road_point". Each feature is read into a BasicVO: fields 1 to 3 as name, X
	 * and Y, field 4 as Z and field 6 as DATA_5. The row is kept only if fields 1 to 6 are all
	 * non-null and non-empty.
	 */
	public void ShpFileReader(String ReviewName) {

		mDataS.clear();
		String DirName = Constants.ROAD_DIRECTORY;
		
		String file_name;
		// 전체 포인트 파일이 있으면 우선 사용
		if(new File(DirName +"/"+ReviewName+"_Road_All_point.shp").exists()) {
			file_name = ReviewName + "_Road_All_point.shp";
		} else {
			file_name = ReviewName + "_Road_point.shp";
		}

		Parameters shpPar = new Parameters();
		shpPar.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		shpPar.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, DirName );
		
		DataSourceFactory dsf = new DataSourceFactory();
		DataSource ds = dsf.CreateDataSource(shpPar);
		FeatureDataSet fds = null;
		if(ds != null)
			fds = (FeatureDataSet)ds.OpenDataSet(file_name);
		FeatureCursor fc = fds.Search(null, null);

		if(fc != null){
			fc.MoveFirst();

			Feature f = fc.MoveNext();

			while(f != null){
				try{
					
					BasicVO basic = new BasicVO();
					
					basic.setDATA_1(f.GetFieldValue(1).GetAsString()); //StationName
					basic.setDATA_2(f.GetFieldValue(2).GetAsString());
					basic.setDATA_3(f.GetFieldValue(3).GetAsString());
					
					if (!f.GetFieldValue(4).GetAsString().equals("")){
						// 소숫점 3자리 반올림 처리
						double temp = Double.parseDouble(f.GetFieldValue(4).GetAsString());
						// Rounds to three decimals, e.g. 12.34567 becomes round(12345.67) = 12346,
						// times 0.001, formatted as "12.346".
						temp = (double)(Math.round(temp * 1000)) * 0.001 ;
						String StationZ = String.format("%.3f", temp);
						
						basic.setDATA_4(StationZ);
					} else {
						// Only reached when Z is empty, and then the row fails the check below and
						// is not added.
						basic.setDATA_4(f.GetFieldValue(4).GetAsString() + ".000");//Z
					}
				
					basic.setDATA_5(f.GetFieldValue(6).GetAsString());
					basic.setBOOl_1(false);
					
					if((f.GetFieldValue(1).GetAsString() != null && !f.GetFieldValue(1).GetAsString().equals("") ) && 
							(f.GetFieldValue(2).GetAsString() != null && !f.GetFieldValue(2).GetAsString().equals("") ) &&
							(f.GetFieldValue(3).GetAsString() != null && !f.GetFieldValue(3).GetAsString().equals("") ) &&
							(f.GetFieldValue(4).GetAsString() != null && !f.GetFieldValue(4).GetAsString().equals("") ) &&
							(f.GetFieldValue(5).GetAsString() != null && !f.GetFieldValue(5).GetAsString().equals("") ) &&
							(f.GetFieldValue(6).GetAsString() != null && !f.GetFieldValue(6).GetAsString().equals("") )){
							mDataS.add(basic);
					}

					f = fc.MoveNext();
					
				} catch(Exception e){
					// A bad record is skipped; if MoveNext throws here too, the exception reaches
					// doInBackground, which returns "fail".
					e.printStackTrace();
					// 잘못된 레코드는 건너뛴다
					f = fc.MoveNext();
				}
			}
		}
	}

	// 지정한 레이어의 데이터셋에 Offset 적용
	private void InitOffsetMap(double OffsetX, double OffsetY, String LayerName) {
		// Looks up the layer by name and shifts its whole data set by the given offset.
		int LayerIndex = MainActivity.map.GetLayerIndex(LayerName);
		MainActivity.map.GetLayer(LayerIndex).GetDataSet().SetOffset(OffsetX, OffsetY);
	}

	//StationAndOffset Info Setting AsyncTask
	private class  RoadViewInitTask extends AsyncTask<String, String, String> {
		ProgressDialog pDlg;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			// The shared list is emptied before the dialog appears, so leftover rows from an
			// earlier load are not shown.
			if(mDataS.size() > 0)
				mDataS.clear();
			//기존에 있던것들 있을수도 있으니 삭제 안될수 있으므로 한번 처리 해준다.
			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.Reviewing));
			// The dialog cannot be dismissed by the user; onPostExecute closes it on both
			// outcomes.
			pDlg.setCancelable(false);
		}
		@Override
		protected String doInBackground(String... params) {
			
			try{
				// Any exception from the read turns into "fail", which onPostExecute reports with
				// a toast.
				ShpFileReader(ChoiceLoad);

				return "ok";
			}catch(Exception e){
				return "fail";
			}
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			try{
				if("ok".equals(result)){
					// The adapter wraps a copy of mDataS, so later changes to mDataS do not
					// show up in the list.
					adapter = new StationInfoListAdapter(getActivity(), new ArrayList<BasicVO>(mDataS));
					lv_Item_list.setAdapter(adapter); 
					adapter.notifyDataSetChanged();

				}
				else
				{
					Toast.makeText(getActivity(), R.string.Workfailed, Toast.LENGTH_SHORT).show();	
				}
			}catch(Exception e){
				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
			}
			

			// Runs after both the success path and the toast paths, so the dialog always closes
			// once onPostExecute reaches it.
			pDlg.dismiss();
		}
	}

	
	private class StationInfoListAdapter extends BaseAdapter {

		Context mContext;
		ArrayList<BasicVO> mItems;

		public StationInfoListAdapter(Context mContext,
				ArrayList<BasicVO> mItems) {
			super();
			this.mContext = mContext;
			this.mItems = mItems;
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
			
			// Row ids are just positions; the items have no stable ids.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled through a ViewHolder kept as the view tag. X and Y are parsed with
			// Double.valueOf and reformatted by FunctionClass.getdoublePoint_0_3f, so a
			// non-numeric value throws. Z and DATA_5 are shown as stored.
			ViewHolder holder;

			if (convertView == null) {
				convertView = (LayoutInflater.from(mContext)).inflate(
						R.layout.station_and_offset_station_info_list, parent,
						false);

				holder = new ViewHolder();

				holder.txt1 = (TextView) convertView.findViewById(R.id.txt1);
				holder.txt2 = (TextView) convertView.findViewById(R.id.txt2);
				holder.txt3 = (TextView) convertView.findViewById(R.id.txt3);
				holder.txt4 = (TextView) convertView.findViewById(R.id.txt4);
				holder.txt5 = (TextView) convertView.findViewById(R.id.txt5);
				holder.ll_station_and_offset_info_list = (LinearLayout) convertView
						.findViewById(R.id.ll_station_and_offset_info_list);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.txt1.setText(mItems.get(position).getDATA_1());
			double x = Double.valueOf(mItems.get(position).getDATA_2());
			holder.txt2.setText(FunctionClass.getdoublePoint_0_3f(x));
			double y = Double.valueOf(mItems.get(position).getDATA_3());
			holder.txt3.setText(FunctionClass.getdoublePoint_0_3f(y));
			holder.txt4.setText(mItems.get(position).getDATA_4());
			holder.txt5.setText(mItems.get(position).getDATA_5());
			holder.ll_station_and_offset_info_list = (LinearLayout) convertView.findViewById(R.id.ll_station_and_offset_info_list);
			// The background is set only when BOOL_1 is false, which ShpFileReader always sets; no
			// other branch resets the color of a recycled row.
			if(!mItems.get(position).getBOOL_1()){
				holder.ll_station_and_offset_info_list.setBackgroundColor(Color.WHITE);
			}

			return convertView;

		}

		/**
		 * Caches one row's views so getView skips findViewById on recycled rows.
		 */
		private class ViewHolder {
			
			TextView txt1, txt2, txt3, txt4, txt5;
			LinearLayout ll_station_and_offset_info_list;

		}
	}

	// 정렬을 위함
		private static final Comparator<BasicVO> myComparator = new Comparator<BasicVO>() {
			// Orders BasicVO items by DATA_1 with a Collator for the default locale, so names sort
			// by language rules rather than by raw character codes.
			private final Collator collator = Collator.getInstance();

			@Override
			public int compare(BasicVO lhs, BasicVO rhs) {

				return collator.compare(lhs.getDATA_1(), rhs.getDATA_1());
			}
		};
	
	


}
