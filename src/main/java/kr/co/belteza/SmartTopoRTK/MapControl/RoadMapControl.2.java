package kr.co.belteza.SmartTopoRTK.MapControl;

import Managed.StationInfo;

import Unmanaged.CCoordinate;
import Unmanaged.CStationInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;

public class RoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {

    StakeOutProgressFragment mStakeOutFragment;
    private ViewGroup mViewgroup;
    public ArrayList<StationInfo> StnInfo_List;
    private StakeOutModule mStakeOutModule;
    private String StakeoutPntHeightForRoad;
    private RelativeLayout ll_tmLayout,ll_statusLayout,ll_Arrow; // arrow
    private GeoEventListener mCallBack;
    Point Nowlocation;
    private double RoadOffset;
    private String RoadName;

    private double startX,startY,endX,endY;

    public boolean CheckHC,FinishStake;
    public int CountStakeOut,CheckRL;
    public boolean CheckSizeEnd;
    public int checkcountAF = 0;
    public int checkcountBE = 0;
    private double startAzimuth = 0.0D;

    public boolean RoadStakeOutType = false;

    private boolean CheckOffsetChanged = false;

    BasicVO BasicVO_AddStationInfo = new BasicVO();
    int nAddStationIdex = -1;
    boolean boolSetAddStation = false;
    boolean boolStationInfoFtagment = false;


    ImageView img_StakeOutdirectionArrow;

    private Point mTargetPoint = new Point();

    public String selectType;

    private MapControl m_MapControl;

    private String Mode = "";
    public static boolean isStakeOutStart=false;

    View mView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Sets the survey type globally before the view is built, so later readers of
        // Constants.SurveyType see "Road" while this fragment is shown.
        Constants.SurveyType = "Road";
        StnInfo_List = new ArrayList<StationInfo>();
        // 데이터 가져오기
        Mode = getArguments().getString("TYPE");
        mView = inflater.inflate(R.layout.road_mapcontrol, container, false);
        mViewgroup = container;

        InitView();

