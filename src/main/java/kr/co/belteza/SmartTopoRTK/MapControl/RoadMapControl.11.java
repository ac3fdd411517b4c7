package kr.co.belteza.SmartTopoRTK.MapControl;
import android.support.v4.app.Fragment;
import android.view.View;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;
import mapwork.swift.geometry.Point;

public class RoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {

    private GeoEventListener mCallBack;
    StakeOutProgressFragment mStakeOutFragment;

    private double startX, startY, startZ;
    private double startAzimuth = 0;
    private double endX, endY;
    private double RoadOffset;
    private String StakeoutPntHeightForRoad;

    private Point mTargetPoint = new Point();
    private StakeOutModule mStakeOutModule;
    public int CountStakeOut = 0;

    public boolean CheckHC = false;
    BasicVO BasicVO_AddStationInfo = new BasicVO();
    public int CheckRL = 0;
    public boolean FinishStake = false;
    public int checkcountAF = 0;
    public int checkcountBE = 0;

    /**
     * Moves to the next stake-out target beside the road: the left/right offset point at the
     * current station. Coordinates are read from the point list as X = DATA_3, Y = DATA_2, azimuth
     * = DATA_6. The height comes from StakeoutPntHeightForRoad, which must be a parseable number
     * here. Each station takes two calls. The first (CheckRL 0) stakes one side, then sets CheckRL
     * to 1 and FinishStake to true. The second stakes the other side, resets CheckRL to 0,
     * advances CountStakeOut and clears FinishStake.
     */
    public void SetRightLeftStakeOutOffsetRoadAfter_Creare() {
        // A pending advance flagged by checkcountBE is applied once before the list is read, and
        // the flag is cleared so it is not applied again.
        if (checkcountBE == 1) {
            CountStakeOut = CountStakeOut + 1;
            checkcountBE = 0;
        }
        // The module position is set before any advance below, so it still names the station being
        // staked on this call.
        mStakeOutModule.setPosition(CountStakeOut);

        // 마지막 점이면 이전 점을 끝점으로 사용
        if (CountStakeOut == mStakeOutModule.getPointArrayList().size() - 1) {
            // The last station has no successor, so the previous station supplies the end point.
            // This branch needs at least two points in the list, since CountStakeOut - 1 must be a
            // valid index.
            startX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_3());
            startY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_2());
            // Double.parseDouble throws NullPointerException on a null string and
            // NumberFormatException on an empty or non-numeric one.
            startZ = Double.parseDouble(StakeoutPntHeightForRoad);
            startAzimuth = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_6());
            endX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut - 1)).getDATA_3());
            endY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut - 1)).getDATA_2());
        } else {
            startX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_3());
            startY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_2());
            startZ = Double.parseDouble(StakeoutPntHeightForRoad);
            startAzimuth = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_6());
            endX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut + 1)).getDATA_3());
            endY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut + 1)).getDATA_2());

            // 시작점과 끝점이 같으면 다음 점을 끝점으로 찾음
            if (startX == endX && startY == endY) {
                // Consecutive stations with identical coordinates are skipped until a distinct end
                // point is found. At least one later point must differ, or get() runs past the end
                // of the list.
                int i = 2;
                while (startX == endX && startY == endY) {
                    endX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut + i)).getDATA_3());
                    endY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut + i)).getDATA_2());
                    i++;
                }
            }
        }

        Point2d sttPt_forOffset = new Point2d();
        sttPt_forOffset.setX(startX);
        sttPt_forOffset.setY(startY);
        sttPt_forOffset.setZ(startZ);
        Point2d endPt_forOffset = new Point2d();
        endPt_forOffset.setX(endX);
        endPt_forOffset.setY(endY);

        // 전후 따라 +, - 방향 결정
        if (CheckHC && CountStakeOut % 2 == 0 || !(CheckHC) && CountStakeOut % 2 != 0) {// 정방향인 경우
            if (CheckRL == 0) // 좌/우
                RoadOffset = -(Math.abs(RoadOffset));
            else
                RoadOffset = Math.abs(RoadOffset);

        } else { // 역방향 (좌/우)
            if (CheckRL == 0) // 좌/우
                RoadOffset = Math.abs(RoadOffset);
            else
                RoadOffset = -(Math.abs(RoadOffset));

        }


        // Every parity branch below makes the same update. The target is the start point pushed
        // RoadOffset along startAzimuth, and the side and index state then toggle as described for
        // the method.
        if (CheckHC) {
            if (CountStakeOut % 2 == 0) {
                if (CheckRL == 0) {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 0;
                    CountStakeOut = CountStakeOut + 1;
                    FinishStake = false;

                }
            } else {
                if (CheckRL == 0) {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 0;
                    CountStakeOut = CountStakeOut + 1;
                    FinishStake = false;

                }


            }

            // A computed height of exactly 0.0 is replaced by the entered road height, if one is
            // given. An empty or null string leaves 0.0 in place.
            if (mTargetPoint.GetZ() == 0.0 && (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty())) {
                double parseDouble = Double.parseDouble(StakeoutPntHeightForRoad);
                mTargetPoint.SetZ(parseDouble);
            }
            // The target is sent with the selected point's DATA_1. It is sent after CountStakeOut
            // may already have advanced, so the index no longer matches the point shown.
            mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            ExtendOutOf3M(mTargetPoint);

        } else {
            if (!(CountStakeOut % 2 == 0)) {
                if (CheckRL == 0) {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 0;
                    CountStakeOut = CountStakeOut + 1;
                    FinishStake = false;

                }
            } else {
                if (CheckRL == 0) {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 0;
                    CountStakeOut = CountStakeOut + 1;
                    FinishStake = false;

                }
            }

            if (mTargetPoint.GetZ() == 0.0 && (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty())) {
                double parseDouble = Double.parseDouble(StakeoutPntHeightForRoad);
                mTargetPoint.SetZ(parseDouble);
            }
            mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            ExtendOutOf3M(mTargetPoint);
        }

        // Records that the last step taken was a forward (after) move.
        checkcountAF = 1;
        // The add-station state is reported only when the selected point's DATA_1 equals
        // BasicVO_AddStationInfo's DATA_1. The index passed is the value after any advance in this
        // call.
        if (mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1())) {
            mCallBack.SetCheckAddStation(true);
            mCallBack.SetRightLeftAddStationIndex(2, CountStakeOut);
        } else {
            mCallBack.SetCheckAddStation(false);
        }
    }

    /**
     * Same stepping as SetRightLeftStakeOutOffsetRoadAfter_Creare, except the station height is
     * read from each point's DATA_4 instead of StakeoutPntHeightForRoad. StakeoutPntHeightForRoad
     * is used here only as the fallback when the computed height is 0.0.
     */
    public void SetRightLeftStakeOutOffsetRoadAfter() {
        // Applies and clears a pending advance flagged by checkcountBE before reading the list.
        if (checkcountBE == 1) {
            CountStakeOut = CountStakeOut + 1;
            checkcountBE = 0;
        }
        mStakeOutModule.setPosition(CountStakeOut);

        // 마지막 점이면 이전 점을 끝점으로 사용
        if (CountStakeOut == mStakeOutModule.getPointArrayList().size() - 1) {
            startX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_3());
            startY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_2());
            // DATA_4 must hold a parseable number for every station reached, or parseDouble
            // throws.
            startZ = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_4());
            startAzimuth = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_6());
            endX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut - 1)).getDATA_3());
            endY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut - 1)).getDATA_2());
        } else {
            startX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_3());
            startY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_2());
            startZ = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_4());
            startAzimuth = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_6());
            endX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut + 1)).getDATA_3());
            endY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut + 1)).getDATA_2());

            // 시작점과 끝점이 같으면 다음 점을 끝점으로 찾음
            if (startX == endX && startY == endY) {
                // Duplicate coordinates after the start are skipped. A distinct later point must
                // exist, or get() goes out of range.
                int i = 2;
                while (startX == endX && startY == endY) {
                    endX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut + i)).getDATA_3());
                    endY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut + i)).getDATA_2());
                    i++;
                }
            }
        }

        Point2d sttPt_forOffset = new Point2d();
        sttPt_forOffset.setX(startX);
        sttPt_forOffset.setY(startY);
        sttPt_forOffset.setZ(startZ);
        Point2d endPt_forOffset = new Point2d();
        endPt_forOffset.setX(endX);
        endPt_forOffset.setY(endY);

        // 전후 따라 +, - 방향 결정
        if (CheckHC && CountStakeOut % 2 == 0 || !(CheckHC) && CountStakeOut % 2 != 0) {// 정방향인 경우
            if (CheckRL == 0) // 좌/우
                RoadOffset = -(Math.abs(RoadOffset));
            else
                RoadOffset = Math.abs(RoadOffset);

        } else { // 역방향 (좌/우)
            if (CheckRL == 0) // 좌/우
                RoadOffset = Math.abs(RoadOffset);
            else
                RoadOffset = -(Math.abs(RoadOffset));

        }


        // Both parities toggle CheckRL and advance only on the second side. Two calls per station
        // therefore move CountStakeOut by exactly one, plus any checkcountBE advance.
        if (CheckHC) {
            if (CountStakeOut % 2 == 0) {
                if (CheckRL == 0) {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 0;
                    CountStakeOut = CountStakeOut + 1;
                    FinishStake = false;

                }
            } else {
                if (CheckRL == 0) {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 0;
                    CountStakeOut = CountStakeOut + 1;
                    FinishStake = false;

                }


            }

            // The entered road height fills in only when the computed height is exactly 0.0 and
            // the string is non-empty.
            if (mTargetPoint.GetZ() == 0.0 && (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty())) {
                double parseDouble = Double.parseDouble(StakeoutPntHeightForRoad);
                mTargetPoint.SetZ(parseDouble);
            }
            mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            ExtendOutOf3M(mTargetPoint);

        } else {
            if (!(CountStakeOut % 2 == 0)) {
                if (CheckRL == 0) {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 0;
                    CountStakeOut = CountStakeOut + 1;
                    FinishStake = false;

                }
            } else {
                if (CheckRL == 0) {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 0;
                    CountStakeOut = CountStakeOut + 1;
                    FinishStake = false;

                }
            }

            if (mTargetPoint.GetZ() == 0.0 && (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty())) {
                double parseDouble = Double.parseDouble(StakeoutPntHeightForRoad);
                mTargetPoint.SetZ(parseDouble);
            }
            mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            ExtendOutOf3M(mTargetPoint);
        }

        // Marks a forward step so that later stepping can tell which direction was taken last.
        checkcountAF = 1;
        // The selected point's DATA_1 is compared with the add-station record. A null DATA_1 on
        // the selected point throws here.
        if (mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1())) {
            mCallBack.SetCheckAddStation(true);
            mCallBack.SetRightLeftAddStationIndex(2, CountStakeOut);
        } else {
            mCallBack.SetCheckAddStation(false);
        }
    }


}
