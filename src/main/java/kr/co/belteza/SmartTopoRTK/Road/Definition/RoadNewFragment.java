/*
 * Edits the three tables that define a road or rail line (horizontal intersection points,
 * longitudinal points and superelevation rows) and turns them into files: an .ips text file, point
 * and polyline shapefiles, cross and edge lines, and a station listing. The tables live in static
 * lists so they outlast any one fragment instance; init fills them once from the line's .ips file,
 * the tab buttons choose through Type which list the single ListView shows, and rows are added,
 * deleted, imported from a CSV file or edited in Insert_IP_Dlg. The create button checks the entry
 * fields and rows, then RoadNewInitTask writes the .ips file, copies empty shapefile templates,
 * has GeoRoadLib compute stations in ConvertStation and writes the center line, cross lines, edge
 * lines and station file in that order. The edit dialog can also take a coordinate from live
 * positioning through SetNowLocation and RoadStationResultProgress, or from a map screen, with
 * CopyBeforAddIPList keeping backups across that trip.
 */
package kr.co.belteza.SmartTopoRTK.Road.Definition;

import Managed.Coordinate;
import Managed.GeoRoadLib;
import Managed.IntersectionPoint;
import Managed.StationInfo;
import Managed.SuperElevation;
import Managed.SuperElevationData;
import Managed.VerticalCurve;
import Managed.VerticalIP;

import SybeDor.StationCal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import geoLibrary.OutDouble;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.MapControl.IPAddPointMap;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.OnFileSelectedListener;
import kr.co.belteza.SmartTopoRTK.Modules.OnPathChangedListener;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Vector2d;
import kr.co.belteza.SmartTopoRTK.Tools.RoadFileList;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.data.DataString;
import mapwork.swift.tools.AddDataCommand;
import mapwork.swift.tools.FullViewCommand;

/**
 * Fragment that also handles every button click on its layout. State is split between instance
 * fields tied to the current view and static lists shared by every instance, so a new instance
 * sees the rows the previous one left until resetRoad clears them.
 */
public class RoadNewFragment extends Fragment implements View.OnClickListener {

    /**
     * Identifier handed to SurveyModule in init; the nested dialog class declares its own TAG,
     * which hides this one inside that class.
     */
    public static String TAG = "ROADNEW";
    /**
     * Static line name from which every output file name is built. init replaces it only when the
     * arguments are marked Noninitial, so otherwise the value left by the previous instance is
     * used.
     */
    public static String choicefile;
    private View view;
    private Activity parent;

    Button btn_Lineadd, btn_LineDel, btn_HAlignment, btn_Logitudinal, btn_SuperElevation;
    CustomButton btn_AddIP, btn_Create, btn_Out;

    /**
     * Start station, station interval and road width. They are checked on create, written to the
     * .ips file and to the settings, and read again by Create_SHP, writeSHp_CenterLine and
     * CreatStationInfoFile while the background task runs.
     */
    ClearEditText etd_STA, etd_STA2, etd_Width;

    TextView tv_one, tv_two, tv_three, tv_four, tv_five, tv_six, tv_seven;

    ListView lv_IP_List;
    /**
     * Stations computed by ConvertStation. The superelevation step in SetRoadWidth and
     * CreatStationInfoFile read this field directly rather than a list passed as an argument, so
     * ConvertStation must fill it before they run.
     */
    ArrayList<StationInfo> m_StnInfo_List = new ArrayList<StationInfo>();

    /**
     * Active table: "1" horizontal intersection points, "2" longitudinal points, "3"
     * superelevation rows. Most checks use endsWith and the edit dialog uses equalsIgnoreCase;
     * both agree for these three values.
     */
    String Type = "";
    static int saveindex = -1;
    /**
     * ROADPROPERTY argument as read in onCreate; it is also written as field 8 of every shapefile
     * feature this class creates.
     */
    int TYPE = -1;
    /**
     * Set only inside the PARABOLA branch of onCreate; both stay -1 for GENROAD and EGGTYPE, and
     * for a TYPE that reaches the inner switch without matching any of its six codes.
     */
    int PRABOLA_TYPE = -1;
    int CANTTYPE = -1;
    String RoadType = "";

    /**
     * While 0, the next init reloads the .ips file if every list is empty; init then sets it to 2
     * so later inits keep the rows in memory. Arguments marked Noninitial overwrite it with their
     * checkMenu value.
     */
    static int checkMenu = 0;

    /**
     * Each adapter wraps the list object it was built with. The longitudinal and superelevation
     * adapters are created on the first visit to their tab, or by import and map-trip restore,
     * which replace them.
     */
    RoadDefAdapter adapter;
    AdapterLogitudinal adapter_Logitudinal;
    AdapterSuperElevation adapter_SuperElevation;

    /**
     * Row used by delete and by the long-press dialog. It is reset to the last row after a tab
     * switch, an import or a delete, and to 0 when the table is empty.
     */
    int ListViewSelectedPosition = -1;
    boolean isDeletedButtonClicked = false;

    Context cp;

    /**
     * Working copy of the active table, made on long press. The clone is shallow, so the row
     * handed to Insert_IP_Dlg is the same BasicVO object that sits in the source table.
     */
    static ArrayList<BasicVO> mDataS;
    /**
     * Clone of the active table taken on each tab switch. init counts it among the lists that must
     * all be empty before it reloads the file.
     */
    static ArrayList<BasicVO> mDataS_tmp;

    /**
     * Static tables for horizontal, longitudinal and superelevation rows. They stay alive across
     * fragment instances and are nulled only by resetRoad.
     */
    static ArrayList<BasicVO> mDataS_HAlignment;
    static ArrayList<BasicVO> mDataS_Logitudinal;
    static ArrayList<BasicVO> mDataS_SuperElevation;

    Dialog ad; // 파일선택 다이얼로그

    /**
     * Created in init with TAG; the edit dialog resets it on every mode change, and SetNowLocation
     * passes it each location update while a survey runs.
     */
    SurveyModule mSurveyClass;

    GeoEventListener mCallBack;

    /**
     * True between the survey button and the stop, end, cancel or close actions. SetNowLocation
     * ignores locations while it is false, and RoadStationResultProgress then skips its progress
     * and end handling.
     */
    boolean isSurveyStart = false;

    /**
     * Factory that carries the arguments. onCreate reads ROADPROPERTY and init reads initial,
     * checkMenu and choiceLine from them, so the Bundle needs at least ROADPROPERTY and initial.
     */
    public static RoadNewFragment newInstance(Bundle data) {

        RoadNewFragment f = new RoadNewFragment();
        f.setArguments(data);

        return f;
    }

    /**
     * onCreate and init both read getArguments(), so an instance made here needs setArguments
     * before it reaches onCreate.
     */
    public static RoadNewFragment newInstance() {
        return new RoadNewFragment();
    }

    @Override
    public void onAttach(Activity activity) // 프래그먼트와 화면활동을 연계하기 위해 필수적
    {
        super.onAttach(activity); // 화면활동클래스 전달.
        // The cast throws ClassCastException unless the host activity implements GeoEventListener.
        mCallBack = (GeoEventListener) activity;
    }

