/*
 * Turns total-station readings into survey features on the map layers of the open job. A reading
 * arrives through TotalStationSurveyedDataReceive and is converted from its distance and angle
 * values into coordinates around the station point. It then goes to SaveSurveyData, which in
 * measure style 0 saves it at once and in style 1 opens the SurveyReady fragment, with SaveData
 * doing the saving for that style. Each saved point goes to the "<code>_point" layer through
 * setSurveyPoint and SavePoint; in polygon or polyline mode the same point also extends a polygon
 * or a two-point segment on a matching layer, kept in two field sets: basic* for the immediate
 * path and Line, Line1, Line2 and Gon for the SaveData path, with StartCheck shared and
 * checkPolygon and polygoncode static. The reference-point methods at the end copy, move or flag
 * points in the RefMP and RefBP layers through field 22.
 */
package kr.co.belteza.SmartTopoRTK.TotalStation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import geoLibrary.OutDouble;

import java.io.File;
import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.MapControl.RoadMapControl;
import kr.co.belteza.SmartTopoRTK.MapControl.SurveyReadyFragment;
import kr.co.belteza.SmartTopoRTK.MapControl.SurveyStakeOutMapControl;
import kr.co.belteza.SmartTopoRTK.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopoRTK.MapControl.TotalStationRoadMapControl;
import kr.co.belteza.SmartTopoRTK.Modules.BlueToothModule;
import kr.co.belteza.SmartTopoRTK.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.Resection.ResectionCalculator;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;

import mapwork.swift.draw2d.Paint;
import mapwork.swift.draw2d.SolidBrush;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSetOOG;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.FeatureRenderSimple;
import mapwork.swift.system.Layer;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.data.DataString;

@SuppressWarnings("deprecation")
public class TotalStationSurveyModule implements TotalStationDataListener {
/**
 * Log tag used when SavePoint fails.
 */
public static final String TAG = "SURVEYMODUL";
/**
 * Mode codes: POINT, POLYGON and POLYLINE select the geometry kind held in MODE_RESULT,
 * POLYLINE_BEFORE and POLYLINE_BEFORE_BEFORE are the polyline kinds held in MODE_POYLINE_RESULT,
 * and MIX_LAYER is passed to FunctionClass.CreateLayer to build the shared mix_polyline layer.
 */
public static final byte POINT_SURVEY_MODE = 1;
public static final byte POLYGON_SURVEY_MODE = 2;
public static final byte POLYLINE_SURVEY_MODE = 16;
public static final byte POLYLINE_BEFORE = 19;
public static final byte POLYLINE_BEFORE_BEFORE = 20;
public static final byte MIX_LAYER = 21;
/**
 * Static, so an open polygon outlives the instance: SaveData keeps adding vertices while
 * checkPolygon is true and polygoncode equals the current code, and a polyline point or a
 * different code starts a new polygon.
 */
public static boolean checkPolygon;
public static boolean checkStartLine;
public static String polygoncode;
/**
 * Geometry mode of the current survey, set by SurveyReady, SaveData or SetMode; it picks the layer
 * suffix, the DATA_3 label and which line or polygon routine runs after the point is saved.
 */
public byte MODE_RESULT = POINT_SURVEY_MODE;
/**
 * Polyline kind: POLYLINE_BEFORE joins each point to the one before it, POLYLINE_BEFORE_BEFORE to
 * the one two before it; any other value saves the point alone.
 */
public byte MODE_POYLINE_RESULT;
/**
 * SaveData path state: beforeCPT, beforeCPT1 and beforeCPT2 are the start points of the next
 * segments, Line, Line1 and Line2 the segments being built, LineCheck1 and LineCheck2 mark Line1
 * and Line2 as already started, and the parity of count chooses between Line1 and Line2.
 */
Point beforeCPT = null;
Polyline Line = null;
Point beforeCPT1 = null;
Point beforeCPT2 = null;
Boolean LineCheck1 = false;
Boolean LineCheck2 = false;
Polyline Line1 = null;
Polyline Line2 = null;
int count = 0;
/**
 * Polygon being built on the SaveData path; Cuttent_SaveGon writes it as a feature at three
 * vertices and afterwards appends to the stored feature's geometry.
 */
Polygon Gon = null;
Feature feature;
Feature BasicSetFeature;
Feature SetFeature;
/**
 * Last line or polygon feature written on the SaveData path.
 */
Feature SaveFeature = null;
DataSet dataset;
FeatureDataSource featuredatasource;
/**
 * featuredatasource2 and featuredataset2 are the line or polygon layer of the SaveData path, set
 * by Current_LineGonSet or Current_LineGonSetMixLine; SetChangeUsingRef also reassigns
 * featuredatasource2.
 */
FeatureDataSource featuredatasource2;
/**
 * Line or polygon layer of the immediate path in measure style 0, set by Basic_LineGonSet.
 */
FeatureDataSource basicFeaturedatasource;
FeatureDataSet featuredataset;
FeatureDataSet featuredataset2;
FeatureDataSet basicFeaturedataset;
/**
 * Point layer of the current code, set at the end of Current_LineGonSet.
 */
public FeatureDataSet GonDataset;
FeatureDataSetOOG m_oddpoint;
/**
 * Written into DATA_12 and DATA_13 by setSurveyPoint and reset to empty after each successful
 * SavePoint.
 */
String START_TIME = "";
String END_TIME = "";
/**
 * True when polylines of every code go into the shared mix_polyline layer instead of the code's
 * own polyline layer.
 */
private boolean mixPolyline = false;

/**
 * Shared by the immediate and the SaveData path: false means the next call starts a new line or
 * polygon, true that one is under way; Basic_LineGonSet and the Current_LineGonSet methods reset
 * it.
 */
Boolean StartCheck = false;
private boolean CurrentMode = true;

/**
 * Attribute record filled by setSurveyPoint for each measured point and reused for the line or
 * polygon feature that follows it; InitSurveyPointItems replaces it with a fresh one.
 */
BasicVO DataVO = new BasicVO();
/**
 * Coordinates of the latest reading, rebuilt by each receive call and read by SaveSurveyData,
 * SaveData and getPointInfoBasicVO; SurveyPointProgress replaces it with an empty point before a
 * new measurement.
 */
private Point mTotalMeasurePoint = null;

/**
 * Converts the station point, SD, HA, VA and the orientation correction into the measured point.
 */
ResectionCalculator calc = new ResectionCalculator();
/**
 * Orientation correction passed to GetMeasurementPoint; the constructor sets it, and the
 * two-argument receive method replaces it from StationSetting before each reading.
 */
private double adjustMentAngle;
/**
 * Station point the readings are measured from; SetNewMechinepoint replaces it.
 */
private Point mMachinePoint;
Point StartPoint = null;
public boolean checkStartPoint = false;
/**
 * Counterparts of beforeCPT, Line, Line1, Line2, count and Gon for the immediate path of measure
 * style 0, used by BasicSaveLine, BasicSaveLine2 and BasicSaveGon.
 */
Point basicbeforeCPT = null;
Polyline basicLine = null;
Point basicbeforeCPT1 = null;
Point basicbeforeCPT2 = null;
Boolean basicLineCheck1 = false;
Boolean basicLineCheck2 = false;
Polyline basicLine1 = null;
Polyline basicLine2 = null;
int basiccount = 0;
Polygon basicGon = null;
Feature BasicSaveFeature = null;
private Feature mFeature;

/**
 * Name written into field 0 of the polygon feature once it has three vertices; later vertices
 * search for the feature by this name.
 */
public String FirstDataname = null;

/**
 * Closed copy of basicGon whose last vertex repeats the first; BasicSaveGon overwrites that
 * closing vertex with each new point and then closes the ring again.
 */
Polygon _saving_gon = null;
private String mCodeName;
private String mAntHeight;
private String mMemo;
private String CallTAG;

/**
 * Latest and second-latest saved point features, first read from the map in the constructor and
 * then shifted by swapFeature; the mix-polyline setup takes its segment start points from them.
 */
private Feature mLastFeature;
private Feature mLastBeforeFeature;

private GeoEventListener mCallBack;
private Activity mAct;
private String mPointName;
/**
 * Sound pool and the ID of the loaded beep played after each reading.
 */
private SoundPool sound_pool;
private int sound_beep;

/**
 * Binds the module to the activity, which is cast to GeoEventListener and so must implement it,
 * reads the last saved features, prepares the beep and registers for data from the total station
 * tool. When the before-before layer equals the before layer, the second-latest feature of that
 * single layer is read instead of its latest. aPoint is the station point and nAngle the
 * orientation correction for readings.
 */
public TotalStationSurveyModule(MainActivity act, String tag, Point aPoint, double nAngle) {
	mAct = act;
	// 콜백 객체 세팅.
	mCallBack = (GeoEventListener)act;
	// 맨마지막에 저장한 Feature.
	mLastFeature = getBeforeFeature(Constants.CurrentSettings.getBeforeLayer(),false);
	try {
		if(mLastFeature != null){
			// setSurveyPoint puts the code into DATA_2, which lands in field 1, so LASTCODE
			// becomes the code of the last saved point; a failed read is only printed.
			Constants.LASTCODE = mLastFeature.GetFieldValue(1).GetAsString();
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
	// 맨마지막 전에 저장한 Feature.
	mLastBeforeFeature = getBeforeFeature(Constants.CurrentSettings.getBeforeBeforeLayer(),Constants.CurrentSettings.getBeforeBeforeLayer().equals(Constants.CurrentSettings.getBeforeLayer()));
	// 사운드 출력 세팅.
	sound_pool = new SoundPool(5, AudioManager.STREAM_RING, 0);
	// The pool allows up to five streams on the ring stream; the handle returned by load is what
	// each play call after a reading uses.
	sound_beep = sound_pool.load(act, R.raw.waterdrop, 1);

	this.CallTAG = tag;
	// Registering this object routes each reading from the tool to the receive methods below.
	this.mTotalStationTool = BlueToothModule.getTotalStationTool();
	this.mTotalStationTool.setOnTotalStationDataListener(this);
	
	mMachinePoint = aPoint;
	adjustMentAngle = nAngle;

}

/**
 * 폴리라인or폴리곤 관련해서 레이어 없으면 생성한다.
 */
public void SurveyReady(byte mode, byte Mode, String code, String Pointname, String Antenna_height, String memo,
		boolean MixPolyline) {
	// Stores the settings for the points that follow. In measure style 0, or for RefMP and RefBP
	// in any style, a missing layer for the mode is created and the layer list saved through
	// SaveLayer; for polygons and polylines Basic_LineGonSet then binds the immediate path to that
	// layer and clears its segment state. For codes other than RefMP and RefBP, Antenna_height is
	// replaced by the settings value when SurveyPointProgress runs.
	MODE_RESULT = mode;
	MODE_POYLINE_RESULT = Mode;
	mCodeName = code;
	mPointName = Pointname;
	mAntHeight = Antenna_height;
	mMemo = memo;
	mixPolyline = MixPolyline;
	// Layers are created in measure style 0, and for the reference codes (RefMP, RefBP) in any
	// style. Otherwise in style 1, saving goes through SaveData, which creates its own layers.
	if (Constants.CurrentSettings.getMeasureStyle() == 0 || mCodeName.equals("RefMP") || mCodeName.equals("RefBP")) {
		switch (mode) {
		case POINT_SURVEY_MODE:
			if (!FunctionClass.isFileExist(mCodeName + "_point")) {
				FunctionClass.CreateLayer(POINT_SURVEY_MODE, mCodeName);
				SaveLayer();
			}
			break;
		case POLYGON_SURVEY_MODE:
			if (!FunctionClass.isFileExist(mCodeName + "_polygon")) {
				FunctionClass.CreateLayer(POLYGON_SURVEY_MODE, mCodeName);
				SaveLayer();
			}
			Basic_LineGonSet(mCodeName + "_polygon");
			break;
		case POLYLINE_SURVEY_MODE:
			// The mix layer is created when either the shared mix_polyline file or the code's own
			// polyline file is missing.
			if (mixPolyline) {
				if (!FunctionClass.isFileExist("mix_polyline")
						|| !FunctionClass.isFileExist(mCodeName + "_polyline")) {
					FunctionClass.CreateLayer(MIX_LAYER, mCodeName);
					SaveLayer();
				}
				// The immediate path is bound to the shared mix layer here, not to the code's own
				// polyline layer.
				Basic_LineGonSet("mix_polyline");
			} else {
				if (!FunctionClass.isFileExist(mCodeName + "_polyline")) {
					FunctionClass.CreateLayer(POLYLINE_SURVEY_MODE, mCodeName);
					SaveLayer();
				}
				Basic_LineGonSet(mCodeName + "_polyline");
			}
			break;
		}
	}
	// 기준점(RefMP, RefBP)은 관측을 바로 시작하지 않는다.
	if (!mCodeName.equals("RefMP") && !mCodeName.equals("RefBP")) {
		SurveyPointProgress();
	}
}

/**
 * Resets the progress bar and starts a fresh attribute record; in save style 1 it also clears
 * StartPoint and checkStartPoint.
 */
public void InitSurveyPointItems() {

	mCallBack.setSurveyCountToProgrssBar(0, 0, "");
	DataVO = new BasicVO();
	if (Constants.CurrentSettings.getSaveStyle() == 1) {
		StartPoint = null;
		checkStartPoint = false;
	}

}

/**
 * Same record reset without touching the progress bar, clearing checkStartPoint in every save
 * style.
 */
public void InitSurveyPointItemsWithoutProgress() {

	DataVO = new BasicVO();
	checkStartPoint = false;

}

/**
 * Arms a new measurement: an empty point replaces the previous reading, this object registers
 * again as the data listener, and the antenna height is taken from the settings as text, to be
 * parsed back when the Z of the reading is computed.
 */
public void SurveyPointProgress() {
	mTotalMeasurePoint = new Point();
	mTotalStationTool.setOnTotalStationDataListener(this);
	
	mAntHeight = Double.toString(Constants.CurrentSettings.getAntennaHeight());
	
	//실제 관측을 시작하라는 명령을 내린다.
	if (Constants.TotalDeviceName != 5 && Constants.TotalDeviceName != 4) {
		MainActivity.mBlueToothModule.WriteTotalStationCommand(100);
	} else {
		MainActivity.mBlueToothModule.WriteTotalStationCommand(100);
		MainActivity.mBlueToothModule.WriteTotalStationCommand(101);
	}


	//지금 관측중인 점 이름을 보여준다.
	if (MainActivity.findFragmentByTAG("TOTALSTATIONSURVEY") != null) {
		((TotalStationMapControl) MainActivity.findFragmentByTAG("TOTALSTATIONSURVEY")).setMeasuringPoint(mPointName);
	} else if (MainActivity.findFragmentByTAG("TOTALSTATIONROADMAPCONTROL") != null) {
		((TotalStationRoadMapControl) MainActivity.findFragmentByTAG("TOTALSTATIONROADMAPCONTROL")).setMeasuringPoint(mPointName);
	}
}

/**
 * Handles one finished reading. In measure style 0 the point is saved at once, the immediate-path
 * line or polygon is extended, and the new feature becomes the latest one; then save style 1
 * resets the items, otherwise a stake-out or road map screen on top is told the point is done. In
 * measure style 1 nothing is saved here: the SurveyReady fragment opens with the current mode,
 * names and formatted coordinates, and mTotalMeasurePoint is kept for SaveData.
 */
public void SaveSurveyData() {
	switch (Constants.CurrentSettings.getMeasureStyle()) {
	case 0:
		this.setSurveyPoint(mTotalMeasurePoint, mCodeName);
		switch (MODE_RESULT) {
		case POINT_SURVEY_MODE:
			break;
		case POLYGON_SURVEY_MODE:
			// The immediate path uses DataVO as just filled by setSurveyPoint, so the line or
			// polygon carries the point's attributes.
			BasicSaveGon(mTotalMeasurePoint, DataVO);
			break;
		case POLYLINE_SURVEY_MODE:
			switch (MODE_POYLINE_RESULT) {
			case POLYLINE_BEFORE:
				BasicSaveLine(mTotalMeasurePoint, DataVO);
				break;
			case POLYLINE_BEFORE_BEFORE:
				BasicSaveLine2(mTotalMeasurePoint, DataVO);
				break;
			default:
				break;
			}
			break;
		}
		// mFeature is the point just saved by SavePoint, or null when that save failed.
		swapFeature(mFeature);
		if (Constants.CurrentSettings.getSaveStyle() == 1) {
			InitSurveyPointItems();

			//스테이크아웃이면 다음점을 알려준다.
		} else if(SurveyStakeOutMapControl.class.isInstance(MainActivity.fragmentMonitor.PeekFragment().getNowFragment())) {
			((SurveyStakeOutMapControl) MainActivity.findFragmentByTAG("DEFAULTMAPCONTROL"))
			.setOnSurveyFinished(mCodeName,mTotalMeasurePoint);
		} else if(RoadMapControl.class.isInstance(MainActivity.fragmentMonitor.PeekFragment().getNowFragment())){
			((RoadMapControl)MainActivity.findFragmentByTAG("ROADMAPCONTROL")).setOnSurveyFinished(mCodeName,mTotalMeasurePoint);
		}
		break;
	case 1: // 연속점찍기.
		//다시 Survey Ready정보는 업데이트 한다.
		Bundle data = new Bundle();
		// Several keys match those SaveData reads back (SURVEY_MODE, POINTNAME, CODENAME,
		// MIXPOLYLINE, POLYLINETYPE); LASTINFOVO carries the reading's coordinates as text from
		// getPointInfoBasicVO.
		data.putByte("SURVEY_MODE", MODE_RESULT);
		data.putString("POINTNAME", Constants.CurrentSettings.getLastPointName());
		data.putString("CODENAME", Constants.CurrentSettings.getLastCodeName());
		data.putDouble("ANT_HEIGHT", Constants.CurrentSettings.getAntennaHeight());
		data.putBoolean("MIXPOLYLINE", mixPolyline);
		data.putByte("POLYLINETYPE", MODE_POYLINE_RESULT);
		data.putString("TAG", CallTAG);
		data.putParcelable("LASTINFOVO", getPointInfoBasicVO());
		MainActivity.ReplaceFragment(SurveyReadyFragment.newInstance(data, CallTAG), true, "SURVEYREADY", 0, 0);

		break;
	}
	
	// The before layers shift only outside measure style 1: before-before takes the old before
	// layer first, then before takes the current code, e.g. before "A" with code "B" gives
	// before-before "A" and before "B".
	if(Constants.CurrentSettings.getMeasureStyle() != 1){
        Constants.CurrentSettings.setBeforeBeforeLayer(Constants.CurrentSettings.getBeforeLayer(), false);
        Constants.CurrentSettings.setBeforeLayer(mCodeName, false);
	}
}

// 레이어의 마지막 Feature(nbefore면 그 전 Feature)를 가져온다.
private Feature getBeforeFeature(String layerName,boolean nbefore) {
	// Looks in "<layerName>_point", and a missing layer gives null. With nbefore the second-latest
	// feature (index count - 2) is returned, otherwise the latest (count - 1); five features give
	// index 3 or 4.
	int layerCount = MainActivity.map.GetLayerIndex(layerName+"_point");
	if(layerCount==-1){
		return null;
	}
	FeatureLayer lay =(FeatureLayer) MainActivity.map.GetLayer(layerCount);
	Log.i("LAYERNAME",lay.GetName());
	if(nbefore){
		return ((FeatureDataSet)lay.GetDataSet()).GetFeature(((FeatureDataSet)lay.GetDataSet()).GetFeatureCount()-2);
	} else {
		return ((FeatureDataSet)lay.GetDataSet()).GetFeature(((FeatureDataSet)lay.GetDataSet()).GetFeatureCount()-1);
	}
}


/**
 * 두 점 사이의 거리가 설정 거리(getDistance() * 0.01) 이상이면 true, 아니면 false.
 */
private boolean Get_Distance(Point StartCPT, Point CPT){
	// Compares the planar distance between two points with the distance setting times 0.01, e.g. a
	// setting of 50 needs at least 0.5. In coordinate systems 1 and 3 both points first pass
	// through WGS84LLHToTM with Y given first, X second and height 0, so the distance is taken in
	// the converted plane; other systems use X and Y as stored.
	Point2d start = new Point2d();
	Point2d enden = new Point2d();
	start.setX(StartCPT.GetX());
	start.setY(StartCPT.GetY());
	enden.setX(CPT.GetX());
	enden.setY(CPT.GetY());
	OutDouble resultLat = new OutDouble(0.);
	OutDouble resultLng = new OutDouble(0.);
	OutDouble resultHeight = new OutDouble(0.);
	OutDouble resultEx = new OutDouble(0.);
	OutDouble resultEy = new OutDouble(0.);
	OutDouble resultEz = new OutDouble(0.);
	switch (Constants.CurrentSettings.getCoordSystem()) {
	case 1:
	case 3:
		MainActivity.GL.WGS84LLHToTM(start.getY(), start.getX(), 0.0, resultLat, resultLng, resultHeight);
		start = new Point2d(resultLat.getValue(), resultLng.getValue());
		MainActivity.GL.WGS84LLHToTM(enden.getY(), enden.getX(), 0.0, resultEx, resultEy, resultEz);
		enden = new Point2d(resultEx.getValue(), resultEy.getValue());
		break;
	default:
		break;
	}
	double cDistance = start.GetDistance(enden);
	return (cDistance >= Constants.CurrentSettings.getDistance() *0.01);
}


/**
 * Saves the latest reading on the SaveData path. The bundle gives code, point name, mode, polyline
 * kind, memo and mix flag; a missing layer is created, the point saved through setSurveyPoint, and
 * the SaveData polygon or polyline extended. mTotalMeasurePoint is the saved point, so a reading
 * must have arrived before this call.
 */
public void SaveData(Bundle data) {
	mCodeName = data.getString("CODENAME");
	mPointName = data.getString("POINTNAME");
	mixPolyline = data.getBoolean("MIXPOLYLINE", false);
	MODE_RESULT = data.getByte("SURVEY_MODE");
	MODE_POYLINE_RESULT = data.getByte("POLYLINETYPE");
	mMemo = data.getString("MEMO");
	// 어떤 레이어에 담을것인지 세팅을 해 주는곳.
	switch (MODE_RESULT) {

	case POINT_SURVEY_MODE:
		if (!FunctionClass.isFileExist(mCodeName + "_point")) {
			FunctionClass.CreateLayer(POINT_SURVEY_MODE, mCodeName);
			SaveLayer();
		}
		break;

	case POLYGON_SURVEY_MODE:
		if (!FunctionClass.isFileExist(mCodeName + "_polygon")) {
			FunctionClass.CreateLayer(POLYGON_SURVEY_MODE, mCodeName);
			SaveLayer();
		}
		break;

	case POLYLINE_SURVEY_MODE:
		if (mixPolyline) {
			if (!FunctionClass.isFileExist("mix_polyline")
					|| !FunctionClass.isFileExist(mCodeName + "_polyline")) {
				FunctionClass.CreateLayer(MIX_LAYER, mCodeName);
				SaveLayer();
			}
		} else {
			if (!FunctionClass.isFileExist(mCodeName + "_polyline")) {
				FunctionClass.CreateLayer(POLYLINE_SURVEY_MODE, mCodeName);
				SaveLayer();
			}
		}
		break;
	}

	switch (Constants.CurrentSettings.getMeasureStyle()) {
	case 1:
		@SuppressWarnings("unused")
		double HeightBasic = data.getDouble("ANT_HEIGHT_MINUS");
		break;
	}

	this.setSurveyPoint(mTotalMeasurePoint, mCodeName);
	switch (MODE_RESULT) {
	case POINT_SURVEY_MODE:
		break;
	case POLYGON_SURVEY_MODE:
		// A polygon continues while checkPolygon is set and the code is unchanged; otherwise the
		// layer state is reset, the flags are set for this code, and a new polygon begins with
		// this point.
		if ((checkPolygon) && (polygoncode.equals(mCodeName))) {
			Cuttent_SaveGon(mTotalMeasurePoint, DataVO);
		} else {
			checkPolygon = true;
			polygoncode = mCodeName;
			Current_mainLineGonSet();
			Cuttent_SaveGon(mTotalMeasurePoint, DataVO);
		}
		break;
	case POLYLINE_SURVEY_MODE:
		switch (MODE_POYLINE_RESULT) {
		case POLYLINE_BEFORE:
			// A polyline point ends any open polygon. Current_mainLineGonSet runs before each
			// segment and reads start points from the point layer, which already holds this point,
			// so the segment joins it to the previous point, or to the one two before.
			checkPolygon = false;
			Current_mainLineGonSet();
			Current_SaveBeforeLine(mTotalMeasurePoint, DataVO);
			break;
		case POLYLINE_BEFORE_BEFORE:
			checkPolygon = false;
			Current_mainLineGonSet();
			Current_SaveBeforeBeforeLine(mTotalMeasurePoint, DataVO);
			break;
		}
		break;
	}
	// swapFeature runs after the geometry step, so the mix-polyline setup above still saw the
	// previous point as the latest feature.
	swapFeature(mFeature);
	InitSurveyPointItems();
}

/**
 * Prepares the SaveData path layer for the current code: the mix layer when mixPolyline is set,
 * otherwise the code's own polyline or polygon layer; nothing happens while CurrentMode is false.
 */
public void ReadyPolyLine_PolyGon() {

	if (CurrentMode) {
		if (mixPolyline) {
			Current_LineGonSetMixLine();
		} else {
			Current_LineGonSet();
		}
	}
}

/**
 * Binds the immediate path to the layer named dist, which must be on the map, styles it as a
 * polygon or a line by its name, and clears the segment state so the next point starts a new line
 * or polygon.
 */
public void Basic_LineGonSet(String dist) {

	int layercount = MainActivity.map.GetLayerIndex(dist);
	basicFeaturedatasource = (FeatureDataSource) MainActivity.map.GetLayer(layercount).GetDataSet().GetDataSource();
	basicFeaturedataset = (FeatureDataSet) MainActivity.map.GetLayer(layercount).GetDataSet();
	if (dist.contains("_polygon")) {
		SetColor((FeatureLayer) MainActivity.map.GetLayer(layercount));

	} else {
		SetColorLine((FeatureLayer) MainActivity.map.GetLayer(layercount));
	}
	basiccount = 0;
	StartCheck = false;
	basicbeforeCPT = null;
	basicbeforeCPT1 = null;
	basicbeforeCPT2 = null;
}

/**
 * Saves two-point segments from the previous point to cpt. After Basic_LineGonSet the first point
 * only starts the line; each later point completes a segment, is written with it, and becomes the
 * start of the next one, e.g. P1, P2, P3 give P1-P2 and P2-P3. Points with X or Y equal to 0 are
 * skipped. Returns the last segment written, which may come from an earlier call.
 */
public Feature BasicSaveLine(Point cpt, BasicVO mVo) {
	// Field 3 gets the feature count read before the new feature is added, plus one, e.g. 4
	// existing features give 5.
	int BasicfeatureCount = basicFeaturedataset.GetFeatureCount();
	if (!StartCheck) {
		basicLine = new Polyline(false, true);
		if (basicbeforeCPT != null) {
			basicLine.AddPoint(0, basicbeforeCPT.GetX(), basicbeforeCPT.GetY());
			basicLine.SetZ(0, (basicLine.GetPointCount(0) - 1), basicbeforeCPT.GetZ());
		}
		StartCheck = true;
	}
	if (cpt.GetX() != 0 && cpt.GetY() != 0) {
		if (basicLine.GetPointCount(0) < 2) {
			basicLine.AddPoint(0, cpt.GetX(), cpt.GetY());
			basicLine.SetZ(0, (basicLine.GetPointCount(0) - 1), cpt.GetZ());
			// cpt becomes the next start point only once the line is complete.
			if (basicLine.GetPointCount(0) == 2) {
				basicbeforeCPT = cpt;
			}
		}
		if (basicLine.GetPointCount(0) == 2) {
			basicFeaturedatasource.StartEdit();
			basicFeaturedatasource.StartEditOperation();
			BasicSaveFeature = basicFeaturedataset.NewFeature();

			// Field 0 is the point name with a _line suffix and field 2 the dotted-line label; the
			// remaining fields copy the point's attributes.
			BasicSaveFeature.SetFieldValue(0, new DataString(mVo.getDATA_1() + "_line"));
			BasicSaveFeature.SetFieldValue(1, new DataString(mVo.getDATA_2()));
			BasicSaveFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.dotted_line)));
			BasicSaveFeature.SetFieldValue(3, new DataString(Integer.toString(BasicfeatureCount+1)));
			BasicSaveFeature.SetFieldValue(4, new DataString(mVo.getDATA_5()));
			BasicSaveFeature.SetFieldValue(5, new DataString(mVo.getDATA_6()));
			BasicSaveFeature.SetFieldValue(6, new DataString(mVo.getDATA_7()));
			BasicSaveFeature.SetFieldValue(7, new DataString(mVo.getDATA_8()));
			BasicSaveFeature.SetFieldValue(8, new DataString(mVo.getDATA_9()));
			BasicSaveFeature.SetFieldValue(9, new DataString(mVo.getDATA_10()));
			BasicSaveFeature.SetFieldValue(10, new DataString(mVo.getDATA_11()));
			BasicSaveFeature.SetFieldValue(11, new DataString(mVo.getDATA_12()));
			BasicSaveFeature.SetFieldValue(12, new DataString(mVo.getDATA_13()));
			BasicSaveFeature.SetFieldValue(13, new DataString(mVo.getDATA_14()));
			BasicSaveFeature.SetFieldValue(14, new DataString(mVo.getDATA_15()));
			BasicSaveFeature.SetFieldValue(15, new DataString(mVo.getDATA_16()));
			BasicSaveFeature.SetFieldValue(16, new DataString(mVo.getDATA_17()));
			// Fields 17–24 are written only when the layer schema has more than 17 fields, so
			// older layers with 17 fields stay valid.
			if(basicFeaturedataset.GetFieldCount()>17){
				BasicSaveFeature.SetFieldValue(17, new DataString("TS"));
				BasicSaveFeature.SetFieldValue(18, new DataString(mVo.getDATA_19()));
				BasicSaveFeature.SetFieldValue(19, new DataString(mVo.getDATA_20()));
				BasicSaveFeature.SetFieldValue(20, new DataString(mVo.getDATA_21()));
				BasicSaveFeature.SetFieldValue(21, new DataString(mVo.getDATA_22()));
				BasicSaveFeature.SetFieldValue(22, new DataString(mVo.getDATA_23()));
				BasicSaveFeature.SetFieldValue(23, new DataString(mVo.getDATA_24()));
				BasicSaveFeature.SetFieldValue(24, new DataString(mVo.getDATA_25()));
			}
			
			BasicSaveFeature.SetGeometry(basicLine);
			BasicSaveFeature.Save();
			basicFeaturedatasource.StopEditOperation();
			basicFeaturedatasource.StopEdit(true);

			// Clearing StartCheck makes the next call build a new line starting at basicbeforeCPT.
			StartCheck = false;

		}
	}
	return BasicSaveFeature;
}

