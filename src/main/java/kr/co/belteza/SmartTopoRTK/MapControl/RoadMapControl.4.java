package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.CancelSurveyDialog;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.LayerPopUpDialog;
import kr.co.belteza.SmartTopoRTK.Common.PointGiveUpDialog;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.PointManager.PointManager;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.Road.StationOffset.StationInfoFragment;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;
import kr.co.belteza.SmartTopoRTK.Tools.CommandZommIn;
import kr.co.belteza.SmartTopoRTK.Tools.CommandZommOut;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.tools.ICommand;

public class RoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener,
        View.OnTouchListener, View.OnLongClickListener {
    private MapControl m_MapControl;
    private Button btn_MainLayerName;
    Activity mActivity;
    private ImageButton img_MyPosition;
    private RelativeLayout ll_StakeOutMenu;
    public RelativeLayout ll_isSurveying;
    private RelativeLayout ll_Survey_is_Finished;
    private RelativeLayout ll_nowPointInfo;

    private String mCodeName = "";
    private double mAntHeight = 0.0;
    private byte mSurveyType;
    private boolean bMoveCenter = true;
    private boolean mPolylineMix = false;
    private byte mPolylineType = 0;
    public boolean isSurveyStart = false;

    public boolean isFinish = false;
    public boolean isSurveyEND = false;
    View mView = null;

    private GeoEventListener mCallBack;
    SurveyModule mSurveyClass;

    // 도로측량
    private String RoadName;
    private StakeOutModule mStakeOutModule;
    private double startX, startY, startZ, endX, endY;
    private double startAzimuth = 0;
    private double RoadOffset;
    private String StakeoutPntHeightForRoad;
    StakeOutProgressFragment mStakeOutFragment;

    private Point mTargetPoint = new Point();
    private boolean SearchedLocation = false;
    // 마지막 포인트에서 Offset 방향을 바꿀지 여부
    private boolean CheckOffsetChanged = false;
    private double MINIMUM_SCALE = 0.0;
    public static boolean isStakeOutStart = false;
    public static boolean CheckFromBtn_List;
    public static int prevIndexForRoad = -1;
    public boolean RoadStakeOutType = false;
    BasicVO BasicVO_AddStationInfo = new BasicVO();
    int nAddStationIdex = -1;
    boolean boolSetAddStation = false;
    public int CountStakeOut = 0;

    @Override
    public void onClick(View view) {
        // Handles every click for this fragment. Most road stake-out cases return early or break
        // out without refreshing the map; only zoom commands call RefreshMapWhenFree.
        switch (view.getId()) {
            // 스테이크앤 상태창에서 측량시작 클릭 이벤트 처리(지도에서 선택한 포인트 혹은 리스트에서 선택한 포인트)
            case R.id.imgbtn_StakeOutSurvey: {
                try {
                    int stakeoutID = Constants.CurrentSettings.getMeasureStyle();
                    // 0 opens the survey-ready screen with the current code and antenna settings;
                    // 1 starts measuring at once from this view. Other values only publish the
                    // target point.
                    switch (stakeoutID) {
                        case 0:
                            Bundle args = new Bundle();
                            args.putString("CODENAME", mCodeName);
                            args.putDouble("ANT_HEIGHT", mAntHeight);
                            args.putByte("SURVEY_MODE", mSurveyType);
                            args.putByte("POLYLINETYPE", mPolylineType);
                            args.putBoolean("MIXPOLYLINE", mPolylineMix);

                            SurveyReadyFragment fragmentSurveyReady = SurveyReadyFragment.newInstance(args,"ROADMAPCONTROL");

                            MainActivity.ReplaceFragment(fragmentSurveyReady, true, "SURVEYREADY", 0, 0);
                            break;

                        case 1:
                            mSurveyClass.InitSurveyPointItems();
                            isSurveyStart = true;

                            ll_StakeOutMenu.setVisibility(View.GONE);
                            ll_isSurveying.setVisibility(View.VISIBLE);
                            break;
                    }
                    // The target is published even when the measure style matches neither case. A
                    // failure before this line skips it, because the exception is only logged.
                    Constants.Target = mTargetPoint;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case R.id.imgbtn_NearestPoint:
                new SearchNearestPoint().execute();
                break;

            case R.id.imgbtn_NextPoint: {
                int nNextIndex = mStakeOutModule.getPosition();
                int nextIndex = nNextIndex;
                if (RoadStakeOutType)// 도로스테이크 아웃
                {
                    // Road-type stake-out keeps its own counter. Reaching the list size means
                    // there is no next point, and the click ends here with a message.
                    if (CountStakeOut == mStakeOutModule.getPointArrayList().size()) {
                        Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        SetRightLeftStakeOutOffsetRoadAfter();
                        break;
                    }
                } else {
                    ArrayList<BasicVO> alPointArray = mStakeOutModule.getPointArrayList();

                    // On the last station, a pending offset flip is applied once and then cleared,
                    // so RoadOffset changes sign only one time per change request.
                    if (nNextIndex == alPointArray.size() - 1 && CheckOffsetChanged) {
                        RoadOffset = RoadOffset * -1;
                        CheckOffsetChanged = false;
                    }

                    if (nNextIndex == alPointArray.size() - 1) {
                        Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    int i = nNextIndex + 1;
                    int j = 2;

                    // An added station sits between list entries. When the previous step landed on
                    // it, the next step moves to i itself instead of skipping past, and the flag
                    // is cleared so the following step advances normally.
                    if (boolSetAddStation) {
                        boolSetAddStation = false;
                        nextIndex = i;
                    } else if (alPointArray.get(i).getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1())) {
                        nextIndex = i;
                    }

                    // 마지막 포인트는 이전 포인트 쪽으로 끝점을 구한다
                    int nDirection = (i == alPointArray.size() - 1) ? -1 : 1;

                    // If the next index is the added station, its own coordinates and azimuth
                    // replace those of the list entry. The position is still set to nextIndex so
                    // list navigation stays in step.
                    if (nextIndex == nAddStationIdex) {
                        startX = Double.parseDouble(BasicVO_AddStationInfo.getDATA_3());
                        startY = Double.parseDouble(BasicVO_AddStationInfo.getDATA_2());
                        startZ = Double.parseDouble(BasicVO_AddStationInfo.getDATA_4());
                        startAzimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());

                        endX = Double.parseDouble(alPointArray.get(i + nDirection).getDATA_3());
                        endY = Double.parseDouble(alPointArray.get(i + nDirection).getDATA_2());

                        boolSetAddStation = true;
                        mStakeOutModule.setPosition(nextIndex);
                        mCallBack.SetCheckAddStation(true);
                    } else {
                        startX = Double.parseDouble(alPointArray.get(i).getDATA_3());
                        startY = Double.parseDouble(alPointArray.get(i).getDATA_2());
                        startZ = Double.parseDouble(alPointArray.get(i).getDATA_4());
                        startAzimuth = Double.parseDouble(alPointArray.get(i).getDATA_6());

                        endX = Double.parseDouble(alPointArray.get(i + nDirection).getDATA_3());
                        endY = Double.parseDouble(alPointArray.get(i + nDirection).getDATA_2());

                        mStakeOutModule.setPosition(i);
                        mCallBack.SetCheckAddStation(false);
                    }

                    // Skips stations that share coordinates with the start point until an end
                    // point with a different position is found. The loop has no index bound, so a
                    // run of identical coordinates reaching the list end throws
                    // IndexOutOfBoundsException.
                    while (startX == endX && startY == endY) {
                        endX = Double.parseDouble(alPointArray.get(i + nDirection * j).getDATA_3());
                        endY = Double.parseDouble(alPointArray.get(i + nDirection * j).getDATA_2());
                        j++;
                    }

                    Point2d TargetPoint;
                    Point2d stationPoint = new Point2d();
                    Point2d endPoint = new Point2d();
                    stationPoint.setX(startX);
                    stationPoint.setY(startY);
                    stationPoint.setZ(startZ);

                    endPoint.setX(endX);
                    endPoint.setY(endY);

                    TargetPoint = GetRoadOffsetAzimuth(stationPoint, startAzimuth,
                            RoadOffset);

                    mTargetPoint.SetX(TargetPoint.getX());
                    mTargetPoint.SetY(TargetPoint.getY());

                    // A zero height from the offset calculation is treated as "no height". The
                    // user-entered stake-out height is then used if present; parseDouble throws on
                    // a non-numeric string, and that is not caught here.
                    if (TargetPoint.getZ() == 0) {
                        if (StakeoutPntHeightForRoad == null || StakeoutPntHeightForRoad.isEmpty()) {
                            mTargetPoint.SetZ(TargetPoint.getZ());
                        } else {
                            double dStakeOutHeight = Double
                                    .parseDouble(StakeoutPntHeightForRoad);
                            mTargetPoint.SetZ(dStakeOutHeight);
                        }
                    } else {
                        mTargetPoint.SetZ(TargetPoint.getZ());
                    }

                    // The label shown with the target follows the point actually used: the added
                    // station's name, or the selected list entry's name.
                    if (boolSetAddStation) {
                        mStakeOutFragment.SetTargetPoint(mTargetPoint,
                                BasicVO_AddStationInfo.getDATA_1());
                    } else {
                        mStakeOutFragment.SetTargetPoint(mTargetPoint,
                                mStakeOutModule.getSelectedVO().getDATA_1());
                    }

                    // Called after the target is set so the map extent can include the new target
                    // point.
                    ExtendOutOf3M(mTargetPoint);
                }

                break;
            }

            case R.id.imgbtn_PrevPoint: {
                int nPrevIndex = mStakeOutModule.getPosition();
                int prevIndex = nPrevIndex;
                if (RoadStakeOutType)// 도로스테이크 아웃
                {
                    // A count of -1 marks that there is no previous point in road-type stake-out.
                    if (CountStakeOut == -1) {
                        Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        SetRightLeftStakeOutOffsetRoadBefore();
                        break;
                    }


                } else {

                    if (nPrevIndex == mStakeOutModule.getPointArrayList().size() - 1 && CheckOffsetChanged) {
                        RoadOffset = RoadOffset * -1;
                        CheckOffsetChanged = false;
                    }

                    // Index 0 is the first point unless the added station sits at index 0. In that
                    // case the index is bumped to 1 so that i becomes 0 below, and the
                    // added-station flag is reset.
                    if (nPrevIndex == 0 && nAddStationIdex != 0) {
                        Toast.makeText(getActivity(), R.string.MSG_FIRST_POINT, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (nPrevIndex == 0) {
                        nPrevIndex = nPrevIndex + 1;
                        boolSetAddStation = false;
                    }

                    int i = nPrevIndex - 1;
                    int j = 2;

                    // Coming back from an added station: if the entry after it has the same name
                    // as the added station, the step goes one further back; otherwise it stays on
                    // prevIndex.
                    if (boolSetAddStation) {
                        prevIndex = i + 1;
                        if (mStakeOutModule.getPointArrayList().get(prevIndex).getDATA_1()
                                .equals(BasicVO_AddStationInfo.getDATA_1())) {
                            i = prevIndex - 1;
                        } else {
                            i = prevIndex;
                        }

                        boolSetAddStation = false;
                    }

                    // When prevIndex is just after the added station, the added station becomes
                    // the start point. The end point is the next list entry (i + 1).
                    if (prevIndex == nAddStationIdex + 1) {
                        startX = Double.parseDouble(BasicVO_AddStationInfo.getDATA_3());
                        startY = Double.parseDouble(BasicVO_AddStationInfo.getDATA_2());
                        startZ = Double.parseDouble(BasicVO_AddStationInfo.getDATA_4());
                        startAzimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());

                        endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(i + 1).getDATA_3());
                        endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(i + 1).getDATA_2());

                        boolSetAddStation = true;
                        mCallBack.SetCheckAddStation(true);
                    } else {
                        startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(i).getDATA_3());
                        startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(i).getDATA_2());
                        startZ = Double.parseDouble(mStakeOutModule.getPointArrayList().get(i).getDATA_4());
                        startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(i).getDATA_6());

                        endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(i + 1).getDATA_3());
                        endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(i + 1).getDATA_2());
                        mCallBack.SetCheckAddStation(false);
                    }

                    // The backward search still looks forward (i + j) for a distinct end point, so
                    // the azimuth base stays on the forward side. The loop has no bound, so it can
                    // run past the list end.
                    while (startX == endX && startY == endY) {
                        endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(i + j).getDATA_3());
                        endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(i + j).getDATA_2());
                        j++;
                    }

                    // The position is set only after the start point is resolved. In the
                    // added-station branch it therefore points at the list entry before the added
                    // station.
                    mStakeOutModule.setPosition(i);

                    Point2d TargetPoint;
                    Point2d stationPoint = new Point2d();
                    Point2d endPoint = new Point2d();
                    stationPoint.setX(startX);
                    stationPoint.setY(startY);
                    stationPoint.setZ(startZ);

                    endPoint.setX(endX);
                    endPoint.setY(endY);

                    TargetPoint = GetRoadOffsetAzimuth(stationPoint, startAzimuth,
                            RoadOffset);

                    mTargetPoint.SetX(TargetPoint.getX());
                    mTargetPoint.SetY(TargetPoint.getY());

                    if (TargetPoint.getZ() == 0) {
                        if (StakeoutPntHeightForRoad == null || StakeoutPntHeightForRoad.isEmpty()) {
                            mTargetPoint.SetZ(TargetPoint.getZ());
                        } else {
                            double dStakeOutHeight = Double
                                    .parseDouble(StakeoutPntHeightForRoad);
                            mTargetPoint.SetZ(dStakeOutHeight);
                        }
                    } else {
                        mTargetPoint.SetZ(TargetPoint.getZ());
                    }

                    if (boolSetAddStation) {
                        mStakeOutFragment.SetTargetPoint(mTargetPoint,
                                BasicVO_AddStationInfo.getDATA_1());
                    } else {
                        mStakeOutFragment.SetTargetPoint(mTargetPoint,
                                mStakeOutModule.getSelectedVO().getDATA_1());
                    }

                    ExtendOutOf3M(mTargetPoint);


                }

                break;
            }
            case R.id.btn_MainLayerName:

                LayerPopUpDialog layerPopUpDialog = new LayerPopUpDialog(getActivity(), m_MapControl.GetMap(), "ROADMAPCONTROL");
                layerPopUpDialog.show();
                break;

            case R.id.img_FullExtend:
                Constants.checkRefresh = true;

                FullExtend();
                Log.i("scale", "버튼 클릭 " + String.valueOf(m_MapControl.GetScale()));
                break;

            case R.id.img_MyPosition:


                // Toggles following the GPS position; bMoveCenter is kept in step with the shared
                // flag.
                if(!Constants.GPS_MyLocation){
                    Constants.GPS_MyLocation = true;
                    img_MyPosition.setImageResource(R.drawable.myposition_pressed);
                    bMoveCenter = true;
                } else {
                    Constants.GPS_MyLocation = false;
                    img_MyPosition.setImageResource(R.drawable.myposition_nonpressed);
                    bMoveCenter = false;
                }
                break;

            case R.id.img_ZoomIn:

                // Zooms in by a factor of 2, limited by MINIMUM_SCALE, which stays 0.0 in this
                // code.
                ICommand CommandZoomIn = new CommandZommIn(2, m_MapControl, MINIMUM_SCALE);
                CommandZoomIn.onCreate(m_MapControl);
                CommandZoomIn.excute();
                m_MapControl.RefreshMapWhenFree();
                break;

            case R.id.btn_layerList:
                // The layer list button reuses the layer name button's handler so both open the
                // same dialog.
                btn_MainLayerName.performClick();

                break;

            case R.id.img_ZoomOut:
                ICommand CommandZoomOut = new CommandZommOut(2, m_MapControl);
                CommandZoomOut.onCreate(m_MapControl);
                CommandZoomOut.excute();
                m_MapControl.RefreshMapWhenFree();
                break;

            // 스테이크앤 상태창에서 간이기록 클릭 이벤트 처리
            case R.id.imgbtn_PointManager:
                PointManager PointManager = new PointManager();
                MainActivity.ShowDialogPopup(PointManager.newInstance(SearchedLocation, false, null),
                        "POINTMANAGER");
                break;

            case R.id.imgbtn_Road_List: {
                try {
                    CheckFromBtn_List = true;
                    // The current index is saved in static fields so the station list can return
                    // to the same point.
                    prevIndexForRoad = mStakeOutModule.getPosition();

                    Bundle args = new Bundle();
                    args.putString("CallType", "List");
                    args.putBoolean("CheckFromMapControl", true);
                    args.putString("SetRoadName", RoadName);
                    args.putDouble("SetOffset", RoadOffset);
                    args.putString("SetHeight", StakeoutPntHeightForRoad);
                    args.putInt("Index", mStakeOutModule.getPosition());
                    args.putSerializable("MODULE", mStakeOutModule);

                    if (RoadStakeOutType) {
                        // In road-type stake-out, a non-empty added-station name tells the list
                        // screen that left/right offsets are in use.
                        if (BasicVO_AddStationInfo.getDATA_1().equals("")) {
                            args.putBoolean("SetLeftRight", false);
                        } else {
                            args.putBoolean("SetLeftRight", true);
                        }

                    } else {
                        args.putBoolean("SetLeftRight", false);
                    }

                    StationInfoFragment fragmentStationInfo = StationInfoFragment.newInstance(args);

                    MainActivity.ReplaceFragment(fragmentStationInfo, true, StationInfoFragment.TAG, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            // 스테이크앤 상태창에서 다른점 클릭 이벤트 처리
            case R.id.btn_NextPoint_OK: {
                // Style 1 does nothing here; only style 0 restarts measuring for the next point.
                switch (Constants.CurrentSettings.getMeasureStyle()) {
                    case 0:
                        if (isStakeOutStart) {
                            mStakeOutFragment.VisibleCompass();
                        }

                        ll_nowPointInfo.setVisibility(View.GONE);
                        ll_Survey_is_Finished.setVisibility(View.GONE);
                        ll_isSurveying.setVisibility(View.VISIBLE);
                        mSurveyClass.InitSurveyPointItems();
                        isSurveyStart = true;
                        isFinish = false;
                        break;

                    case 1:

                        break;
                }
                break;
            }

            // Resets all survey state flags and returns the panels to the stake-out menu. The
            // collected survey points are cleared as well.
            case R.id.btn_NextPoint_Cancel:
                if (isStakeOutStart) {
                    mStakeOutFragment.VisibleCompass();
                }
                isSurveyStart = false;
                isFinish = false;
                isSurveyEND = false;
                ll_nowPointInfo.setVisibility(View.GONE);
                ll_Survey_is_Finished.setVisibility(View.GONE);
                ll_isSurveying.setVisibility(View.GONE);
                ll_StakeOutMenu.setVisibility(View.VISIBLE);
                ((LinearLayout)mView.findViewById(R.id.ll_statusLayoutM)).setVisibility(View.VISIBLE);
                mSurveyClass.InitSurveyPointItems();
                break;

            // 스테이크앤 상태창에서 강제기록 클릭 이벤트 처리
            case R.id.imgbtn_ForcedSave:
                isSurveyStart = false;

                // If any points were collected, the user may save their average. With none, only
                // cancelling is offered.
                if (mSurveyClass.getSurveyPointArrayListSize() != 0) {
                    PointGiveUpDialog dialog = new PointGiveUpDialog(getActivity(),
                            R.style.cust_dialog, mSurveyClass.getAverageValues(1),
                            mSurveyClass.getAverageValues(0), "ROADMAPCONTROL");
                    dialog.Show();
                } else {
                    CancelSurveyDialog dialog = new CancelSurveyDialog(getActivity(), "ROADMAPCONTROL",
                            false);
                    dialog.Show();
                }

                break;

            // 스테이크앤 상태창에서 측량중지 클릭 이벤트 처리
            case R.id.imgbtn_SurveyStop:
                isSurveyStart = false;
                CancelSurveyDialog dialog = new CancelSurveyDialog(getActivity(), "ROADMAPCONTROL",
                        false);
                dialog.Show();
                break;

            case R.id.btn_antennaimage:
            case R.id.btn_antennaheight:
                // 안테나 높이 다이얼로그 표시
                MapControlAntennaHeightDialog AntennaHeightDialog = new MapControlAntennaHeightDialog(
                        mActivity);
                AntennaHeightDialog.show();

                break;

            case R.id.btn_searchpoint:

                MainActivity.ShowDialogPopup(
                        SearchPointFragmentDialog.newInstance("ROADMAPCONTROL"), "SEARCHDIALOGPOPUP");
                break;
        }
    }

}