        if(Mode.equalsIgnoreCase("stakeout")) {

            try {
                // 노선 스테이크아웃 일때만 실행되는 부분
                RoadOffset = Double.valueOf(getArguments().getString("Offset"));             // Offset 거리

                RoadName = getArguments().getString("RoadName");     // Road Name

                StnInfo_List = Stninfolist(Constants.ROAD_DIRECTORY+"/"+RoadName+"_StationInfo.txt");       // StationInfo File Load

                mStakeOutModule = (StakeOutModule) getArguments().getSerializable("StakeOutModule");          // StakeOutModule Get

                // A "Types" value containing "+-" selects the left/right offset mode handled in
                // the else branch further down; any other value selects the single-offset mode.
                if(getArguments().getString("Types").contains("+-")){ // 오프셋 체크
                    RoadStakeOutType=true;
                }
                else{
                    RoadStakeOutType=false;
                }

                String strStationVO = this.getArguments().getString("AddStationInfo");
                // An empty string means no added station. A missing key returns null and throws
                // here; the catch below swallows it and leaves the defaults.
                if(!strStationVO.equals("")){
                    SetAddStation(strStationVO);
                    GetAddStationRoadWidth();
                    boolSetAddStation = true;
                }else{

                    BasicVO_AddStationInfo = new BasicVO();

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Read outside the try, so a missing "selectTYPE" makes the comparison below throw.
            selectType = getArguments().getString("selectTYPE");

            // An empty DATA_5, or no added station loaded, leaves the index at -1, which never
            // equals a list position, so the added-station branches stay off. Integer.valueOf
            // throws on a non-numeric DATA_5, and this line sits outside the try.
            if(!BasicVO_AddStationInfo.getDATA_5().equals("") && boolSetAddStation)
                nAddStationIdex = Integer.valueOf(BasicVO_AddStationInfo.getDATA_5());
            else
                nAddStationIdex = -1;

            if(selectType.equalsIgnoreCase("stnNoffset")) {

                StakeoutPntHeightForRoad = getArguments().getString("StakeoutPntHeight");
                mPointArrayList = mStakeOutModule.getPointArrayList();
                // The height comes from the arguments rather than the point list; the X and Y are
                // filled in later from the offset computation.
                mTargetPoint.SetZ(Double.parseDouble(StakeoutPntHeightForRoad));

                CountStakeOut=0; CheckRL=0; CheckSizeEnd=false; FinishStake=false;

                // Overwrites the zero just given to CountStakeOut with the module's current
                // position.
                CountStakeOut = mStakeOutModule.getPosition(); checkcountAF=0; checkcountBE=0;

                if(RoadStakeOutType==false) {

                    // On the last point there is no following point, so the direction is taken
                    // toward the previous point instead; every other position looks at the next
                    // one.
                    if (mStakeOutModule.getPosition() == mStakeOutModule.getPointArrayList().size() - 1) {

                        // The added-station values replace the list point only when the added
                        // station has a "+" in its DATA_1, matches the current position and the
                        // station-info flag is off. The same test is repeated below and must stay
                        // in step with this one.
                        if (!BasicVO_AddStationInfo.getDATA_1().equals("") && BasicVO_AddStationInfo.getDATA_1().contains("+") && mStakeOutModule.getPosition() == nAddStationIdex && boolStationInfoFtagment == false) {

                            // Stored DATA_3 becomes X and DATA_2 becomes Y, so the stored
                            // coordinate order is swapped on read; keep this pairing in every
                            // branch below or the target lands transposed.
                            startX = Double.parseDouble(BasicVO_AddStationInfo.getDATA_3());    //TM Y => X , TM X => Y 바꼇음
                            startY = Double.parseDouble(BasicVO_AddStationInfo.getDATA_2());    //TM Y => X , TM X => Y
                            startAzimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());

                            // Uses nAddStationIdex - 1 rather than the current position; the two
                            // are equal here because the condition above requires it.
                            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nAddStationIdex - 1).getDATA_3()); /// 기본 스테이크아웃은 StakeOutModule VO 형식이다.
                            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nAddStationIdex - 1).getDATA_2());


                        }else {

                            startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());    //TM Y => X , TM X => Y 바꼇음
                            startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());    //TM Y => X , TM X => Y
                            startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());

                            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - 1).getDATA_3()); /// 기본 스테이크아웃은 StakeOutModule VO 형식이다.
                            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - 1).getDATA_2());

                        }
                        // 끝점이 시작점과 같은 좌표이면 이전 점으로 넘어감
                        int startrepeat = 2;
                        // Walks back from the last point until an end point differs from the
                        // start, because a zero-length segment gives no direction. If every
                        // earlier point matches, the index goes below zero and get throws, which
                        // the surrounding try does not cover here.
                        while (startX == endX && startY == endY) {

                            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - startrepeat).getDATA_3());
                            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - startrepeat).getDATA_2());

                            startrepeat++;
                        }

                    } else {

                        if (!BasicVO_AddStationInfo.getDATA_1().equals("") && BasicVO_AddStationInfo.getDATA_1().contains("+") && mStakeOutModule.getPosition() == nAddStationIdex && boolStationInfoFtagment == false) {

                            startX = Double.parseDouble(BasicVO_AddStationInfo.getDATA_3());    //TM Y => X , TM X => Y 바꼇음
                            startY = Double.parseDouble(BasicVO_AddStationInfo.getDATA_2());    //TM Y => X , TM X => Y
                            startAzimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());

                            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nAddStationIdex + 1).getDATA_3()); /// 기본 스테이크아웃은 StakeOutModule VO 형식이다.
                            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nAddStationIdex + 1).getDATA_2());

                        }else {

                            startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());    //TM Y => X , TM X => Y 바꼇음
                            startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());    //TM Y => X , TM X => Y
                            startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());

                            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + 1).getDATA_3()); /// 기본 스테이크아웃은 StakeOutModule VO 형식이다.
                            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + 1).getDATA_2());

                        }
                        // 끝점이 시작점과 같은 좌표이면 다음 점으로 넘어감
                        int startrepeat = 2;
                        // Walks forward until an end point differs from the start. If no later
                        // point differs, the index runs past the list end and get throws
                        // IndexOutOfBoundsException.
                        while (startX == endX && startY == endY) {
                            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + startrepeat).getDATA_3()); /// 기본 스테이크아웃은 StakeOutModule VO 형식이다.
                            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + startrepeat).getDATA_2());
                            startrepeat++;
                        }
                    }

                    Point2d startP = new Point2d();  // Road
                    startP.setX(startX);
                    startP.setY(startY);

                    Point2d endP = new Point2d(); // Road
                    endP.setX(endX);
                    endP.setY(endY);

                    Point2d RoadOffsetPoint;
                    // The target is placed from the start point, its azimuth and the offset; the
                    // end point built above is not passed to this call.
                    RoadOffsetPoint = GetRoadOffsetAzimuth(startP, startAzimuth, RoadOffset);

                    mTargetPoint.SetX(RoadOffsetPoint.getX());
                    mTargetPoint.SetY(RoadOffsetPoint.getY());

                    // Flips the offset sign back once after it has been used, so a temporary sign
                    // change applies to only one target computation.
                    if (CheckOffsetChanged == true) {
                        CheckOffsetChanged = false;
                        RoadOffset = RoadOffset * -1;
                    }

                    if (!BasicVO_AddStationInfo.getDATA_1().equals("") && BasicVO_AddStationInfo.getDATA_1().contains("+") && mStakeOutModule.getPosition() == nAddStationIdex && boolStationInfoFtagment == false) {

                        mStakeOutFragment.SetTargetPoint(mTargetPoint, BasicVO_AddStationInfo.getDATA_1());
                        // NOW -Station txt_TMP2
                        ((TextView) this.ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
                        ((TextView) this.ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.road_station_title) + BasicVO_AddStationInfo.getDATA_1() + "m");
                        // 목적지 Station층 표시
                        ((TextView) this.ll_tmLayout.findViewById(R.id.txt_TMX)).setText(getString(R.string.road_destination_location_title));
                        ((TextView) this.ll_tmLayout.findViewById(R.id.txt_TMY)).setText(" Stn:" + BasicVO_AddStationInfo.getDATA_1() + "m"); //txt_TMY
                        ((TextView) this.ll_tmLayout.findViewById(R.id.txt_TMZ)).setText(FunctionClass.getdoublePoint_0_3f(RoadOffset) + "m");
                    } else {

                        mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                        // NOW -Station txt_TMP2
                        ((TextView) this.ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
                        ((TextView) this.ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.road_station_title) + mStakeOutModule.getSelectedVO().getDATA_1() + "m");
                        // 목적지 Station층 표시
                        ((TextView) this.ll_tmLayout.findViewById(R.id.txt_TMX)).setText(getString(R.string.road_destination_location_title));
                        ((TextView) this.ll_tmLayout.findViewById(R.id.txt_TMY)).setText(" Stn:" + mStakeOutModule.getSelectedVO().getDATA_1() + "m"); //txt_TMY
                        ((TextView) this.ll_tmLayout.findViewById(R.id.txt_TMZ)).setText(FunctionClass.getdoublePoint_0_3f(RoadOffset) + "m");
                    }


                }
                else{
                    // In offset mode, even positions set CheckHC and odd ones clear it, so the
                    // point list is read as alternating pairs.
                    if(mStakeOutModule.getPosition()%2==0){
                        CheckHC=true;
                    }
                    else{
                        CheckHC=false;
                    }

                    SetRightLeftStakeOutOffsetRoadAfter_Creare();
                }
                isStakeOutStart =true;

                // 화살표
                ll_Arrow = (RelativeLayout) mView.findViewById(R.id.ll_Arrow);
                img_StakeOutdirectionArrow = (ImageView) ll_Arrow.findViewById(R.id.img_StakeOutdirectionArrow);
            }
            else {

                // These are the stake-out modes other than station-and-offset: navigation buttons
                // are disabled and the status shows placeholder values.
                RelativeLayout ll_StakeOutMenu = (RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu);

                ((ImageButton)ll_StakeOutMenu.findViewById(R.id.imgbtn_Road_List)).setEnabled(false);
                ((ImageButton)ll_StakeOutMenu.findViewById(R.id.imgbtn_PrevPoint)).setEnabled(false);
                ((ImageButton)ll_StakeOutMenu.findViewById(R.id.imgbtn_NextPoint)).setEnabled(false);
                ((ImageButton)ll_StakeOutMenu.findViewById(R.id.imgbtn_NearestPoint)).setEnabled(false);

                ((TextView)this.ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
                ((TextView)this.ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.txt_TMP2)+"m");
                ((TextView)this.ll_statusLayout.findViewById(R.id.txt_TMP3)).setText("0.00m"); // 남은거리
            }

            ((ImageButton)((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_StakeOutSurvey)).setOnClickListener(this);
            ((ImageButton)((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_Road_List)).setOnClickListener(this);
            ((ImageButton)((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_PrevPoint)).setOnClickListener(this);
            ((ImageButton)((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NextPoint)).setOnClickListener(this);
            ((ImageButton)((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NearestPoint)).setOnClickListener(this);

            img_StakeOutdirectionArrow = (ImageView) mView.findViewById(R.id.img_StakeOutdirectionArrow) ;

            // Runs for both stake-out sub-modes. mStakeOutFragment and Nowlocation are never
            // assigned in this class, so they must be set from outside before the view is created.
            mStakeOutFragment.SetNowPoint(Nowlocation);
        }
        else {
            // Preview mode hides the stake-out controls and only fits and draws the map.
            selectType = "preview";

            ((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.GONE);
            ((RelativeLayout)mView.findViewById(R.id.ll_mapFooter)).setVisibility(View.GONE);
            ((LinearLayout)mView.findViewById(R.id.ll_statusLayoutM)).setVisibility(View.GONE);

            LoadMap();
        }


        // boolStationInfoFtagment is set false at declaration and nowhere else here, so this block
        // runs only if something outside sets it first. It compares the selected station with the
        // added station and reports whether they match.
        if (boolStationInfoFtagment)
        {
            boolSetAddStation = false;
            boolStationInfoFtagment = false;
            if (mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo
                    .getDATA_1()))
            {

                // listener
                mCallBack.SetCheckAddStation(true);
                mCallBack.SetCheckAddStationMap(true);
            } else
            {
                // listener
                mCallBack.SetCheckAddStation(false);
                mCallBack.SetCheckAddStationMap(false);
            }

        }

        return mView;
    }

    /**
     * Zooms to the full extent, then asks the map to redraw when it is free.
     */
    public void LoadMap()
    {
        // Map Full Extent
        FullExtend();

        m_MapControl.RefreshMapWhenFree();
    }



    /**
     * Reads one station per line from a comma-separated file in EUC-KR. Each line needs at least
     * 22 fields: 0 is the station value, 1–3 the centre, 4–6 the start, 7–9 the end, 10–16 and 17
     * further numbers, and 21 the type name. A missing file gives an empty list.
     */
    public ArrayList<StationInfo> Stninfolist(String Filename) {

        ArrayList<StationInfo> returnlist = new ArrayList<StationInfo>();


        File checkStnInfo = new File(Filename);

        if (checkStnInfo.exists()) {
            // The reader is never closed, so the file handle stays open until it is collected.
            BufferedReader buff = null;
            try {
                buff = new BufferedReader(new InputStreamReader(new FileInputStream(checkStnInfo), "euc-kr"));
                String line = "";
                try {
                    while ((line = buff.readLine()) != null) {

                        // A short line throws ArrayIndexOutOfBoundsException and a bad number
                        // throws NumberFormatException. Neither is caught in this method, so one
                        // bad line aborts the whole load.
                        String[] tmpStnInfo = line.split(",");

                        CCoordinate Center = new CCoordinate(Double.parseDouble(tmpStnInfo[1]), Double.parseDouble(tmpStnInfo[2]), Double.parseDouble(tmpStnInfo[3]));    // X, Y ,Z
                        CCoordinate sC = new CCoordinate(Double.parseDouble(tmpStnInfo[4]), Double.parseDouble(tmpStnInfo[5]), Double.parseDouble(tmpStnInfo[6])) ;    // X, Y ,Z
                        CCoordinate eC = new CCoordinate(Double.parseDouble(tmpStnInfo[7]), Double.parseDouble(tmpStnInfo[8]), Double.parseDouble(tmpStnInfo[9])) ;    // X, Y ,Z

                        // A type name matching none of the cases, compared without regard to case,
                        // leaves Type null and passes it on.
                        UserObject.Constants.StationType Type = null;

                        if (tmpStnInfo[21].equalsIgnoreCase("Start")) {
                            Type = UserObject.Constants.StationType.Start;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("Line")) {
                            Type = UserObject.Constants.StationType.Line;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("Curve")) {
                            Type = UserObject.Constants.StationType.Curve;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("In_Clo")) {
                            Type = UserObject.Constants.StationType.In_Clo;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("Out_Clo")) {
                            Type = UserObject.Constants.StationType.Out_Clo;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("BTC")) {
                            Type = UserObject.Constants.StationType.BTC;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("BC")) {
                            Type = UserObject.Constants.StationType.BC;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("EC")) {
                            Type = UserObject.Constants.StationType.EC;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("ETC")) {
                            Type = UserObject.Constants.StationType.ETC;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("End")) {
                            Type = UserObject.Constants.StationType.End;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("Clothoid"))                  //클로소이드 확인
                        {
                            Type = UserObject.Constants.StationType.Clothoid ;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("KA"))                  //클로소이드 확인
                        {
                            Type = UserObject.Constants.StationType.KA;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("KE"))                  //클로소이드 확인
                        {
                            Type = UserObject.Constants.StationType.KE;
                        }

                        CStationInfo Sta = new CStationInfo(Center, Double.parseDouble(tmpStnInfo[0]), Double.parseDouble(tmpStnInfo[17]), Type, sC, eC, Double.parseDouble(tmpStnInfo[10]), Double.parseDouble(tmpStnInfo[11]), Double.parseDouble(tmpStnInfo[12]), Double.parseDouble(tmpStnInfo[13]), Double.parseDouble(tmpStnInfo[14]), Double.parseDouble(tmpStnInfo[15]), Double.parseDouble(tmpStnInfo[16]));
                        StationInfo sI = new StationInfo(Sta);
                        returnlist.add(sI);
                    }
                    // 여기까지 하면 line 단위로 읽기 완료
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return returnlist;
    }

    /**
     * Filled from the stake-out module only in station-and-offset mode; in other modes it stays
     * null.
     */
    ArrayList<BasicVO> mPointArrayList;

}