public void BasicSaveLine2(Point cpt, BasicVO mVo) {
	int BasicfeatureCount = basicFeaturedataset.GetFeatureCount();
	// StartCheck is not set to true in this method, so this block runs on every call, and
	// basicLineCheck1 and basicLineCheck2 decide whether each line is rebuilt from its saved start
	// point.
	if (!StartCheck) {
		if (!basicLineCheck1) {
			basicLine1 = new Polyline(false, true);
			if (basicbeforeCPT1 != null) {
				basicLine1.AddPoint(0, basicbeforeCPT1.GetX(), basicbeforeCPT1.GetY());
				basicLine1.SetZ(0, (basicLine1.GetPointCount(0) - 1), basicbeforeCPT1.GetZ());
			}
			basicLineCheck1 = true;
		}
		if (!basicLineCheck2) {
			basicLine2 = new Polyline(false, true);
			if (basicbeforeCPT2 != null) {
				basicLine2.AddPoint(0, basicbeforeCPT2.GetX(), basicbeforeCPT2.GetY());
				basicLine2.SetZ(0, (basicLine2.GetPointCount(0) - 1), basicbeforeCPT2.GetZ());
			}
			basicLineCheck2 = true;
		}

	}
	// Parity of basiccount, not of the feature count, picks the chain, so the alternation follows
	// the calls themselves whether or not a segment was written.
	if (basiccount % 2 == 0) {

		if (basicLine1.GetPointCount(0) < 2) {
			basicLine1.AddPoint(0, cpt.GetX(), cpt.GetY());
			basicLine1.SetZ(0, (basicLine1.GetPointCount(0) - 1), cpt.GetZ());
			if (basicLine1.GetPointCount(0) == 2) {
				basicbeforeCPT1 = cpt;
			}
		}
		if (basicLine1.GetPointCount(0) == 2) {
			basicFeaturedatasource.StartEdit();
			basicFeaturedatasource.StartEditOperation();
			BasicSaveFeature = basicFeaturedataset.NewFeature();

			BasicSaveFeature.SetFieldValue(0, new DataString(mVo.getDATA_1() + "_line"));
			BasicSaveFeature.SetFieldValue(1, new DataString(mVo.getDATA_2()));
			BasicSaveFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.dotted_line)));
			BasicSaveFeature.SetFieldValue(3, new DataString(Integer.toString(BasicfeatureCount+1)));
			BasicSaveFeature.SetFieldValue(4, new DataString(mVo.getDATA_5()));
			BasicSaveFeature.SetFieldValue(5, new DataString(mVo.getDATA_6()));
			BasicSaveFeature.SetFieldValue(6, new DataString(mVo.getDATA_7()));
			BasicSaveFeature.SetFieldValue(7, new DataString(mVo.getDATA_8()));
			BasicSaveFeature.SetFieldValue(8, new DataString(mVo.getDATA_9()));
			BasicSaveFeature.SetFieldValue(9, new DataString(mVo.getDATA_10()));
			BasicSaveFeature.SetFieldValue(10, new DataString(mVo.getDATA_11()));
			BasicSaveFeature.SetFieldValue(11, new DataString(mVo.getDATA_12()));
			BasicSaveFeature.SetFieldValue(12, new DataString(mVo.getDATA_13()));
			BasicSaveFeature.SetFieldValue(13, new DataString(mVo.getDATA_14()));
			BasicSaveFeature.SetFieldValue(14, new DataString(mVo.getDATA_15()));
			BasicSaveFeature.SetFieldValue(15, new DataString(mVo.getDATA_16()));
			BasicSaveFeature.SetFieldValue(16, new DataString(mVo.getDATA_17()));
			if(basicFeaturedataset.GetFieldCount()>17){
				BasicSaveFeature.SetFieldValue(17, new DataString("TS"));
				BasicSaveFeature.SetFieldValue(18, new DataString(mVo.getDATA_19()));
				BasicSaveFeature.SetFieldValue(19, new DataString(mVo.getDATA_20()));
				BasicSaveFeature.SetFieldValue(20, new DataString(mVo.getDATA_21()));
				BasicSaveFeature.SetFieldValue(21, new DataString(mVo.getDATA_22()));
				BasicSaveFeature.SetFieldValue(22, new DataString(mVo.getDATA_23()));
				BasicSaveFeature.SetFieldValue(23, new DataString(mVo.getDATA_24()));
				BasicSaveFeature.SetFieldValue(24, new DataString(mVo.getDATA_25()));
			}
			BasicSaveFeature.SetGeometry(basicLine1);
			BasicSaveFeature.Save();
			basicFeaturedatasource.StopEditOperation();
			basicFeaturedatasource.StopEdit(true);

			StartCheck = false;
			basicLineCheck1 = false;

		}
	} else {
		if (basicLine2.GetPointCount(0) < 2) {
			basicLine2.AddPoint(0, cpt.GetX(), cpt.GetY());
			basicLine2.SetZ(0, (basicLine2.GetPointCount(0) - 1), cpt.GetZ());
			if (basicLine2.GetPointCount(0) == 2) {
				basicbeforeCPT2 = cpt;
			}
		}
		if (basicLine2.GetPointCount(0) == 2) {
			basicFeaturedatasource.StartEdit();
			basicFeaturedatasource.StartEditOperation();
			BasicSaveFeature = basicFeaturedataset.NewFeature();

			BasicSaveFeature.SetFieldValue(0, new DataString(mVo.getDATA_1() + "_line"));
			BasicSaveFeature.SetFieldValue(1, new DataString(mVo.getDATA_2()));
			BasicSaveFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.dotted_line)));
			BasicSaveFeature.SetFieldValue(3, new DataString(Integer.toString(BasicfeatureCount+1)));
			BasicSaveFeature.SetFieldValue(4, new DataString(mVo.getDATA_5()));
			BasicSaveFeature.SetFieldValue(5, new DataString(mVo.getDATA_6()));
			BasicSaveFeature.SetFieldValue(6, new DataString(mVo.getDATA_7()));
			BasicSaveFeature.SetFieldValue(7, new DataString(mVo.getDATA_8()));
			BasicSaveFeature.SetFieldValue(8, new DataString(mVo.getDATA_9()));
			BasicSaveFeature.SetFieldValue(9, new DataString(mVo.getDATA_10()));
			BasicSaveFeature.SetFieldValue(10, new DataString(mVo.getDATA_11()));
			BasicSaveFeature.SetFieldValue(11, new DataString(mVo.getDATA_12()));
			BasicSaveFeature.SetFieldValue(12, new DataString(mVo.getDATA_13()));
			BasicSaveFeature.SetFieldValue(13, new DataString(mVo.getDATA_14()));
			BasicSaveFeature.SetFieldValue(14, new DataString(mVo.getDATA_15()));
			BasicSaveFeature.SetFieldValue(15, new DataString(mVo.getDATA_16()));
			BasicSaveFeature.SetFieldValue(16, new DataString(mVo.getDATA_17()));
			if(basicFeaturedataset.GetFieldCount()>17){
				BasicSaveFeature.SetFieldValue(17, new DataString("TS"));
				BasicSaveFeature.SetFieldValue(18, new DataString(mVo.getDATA_19()));
				BasicSaveFeature.SetFieldValue(19, new DataString(mVo.getDATA_20()));
				BasicSaveFeature.SetFieldValue(20, new DataString(mVo.getDATA_21()));
				BasicSaveFeature.SetFieldValue(21, new DataString(mVo.getDATA_22()));
				BasicSaveFeature.SetFieldValue(22, new DataString(mVo.getDATA_23()));
				BasicSaveFeature.SetFieldValue(23, new DataString(mVo.getDATA_24()));
				BasicSaveFeature.SetFieldValue(24, new DataString(mVo.getDATA_25()));
			}
			BasicSaveFeature.SetGeometry(basicLine2);
			BasicSaveFeature.Save();
			basicFeaturedatasource.StopEditOperation();
			basicFeaturedatasource.StopEdit(true);

			StartCheck = false;
			basicLineCheck2 = false;

		}
	}
	basiccount++;
}