    /**
     * Reads the road kind once per instance. Every path of the outer switch assigns RoadType, so
     * later code can compare it against the three names after onCreate has run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each onCreate replaces the static map-trip backups with empty lists, so backups made by
        // an earlier instance are dropped.
        AddMapCopymDataS_HAlignment = new ArrayList<BasicVO>();
        AddMapCopymDataS_Logitudinal = new ArrayList<BasicVO>();
        AddMapCopymDataS_SuperElevation = new ArrayList<BasicVO>();

        // Decodes the road kind: -1 and 1 give GENROAD, 3 gives EGGTYPE and every other value
        // PARABOLA. For the six listed codes the hundreds digit picks CANTTYPE (1, 2, 3 map to 0,
        // 1, 2) and the tens digit picks PRABOLA_TYPE (1 maps to 1, 2 maps to 0); for example 212
        // gives CANTTYPE 1 and PRABOLA_TYPE 1, and 322 gives 2 and 0.
        TYPE = getArguments().getInt("ROADPROPERTY");

        switch (TYPE) {
            case -1:
                RoadType = "GENROAD";
                break;
            case 1:
                RoadType = "GENROAD";
                break;
            case 3:
                RoadType = "EGGTYPE";
                break;
            default:

                RoadType = "PARABOLA";
                switch (TYPE) {
                    case 112:
                        CANTTYPE = 0;
                        PRABOLA_TYPE = 1;
                        break;
                    case 212:
                        CANTTYPE = 1;
                        PRABOLA_TYPE = 1;
                        break;
                    case 312:
                        CANTTYPE = 2;
                        PRABOLA_TYPE = 1;
                        break;
                    case 122:
                        CANTTYPE = 0;
                        PRABOLA_TYPE = 0;
                        break;
                    case 222:
                        CANTTYPE = 1;
                        PRABOLA_TYPE = 0;
                        break;
                    case 322:
                        CANTTYPE = 2;
                        PRABOLA_TYPE = 0;
                        break;
                }
                break;
        }

    }

    /**
     * Inflates the layout and runs init before touching headers, because the header texts and
     * toasts below use cp, which init assigns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.road_ip_insert, container, false);
        Type = "1"; // 평면선형,종단선형,횡단구배선형의 타입값
        init();

        // The R2 column header is shown only for the egg type, matching the R2 cell that
        // RoadDefAdapter hides for other kinds.
        if (RoadType.equals("EGGTYPE")) {
            tv_seven.setVisibility(View.VISIBLE);
        }

        // For PARABOLA the fifth and sixth columns hold V and M; ConvertStation passes them in the
        // same argument slots that A1 and A2 take for the other kinds.
        if (RoadType.equals("PARABOLA")) {
            ((TextView) view.findViewById(R.id.tv_five)).setText("V(" + cp.getString(R.string.travel_speed) + ")");
            ((TextView) view.findViewById(R.id.tv_six)).setText("M(" + cp.getString(R.string.constant_curve) + ")");

            // The toasts name the railway variant first and then the cant method, as chosen in
            // onCreate from TYPE.
            if (PRABOLA_TYPE == 1) {
                Toast.makeText(getActivity(), cp.getString(R.string.japanese_national_railways), Toast.LENGTH_SHORT).show();
            } else if (PRABOLA_TYPE == 0) {
                Toast.makeText(getActivity(), cp.getString(R.string.high_speed_rail), Toast.LENGTH_SHORT).show();
            }

            switch (CANTTYPE) {
                case 0:
                    Toast.makeText(getActivity(), cp.getString(R.string.standard), Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(getActivity(), cp.getString(R.string.formula) + "1", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(getActivity(), cp.getString(R.string.formula) + "2", Toast.LENGTH_SHORT).show();
                    break;
            }

        }

        return view;

    }

    /**
     * Binds views, prepares the static lists and fills them. The order matters: cp and the lists
     * must exist before FileReads and Been run, and the horizontal adapter is built only after
     * loading so it wraps the final list object.
     */
    public void init() {

        mSurveyClass = new SurveyModule(getActivity(), TAG);

        // Arguments marked Noninitial carry the menu state and the line name; otherwise both keep
        // their static values. The initial string must be present, since equalsIgnoreCase is
        // called on it directly.
        if (getArguments().getString("initial").equalsIgnoreCase("Noninitial")) {
            checkMenu = getArguments().getInt("checkMenu");
            choicefile = getArguments().getString("choiceLine");
        }

        // Publishes this view's map control through RoadDefinitionFragment's static field; the
        // arml listener reaches the map through that field.
        RoadDefinitionFragment.road_MapControl = (MapControl) view.findViewById(R.id.mapcontrol);

        btn_Lineadd = (Button) view.findViewById(R.id.btn_Lineadd);
        btn_LineDel = (Button) view.findViewById(R.id.btn_Linedel);

        btn_AddIP = (CustomButton) view.findViewById(R.id.btn_AddIP);

        btn_Create = (CustomButton) view.findViewById(R.id.btn_Create);

        btn_Out = (CustomButton) view.findViewById(R.id.btn_Out);

        btn_HAlignment = (Button) view.findViewById(R.id.btn_HAlignment);

        btn_Logitudinal = (Button) view.findViewById(R.id.btn_Logitudinal);

        btn_SuperElevation = (Button) view.findViewById(R.id.btn_SuperElevation);

        tv_one = (TextView) view.findViewById(R.id.tv_one);
        tv_two = (TextView) view.findViewById(R.id.tv_two);
        tv_three = (TextView) view.findViewById(R.id.tv_three);
        tv_four = (TextView) view.findViewById(R.id.tv_four);
        tv_five = (TextView) view.findViewById(R.id.tv_five);
        tv_six = (TextView) view.findViewById(R.id.tv_six);
        tv_seven = (TextView) view.findViewById(R.id.tv_seven);

        btn_Lineadd.setOnClickListener(this);
        btn_LineDel.setOnClickListener(this);
        btn_AddIP.setOnClickListener(this);
        btn_Create.setOnClickListener(this);
        btn_Out.setOnClickListener(this);
        btn_HAlignment.setOnClickListener(this);
        btn_Logitudinal.setOnClickListener(this);
        btn_SuperElevation.setOnClickListener(this);

        lv_IP_List = (ListView) view.findViewById(R.id.lv_Road_List);

        lv_IP_List.setSelected(true);

        etd_STA = (ClearEditText) view.findViewById(R.id.etd_STA);
        etd_STA2 = (ClearEditText) view.findViewById(R.id.etd_STA2);
        etd_Width = (ClearEditText) view.findViewById(R.id.etd_Width);

        cp = getActivity();

        // Each static list is created only when null, which happens on first use and after
        // resetRoad; otherwise it keeps the rows left by the previous instance.
        if (mDataS == null) {
            mDataS = new ArrayList<BasicVO>();
        }
        if (mDataS_HAlignment == null) {
            mDataS_HAlignment = new ArrayList<BasicVO>();
        }
        if (mDataS_Logitudinal == null) {
            mDataS_Logitudinal = new ArrayList<BasicVO>();
        }
        if (mDataS_SuperElevation == null) {
            mDataS_SuperElevation = new ArrayList<BasicVO>();
        }
        if (mDataS_tmp == null) {
            mDataS_tmp = new ArrayList<BasicVO>();
        }

        parent = getActivity();

        // After a map trip flagged by SetMoveIPPointMap the tables come from the backups and the
        // file is not read.
        if (boolMoveIPAddPointMap) {
            CopyBeforAddIPList();
        } else {
            if (checkMenu == 0) {

                // Reloads only when every list is empty, so rows already in memory are never
                // replaced by the file's rows. New list objects are installed before reading so
                // FileReads fills those.
                if ((mDataS_tmp.size() <= 0 && mDataS_HAlignment.size() <= 0 && mDataS_Logitudinal.size() <= 0 && mDataS_SuperElevation.size() <= 0 && mDataS.size() <= 0)) {
                    ArrayList<BasicVO> mDataS = RoadNewFragment.mDataS;
                    ArrayList<BasicVO> mDataS_HAlignment = RoadNewFragment.mDataS_HAlignment;
                    ArrayList<BasicVO> mDataS_Logitudinal = RoadNewFragment.mDataS_Logitudinal;
                    ArrayList<BasicVO> mDataS_SuperElevation = RoadNewFragment.mDataS_SuperElevation;
                    ArrayList<BasicVO> mDataS_tmp = RoadNewFragment.mDataS_tmp;
                    RoadNewFragment.mDataS = new ArrayList<BasicVO>();
                    RoadNewFragment.mDataS_HAlignment = new ArrayList<BasicVO>();
                    RoadNewFragment.mDataS_Logitudinal = new ArrayList<BasicVO>();
                    RoadNewFragment.mDataS_SuperElevation = new ArrayList<BasicVO>();
                    RoadNewFragment.mDataS_tmp = new ArrayList<BasicVO>();
                    // Reads the .ips file of choicefile into the fresh tables and into the start
                    // station, interval and width fields.
                    FileReads(Constants.CurrentSettings.getOpenedJob());
                    // Adds a blank horizontal row when the file gave none, so there is a row to
                    // long-press and fill in.
                    Been();
                }
                checkMenu = 2; // 수정 및 삭제시 값 초기화 방지위해 2로 지정
            } else {
                // With checkMenu already non-zero the tables are kept as they are and only an
                // empty horizontal table gets its blank row.
                Been();
            }
        }
        // The adapter holds the list object itself, so code that assigns a new list to
        // mDataS_HAlignment must also build a new adapter, as FileOpen does.
        adapter = new RoadDefAdapter(getActivity(), mDataS_HAlignment);
        lv_IP_List.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // A tap sets the row's checked state to the opposite of its checkbox and records the row
        // for delete. The checkbox is then redrawn from the ListView's checked state by the
        // adapter.
        lv_IP_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter currently on the list decides which checkbox id to look up, because
                // each row layout names its checkbox differently.
                if (lv_IP_List.getAdapter().equals(adapter)) {
                    CheckBox chk_multiSelect = (CheckBox) view.findViewById(R.id.chk_multiSelect);
                    lv_IP_List.setItemChecked(position, !chk_multiSelect.isChecked());
                }

                if (lv_IP_List.getAdapter().equals(adapter_Logitudinal)) {
                    CheckBox chk_multiSelect = (CheckBox) view.findViewById(R.id.chk_multiSelect_logitudinal);
                    lv_IP_List.setItemChecked(position, !chk_multiSelect.isChecked());
                }

                if (lv_IP_List.getAdapter().equals(adapter_SuperElevation)) {
                    CheckBox chk_multiSelect = (CheckBox) view.findViewById(R.id.chk_multiSelect_superelevation);
                    lv_IP_List.setItemChecked(position, !chk_multiSelect.isChecked());
                }

                ListViewSelectedPosition = position;

                adapter.notifyDataSetChanged();
            }
        });

        // Long press opens the edit dialog for the pressed row of the active table.
        lv_IP_List.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                ListViewSelectedPosition = position;

                // mDataS becomes a clone of the active table; the dialog receives the BasicVO at
                // the pressed position, which is shared with the table, and saving replaces that
                // slot with a new object.
                mDataS = new ArrayList<BasicVO>();
                if (Type.endsWith("1")) {
                    mDataS = (ArrayList<BasicVO>) mDataS_HAlignment.clone();
                } else if (Type.endsWith("2")) {
                    mDataS = (ArrayList<BasicVO>) mDataS_Logitudinal.clone();
                } else if (Type.endsWith("3")) {
                    mDataS = (ArrayList<BasicVO>) mDataS_SuperElevation.clone();
                }
                // Any open dialog is closed first so only one Insert_IP_Dlg is on screen, and the
                // field then holds the new one for the survey and map callbacks.
                if (IP_Insert_dlg != null) {
                    if (IP_Insert_dlg.isShowing()) {
                        IP_Insert_dlg.dismiss();
                        IP_Insert_dlg = null;
                    }
                } else {
                    IP_Insert_dlg = null;
                }

                CopyBeforAddIPList(); // 기존 데이터 백업

                try {
                    // A failure while building or showing the dialog is swallowed, so the long
                    // press then simply shows nothing.
                    IP_Insert_dlg = new Insert_IP_Dlg(getActivity(), position, mDataS.get(position), Type);
                    IP_Insert_dlg.show();
                } catch (Exception e) {
                }

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        // Starts with the last horizontal row selected, so a delete before any tap removes the
        // last row.
        if (mDataS_HAlignment.size() > 0) {
            ListViewSelectedPosition = mDataS_HAlignment.size() - 1;
        }

        btn_HAlignment.setSelected(true);
        btn_Logitudinal.setSelected(false);

    }

    /**
     * Drops all static tables. The next init creates empty lists and, when checkMenu is 0, reloads
     * the line's .ips file into them.
     */
    public static void resetRoad() {
        mDataS = null;
        mDataS_HAlignment = null;
        mDataS_Logitudinal = null;
        mDataS_SuperElevation = null;
        mDataS_tmp = null;
    }

    /**
     * Appends the rows of a comma-separated file, read as EUC-KR, to the active table only. Empty
     * lines and a single space are skipped; every other line adds a row, left empty when its
     * required columns are missing, and i numbers each added row.
     */
    public void CSVFileRead(String filePath) {

        String line = null;

        File f = new File(filePath);
        BufferedReader br = null;

        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(f), "euc-kr"));
            int i = 0;
            while ((line = br.readLine()) != null) {

                BasicVO vo = new BasicVO();

                if (!line.equals("") && !line.equals(" ")) {
                    String[] arr = line.split(","); // 가져온 line은 ,로 분리해 자른다.

                    // X and Y must both be non-blank. X and Y are formatted to five decimals and
                    // R, A1, A2 and R2 to four, with "0.0" for a blank or missing column. Example:
                    // "100.123456,200.5" gives X "100.12346", Y "200.50000" and "0.0" for the
                    // other four, as each missing index throws inside its own try. A single column
                    // or a non-numeric X or Y throws out of the method, and FileOpen then restores
                    // the previous table.
                    if (Type.endsWith("1")) {
                        if (arr[0] != null && arr[1] != null && !arr[0].toString().replace(" ", "").equals("") && !arr[1].toString().replace(" ", "").equals("")) {
                            vo.setBOOl_1(false);
                            vo.setDATA_1(String.valueOf(i));
                            vo.setDATA_2(String.format("%.5f", Double.parseDouble(arr[0])));
                            vo.setDATA_3(String.format("%.5f", Double.parseDouble(arr[1])));
                            try {
                                if (arr[2] != null && !arr[2].toString().replace(" ", "").equals("")) {
                                    vo.setDATA_4(String.format("%.4f", Double.parseDouble(arr[2])));
                                } else {
                                    vo.setDATA_4("0.0");
                                }
                            } catch (Exception e) {
                                vo.setDATA_4("0.0");
                            }
                            try {
                                if (arr[3] != null && !arr[3].toString().replace(" ", "").equals("")) {
                                    vo.setDATA_5(String.format("%.4f", Double.parseDouble(arr[3])));
                                } else {
                                    vo.setDATA_5("0.0");
                                }
                            } catch (Exception e) {
                                vo.setDATA_5("0.0");
                            }
                            try {
                                if (arr[4] != null && !arr[4].toString().replace(" ", "").equals("")) {
                                    vo.setDATA_6(String.format("%.4f", Double.parseDouble(arr[4])));
                                } else {
                                    vo.setDATA_6("0.0");
                                }
                            } catch (Exception e) {
                                vo.setDATA_6("0.0");
                            }
                            try {
                                if (arr[5] != null && !arr[5].toString().replace(" ", "").equals("")) {
                                    vo.setDATA_7(String.format("%.4f", Double.parseDouble(arr[5])));
                                } else {
                                    vo.setDATA_7("0.0");
                                }
                            } catch (Exception e) {
                                vo.setDATA_7("0.0");
                            }

                        }

                        // The counter and the add run even when the row stayed empty, so a line
                        // without X or Y still takes a slot in the table.
                        i++;
                        mDataS_HAlignment.add(vo);

                    } else if (Type.endsWith("2")) {

                        // Longitudinal rows: STA is kept as written, the second and third values
                        // are formatted to three decimals, and a blank or missing value becomes
                        // "0.0".
                        if (arr[0] != null && !arr[0].trim().equals("")) {
                            vo.setBOOl_1(false);
                            vo.setDATA_1(String.valueOf(i));
                            vo.setDATA_2(arr[0]);
                            try {
                                if (arr[1] != null && !arr[1].trim().equals("")) {
                                    vo.setDATA_3(String.format("%.3f", Double.parseDouble(arr[1])));
                                } else {
                                    vo.setDATA_3("0.0");
                                }
                            } catch (Exception e) {
                                vo.setDATA_3("0.0");
                            }
                            try {
                                if (arr[2] != null && !arr[2].trim().equals("")) {
                                    vo.setDATA_4(String.format("%.3f", Double.parseDouble(arr[2])));
                                } else {
                                    vo.setDATA_4("0.0");
                                }
                            } catch (Exception e) {
                                vo.setDATA_4("0.0");
                            }

                        }

                        i++;
                        mDataS_Logitudinal.add(vo);

                    } else if (Type.endsWith("3")) {
                        // Superelevation rows are filled only when the line has exactly five
                        // columns, copied as text without parsing; any other count adds an empty
                        // row.
                        if (arr.length == 5) {
                            vo.setBOOl_1(false);
                            vo.setDATA_1(String.valueOf(i));
                            vo.setDATA_2(arr[0]);
                            vo.setDATA_3(arr[1]);
                            vo.setDATA_4(arr[2]);
                            vo.setDATA_5(arr[3]);
                            vo.setDATA_6(arr[4]);

                        }

                        i++;
                        mDataS_SuperElevation.add(vo);

                    }

                }
            }

            br.close();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the three tables and the three entry fields from the line's .ips file, the format
     * Create_RoadIPS writes. A line containing a section name switches the target table, a line
     * containing the start station, interval or width label sets that field from the text after
     * the colon, and any other line is a data row for the current section.
     */
    public void FileReads(String folderName) {
        String line = null;

        // The path comes from ROAD_DIRECTORY and choicefile; the folderName argument plays no
        // part.
        File f = new File(Constants.ROAD_DIRECTORY + "/" + choicefile + ".ips");
        BufferedReader br = null;
        String switchText = "";

        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(f), "euc-kr"));

            while ((line = br.readLine()) != null) {
                BasicVO vo = new BasicVO();
                if (!line.equals("") && !line.equals(" ")) {

                    // Section names are matched with contains against localized strings, so the
                    // file is recognised only with the same string resources Create_RoadIPS used
                    // to write it.
                    if (line.contains(getString(R.string.Cross))) { // "횡구"
                        switchText = "1";
                    } else if (line.contains(getString(R.string.longitudinal))) { // "종구"

                        switchText = "2";

                    } else if (line.contains(getString(R.string.Superelevation))) { // "편구"
                        switchText = "3";

                    } else if (line.contains(getString(R.string.road_plus_chain_add_road_point))) {
                        switchText = "4";

                    } else {
                        if (line.contains(getString(R.string.ips_StartStation))) {
                            String[] sTA = line.split(":");
                            if (sTA[1] != null) {
                                if ("0.0".equals(sTA[1])) {
                                    sTA[1] = "0.0";
                                }
                                etd_STA.setText(sTA[1]);
                            }

                        } else if (line.contains(getString(R.string.ips_StationInterval))) {

                            String[] sTA2 = line.split(":");
                            if (sTA2[1] != null) {
                                if ("".equals(sTA2[1])) {
                                    sTA2[1] = "20.0";
                                }
                                etd_STA2.setText(sTA2[1]);
                            }

                        } else if (line.contains(getString(R.string.ips_RaodWidth))) {

                            String[] RoadWidth = line.split(":");
                            if (RoadWidth[1] != null) {
                                if ("".equals(RoadWidth[1])) {
                                    RoadWidth[1] = "10.0";
                                }
                                etd_Width.setText(RoadWidth[1]);
                            }

                        } else {

                            // Every data row resets the interval field from the settings; the
                            // interval line, which Create_RoadIPS writes after all sections, comes
                            // later and so sets the final value.
                            etd_STA2.setText(String.valueOf(Constants.CurrentSettings.getSTA2()));
                            String[] arr2 = line.split(","); // 가져온 line은 ,로 분리해 자른다.
                            vo.setBOOl_1(false);
                            try {
                            // DATA_1 takes the stored IP number, but the adapters rewrite it from
                            // the row position whenever the row is drawn.
                            vo.setDATA_1(arr2[0]);

                            // Rows with too few columns throw an index error here, and that row
                            // is skipped.
                            if (switchText.endsWith("1")) {

                                // A horizontal row needs seven columns: the number, then X, Y, R,
                                // A1, A2 and R2, in the order Create_RoadIPS writes them.
                                vo.setDATA_2(arr2[1]);
                                vo.setDATA_3(arr2[2]);
                                vo.setDATA_4(arr2[3]);
                                vo.setDATA_5(arr2[4]);
                                vo.setDATA_6(arr2[5]);
                                vo.setDATA_7(arr2[6]);

                                mDataS_HAlignment.add(vo);

                            } else if (switchText.endsWith("2")) {
                                // A longitudinal row needs four columns: the number, STA,
                                // elevation and the last column shown in the longitudinal table.
                                vo.setDATA_2(arr2[1]);
                                vo.setDATA_3(arr2[2]);
                                vo.setDATA_4(arr2[3]);

                                mDataS_Logitudinal.add(vo);

                            } else if (switchText.endsWith("3")) {
                                // A superelevation row needs six columns: the number, STA, left
                                // and right slope, and left and right width.
                                vo.setDATA_2(arr2[1]);
                                vo.setDATA_3(arr2[2]);
                                vo.setDATA_4(arr2[3]);
                                vo.setDATA_5(arr2[4]);
                                vo.setDATA_6(arr2[5]);

                                mDataS_SuperElevation.add(vo);

                            }
                            } catch (ArrayIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                }

            }
            br.close();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one blank row to the active table only when that table is empty, so the list always has
     * a row the user can long-press to fill in.
     */
    public void Been() {

        BasicVO vo = new BasicVO();
        vo.setBOOl_1(false);
        vo.setBOOL_2(false);
        vo.setDATA_1("");
        vo.setDATA_2("");
        vo.setDATA_3("");
        vo.setDATA_4("");
        vo.setDATA_5("");
        vo.setDATA_6("");

        if (Type.endsWith("1")) {
            if (mDataS_HAlignment.size() == 0) {
                mDataS_HAlignment.add(vo);
            }
        } else if (Type.endsWith("2")) {
            if (mDataS_Logitudinal.size() == 0) {
                mDataS_Logitudinal.add(vo);

            }
        } else if (Type.endsWith("3")) {
            if (mDataS_SuperElevation.size() == 0) {
                mDataS_SuperElevation.add(vo);
            }
        }
    }

    /**
     * Handles every button: add, delete and the tab buttons act on the table chosen by Type, AddIP
     * starts a CSV import, create validates and starts the background build, and Out leaves the
     * screen.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_Lineadd: {
                BasicVO vo = new BasicVO();

                vo.setDATA_1("");
                vo.setDATA_2("");
                vo.setDATA_3("");
                vo.setDATA_4("");
                vo.setDATA_5("");
                vo.setDATA_6("");
                vo.setBOOl_1(false);
                vo.setBOOL_2(false);
                vo.setBOOL_3(true);

                if (Type.endsWith("1")) {
                    ListViewSelectedPosition = mDataS_HAlignment.size() - 1;
                } else if (Type.endsWith("2")) {
                    ListViewSelectedPosition = mDataS_Logitudinal.size() - 1;
                } else if (Type.endsWith("3")) {
                    ListViewSelectedPosition = mDataS_SuperElevation.size() - 1;
                }

                // Adding one to the last index gives the table size, so the add below appends:
                // three rows give index 3 and an empty table gives index 0.
                ListViewSelectedPosition = ListViewSelectedPosition + 1;

                if (ListViewSelectedPosition == -1) {

                    ListViewSelectedPosition = 0;
                }

                if (Type.endsWith("1")) {
                    mDataS_HAlignment.add(ListViewSelectedPosition, vo);
                    adapter.notifyDataSetChanged();
                } else if (Type.endsWith("2")) {
                    mDataS_Logitudinal.add(ListViewSelectedPosition, vo);
                    adapter_Logitudinal.notifyDataSetChanged();
                } else if (Type.endsWith("3")) {
                    mDataS_SuperElevation.add(ListViewSelectedPosition, vo);
                    adapter_SuperElevation.notifyDataSetChanged();
                }

            }
            break;

            case R.id.btn_Linedel: {
                isDeletedButtonClicked = true;
                try {

                    BasicVO vo = new BasicVO();

                    vo.setDATA_1("");
                    vo.setDATA_2("");
                    vo.setDATA_3("");
                    vo.setDATA_4("");
                    vo.setDATA_5("");
                    vo.setDATA_6("");
                    vo.setBOOl_1(false);
                    vo.setBOOL_2(false);
                    vo.setBOOL_3(false);

                    if (Type.endsWith("1")) {
                        if (mDataS_HAlignment.size() == 1) { // 데이터가 하나일때 모두 클리어 하고 빈데이터 하나 추가
                            mDataS_HAlignment.clear();
                            adapter.notifyDataSetChanged();
                            mDataS_HAlignment.add(mDataS_HAlignment.size(), vo);
                        } else {
                            // Removes the selected row, then selects the last row, so repeated
                            // deletes without tapping remove from the end. A position out of range
                            // throws and the empty catch below leaves the table unchanged.
                            mDataS_HAlignment.remove(ListViewSelectedPosition);
                            ListViewSelectedPosition = mDataS_HAlignment.size() - 1;

                            adapter.notifyDataSetChanged();

                        }

                    } else if (Type.endsWith("2")) {
                        if (mDataS_Logitudinal.size() == 1) { // 데이터가 하나일때 모두 클리어 하고 빈데이터 하나 추가
                            mDataS_Logitudinal.clear();
                            mDataS_Logitudinal.add(mDataS_Logitudinal.size(), vo);
                            adapter_Logitudinal.notifyDataSetChanged();
                        } else {
                            mDataS_Logitudinal.remove(ListViewSelectedPosition);
                            ListViewSelectedPosition = mDataS_Logitudinal.size() - 1;
                            adapter_Logitudinal.notifyDataSetChanged();
                        }

                    } else if (Type.endsWith("3")) {
                        if (mDataS_SuperElevation.size() == 1) { // 데이터가 하나일때 모두 클리어 하고 빈데이터 하나 추가
                            mDataS_SuperElevation.clear();
                            mDataS_SuperElevation.add(mDataS_SuperElevation.size(), vo);
                            adapter_SuperElevation.notifyDataSetChanged();
                        } else {
                            mDataS_SuperElevation.remove(ListViewSelectedPosition);
                            ListViewSelectedPosition = mDataS_SuperElevation.size() - 1;
                            adapter_SuperElevation.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                }

            }
            break;

            case R.id.btn_AddIP: {
                // Asks for confirmation, then opens the file picker that imports a CSV file into
                // the active table.
                LoadIPFile();
            }
            break;

            case R.id.btn_Create: { // 생성버튼 클릭리스너

                // A width that does not parse leaves 0 here and passes this check; only a value
                // above 1000 stops at this point.
                double wid = 0.0;

                try {
                    wid = Double.parseDouble(etd_Width.getText().toString());
                } catch (Exception e) {

                }
                if (wid > 1000) {
                    Toast.makeText(cp, R.string.Road_size_set_message, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The start station must parse and be at most 10,000,000; both failures show the
                // same message.
                try {
                    double sta = Double.parseDouble(etd_STA.getText().toString());

                    if (sta > 10000000) {
                        Toast.makeText(cp, R.string.Road_Station_set_message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    Toast.makeText(cp, R.string.Road_Station_set_message, Toast.LENGTH_SHORT).show();
                    return;
                }

                // At least two horizontal rows are required before the row checks run.
                if (mDataS_HAlignment.size() > 1) {

                    // A row whose X, Y, R, A1 and A2 are all blank adds to cont and blocks
                    // creation after the loop; a row with some values but a blank X or Y gets
                    // BOOL_2 set, its IP number is shown and the loop stops there. Example: rows
                    // (X 1, Y 2) and (all blank) give cont 1 and the IP message.
                    int cont = 0;
                    for (int i = 0; i < mDataS_HAlignment.size(); i++) {

                        if ("".equals((mDataS_HAlignment.get(i).getDATA_2().trim())) && "".equals(mDataS_HAlignment.get(i).getDATA_3().trim()) && "".equals(mDataS_HAlignment.get(i).getDATA_4().trim())
                                && "".equals(mDataS_HAlignment.get(i).getDATA_5().trim()) && "".equals(mDataS_HAlignment.get(i).getDATA_6().trim())) { // IP 미 입력 리스트 개수 체크
                            cont++;
                        } else if (mDataS_HAlignment.get(i).getDATA_2().trim().equals("") || mDataS_HAlignment.get(i).getDATA_3().trim().equals("")) { // 좌표 한개라도 미 입력시
                            Toast.makeText(cp, cp.getString(R.string.road_no_station_msg1) + mDataS_HAlignment.get(i).getDATA_1() + cp.getString(R.string.road_no_station_msg2), Toast.LENGTH_SHORT).show();
                            mDataS_HAlignment.get(i).setBOOL_2(true);
                            adapter.notifyDataSetChanged();
                            return;
                        }

                    }

                    if (cont > 0) { // IP EDTTEXT 모두 미 입력 리스트 개수 체크 IP
                        Toast.makeText(cp, R.string.Road_IP_set_message, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // 생성버튼 클릭 시 기점과 간격, 폭 체크

                    if (etd_STA.getText().toString().equals("") || etd_STA.getText().toString().equals(" ")) {

                        Toast.makeText(cp, R.string.stn_enter_msg, Toast.LENGTH_SHORT).show();
                        return;

                    } else if (etd_STA2.getText().toString().equals("") || etd_STA2.getText().toString().equals(" ")) {

                        Toast.makeText(cp, R.string.stn_interval_msg, Toast.LENGTH_SHORT).show();
                        return;

                    } else {

                        // The interval must be at least 1: "0.5" and "0" are rejected, "20"
                        // passes.
                        float STA2 = -1;

                        if (etd_STA2.getText().toString() != null && !etd_STA2.getText().toString().trim().equals("")) {
                            STA2 = Float.parseFloat(etd_STA2.getText().toString());
                        }

                        if (etd_STA2.getText().toString().equals("0.0") || etd_STA2.getText().toString().equals("") || etd_STA2.getText().toString().equals("0")
                                || etd_STA2.getText().toString().equals(" ") || STA2 < 1) {

                            Toast.makeText(cp, R.string.stn_interval_msg, Toast.LENGTH_SHORT).show();

                            return;
                        } else {

                            // Width follows the same rule: at least 1, so "0.5" is rejected while
                            // "10" passes.
                            float Width = -1;
                            if (etd_Width.getText().toString() != null && !etd_Width.getText().toString().trim().equals("")) {
                                Width = Float.parseFloat(etd_Width.getText().toString());
                            }
                            if (etd_Width.getText().toString().equals("0.0") || etd_Width.getText().toString().equals("") || etd_Width.getText().toString().equals("0")
                                    || etd_Width.getText().toString().equals(" ") || Width < 1) {

                                Toast.makeText(cp, R.string.stn_loadwidth_msg, Toast.LENGTH_SHORT).show();

                                return;
                            } else {

                                // CheckDouble parses the start station and interval again; a true
                                // result means one of them is not a number.
                                if (CheckDouble()) {

                                    Toast.makeText(cp, R.string.only_digits, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                        }

                    }

                    // All checks passed; the build runs in an AsyncTask behind a progress dialog.
                    new RoadNewInitTask().execute();

                } else {

                    Toast.makeText(cp, R.string.ROAD_Create_error_msg, Toast.LENGTH_SHORT).show();
                    return; // 횡단선형의 IP리스트 개수 체크
                }
            }
            break;

            case R.id.btn_Out: {
                // Leaves through the activity's back handling, the same way a successful build
                // leaves.
                getActivity().onBackPressed();
            }
            break;
            // Horizontal tab: Type becomes "1", mDataS_tmp takes a clone, an empty table gets its
            // blank row, and the adapter is created only once and reused, since it wraps the table
            // object itself.
            case R.id.btn_HAlignment:
                btn_HAlignment.setBackgroundResource(R.drawable.road_center_line_click);
                btn_Logitudinal.setBackgroundResource(R.drawable.road_curve_line);
                Type = "1";
                mDataS_tmp = new ArrayList<BasicVO>();
                mDataS_tmp = (ArrayList<BasicVO>) mDataS_HAlignment.clone();

                if (mDataS_HAlignment.size() < 1) {
                    Been(); // head데이터 유지
                }
                if (adapter == null) {
                    adapter = new RoadDefAdapter(getActivity(), mDataS_HAlignment);
                }
                chanegeHaeder(Type);
                lv_IP_List.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                btn_HAlignment.setSelected(true);
                btn_Logitudinal.setSelected(false);
                break;

            // Longitudinal tab, same steps as the horizontal one; its adapter is created on the
            // first visit and afterwards keeps the list object it was built with.
            case R.id.btn_Logitudinal:
                btn_HAlignment.setBackgroundResource(R.drawable.road_center_line);
                btn_Logitudinal.setBackgroundResource(R.drawable.road_curve_line_click);
                Type = "2";
                mDataS_tmp = new ArrayList<BasicVO>();
                mDataS_tmp = (ArrayList<BasicVO>) mDataS_Logitudinal.clone();

                if (mDataS_Logitudinal.size() < 1) {
                    Been(); // head데이터 유지
                }
                if (adapter_Logitudinal == null) {
                    adapter_Logitudinal = new AdapterLogitudinal(getActivity(), mDataS_Logitudinal);
                }
                chanegeHaeder(Type);
                lv_IP_List.setAdapter(adapter_Logitudinal);
                adapter_Logitudinal.notifyDataSetChanged();

                btn_HAlignment.setSelected(false);
                btn_Logitudinal.setSelected(true);

                break;

            // Superelevation tab, same steps as the other two, but it changes no button
            // backgrounds or selection state.
            case R.id.btn_SuperElevation:

                Type = "3";
                mDataS_tmp = new ArrayList<BasicVO>();
                mDataS_tmp = (ArrayList<BasicVO>) mDataS_SuperElevation.clone();

                if (mDataS_SuperElevation.size() < 1) {
                    Been(); // head데이터 유지
                }
                if (adapter_SuperElevation == null) {
                    adapter_SuperElevation = new AdapterSuperElevation(getActivity(), mDataS_SuperElevation);
                }
                chanegeHaeder(Type);
                lv_IP_List.setAdapter(adapter_SuperElevation);
                adapter_SuperElevation.notifyDataSetChanged();

                break;

            default:
                break;
        }

    }

    /**
     * Returns true when the start station or the interval text is not a valid double; both are
     * tried, so either failure sets the flag. Width is not checked here.
     */
    public boolean CheckDouble() {

        boolean bCheck = false;

        try {
            Double.valueOf(etd_STA.getText().toString()).doubleValue();
        } catch (Exception e) {
            bCheck = true;
        }
        try {
            Double.valueOf(etd_STA2.getText().toString()).doubleValue();
        } catch (Exception e) {
            bCheck = true;
        }

        return bCheck;
    }

    /**
     * Confirmation dialog before an import; yes opens the picker, while no and close only cancel.
     */
    public void LoadIPFile() {
        final Dialog alert = new Dialog(parent);
        LayoutInflater inflater = (LayoutInflater) parent.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.custom_dialog, null);
        ((TextView) v.findViewById(R.id.txt_main)).setText(R.string.newIP_msg);
        ((TextView) v.findViewById(R.id.tv_title)).setText(R.string.IPImport);
        CustomButton btn_yes = (CustomButton) v.findViewById(R.id.btn_yes);
        CustomButton btn_no = (CustomButton) v.findViewById(R.id.btn_no);
        ImageButton btn_close = (ImageButton) v.findViewById(R.id.btn_close);

        alert.requestWindowFeature(Window.FEATURE_NO_TITLE); // 다이얼로그 상단의 기본 타이틀 바 제거
        alert.getWindow().setBackgroundDrawableResource(R.color.Transparent); // 배경을 투명색으로 바꿉니다.
        alert.setContentView(v);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FileOpen();
                alert.dismiss();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        alert.show();
    }

    /**
     * Shows the folder list under the UserFile folder inside an AlertDialog. The file-selected
     * listener stores the pick in fName and fPath, and the dialog button performs the import.
     */
    private void FileOpen() {
        AlertDialog.Builder oDialog = new AlertDialog.Builder(this.parent);
        oDialog.setTitle(R.string.FileAdd);
        RoadFileList oPathList = new RoadFileList(getActivity());

        oPathList.setPath(Environment.getExternalStorageDirectory() + "/SmartTopo/UserFile/", "Add_Layer");
        oPathList.setOnPathChangedListener(_OnPathChanged);
        oPathList.setOnFileSelected(_OnFileSelected);

        oPathList.setSelector(R.drawable.code_edit_one_selector);
        oPathList.setBackgroundColor(Color.WHITE);

        oDialog.setView(oPathList);
        oPathList.setFocusable(true);
        oPathList.setFocusableInTouchMode(true);
        // Import button: with nothing picked it only shows a message, and the picker closes as
        // AlertDialog buttons dismiss it. Otherwise the active table is set aside, CSVFileRead
        // fills a new list, a new adapter wraps it, and any exception puts the set-aside list back
        // and shows a format error.
        oDialog.setNegativeButton(R.string.Ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ArrayList<BasicVO> mDataS1_HAlignment = null;
                ArrayList<BasicVO> mDataS1_Logitudinal = null;
                ArrayList<BasicVO> mDataS1_SuperElevation = null;

                try {
                    if (fName.equals("") || fPath.equals("")) {
                        Toast.makeText(cp, R.string.add_road_sel, Toast.LENGTH_SHORT).show();
                        return;
                    } else {

                        String getFileName = "";
                        // Only fName is joined to the UserFile folder; fPath takes part only in
                        // the empty check above.
                        getFileName = Environment.getExternalStorageDirectory() + "/SmartTopo/UserFile/" + fName;

                        if (Type.endsWith("1")) {
                            // The old list is kept in a local so the catch can put it back; the
                            // adapter still points at it until the new adapter is set, so after a
                            // failure the screen shows the old rows.
                            mDataS1_HAlignment = mDataS_HAlignment;
                            mDataS_HAlignment = new ArrayList<BasicVO>();
                        } else if (Type.endsWith("2")) {
                            mDataS1_Logitudinal = mDataS_Logitudinal;
                            mDataS_Logitudinal = new ArrayList<BasicVO>();
                        } else if (Type.endsWith("3")) {
                            mDataS1_SuperElevation = mDataS_SuperElevation;
                            mDataS_SuperElevation = new ArrayList<BasicVO>();
                        }

                        CSVFileRead(getFileName);

                        if (Type.endsWith("1")) {
                            adapter = new RoadDefAdapter(getActivity(), mDataS_HAlignment);
                            lv_IP_List.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            ListViewSelectedPosition = mDataS_HAlignment.size() - 1; // 파일선택시 선택된 리스트 포지션 값 지정
                        } else if (Type.endsWith("2")) {
                            adapter_Logitudinal = new AdapterLogitudinal(getActivity(), mDataS_Logitudinal);
                            lv_IP_List.setAdapter(adapter_Logitudinal);
                            adapter_Logitudinal.notifyDataSetChanged();

                            ListViewSelectedPosition = mDataS_Logitudinal.size() - 1; // 파일선택시 선택된 리스트 포지션 값 지정
                        } else if (Type.endsWith("3")) {
                            adapter_SuperElevation = new AdapterSuperElevation(getActivity(), mDataS_SuperElevation);
                            lv_IP_List.setAdapter(adapter_SuperElevation);
                            adapter_SuperElevation.notifyDataSetChanged();

                            ListViewSelectedPosition = mDataS_SuperElevation.size() - 1; // 파일선택시 선택된 리스트 포지션 값 지정
                        }

                        // After an import the fields take the stored settings, and an interval
                        // below 1 becomes 20.0; for example a stored 0.5 is shown as 20.0.
                        etd_STA.setText(String.valueOf(Constants.CurrentSettings.getSTA1()));
                        etd_STA2.setText(String.valueOf(Constants.CurrentSettings.getSTA2()));

                        float STA2 = -1;
                        if (etd_STA2.getText().toString() != null && !etd_STA2.getText().toString().trim().equals("")) {
                            STA2 = Float.parseFloat(etd_STA2.getText().toString());
                        }
                        if (etd_STA2.getText().toString().equals("0.0") || etd_STA2.getText().toString().equals("") || etd_STA2.getText().toString().equals("0") || etd_STA2.getText().toString().equals(" ")
                                || STA2 < 1) {
                            etd_STA2.setText("20.0");
                        }

                        // Width uses the stored setting unless the field holds no usable value or
                        // the stored width is 0.0, in which case it becomes 10.0. Example: field
                        // "15" with stored 12.0 shows "12.0"; field "0", or a stored 0.0, shows
                        // "10.0".
                        float Width = -1;
                        if (etd_Width.getText().toString() != null && !etd_Width.getText().toString().trim().equals("")) {
                            Width = Float.parseFloat(etd_Width.getText().toString());
                        }

                        if (etd_Width.getText().toString().equals("0.0") || etd_Width.getText().toString().equals("") || etd_Width.getText().toString().equals("0") || etd_Width.getText().toString().equals(" ")
                                || Width < 1 || String.valueOf(Constants.CurrentSettings.getWidth()).equals("0.0")) {

                            etd_Width.setText("10.0");
                        } else {
                            etd_Width.setText(String.valueOf(Constants.CurrentSettings.getWidth()));
                        }

                        ad.cancel();

                    }
                } catch (Exception e) {
                    if (Type.endsWith("1")) {
                        mDataS_HAlignment = mDataS1_HAlignment;
                    } else if (Type.endsWith("2")) {
                        mDataS_Logitudinal = mDataS1_Logitudinal;
                    } else if (Type.endsWith("3")) {
                        mDataS_SuperElevation = mDataS1_SuperElevation;
                    }
                    Toast.makeText(cp, R.string.file_format_error, Toast.LENGTH_SHORT).show();
                }

            }
        });

        ad = oDialog.create();
        ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ad.show();
    }

    /**
     * Runs the build off the UI thread and reports on it. Success saves the start station,
     * interval and width to the settings file and leaves the screen; failure shows a message and
     * keeps the screen with its rows.
     */
    private class RoadNewInitTask extends AsyncTask<String, String, String> {

        ProgressDialog pDlg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // RoadType is one of these three names on every path of onCreate, so one of the two
            // branches always creates pDlg.
            if (RoadType.equals("GENROAD") || RoadType.equals("EGGTYPE")) {
                pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.creatingRoads));
            } else if (RoadType.equals("PARABOLA")) {

                pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.road_create_railway));

            }
            // The progress dialog cannot be dismissed by the user while the build runs.
            pDlg.setCancelable(false);

        }

        @Override
        protected String doInBackground(String... params) {
            String result = "";

            try {

                Create_RoadIPS(Constants.CurrentSettings.getOpenedJob(), choicefile); // ips 파일 생성

                Create_SHP(Constants.CurrentSettings.getOpenedJob(), choicefile); // shp 파일 생성
                ConvertStation();

                result = "ok";
            } catch (Exception e) {
                e.printStackTrace();
                result = "fail";
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if ("ok".equals(result)) {
                    if (RoadType.equals("GENROAD") || RoadType.equals("EGGTYPE")) {
                        Toast.makeText(cp, R.string.creatingcomplet, Toast.LENGTH_SHORT).show();
                    } else if (RoadType.equals("PARABOLA")) {
                        Toast.makeText(cp, R.string.creating_rail_complet, Toast.LENGTH_SHORT).show();
                    }

                    // Saved only after success; these texts already passed the create checks, so
                    // they parse here.
                    Constants.CurrentSettings.setSTA1(Double.parseDouble(etd_STA.getText().toString()), false);
                    Constants.CurrentSettings.setSTA2(Double.parseDouble(etd_STA2.getText().toString()), false);
                    Constants.CurrentSettings.setWidth(Double.parseDouble(etd_Width.getText().toString()), false);
                    Constants.CurrentSettings.saveToFile(false);

                    getActivity().onBackPressed();

                } else {
                    Toast.makeText(getActivity(), R.string.Workfailed, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception exceptionExt) {
                Toast.makeText(getActivity(), exceptionExt.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // The progress dialog is dismissed whatever the result, including after an error while
            // reporting.
            pDlg.dismiss();
        }
    }

    /**
     * Shows horizontal rows with a view holder per row. It wraps the list passed in, so when the
     * static list is replaced a new adapter is needed.
     */
    private class RoadDefAdapter extends BaseAdapter {
        Context mContext;
        ArrayList<BasicVO> mItems;
        View view;

        public RoadDefAdapter(Context context, ArrayList<BasicVO> items) {
            mContext = context;
            mItems = items;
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            view = convertView;
            ViewHolder holder;

            if (view == null) { // 컨버터뷰가 없는 경우에만 view를 생성해준다.
                view = LayoutInflater.from(mContext).inflate(R.layout.road_new_edit_list, parent, false);

                holder = new ViewHolder();

                holder.cbx_IP = (CheckBox) view.findViewById(R.id.chk_multiSelect);
                holder.IP = (TextView) view.findViewById(R.id.IP);
                holder.X = (TextView) view.findViewById(R.id.x);
                holder.Y = (TextView) view.findViewById(R.id.y);
                holder.R1 = (TextView) view.findViewById(R.id.R1);
                holder.A1 = (TextView) view.findViewById(R.id.A1);
                holder.A2 = (TextView) view.findViewById(R.id.A2);
                holder.R2 = (TextView) view.findViewById(R.id.R2);

                // The R2 cell is shown only for the egg type, matching the fourth parameter
                // ConvertStation passes only for EGGTYPE.
                if (!RoadType.equals("EGGTYPE")) {
                    holder.R2.setVisibility(View.GONE);
                }
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // The row flag is applied first and then overridden by the ListView's checked state,
            // so the ListView decides both the checkbox and the background colour.
            holder.cbx_IP.setChecked(mItems.get(position).getBOOL_1());
            holder.cbx_IP.setChecked(((ListView) parent).isItemChecked(position));

            if (holder.cbx_IP.isChecked()) {
                view.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select)); // 선택된 경우 배경색을 지정한다.
            } else
                view.setBackgroundColor(Color.TRANSPARENT); // 선택되지 않은 경우 배경을 투명으로 바꿔준다.

            // Drawing a row rewrites its DATA_1 with the position, so shown IP numbers follow list
            // order after inserts and deletes, and Create_RoadIPS writes those numbers; rows never
            // drawn keep their old number until they are.
            mItems.get(position).setDATA_1(String.valueOf(position));
            holder.IP.setText(mItems.get(position).getDATA_1());// IP
            holder.X.setText(mItems.get(position).getDATA_2());// X
            holder.Y.setText(mItems.get(position).getDATA_3());// Y
            holder.R1.setText(mItems.get(position).getDATA_4());// R1
            holder.A1.setText(mItems.get(position).getDATA_5());// A1
            holder.A2.setText(mItems.get(position).getDATA_6());// A2
            holder.R2.setText(mItems.get(position).getDATA_7());// R2

            return view;
        }

        private class ViewHolder {
            TextView IP = null;
            TextView X = null;
            TextView Y = null;
            TextView R1 = null;
            TextView R2 = null;
            TextView A1 = null;
            TextView A2 = null;
            CheckBox cbx_IP = null;
        }
    }

    /**
     * Same pattern as RoadDefAdapter for superelevation rows: DATA_2 station, DATA_3 and DATA_4
     * left and right slope, DATA_5 and DATA_6 left and right width, with DATA_1 rewritten from the
     * position.
     */
    class AdapterSuperElevation extends BaseAdapter {
        Context mContext;
        ArrayList<BasicVO> mItems_SuperElevation;
        View view_SuperElevation;

        public AdapterSuperElevation(Context context, ArrayList<BasicVO> items) {
            mContext = context;
            mItems_SuperElevation = items;
        }

        @Override
        public int getCount() {
            return mItems_SuperElevation.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems_SuperElevation.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            view_SuperElevation = convertView;
            ViewHolder holder;

            if (view_SuperElevation == null) { // 컨버터뷰가 없는 경우에만 view를 생성해준다.
                view_SuperElevation = LayoutInflater.from(mContext).inflate(R.layout.road_superelevation_item, parent, false);

                holder = new ViewHolder();

                holder.chk_multiSelect_superelevation = (CheckBox) view_SuperElevation.findViewById(R.id.chk_multiSelect_superelevation);

                holder.tv_number = (TextView) view_SuperElevation.findViewById(R.id.tv_number);
                holder.tv_superelevation_sta = (TextView) view_SuperElevation.findViewById(R.id.tv_superelevation_sta);
                holder.tv_left_surereLevation = (TextView) view_SuperElevation.findViewById(R.id.tv_left_surereLevation);
                holder.tv_right_surereLevation = (TextView) view_SuperElevation.findViewById(R.id.tv_right_surereLevation);

                holder.tv_left_width = (TextView) view_SuperElevation.findViewById(R.id.tv_left_width);
                holder.tv_right_width = (TextView) view_SuperElevation.findViewById(R.id.tv_right_width);
                view_SuperElevation.setTag(holder);

            } else {

                holder = (ViewHolder) view_SuperElevation.getTag();

            }

            holder.chk_multiSelect_superelevation.setChecked(mItems_SuperElevation.get(position).getBOOL_1());
            holder.chk_multiSelect_superelevation.setChecked(((ListView) parent).isItemChecked(position));

            if (holder.chk_multiSelect_superelevation.isChecked()) {
                view_SuperElevation.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select)); // 선택된 경우 배경색을 지정한다.
            } else
                view_SuperElevation.setBackgroundColor(Color.TRANSPARENT); // 선택되지 않은 경우 배경을 투명으로 바꿔준다.

            mItems_SuperElevation.get(position).setDATA_1(String.valueOf(position));
            holder.tv_number.setText(mItems_SuperElevation.get(position).getDATA_1());
            holder.tv_superelevation_sta.setText(mItems_SuperElevation.get(position).getDATA_2());
            holder.tv_left_surereLevation.setText(mItems_SuperElevation.get(position).getDATA_3());
            holder.tv_right_surereLevation.setText(mItems_SuperElevation.get(position).getDATA_4());
            holder.tv_left_width.setText(mItems_SuperElevation.get(position).getDATA_5());
            holder.tv_right_width.setText(mItems_SuperElevation.get(position).getDATA_6());

            return view_SuperElevation;

        }

        private class ViewHolder {
            TextView tv_number = null;
            TextView tv_superelevation_sta = null;
            TextView tv_left_surereLevation = null;
            TextView tv_right_surereLevation = null;
            TextView tv_left_width = null;
            TextView tv_right_width = null;

            CheckBox chk_multiSelect_superelevation = null;

        }
    }

    /**
     * Same pattern for longitudinal rows: DATA_2 station, DATA_3 elevation and DATA_4 the last
     * column, with DATA_1 rewritten from the position.
     */
    class AdapterLogitudinal extends BaseAdapter {
        Context mContext;
        ArrayList<BasicVO> mItems_Logitudinal;
        View view_Logitudinal;

        public AdapterLogitudinal(Context context, ArrayList<BasicVO> items) {
            mContext = context;
            mItems_Logitudinal = items;
        }

        @Override
        public int getCount() {
            return mItems_Logitudinal.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems_Logitudinal.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            view_Logitudinal = convertView;
            ViewHolder holder;

            if (view_Logitudinal == null) { // 컨버터뷰가 없는 경우에만 view를 생성해준다.
                view_Logitudinal = LayoutInflater.from(mContext).inflate(R.layout.road_logitudinal_item, parent, false);

                holder = new ViewHolder();

                holder.chk_multiSelect_logitudinal = (CheckBox) view_Logitudinal.findViewById(R.id.chk_multiSelect_logitudinal);

                holder.tv_vip = (TextView) view_Logitudinal.findViewById(R.id.tv_vip);
                holder.tv_sta = (TextView) view_Logitudinal.findViewById(R.id.tv_sta);
                holder.tv_height = (TextView) view_Logitudinal.findViewById(R.id.tv_height);
                holder.tv_logitudinal_width = (TextView) view_Logitudinal.findViewById(R.id.tv_logitudinal_width);
                view_Logitudinal.setTag(holder);

            } else {

                holder = (ViewHolder) view_Logitudinal.getTag();

            }

            holder.chk_multiSelect_logitudinal.setChecked(mItems_Logitudinal.get(position).getBOOL_1());
            holder.chk_multiSelect_logitudinal.setChecked(((ListView) parent).isItemChecked(position));

            if (holder.chk_multiSelect_logitudinal.isChecked()) {
                view_Logitudinal.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select)); // 선택된 경우 배경색을 지정한다.
            } else
                view_Logitudinal.setBackgroundColor(Color.TRANSPARENT); // 선택되지 않은 경우 배경을 투명으로 바꿔준다.

            mItems_Logitudinal.get(position).setDATA_1(String.valueOf(position));
            holder.tv_vip.setText(mItems_Logitudinal.get(position).getDATA_1());
            holder.tv_sta.setText(mItems_Logitudinal.get(position).getDATA_2());
            holder.tv_height.setText(mItems_Logitudinal.get(position).getDATA_3());
            holder.tv_logitudinal_width.setText(mItems_Logitudinal.get(position).getDATA_4());

            return view_Logitudinal;

        }

        private class ViewHolder {
            TextView tv_vip = null;
            TextView tv_sta = null;
            TextView tv_height = null;
            TextView tv_logitudinal_width = null;

            CheckBox chk_multiSelect_logitudinal = null;

        }
    }

    /**
     * Same pattern for point rows with station, offset, elevation and code; unlike the other
     * adapters its checkbox follows only the row's BOOL_1 flag, not the ListView's checked state.
     */
    class AdapterAddPoint extends BaseAdapter {
        Context mContext;
        ArrayList<BasicVO> mItems_AddPint;
        View view_AddPint;

        public AdapterAddPoint(Context context, ArrayList<BasicVO> items) {
            mContext = context;
            mItems_AddPint = items;
        }

        @Override
        public int getCount() {
            return mItems_AddPint.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems_AddPint.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            view_AddPint = convertView;
            ViewHolder holder;

            if (view_AddPint == null) { // 컨버터뷰가 없는 경우에만 view를 생성해준다.

                view_AddPint = LayoutInflater.from(mContext).inflate(R.layout.road_add_point_item, parent, false);

                holder = new ViewHolder();

                holder.chk_multiSelect_add_point = (CheckBox) view_AddPint.findViewById(R.id.chk_multiSelect_add_point);

                holder.tv_road_point_number = (TextView) view_AddPint.findViewById(R.id.tv_road_point_number);
                holder.tv_road_point_sta = (TextView) view_AddPint.findViewById(R.id.tv_road_point_sta);
                holder.tv_road_point_offset = (TextView) view_AddPint.findViewById(R.id.tv_road_point_offset);
                holder.tv_road_point_elevataion = (TextView) view_AddPint.findViewById(R.id.tv_road_point_elevataion);
                holder.tv_road_point_code = (TextView) view_AddPint.findViewById(R.id.tv_road_point_code);

                view_AddPint.setTag(holder);

            } else {

                holder = (ViewHolder) view_AddPint.getTag();

            }

            holder.chk_multiSelect_add_point.setChecked(mItems_AddPint.get(position).getBOOL_1());

            if (holder.chk_multiSelect_add_point.isChecked()) {
                view_AddPint.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select)); // 선택된 경우 배경색을 지정한다.
            } else
                view_AddPint.setBackgroundColor(Color.TRANSPARENT); // 선택되지 않은 경우 배경을 투명으로 바꿔준다.

            mItems_AddPint.get(position).setDATA_1(String.valueOf(position));
            holder.tv_road_point_number.setText(mItems_AddPint.get(position).getDATA_1());
            holder.tv_road_point_sta.setText(mItems_AddPint.get(position).getDATA_2());
            holder.tv_road_point_offset.setText(mItems_AddPint.get(position).getDATA_3());
            holder.tv_road_point_elevataion.setText(mItems_AddPint.get(position).getDATA_4());
            holder.tv_road_point_code.setText(mItems_AddPint.get(position).getDATA_5());

            return view_AddPint;

        }

        private class ViewHolder {
            TextView tv_road_point_number = null;
            TextView tv_road_point_sta = null;
            TextView tv_road_point_offset = null;
            TextView tv_road_point_elevataion = null;
            TextView tv_road_point_code = null;

            CheckBox chk_multiSelect_add_point = null;

        }
    }

    /**
     * Appends a blank row to the working copy mDataS, not to any of the three tables.
     */
    private void AddNewRow() {

        BasicVO vo = new BasicVO();

        vo.setDATA_1("");
        vo.setDATA_2("");
        vo.setDATA_3("");
        vo.setDATA_4("");
        vo.setDATA_5("");
        vo.setDATA_6("");
        vo.setBOOl_1(false);
        vo.setBOOL_2(false);
        vo.setBOOL_3(false);

        mDataS.add(mDataS.size(), vo);

    }

    /**
     * Writes the .ips file that FileReads reads back, as EUC-KR: each section name followed by its
     * rows, a blank line between sections, and finally the start station, interval and width as
     * label:value lines. Rows with an empty DATA_2 are skipped and other empty fields are written
     * as 0.000. Example: IP 0 with X 1000 and Y 2000 only gives
     * "0,1000,2000,0.000,0.000,0.000,0.000". Errors are logged, not thrown, so the task still goes
     * on.
     */
    public void Create_RoadIPS(String jobName, String line_name) {

        try {
            String ExternalStorage = Constants.ROAD_DIRECTORY + "/" + line_name + ".ips";

            File file = new File(ExternalStorage);
            // Deleting and recreating makes no difference to the content, since the
            // FileOutputStream opened below truncates the file in any case.
            if (file.exists()) {
                try {
                    file.delete();
                    file.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                file.createNewFile();
            }

            FileOutputStream fileOutputStream = new FileOutputStream(ExternalStorage);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "euc-kr");

            outputStreamWriter.append(getString(R.string.Cross));
            outputStreamWriter.append("\n");

            for (int i = 0; i < mDataS_HAlignment.size(); i++) {

                if (!mDataS_HAlignment.get(i).getDATA_2().equals("")) {

                    outputStreamWriter.append((!"".equals(mDataS_HAlignment.get(i).getDATA_1()) && mDataS_HAlignment.get(i).getDATA_1() != null ? mDataS_HAlignment.get(i).getDATA_1() : "0.000") + "," + (!"".equals(mDataS_HAlignment.get(i).getDATA_2()) && mDataS_HAlignment.get(i).getDATA_2() != null ? mDataS_HAlignment.get(i).getDATA_2() : "0.000") + "," + (!"".equals(mDataS_HAlignment.get(i).getDATA_3()) && mDataS_HAlignment.get(i).getDATA_3() != null ? mDataS_HAlignment.get(i).getDATA_3() : "0.000") + "," + (!"".equals(mDataS_HAlignment.get(i).getDATA_4()) && mDataS_HAlignment.get(i).getDATA_4() != null ? mDataS_HAlignment.get(i).getDATA_4() : "0.000") + "," + (!"".equals(mDataS_HAlignment.get(i).getDATA_5()) && mDataS_HAlignment.get(i).getDATA_5() != null ? mDataS_HAlignment.get(i).getDATA_5() : "0.000") + "," + (!"".equals(mDataS_HAlignment.get(i).getDATA_6()) && mDataS_HAlignment.get(i).getDATA_6() != null ? mDataS_HAlignment.get(i).getDATA_6() : "0.000") + "," + (!"".equals(mDataS_HAlignment.get(i).getDATA_7()) && mDataS_HAlignment.get(i).getDATA_7() != null ? mDataS_HAlignment.get(i).getDATA_7() : "0.000"));
                    outputStreamWriter.append("\n");

                }

            }
            outputStreamWriter.append("\n");
            outputStreamWriter.append(getString(R.string.longitudinal));
            outputStreamWriter.append("\n");

            for (int i = 0; i < mDataS_Logitudinal.size(); i++) {

                if (!mDataS_Logitudinal.get(i).getDATA_2().equals("")) {

                    outputStreamWriter.append((!"".equals(mDataS_Logitudinal.get(i).getDATA_1()) && mDataS_Logitudinal.get(i).getDATA_1() != null ? mDataS_Logitudinal.get(i).getDATA_1() : "0.000") + "," + (!"".equals(mDataS_Logitudinal.get(i).getDATA_2()) && mDataS_Logitudinal.get(i).getDATA_2() != null ? mDataS_Logitudinal.get(i).getDATA_2() : "0.000") + "," + (!"".equals(mDataS_Logitudinal.get(i).getDATA_3()) && mDataS_Logitudinal.get(i).getDATA_3() != null ? mDataS_Logitudinal.get(i).getDATA_3() : "0.000") + "," + (!"".equals(mDataS_Logitudinal.get(i).getDATA_4()) && mDataS_Logitudinal.get(i).getDATA_4() != null ? mDataS_Logitudinal.get(i).getDATA_4() : "0.000"));

                    outputStreamWriter.append("\n");
                }

            }
            outputStreamWriter.append("\n");
            outputStreamWriter.append(getString(R.string.Superelevation));
            outputStreamWriter.append("\n");

            for (int i = 0; i < mDataS_SuperElevation.size(); i++) {

                if (!mDataS_SuperElevation.get(i).getDATA_2().equals("")) {

                    outputStreamWriter.append((!"".equals(mDataS_SuperElevation.get(i).getDATA_1()) && mDataS_SuperElevation.get(i).getDATA_1() != null ? mDataS_SuperElevation.get(i).getDATA_1() : "0.000") + "," + (!"".equals(mDataS_SuperElevation.get(i).getDATA_2()) && mDataS_SuperElevation.get(i).getDATA_2() != null ? mDataS_SuperElevation.get(i).getDATA_2() : "0.000") + ","
                            + (!"".equals(mDataS_SuperElevation.get(i).getDATA_3()) && mDataS_SuperElevation.get(i).getDATA_3() != null ? mDataS_SuperElevation.get(i).getDATA_3() : "0.000") + "," + (!"".equals(mDataS_SuperElevation.get(i).getDATA_4()) && mDataS_SuperElevation.get(i).getDATA_4() != null ? mDataS_SuperElevation.get(i).getDATA_4() : "0.000") + ","
                            + (!"".equals(mDataS_SuperElevation.get(i).getDATA_5()) && mDataS_SuperElevation.get(i).getDATA_5() != null ? mDataS_SuperElevation.get(i).getDATA_5() : "0.000") + "," + (!"".equals(mDataS_SuperElevation.get(i).getDATA_6()) && mDataS_SuperElevation.get(i).getDATA_6() != null ? mDataS_SuperElevation.get(i).getDATA_6() : "0.000"));
                    outputStreamWriter.append("\n");
                }
            }
            outputStreamWriter.append("\n");

            outputStreamWriter.append("\n");
            // The labels are the same localized strings FileReads searches for, and each value is
            // the raw field text.
            outputStreamWriter.append(getString(R.string.ips_StartStation) + ":" + etd_STA.getText()); // 기점
            outputStreamWriter.append("\n");

            outputStreamWriter.append(getString(R.string.ips_StationInterval) + ":" + etd_STA2.getText()); // 측점 간격
            outputStreamWriter.append("\n");

            outputStreamWriter.append(getString(R.string.ips_RaodWidth) + ":" + etd_Width.getText()); // 도로 폭
            outputStreamWriter.append("\n");

            outputStreamWriter.close();

            if (fileOutputStream != null)
                fileOutputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Makes sure the road folder exists, clears features from any earlier shapefiles, then copies
     * empty templates over the point, polyline, offset and edge (elevation) files. The offset and
     * edge files are copied only when the width is above 0.
     */
    public void Create_SHP(String jobName, String line_name) {

        File dir_file = new File(Constants.ROAD_DIRECTORY);
        try {
            if (!dir_file.exists()) {
                dir_file.mkdirs();

            }
        } catch (Exception e) {

        }

        String center_Point_Shp_file = Constants.ROAD_DIRECTORY + "/" + line_name + "_Road_point.shp";

        File file = new File(center_Point_Shp_file);

        try {
            if (file.exists()) {
                try {
                    ShpDelete(jobName, line_name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {

        }

        String before_Road_point = Constants.DEFAULT_SHP_DIRECTORY + "/empty_Road_point";
        File before_Road_point_shp = new File(before_Road_point + ".shp");
        File before_Road_point_dbf = new File(before_Road_point + ".dbf");
        File before_Road_point_shx = new File(before_Road_point + ".shx");

        copyFile(before_Road_point_shp, Constants.ROAD_DIRECTORY + "/" + line_name + "_Road_point.shp");
        copyFile(before_Road_point_dbf, Constants.ROAD_DIRECTORY + "/" + line_name + "_Road_point.dbf");
        copyFile(before_Road_point_shx, Constants.ROAD_DIRECTORY + "/" + line_name + "_Road_point.shx");

        String before_Road_polyline = Constants.DEFAULT_SHP_DIRECTORY + "/empty_Road_polyline";
        File before_Road_polyline_shp = new File(before_Road_polyline + ".shp");
        File before_Road_polyline_dbf = new File(before_Road_polyline + ".dbf");
        File before_Road_polyline_shx = new File(before_Road_polyline + ".shx");

        copyFile(before_Road_polyline_shp, Constants.ROAD_DIRECTORY + "/" + line_name + "_Road_polyline.shp");
        copyFile(before_Road_polyline_dbf, Constants.ROAD_DIRECTORY + "/" + line_name + "_Road_polyline.dbf");
        copyFile(before_Road_polyline_shx, Constants.ROAD_DIRECTORY + "/" + line_name + "_Road_polyline.shx");

        // Create starts this task only with a width of at least 1, so on that path the offset and
        // edge templates are copied.
        double roadwidth = Double.parseDouble(etd_Width.getText().toString());

        if (roadwidth > 0) {

            String before_Road_polyline_offset = Constants.DEFAULT_SHP_DIRECTORY + "/empty_Road_polyline";
            File before_Road_polyline_offset_shp = new File(before_Road_polyline_offset + ".shp");
            File before_Road_polyline_offset_dbf = new File(before_Road_polyline_offset + ".dbf");
            File before_Road_polyline_offset_shx = new File(before_Road_polyline_offset + ".shx");

            copyFile(before_Road_polyline_offset_shp, Constants.ROAD_DIRECTORY + "/" + line_name + "_Offset_polyline.shp");
            copyFile(before_Road_polyline_offset_dbf, Constants.ROAD_DIRECTORY + "/" + line_name + "_Offset_polyline.dbf");
            copyFile(before_Road_polyline_offset_shx, Constants.ROAD_DIRECTORY + "/" + line_name + "_Offset_polyline.shx");
            copyFile(before_Road_polyline_offset_shp, Constants.ROAD_DIRECTORY + "/" + line_name + "_Elevation_polyline.shp");
            copyFile(before_Road_polyline_offset_dbf, Constants.ROAD_DIRECTORY + "/" + line_name + "_Elevation_polyline.dbf");
            copyFile(before_Road_polyline_offset_shx, Constants.ROAD_DIRECTORY + "/" + line_name + "_Elevation_polyline.shx");

        }

    }

    /**
     * Turns the tables into station data: one IntersectionPoint per horizontal row and, with two
     * or more rows, one VerticalIP per longitudinal row. GeoRoadLib then computes the stations
     * from the start station and interval into m_StnInfo_List, the vertical curve is applied, and
     * the results go to the shapefiles and the station file.
     */
    public void ConvertStation() {
        ArrayList<IntersectionPoint> IP_List = new ArrayList<IntersectionPoint>();

        ArrayList<VerticalIP> Vipertical_List = new ArrayList<VerticalIP>();
        GeoRoadLib geoRodlib = new GeoRoadLib();

        ArrayList<Point> tmp_result_point_list = new ArrayList<Point>();

        for (int i = 0; i < mDataS_HAlignment.size(); i++) {
            // Any row that fails to parse, such as a blank X, stops the build, and the task then
            // reports failure.
            try {

                double x = Double.valueOf(mDataS_HAlignment.get(i).getDATA_2());
                double y = Double.valueOf(mDataS_HAlignment.get(i).getDATA_3());

                String DATA_4 = mDataS_HAlignment.get(i).getDATA_4() != null && !"".equals(mDataS_HAlignment.get(i).getDATA_4().trim()) ? mDataS_HAlignment.get(i).getDATA_4() : "0";
                String DATA_5 = mDataS_HAlignment.get(i).getDATA_5() != null && !"".equals(mDataS_HAlignment.get(i).getDATA_5().trim()) ? mDataS_HAlignment.get(i).getDATA_5() : "0";
                String DATA_6 = mDataS_HAlignment.get(i).getDATA_6() != null && !"".equals(mDataS_HAlignment.get(i).getDATA_6().trim()) ? mDataS_HAlignment.get(i).getDATA_6() : "0";
                String DATA_7 = mDataS_HAlignment.get(i).getDATA_7() != null && !"".equals(mDataS_HAlignment.get(i).getDATA_7().trim()) ? mDataS_HAlignment.get(i).getDATA_7() : "0";

                double a2 = Double.valueOf(DATA_4);
                double b2 = Double.valueOf(DATA_5);
                double c2 = Double.valueOf(DATA_6);
                double d2 = Double.valueOf(DATA_7);

                IntersectionPoint test = null;

                // PARABOLA and GENROAD pass three values (R, then A1 or V, then A2 or M); EGGTYPE
                // adds R2 as a fourth.
                if (RoadType.equals("PARABOLA")) {
                    test = new IntersectionPoint(new Coordinate(x, y), a2, b2, c2, UserObject.Constants.IPOption.Parameter);
                } else if (RoadType.equals("EGGTYPE")) {
                    test = new IntersectionPoint(new Coordinate(x, y), a2, b2, c2, d2, UserObject.Constants.IPOption.Parameter);
                } else {
                    test = new IntersectionPoint(new Coordinate(x, y), a2, b2, c2, UserObject.Constants.IPOption.Parameter);
                }

                IP_List.add(test);

                // The point swaps the columns, X into the map Y and Y into the map X, the same
                // order the shapefile writers use for geometry.
                Point point = new Point();
                point.SetX(y);
                point.SetY(x);
                tmp_result_point_list.add(point);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        }

        // The single blank row that Been adds is never parsed, since two rows are required; with
        // two or more, a blank STA or elevation throws NumberFormatException and the task reports
        // failure.
        if (mDataS_Logitudinal.size() > 1) {

            for (int i = 0; i < mDataS_Logitudinal.size(); i++) {

                double x = Double.valueOf(mDataS_Logitudinal.get(i).getDATA_2());
                double y = Double.valueOf(mDataS_Logitudinal.get(i).getDATA_3());
                String DATA_4 = mDataS_Logitudinal.get(i).getDATA_4() != null && !"".equals(mDataS_Logitudinal.get(i).getDATA_4().trim()) ? mDataS_Logitudinal.get(i).getDATA_4() : "0";
                double a2 = Double.valueOf(DATA_4);

                // Each VerticalIP gets the station, the elevation and the last column, which is 0
                // when blank.
                VerticalIP test = new VerticalIP(x, y, a2);

                Vipertical_List.add(test);

            }

        }

        double Station = Double.valueOf(etd_STA.getText().toString());
        double Interval = Double.valueOf(etd_STA2.getText().toString());

        if (RoadType.equals("PARABOLA")) {
            // The parabolic form also passes the cant and parabola variants from onCreate; the
            // other two pass 0 as the last argument.
            m_StnInfo_List = geoRodlib.ComputeHorizontalAlignment(IP_List, Station, Interval, GeoRoadLib.SpiralDefnType.CubicParabola, CANTTYPE, PRABOLA_TYPE);
        } else if (RoadType.equals("EGGTYPE")) {
            m_StnInfo_List = geoRodlib.ComputeHorizontalAlignment(IP_List, Station, Interval, GeoRoadLib.SpiralDefnType.Egg, 0);
        } else {
            m_StnInfo_List = geoRodlib.ComputeHorizontalAlignment(IP_List, Station, Interval, GeoRoadLib.SpiralDefnType.Clothoid, 0);
        }

        ArrayList<Double> check_position_idx = new ArrayList<Double>();

        Comparator<BasicVO> sort = new Comparator<BasicVO>() {
            @Override
            public int compare(BasicVO Data1, BasicVO Data2) {

                return Data1.getDATA_2().compareTo(Data2.getDATA_2());
            }
        };

        // The vertical curve needs at least two points; its exceptions are only logged, so the
        // build continues without it.
        if (mDataS_Logitudinal.size() > 0 && mDataS_Logitudinal.size() >= 2) {

            VerticalCurve verticalCurve = new VerticalCurve();
            try {
                verticalCurve.AddVerticalInfo(m_StnInfo_List, Vipertical_List, 0);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // flag 1 makes the writer open both center-line datasets and then go on to the width
        // lines.
        writeSHp_CenterLine(Constants.CurrentSettings.getOpenedJob(), choicefile, m_StnInfo_List, 1);

        CreatStationInfoFile(choicefile);

    }

    /**
     * Walks station units from the first point toward the second, then steps offsetDistance along
     * a unit perpendicular. Coincident points give a NaN point, and equal x values return the
     * first point shifted in x by the offset without the walk. Example: (0,0) to (3,4) with
     * station 5 reaches (3,4); the perpendicular is (-0.8,0.6) or its reverse, so offset 2 gives
     * (1.4,5.2) or (4.6,2.8), as the cross-product test decides.
     */
    public Point2d GetRoadOffsetCoordinate(Point2d centerPosition1, Point2d centerPosition2, double station,
                                           double offsetDistance) {
        Vector2d aCenter = centerPosition1.ToVector(centerPosition2);

        if (aCenter.x == 0 && aCenter.y == 0)
            return new Point2d(Double.NaN, Double.NaN);

        if (aCenter.x == 0) {
            // x : longitudinal direction, y : transverse direction
            Vector2d aOffset = new Vector2d(1, 0);

            return new Point2d(centerPosition1.x + offsetDistance, centerPosition1.y);
        }

        double alen = aCenter.GetLength();
        Vector2d Uvector = new Vector2d(aCenter.x / alen, aCenter.y / alen);

        Point2d spoint1 = new Point2d(centerPosition1.x + station * Uvector.x, centerPosition1.y + station * Uvector.y);

        // Since U has unit length, dist_x equals the absolute value of U.x, and (dist_n, dist_x)
        // is a unit vector at right angles to U; for U = (0.6,0.8) it is (-0.8,0.6).
        double dist_x = 1 / (Math.sqrt(Math.pow((Uvector.y / Uvector.x), 2) + 1));
        double dist_y = -1 * dist_x;

        double dist_n = dist_y * Uvector.y / Uvector.x;

        Vector2d aVector = new Vector2d(dist_n, dist_x);

        // The reversed vector is the exact negation, so the test only chooses which side of the
        // travel direction the offset falls on.
        if (aVector.crossProduct(Uvector) < 0) {
            aVector = new Vector2d(-dist_n, dist_y);
        }

        return new Point2d(spoint1.x + aVector.x * offsetDistance, spoint1.y + aVector.y * offsetDistance);
    }

    /**
     * Returns the point at the absolute distance from centerPosition, at right angles to the
     * azimuth, with the side picked by the distance sign. aNormal is (sin, cos) of the azimuth and
     * aCenter (cos, -sin), which are perpendicular, and aCenter is flipped by the cross-product
     * sign so the two distance signs pick opposite sides. Example: azimuth 0 gives aNormal (0,1)
     * and aCenter (1,0), so distances -10 and 10 land at x-10 and x+10 with y unchanged.
     */
    public Point2d GetRoadOffsetAzimuth(Point2d centerPosition, double azimuth, double lineDistFromRoadCenter) {
        Point2d point3d = new Point2d();

        Vector2d aCenter = new Vector2d(Math.cos(-azimuth), Math.sin(-azimuth));

        double x = Math.PI / 2.0 - azimuth;

        Vector2d aNormal = new Vector2d(Math.cos(x), Math.sin(x));

        if (lineDistFromRoadCenter < 0.0) {
            if (aNormal.crossProduct(aCenter) < 0.0) {
                aCenter.x = -aCenter.x;
                aCenter.y = -aCenter.y;
            }
        } else {
            if (aNormal.crossProduct(aCenter) > 0.0) {
                aCenter.x = -aCenter.x;
                aCenter.y = -aCenter.y;
            }
        }

        point3d.x = centerPosition.x + aCenter.x * Math.abs(lineDistFromRoadCenter);
        point3d.y = centerPosition.y + aCenter.y * Math.abs(lineDistFromRoadCenter);

        return point3d;
    }

    /**
     * Fills offset and vertOffset from theta and radius with four-term series. Example: theta 20
     * and radius 100 give an offset of about 19.98001 and a vertOffset of about 0.66619. The
     * radius must be non-zero; with doubles a zero radius yields NaN rather than an exception.
     */
    private void ComputeDisplacement(double theta, double radius, OutDouble offset, OutDouble vertOffset) {
        offset.setValue(theta * (1 - Math.pow(theta, 2) / ((Math.pow(radius, 2)) * 40) + Math.pow(theta, 4)
                / ((Math.pow(radius, 4)) * 3456) - Math.pow(theta, 6) / ((Math.pow(radius, 6)) * 599040)));
        vertOffset.setValue((Math.pow(theta, 2) / (radius * 6))
                * (1 - Math.pow(theta, 2) / ((Math.pow(radius, 2)) * 56) + Math.pow(theta, 4)
                / ((Math.pow(radius, 4)) * 7040) - Math.pow(theta, 6) / ((Math.pow(radius, 6)) * 1612800)));

    }

    /**
     * Writes one point feature per station into the line's _Road_Add_point shapefile, with the
     * same nine fields as the center-line points. The dataset is opened by name, and Create_SHP
     * copies no template for it.
     */
    public void writeSHp_AddPoint(String jobName, String line_name, ArrayList<StationInfo> m_StnInfo_List_data) {

        String fileType = Parameters.VALUES_DATASOURCE_DRIVER_SHAPE;

        Parameters params = new Parameters();
        params.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, fileType);

        DataSource ds = null;

        params.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, Constants.ROAD_DIRECTORY);

        DataSourceFactory dsf = new DataSourceFactory();
        ds = dsf.CreateDataSource(params);

        DataSet CenterShp = null;

        if (ds != null) {

            CenterShp = ds.OpenDataSet(line_name + "_Road_Add_point.shp");
        }

        FeatureDataSource fds = (FeatureDataSource) CenterShp.GetDataSource();

        fds.StartEdit();
        fds.StartEditOperation();

        try {
            for (int i = 0; i < m_StnInfo_List_data.size(); i++) {
                Feature f = ((FeatureDataSet) CenterShp).NewFeature();

                f.SetFieldValue(0, new DataString(String.valueOf(i))); // ID
                f.SetFieldValue(1, new DataString(StationCal.GetStationName(m_StnInfo_List_data.get(i).Station))); // 센터 라인 sta(미터)
                f.SetFieldValue(2, new DataString(String.valueOf(m_StnInfo_List_data.get(i).Position.N))); // X
                f.SetFieldValue(3, new DataString(String.valueOf(m_StnInfo_List_data.get(i).Position.E))); // Y
                f.SetFieldValue(4, new DataString(String.valueOf(m_StnInfo_List_data.get(i).Position.Z))); // Z
                f.SetFieldValue(5, new DataString("0.0"));
                f.SetFieldValue(6, new DataString(m_StnInfo_List_data.get(i).StationType.name()));
                f.SetFieldValue(7, new DataString(String.valueOf(m_StnInfo_List_data.get(i).Azimuth)));
                f.SetFieldValue(8, new DataString(String.valueOf(TYPE))); // TYPE

                Point point = new Point();
                point.SetX(m_StnInfo_List_data.get(i).Position.E);
                point.SetY(m_StnInfo_List_data.get(i).Position.N);
                point.SetZ(m_StnInfo_List_data.get(i).Position.Z);

                f.SetGeometry(point);

                int j = i + 1;
                if (j < m_StnInfo_List_data.size()) {
                    Polyline addPolyline = new Polyline(false, true);
                    addPolyline.AddPoint(0, m_StnInfo_List_data.get(i).Position.E, m_StnInfo_List_data.get(i).Position.N);
                    addPolyline.SetZ(0, addPolyline.GetPointCount(0) - 1, 0);
                    addPolyline.AddPoint(0, m_StnInfo_List_data.get(j).Position.E, m_StnInfo_List_data.get(j).Position.N);
                    addPolyline.SetZ(0, addPolyline.GetPointCount(0) - 1, 0);
                }
                f.Save();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        fds.StopEditOperation();
        fds.StopEdit(true);

        ds.CloseDataSet(line_name + "_Road_Add_point");
    }

    /**
     * Writes the computed stations to the line's point and polyline shapefiles and then, for flag
     * 1, the width lines through SetRoadWidth. Only flag 1 opens the datasets, so it is the one
     * value that writes anything; any other value ends in the catch.
     */
    public void writeSHp_CenterLine(String jobName, String line_name, ArrayList<StationInfo> m_StnInfo_List_data, int flag) {

        try {
            String fileType = Parameters.VALUES_DATASOURCE_DRIVER_SHAPE;

            Parameters params = new Parameters();
            params.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, fileType);

            DataSource ds = null;

            params.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, Constants.ROAD_DIRECTORY);

            DataSourceFactory dsf = new DataSourceFactory();
            ds = dsf.CreateDataSource(params);

            DataSet CenterShp = null;
            // polyline

            String fileType1 = Parameters.VALUES_DATASOURCE_DRIVER_SHAPE;

            Parameters params1 = new Parameters();
            params1.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, fileType1);

            DataSource ds1 = null;

            params1.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, Constants.ROAD_DIRECTORY);

            DataSourceFactory dsf1 = new DataSourceFactory();
            ds1 = dsf1.CreateDataSource(params1);

            DataSet CenterShp1 = null;

            if (flag == 1) {
                if (ds != null) {
                    CenterShp = ds.OpenDataSet(line_name + "_Road_point.shp");
                }
                // polyline
                if (ds1 != null) {
                    CenterShp1 = ds1.OpenDataSet(line_name + "_Road_polyline.shp");
                }

            }
            FeatureDataSource fds = (FeatureDataSource) CenterShp.GetDataSource();
            // polyline
            FeatureDataSource fds1 = (FeatureDataSource) CenterShp1.GetDataSource();

            fds.StartEdit();
            fds.StartEditOperation();
            fds1.StartEdit();
            fds1.StartEditOperation();

            // j stays one ahead of i, so each pass writes a segment from station i to i+1 and the
            // last station gets none: five stations give five points and four segments.
            int j = 1;

            for (int i = 0; i < m_StnInfo_List_data.size(); i++) {
                Feature f = ((FeatureDataSet) CenterShp).NewFeature();

                // Point fields: 0 index, 1 station name, 2 N, 3 E, 4 Z, 5 the text "0.0", 6
                // station type, 7 azimuth, 8 TYPE.
                f.SetFieldValue(0, new DataString(String.valueOf(i))); // ID
                f.SetFieldValue(1, new DataString(StationCal.GetStationName(m_StnInfo_List_data.get(i).Station))); // 센터 라인 sta(미터)
                f.SetFieldValue(2, new DataString(String.valueOf(m_StnInfo_List_data.get(i).Position.N))); // X
                f.SetFieldValue(3, new DataString(String.valueOf(m_StnInfo_List_data.get(i).Position.E))); // Y
                f.SetFieldValue(4, new DataString(String.valueOf(m_StnInfo_List_data.get(i).Position.Z))); // Z
                f.SetFieldValue(5, new DataString("0.0"));
                f.SetFieldValue(6, new DataString(m_StnInfo_List_data.get(i).StationType.name()));
                f.SetFieldValue(7, new DataString(String.valueOf(m_StnInfo_List_data.get(i).Azimuth)));
                f.SetFieldValue(8, new DataString(String.valueOf(TYPE))); // TYPE

                Point point = new Point();
                // Geometry X takes E and Y takes N, while the attribute fields list N first.
                point.SetX(m_StnInfo_List_data.get(i).Position.E);
                point.SetY(m_StnInfo_List_data.get(i).Position.N);
                point.SetZ(m_StnInfo_List_data.get(i).Position.Z);
                f.SetGeometry(point);
                f.Save();

                if (j < m_StnInfo_List_data.size()) // Line Type 작성 부분.
                {
                    // polyline

                    Polyline addPolyline = new Polyline(false, true);
                    addPolyline.AddPoint(0, m_StnInfo_List_data.get(i).Position.E, m_StnInfo_List_data.get(i).Position.N);
                    // Segment vertices get Z 0 and the Z attributes 2 and 5 are "0.0", so the
                    // polyline is flat even when the stations carry heights.
                    addPolyline.SetZ(0, addPolyline.GetPointCount(0) - 1, 0);
                    addPolyline.AddPoint(0, m_StnInfo_List_data.get(j).Position.E, m_StnInfo_List_data.get(j).Position.N);
                    addPolyline.SetZ(0, addPolyline.GetPointCount(0) - 1, 0);

                    Feature f1 = ((FeatureDataSet) CenterShp1).NewFeature();

                    f1.SetFieldValue(0, new DataString(String.valueOf(m_StnInfo_List_data.get(i).Position.N))); // 주측점 (미터) X
                    f1.SetFieldValue(1, new DataString(String.valueOf(m_StnInfo_List_data.get(i).Position.E))); // 주측점 (미터) Y
                    f1.SetFieldValue(2, new DataString(String.valueOf(0.0))); // 주측점 (미터) Z
                    f1.SetFieldValue(3, new DataString(String.valueOf(m_StnInfo_List_data.get(j).Position.N))); // 보조측점 (미터) X
                    f1.SetFieldValue(4, new DataString(String.valueOf(m_StnInfo_List_data.get(j).Position.E))); // 보조측점 (미터) Y
                    f1.SetFieldValue(5, new DataString(String.valueOf(0.0))); // 보조측점 (미터) Z
                    f1.SetFieldValue(6, new DataString(StationCal.GetStationName(m_StnInfo_List_data.get(i).Station))); // 주측점 Num
                    f1.SetFieldValue(7, new DataString(StationCal.GetStationName(m_StnInfo_List_data.get(j).Station))); // 보조측점 Num
                    f1.SetFieldValue(8, new DataString(String.valueOf(TYPE))); // TYPE

                    f1.SetGeometry(addPolyline);
                    f1.Save();

                    j++;

                }
            }

            fds.StopEditOperation();
            fds.StopEdit(true);

            fds1.StopEditOperation();
            fds1.StopEdit(true);

            ds.CloseDataSet(line_name + "_Road_point");
            ds1.CloseDataSet(line_name + "_Road_polyline");

            if (flag == 1) {
                // The width lines are written only after both center-line datasets have been
                // closed.
                double roadwidth = Double.parseDouble(etd_Width.getText().toString());

                SetRoadWidth(roadwidth, line_name, m_StnInfo_List_data);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes the same point and segment features as writeSHp_CenterLine, but starts and stops a
     * polyline edit around each segment and saves each point after its segment.
     */
    public void writeSHp_CenterLine1111(String jobName, String line_name, ArrayList<StationInfo> m_StnInfo_List_data2, int flag) {

        String fileType = Parameters.VALUES_DATASOURCE_DRIVER_SHAPE;

        Parameters params = new Parameters();
        params.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, fileType);

        DataSource ds = null;

        params.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, Constants.ROAD_DIRECTORY);

        DataSourceFactory dsf = new DataSourceFactory();
        ds = dsf.CreateDataSource(params);

        DataSet CenterShp = null;
        // polyline

        String fileType1 = Parameters.VALUES_DATASOURCE_DRIVER_SHAPE;

        Parameters params1 = new Parameters();
        params1.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, fileType1);

        DataSource ds1 = null;

        params1.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, Constants.ROAD_DIRECTORY);

        DataSourceFactory dsf1 = new DataSourceFactory();
        ds1 = dsf1.CreateDataSource(params1);

        DataSet CenterShp1 = null;

        if (flag == 1) {
            if (ds != null) {
                CenterShp = ds.OpenDataSet(line_name + "_Road_point.shp");
            }
            // polyline
            if (ds1 != null) {
                CenterShp1 = ds1.OpenDataSet(line_name + "_Road_polyline.shp");
            }

        }
        FeatureDataSource fds = (FeatureDataSource) CenterShp.GetDataSource();
        FeatureDataSet fds_Point = (FeatureDataSet) CenterShp;
        // polyline
        FeatureDataSource fds1 = (FeatureDataSource) CenterShp1.GetDataSource();

        fds.StartEdit();
        fds.StartEditOperation();

        int j = 1;

        for (int i = 0; i < m_StnInfo_List_data2.size(); i++) {
            Feature f = fds_Point.NewFeature();

            f.SetFieldValue(0, new DataString(String.valueOf(i))); // ID
            f.SetFieldValue(1, new DataString(StationCal.GetStationName(m_StnInfo_List_data2.get(i).Station))); // 센터 라인 sta(미터)
            f.SetFieldValue(2, new DataString(String.valueOf(m_StnInfo_List_data2.get(i).Position.N))); // X
            f.SetFieldValue(3, new DataString(String.valueOf(m_StnInfo_List_data2.get(i).Position.E))); // Y
            f.SetFieldValue(4, new DataString(String.valueOf(m_StnInfo_List_data2.get(i).Position.Z))); // Z
            f.SetFieldValue(5, new DataString("0.0"));
            f.SetFieldValue(6, new DataString(m_StnInfo_List_data2.get(i).StationType.name()));
            f.SetFieldValue(7, new DataString(String.valueOf(m_StnInfo_List_data2.get(i).Azimuth)));
            f.SetFieldValue(8, new DataString(String.valueOf(TYPE))); // TYPE

            Point CurvePoint2D = new Point();

            CurvePoint2D.SetX(m_StnInfo_List_data2.get(i).Position.E); // Y
            CurvePoint2D.SetY(m_StnInfo_List_data2.get(i).Position.N); // X
            CurvePoint2D.SetZ(m_StnInfo_List_data2.get(i).Position.Z); // Z
            f.SetGeometry(CurvePoint2D);

            if (j < m_StnInfo_List_data2.size()) {
                // polyline
                Polyline addPolyline = new Polyline(false, true);
                addPolyline.AddPoint(0, m_StnInfo_List_data2.get(i).Position.E, m_StnInfo_List_data2.get(i).Position.N);
                addPolyline.SetZ(0, addPolyline.GetPointCount(0) - 1, 0);
                addPolyline.AddPoint(0, m_StnInfo_List_data2.get(j).Position.E, m_StnInfo_List_data2.get(j).Position.N);
                addPolyline.SetZ(0, addPolyline.GetPointCount(0) - 1, 0);

                fds1.StartEdit();
                fds1.StartEditOperation();

                Feature f1 = ((FeatureDataSet) CenterShp1).NewFeature();

                f1.SetFieldValue(0, new DataString(String.valueOf(m_StnInfo_List_data2.get(i).Position.N))); // 주측점 (미터) X
                f1.SetFieldValue(1, new DataString(String.valueOf(m_StnInfo_List_data2.get(i).Position.E))); // 주측점 (미터) Y
                f1.SetFieldValue(2, new DataString(String.valueOf(0.0))); // 주측점 (미터) Z
                f1.SetFieldValue(3, new DataString(String.valueOf(m_StnInfo_List_data2.get(j).Position.N))); // 보조측점 (미터) X
                f1.SetFieldValue(4, new DataString(String.valueOf(m_StnInfo_List_data2.get(j).Position.E))); // 보조측점 (미터) Y
                f1.SetFieldValue(5, new DataString(String.valueOf(0.0))); // 보조측점 (미터) Z
                f1.SetFieldValue(6, new DataString(StationCal.GetStationName(m_StnInfo_List_data2.get(i).Station))); // 주측점 Num
                f1.SetFieldValue(7, new DataString(StationCal.GetStationName(m_StnInfo_List_data2.get(j).Station))); // 보조측점 Num
                f1.SetFieldValue(8, new DataString(String.valueOf(TYPE))); // TYPE

                f1.SetGeometry(addPolyline);
                f1.Save();

                fds1.StopEditOperation();
                fds1.StopEdit(true);

            }

            j++;
            f.Save();
        }

        fds.StopEditOperation();
        fds.StopEdit(true);

        if (flag == 1) {
            double roadwidth = Double.parseDouble(etd_Width.getText().toString());

            SetRoadWidth(roadwidth, line_name, m_StnInfo_List_data2);

        }

    }

    private void SetRoadWidth(double roadwidth, String line_name, ArrayList<StationInfo> m_StnInfo_List_data2) {

        // 외곽 라인 도로 폭 구하기

        String fileType = Parameters.VALUES_DATASOURCE_DRIVER_SHAPE;

        Parameters params = new Parameters();
        params.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, fileType);

        DataSource ds = null;

        params.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, Constants.ROAD_DIRECTORY);

        DataSourceFactory dsf = new DataSourceFactory();
        ds = dsf.CreateDataSource(params);

        DataSet CenterShp = null;

        if (ds != null) {
            CenterShp = ds.OpenDataSet(line_name + "_Offset_polyline.shp");
        }
        FeatureDataSource fds = (FeatureDataSource) CenterShp.GetDataSource();

        fds.StartEdit();
        fds.StartEditOperation();
        try {

            for (int i = 0; i < m_StnInfo_List_data2.size(); i++) {

                Point2d mapNodePositionPrev = null;
                Point2d mapNodePositionNext = null;

                double base_Aziumuth = 0.0f;

                if (i != m_StnInfo_List_data2.size() - 1) {
                    mapNodePositionPrev = new Point2d(m_StnInfo_List_data2.get(i).Position.N, m_StnInfo_List_data2.get(i).Position.E);
                    mapNodePositionNext = new Point2d(m_StnInfo_List_data2.get(i + 1).Position.N, m_StnInfo_List_data2.get(i + 1).Position.E);
                    base_Aziumuth = m_StnInfo_List_data2.get(i).Azimuth;
                } else {
                    mapNodePositionPrev = new Point2d(m_StnInfo_List_data2.get(i).Position.N, m_StnInfo_List_data2.get(i).Position.E);
                    mapNodePositionNext = new Point2d(m_StnInfo_List_data2.get(i - 1).Position.N, m_StnInfo_List_data2.get(i - 1).Position.E);
                    base_Aziumuth = m_StnInfo_List_data2.get(i).Azimuth;
                }

                // The position is put into (E, N) order for GetRoadOffsetAzimuth; the results are
                // swapped back so .y holds E and .x holds N when the polyline is built.
                mapNodePositionPrev = new Point2d(mapNodePositionPrev.y, mapNodePositionPrev.x);

                Point2d result_Left_V1 = GetRoadOffsetAzimuth(mapNodePositionPrev, base_Aziumuth, -1 * roadwidth);
                Point2d result_Right_V1 = GetRoadOffsetAzimuth(mapNodePositionPrev, base_Aziumuth, roadwidth);

                Point2d result_Left_V1_new = new Point2d(result_Left_V1.y, result_Left_V1.x);
                Point2d result_Right_V1_new = new Point2d(result_Right_V1.y, result_Right_V1.x);

                Polyline addPolyline1 = new Polyline(false, true);

                addPolyline1.AddPoint(0, result_Left_V1_new.y, result_Left_V1_new.x);
                addPolyline1.SetZ(0, addPolyline1.GetPointCount(0) - 1, 0);
                addPolyline1.AddPoint(0, result_Right_V1_new.y, result_Right_V1_new.x);
                addPolyline1.SetZ(0, addPolyline1.GetPointCount(0) - 1, 0);

                Feature f1 = ((FeatureDataSet) CenterShp).NewFeature();
                // Fields 0 and 3 take the E value and 1 and 4 the N value of the left and right
                // points; 6 and 7 are empty strings.
                f1.SetFieldValue(0, new DataString(String.valueOf(result_Left_V1_new.y))); // 좌측점 X
                f1.SetFieldValue(1, new DataString(String.valueOf(result_Left_V1_new.x))); // 좌측점 Y
                f1.SetFieldValue(2, new DataString(String.valueOf(0.0))); // 좌측점 Z
                f1.SetFieldValue(3, new DataString(String.valueOf(result_Right_V1_new.y))); // 우측점 X
                f1.SetFieldValue(4, new DataString(String.valueOf(result_Right_V1_new.x))); // 우측점 Y
                f1.SetFieldValue(5, new DataString(String.valueOf(0.0))); // 우측점 Z
                f1.SetFieldValue(6, new DataString(""));
                f1.SetFieldValue(7, new DataString(""));
                f1.SetFieldValue(8, new DataString(String.valueOf(TYPE))); // TYPE

                f1.SetGeometry(addPolyline1);
                f1.Save();

            }

            fds.StopEditOperation();
            fds.StopEdit(true);

            ds.CloseDataSet(line_name + "_Offset_polyline");

            ArrayList<SuperElevationData> m_Super_ElevationData_List = new ArrayList<SuperElevationData>();

            // Superelevation runs only with more than two rows; otherwise setRoadElevation is not
            // called and the edge file keeps only its empty template.
            if (mDataS_SuperElevation.size() > 2) {

                for (int i = 0; i < mDataS_SuperElevation.size(); i++) {

                    // STA and the left slope must parse; the other three default to 0 when blank.
                    // Slopes and widths are passed as entered, in percent by the column headers.
                    double Station = Double.valueOf(mDataS_SuperElevation.get(i).getDATA_2());
                    double LeftSlope = Double.valueOf(mDataS_SuperElevation.get(i).getDATA_3());
                    String DATA_4 = mDataS_SuperElevation.get(i).getDATA_4() != null && !"".equals(mDataS_SuperElevation.get(i).getDATA_4().trim()) ? mDataS_SuperElevation.get(i).getDATA_4() : "0";
                    double RightSlope = Double.valueOf(DATA_4);
                    String DATA_5 = mDataS_SuperElevation.get(i).getDATA_5() != null && !"".equals(mDataS_SuperElevation.get(i).getDATA_5().trim()) ? mDataS_SuperElevation.get(i).getDATA_5() : "0";
                    double LeftWidth = Double.valueOf(DATA_5);
                    String DATA_6 = mDataS_SuperElevation.get(i).getDATA_6() != null && !"".equals(mDataS_SuperElevation.get(i).getDATA_6().trim()) ? mDataS_SuperElevation.get(i).getDATA_6() : "0";
                    double RightWidth = Double.valueOf(DATA_6);

                    SuperElevationData test = new SuperElevationData(Station, LeftSlope, RightSlope, LeftWidth, RightWidth);

                    m_Super_ElevationData_List.add(test);
                }

                if (mDataS_SuperElevation.size() >= 2) {
                    SuperElevation superelevation = new SuperElevation();
                    // AddSuperElevation works on the m_StnInfo_List field and runs again for each
                    // remaining index while its _check flag is set; setRoadElevation then reads
                    // the stations' left and right line positions.
                    superelevation.AddSuperElevation(m_StnInfo_List, m_Super_ElevationData_List);

                    for (int i = superelevation._startIndex; i < m_StnInfo_List.size(); i++) {
                        if (superelevation._check) {
                            superelevation.AddSuperElevation(m_StnInfo_List, m_Super_ElevationData_List);
                        }
                    }

                    setRoadElevation(Constants.CurrentSettings.getOpenedJob(), line_name, m_StnInfo_List);

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes the features of the line's earlier shapefiles before Create_SHP copies the templates
     * over them. Seven passes run: passes 0, 1 and 3 pick the point, polyline and offset files,
     * and the other passes reuse the point file name set just before the switch.
     */
    public void ShpDelete(String jobName, String line_name) {

        String strFile = "";

        for (int i = 0; i < 7; i++) {

            String fileType = Parameters.VALUES_DATASOURCE_DRIVER_SHAPE;

            Parameters params = new Parameters();
            params.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, fileType);

            DataSource ds = null;

            params.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, Constants.ROAD_DIRECTORY);

            DataSourceFactory dsf = new DataSourceFactory();
            ds = dsf.CreateDataSource(params);

            strFile = line_name + "_Road_point.shp";

            switch (i) {
                case 0:
                    strFile = line_name + "_Road_point.shp";
                    break;
                case 1:
                    strFile = line_name + "_Road_polyline.shp";
                    break;
                case 3:
                    strFile = line_name + "_Offset_polyline.shp";
                    break;

            }

            File file = new File(strFile);

            FeatureDataSet fds = null;
            if (!file.exists()) {

                DataSet Shp = ds.OpenDataSet(strFile); // 데이터셋 열기

                fds = (FeatureDataSet) Shp;

                if (fds != null) {

                    FeatureDataSource fds12 = (FeatureDataSource) Shp.GetDataSource();

                    fds12.StartEdit();
                    fds12.StartEditOperation();
                    // A search with null arguments; the loop deletes each feature the cursor
                    // returns until MoveNext gives null.
                    FeatureCursor f_cursor = fds.Search(null, null);// 커서 생성

                    if (f_cursor != null) {

                        // 처음레코드 이동
                        f_cursor.MoveFirst();
                        Feature feature2 = f_cursor.MoveNext();

                        while (feature2 != null) {
                            try {
                                feature2.Delete();
                                feature2 = f_cursor.MoveNext();
                            } catch (Exception e) {
                            }

                        }

                    }
                    fds12.StopEditOperation();
                    fds12.StopEdit(true);

                }

            }
        }

    }

    /**
     * Copies in 1 KB chunks. Returns true whenever the source exists, even if the copy then threw
     * and was only logged; false only for a null or missing source.
     */
    private boolean copyFile(File srcFile, String dest_Path) {
        boolean b = false;
        if (srcFile != null && srcFile.exists()) {

            try {
                FileInputStream fis = new FileInputStream(srcFile);
                FileOutputStream fos = new FileOutputStream(dest_Path);
                int readcount = 0;
                byte[] buffer = new byte[1024];

                while ((readcount = fis.read(buffer, 0, 1024)) != -1) {
                    fos.write(buffer, 0, readcount);
                }

                fos.close();
                fis.close();

            } catch (Exception e) {
                e.printStackTrace();
            }

            b = true;
        }
        return b;
    }

    /**
     * Same steps and return rule as copyFile.
     */
    private boolean copyFile_back(File srcFile, String dest_Path) {
        boolean b = false;
        if (srcFile != null && srcFile.exists()) {

            try {
                FileInputStream fis = new FileInputStream(srcFile);
                FileOutputStream fos = new FileOutputStream(dest_Path);
                int readcount = 0;
                byte[] buffer = new byte[1024];

                while ((readcount = fis.read(buffer, 0, 1024)) != -1) {
                    fos.write(buffer, 0, readcount);
                }

                fos.close();
                fis.close();

            } catch (Exception e) {
                e.printStackTrace();
            }

            b = true;
        }
        return b;
    }

    /**
     * Relabels the column headers for the active table and moves the selection to its last row, or
     * 0 for an empty table. Horizontal shows IP, X, Y, R(R1) and, by road kind, A1 and A2 or V and
     * M; longitudinal shows four columns and hides the rest; superelevation shows station, left
     * and right slope in percent, and left and right width.
     */
    public void chanegeHaeder(String Type) {

        if (Type.endsWith("1")) {

            tv_one.setText("IP");
            tv_one.setVisibility(View.VISIBLE);
            tv_two.setText("X");
            tv_two.setVisibility(View.VISIBLE);
            tv_three.setText("Y");
            tv_three.setVisibility(View.VISIBLE);
            tv_four.setText("R(R1)");
            tv_four.setVisibility(View.VISIBLE);

            tv_five.setVisibility(View.VISIBLE);
            tv_six.setVisibility(View.VISIBLE);

            ((TextView) view.findViewById(R.id.tv_line_five)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_line_six)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_line_seven)).setVisibility(View.VISIBLE);

            // The R2 header is shown here only for the egg type; the longitudinal tab hides it,
            // and returning to the horizontal tab shows it again only for EGGTYPE.
            if (RoadType.equals("EGGTYPE")) {
                tv_seven.setVisibility(View.VISIBLE);
            }

            if (RoadType.equals("PARABOLA")) {

                tv_five.setText("V(" + cp.getString(R.string.travel_speed) + ")");
                tv_six.setText("M(" + cp.getString(R.string.constant_curve) + ")");

            } else if (RoadType.equals("GENROAD")) {
                tv_five.setText("A1");
                tv_six.setText("A2");
            }

            ListViewSelectedPosition = mDataS_HAlignment.size() - 1; // 선택된 리스트 포지션 값 지정
        } else if (Type.endsWith("2")) {

            tv_one.setText("VIP");
            tv_one.setVisibility(View.VISIBLE);
            tv_two.setText("STA");
            tv_two.setVisibility(View.VISIBLE);
            tv_three.setText(getString(R.string.elevation));
            tv_three.setVisibility(View.VISIBLE);
            tv_four.setText(getString(R.string.junggok_line_width));
            tv_four.setVisibility(View.VISIBLE);

            tv_five.setVisibility(View.GONE);
            tv_six.setVisibility(View.GONE);
            tv_seven.setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.tv_line_five)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tv_line_six)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tv_line_seven)).setVisibility(View.GONE);

            ListViewSelectedPosition = mDataS_Logitudinal.size() - 1; // 선택된 리스트 포지션 값 지정
        } else if (Type.endsWith("3")) {

            tv_one.setText("No");
            tv_one.setVisibility(View.VISIBLE);
            tv_two.setText("STA");
            tv_two.setVisibility(View.VISIBLE);
            tv_three.setText(getString(R.string.road_plus_chain_SuperElevation) + " " + getString(R.string.LEFT) + "(%)");
            tv_three.setVisibility(View.VISIBLE);
            tv_four.setText(getString(R.string.road_plus_chain_SuperElevation) + " " + getString(R.string.RIGHT) + "(%)");
            tv_four.setVisibility(View.VISIBLE);

            tv_five.setText(getString(R.string.left_side) + " " + getString(R.string.width));
            tv_five.setVisibility(View.VISIBLE);
            tv_six.setText(getString(R.string.right_side) + " " + getString(R.string.width));
            tv_six.setVisibility(View.VISIBLE);

            ((TextView) view.findViewById(R.id.tv_line_five)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_line_six)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_line_seven)).setVisibility(View.VISIBLE);

            ListViewSelectedPosition = mDataS_SuperElevation.size() - 1; // 선택된 리스트 포지션 값 지정
        }
        if (ListViewSelectedPosition == -1) {

            ListViewSelectedPosition = 0;
        }

    }

    /**
     * Writes the left and right edge lines into _Elevation_polyline in two passes, left then
     * right, one segment per pair of consecutive stations. A pair missing either edge position
     * still gets a feature, with an empty polyline and only the station and TYPE fields. Example:
     * four stations give three left and three right features.
     */
    public void setRoadElevation(String jobName, String line_name, List<StationInfo> data) {

        String strFile = "";

        String fileType = Parameters.VALUES_DATASOURCE_DRIVER_SHAPE;

        Parameters params = new Parameters();
        params.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, fileType);

        DataSource ds = null;

        params.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, Constants.ROAD_DIRECTORY);

        DataSourceFactory dsf = new DataSourceFactory();
        ds = dsf.CreateDataSource(params);

        strFile = line_name + "_Elevation_polyline.shp";

        DataSet Shp = null;

        if (ds != null) {
            Shp = ds.OpenDataSet(strFile); // 데이터셋 열기
        }

        FeatureDataSource fds12 = (FeatureDataSource) Shp.GetDataSource();
        for (int i = 0; i < 2; i++) {
            fds12.StartEdit();
            fds12.StartEditOperation();
            Polyline addPolyline = null;
            for (int j = 1; j < data.size(); j++) {
                addPolyline = new Polyline(false, true);

                if (i == 0) {

                    if ((data.get(j - 1)).RoadLeftLinePosition != null && (data.get(j)).RoadLeftLinePosition != null) {

                        addPolyline.AddPoint(0, (data.get(j - 1)).RoadLeftLinePosition.E, (data.get(j - 1)).RoadLeftLinePosition.N);
                        addPolyline.SetZ(0, addPolyline.GetPointCount(0) - 1, 0);
                        addPolyline.AddPoint(0, (data.get(j)).RoadLeftLinePosition.E, (data.get(j)).RoadLeftLinePosition.N);
                        addPolyline.SetZ(0, addPolyline.GetPointCount(0) - 1, 0);
                    }

                } else {

                    if ((data.get(j - 1)).RoadRightLinePosition != null && (data.get(j)).RoadRightLinePosition != null) {
                        addPolyline.AddPoint(0, (data.get(j - 1)).RoadRightLinePosition.E, (data.get(j - 1)).RoadRightLinePosition.N);
                        addPolyline.SetZ(0, addPolyline.GetPointCount(0) - 1, 0);
                        addPolyline.AddPoint(0, (data.get(j)).RoadRightLinePosition.E, (data.get(j)).RoadRightLinePosition.N);
                        addPolyline.SetZ(0, addPolyline.GetPointCount(0) - 1, 0);
                    }

                }

                Feature f1 = ((FeatureDataSet) Shp).NewFeature();

                if (i == 0) {

                    if ((data.get(j - 1)).RoadLeftLinePosition != null && (data.get(j)).RoadLeftLinePosition != null) {
                        f1.SetFieldValue(0, new DataString(String.valueOf((data.get(j - 1)).RoadLeftLinePosition.N))); // 주측점 (미터) X
                        f1.SetFieldValue(1, new DataString(String.valueOf((data.get(j - 1)).RoadLeftLinePosition.E))); // 주측점 (미터) Y
                        f1.SetFieldValue(2, new DataString(String.valueOf(0.0))); // 주측점 (미터) Z
                        f1.SetFieldValue(3, new DataString(String.valueOf(data.get(j).RoadLeftLinePosition.N))); // 보조측점 (미터) X
                        f1.SetFieldValue(4, new DataString(String.valueOf(data.get(j).RoadLeftLinePosition.E))); // 보조측점 (미터) Y
                        f1.SetFieldValue(5, new DataString(String.valueOf(0.0))); // 보조측점 (미터) Z

                    }
                } else {

                    if ((data.get(j - 1)).RoadRightLinePosition != null && (data.get(j)).RoadRightLinePosition != null) {

                        f1.SetFieldValue(0, new DataString(String.valueOf((data.get(j - 1)).RoadRightLinePosition.N))); // 주측점 (미터) X
                        f1.SetFieldValue(1, new DataString(String.valueOf((data.get(j - 1)).RoadRightLinePosition.E))); // 주측점 (미터) Y
                        f1.SetFieldValue(2, new DataString(String.valueOf(0.0))); // 주측점 (미터) Z
                        f1.SetFieldValue(3, new DataString(String.valueOf(data.get(j).RoadRightLinePosition.N))); // 보조측점 (미터) X
                        f1.SetFieldValue(4, new DataString(String.valueOf(data.get(j).RoadRightLinePosition.E))); // 보조측점 (미터) Y
                        f1.SetFieldValue(5, new DataString(String.valueOf(0.0))); // 보조측점 (미터) Z
                    }

                }

                f1.SetFieldValue(6, new DataString(StationCal.GetStationName((data.get(j - 1).Station)))); // 주측점 Num
                f1.SetFieldValue(7, new DataString(StationCal.GetStationName((data.get(j).Station)))); // 보조측점 Num
                f1.SetFieldValue(8, new DataString(String.valueOf(TYPE))); // TYPE

                f1.SetGeometry(addPolyline);
                f1.Save();

            }

            fds12.StopEditOperation();
            fds12.StopEdit(true);

            ds.CloseDataSet(line_name + "_Elevation_polyline");
        }

    }

    /**
     * Passes a position to the survey module while the edit dialog is surveying. Positions with
     * latitude or longitude exactly 0 are dropped. Coordinate mode 12 uses longitude and latitude
     * as X and Y unchanged, 13 converts to Bessel and any other value to TM; X takes the longitude
     * result and Y the latitude result.
     */
    public void SetNowLocation(Bundle mBundle) {

        Bundle curLocationBundle = mBundle;

        if (curLocationBundle != null && isSurveyStart) {

            double rtkLatitude = curLocationBundle.getDouble("LAT");
            double rtkLongitude = curLocationBundle.getDouble("LON");
            double rtkAltitude = curLocationBundle.getDouble("ALT");
            // The "ELE" value is what is handed on as the azimuth argument below.
            double rtkAzimuth = curLocationBundle.getDouble("ELE");

            if (rtkLatitude == 0.0 || rtkLongitude == 0.0) {
                return;
            }
            OutDouble latitude = new OutDouble(0);
            OutDouble longitude = new OutDouble(0);
            OutDouble altitude = new OutDouble(0);

            // Without the TP SDK the incoming latitude and longitude go through ToDegree first.
            if (!Constants.TP_SDK_use) {
                rtkLatitude = MainActivity.GL.ToDegree(rtkLatitude);
                rtkLongitude = MainActivity.GL.ToDegree(rtkLongitude);
            }
            double rtkX = 0.0, rtkY = 0.0;

            if (Constants.COORDINATE_VALUE == 12) { // 사용자좌표계: 변환하지 않고 들어온값 그대로 넣어줍니다.
                rtkX = rtkLongitude; // X
                rtkY = rtkLatitude;  // Y
            } else if (Constants.COORDINATE_VALUE == 13) { // 베셀좌표계
                MainActivity.GL.WGS84LLHToBesselLLH(rtkLatitude, rtkLongitude, rtkAltitude, latitude, longitude, altitude);
                rtkX = longitude.getValue();
                rtkY = latitude.getValue();
            } else { // TM 좌표계
                MainActivity.GL.WGS84LLHToTM(rtkLatitude, rtkLongitude, rtkAltitude, latitude, longitude, altitude);
                rtkX = longitude.getValue();
                rtkY = latitude.getValue();
            }

            // Z takes the raw altitude in every coordinate mode.
            Point mPoint = new Point(false, true);

            mPoint.SetX(rtkX);
            mPoint.SetY(rtkY);
            mPoint.SetZ(rtkAltitude);

            mSurveyClass.SurveyPointProgressRoadStation(rtkLatitude, rtkLongitude, rtkAzimuth, curLocationBundle, mPoint);
        }

    }

    /**
     * Receives survey results for the edit dialog. The point is stored on every call; "progress"
     * updates the count and "end" fills X and Y and ends the survey, both only while isSurveyStart
     * is true. With no dialog the first call throws inside the try and is only logged.
     */
    public void RoadStationResultProgress(String pEvent, int nProgress, Point aPoint) {

        try {
            IP_Insert_dlg.SetSurveyPoint(aPoint);
            if (isSurveyStart) {
                if (pEvent.equalsIgnoreCase("progress")) {
                    IP_Insert_dlg.RefrashSurveyProgress(nProgress);
                } else if (pEvent.equalsIgnoreCase("end")) {
                    IP_Insert_dlg.EndSurvey();
                    Toast.makeText(getActivity(), getString(R.string.measure_complete), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the dialog from a point picked on the map screen and ends survey mode; nothing happens
     * when no dialog exists.
     */
    public void RoadAddMapStation(Point aPoint) {

        if (IP_Insert_dlg != null) {
            IP_Insert_dlg.SetSurveyPoint(aPoint);
            IP_Insert_dlg.EndSurvey();

        }

    }

    /**
     * Edits one row of the active table. The same six fields serve all three tables, with labels
     * set by InitView, and insert writes the row back by position. The survey and map buttons fill
     * X and Y from a measured or picked point.
     */
    class Insert_IP_Dlg extends Dialog implements View.OnClickListener {
        static final String TAG = "INSERTIPDLG";
        Button btn_mode_map, btn_mode_survey, btn_mode_survey_stop;
        TextView txt_ip_add_surveycount, txt_ip_add_observationCount;
        CustomButton btn_insert_ip, btn_insert_ip_cancel;
        LinearLayout ll_ip_add_mode, ll_ip_add_redy_survey, ll_ip_add_survey;
        ClearEditText edt_X, edt_Y, edt_R, edt_A1, edt_A2, edt_R2;
        TextView lb_one, lb_two, lb_three, lb_four, lb_five, lb_six;
        ImageButton btn_close;
        Context mContext;

        String strSelectType;
        int Position;
        BasicVO tempVO;

        GeoEventListener mGeoEvent;
        Point SurveyPoint = null;

        /**
         * InitView reads tempVO, so it is assigned before the call; the labels follow the
         * fragment's Type, not strType.
         */
        public Insert_IP_Dlg(final Context context, int position, BasicVO compareVO, String strType) {
            super(context, R.style.cust_dialog_fragment);
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setBackgroundDrawableResource(R.color.Transparent); // 배경을 투명색으로 바꿉니다.
            this.setContentView(R.layout.road_ip_insert_dlg);
            setTitle(R.string.IPAdd);
            Position = position;
            tempVO = compareVO;
            strSelectType = strType;
            SurveyPoint = new Point();
            InitView();

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.btn_insert_ip: {
                    try {
                        // X and Y must parse and neither may exceed 10,000,000; for the other two
                        // tables these fields hold the station and the second column.
                        double x = Double.valueOf(edt_X.getText().toString());
                        double y = Double.valueOf(edt_Y.getText().toString());
                        if (x > 10000000 || y > 10000000) {
                            Toast.makeText(cp, cp.getString(R.string.road_coord_Message), Toast.LENGTH_SHORT).show();

                            return;
                        }
                    } catch (Exception e) {
                        Toast.makeText(cp, cp.getString(R.string.COORDI_CONFIRM), Toast.LENGTH_SHORT).show();

                        return;
                    }

                    // A new BasicVO replaces the row, so the object shared with mDataS is left as
                    // it was. DATA_1 stays unset until the adapter renumbers the row.
                    BasicVO insertIP = new BasicVO();
                    insertIP.setDATA_2(edt_X.getText().toString());
                    insertIP.setDATA_3(edt_Y.getText().toString());
                    insertIP.setDATA_4(edt_R.getText().toString());
                    insertIP.setDATA_5(edt_A1.getText().toString());
                    insertIP.setDATA_6(edt_A2.getText().toString());
                    insertIP.setDATA_7(edt_R2.getText().toString());
                    insertIP.setBOOl_1(false);
                    insertIP.setBOOL_2(false);
                    if (Type.equalsIgnoreCase("1")) {
                        try {
                            // A position past the last index appends; any other replaces that
                            // slot. Example: with three rows, Position 3 appends and Position 1
                            // replaces the second row.
                            if ((mDataS_HAlignment.size() - 1) < Position) {
                                mDataS_HAlignment.add(insertIP);
                            } else {
                                mDataS_HAlignment.set(Position, insertIP);
                            }
                        } catch (Exception e) {

                        }
                        adapter.notifyDataSetChanged();
                    } else if (Type.equalsIgnoreCase("2")) {
                        try {
                            if ((mDataS_Logitudinal.size() - 1) < Position) {
                                mDataS_Logitudinal.add(insertIP);
                            } else {
                                mDataS_Logitudinal.set(Position, insertIP);
                            }
                        } catch (Exception e) {

                        }
                        adapter_Logitudinal.notifyDataSetChanged();
                    } else if (Type.equalsIgnoreCase("3")) {
                        try {
                            if ((mDataS_SuperElevation.size() - 1) < Position) {
                                mDataS_SuperElevation.add(insertIP);
                            } else {
                                mDataS_SuperElevation.set(Position, insertIP);
                            }
                        } catch (Exception e) {

                        }
                        adapter_SuperElevation.notifyDataSetChanged();
                    }
                    dismiss();
                }
                break;
                case R.id.btn_insert_ip_cancel: {
                    // Cancel and close stop survey mode and reset the survey module before
                    // closing, so later positions are ignored.
                    isSurveyStart = false;
                    mSurveyClass.InitSurveyPointItemsWithoutProgress();
                    dismiss();
                }
                break;
                case R.id.btn_close: {
                    isSurveyStart = false;
                    mSurveyClass.InitSurveyPointItemsWithoutProgress();
                    dismiss();
                }
                break;
                case R.id.btn_mode_map: {
                    // Opens the map picker screen; the dialog object stays in IP_Insert_dlg so
                    // ShowAddMapIpInsertDialog and RoadAddMapStation can use it when the map
                    // returns a point.
                    MainActivity.ReplaceFragment(new IPAddPointMap(), true, "IPADDPOINTMAP", 0, 0);
                    dismiss();
                }
                break;
                case R.id.btn_mode_survey: {
                    // Survey mode locks the fields and shows zero placeholders until the survey
                    // stops or ends; isSurveyStart is set last, after the module is reset.
                    ll_ip_add_redy_survey.setVisibility(View.GONE);
                    ll_ip_add_survey.setVisibility(View.VISIBLE);
                    edt_X.setEnabled(false);
                    edt_Y.setEnabled(false);
                    edt_R.setEnabled(false);
                    edt_A1.setEnabled(false);
                    edt_A2.setEnabled(false);
                    edt_R2.setEnabled(false);
                    txt_ip_add_surveycount.setText("0");
                    txt_ip_add_observationCount.setText(String.valueOf(Constants.CurrentSettings.getObservationCount()));
                    edt_X.setText("00000000.000");
                    edt_Y.setText("00000000.000");

                    // ------------------- 출력값 초기화

                    mSurveyClass.InitSurveyPointItemsWithoutProgress();
                    isSurveyStart = true;
                }
                break;
                case R.id.btn_mode_survey_stop: {
                    ll_ip_add_redy_survey.setVisibility(View.VISIBLE);
                    ll_ip_add_survey.setVisibility(View.GONE);
                    edt_X.setEnabled(true);
                    edt_Y.setEnabled(true);
                    edt_R.setEnabled(true);
                    edt_A1.setEnabled(true);
                    edt_A2.setEnabled(true);
                    edt_R2.setEnabled(true);
                    // The X field takes the point's Y and the Y field its X, the same swap
                    // ConvertStation makes in the other direction.
                    edt_X.setText(FunctionClass.getdoublePoint_0_3f(SurveyPoint.GetY()));
                    edt_Y.setText(FunctionClass.getdoublePoint_0_3f(SurveyPoint.GetX()));
                    isSurveyStart = false;

                    // ------------------- 출력값 초기화

                    mSurveyClass.InitSurveyPointItemsWithoutProgress();

                }
                break;

                default:
                    break;
            }
        }

        private void InitView() {
            ll_ip_add_mode = (LinearLayout) findViewById(R.id.ll_ip_add_mode);
            ll_ip_add_redy_survey = (LinearLayout) findViewById(R.id.ll_ip_add_redy_survey);
            ll_ip_add_survey = (LinearLayout) findViewById(R.id.ll_ip_add_survey);
            btn_mode_survey_stop = (Button) findViewById(R.id.btn_mode_survey_stop);
            txt_ip_add_surveycount = (TextView) findViewById(R.id.txt_ip_add_surveycount);
            txt_ip_add_observationCount = (TextView) findViewById(R.id.txt_ip_add_observationCount);
            btn_mode_map = (Button) findViewById(R.id.btn_mode_map);
            btn_mode_survey = (Button) findViewById(R.id.btn_mode_survey);
            edt_X = (ClearEditText) findViewById(R.id.edt_X);
            edt_Y = (ClearEditText) findViewById(R.id.edt_Y);
            edt_R = (ClearEditText) findViewById(R.id.edt_R);
            edt_A1 = (ClearEditText) findViewById(R.id.edt_A1);
            edt_A2 = (ClearEditText) findViewById(R.id.edt_A2);
            edt_R2 = (ClearEditText) findViewById(R.id.edt_R2);
            lb_one = (TextView) findViewById(R.id.lb_one);
            lb_two = (TextView) findViewById(R.id.lb_two);
            lb_three = (TextView) findViewById(R.id.lb_three);
            lb_four = (TextView) findViewById(R.id.lb_four);
            lb_five = (TextView) findViewById(R.id.lb_five);
            lb_six = (TextView) findViewById(R.id.lb_six);
            LinearLayout ll_5 = (LinearLayout) findViewById(R.id.ll_5);
            LinearLayout ll_4 = (LinearLayout) findViewById(R.id.ll_4);
            LinearLayout ll_6 = (LinearLayout) findViewById(R.id.ll_6);
            // Labels and visible inputs depend on the fragment's Type and RoadType; only the
            // horizontal table offers the map and survey modes.
            if (Type.equalsIgnoreCase("1")) {
                ll_ip_add_mode.setVisibility(View.VISIBLE);
                lb_one.setText("X");
                lb_two.setText("Y");
                if (RoadType.equals("PARABOLA")) {
                    lb_three.setText("R");
                    lb_four.setText("V (" + cp.getString(R.string.travel_speed) + ")");
                    lb_four.setVisibility(View.VISIBLE);
                    lb_five.setText("M (" + cp.getString(R.string.constant_curve) + ")");
                    lb_five.setVisibility(View.VISIBLE);
                    ll_5.setVisibility(View.VISIBLE);
                    ll_4.setVisibility(View.VISIBLE);
                    lb_six.setVisibility(View.GONE);
                    edt_R2.setVisibility(View.GONE);
                } else if (RoadType.equals("GENROAD")) {
                    lb_three.setText("R");
                    lb_four.setText("A1");
                    lb_four.setVisibility(View.VISIBLE);
                    lb_five.setText("A2");
                    lb_five.setVisibility(View.VISIBLE);
                    ll_5.setVisibility(View.VISIBLE);
                    ll_4.setVisibility(View.VISIBLE);
                    lb_six.setVisibility(View.GONE);
                    edt_R2.setVisibility(View.GONE);
                } else if (RoadType.equals("EGGTYPE")) {
                    lb_three.setText("R");
                    lb_four.setText("A1");
                    lb_four.setVisibility(View.VISIBLE);
                    lb_five.setText("A2");
                    lb_five.setVisibility(View.VISIBLE);
                    ll_5.setVisibility(View.VISIBLE);
                    ll_4.setVisibility(View.VISIBLE);
                    lb_six.setVisibility(View.VISIBLE);
                    edt_R2.setVisibility(View.VISIBLE);
                }
            } else if (Type.equalsIgnoreCase("2")) {
                ll_ip_add_mode.setVisibility(View.GONE);
                lb_one.setText("STA");
                lb_two.setText(getString(R.string.elevation));
                lb_three.setText(getString(R.string.junggok_line_width));
                lb_four.setVisibility(View.GONE);
                lb_five.setVisibility(View.GONE);
                edt_A1.setVisibility(View.GONE);
                edt_A2.setVisibility(View.GONE);
                ll_4.setVisibility(View.GONE);
                ll_5.setVisibility(View.GONE);
                ll_6.setVisibility(View.GONE);
            } else if (Type.equalsIgnoreCase("3")) {
                ll_ip_add_redy_survey.setVisibility(View.GONE);
                lb_one.setText("STA");
                lb_two.setText(getString(R.string.road_plus_chain_SuperElevation) + " " + getString(R.string.LEFT) + "(%)");

                lb_three.setText(getString(R.string.road_plus_chain_SuperElevation) + " " + getString(R.string.RIGHT) + "(%)");

                lb_four.setText(getString(R.string.left_side) + " " + getString(R.string.width));

                lb_five.setText(getString(R.string.right_side) + " " + getString(R.string.width));
            }
            edt_X.setEnabled(true);
            edt_Y.setEnabled(true);
            edt_R.setEnabled(true);
            edt_A1.setEnabled(true);
            edt_A2.setEnabled(true);
            // The fields start with the row's values, so a blank row opens with empty fields.
            edt_X.setText(tempVO.getDATA_2());
            edt_Y.setText(tempVO.getDATA_3());
            edt_R.setText(tempVO.getDATA_4());
            edt_A1.setText(tempVO.getDATA_5());
            edt_A2.setText(tempVO.getDATA_6());
            edt_R2.setText(tempVO.getDATA_7());
            btn_insert_ip = (CustomButton) findViewById(R.id.btn_insert_ip);
            btn_insert_ip_cancel = (CustomButton) findViewById(R.id.btn_insert_ip_cancel);
            btn_insert_ip.setOnClickListener(this);
            btn_insert_ip_cancel.setOnClickListener(this);
            btn_mode_map.setOnClickListener(this);
            btn_mode_survey.setOnClickListener(this);
            btn_mode_survey_stop.setOnClickListener(this);
            ll_ip_add_redy_survey.setVisibility(View.VISIBLE);
            ll_ip_add_survey.setVisibility(View.GONE);
            btn_close = (ImageButton) findViewById(R.id.btn_close);
            btn_close.setOnClickListener(this);

        }

        /**
         * Called by RoadStationResultProgress on each progress event; it also refreshes the target
         * observation count from the settings.
         */
        public void RefrashSurveyProgress(int seveyCount) {
            txt_ip_add_surveycount.setText(String.valueOf(seveyCount));
            txt_ip_add_observationCount.setText(String.valueOf(Constants.CurrentSettings.getObservationCount()));
        }

        public void EndSurvey() {
            ll_ip_add_redy_survey.setVisibility(View.VISIBLE);
            ll_ip_add_survey.setVisibility(View.GONE);
            edt_X.setEnabled(true);
            edt_Y.setEnabled(true);
            edt_R.setEnabled(true);
            edt_A1.setEnabled(true);
            edt_A2.setEnabled(true);
            edt_X.setText(FunctionClass.getdoublePoint_0_3f(SurveyPoint.GetY()));
            edt_Y.setText(FunctionClass.getdoublePoint_0_3f(SurveyPoint.GetX()));
            isSurveyStart = false;

        }

        /**
         * Keeps its own Point with the caller's coordinates copied in, rather than the caller's
         * object.
         */
        public void SetSurveyPoint(Point aPoint) {
            if (SurveyPoint != null) { // 기존 포인트데이터 재초기화
                SurveyPoint = null;
                SurveyPoint = new Point();
            }
            this.SurveyPoint.Set(aPoint.GetX(), aPoint.GetY(), aPoint.GetZ());
        }

    }

    /**
     * Writes one comma-separated line per computed station to the line's station info file:
     * station, position N, E, Z, circle centre N, E, Z, next position N, E, Z, parameters 1 to 6,
     * direction, azimuth, vertical slope, road width, station name and station type, 22 values in
     * all.
     */
    public void CreatStationInfoFile(String line_name) {

        String strFilePath = Constants.ROAD_DIRECTORY + "/" + line_name + Constants.AddStationInfoFileName + ".txt";
        File file = new File(strFilePath);

        BufferedWriter writer = null;

        try {

            if (file.exists()) {
                file.delete();
                file.createNewFile();
            } else {
                file.createNewFile();
            }

            writer = new BufferedWriter(new FileWriter(file));

            for (int i = 0; i < m_StnInfo_List.size(); i++) {

                writer.write(String.valueOf(m_StnInfo_List.get(i).Station));
                writer.write(",");
                writer.write(String.valueOf(m_StnInfo_List.get(i).Position.N));
                writer.write(",");
                writer.write(String.valueOf(m_StnInfo_List.get(i).Position.E));
                writer.write(",");
                writer.write(String.valueOf(m_StnInfo_List.get(i).Position.Z));
                writer.write(",");
                writer.write(String.valueOf(m_StnInfo_List.get(i)._circlecenter.N));
                writer.write(",");
                writer.write(String.valueOf(m_StnInfo_List.get(i)._circlecenter.E));
                writer.write(",");
                writer.write(String.valueOf(m_StnInfo_List.get(i)._circlecenter.Z));
                writer.write(",");
                writer.write(String.valueOf(m_StnInfo_List.get(i)._nextposition.N));
                writer.write(",");
                writer.write(String.valueOf(m_StnInfo_List.get(i)._nextposition.E));
                writer.write(",");
                writer.write(String.valueOf(m_StnInfo_List.get(i)._nextposition.Z));
                writer.write(",");
                writer.write(String.valueOf(m_StnInfo_List.get(i)._para1));
                writer.write(",");
                writer.write(String.valueOf(m_StnInfo_List.get(i)._para2));
                writer.write(",");
                writer.write(String.valueOf(m_StnInfo_List.get(i)._para3));

                // Parameters 4 to 6 are written as 0 when zero or negative, so -3.5 becomes 0,
                // while parameters 1 to 3 are written as they are.
                if (m_StnInfo_List.get(i)._para4 > 0) {
                    writer.write(",");
                    writer.write(String.valueOf(m_StnInfo_List.get(i)._para4));
                } else {
                    writer.write(",");
                    writer.write("0");
                }
                if (m_StnInfo_List.get(i)._para5 > 0) {
                    writer.write(",");
                    writer.write(String.valueOf(m_StnInfo_List.get(i)._para5));
                } else {
                    writer.write(",");
                    writer.write("0");
                }

                if (m_StnInfo_List.get(i)._para6 > 0) {
                    writer.write(",");
                    writer.write(String.valueOf(m_StnInfo_List.get(i)._para6));
                } else {
                    writer.write(",");
                    writer.write("0");
                }
                writer.write(",");
                writer.write(String.valueOf(m_StnInfo_List.get(i)._direction));
                writer.write(",");
                writer.write(String.valueOf(m_StnInfo_List.get(i).Azimuth));
                writer.write(",");
                writer.write(String.valueOf(m_StnInfo_List.get(i).VerticalSlope));
                writer.write(",");
                // The width is read again from the field for every line, so each line carries the
                // same value.
                writer.write(String.valueOf(Double.parseDouble(etd_Width.getText().toString())));
                writer.write(",");
                writer.write(m_StnInfo_List.get(i).StationName);
                writer.write(",");
                writer.write(m_StnInfo_List.get(i).StationType.name());

                writer.newLine();
            }
            writer.flush();
            writer.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Backups for the map trip, filled by CopyBeforAddIPList; static so they outlast the fragment
     * while the map screen is shown.
     */
    static ArrayList<BasicVO> AddMapCopymDataS_HAlignment;
    static ArrayList<BasicVO> AddMapCopymDataS_Logitudinal;
    static ArrayList<BasicVO> AddMapCopymDataS_SuperElevation;
    /**
     * Set by SetMoveIPPointMap; tells init and CopyBeforAddIPList to restore from the backups, and
     * is cleared after a restore.
     */
    boolean boolMoveIPAddPointMap = false;
    /**
     * The open or last edit dialog; the survey and map callbacks reach it through this field.
     */
    Insert_IP_Dlg IP_Insert_dlg;

    /**
     * Shows the kept edit dialog again when it exists and is hidden.
     */
    public void ShowAddMapIpInsertDialog() {
        if (IP_Insert_dlg != null && !IP_Insert_dlg.isShowing()) {
            IP_Insert_dlg.show();
        }
    }

    public void SetMoveIPPointMap() {
        boolMoveIPAddPointMap = true;
    }

    /**
     * Backs up each non-empty table by shallow clone, then, after a map trip, restores each table
     * that has a non-empty backup and rebuilds the longitudinal and superelevation adapters. An
     * empty table leaves its previous backup in place, and because rows are shared, renumbering by
     * the adapters shows in both copies.
     */
    public void CopyBeforAddIPList() {
        // 기존 데이터 저장
        if (mDataS_HAlignment.size() > 0) {
            AddMapCopymDataS_HAlignment = (ArrayList<BasicVO>) mDataS_HAlignment.clone();
        }
        if (mDataS_Logitudinal.size() > 0) {
            AddMapCopymDataS_Logitudinal = (ArrayList<BasicVO>) mDataS_Logitudinal.clone();
        }
        if (mDataS_SuperElevation.size() > 0) {
            AddMapCopymDataS_SuperElevation = (ArrayList<BasicVO>) mDataS_SuperElevation.clone();
        }

        if (boolMoveIPAddPointMap) { // 지도 화면에서 돌아올 때 복원
            // If the backups were never created, because they stay null, or the horizontal
            // adapter was never made, this throws a null pointer.
            if (AddMapCopymDataS_HAlignment.size() > 0) {
                mDataS_HAlignment.clear();
                mDataS_HAlignment = (ArrayList<BasicVO>) AddMapCopymDataS_HAlignment.clone();
                adapter.notifyDataSetChanged();
            }
            if (AddMapCopymDataS_Logitudinal.size() > 0) {
                mDataS_Logitudinal.clear();
                mDataS_Logitudinal = (ArrayList<BasicVO>) AddMapCopymDataS_Logitudinal.clone();
                adapter_Logitudinal = new AdapterLogitudinal(getActivity(), mDataS_Logitudinal);
            }
            if (AddMapCopymDataS_SuperElevation.size() > 0) {
                mDataS_SuperElevation.clear();
                mDataS_SuperElevation = (ArrayList<BasicVO>) AddMapCopymDataS_SuperElevation.clone();
                adapter_SuperElevation = new AdapterSuperElevation(getActivity(), mDataS_SuperElevation);
            }
            boolMoveIPAddPointMap = false;
        }
    }

    /**
     * Path changes in the file list are ignored.
     */
    private OnPathChangedListener _OnPathChanged = new OnPathChangedListener() {
        @Override
        public void onChanged(String oPath) {
        }
    };
    /**
     * File name and folder path of the last pick; both start empty, which FileOpen treats as no
     * file chosen.
     */
    String fName = "";
    String fPath = "";

    private OnFileSelectedListener _OnFileSelected = new OnFileSelectedListener() {
        @Override
        public void onSelected(String path, String fileName) {

            try {
                fName = fileName;
                fPath = path + fileName;
            } catch (Exception e) {

            }
        }
    };
    /**
     * After a layer is added to the road map control, the first layer triggers a full-extent view
     * and any later layer only refreshes the map.
     */
    private AddDataCommand.OnAddDataListener arml = new AddDataCommand.OnAddDataListener() {

        @Override
        public void onAfterAdd(Layer oLayer) {
            if (RoadDefinitionFragment.road_MapControl.GetMap().GetLayerCount() == 1) {
                FullViewCommand oFullViewCommand = new FullViewCommand();
                oFullViewCommand.onCreate(RoadDefinitionFragment.road_MapControl);
                oFullViewCommand.excute();
            } else {
                RoadDefinitionFragment.road_MapControl.RefreshMap();
            }
        }
    };

}
