/*
 * Lists the road alignments stored in the road directory, lets the user pick one, and on Confirm
 * rebuilds the map layers for that road before opening the station/offset settings screen.
 * onCreateView inflates the layout and calls InitView, which wires the buttons and calls
 * RoadFileCheck to fill a list of BasicVO rows (name, size, date) shown through RoadDefAdapter. A
 * row click stores the road name in choiceLine and moves the single checked mark. Confirm removes
 * every map layer, re-adds the web base map, the background maps and the chosen road's shapefiles,
 * saves the new background list and replaces this fragment with StationOffsetSetting. The static
 * flag CheckFromStationOffsetSetting is shared by all instances and decides what Exit does.
 */
package kr.co.belteza.SmartTopoRTK.Road.StationOffset;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.system.WebMapDataSource;

/**
 * @description 선형 선택
 */
public class StationListFragment extends Fragment implements View.OnClickListener {
    public static String TAG = "STATIONLIST";

    WebMapDataSource webMapDataSource;

    private Context mCtx;
    //Custom View
    CustomButton btn_Confirm, btn_Exit;

    //RoadInformation
    private ArrayList<BasicVO> mRoadInformationDataArrayList = null; //ArrayList
    ListView lv_station_and_offset;
    private View view;
    private Activity mAct;

    /**
     * Name of the selected road, or empty until a row is clicked. Confirm refuses the empty value,
     * and the name is used as the prefix of every road shapefile name.
     */
    private String choiceLine = ""; //Fileselect
    /**
     * Rebuilt by each RoadFileCheck call over the same list object that row clicks index into.
     */
    RoadDefAdapter _RoadDefAdapter; //Road Define Adapter

    /**
     * Static, so it is shared by all instances. It is set only by newInstance(Boolean);
     * newInstance() leaves any earlier value in place.
     */
    public static boolean CheckFromStationOffsetSetting = false;

    public StationListFragment() {

    }

    public static StationListFragment newInstance(Boolean Check) {
        CheckFromStationOffsetSetting = Check;
        StationListFragment fragment = new StationListFragment();
        return fragment;
    }