/**
 * Builds a polygon from successive points of the immediate path. At three vertices a feature is
 * created and a closed copy kept in _saving_gon; each further vertex replaces the copy's closing
 * vertex, the ring is closed again, and the stored feature takes the copy. A, B, C store A-B-C and
 * keep A-B-C-A; D then gives A-B-C-D-A. Points with X or Y equal to 0 are skipped.
 */
public void BasicSaveGon(Point cpt, BasicVO mVo) {
	double x = cpt.GetX();
	double y = cpt.GetY();
	int BasicfeatureCount = basicFeaturedataset.GetFeatureCount();
	// This method never clears StartCheck, so the polygon keeps growing until another method, such
	// as Basic_LineGonSet, resets it.
	if (!StartCheck) {
		basicGon = new Polygon(false, false);
		_saving_gon = null;
		FirstDataname = null;
		StartCheck = true;
	}
	if (cpt.GetX() != 0 && cpt.GetY() != 0) {
		basicGon.AddPoint(0, cpt.GetX(), cpt.GetY());
		basicGon.SetZ(0, (basicGon.GetPointCount(0) - 1), cpt.GetZ());
		if (basicGon.GetPointCount(0) == 3) {
			basicFeaturedatasource.StartEdit();
			basicFeaturedatasource.StartEditOperation();
			BasicSetFeature = basicFeaturedataset.NewFeature();

			BasicSetFeature.SetFieldValue(0, new DataString(mVo.getDATA_1() + "_gon"));
			// Kept so the feature can be found again when later vertices arrive.
			FirstDataname = mVo.getDATA_1() + "_gon";
			BasicSetFeature.SetFieldValue(1, new DataString(mVo.getDATA_2()));
			BasicSetFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.pointoffset_jeommyeon)));
			BasicSetFeature.SetFieldValue(3, new DataString(Integer.toString(BasicfeatureCount+1)));
			BasicSetFeature.SetFieldValue(4, new DataString(mVo.getDATA_5()));
			BasicSetFeature.SetFieldValue(5, new DataString(mVo.getDATA_6()));
			BasicSetFeature.SetFieldValue(6, new DataString(mVo.getDATA_7()));
			BasicSetFeature.SetFieldValue(7, new DataString(mVo.getDATA_8()));
			BasicSetFeature.SetFieldValue(8, new DataString(mVo.getDATA_9()));
			BasicSetFeature.SetFieldValue(9, new DataString(mVo.getDATA_10()));
			BasicSetFeature.SetFieldValue(10, new DataString(mVo.getDATA_11()));
			BasicSetFeature.SetFieldValue(11, new DataString(mVo.getDATA_12()));
			BasicSetFeature.SetFieldValue(12, new DataString(mVo.getDATA_13()));
			BasicSetFeature.SetFieldValue(13, new DataString(mVo.getDATA_14()));
			BasicSetFeature.SetFieldValue(14, new DataString(mVo.getDATA_15()));
			BasicSetFeature.SetFieldValue(15, new DataString(mVo.getDATA_16()));
			BasicSetFeature.SetFieldValue(16, new DataString(mVo.getDATA_17()));
			if(basicFeaturedataset.GetFieldCount()>17){
				BasicSetFeature.SetFieldValue(17, new DataString("TS"));
				BasicSetFeature.SetFieldValue(18, new DataString(mVo.getDATA_19()));
				BasicSetFeature.SetFieldValue(19, new DataString(mVo.getDATA_20()));
				BasicSetFeature.SetFieldValue(20, new DataString(mVo.getDATA_21()));
				BasicSetFeature.SetFieldValue(21, new DataString(mVo.getDATA_22()));
				BasicSetFeature.SetFieldValue(22, new DataString(mVo.getDATA_23()));
				BasicSetFeature.SetFieldValue(23, new DataString(mVo.getDATA_24()));
				BasicSetFeature.SetFieldValue(24, new DataString(mVo.getDATA_25()));
			}
			BasicSetFeature.SetGeometry(basicGon);
			BasicSetFeature.Save();

			_saving_gon = (Polygon) basicGon.Clone();
			_saving_gon.AddPoint(0, _saving_gon.GetX(0, 0), _saving_gon.GetY(0, 0));

			basicFeaturedatasource.StopEditOperation();
			basicFeaturedatasource.StopEdit(true);
		} else if (basicGon.GetPointCount(0) > 3) {
			basicFeaturedatasource.StartEdit();
			basicFeaturedatasource.StartEditOperation();
			// The feature is found again by the name stored at three vertices, and the cursor's
			// first match is updated.
			QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '" + FirstDataname + "'");
			FeatureCursor cs = basicFeaturedataset.Search(qf,null);
			Feature feature = null;
			if(cs!=null){
				cs.MoveFirst();
				feature = cs.MoveNext();
				if(feature == null){
					feature = null;
				}
			}
			int tempk = ((Polygon) feature.GetGeometry()).GetPointCount(0);
			// Overwrite the closing vertex with cpt, then append the first vertex again so the
			// ring stays closed.
			_saving_gon.Set(0, (_saving_gon.GetPointCount(0) - 1), cpt.GetX(), cpt.GetY());
			_saving_gon.SetZ(0, (_saving_gon.GetPointCount(0) - 1), cpt.GetZ());
			_saving_gon.AddPoint(0, _saving_gon.GetX(0, 0), _saving_gon.GetY(0, 0));
			feature.SetGeometry(_saving_gon);
			feature.Save();
			basicFeaturedatasource.StopEditOperation();
			basicFeaturedatasource.StopEdit(true);
		}

	}
}

public void SetMode(byte MODE) {
	MODE_RESULT = MODE;
}

/**
 * Fills DataVO for a measured point and saves it to the "<TAG>_point" layer. DATA_3 gets the
 * point, polygon-point or final-point label by MODE_RESULT; DATA_19 to DATA_21 get HA and VA in
 * radians and the scaled SD as text; DATA_22 and DATA_24 get the target label and value for target
 * "P" and the non-target ones otherwise. DATA_12 and DATA_13 carry START_TIME and END_TIME.
 */
public void setSurveyPoint(Point cpt, String TAG) {
	DataVO.setDATA_1(mPointName);
	DataVO.setDATA_2(TAG);
	DataVO.setDATA_3(mAct.getString(R.string.dot_msg));
	switch (MODE_RESULT) {
	case POINT_SURVEY_MODE:
		DataVO.setDATA_3(mAct.getString(R.string.dot_msg));
		break;
	case POLYGON_SURVEY_MODE:
		DataVO.setDATA_3(mAct.getString(R.string.pointoffset_resultsmyeonjeom));
		break;
	default:
		DataVO.setDATA_3(mAct.getString(R.string.final_points));
		break;
	}
	DataVO.setDATA_4("");
	DataVO.setDATA_5(mMemo);
	DataVO.setDATA_6(String.valueOf(mAntHeight));
	DataVO.setDATA_7(String.valueOf(Constants.COORDINATE_VALUE));
	DataVO.setDATA_8(String.valueOf(0));
	DataVO.setDATA_9(String.valueOf(0));
	DataVO.setDATA_10(String.valueOf(0));
	DataVO.setDATA_11(String.valueOf(0));

	DataVO.setDATA_12(START_TIME);
	DataVO.setDATA_13(END_TIME);
	DataVO.setDATA_14("0");
	DataVO.setDATA_15("0");
	DataVO.setDATA_16("0");
	DataVO.setDATA_17("0");
	DataVO.setDATA_18("TS");
	
	DataVO.setDATA_19(String.valueOf(HA));
	DataVO.setDATA_20(String.valueOf(VA));
	DataVO.setDATA_21(String.valueOf(SD));
	
	DataVO.setDATA_22(String.valueOf(Constants.CurrentSettings.getTotalTarget().equals("P")?mAct.getString(R.string.txt_Target):mAct.getString(R.string.basicmenu_nontarget)));
	DataVO.setDATA_23(String.valueOf(0));
	DataVO.setDATA_24(String.valueOf(Constants.CurrentSettings.getTotalTarget().equals("P")?Constants.CurrentSettings.getTargetV():Constants.CurrentSettings.getNonTargetV()));
	
	SavePoint(cpt, TAG + "_point", DataVO);
}
public BasicVO getDATAVO(){
	return this.DataVO;
}
/**
 * Appends one point feature to the layer named Layer inside an edit session. Fields 0 to 16 come
 * from mVo, field 3 being the feature count plus one; fields 17 to 24 are written only when the
 * schema has more than 17 fields, field 17 fixed to "TS". On success the feature is kept in
 * mFeature, the point name recorded and advanced unless the code is RefMP, the times cleared and
 * the survey-finished listener called.
 */
public void SavePoint(Point cpt, String Layer, BasicVO mVo) {
	FeatureDataSource editSource = null;
	try {
		mFeature = null;
		// Layer must name a map layer; any failure is logged and an edit still open is closed
		// without saving.
		int layercount = MainActivity.map.GetLayerIndex(Layer);
		FeatureLayer lay = (FeatureLayer) MainActivity.map.GetLayer(layercount);
		featuredatasource = (FeatureDataSource) lay.GetDataSet().GetDataSource();
		featuredatasource.StartEdit();
		featuredatasource.StartEditOperation();
		// editSource is set only once editing has started and is cleared right after the commit,
		// so the catch block closes an edit only while it is still open.
		editSource = featuredatasource;
		dataset = lay.GetDataSet();
		featuredataset = (FeatureDataSet) dataset;
		feature = featuredataset.NewFeature(); // 새로운 Feature 생성
		feature.SetFieldValue(0, new DataString(mVo.getDATA_1()));
		feature.SetFieldValue(1, new DataString(mVo.getDATA_2()));
		feature.SetFieldValue(2, new DataString(mVo.getDATA_3()));
		feature.SetFieldValue(3, new DataString(String.valueOf(featuredataset.GetFeatureCount()+1)));
		feature.SetFieldValue(4, new DataString(mVo.getDATA_5()));
		feature.SetFieldValue(4, new DataString(mMemo));
		feature.SetFieldValue(5, new DataString(mVo.getDATA_6()));
		feature.SetFieldValue(6, new DataString(mVo.getDATA_7()));
		feature.SetFieldValue(7, new DataString(mVo.getDATA_8()));
		feature.SetFieldValue(8, new DataString(mVo.getDATA_9()));
		feature.SetFieldValue(9, new DataString(mVo.getDATA_10()));
		feature.SetFieldValue(10, new DataString(mVo.getDATA_11()));
		feature.SetFieldValue(11, new DataString(mVo.getDATA_12()));
		feature.SetFieldValue(12, new DataString(mVo.getDATA_13()));
		feature.SetFieldValue(13, new DataString(mVo.getDATA_14()));
		feature.SetFieldValue(14, new DataString(mVo.getDATA_15()));
		feature.SetFieldValue(15, new DataString(mVo.getDATA_16()));
		feature.SetFieldValue(16, new DataString(mVo.getDATA_17()));
		if (featuredataset.GetFieldCount() > 17) {
			feature.SetFieldValue(17, new DataString("TS"));
			feature.SetFieldValue(18, new DataString(mVo.getDATA_19()));
			feature.SetFieldValue(19, new DataString(mVo.getDATA_20()));
			feature.SetFieldValue(20, new DataString(mVo.getDATA_21()));
			feature.SetFieldValue(21, new DataString(mVo.getDATA_22()));
			feature.SetFieldValue(22, new DataString(mVo.getDATA_23()));
			feature.SetFieldValue(23, new DataString(mVo.getDATA_24()));
			feature.SetFieldValue(24, new DataString(mVo.getDATA_25()));
		}

		feature.SetGeometry(cpt);
		feature.Save();
		featuredatasource.StopEditOperation();
		featuredatasource.StopEdit(true);
		editSource = null;
		mFeature = feature; // 마지막에 저장한 Feature를 넘기기 위함.
		// For codes other than RefMP, the current name is recorded through setNowPoint and
		// mPointName moves to the name getNextPointName derives from it.
		if(!mCodeName.equals("RefMP")){
			setNowPoint(mPointName);
			mPointName = FunctionClass.getNextPointName(mPointName);
		}

		START_TIME = "";
		END_TIME = "";
		// Runs after the commit; if no listener was set, the call throws and the catch logs it,
		// but the feature stays saved because editSource is already null.
		mTotalSurveyListener.OnSurveyFinished(cpt,SD,HA,VA,mCodeName);
	} catch (Exception e) {
		Log.e(TAG, "SavePoint failed: " + Layer, e);
		if (editSource != null) {
			try {
				editSource.StopEditOperation();
				editSource.StopEdit(false);
			} catch (Exception e2) {
				Log.e(TAG, "SavePoint edit close failed", e2);
			}
		}
	}
}

/**
 * Called by SavePoint with the saved point, the current SD, HA and VA fields and the code.
 */
public interface OnSurveyFinishedListener{
	void OnSurveyFinished(Point cpt,double sd, double ha, double va, String mCodeName);
}
OnSurveyFinishedListener mTotalSurveyListener;

/**
 * Stores the names of the layers above the background maps as the job's layer list. The scan
 * starts after the background map list, one index later when the extra map is in use, and a layer
 * with that map's fixed name is skipped wherever it lies; two background maps plus the extra map
 * start the scan at index 3.
 */
private void SaveLayer() {

	ArrayList<String> list = new ArrayList<String>();
	int i = Constants.CurrentSettings.getNaverMapUsed()?Constants.CurrentSettings.getBgMapList().size()+1:Constants.CurrentSettings.getBgMapList().size();
	for (; i < MainActivity.map.GetLayerCount(); i++) {
		if(!"NaverMap".equals(MainActivity.map.GetLayer(i).GetName())){
			list.add(MainActivity.map.GetLayer(i).GetName());
			Log.i("ADDLAYER", MainActivity.map.GetLayer(i).GetName());
		}
	}
	Constants.CurrentSettings.setLayers(list, true);
}

// 저장 방식이 1이면 작업별 Preference에도 마지막 점 이름을 저장한다.
private void setNowPoint(String cpt) {
	// Save style 0 and any unknown style pass true to setLastPointName; style 1 passes false and
	// writes the name under the open job's key.
	switch (Constants.CurrentSettings.getSaveStyle()) {
	case 0:
		Constants.CurrentSettings.setLastPointName(cpt, true);
		break;
	case 1:
		CustomShardPreference aPreference = new CustomShardPreference(mAct);
		Constants.CurrentSettings.setLastPointName(cpt, false);
		aPreference.saveShardPreference(MainActivity.strTAGLastPointName
				, Constants.CurrentSettings.getOpenedJob(), cpt);
		break;
	default:
		Constants.CurrentSettings.setLastPointName(cpt, true);
	}
}

