/*
 * Declares one interface of abstract callbacks and nothing else: no fields, state or call order
 * are defined here. Its parameters range from primitives and Strings to Android Bundles, lists of
 * BasicVO, map Point and Feature objects, MapOffset values and a StakeOutModule. When and on which
 * thread these methods run is decided entirely by the callers and the implementing classes.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.SettingValue.MapOffset;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;

/**
 * No method has a default body, so every implementing class must define all of them, and adding a
 * method here forces a change in every implementer.
 */
public interface GeoEventListener {
    void calpoint(ArrayList<BasicVO> CalPointValue);

    void selectStation(int stationId);

    void sendDistanceToMapControl(double x, double y);

    void sendDistanceToMapControlRoad(double stationValue, double offsetValue);

    void getSelectedPoint(ArrayList<BasicVO> keyList);

    String getTargetStationName();

    String getStationName();

    void setPointName(String PointName);

    /**
     * The boxed Double return lets an implementer return null. Any caller that unboxes the result
     * to a double then throws NullPointerException, and the same holds for getTargetOffset.
     */
    Double getHorizontalOffset();

    Double getTargetOffset();

    void getTarget(double paramDouble);

    void RefreshStakeOutList();

    void ClearcalData();

    /**
     * The map values are typed Object, so implementers must cast each value they read, and a wrong
     * cast fails only at run time.
     */
    void setSearchedPoint(HashMap<String, Object> searchpointlist,
                          String SearchType);

    void setPreviewSaveYN(boolean SaveYN, int SaveCount, String PointName);

    void setSavePoint(Bundle PointBundle, String SaveType);

    void setReadyForSurveyData(Bundle bundle, String gpssendstring);

    void setReadyCalibrationMeasure(Bundle bundle);

    void setStopSurvey();

    void TotalStakeoutHeight();

    void get_cal_State(String paramString);

    void changeGuideText(int ID, boolean FlingYN);

    void setSurveyCountToProgrssBar(int type, int value, String type_value);

    void setDefaultWarningErrorYN(int WarningID, String value);

    void setMapControlAntennaHeight();

    void StartSaveData();

    void quicklayer();

    void Menuchange();

    void SetMapControlRefresh();

    void onEditCalibrationPoint(Bundle Bundle);

    void finishSetting();

    void onCreateRoadInfo();

    void BackStackOutMapcontrol();

    void SetRightLeftAddStationIndex(int iRightLeft, int iIndex);

    void SetCheckAddStation(boolean yn);

    void SetCheckAddStationMap(boolean yn);

    void TotalStackOutChange(BasicVO BasicVO);

    void StackOutChange(BasicVO BasicVO);

    void SetTextChange(int BasicVO);

    void ReflashmBasePointListAndPagelist();

    void SetReset();

    void StakeOutLineChange(int Line, BasicVO BasicVO);

    void BackStackOutPosition(int index);

    void RoadStationResultProgress(String Station, int index, Point sPoint);

    void setFileStakeManagerData(ArrayList<BasicVO> BasicVO);

    void setFileSPointToPointManager(ArrayList<BasicVO> BasicVO);

    void setFileAddPointmanager();

    void setStakeOutPointToPointManager(BasicVO BasicVO);

    /**
     * The point kind is passed as a byte, so a value given as an int needs an explicit cast at the
     * call site.
     */
    void setStakeOutPointToStakeOutManager(BasicVO BasicVO, byte inPointKind);

    void changeModeButtonText();

    void SetStakeOutPoint();

    void TargetHChange(String Value);

    void setPointManagerRefresh(boolean REfresh, BasicVO BasicVO);

    void sendPointOffsetData(Bundle bundle);

    void GiveUpPoint(String PointName);

    void sendBatteryData(String Value);

    void sendNMEADatas(Bundle bundle);

    void CheckVrsView();

    void CheckVrsViewGood();

    void receive_Disconnect();

    void RTK_base_Disconnect();

    void SetvlaueXY(String x, String y);

    void CheckMechinePoint();

    void RePositioning();

    void TotalPointAdd(BasicVO BasicVO);

    void StakeoutCommendreset();

    void setTotalinfo();

    void ResettingStakeout();

    void TotalPentaxTracking(Point nowPoint);

    void LeftMenuLoginCheckAuthorizationState();

    void SetVersionForNotLogined();

    void SetSendToData(String SendData);

    void SendChangeSetGPS(int aidindex);

    void SetNewJob();

    void ChangeRTKButton();

    void onCalibrationForceSave(String PointID);

    void onCalibrationMeasureProgress(String PointID, int CountValue);

    void Extend_Total();

    /**
     * All ten arguments are positional numbers. Swapping two adjacent doubles or ints still
     * compiles, so callers and implementers must agree on this exact order.
     */
    void setNMEADataAction(int nPositionFixStatus, int nSatelliteCount, double dAltitude, int nFixType, int nQuality, double dAgeOfDgpsData, double dAntennaHeight, double dHorizontalDOP, double dPositionDOP, double dVerticalDOP);

    void Tilte_Move(int bottomCount, int tabCount, int totalCount);

    void onGetKeyInPoint(Bundle Bundle);

    void SetOffsetValueForMapManagerDialogFragment(ArrayList<MapOffset> HorizontalValue, MapOffset OffsetValue);

    /**
     * The horizontal offsets and the base list are separate lists, so the interface itself does
     * not tie their sizes or orders together.
     */
    void SetValueForJobConfig(ArrayList<MapOffset> HorizontalValue, ArrayList<String> BaseList, boolean Radom, int poinSurType, MapOffset HSearchView, int Vsearchview);

    void SetViewLine(int Line, String LineValue);

    void CloseVirtual();

    void SetOnLongpressedRoadFeature(Feature feature, boolean isTmPoint);

    void road_selectStation(int index);

    void stakeoutForLocationInRoad(String name, String posStr);

    /**
     * The station, offset and fno values arrive as Strings, so any numeric parsing and its failure
     * handling fall to the implementer.
     */
    void stakeoutForRoad(StakeOutModule stakeOutModule, int indexOfSelectedFeature, String station, String offset, String fno);

    void CodeManager(Bundle b);

    void SetRefreshMap(String name);

    void SetNotifySelectedLayerFromLayerDialog(String inLayerName, String inUid);

    void RoadAddMapStation(Point point);

    /**
     * Declared as a Collection, so callers may pass any collection type and implementers cannot
     * rely on an index order.
     */
    void SDKListUP(Collection<String> FileName);

    void setCalibrationPointnameWithList(String name, String desc);

    /**
     * 선택된 목록에서
     * @param PointName 선택된 점번호
     */
    void ContinueSurvey(String PointName);

    /**
     * 선택된 목록에서
     * @param PointName 선택된 점번호
     */
    void ForcePointSave(String PointName);

    void ButtonEvent(int buttonId);

    void MapControlStakeout();

    /**
     * The angle is a double passed with the Feature and an int index; the signature does not state
     * the angle's unit, so callers and implementers must use the same one.
     */
    void SetAngleValue(double angle, Feature feature, int index);

    void SetShpStakeOut(String name);

    void SetTotalStationSurveyEvent();
}