    public static StationListFragment newInstance() {
        StationListFragment fragment = new StationListFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here, before onCreateView runs, because RoadFileCheck clears and fills this list
        // during InitView.
        mRoadInformationDataArrayList = new ArrayList<BasicVO>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.station_and_offset, container, false);
        InitView(); //View Set
        return view;
    }

    /**
     * Must run after the view is inflated. The list view is looked up before RoadFileCheck because
     * RoadFileCheck sets the adapter on it.
     */
    private void InitView() {
        mAct = getActivity();
        mCtx = getActivity();
        btn_Confirm = (CustomButton) view.findViewById(R.id.btn_Confirm);
        btn_Confirm.setOnClickListener(this);
        btn_Exit = (CustomButton) view.findViewById(R.id.btn_Exit);
        btn_Exit.setOnClickListener(this);

        lv_station_and_offset = (ListView) view.findViewById(R.id.lv_station_and_offset);
        RoadFileCheck(Constants.CurrentSettings.getOpenedJob());
        lv_station_and_offset.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the backing list directly, because the adapter wraps this
                // same list.
                String Name = mRoadInformationDataArrayList.get(position).getDATA_1();

                choiceLine = Name;
                lv_station_and_offset.setItemChecked(lv_station_and_offset.getCheckedItemPosition(), false);
                lv_station_and_offset.setItemChecked(position, true);
                // Redraws the rows so getView recomputes each radio button and background from the
                // ListView's checked state.
                _RoadDefAdapter.notifyDataSetChanged();
            }
        });
        // Single choice keeps at most one row checked, which getView relies on to highlight
        // exactly one road.
        lv_station_and_offset.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_Confirm: {
                // Only the empty string matches. The user gets a toast and stays on this screen.
                if ("".equalsIgnoreCase(choiceLine)) {
                    Toast.makeText(mCtx, R.string.sel_roads, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The station starts blank, and the offset and elevation start at "0" for the
                    // settings screen.
                    Bundle args = new Bundle();
                    args.putString("RoadName", choiceLine);
                    args.putString("StationName", "");
                    args.putString("OffsetValue", "0");
                    args.putString("ElevationValue", "0");

                    ArrayList Layers = new ArrayList();


                    Constants.CurrentSettings.getOpenedJob();
                    //Addlayer
                    int a = MainActivity.map.GetLayerCount();
                    for (int i = 0; i < a; i++)
                        MainActivity.map.RemoveLayer(0);


                    // When the web base map is enabled, it is re-added and then shifted.
                    // Coordinate system 0 uses the G offsets and system 2 uses the B offsets; any
                    // other system gets no offset.
                    if (Constants.CurrentSettings.getNaverMapUsed() == true) {
                        FunctionClass.AddNaverMap(Constants.CurrentSettings.getNaverMapStyle(), webMapDataSource, MainActivity.map, Constants.COORDINATE_VALUE);
                        if(Constants.CurrentSettings.getCoordSystem() == 0)
                            InitOffsetMap(Constants.CurrentSettings.getNaverMapOffset().getGMapOffsetX(), Constants.CurrentSettings.getNaverMapOffset().getGMapOffsetY(), "NaverMap");
                        else if(Constants.CurrentSettings.getCoordSystem() == 2)
                            InitOffsetMap(Constants.CurrentSettings.getNaverMapOffset().getBMapOffsetX(), Constants.CurrentSettings.getNaverMapOffset().getBMapOffsetY(), "NaverMap");
                    }
                    for (int i = 0; i < Constants.CurrentSettings.getBgMapList().size(); i++) {
                        // Background layers whose name contains "Road", "Offset" or "Elevation"
                        // are dropped
                        // here, so the road files of an earlier selection are not carried over;
                        // only the chosen road's files are added back below.
                        if (!Constants.CurrentSettings.getBgMapList().get(i).contains("Road") && !Constants.CurrentSettings.getBgMapList().get(i).contains("Offset") && !Constants.CurrentSettings.getBgMapList().get(i).contains("Elevation")) {
                            FunctionClass.AddLayerByMapName(Constants.CurrentSettings.getBgMapList().get(i), true, false);
                            // Splits on '.' and joins the first two tokens. "Base.shp" stays
                            // "Base.shp", while "Base.v2.shp" becomes "Base.v2". A name with no
                            // dot makes the second nextToken throw NoSuchElementException.
                            StringTokenizer st = new StringTokenizer(new String(Constants.CurrentSettings.getBgMapList().get(i)), ".");
                            String data = st.nextToken() + "." + st.nextToken();
                            Layers.add(data);
                        }
                    }


                    // Each of the five road files is added to the map and to Layers only if it
                    // exists. The order is road polyline, offset, elevation, road point, then road
                    // add point.
                    String CurrentRoad = Constants.ROAD_DIRECTORY + "/" + choiceLine + "_Road_polyline.shp";
                    File CheckCurrentRoad = new File(CurrentRoad);
                    if (CheckCurrentRoad.exists()) {
                        Layers.add(choiceLine + "_Road_polyline.shp");
                        FunctionClass.AddLayerByMapName(choiceLine + "_Road_polyline.shp", true, true);
                    }

                    String CurrentOffset = Constants.ROAD_DIRECTORY + "/" + choiceLine + "_Offset_polyline.shp";
                    File CheckCurrentOffset = new File(CurrentOffset);
                    if (CheckCurrentOffset.exists()) {
                        Layers.add(choiceLine + "_Offset_polyline.shp");
                        FunctionClass.AddLayerByMapName(choiceLine + "_Offset_polyline.shp", true, true);
                    }

                    String CurrentElevation = Constants.ROAD_DIRECTORY + "/" + choiceLine + "_Elevation_polyline.shp";
                    File CheckCurrentElevation = new File(CurrentElevation);
                    if (CheckCurrentElevation.exists()) {
                        Layers.add(choiceLine + "_Elevation_polyline.shp");
                        FunctionClass.AddLayerByMapName(choiceLine + "_Elevation_polyline.shp", true, true);
                    }

                    String RoadPoint = Constants.ROAD_DIRECTORY + "/" + choiceLine + "_Road_point.shp";
                    File CheckRoadPoint = new File(RoadPoint);
                    if (CheckRoadPoint.exists()) {
                        Layers.add(choiceLine + "_Road_point.shp");
                        FunctionClass.AddLayerByMapName(choiceLine + "_Road_point.shp", true, true);
                    }
                    String RoadAddPoint = Constants.ROAD_DIRECTORY + "/" + choiceLine + "_Road_Add_point.shp";
                    File CheckRoadAddPoint = new File(RoadAddPoint);
                    if (CheckRoadAddPoint.exists()) {
                        Layers.add(choiceLine + "_Road_Add_point.shp");
                        FunctionClass.AddLayerByMapName(choiceLine + "_Road_Add_point.shp", true, true);
                    }

                    // Saves the rebuilt list as the background maps. On the next Confirm, the
                    // names containing "Road", "Offset" or "Elevation" are filtered out again.
                    Constants.CurrentSettings.setBgMapList(Layers, true);

                    // The stored layer names are re-added with ".shp" appended. They come after
                    // the background and road layers, so they are stacked after them.
                    for(int i = 0; i< Constants.CurrentSettings.getLayers().size(); i++){
                        FunctionClass.AddLayerByMapName(Constants.CurrentSettings.getLayers().get(i) + ".shp", false, false);
                    }


                    // Resets the shared elevation setting on StationOffsetSetting before that
                    // screen opens.
                    StationOffsetSetting.Elevation_Set = 0;

                    args.putInt("RoadTYPE", FunctionClass.getRoadType(choiceLine));

                    // Swaps to the settings screen, passing the road name, the defaults and the
                    // road type in args.
                    MainActivity.ReplaceFragment(StationOffsetSetting.newInstance(args), true, StationOffsetSetting.TAG, 0, 0);
                }

            }
            break;
            case R.id.btn_Exit:
                // Exit either goes back or only clears the shared flag.
                WhenFragmentFinished();
                break;
        }
    }

    /**
     * Finds the layer by its name and sets an offset on its data set. The layer must already be on
     * the map, which is why this runs right after the web map is added.
     */
    private void InitOffsetMap(double Offset_x, double Offset_y, String Layers) {
        int nLayer = MainActivity.map.GetLayerIndex(Layers);
        MainActivity.map.GetLayer(nLayer).GetDataSet().SetOffset(Offset_x, Offset_y);
    }

    /**
     * Lists a road only when a file containing "_Road_point.shp" exists; its name is the text
     * before "_Road_point". If the directory cannot be listed, list() returns null and the list
     * stays empty. The ProjectName argument is not read.
     */
    public void RoadFileCheck(String ProjectName) {
        if (mRoadInformationDataArrayList.size() > 0)
            mRoadInformationDataArrayList.clear();

        String directoryPath = Constants.ROAD_DIRECTORY + "/";
        File file = new File(directoryPath);
        String[] fileList = file.list();
        if (fileList != null) {
            for (int i = 0; i < fileList.length; i++) {
                BasicVO mRoadInformation = new BasicVO();

                if (fileList[i].contains("_Road_point.shp")) {
                    String LineName_array[] = fileList[i].split("_Road_point");
                    File _roadPoint = new File(directoryPath + fileList[i]);
                    File _roadPolyline = new File(directoryPath + LineName_array[0] + "_Road_polyline.shp");
                    File _elevationPoint = new File(directoryPath + LineName_array[0] + "_Elevation_polyline.shp");
                    File _offsetPolyline = new File(directoryPath + LineName_array[0] + "_Offset_polyline.shp");
                    File _roadAddPoint = new File(directoryPath + LineName_array[0] + "_Road_Add_point.shp");
                    // File.length returns 0 for a missing file, so a missing road polyline adds
                    // nothing. The elevation, offset and add-point sizes are added only when those
                    // files exist.
                    long bytesLengthPoint = _roadPoint.length();
                    long bytesLengthCurrent = _roadPolyline.length();
                    if (_elevationPoint.exists())
                        bytesLengthPoint += _elevationPoint.length();
                    if (_offsetPolyline.exists())
                        bytesLengthPoint += _offsetPolyline.length();
                    if (_roadAddPoint.exists())
                        bytesLengthPoint += _roadAddPoint.length();
                    long bytesLength = bytesLengthPoint + bytesLengthCurrent;


                    mRoadInformation.setDATA_1(LineName_array[0]);

                    // Uses integer division, and the test is strictly greater. For example, 3000
                    // bytes shows "2 KB", while exactly 1024 shows "1024 Bytes".
                    if (bytesLength > 1024)
                        mRoadInformation.setDATA_2(String.format("%d KB", bytesLength / 1024));
                    else
                        mRoadInformation.setDATA_2(String.format("%d Bytes", bytesLength));
                    // The date comes from the road point file's modification time, shown as
                    // year/month/day.
                    mRoadInformation.setDATA_3(new SimpleDateFormat("yyyy/MM/dd", Locale.KOREA).format(new Date(_roadPoint.lastModified())));
                    mRoadInformationDataArrayList.add(mRoadInformation);
                }
            }
        }
        // The adapter holds the same list, not a copy, so later changes to the list show after a
        // notify.
        _RoadDefAdapter = new RoadDefAdapter(getActivity(), mRoadInformationDataArrayList);
        _RoadDefAdapter.notifyDataSetChanged();
        lv_station_and_offset.setAdapter(_RoadDefAdapter);
    }

    private class RoadDefAdapter extends BaseAdapter {
        Context mContext;
        ArrayList<BasicVO> mItems;

        public RoadDefAdapter(Context context, ArrayList<BasicVO> arrayList) {
            mContext = context;
            mItems = arrayList;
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
            return position;
        }

        /**
         * Row views are reused through a ViewHolder stored in the tag, so the lookups happen only
         * when a row is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.road_def_detail_item, parent, false);
                holder = new ViewHolder();
                holder.radio = (RadioButton) convertView.findViewById(R.id.radio);
                RadioButton radioButton = (RadioButton) convertView.findViewById(R.id.radio);
                // With the radio button neither clickable nor focusable, taps reach the ListView's
                // item click listener instead of toggling the button itself.
                radioButton.setClickable(false);
                radioButton.setFocusable(false);
                holder.txt1 = (TextView) convertView.findViewById(R.id.txt_1);
                holder.txt2 = (TextView) convertView.findViewById(R.id.txt_2);
                holder.txt3 = (TextView) convertView.findViewById(R.id.txt_3);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.txt1.setText(mItems.get(position).getDATA_1());
            holder.txt2.setText(mItems.get(position).getDATA_2());
            holder.txt3.setText(mItems.get(position).getDATA_3());
            // The checked state is read from the ListView on every bind, so a recycled row never
            // keeps another row's check. This relies on the parent being a ListView.
            holder.radio.setChecked(((ListView) parent).isItemChecked(position));

            // Checked rows get the selection color, and all others are reset to transparent so
            // reused views lose an old highlight.
            if (holder.radio.isChecked())
                convertView.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select));
            else
                convertView.setBackgroundColor(Color.TRANSPARENT);

            return convertView;
        }


        private class ViewHolder {
            RadioButton radio;
            TextView txt1, txt2, txt3;
        }
    }

    private void WhenFragmentFinished()    //나가기 버튼을 눌렀을때의 이벤트
    {
        // If the flag is false, the activity's back action runs. If it is true, it is only
        // cleared, so the next Exit press goes back.
        if (!CheckFromStationOffsetSetting)
            getActivity().onBackPressed();
        else
            CheckFromStationOffsetSetting = false;

    }
}