public void Current_LineGonSetMixLine() {
	int layercount = MainActivity.map.GetLayerIndex("mix_polyline");
	featuredatasource2 = (FeatureDataSource) MainActivity.map.GetLayer(layercount).GetDataSet().GetDataSource();
	featuredataset2 = (FeatureDataSet) MainActivity.map.GetLayer(layercount).GetDataSet();
	// The literal never contains _polygon, so the line style is what gets applied.
	if ("mix_polyline".contains("_polygon")) {
		SetColor((FeatureLayer) MainActivity.map.GetLayer(layercount));

	} else {
		SetColorLine((FeatureLayer) MainActivity.map.GetLayer(layercount));
	}
	Line1 = new Polyline(false, true);
	Line2 = new Polyline(false, true);
	beforeCPT = null;
	beforeCPT1 = null;
	beforeCPT2 = null;
	switch (MODE_POYLINE_RESULT) {
	case POLYLINE_BEFORE:
		if(mLastFeature!=null){
			beforeCPT = (Point) mLastFeature.GetGeometry();
		}
		break;
	case POLYLINE_BEFORE_BEFORE:
		if((mLastFeature!=null)&&(mLastBeforeFeature!=null)){
			beforeCPT1 = (Point) mLastFeature.GetGeometry();
			count++;
			beforeCPT2 = (Point) mLastBeforeFeature.GetGeometry();
		}
		break;
	}
	LineCheck1 = false;
	LineCheck2 = false;
	StartCheck = false;
}

/**
 * Chooses the SaveData layer setup: the mix layer only for polylines with mixPolyline set, the
 * code's own layer in every other case.
 */
public void Current_mainLineGonSet() {
	switch (MODE_RESULT) {
	case POINT_SURVEY_MODE:
		Current_LineGonSet();
		break;
	case POLYGON_SURVEY_MODE:
		Current_LineGonSet();
		break;
	case POLYLINE_SURVEY_MODE:
		if (mixPolyline) {
			Current_LineGonSetMixLine();
		} else {
			Current_LineGonSet();
		}
		break;
	default:
		Current_LineGonSet();
		break;
	}
}

public void Current_LineGonSet() {
	String Layers = "";
	if (MODE_RESULT == POLYGON_SURVEY_MODE) {
		Layers = mCodeName + "_polygon";
	} else {
		Layers = mCodeName + "_polyline";
	}
	int layercount = MainActivity.map.GetLayerIndex(Layers);
	featuredatasource2 = (FeatureDataSource) MainActivity.map.GetLayer(layercount).GetDataSet().GetDataSource();
	featuredataset2 = (FeatureDataSet) MainActivity.map.GetLayer(layercount).GetDataSet();
	if (Layers.contains("_polygon")) {
		SetColor((FeatureLayer) MainActivity.map.GetLayer(layercount));

	} else {
		SetColorLine((FeatureLayer) MainActivity.map.GetLayer(layercount));
	}
	// The code's point layer must be on the map; GonDataset is set to it at the end.
	int dd = MainActivity.map.GetLayerIndex(mCodeName + "_point");
	FeatureDataSet featuredataset = (FeatureDataSet) MainActivity.map.GetLayer(dd).GetDataSet();
	Line1 = new Polyline(false, true);
	Line2 = new Polyline(false, true);
	beforeCPT = null;
	beforeCPT1 = null;
	beforeCPT2 = null;
	int C_Count = featuredataset.GetFeatureCount();
	if ((MODE_RESULT == POLYLINE_SURVEY_MODE) && (checkPointcount(featuredataset))) {
		Feature aFeature = featuredataset.GetFeature((C_Count - 2));
		switch (MODE_POYLINE_RESULT) {
		case POLYLINE_BEFORE:
			beforeCPT = (Point) aFeature.GetGeometry();
			break;
		case POLYLINE_BEFORE_BEFORE:
			beforeCPT1 = (Point) aFeature.GetGeometry();
			count++;
			aFeature = featuredataset.GetFeature((C_Count - 3));
			beforeCPT2 = (Point) aFeature.GetGeometry();
			break;
		}
	}
	GonDataset = featuredataset;
	LineCheck1 = false;
	LineCheck2 = false;
	StartCheck = false;
}

/**
 * POLYLINE_BEFORE and other types require at least 2 points. POLYLINE_BEFORE_BEFORE reads index
 * count - 3, so it requires 3 points.
 */
public boolean checkPointcount(FeatureDataSet aFeatureDataSet) {
	switch (MODE_POYLINE_RESULT) {
	case POLYLINE_BEFORE_BEFORE:
		return aFeatureDataSet.GetFeatureCount() >= 3;
	case POLYLINE_BEFORE:
		return aFeatureDataSet.GetFeatureCount() > 1 ? true : false;
	default:
		return aFeatureDataSet.GetFeatureCount() >= 2 ? true : false;
	}
}

/**
 * Sets width 4 and blue on the pen of the layer's renderer, which must be a FeatureRenderSimple.
 */
public void SetColorLine(FeatureLayer layer) {
	FeatureRenderSimple render = (FeatureRenderSimple) layer.GetRender();
	Paint paint = render.GetPaint();
	paint.GetPen().SetWidth(4);
	paint.GetPen().SetColor(Color.BLUE);
}

/**
 * Sets green on the layer's brush; the renderer must be a FeatureRenderSimple and its brush a
 * SolidBrush.
 */
public void SetColor(FeatureLayer layer) {
	FeatureRenderSimple render = (FeatureRenderSimple) layer.GetRender();
	Paint paint = render.GetPaint();
	SolidBrush brush = (SolidBrush) paint.GetBrush();
	brush.SetColor(Color.GREEN);
}

/**
 * SaveData counterpart of BasicSaveLine: builds a two-point segment from beforeCPT to cpt and
 * writes it to featuredataset2. Current_mainLineGonSet resets StartCheck and reloads beforeCPT
 * before each call, so from the second point of the layer on, each call writes one segment from
 * the previous point. Points with X or Y equal to 0 are skipped.
 */
public void Current_SaveBeforeLine(Point cpt, BasicVO mVo) {
	// The sequence number in field 3 is the layer's count before this segment plus one.
	int ALLOfBASIC = featuredataset2.GetFeatureCount();
	if (!StartCheck) {
		Line = new Polyline(false, true);
		if (beforeCPT != null) {
			Line.AddPoint(0, beforeCPT.GetX(), beforeCPT.GetY());
			Line.SetZ(0, (Line.GetPointCount(0) - 1), beforeCPT.GetZ());
		}
		StartCheck = true;
	}
	if (cpt.GetX() != 0 && cpt.GetY() != 0) {
		if (Line.GetPointCount(0) < 2) {
			Line.AddPoint(0, cpt.GetX(), cpt.GetY());
			Line.SetZ(0, (Line.GetPointCount(0) - 1), cpt.GetZ());
			if (Line.GetPointCount(0) == 2) {
				beforeCPT = cpt;
			}
		}
		if (Line.GetPointCount(0) == 2) {
			featuredatasource2.StartEdit();
			featuredatasource2.StartEditOperation();
			SaveFeature = featuredataset2.NewFeature();
			SaveFeature.SetFieldValue(0, new DataString(mVo.getDATA_1() + "_line"));
			SaveFeature.SetFieldValue(1, new DataString(mVo.getDATA_2()));
			SaveFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.dotted_line)));
			SaveFeature.SetFieldValue(3, new DataString(Integer.toString(ALLOfBASIC+1)));
			
			SaveFeature.SetFieldValue(4, new DataString(mVo.getDATA_5()));
			SaveFeature.SetFieldValue(5, new DataString(mVo.getDATA_6()));
			SaveFeature.SetFieldValue(6, new DataString(mVo.getDATA_7()));
			SaveFeature.SetFieldValue(7, new DataString(mVo.getDATA_8()));
			SaveFeature.SetFieldValue(8, new DataString(mVo.getDATA_9()));
			SaveFeature.SetFieldValue(9, new DataString(mVo.getDATA_10()));
			SaveFeature.SetFieldValue(10, new DataString(mVo.getDATA_11()));
			SaveFeature.SetFieldValue(11, new DataString(mVo.getDATA_12()));
			SaveFeature.SetFieldValue(12, new DataString(mVo.getDATA_13()));
			SaveFeature.SetFieldValue(13, new DataString(mVo.getDATA_14()));
			SaveFeature.SetFieldValue(14, new DataString(mVo.getDATA_15()));
			SaveFeature.SetFieldValue(15, new DataString(mVo.getDATA_16()));
			SaveFeature.SetFieldValue(16, new DataString(mVo.getDATA_17()));

			if(featuredataset2.GetFieldCount()>17){
				SaveFeature.SetFieldValue(17, new DataString("TS"));
				SaveFeature.SetFieldValue(18, new DataString(mVo.getDATA_19()));
				SaveFeature.SetFieldValue(19, new DataString(mVo.getDATA_20()));
				SaveFeature.SetFieldValue(20, new DataString(mVo.getDATA_21()));
				SaveFeature.SetFieldValue(21, new DataString(mVo.getDATA_22()));
				SaveFeature.SetFieldValue(22, new DataString(mVo.getDATA_23()));
				SaveFeature.SetFieldValue(23, new DataString(mVo.getDATA_24()));
				SaveFeature.SetFieldValue(24, new DataString(mVo.getDATA_25()));
			}
			
			SaveFeature.SetGeometry(Line);
			SaveFeature.Save();
			featuredatasource2.StopEditOperation();
			featuredatasource2.StopEdit(true);

			StartCheck = false;

		}
	}
}

public void Current_SaveBeforeBeforeLine(Point cpt, BasicVO mVo) {
	int ALLOfBASIC = featuredataset2.GetFeatureCount();
	// StartCheck is not set to true in this method, so the LineCheck flags decide which lines are
	// rebuilt from their start points.
	if (!StartCheck) {
		if (!LineCheck1) {
			Line1 = new Polyline(false, true);
			if (beforeCPT1 != null) {
				Line1.AddPoint(0, beforeCPT1.GetX(), beforeCPT1.GetY());
				Line1.SetZ(0, (Line1.GetPointCount(0) - 1), beforeCPT1.GetZ());
			}
			LineCheck1 = true;
		}
		if (!LineCheck2) {
			Line2 = new Polyline(false, true);
			if (beforeCPT2 != null) {
				Line2.AddPoint(0, beforeCPT2.GetX(), beforeCPT2.GetY());
				Line2.SetZ(0, (Line2.GetPointCount(0) - 1), beforeCPT2.GetZ());
			}
			LineCheck2 = true;
		}

	}
	if (count % 2 == 0) {

		if (Line1.GetPointCount(0) < 2) {
			Line1.AddPoint(0, cpt.GetX(), cpt.GetY());
			Line1.SetZ(0, (Line1.GetPointCount(0) - 1), cpt.GetZ());
			if (Line1.GetPointCount(0) == 2) {
				beforeCPT1 = cpt;
			}
		}
		if (Line1.GetPointCount(0) == 2) {
			featuredatasource2.StartEdit();
			featuredatasource2.StartEditOperation();
			SaveFeature = featuredataset2.NewFeature();

			SaveFeature.SetFieldValue(0, new DataString(mVo.getDATA_1() + "_line"));
			SaveFeature.SetFieldValue(1, new DataString(mVo.getDATA_2()));
			SaveFeature.SetFieldValue(2, new DataString((mAct.getString(R.string.dotted_line))));
			SaveFeature.SetFieldValue(3, new DataString(Integer.toString(ALLOfBASIC+1)));
			SaveFeature.SetFieldValue(4, new DataString(mVo.getDATA_5()));
			SaveFeature.SetFieldValue(5, new DataString(mVo.getDATA_6()));
			SaveFeature.SetFieldValue(6, new DataString(mVo.getDATA_7()));
			SaveFeature.SetFieldValue(7, new DataString(mVo.getDATA_8()));
			SaveFeature.SetFieldValue(8, new DataString(mVo.getDATA_9()));
			SaveFeature.SetFieldValue(9, new DataString(mVo.getDATA_10()));
			SaveFeature.SetFieldValue(10, new DataString(mVo.getDATA_11()));
			SaveFeature.SetFieldValue(11, new DataString(mVo.getDATA_12()));
			SaveFeature.SetFieldValue(12, new DataString(mVo.getDATA_13()));
			SaveFeature.SetFieldValue(13, new DataString(mVo.getDATA_14()));
			SaveFeature.SetFieldValue(14, new DataString(mVo.getDATA_15()));
			SaveFeature.SetFieldValue(15, new DataString(mVo.getDATA_16()));
			SaveFeature.SetFieldValue(16, new DataString(mVo.getDATA_17()));

			if(featuredataset2.GetFieldCount()>17){
				SaveFeature.SetFieldValue(17, new DataString("TS"));
				SaveFeature.SetFieldValue(18, new DataString(mVo.getDATA_19()));
				SaveFeature.SetFieldValue(19, new DataString(mVo.getDATA_20()));
				SaveFeature.SetFieldValue(20, new DataString(mVo.getDATA_21()));
				SaveFeature.SetFieldValue(21, new DataString(mVo.getDATA_22()));
				SaveFeature.SetFieldValue(22, new DataString(mVo.getDATA_23()));
				SaveFeature.SetFieldValue(23, new DataString(mVo.getDATA_24()));
				SaveFeature.SetFieldValue(24, new DataString(mVo.getDATA_25()));
			}
			SaveFeature.SetGeometry(Line1);
			SaveFeature.Save();
			featuredatasource2.StopEditOperation();
			featuredatasource2.StopEdit(true);

			StartCheck = false;
			LineCheck1 = false;

		}
	} else {
		if (Line2.GetPointCount(0) < 2) {
			Line2.AddPoint(0, cpt.GetX(), cpt.GetY());
			Line2.SetZ(0, (Line2.GetPointCount(0) - 1), cpt.GetZ());
			if (Line2.GetPointCount(0) == 2) {
				beforeCPT2 = cpt;
			}
		}
		if (Line2.GetPointCount(0) == 2) {
			featuredatasource2.StartEdit();
			featuredatasource2.StartEditOperation();
			SaveFeature = featuredataset2.NewFeature();

			SaveFeature.SetFieldValue(0, new DataString(mVo.getDATA_1() + "_line"));
			SaveFeature.SetFieldValue(1, new DataString(mVo.getDATA_2()));
			SaveFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.dotted_line)));
			SaveFeature.SetFieldValue(3, new DataString(Integer.toString(ALLOfBASIC+1)));
			SaveFeature.SetFieldValue(4, new DataString(mVo.getDATA_5()));
			SaveFeature.SetFieldValue(5, new DataString(mVo.getDATA_6()));
			SaveFeature.SetFieldValue(6, new DataString(mVo.getDATA_7()));
			SaveFeature.SetFieldValue(7, new DataString(mVo.getDATA_8()));
			SaveFeature.SetFieldValue(8, new DataString(mVo.getDATA_9()));
			SaveFeature.SetFieldValue(9, new DataString(mVo.getDATA_10()));
			SaveFeature.SetFieldValue(10, new DataString(mVo.getDATA_11()));
			SaveFeature.SetFieldValue(11, new DataString(mVo.getDATA_12()));
			SaveFeature.SetFieldValue(12, new DataString(mVo.getDATA_13()));
			SaveFeature.SetFieldValue(13, new DataString(mVo.getDATA_14()));
			SaveFeature.SetFieldValue(14, new DataString(mVo.getDATA_15()));
			SaveFeature.SetFieldValue(15, new DataString(mVo.getDATA_16()));
			SaveFeature.SetFieldValue(16, new DataString(mVo.getDATA_17()));

			if(featuredataset2.GetFieldCount()>17){
				SaveFeature.SetFieldValue(17, new DataString("TS"));
				SaveFeature.SetFieldValue(18, new DataString(mVo.getDATA_19()));
				SaveFeature.SetFieldValue(19, new DataString(mVo.getDATA_20()));
				SaveFeature.SetFieldValue(20, new DataString(mVo.getDATA_21()));
				SaveFeature.SetFieldValue(21, new DataString(mVo.getDATA_22()));
				SaveFeature.SetFieldValue(22, new DataString(mVo.getDATA_23()));
				SaveFeature.SetFieldValue(23, new DataString(mVo.getDATA_24()));
				SaveFeature.SetFieldValue(24, new DataString(mVo.getDATA_25()));
			}
			SaveFeature.SetGeometry(Line2);
			SaveFeature.Save();
			featuredatasource2.StopEditOperation();
			featuredatasource2.StopEdit(true);

			StartCheck = false;
			LineCheck2 = false;
		}
	}
	count++;
}

/**
 * SaveData counterpart of BasicSaveGon: vertices collect in Gon, a feature named after the point
 * with a _gon suffix is written at three vertices, and each later vertex is appended to that
 * stored feature's geometry, found again by name. No closing vertex is added on this path. Points
 * with X or Y equal to 0 are skipped.
 */
