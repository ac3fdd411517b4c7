package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.hardware.SensorEventListener;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.SaveDataArray;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.CreateGon;
import kr.co.belteza.SmartTopoRTK.Modules.CreateLine;
import kr.co.belteza.SmartTopoRTK.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyCodeAutoCompletatextAdapter;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyMemoAutoCompletatextAdapter;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;

import mapwork.swift.controls.MapControl;
import mapwork.swift.controls.mapcontrol.OnRefreshMapListener;
import mapwork.swift.controls.mapcontrol.RefreshMapEvent;
import mapwork.swift.geometry.Point;
import welvavex.jssi.interfaces.ISsiInterface;

public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {

    public static final String TAG = "DEFAULTMAPCONTROL";

    private Activity mActivity = null;
    private GeoEventListener mCallBack = null;

    public static final int SURVEY_MODE = 1;
    public static final int   STAKEOUT_MODE   = 2;
    private int   Mode;

    // 현재 측량 중인지 아닌지.
    public static final int   READY_SURVEY  = 201;
    /**
     * Static, so the stake-out state is shared by every instance of this fragment and outlives any
     * one view.
     */
    private static boolean isStakeOutStart;

    /**
     * Preference keys. They are public and mutable, so every reader must see the same value.
     */
    public static String ShardPreference_GROUP = "group";
    public static String ShardPreference_CODEGROUP = "codegroup";
    /**
     * Static flags shared across fragment instances for line, polygon and delete modes. They are
     * not reset when the view is recreated.
     */
    public static boolean CheckLineStart = false;
    public static boolean CheckLineStart2 = false;
    public static boolean CheckGonStart = false;
    public static boolean CheckGonStart2 = false;
    public static boolean CheckDelete = false;
    public static ArrayList<String> MapList;
    public static TextView tt_map;
    public static TextView tt_map2;
    public static TextView tt_map3;
    public static TextView tt_map4;
    // 각 컴포넌트들
    private MapControl    m_MapControl;
    ISsiInterface Feature;
    View mView = null;

    Point AveragePoint;
    Point Nowlocation;
    public CreateGon CG1;
    public CreateLine CL;
    public SaveDataArray SD;
    public ArrayList<SaveDataArray> SDArray;
    private HashMap<String, Object> SearchPointHashMap;
    ArrayList<BasicVO> mPointArrayList;
    private StakeOutModule mStakeOutModule;
    SurveyModule mSurveyClass;
    private byte mSurveyType;
    private ViewGroup mViewgroup;
    private SensorEventListener mAccLis;

    public FrameLayout FrameLayout01;
    public FrameLayout FrameLayout02;
    private AutoCompleteTextView auto_edt_CodeName;
    private AutoCompleteTextView auto_edt_memo;
    private Button btn_MainLayerName;
    public Button btn_NextPoint_Cancel;
    public Button btn_NextPoint_OK;
    TextView btn_antennaheight;
    Button btn_antennaimage;
    private Button btn_code_survey_eight;
    private Button btn_code_survey_five;
    private Button btn_code_survey_four;
    private Button btn_code_survey_group;
    private Button btn_code_survey_group_add;
    private Button btn_code_survey_group_delete;
    private Button btn_code_survey_nine;
    private Button btn_code_survey_one;
    private Button btn_code_survey_seven;
    private Button btn_code_survey_six;
    private Button btn_code_survey_three;
    private Button btn_code_survey_two;
    private ImageButton btn_layerList;
    private ImageButton btn_searchpoint;
    private CheckBox cb_befor_befor_line;
    private CheckBox cb_befor_line;
    private Switch chk_auto_line;
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public ImageView imageView4;
    private ImageButton img_Fullextend;
    private ImageButton img_MyPosition;
    ImageView img_StakeOutdirectionArrow;
    private ImageButton img_ZoomIn;
    private ImageButton img_ZoomOut;
    private ImageButton imgbtn_ConnectLine;
    private ImageButton imgbtn_Connectpolygon;
    private ImageButton imgbtn_Deletepoint;
    private ImageButton imgbtn_NewConnect;
    private ImageButton imgbtn_PointManager;
    public ImageButton imgbtn_StakeOutSurvey;
    public ImageButton imgbtn_Survey;
    private ImageButton imgbtn_code_survey;
    ImageButton imgbtn_layerallset;
    RelativeLayout ll_Arrow;
    private RelativeLayout ll_Hdop_Vdop_Info;
    private RelativeLayout ll_Survey_is_Finished;
    private RelativeLayout ll_Survey_is_Ready;
    private RelativeLayout ll_code_survey;
    private LinearLayout ll_code_survey_body;
    public RelativeLayout ll_isSurveying;
    private RelativeLayout ll_mapFooter;
    private RelativeLayout ll_nowPointInfo;
    private RelativeLayout ll_pointresult;
    LinearLayout ll_suv_stake_mapcontrol_offsetdata;
    private RelativeLayout ll_tmLayout;
    LinearLayout ll_virtual_location;
    private ProgressBar pb_ProgrssSurveyBar;
    private RadioButton rdb_polyline_before;
    private RadioButton rdb_polyline_before_before;
    private RelativeLayout rl_linebefore;
    TextView tv_suv_stake_mapcontrol_offset_Angle;
    TextView tv_suv_stake_mapcontrol_offset_x;
    TextView tv_suv_stake_mapcontrol_offset_y;
    TextView tv_virtual_location;
    private TextView txt_lastPointresultX;
    private TextView txt_lastPointresultY;
    private TextView txt_lastPointresultZ;
    private TextView txt_scale;

    //맵조작변수
    private String mPointName  = "0";
    private String mCodeName   = "";
    private String mMemo = "";
    private double mAntHeight = 0.0;
    public boolean isSurveyStart = false;
    public boolean isFinish = false;
    public boolean isSurveyEND = false;

    StakeOutProgressFragment mStakeOutFragment;

    private Bundle DataBundle = null;

    private double convertedLat = 0.0;
    private double convertedLon = 0.0;
    private double convertedAlt = 0.0;
    //맵
    private boolean bMoveCenter = false;

    //경계함위 mix 타입변수
    private boolean mPolylineMix     = false;
    private byte    mPolylineType    = 0;

    //거리도출변수
    private Point mTargetPoint = new Point();
    private boolean SearchedLocation = false;
    private boolean initview = false;
    private boolean check = false;

    private boolean isStakeOut3Meters = false;

    //축척비
    private double MINIMUM_SCALE = 0;
    private boolean isGetMinimumScale = false;

    //prefer ContainData
    boolean bool_dist_one = false;
    boolean bool_dist_two = false;
    boolean bool_dist_three = false;

    //sound pool
    SoundPool soundP = null;
    int nIndexSound_one = -1;
    boolean boolStartingVirtualLocationText = false;

    // 도형 선
    public Point NextLinePoint;
    public boolean SurveyStopLine = false;
    MediaPlayer mPlayer = null;

    // 부가기능 관련.
    boolean boolCodeSurveyDisplay = false;
    public ArrayList<String> mGroupList = new ArrayList<>();
    String strPName = "";
    String strCodeName = "";
    String strCodeGroupName = "";
    boolean boolCodeSurveyStart = false;
    CustomShardPreference cspf=null;

    //설계값에 선그리기
    public ArrayList<Point> stakelinelist = new ArrayList<>();
    public ArrayList<android.graphics.Point> stakelinepoint = new ArrayList<>();

    OnRefreshMapListener mMapRefreshListener = new OnRefreshMapListener() {

        // Counter and dialog for the refresh listener. Neither callback shown here uses them.
        int countpDlg = 0;
        ProgressDialog pDlg;

        @Override
        public void onBeforeRefreshMap(RefreshMapEvent arg0) {
            if (m_MapControl != null) {

                try {

                    // Runs before every redraw so the map never draws past the zoom limits. Below
                    // MINIMUM_SCALE it is raised to that value; above 9999 it is reset to 12400
                    // rather than to 9999. For example, a scale of 15000 becomes 12400. Any other
                    // scale is copied into MainActivity.MAPSCALE so the shared value follows the
                    // map.
                    if (MINIMUM_SCALE > m_MapControl.GetScale()) {
                        MainActivity.MAPSCALE = MINIMUM_SCALE;
                        m_MapControl.SetScale(MainActivity.MAPSCALE);
                    }else if(9999 < m_MapControl.GetScale()){
                        MainActivity.MAPSCALE = 12400;
                        m_MapControl.SetScale(MainActivity.MAPSCALE);
                    } else {
                        MainActivity.MAPSCALE = m_MapControl.GetScale();
                    }

                }catch(Exception e){
                }
            }
        }

        @Override
        public void onAfterRefreshMap(RefreshMapEvent arg0) {
            if (m_MapControl != null) {

                try {

                    // Repeats the clamp after the redraw, because the refresh itself can leave a
                    // scale outside the limits. Both callbacks must keep the same bounds, or the
                    // map would be pushed between two values.
                    if(MINIMUM_SCALE > m_MapControl.GetScale()){
                        MainActivity.MAPSCALE = MINIMUM_SCALE;
                        m_MapControl.SetScale(MainActivity.MAPSCALE);
                    }else if(9999 < m_MapControl.GetScale()){
                        MainActivity.MAPSCALE = 12400;
                        m_MapControl.SetScale(MainActivity.MAPSCALE);
                    } else {
                        MainActivity.MAPSCALE = m_MapControl.GetScale();
                    }
                }catch(Exception e){
                }
            }
        }
    };

    public int checkProgress = 0;

    Bitmap bubble;
    Bitmap bubble2;
    int bubbleW;
    int bubbleW2;
    int bubbleX;
    int bubbleX2;
    int bubbleY;
    int bubbleY2;
    int centerX;
    int centerX2;
    int centerY;
    int centerY2;
    int height;
    int height2;
    int width;
    int width2;

    SurveyMemoAutoCompletatextAdapter sMemoAdapter;
    SurveyCodeAutoCompletatextAdapter sCodeAdapter;
    ArrayList<String> alMemolist;
    ArrayList<String> alCodelist;

    android.graphics.Point posXY;
    android.graphics.Point posXY2;

    /**
     * Shared listener for the two line checkboxes. At most one of them stays checked: checking one
     * unchecks the other. SurveyStopLine stays true while either box is checked.
     */
    CompoundButton.OnCheckedChangeListener checklistenerBefoerLine =
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    switch (buttonView.getId()) {
                        // Checking this box joins the next point to the point before the previous
                        // one, which is index 1 in checkPointAddLine and getLinePoint. It needs a
                        // code name and enough earlier points. Otherwise a toast is shown and the
                        // box is unchecked again.
                        case R.id.cb_befor_befor_line: //관측 완료 후 파선연결
                            if (isChecked) {
                                // The equals(null) test is always false for a String, so only the
                                // empty-text test decides here.
                                if (!auto_edt_CodeName.getText().toString().equals("") && !auto_edt_CodeName.getText().toString().equals(null)) {
                                    if (checkPointAddLine(1)) {
                                        //작업 모드 진입.
                                        if (!mPolylineMix) {
                                            auto_edt_CodeName.setEnabled(false);
                                        }
                                        NextLinePoint = getLinePoint(1, auto_edt_CodeName.getText().toString());
                                        SurveyStopLine = true;
                                        // Unchecking the other box calls this listener again for
                                        // that box. That pass re-enables the code field before the
                                        // lock below is applied in the cb_befor_line branch. In
                                        // this branch the lock is set first, so the nested call
                                        // can undo it.
                                        cb_befor_line.setChecked(false);
                                    } else {
                                        Toast.makeText(getActivity(), R.string.notTwoPoint,
                                                Toast.LENGTH_SHORT).show();
                                        // The box is unchecked again before returning. That nested
                                        // call runs the unchecked branch, which re-enables the
                                        // code field and may clear SurveyStopLine.
                                        cb_befor_befor_line.setChecked(false);
                                        return;
                                    }
                                } else {
                                    Toast.makeText(getActivity(), R.string.INSERT_CODE_NAME,
                                            Toast.LENGTH_SHORT).show();
                                    cb_befor_befor_line.setChecked(false);
                                    return;
                                }
                            } else {
                                auto_edt_CodeName.setEnabled(true);
                                if (!cb_befor_line.isChecked())
                                    SurveyStopLine = false;

                            }
                            break;

                        // Joins to the previous point, which is index 0. It needs at least one
                        // earlier point with this code; otherwise the notOnePoint toast is shown.
                        case R.id.cb_befor_line:
                            if (isChecked) {
                                if (!auto_edt_CodeName.getText().toString().equals("") && !auto_edt_CodeName.getText().toString().equals(null)) {
                                    if (checkPointAddLine(0)) {
                                        //작업 모드 진입.
                                        NextLinePoint = getLinePoint(0, auto_edt_CodeName.getText().toString());
                                        SurveyStopLine = true;
                                        // Here the other box is unchecked before the code field is
                                        // locked. The re-enable from the nested listener call
                                        // therefore runs first, and the lock below still takes
                                        // effect.
                                        cb_befor_befor_line.setChecked(false);
                                        if (!mPolylineMix) {
                                            auto_edt_CodeName.setEnabled(false);
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), R.string.notOnePoint,
                                                Toast.LENGTH_SHORT).show();
                                        cb_befor_line.setChecked(false);
                                        return;
                                    }
                                } else {
                                    Toast.makeText(getActivity(), R.string.INSERT_CODE_NAME,
                                            Toast.LENGTH_SHORT).show();
                                    cb_befor_line.setChecked(false);
                                    return;
                                }

                            }else {
                                auto_edt_CodeName.setEnabled(true);
                                if (!cb_befor_befor_line.isChecked())
                                    SurveyStopLine = false;
                            }
                            break;
                    }
            }
        };
}