public void Cuttent_SaveGon(Point cpt, BasicVO mVo) {
	int ALLOfBASIC = featuredataset2.GetFeatureCount();
	// Current_mainLineGonSet resets StartCheck only when SaveData starts a new polygon, so
	// continuing points keep adding to the same Gon.
	if (!StartCheck) {
		Gon = new Polygon(false, true);
		FirstDataname = null;
		StartCheck = true;
	}
	if (cpt.GetX() != 0 && cpt.GetY() != 0) {
		Gon.AddPoint(0, cpt.GetX(), cpt.GetY());
		Gon.SetZ(0, (Gon.GetPointCount(0) - 1), cpt.GetZ());
		if (Gon.GetPointCount(0) == 3) {
			featuredatasource2.StartEdit();
			featuredatasource2.StartEditOperation();
			SetFeature = featuredataset2.NewFeature();

			// DataVO rather than the mVo argument supplies these fields; SaveData passes DataVO as
			// mVo, so both are the same record there.
			SetFeature.SetFieldValue(0, new DataString(DataVO.getDATA_1() + "_gon"));
			FirstDataname = DataVO.getDATA_1() + "_gon"; // 폴리곤1,2,3을거치면서 계속 증가하는
														// 점이름이 필요하기에 설정
			SetFeature.SetFieldValue(1, new DataString(DataVO.getDATA_2()));
			SetFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.pointoffset_jeommyeon)));
			SetFeature.SetFieldValue(3, new DataString(Integer.toString(ALLOfBASIC+1)));
			SetFeature.SetFieldValue(4, new DataString(DataVO.getDATA_5()));
			SetFeature.SetFieldValue(5, new DataString(DataVO.getDATA_6()));
			SetFeature.SetFieldValue(6, new DataString(DataVO.getDATA_7()));
			SetFeature.SetFieldValue(7, new DataString(DataVO.getDATA_8()));
			SetFeature.SetFieldValue(8, new DataString(DataVO.getDATA_9()));
			SetFeature.SetFieldValue(9, new DataString(DataVO.getDATA_10()));
			SetFeature.SetFieldValue(10, new DataString(DataVO.getDATA_11()));
			SetFeature.SetFieldValue(11, new DataString(DataVO.getDATA_12()));
			SetFeature.SetFieldValue(12, new DataString(DataVO.getDATA_13()));
			SetFeature.SetFieldValue(13, new DataString(DataVO.getDATA_14()));
			SetFeature.SetFieldValue(14, new DataString(DataVO.getDATA_15()));
			SetFeature.SetFieldValue(15, new DataString(DataVO.getDATA_16()));
			SetFeature.SetFieldValue(16, new DataString(DataVO.getDATA_17()));
			if(featuredataset2.GetFieldCount()>17){
				SetFeature.SetFieldValue(17, new DataString("TS"));
				SetFeature.SetFieldValue(18, new DataString(DataVO.getDATA_19()));
				SetFeature.SetFieldValue(19, new DataString(DataVO.getDATA_20()));
				SetFeature.SetFieldValue(20, new DataString(DataVO.getDATA_21()));
				SetFeature.SetFieldValue(21, new DataString(DataVO.getDATA_22()));
				SetFeature.SetFieldValue(22, new DataString(DataVO.getDATA_23()));
				SetFeature.SetFieldValue(23, new DataString(DataVO.getDATA_24()));
				SetFeature.SetFieldValue(24, new DataString(DataVO.getDATA_25()));
			}
			SetFeature.SetGeometry(Gon);
			SetFeature.Save();
			featuredatasource2.StopEditOperation();
			featuredatasource2.StopEdit(true);
		} else if (Gon.GetPointCount(0) > 3) {
			featuredatasource2.StartEdit();
			featuredatasource2.StartEditOperation();
			// The first feature whose Pointname equals FirstDataname receives the new vertex.
			QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '" + FirstDataname + "'");
			FeatureCursor cs = featuredataset2.Search(qf,null);
			Feature feature = null;
			if(cs!=null){
				cs.MoveFirst();
				feature = cs.MoveNext();
				if(feature == null){
					feature = null;
				}
			}
			Polygon savedPolygon = ((Polygon) feature.GetGeometry());
			savedPolygon.AddPoint(0, cpt.GetX(), cpt.GetY());
			savedPolygon.SetZ(0, (savedPolygon.GetPointCount(0) - 1), cpt.GetZ());
			feature.SetGeometry(savedPolygon);
			feature.Save();
			featuredatasource2.StopEditOperation();
			featuredatasource2.StopEdit(true);
		}

	}
}

/**
 * Moves the latest feature to second-latest and stores aFeature as latest, then updates LASTCODE
 * from its field 1; with a null aFeature, as after a failed SavePoint, the read throws, is only
 * printed, and LASTCODE keeps its old value.
 */
private void swapFeature(Feature aFeature) {
	mLastBeforeFeature = mLastFeature;
	mLastFeature = aFeature;
	try {
		Constants.LASTCODE = mLastFeature.GetFieldValue(1).GetAsString();
	} catch (Exception e) {
		e.printStackTrace();
	}
}

/**
 * Formats the latest reading as text for the SurveyReady fragment: DATA_3, DATA_4 and DATA_5 hold
 * X, Y and Z, through getdoublePoint_0_8f for X and Y and getdoublePoint_0_4f for Z when
 * COORDINATE_VALUE is 12 or 13, and getdoublePoint_0_3f otherwise. Any failure, such as no reading
 * yet, stops the formatting and returns the record as filled so far.
 */
private BasicVO getPointInfoBasicVO() {
	BasicVO tmpPointInfoVo = new BasicVO();
	Point cpt = mTotalMeasurePoint;
	try {
		if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
			tmpPointInfoVo.setDATA_3(FunctionClass.getdoublePoint_0_8f(cpt.GetX()));
			tmpPointInfoVo.setDATA_4(FunctionClass.getdoublePoint_0_8f(cpt.GetY()));
			tmpPointInfoVo.setDATA_5(FunctionClass.getdoublePoint_0_4f(cpt.GetZ()));
		} else {
			tmpPointInfoVo.setDATA_3(FunctionClass.getdoublePoint_0_3f(cpt.GetX()));
			tmpPointInfoVo.setDATA_4(FunctionClass.getdoublePoint_0_3f(cpt.GetY()));
			tmpPointInfoVo.setDATA_5(FunctionClass.getdoublePoint_0_3f(cpt.GetZ()));
		}
	} catch (Exception e) {
	}
	return tmpPointInfoVo;
}

/**
 * Only one listener is kept; a later call replaces the earlier one.
 */
public void setOnTotalStationSurveyFinished(OnSurveyFinishedListener listener){
	mTotalSurveyListener = listener;
}
/**
 * Obtained in the constructor from BlueToothModule.
 */
private TotalStationControlTool mTotalStationTool;
/**
 * Values of the last reading: SD is the raw integer after scaling, VA and HA are angles in
 * radians; setSurveyPoint and SavePoint read them.
 */
double SD = 0;
double VA = 0;
double HA = 0;

	/**
	 * Handles a reading without a data type. SD is the integer scaled by 0.0001, e.g. 123456 gives
	 * 12.3456; VA and HA are split into degrees, minutes and seconds by TotalStationParser and
	 * converted to radians. The station point, these values and adjustMentAngle give the measured
	 * point, which is saved before the instrument is told to measure again and the beep plays.
	 */
	@Override
	public void TotalStationSurveyedDataReceive(Bundle surveyingData) {

		mTotalMeasurePoint = new Point(false, true);

		SD = (double) surveyingData.getInt("SD") * 0.0001;
		VA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(
				TotalStationParser.getDegree(surveyingData.getInt("VA")),
				TotalStationParser.getMinute(surveyingData.getInt("VA")),
				TotalStationParser.getSecond(surveyingData.getInt("VA"))));
		HA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(
				TotalStationParser.getDegree(surveyingData.getInt("HA")),
				TotalStationParser.getMinute(surveyingData.getInt("HA")),
				TotalStationParser.getSecond(surveyingData.getInt("HA"))));

		Point3d tp = new Point3d();
		tp.setX(mMachinePoint.GetX());
		tp.setY(mMachinePoint.GetY());
		tp.setZ(mMachinePoint.GetZ());

		Point3d calcResultPoint = calc.GetMeasurementPoint(tp, SD, HA, VA, adjustMentAngle);
		// The calculator's Y goes into X and its X into Y, and Z is lowered by the antenna height
		// parsed from mAntHeight: a result of (100, 200, 50) with height 1.5 gives X 200, Y 100, Z
		// 48.5.
		mTotalMeasurePoint.SetX(calcResultPoint.getY());
		mTotalMeasurePoint.SetY(calcResultPoint.getX());
		mTotalMeasurePoint.SetZ(calcResultPoint.getZ() - Double.parseDouble(mAntHeight));
		// Saving comes first, so the re-measure command goes out only after the point is stored or
		// the SurveyReady fragment is opened.
		SaveSurveyData();

		//관측을 다시 시작하라는 명령을 준다.
		if (Constants.CurrentSettings.getTotalTarget().toString().equals("P")) {
			// Target "P" gets command 203, any other target 205.
			MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
		} else {
			MainActivity.mBlueToothModule.WriteTotalStationCommand(205);
		}
		sound_pool.play(sound_beep, 10, 10, 0, 0, 1);
	}

	/**
	 * Handles a reading tagged with dataType 1 to 5; other values are ignored. adjustMentAngle is
	 * first refreshed from StationSetting, replacing the constructor value. Types 1 and 3 scale SD
	 * by 0.0001, types 2, 4 and 5 by 0.001; types 1, 3 and 5 read the angles through
	 * TotalStationParser with the seconds divided by 10, while types 2 and 4 parse them from eight
	 * digits. Only types 1 and 2 send a re-measure command.
	 */
	@Override
	public void TotalStationSurveyedDataReceive(Bundle surveyingData, int dataType) {
		Point3d tp = new Point3d();
		adjustMentAngle = StationSetting.getAdjustmentAngle();
		// 데이터 형식(dataType)에 따라 거리 단위와 각도 해석 방식이 다르다.
		switch (dataType) {
		case 1: {
			mTotalMeasurePoint = new Point(false, true);
			SD = (double) surveyingData.getInt("SD") * 0.0001;
			VA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(
					TotalStationParser.getDegree(surveyingData.getInt("VA")),
					TotalStationParser.getMinute(surveyingData.getInt("VA")),
					TotalStationParser.getSecond(surveyingData.getInt("VA")) / 10));
			HA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(
					TotalStationParser.getDegree(surveyingData.getInt("HA")),
					TotalStationParser.getMinute(surveyingData.getInt("HA")),
					TotalStationParser.getSecond(surveyingData.getInt("HA")) / 10));
			// Type 1 falls back to a station at the origin when no station point is set; the other
			// types read mMachinePoint directly.
			if (mMachinePoint != null) {
				tp.setX(mMachinePoint.GetX());
				tp.setY(mMachinePoint.GetY());
				tp.setZ(mMachinePoint.GetZ());
			} else {
				tp.setX(0.0);
				tp.setY(0.0);
				tp.setZ(0.0);
			}
			Point3d calcResultPoint = calc.GetMeasurementPoint(tp, SD, HA, VA, adjustMentAngle);
			mTotalMeasurePoint.SetX(calcResultPoint.getY());
			mTotalMeasurePoint.SetY(calcResultPoint.getX());
			mTotalMeasurePoint.SetZ(calcResultPoint.getZ() - Double.parseDouble(mAntHeight));
			SaveSurveyData();
			if (Constants.CurrentSettings.getTotalTarget().toString().equals("P")) {
				MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
			} else {
				MainActivity.mBlueToothModule.WriteTotalStationCommand(205);
			}
			sound_pool.play(sound_beep, 10, 10, 0, 0, 1);
			break;
		}
		case 2: {
			mTotalMeasurePoint = new Point(false, true);
			// E.g. SD 12345 becomes 12.345.
			SD = (double) surveyingData.getInt("SD") * 0.001;
			// The angle is padded to eight digits: all but the last five are degrees, then two
			// minute digits and two second digits, and the final digit is dropped. 1234567 becomes
			// "01234567", giving 12 degrees, 34 minutes and 56 seconds.
			String vaText = String.format("%08d", surveyingData.getInt("VA"));
			int vaDegree = Integer.parseInt(vaText.substring(0, vaText.length() - 5));
			int vaMinute = Integer.parseInt(vaText.substring(vaText.length() - 5, vaText.length() - 3));
			int vaSecond = Integer.parseInt(vaText.substring(vaText.length() - 3, vaText.length() - 1));
			String haText = String.format("%08d", surveyingData.getInt("HA"));
			int haDegree = Integer.parseInt(haText.substring(0, haText.length() - 5));
			int haMinute = Integer.parseInt(haText.substring(haText.length() - 5, haText.length() - 3));
			int haSecond = Integer.parseInt(haText.substring(haText.length() - 3, haText.length() - 1));
			VA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(vaDegree, vaMinute, vaSecond));
			HA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(haDegree, haMinute, haSecond));
			tp.setX(mMachinePoint.GetX());
			tp.setY(mMachinePoint.GetY());
			tp.setZ(mMachinePoint.GetZ());
			Point3d calcResultPoint = calc.GetMeasurementPoint(tp, SD, HA, VA, adjustMentAngle);
			mTotalMeasurePoint.SetX(calcResultPoint.getY());
			mTotalMeasurePoint.SetY(calcResultPoint.getX());
			mTotalMeasurePoint.SetZ(calcResultPoint.getZ() - Double.parseDouble(mAntHeight));
			SaveSurveyData();
			if (Constants.CurrentSettings.getTotalTarget().toString().equals("P")) {
				MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
			} else {
				MainActivity.mBlueToothModule.WriteTotalStationCommand(205);
			}
			sound_pool.play(sound_beep, 10, 10, 0, 0, 1);
			break;
		}
		case 3: {
			mTotalMeasurePoint = new Point(false, true);
			SD = (double) surveyingData.getInt("SD") * 0.0001;
			VA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(
					TotalStationParser.getDegree(surveyingData.getInt("VA")),
					TotalStationParser.getMinute(surveyingData.getInt("VA")),
					TotalStationParser.getSecond(surveyingData.getInt("VA")) / 10));
			HA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(
					TotalStationParser.getDegree(surveyingData.getInt("HA")),
					TotalStationParser.getMinute(surveyingData.getInt("HA")),
					TotalStationParser.getSecond(surveyingData.getInt("HA")) / 10));
			tp.setX(mMachinePoint.GetX());
			tp.setY(mMachinePoint.GetY());
			tp.setZ(mMachinePoint.GetZ());
			Point3d calcResultPoint = calc.GetMeasurementPoint(tp, SD, HA, VA, adjustMentAngle);
			mTotalMeasurePoint.SetX(calcResultPoint.getY());
			mTotalMeasurePoint.SetY(calcResultPoint.getX());
			mTotalMeasurePoint.SetZ(calcResultPoint.getZ() - Double.parseDouble(mAntHeight));
			SaveSurveyData();
			sound_pool.play(sound_beep, 10, 10, 0, 0, 1);
			break;
		}
		case 4: {
			mTotalMeasurePoint = new Point(false, true);
			SD = (double) surveyingData.getInt("SD") * 0.001;
			// Same eight-digit split as type 2.
			String vaText = String.format("%08d", surveyingData.getInt("VA"));
			int vaDegree = Integer.parseInt(vaText.substring(0, vaText.length() - 5));
			int vaMinute = Integer.parseInt(vaText.substring(vaText.length() - 5, vaText.length() - 3));
			int vaSecond = Integer.parseInt(vaText.substring(vaText.length() - 3, vaText.length() - 1));
			String haText = String.format("%08d", surveyingData.getInt("HA"));
			int haDegree = Integer.parseInt(haText.substring(0, haText.length() - 5));
			int haMinute = Integer.parseInt(haText.substring(haText.length() - 5, haText.length() - 3));
			int haSecond = Integer.parseInt(haText.substring(haText.length() - 3, haText.length() - 1));
			VA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(vaDegree, vaMinute, vaSecond));
			HA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(haDegree, haMinute, haSecond));
			tp.setX(mMachinePoint.GetX());
			tp.setY(mMachinePoint.GetY());
			tp.setZ(mMachinePoint.GetZ());
			Point3d calcResultPoint = calc.GetMeasurementPoint(tp, SD, HA, VA, adjustMentAngle);
			mTotalMeasurePoint.SetX(calcResultPoint.getY());
			mTotalMeasurePoint.SetY(calcResultPoint.getX());
			mTotalMeasurePoint.SetZ(calcResultPoint.getZ() - Double.parseDouble(mAntHeight));
			SaveSurveyData();
			sound_pool.play(sound_beep, 10, 10, 0, 0, 1);
			break;
		}
		// Type 5 combines the 0.001 distance scale of type 2 with the parser reading of type 1.
		case 5: {
			mTotalMeasurePoint = new Point(false, true);
			SD = (double) surveyingData.getInt("SD") * 0.001;
			VA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(
					TotalStationParser.getDegree(surveyingData.getInt("VA")),
					TotalStationParser.getMinute(surveyingData.getInt("VA")),
					TotalStationParser.getSecond(surveyingData.getInt("VA")) / 10));
			HA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(
					TotalStationParser.getDegree(surveyingData.getInt("HA")),
					TotalStationParser.getMinute(surveyingData.getInt("HA")),
					TotalStationParser.getSecond(surveyingData.getInt("HA")) / 10));
			tp.setX(mMachinePoint.GetX());
			tp.setY(mMachinePoint.GetY());
			tp.setZ(mMachinePoint.GetZ());
			Point3d calcResultPoint = calc.GetMeasurementPoint(tp, SD, HA, VA, adjustMentAngle);
			mTotalMeasurePoint.SetX(calcResultPoint.getY());
			mTotalMeasurePoint.SetY(calcResultPoint.getX());
			mTotalMeasurePoint.SetZ(calcResultPoint.getZ() - Double.parseDouble(mAntHeight));
			SaveSurveyData();
			sound_pool.play(sound_beep, 10, 10, 0, 0, 1);
			break;
		}
		default:
			break;
		}
	}

/**
 * 저장했던 기준점의 참조여부 초기화 후 새로 저장한 점에 대해 참조설정하는 함수 (공통)
 */
public void SaveBP(ArrayList<Bundle> Msg){
	// Each bundle describes one point: ACTIVE chooses between an active reference point and a
	// deleted one, and POINTMANAGER between writing a new feature from the bundle and moving the
	// existing feature named CODE. In INFO, DATA3 becomes X, DATA2 Y, DATA4 Z and DATA6 the DATA_6
	// value; HA, VA and INFO's SD go to DATA_19 to DATA_21.
	for(int i = 0; i < Msg.size();i++){
		boolean nUsingref = Msg.get(i).getBoolean("ACTIVE");
		boolean pointmanager = Msg.get(i).getBoolean("POINTMANAGER");
		//포인트 메니저가 아닐 때는...
		if(!pointmanager){
			if(nUsingref){
				// SurveyReady with code RefBP creates the RefBP_point layer if needed and sets the
				// point name to CODE, but starts no measurement.
				SurveyReady(POINT_SURVEY_MODE, (byte) 1, "RefBP", Msg.get(i).getString("CODE"), "0.0", "", false);

				Point cpt = new Point(false, true);
				cpt.SetX(Msg.get(i).getBundle("INFO").getDouble("DATA3"));
				cpt.SetY(Msg.get(i).getBundle("INFO").getDouble("DATA2"));
				cpt.SetZ(Msg.get(i).getBundle("INFO").getDouble("DATA4"));
				BasicVO mVo = new BasicVO();
				mVo.setDATA_1(Msg.get(i).getString("CODE"));
				mVo.setDATA_2("RefBP");
				mVo.setDATA_3(mAct.getString(R.string.dot_msg));
				mVo.setDATA_4("");
				mVo.setDATA_5("");
				mVo.setDATA_6(Msg.get(i).getBundle("INFO").getString("DATA6"));
				mVo.setDATA_7("0");
				mVo.setDATA_8("0");
				mVo.setDATA_9("0");
				mVo.setDATA_10("0");
				mVo.setDATA_11("0");
				mVo.setDATA_12("0");
				mVo.setDATA_13("0");
				mVo.setDATA_14("0");
				mVo.setDATA_15("0");
				mVo.setDATA_16("0");
				mVo.setDATA_17("0");
				mVo.setDATA_18("TS");
				mVo.setDATA_19(Msg.get(i).getString("HA"));
				mVo.setDATA_20(Msg.get(i).getString("VA"));
				mVo.setDATA_21(String.valueOf(Msg.get(i).getBundle("INFO").getDouble("SD")));
				mVo.setDATA_22(Constants.CurrentSettings.getTotalTarget().equals("P")?mAct.getString(R.string.txt_Target):mAct.getString(R.string.basicmenu_nontarget));
				mVo.setDATA_23(String.valueOf("true"));
				mVo.setDATA_24(String.valueOf(Constants.CurrentSettings.getTotalTarget().equals("P")?Constants.CurrentSettings.getTargetV():Constants.CurrentSettings.getNonTargetV()));
				mVo.setDATA_25("0.0");

				// DATA_23 "true" lands in field 22, the flag that ChangeUsingRef and
				// SetChangeUsingRef query.
				SavePoint(cpt, "RefBP_point", mVo);

				String point_name = Msg.get(i).getString("CODE");

				// The last point name ends as CODE, after SavePoint has recorded it and advanced
				// mPointName.
				Constants.CurrentSettings.setLastPointName(point_name, false);
			} else {

				BasicVO mVo = new BasicVO();
				Point cpt = new Point(false, true);
				cpt.SetX(Msg.get(i).getBundle("INFO").getDouble("DATA3"));
				cpt.SetY(Msg.get(i).getBundle("INFO").getDouble("DATA2"));
				cpt.SetZ(Msg.get(i).getBundle("INFO").getDouble("DATA4"));
				mVo.setDATA_1(Msg.get(i).getString("CODE"));
				mVo.setDATA_2("RefBP");
				mVo.setDATA_3(mAct.getString(R.string.delete_point_name));
				mVo.setDATA_4("");
				mVo.setDATA_5("");
				mVo.setDATA_6(Msg.get(i).getBundle("INFO").getString("DATA6"));
				mVo.setDATA_7("0");
				mVo.setDATA_8("0");
				mVo.setDATA_9("0");
				mVo.setDATA_10("0");
				mVo.setDATA_11("0");
				mVo.setDATA_12("0");
				mVo.setDATA_13("0");
				mVo.setDATA_14("0");
				mVo.setDATA_15("0");
				mVo.setDATA_16("0");
				mVo.setDATA_17("0");
				mVo.setDATA_18("TS");
				mVo.setDATA_19(Msg.get(i).getString("HA"));
				mVo.setDATA_20(Msg.get(i).getString("VA"));
				mVo.setDATA_21(String.valueOf(Msg.get(i).getBundle("INFO").getDouble("SD")));
				mVo.setDATA_22(Constants.CurrentSettings.getTotalTarget().equals("P")?mAct.getString(R.string.txt_Target):mAct.getString(R.string.basicmenu_nontarget));
				mVo.setDATA_23(String.valueOf("false"));
				mVo.setDATA_24(String.valueOf(Constants.CurrentSettings.getTotalTarget().equals("P")?Constants.CurrentSettings.getTargetV():Constants.CurrentSettings.getNonTargetV()));
				mVo.setDATA_25("0.0");
				String point_name = Msg.get(i).getString("CODE");
				Constants.CurrentSettings.setLastPointName(point_name, false);
				
				// Inactive points go to the hidden RefBP_point_deleted layer instead of
				// RefBP_point.
				AddTheDeletePoint(cpt,mVo,"RefBP");
			}

		} else {
			if(nUsingref){
				BasicVO mVo = new BasicVO();
				Point cpt = new Point(false, true);
				cpt.SetX(Msg.get(i).getBundle("INFO").getDouble("DATA3"));
				cpt.SetY(Msg.get(i).getBundle("INFO").getDouble("DATA2"));
				cpt.SetZ(Msg.get(i).getBundle("INFO").getDouble("DATA4"));

				mVo.setDATA_1(Msg.get(i).getString("CODE"));
				mVo.setDATA_2("RefBP");
				mVo.setDATA_3(mAct.getString(R.string.dot_msg));
				mVo.setDATA_4("");
				mVo.setDATA_5("");
				mVo.setDATA_6("0.0");
				mVo.setDATA_7("0");
				mVo.setDATA_8("0");
				mVo.setDATA_9("0");
				mVo.setDATA_10("0");
				mVo.setDATA_11("0");
				mVo.setDATA_12("0");
				mVo.setDATA_13("0");
				mVo.setDATA_14("0");
				mVo.setDATA_15("0");
				mVo.setDATA_16("0");
				mVo.setDATA_17("0");
				mVo.setDATA_18("TS");
				mVo.setDATA_19(Msg.get(i).getString("HA"));
				mVo.setDATA_20(Msg.get(i).getString("VA"));
				mVo.setDATA_21(String.valueOf(Msg.get(i).getBundle("INFO").getDouble("SD")));
				mVo.setDATA_22(Constants.CurrentSettings.getTotalTarget().equals("P")?mAct.getString(R.string.txt_Target):mAct.getString(R.string.basicmenu_nontarget));
				mVo.setDATA_23(String.valueOf("true"));
				mVo.setDATA_24(String.valueOf(Constants.CurrentSettings.getTotalTarget().equals("P")?Constants.CurrentSettings.getTargetV():Constants.CurrentSettings.getNonTargetV()));
				mVo.setDATA_25("0.0");
				
				// Movethe_point keeps the source feature's fields 0 and 4 to 16 and takes only
				// DATA_19 to DATA_25 from mVo, so the point-manager branch moves the existing
				// point with its stored attributes.
				Movethe_point(Msg.get(i).getString("CODE"),nUsingref,mVo);
				
			} else {
				BasicVO mVo = new BasicVO();
				Point cpt = new Point(false, true);
				cpt.SetX(Msg.get(i).getBundle("INFO").getDouble("DATA3"));
				cpt.SetY(Msg.get(i).getBundle("INFO").getDouble("DATA2"));
				cpt.SetZ(Msg.get(i).getBundle("INFO").getDouble("DATA4"));
				mVo.setDATA_1(Msg.get(i).getString("CODE"));
				mVo.setDATA_2("RefBP");
				mVo.setDATA_3(mAct.getString(R.string.delete_point_name));
				mVo.setDATA_4("");
				mVo.setDATA_5("");
				mVo.setDATA_6("0.0");
				mVo.setDATA_7("0");
				mVo.setDATA_8("0");
				mVo.setDATA_9("0");
				mVo.setDATA_10("0");
				mVo.setDATA_11("0");
				mVo.setDATA_12("0");
				mVo.setDATA_13("0");
				mVo.setDATA_14("0");
				mVo.setDATA_15("0");
				mVo.setDATA_16("0");
				mVo.setDATA_17("0");
				mVo.setDATA_18("TS");
				mVo.setDATA_19(Msg.get(i).getString("HA"));
				mVo.setDATA_20(Msg.get(i).getString("VA"));
				mVo.setDATA_21(String.valueOf(Msg.get(i).getBundle("INFO").getDouble("SD")));
				mVo.setDATA_22(Constants.CurrentSettings.getTotalTarget().equals("P")?mAct.getString(R.string.txt_Target):mAct.getString(R.string.basicmenu_nontarget));
				mVo.setDATA_23(String.valueOf("false"));
				mVo.setDATA_24(String.valueOf(Constants.CurrentSettings.getTotalTarget().equals("P")?Constants.CurrentSettings.getTargetV():Constants.CurrentSettings.getNonTargetV()));
				mVo.setDATA_25("0.0");
				Movethe_point(Msg.get(i).getString("CODE"),nUsingref,mVo);
			}
		}
		try {
			// Target "N" sets SaveTargetH to 0; otherwise INFO's DATA6 is parsed, and a missing or
			// non-numeric value leaves the previous SaveTargetH.
			if(Constants.CurrentSettings.getTotalTarget().equals("N")){
				Constants.SaveTargetH = 0.0;
			}
			else {
				Constants.SaveTargetH = Double.parseDouble(Msg.get(i).getBundle("INFO").getString("DATA6"));
			}
		} catch(Exception e){}
		
			
	}
}


/**
 * Saves a measured reference point to RefMP_point. The bundle's Y becomes X and its X becomes Y,
 * HEIGHT goes to DATA_6 and ORIANG to DATA_25, and DATA_23 is "true". Because the code is RefMP,
 * SavePoint neither records nor advances the point name.
 */
public void SaveMP(Bundle msg){

	// Sets the code and point name and creates RefMP_point if needed; no measurement starts for
	// RefMP.
	SurveyReady(POINT_SURVEY_MODE, (byte) 1, "RefMP", msg.getString("POINTNAME"), "0.0", "", false);

	Point cpt = new Point(false, true);
	cpt.SetX(msg.getDouble("Y"));
	cpt.SetY(msg.getDouble("X"));
	cpt.SetZ(msg.getDouble("Z"));
	BasicVO mVo = new BasicVO();
	mVo.setDATA_1(msg.getString("POINTNAME"));
	mVo.setDATA_2("RefMP");
	mVo.setDATA_3(mAct.getString(R.string.dot_msg));
	mVo.setDATA_4("");
	mVo.setDATA_5("");
	mVo.setDATA_6(msg.getString("HEIGHT"));
	mVo.setDATA_7("0");
	mVo.setDATA_8("0");
	mVo.setDATA_9("0");
	mVo.setDATA_10("0");
	mVo.setDATA_11("0");
	mVo.setDATA_12("0");
	mVo.setDATA_13("0");
	mVo.setDATA_14("0");
	mVo.setDATA_15("0");
	mVo.setDATA_16("0");
	mVo.setDATA_17("0");
	mVo.setDATA_18("TS");
	mVo.setDATA_19("0");
	mVo.setDATA_20("0");
	mVo.setDATA_21("0");
	mVo.setDATA_22(Constants.CurrentSettings.getTotalTarget().equals("P")?mAct.getString(R.string.txt_Target):mAct.getString(R.string.basicmenu_nontarget));
	mVo.setDATA_23(String.valueOf("true"));
	mVo.setDATA_24(String.valueOf(Constants.CurrentSettings.getTotalTarget().equals("P")?Constants.CurrentSettings.getTargetV():Constants.CurrentSettings.getNonTargetV()));
	
	mVo.setDATA_25(msg.getString("ORIANG"));
	SavePoint(cpt, "RefMP_point", mVo);
}


/**
 * 삭제된 포인트를 리스트에 추가 시키는 함수.(공통)
 */
public void AddTheDeletePoint(Point cpt, BasicVO mVo, String Ref){
	// Appends a point to "<Ref>_point_deleted", creating the layer file and adding it to the map
	// and layer list when the file is absent, then hides the layer. Any failure ends the method
	// without a message.
	try {
		String layerName = Ref + "_point_deleted";
		// The check looks for the .shp file in the open job's folder under JOB_DIRECTORY.
		File aFile = new File(Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/" + layerName + ".shp");
		if(!aFile.exists()){
			try{
				if(!FunctionClass.isFileExist(layerName+".shp")){
					FunctionClass.CreateDeletePointLayerFile(Ref);
					FunctionClass.AddLayerByMapName(Ref + "_point_deleted.shp", false, false);
					ArrayList<String> list = new ArrayList<String>();
					// The scan starts after the background maps as in SaveLayer, but every layer
					// name is kept here.
					int i = Constants.CurrentSettings.getNaverMapUsed()?Constants.CurrentSettings.getBgMapList().size()+1:Constants.CurrentSettings.getBgMapList().size();
					for (; i < MainActivity.map.GetLayerCount(); i++) {
						list.add(MainActivity.map.GetLayer(i).GetName());
					}
					Constants.CurrentSettings.setLayers(list, true);
				}
			} catch (Exception e) {}
		} 
		
		// If the layer is still not on the map, the lookups below throw and the outer catch ends
		// the method.
		int layercount = MainActivity.map.GetLayerIndex(layerName);
		FeatureDataSource deletedFeatureDataSource = (FeatureDataSource) MainActivity.map.GetLayer(layercount).GetDataSet().GetDataSource();
		FeatureDataSet deletedfeatureDataSet = (FeatureDataSet) MainActivity.map.GetLayer(layercount).GetDataSet();
		int deleteFeatureCount = deletedfeatureDataSet.GetFeatureCount();
		deletedFeatureDataSource.StartEdit();
		deletedFeatureDataSource.StartEditOperation();
		Feature aFeature = deletedfeatureDataSet.NewFeature();
		
		aFeature.SetFieldValue(0, new DataString(mVo.getDATA_1()));
		aFeature.SetFieldValue(1, new DataString(mVo.getDATA_2()));
		aFeature.SetFieldValue(2, new DataString(mVo.getDATA_3()));
		aFeature.SetFieldValue(3, new DataString(Integer.toString(deleteFeatureCount+1)));
		aFeature.SetFieldValue(4, new DataString(mVo.getDATA_5()));
		aFeature.SetFieldValue(5, new DataString(mVo.getDATA_6()));
		aFeature.SetFieldValue(6, new DataString(mVo.getDATA_7()));
		aFeature.SetFieldValue(7, new DataString(mVo.getDATA_8()));
		aFeature.SetFieldValue(8, new DataString(mVo.getDATA_9()));
		aFeature.SetFieldValue(9, new DataString(mVo.getDATA_10()));
		aFeature.SetFieldValue(10, new DataString(mVo.getDATA_11()));
		aFeature.SetFieldValue(11, new DataString(mVo.getDATA_12()));
		aFeature.SetFieldValue(12, new DataString(mVo.getDATA_13()));
		aFeature.SetFieldValue(13, new DataString(mVo.getDATA_14()));
		aFeature.SetFieldValue(14, new DataString(mVo.getDATA_15()));
		aFeature.SetFieldValue(15, new DataString(mVo.getDATA_16()));
		aFeature.SetFieldValue(16, new DataString(mVo.getDATA_17()));

		if(deletedfeatureDataSet.GetFieldCount()>17){
			aFeature.SetFieldValue(17, new DataString("TS"));
			aFeature.SetFieldValue(18, new DataString(mVo.getDATA_19()));
			aFeature.SetFieldValue(19, new DataString(mVo.getDATA_20()));
			aFeature.SetFieldValue(20, new DataString(mVo.getDATA_21()));
			aFeature.SetFieldValue(21, new DataString(mVo.getDATA_22()));
			aFeature.SetFieldValue(22, new DataString(mVo.getDATA_23()));
			aFeature.SetFieldValue(23, new DataString(mVo.getDATA_24()));
			aFeature.SetFieldValue(24, new DataString(mVo.getDATA_25()));
		}
		aFeature.SetGeometry(cpt);
		aFeature.Save();
		deletedFeatureDataSource.StopEditOperation();
		deletedFeatureDataSource.StopEdit(true);
		// The deleted-points layer is hidden again each time a point is added.
		MainActivity.map.GetLayer(layercount).SetVisible(false);
	} catch (Exception e) {
	}
}

/**
 * 기준점과 기지점 레이어에서 참조사용 중인 점을 모두 비참조로 바꾸는 함수.
 */
public void ChangeUsingRef(){
	// Clears the flag in field 22 on every RefMP_point feature, then every RefBP_point feature,
	// whose Usingref is "true", each in its own edit session. A missing RefMP layer returns before
	// RefBP is touched, and a failure on one feature skips only that feature.
	int beforeREFMP_Layercount = MainActivity.map.GetLayerIndex("RefMP_point");
	if(beforeREFMP_Layercount==-1){
		return;
	}
	FeatureDataSet FD = (FeatureDataSet) MainActivity.map.GetLayer(beforeREFMP_Layercount).GetDataSet();
	QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
	FeatureCursor cursor = FD.Search(qf, null);
	FeatureDataSource editFD = (FeatureDataSource) MainActivity.map.GetLayer(beforeREFMP_Layercount).GetDataSet().GetDataSource();
	if (cursor != null) {
		cursor.MoveFirst();
		for (Feature f = cursor.MoveNext(); f != null; f = cursor.MoveNext()) {
			try {
				editFD.StartEdit();
				editFD.StartEditOperation();
				f.SetFieldValue(22, new DataString("false"));
				f.Save();
				editFD.StopEditOperation();
				editFD.StopEdit(true);
			} catch (Exception e) {
			}
		}
	}
	int beforeREFBP_Layercount = MainActivity.map.GetLayerIndex("RefBP_point");
	if(beforeREFBP_Layercount==-1){
		return;
	}
	FeatureDataSource editREFBP = (FeatureDataSource) MainActivity.map.GetLayer(beforeREFBP_Layercount).GetDataSet().GetDataSource();
	FeatureDataSet fd2 = (FeatureDataSet) MainActivity.map.GetLayer(beforeREFBP_Layercount).GetDataSet();
	QueryFilter qf1 = QueryFilter.CreateQueryFilter("Usingref = 'true'");
	FeatureCursor cursor2 = fd2.Search(qf1, null);
	if(cursor2!=null) {
		cursor2.MoveFirst();
		for (Feature f2 = cursor2.MoveNext(); f2 != null; f2 = cursor2.MoveNext()) {
			try {
				editREFBP.StartEdit();
				editREFBP.StartEditOperation();
				f2.SetFieldValue(22, new DataString("false"));
				f2.Save();
				editREFBP.StopEditOperation();
				editREFBP.StopEdit(true);
			} catch (Exception e) {
			}
		}
	}

}

/**
 * 포인트명으로 찾은 점을 원래 레이어에서 삭제한 뒤, isRef가 true면 기지점(RefBP) 레이어로,
 * false면 삭제된 기지점 레이어로 옮기는 함수.
 */
public void Movethe_point(String Name, Boolean isRef, BasicVO mVO) {
	// 찾으려는 Feature 검색
	Feature TheQueriedFeature = null;
	// Searches every feature layer for Pointname equal to Name and keeps the last match, so with
	// duplicates the feature in the highest layer index wins.
	for (int layerCount = 0; layerCount < MainActivity.map.GetLayerCount(); layerCount++) {
		if (MainActivity.map.GetLayer(layerCount).GetType() == Layer.LayerType.LTFeature) {
			FeatureDataSet fd = (FeatureDataSet) MainActivity.map.GetLayer(layerCount).GetDataSet();
			QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '" + Name + "'");
			FeatureCursor cursor = fd.Search(qf, null);
			FeatureDataSource editfd = (FeatureDataSource) MainActivity.map.GetLayer(layerCount).GetDataSet().GetDataSource();

			if (cursor != null) {
				cursor.MoveFirst();
				Feature f = cursor.MoveNext();

				while (f != null) {
					TheQueriedFeature = f;
					f = cursor.MoveNext();
				}
			}
		}
	}
	int Layercount = 0;
	if(TheQueriedFeature!=null){
		String layername = null;
		try {
			// The source layer comes from the feature's code in field 1, e.g. code "A" gives
			// "A_point".
			layername = TheQueriedFeature.GetFieldValue(1).GetAsString() + "_point";
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 찾고자하는 feature가 있는 레이어를 가져오기 위해 layercount를 구하는
		// 작업.
		Layercount = MainActivity.map.GetLayerIndex(layername);
		FeatureDataSource editfd = (FeatureDataSource) MainActivity.map.GetLayer(Layercount).GetDataSet().GetDataSource();

		// The source feature is deleted only after its copy has been written.
		boolean copied = !isRef;

		// Copies fields 0 and 4 to 16 from the source, sets the code RefBP and the point label,
		// takes fields 18 to 24 from mVO and keeps the geometry. A failure while creating the
		// RefBP layer returns before anything is deleted.
		if (isRef) {
			try{
				//기존 레이어파일이 fs에 없을경우에는 만들어준다.
				File aFile = new File(Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/RefBP_point.shp");
				if(!aFile.exists()){
					try{
						if(!FunctionClass.isFileExist("RefBP_point.shp")){
							FunctionClass.CreateLayer(POINT_SURVEY_MODE, "RefBP");
							ArrayList<String> list = new ArrayList<String>();
							int i = Constants.CurrentSettings.getNaverMapUsed()?Constants.CurrentSettings.getBgMapList().size()+1:Constants.CurrentSettings.getBgMapList().size();
							for (; i < MainActivity.map.GetLayerCount(); i++) {
								list.add(MainActivity.map.GetLayer(i).GetName());
							}
							Constants.CurrentSettings.setLayers(list, true);
						}
					} catch (Exception e) {
						return;
					}
				} 
				Layercount = MainActivity.map.GetLayerIndex("RefBP_point");
				FeatureDataSource refDataSource = (FeatureDataSource) MainActivity.map.GetLayer(Layercount).GetDataSet().GetDataSource();
				FeatureDataSet refDataSet = (FeatureDataSet) MainActivity.map.GetLayer(Layercount).GetDataSet();
				// The sequence number is the RefBP count plus one.
				int featureCount = refDataSet.GetFeatureCount();
				refDataSource.StartEdit();
				refDataSource.StartEditOperation();
				Feature newFeature = refDataSet.NewFeature();

				newFeature.SetFieldValue(0, new DataString(TheQueriedFeature.GetFieldValue(0).GetAsString()));
				newFeature.SetFieldValue(1, new DataString("RefBP"));
				newFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.dot_msg)));
				newFeature.SetFieldValue(3, new DataString(Integer.toString(featureCount+1)));
				newFeature.SetFieldValue(4, new DataString(TheQueriedFeature.GetFieldValue(4).GetAsString()));
				newFeature.SetFieldValue(5, new DataString(TheQueriedFeature.GetFieldValue(5).GetAsString()));
				newFeature.SetFieldValue(6, new DataString(TheQueriedFeature.GetFieldValue(6).GetAsString()));
				newFeature.SetFieldValue(7, new DataString(TheQueriedFeature.GetFieldValue(7).GetAsString()));
				newFeature.SetFieldValue(8, new DataString(TheQueriedFeature.GetFieldValue(8).GetAsString()));
				newFeature.SetFieldValue(9, new DataString(TheQueriedFeature.GetFieldValue(9).GetAsString()));
				newFeature.SetFieldValue(10, new DataString(TheQueriedFeature.GetFieldValue(10).GetAsString()));
				newFeature.SetFieldValue(11, new DataString(TheQueriedFeature.GetFieldValue(11).GetAsString()));
				newFeature.SetFieldValue(12, new DataString(TheQueriedFeature.GetFieldValue(12).GetAsString()));
				newFeature.SetFieldValue(13, new DataString(TheQueriedFeature.GetFieldValue(13).GetAsString()));
				newFeature.SetFieldValue(14, new DataString(TheQueriedFeature.GetFieldValue(14).GetAsString()));
				newFeature.SetFieldValue(15, new DataString(TheQueriedFeature.GetFieldValue(15).GetAsString()));
				newFeature.SetFieldValue(16, new DataString(TheQueriedFeature.GetFieldValue(16).GetAsString()));
				newFeature.SetFieldValue(17, new DataString("TS"));
				newFeature.SetFieldValue(18, new DataString(mVO.getDATA_19()));
				newFeature.SetFieldValue(19, new DataString(mVO.getDATA_20()));
				newFeature.SetFieldValue(20, new DataString(mVO.getDATA_21()));
				newFeature.SetFieldValue(21, new DataString(mVO.getDATA_22()));
				newFeature.SetFieldValue(22, new DataString(mVO.getDATA_23()));
				newFeature.SetFieldValue(23, new DataString(mVO.getDATA_24()));
				newFeature.SetFieldValue(24, new DataString(mVO.getDATA_25()));
				newFeature.SetGeometry(TheQueriedFeature.GetGeometry());
				newFeature.Save();
				refDataSource.StopEditOperation();
				refDataSource.StopEdit(true);
				// On this branch only a finished copy lets the source be deleted below.
				copied = true;
			} catch(Exception e){
			}
		}// 여기에서는 삭제된 기지점 파일로 이동한다. isRef가 false인 상황이다.
		else{
			// For isRef false, copied is already true, so the source is deleted below even if this
			// copy fails; the deleted layer is hidden after the copy.
			try{
				if(TheQueriedFeature!=null){
					File aFile = new File(Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/RefBP_point_deleted.shp");
					if(!aFile.exists()){
						try{
							if(!FunctionClass.isFileExist("RefBP_point_deleted.shp")){
								FunctionClass.CreateDeletePointLayerFile("RefBP");
								FunctionClass.AddLayerByMapName("RefBP_point_deleted.shp", false, false);
								ArrayList<String> list = new ArrayList<String>();
								int i = Constants.CurrentSettings.getNaverMapUsed()?Constants.CurrentSettings.getBgMapList().size()+1:Constants.CurrentSettings.getBgMapList().size();
								for (; i < MainActivity.map.GetLayerCount(); i++) {
									list.add(MainActivity.map.GetLayer(i).GetName());
								}
								Constants.CurrentSettings.setLayers(list, true);
							}
						} catch (Exception e) {}
					} 
					
					Layercount = MainActivity.map.GetLayerIndex("RefBP_point_deleted");
					FeatureDataSource deletedDataSource = (FeatureDataSource) MainActivity.map.GetLayer(Layercount).GetDataSet().GetDataSource();
					FeatureDataSet deletedDataSet = (FeatureDataSet) MainActivity.map.GetLayer(Layercount).GetDataSet();
					int featureCount = deletedDataSet.GetFeatureCount();
					deletedDataSource.StartEdit();
					deletedDataSource.StartEditOperation();
					Feature newFeature = deletedDataSet.NewFeature();
					newFeature.SetFieldValue(0, new DataString(TheQueriedFeature.GetFieldValue(0).GetAsString()));
					newFeature.SetFieldValue(1, new DataString("RefBP"));
					newFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.delete_point_name)));
					newFeature.SetFieldValue(3, new DataString(Integer.toString(featureCount+1)));
					newFeature.SetFieldValue(4, new DataString(TheQueriedFeature.GetFieldValue(4).GetAsString()));
					newFeature.SetFieldValue(5, new DataString(TheQueriedFeature.GetFieldValue(5).GetAsString()));
					newFeature.SetFieldValue(6, new DataString(TheQueriedFeature.GetFieldValue(6).GetAsString()));
					newFeature.SetFieldValue(7, new DataString(TheQueriedFeature.GetFieldValue(7).GetAsString()));
					newFeature.SetFieldValue(8, new DataString(TheQueriedFeature.GetFieldValue(8).GetAsString()));
					newFeature.SetFieldValue(9, new DataString(TheQueriedFeature.GetFieldValue(9).GetAsString()));
					newFeature.SetFieldValue(10, new DataString(TheQueriedFeature.GetFieldValue(10).GetAsString()));
					newFeature.SetFieldValue(11, new DataString(TheQueriedFeature.GetFieldValue(11).GetAsString()));
					newFeature.SetFieldValue(12, new DataString(TheQueriedFeature.GetFieldValue(12).GetAsString()));
					newFeature.SetFieldValue(13, new DataString(TheQueriedFeature.GetFieldValue(13).GetAsString()));
					newFeature.SetFieldValue(14, new DataString(TheQueriedFeature.GetFieldValue(14).GetAsString()));
					newFeature.SetFieldValue(15, new DataString(TheQueriedFeature.GetFieldValue(15).GetAsString()));
					newFeature.SetFieldValue(16, new DataString(TheQueriedFeature.GetFieldValue(16).GetAsString()));
					newFeature.SetFieldValue(17, new DataString("TS"));
					newFeature.SetFieldValue(18, new DataString(mVO.getDATA_19()));
					newFeature.SetFieldValue(19, new DataString(mVO.getDATA_20()));
					newFeature.SetFieldValue(20, new DataString(mVO.getDATA_21()));
					newFeature.SetFieldValue(21, new DataString(mVO.getDATA_22()));
					newFeature.SetFieldValue(22, new DataString(mVO.getDATA_23()));
					newFeature.SetFieldValue(23, new DataString(mVO.getDATA_24()));
					newFeature.SetFieldValue(24, new DataString(mVO.getDATA_25()));
					newFeature.SetGeometry(TheQueriedFeature.GetGeometry());
					newFeature.Save();
					deletedDataSource.StopEditOperation();
					deletedDataSource.StopEdit(true);
					MainActivity.map.GetLayer(Layercount).SetVisible(false);
				}
 			}catch(Exception e){}
		}
		if (copied) {
			// 편집모드 시작.
			editfd.StartEdit();
			editfd.StartEditOperation();
			TheQueriedFeature.Delete();
			editfd.StopEditOperation();
			editfd.StopEdit(true);
		}
	}

}

/**
 * Flips field 22 on every feature of "<layername>_point" whose Usingref equals index: "false"
 * becomes "true", any other index becomes "false", so a call with "true" clears all active
 * references of that layer. It reassigns the shared featuredatasource2 that the SaveData line and
 * polygon methods open their edit sessions on.
 */
public void SetChangeUsingRef(String index, String layername) {
	int layercount1 = MainActivity.map.GetLayerIndex(layername + "_point");
	featuredatasource2 = (FeatureDataSource) MainActivity.map.GetLayer(layercount1).GetDataSet().GetDataSource();
	FeatureDataSet fd1 = (FeatureDataSet) MainActivity.map.GetLayer(layercount1).GetDataSet();
	QueryFilter qf3 = QueryFilter.CreateQueryFilter("Usingref = '" + index + "'");
	FeatureCursor cursor3 = fd1.Search(qf3, null);
	if (cursor3 != null) {
		cursor3.MoveFirst();
		for (Feature f3 = cursor3.MoveNext(); f3 != null; f3 = cursor3.MoveNext()) {
			try {
				// 편집모드 시작.
				featuredatasource2.StartEdit();
				featuredatasource2.StartEditOperation();
				// 아래 검색결과를 편집하여 업데이트.
				if (index.equals("false")) {
					f3.SetFieldValue(22, new DataString("true"));
				} else {
					f3.SetFieldValue(22, new DataString("false"));
				}

				f3.Save();
				featuredatasource2.StopEditOperation();
				featuredatasource2.StopEdit(true);
			} catch (Exception e) {

			}
		}
	}
}

/**
 * 포인트명으로 찾은 점을 참조점(RefMP) 레이어로 옮기거나, 이미 참조점이면 참조사용으로 설정하는 함수.
 * (공통)
 */
public void Movethe_point_RefMP(String Name, final BasicVO mVo) {
	// 찾으려는 Feature 검색
	Feature TheQueriedFeature = null;
	// Finds the feature by name across feature layers, the last match winning as in Movethe_point.
	// A point of another code is deleted from its layer and copied into RefMP_point as the active
	// reference; a RefMP point is just made active, and nothing changes if it already is.
	for (int layerCount = 0; layerCount < MainActivity.map.GetLayerCount(); layerCount++) {
		if (MainActivity.map.GetLayer(layerCount).GetType() == Layer.LayerType.LTFeature) {
			FeatureDataSet fd = (FeatureDataSet) MainActivity.map.GetLayer(layerCount).GetDataSet();
			QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '" + Name + "'");
			FeatureCursor cursor = fd.Search(qf, null);
			FeatureDataSource editfd = (FeatureDataSource) MainActivity.map.GetLayer(layerCount).GetDataSet().GetDataSource();

			if (cursor != null) {
				cursor.MoveFirst();
				Feature f = cursor.MoveNext();

				while (f != null) {
					TheQueriedFeature = f;
					f = cursor.MoveNext();
				}
			}
		}
	}


	int Layercount = 0;
	if(TheQueriedFeature!=null){
		String fieldValue = null;
		try {
			fieldValue = TheQueriedFeature.GetFieldValue(1).GetAsString();
		} catch (Exception e) {}
		if (!fieldValue.equals("RefMP")) {
			String layername = null;
			try {
				layername = TheQueriedFeature.GetFieldValue(1).GetAsString() + "_point";
			} catch (Exception e) {
				e.printStackTrace();
			}
			Layercount = MainActivity.map.GetLayerIndex(layername);

			// 찾고자하는 feature가 있는 레이어를 가져오기 위해 layercount를 구하는
			// 작업.
			FeatureDataSource editfd = (FeatureDataSource) MainActivity.map.GetLayer(Layercount).GetDataSet().GetDataSource();

			// 편집모드 시작.
			editfd.StartEdit();
			editfd.StartEditOperation();

			// The source is deleted before the copy is written.
			TheQueriedFeature.Delete();

			// 편집모드 종료.
			editfd.StopEditOperation();
			editfd.StopEdit(true);

			try{
				File aFile = new File(Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/RefMP_point.shp");
				if(!aFile.exists()){
					try{
						if(!FunctionClass.isFileExist("RefMP_point.shp")){
							FunctionClass.CreateLayer(POINT_SURVEY_MODE, "RefMP");
							ArrayList<String> list = new ArrayList<String>();
							int i = Constants.CurrentSettings.getNaverMapUsed()?Constants.CurrentSettings.getBgMapList().size()+1:Constants.CurrentSettings.getBgMapList().size();
							for (; i < MainActivity.map.GetLayerCount(); i++) {
								list.add(MainActivity.map.GetLayer(i).GetName());
							}
							Constants.CurrentSettings.setLayers(list, true);
						}
					} catch (Exception e) {
						return;
					}
				} 
				
				// Every active RefMP flag is cleared before the copy is written with field 22
				// "true", so only the new copy is marked active.
				SetChangeUsingRef(String.valueOf(true), "RefMP");
				
				Layercount = MainActivity.map.GetLayerIndex("RefMP_point");
				FeatureDataSource refDataSource = (FeatureDataSource) MainActivity.map.GetLayer(Layercount).GetDataSet().GetDataSource();
				FeatureDataSet refDataSet = (FeatureDataSet) MainActivity.map.GetLayer(Layercount).GetDataSet();
				int featureCount = refDataSet.GetFeatureCount();
				refDataSource.StartEdit();
				refDataSource.StartEditOperation();
				Feature newFeature = refDataSet.NewFeature();

				newFeature.SetFieldValue(0, new DataString(TheQueriedFeature.GetFieldValue(0).GetAsString()));
				newFeature.SetFieldValue(1, new DataString("RefMP"));
				newFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.dot_msg)));
				newFeature.SetFieldValue(3, new DataString(Integer.toString(featureCount+1)));
				newFeature.SetFieldValue(4, new DataString(TheQueriedFeature.GetFieldValue(4).GetAsString()));
				newFeature.SetFieldValue(5, new DataString(TheQueriedFeature.GetFieldValue(5).GetAsString()));
				newFeature.SetFieldValue(6, new DataString(TheQueriedFeature.GetFieldValue(6).GetAsString()));
				newFeature.SetFieldValue(7, new DataString(TheQueriedFeature.GetFieldValue(7).GetAsString()));
				newFeature.SetFieldValue(8, new DataString(TheQueriedFeature.GetFieldValue(8).GetAsString()));
				newFeature.SetFieldValue(9, new DataString(TheQueriedFeature.GetFieldValue(9).GetAsString()));
				newFeature.SetFieldValue(10, new DataString(TheQueriedFeature.GetFieldValue(10).GetAsString()));
				newFeature.SetFieldValue(11, new DataString(TheQueriedFeature.GetFieldValue(11).GetAsString()));
				newFeature.SetFieldValue(12, new DataString(TheQueriedFeature.GetFieldValue(12).GetAsString()));
				newFeature.SetFieldValue(13, new DataString(TheQueriedFeature.GetFieldValue(13).GetAsString()));
				newFeature.SetFieldValue(14, new DataString(TheQueriedFeature.GetFieldValue(14).GetAsString()));
				newFeature.SetFieldValue(15, new DataString(TheQueriedFeature.GetFieldValue(15).GetAsString()));
				newFeature.SetFieldValue(16, new DataString(TheQueriedFeature.GetFieldValue(16).GetAsString()));
				newFeature.SetFieldValue(17, new DataString("TS"));
				newFeature.SetFieldValue(18, new DataString(mVo.getDATA_19()));
				newFeature.SetFieldValue(19, new DataString(mVo.getDATA_20()));
				newFeature.SetFieldValue(20, new DataString(mVo.getDATA_21()));
				newFeature.SetFieldValue(21, new DataString(mVo.getDATA_22()));
				newFeature.SetFieldValue(22, new DataString("true"));
				newFeature.SetFieldValue(23, new DataString(mVo.getDATA_24()));
				newFeature.SetFieldValue(24, new DataString(mVo.getDATA_25()));
				newFeature.SetGeometry(TheQueriedFeature.GetGeometry());
				newFeature.Save();
				refDataSource.StopEditOperation();
				refDataSource.StopEdit(true);
			}
			catch(Exception e){}
		}// 이미 참조점인 경우에는 참조사용으로만 바꾼다.
		else {
			try {
				// Field 22 holds the flag; "true" means there is nothing left to do.
				fieldValue = TheQueriedFeature.GetFieldValue(22).GetAsString();
			} catch (Exception e) {}
			if (fieldValue.equals("true")) {
				return;
			}
			SetChangeUsingRef(String.valueOf(true), "RefMP");
			Layercount = MainActivity.map.GetLayerIndex("RefMP_point");
			FeatureDataSource refDataSource = (FeatureDataSource) MainActivity.map.GetLayer(Layercount).GetDataSet().GetDataSource();
			refDataSource.StartEdit();
			refDataSource.StartEditOperation();
			TheQueriedFeature.SetFieldValue(22, new DataString(String.valueOf(true)));
			TheQueriedFeature.Save();
			refDataSource.StopEditOperation();
			refDataSource.StopEdit(true);
		}
	}

}


/**
 * 포인트명으로 찾은 점을 기지점(RefBP) 레이어로 옮기거나, 이미 기지점이면 참조사용으로 설정하고
 * 높이를 z_diff만큼 보정하는 함수. (공통)
 */
public void Movethe_point_RefBP(String Name,BasicVO mVo,double z_diff) {
	// 찾으려는 Feature 검색
	Feature TheQueriedFeature = null;

	// Works like Movethe_point_RefMP for RefBP, but the point's Z is shifted by z_diff and field 5
	// takes mVo's DATA_6, e.g. Z 10.0 with z_diff -0.2 becomes 9.8. CheckMechinePoint runs at the
	// end, except after the early returns.
	for (int layerCount = 0; layerCount < MainActivity.map.GetLayerCount(); layerCount++) {
		if (MainActivity.map.GetLayer(layerCount).GetType() == Layer.LayerType.LTFeature) {
			FeatureDataSet fd = (FeatureDataSet) MainActivity.map.GetLayer(layerCount).GetDataSet();
			QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '" + Name + "'");
			FeatureCursor cursor = fd.Search(qf, null);
			FeatureDataSource editfd = (FeatureDataSource) MainActivity.map.GetLayer(layerCount).GetDataSet().GetDataSource();

			if (cursor != null) {
				cursor.MoveFirst();
				Feature f = cursor.MoveNext();

				while (f != null) {
					TheQueriedFeature = f;
					f = cursor.MoveNext();
				}
			}
		}
	}
	int Layercount = 0;
	if(TheQueriedFeature!=null){
		String fieldValue = null;
		try {
			fieldValue = TheQueriedFeature.GetFieldValue(1).GetAsString();
		} catch (Exception e) {}
		if (!fieldValue.equals("RefBP")) {
			String layername = null;
			try {
				layername = TheQueriedFeature.GetFieldValue(1).GetAsString() + "_point";
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 찾고자하는 feature가 있는 레이어를 가져오기 위해 layercount를 구하는
			// 작업.
			Layercount = MainActivity.map.GetLayerIndex(layername);
			FeatureDataSource editfd = (FeatureDataSource) MainActivity.map.GetLayer(Layercount).GetDataSet().GetDataSource();

			// 편집모드 시작.
			editfd.StartEdit();
			editfd.StartEditOperation();

			TheQueriedFeature.Delete();

			// 편집모드 종료.
			editfd.StopEditOperation();
			editfd.StopEdit(true);

			try{
				File aFile = new File(Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/RefBP_point.shp");
				if(!aFile.exists()){
					try{
						if(!FunctionClass.isFileExist("RefBP_point.shp")){
							FunctionClass.CreateLayer(POINT_SURVEY_MODE, "RefBP");
							ArrayList<String> list = new ArrayList<String>();
							int i = Constants.CurrentSettings.getNaverMapUsed()?Constants.CurrentSettings.getBgMapList().size()+1:Constants.CurrentSettings.getBgMapList().size();
							for (; i < MainActivity.map.GetLayerCount(); i++) {
								list.add(MainActivity.map.GetLayer(i).GetName());
							}
							Constants.CurrentSettings.setLayers(list, true);
						}
					} catch (Exception e) {
						return;
					}
				} 
				SetChangeUsingRef(String.valueOf(true), "RefBP");
				Layercount = MainActivity.map.GetLayerIndex("RefBP_point");
				FeatureDataSource refDataSource = (FeatureDataSource) MainActivity.map.GetLayer(Layercount).GetDataSet().GetDataSource();
				FeatureDataSet refDataSet = (FeatureDataSet) MainActivity.map.GetLayer(Layercount).GetDataSet();
				int featureCount = refDataSet.GetFeatureCount();
				refDataSource.StartEdit();
				refDataSource.StartEditOperation();
				Feature newFeature = refDataSet.NewFeature();

				newFeature.SetFieldValue(0, new DataString(TheQueriedFeature.GetFieldValue(0).GetAsString()));
				newFeature.SetFieldValue(1, new DataString("RefBP"));
				newFeature.SetFieldValue(2, new DataString((mAct.getString(R.string.dot_msg))));
				newFeature.SetFieldValue(3, new DataString(Integer.toString(featureCount+1)));
				newFeature.SetFieldValue(4, new DataString(TheQueriedFeature.GetFieldValue(4).GetAsString()));
				newFeature.SetFieldValue(5, new DataString(mVo.getDATA_6()));
				newFeature.SetFieldValue(6, new DataString(TheQueriedFeature.GetFieldValue(6).GetAsString()));
				newFeature.SetFieldValue(7, new DataString(TheQueriedFeature.GetFieldValue(7).GetAsString()));
				newFeature.SetFieldValue(8, new DataString(TheQueriedFeature.GetFieldValue(8).GetAsString()));
				newFeature.SetFieldValue(9, new DataString(TheQueriedFeature.GetFieldValue(9).GetAsString()));
				newFeature.SetFieldValue(10, new DataString(TheQueriedFeature.GetFieldValue(10).GetAsString()));
				newFeature.SetFieldValue(11, new DataString(TheQueriedFeature.GetFieldValue(11).GetAsString()));
				newFeature.SetFieldValue(12, new DataString(TheQueriedFeature.GetFieldValue(12).GetAsString()));
				newFeature.SetFieldValue(13, new DataString(TheQueriedFeature.GetFieldValue(13).GetAsString()));
				newFeature.SetFieldValue(14, new DataString(TheQueriedFeature.GetFieldValue(14).GetAsString()));
				newFeature.SetFieldValue(15, new DataString(TheQueriedFeature.GetFieldValue(15).GetAsString()));
				newFeature.SetFieldValue(16, new DataString(TheQueriedFeature.GetFieldValue(16).GetAsString()));
				newFeature.SetFieldValue(17, new DataString("TS"));
				newFeature.SetFieldValue(18, new DataString(mVo.getDATA_19()));
				newFeature.SetFieldValue(19, new DataString(mVo.getDATA_20()));
				newFeature.SetFieldValue(20, new DataString(mVo.getDATA_21()));
				newFeature.SetFieldValue(21, new DataString(mVo.getDATA_22()));
				newFeature.SetFieldValue(22, new DataString("true"));
				newFeature.SetFieldValue(23, new DataString(mVo.getDATA_24()));
				newFeature.SetFieldValue(24, new DataString(mVo.getDATA_25()));
				// The geometry read from the found feature replaces the Point made here, has its Z
				// shifted, and is set on the copy.
				Point TCPT = new Point(false, true);
				TCPT = (Point) TheQueriedFeature.GetGeometry();
				TCPT.SetZ(TCPT.GetZ()+z_diff);

				newFeature.SetGeometry(TCPT);
				newFeature.Save();
				refDataSource.StopEditOperation();
				refDataSource.StopEdit(true);
			}
			catch(Exception e){}
		} else {
			try {
				fieldValue = TheQueriedFeature.GetFieldValue(22).GetAsString();
				// All RefBP flags are cleared first; the found point is then marked active and
				// shifted by z_diff whether or not it was active, and only the already-active case
				// returns before CheckMechinePoint.
				SetChangeUsingRef(String.valueOf(true), "RefBP");
			} catch (Exception e) { }
			if (fieldValue.equals("true")) {
				Layercount = MainActivity.map.GetLayerIndex("RefBP_point");
				FeatureDataSource refDataSource = (FeatureDataSource) MainActivity.map.GetLayer(Layercount).GetDataSet().GetDataSource();
				refDataSource.StartEdit();
				refDataSource.StartEditOperation();
				TheQueriedFeature.SetFieldValue(22, new DataString(String.valueOf(true)));
				Point TCPT = new Point(false, true);
				TCPT = (Point) TheQueriedFeature.GetGeometry();
				TCPT.SetZ(TCPT.GetZ()+z_diff);

				TheQueriedFeature.SetGeometry(TCPT);
				TheQueriedFeature.Save();
				refDataSource.StopEditOperation();
				refDataSource.StopEdit(true);
				return;
			}
			SetChangeUsingRef(String.valueOf(true), "RefBP");
			Layercount = MainActivity.map.GetLayerIndex("RefBP_point");
			FeatureDataSource refDataSource = (FeatureDataSource) MainActivity.map.GetLayer(Layercount).GetDataSet().GetDataSource();
			refDataSource.StartEdit();
			refDataSource.StartEditOperation();
			TheQueriedFeature.SetFieldValue(22, new DataString(String.valueOf(true)));
			Point TCPT = new Point(false, true);
			TCPT = (Point) TheQueriedFeature.GetGeometry();
			TCPT.SetZ(TCPT.GetZ()+z_diff);
			
			TheQueriedFeature.SetGeometry(TCPT);
			TheQueriedFeature.Save();
			refDataSource.StopEditOperation();
			refDataSource.StopEdit(true);
		}
	}

	mCallBack.CheckMechinePoint();
}

/**
 * 레이어가 없으면 만든 뒤, 기존 참조사용 점을 해제하고 점 하나를 저장하는 함수.
 */
public void SetOnlySavePoint(String code, Point cpt, String layerName, BasicVO mVo) {
	// Creates the layer for code when the job folder has no "<layerName>.shp", clears the active
	// references of code's point layer, then appends one point whose field 4 ends empty.
	// CheckMechinePoint runs afterwards even if the save failed, but a failure while creating the
	// layer returns without it.
	try {
		File aFile = new File(Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/" + layerName + ".shp");
		if (!aFile.exists()) {
			try {
				if (!FunctionClass.isFileExist(layerName + ".shp")) {
					FunctionClass.CreateLayer(POINT_SURVEY_MODE, code);
					ArrayList<String> list = new ArrayList<String>();
					int i = Constants.CurrentSettings.getNaverMapUsed()?Constants.CurrentSettings.getBgMapList().size()+1:Constants.CurrentSettings.getBgMapList().size();
					for (; i < MainActivity.map.GetLayerCount(); i++) {
						list.add(MainActivity.map.GetLayer(i).GetName());
					}
					Constants.CurrentSettings.setLayers(list, true);
				}
			} catch (Exception e) {
				return;
			}
		}
	} catch (Exception e) {
		mCallBack.CheckMechinePoint();
		return;
	}
	try {
		// Clearing first means a point saved with DATA_23 "true" is the only active one left in
		// that layer.
		SetChangeUsingRef(String.valueOf(true), code);
		int layercount = MainActivity.map.GetLayerIndex(layerName);
		FeatureLayer lay = (FeatureLayer) MainActivity.map.GetLayer(layercount);
		featuredatasource = (FeatureDataSource) lay.GetDataSet().GetDataSource();
		featuredatasource.StartEdit();
		featuredatasource.StartEditOperation();
		dataset = lay.GetDataSet();
		featuredataset = (FeatureDataSet) dataset;
		feature = featuredataset.NewFeature();
		feature.SetFieldValue(0, new DataString(mVo.getDATA_1()));
		feature.SetFieldValue(1, new DataString(mVo.getDATA_2()));
		feature.SetFieldValue(2, new DataString(mVo.getDATA_3()));
		feature.SetFieldValue(3, new DataString(String.valueOf(featuredataset.GetFeatureCount()+1)));
		feature.SetFieldValue(4, new DataString(mVo.getDATA_5()));
		feature.SetFieldValue(4, new DataString(""));
		feature.SetFieldValue(5, new DataString(mVo.getDATA_6()));
		feature.SetFieldValue(6, new DataString(mVo.getDATA_7()));
		feature.SetFieldValue(7, new DataString(mVo.getDATA_8()));
		feature.SetFieldValue(8, new DataString(mVo.getDATA_9()));
		feature.SetFieldValue(9, new DataString(mVo.getDATA_10()));
		feature.SetFieldValue(10, new DataString(mVo.getDATA_11()));
		feature.SetFieldValue(11, new DataString(mVo.getDATA_12()));
		feature.SetFieldValue(12, new DataString(mVo.getDATA_13()));
		feature.SetFieldValue(13, new DataString(mVo.getDATA_14()));
		feature.SetFieldValue(14, new DataString(mVo.getDATA_15()));
		feature.SetFieldValue(15, new DataString(mVo.getDATA_16()));
		feature.SetFieldValue(16, new DataString(mVo.getDATA_17()));
		if (featuredataset.GetFieldCount() > 17) {
			feature.SetFieldValue(17, new DataString("TS"));
			feature.SetFieldValue(18, new DataString(mVo.getDATA_19()));
			feature.SetFieldValue(19, new DataString(mVo.getDATA_20()));
			feature.SetFieldValue(20, new DataString(mVo.getDATA_21()));
			feature.SetFieldValue(21, new DataString(mVo.getDATA_22()));
			feature.SetFieldValue(22, new DataString(mVo.getDATA_23()));
			feature.SetFieldValue(23, new DataString(mVo.getDATA_24()));
			feature.SetFieldValue(24, new DataString(mVo.getDATA_25()));
		}
		feature.SetGeometry(cpt);
		feature.Save();
		featuredatasource.StopEditOperation();
		featuredatasource.StopEdit(true);
	} catch (Exception e) {
	}
	mCallBack.CheckMechinePoint();
}

public void ForceSaveDialog(Context act){
}
public void ForceSaveDialog2(Context act, String CCODE){
}

class ConfirmDialog extends Dialog implements android.view.View.OnClickListener
{
  @Override
  public void onClick(View v)
  {
  }

  public ConfirmDialog(Context context)
  {
    super(context);
  }
}
class CaliSurveyStopDialog extends Dialog implements android.view.View.OnClickListener
{
  @Override
  public void onClick(View v)
  {
  }

  public CaliSurveyStopDialog(Context context)
  {
    super(context);
  }
}

/**
 * Later readings are measured from this point; the type 1 handler uses the origin when it is null.
 */
public void SetNewMechinepoint(Point aPoint)
{
  try {
    mMachinePoint = aPoint;
  } catch (Exception e) {
  }
}

public void CalibrationSurveyProgress(Bundle data)
{
}

public void CalibrationSurveyStop(Context act)
{
}

}
