package kr.co.belteza.SmartTopoRTK.Modules;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import geoLibrary.OutDouble;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.MapControl.RoadMapControl;
import kr.co.belteza.SmartTopoRTK.MapControl.SurveyReadyFragment;
import kr.co.belteza.SmartTopoRTK.MapControl.SurveyStakeOutMapControl;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;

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
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.data.DataString;

/**
 * State is kept in two parallel sets of fields: the basic* ones feed BasicSaveLine, BasicSaveLine2
 * and BasicSaveGon, while Line*, Gon and beforeCPT* feed the Current_* writers. StartCheck,
 * LineCPT, LineCPT1/2 and BeforeLineCPT1/2 belong to both sets, and the reset method of each set
 * clears them.
 */
public class SurveyModule {
	/**
	 * These mode codes are also passed to FunctionClass.CreateLayer, so they choose which kind of
	 * layer is created; POINT, POLYGON and POLYLINE are the MODE_RESULT values switched on
	 * throughout.
	 */
	public static final byte POINT_SURVEY_MODE = 1;
	public static final byte POLYGON_SURVEY_MODE = 2;
	public static final byte POLYLINE_SURVEY_MODE = 16;
	/**
	 * POLYLINE_BEFORE joins each new point to the previous one; POLYLINE_BEFORE_BEFORE joins it to
	 * the point two steps back by feeding two open lines in turn (see BasicSaveLine2 and
	 * Current_SaveBeforeBeforeLine).
	 */
	public static final byte POLYLINE_BEFORE = 19;
	public static final byte POLYLINE_BEFORE_BEFORE = 20;
	/**
	 * Layer kind used when polylines of every code share the single mix_polyline layer.
	 */
	public static final byte MIX_LAYER = 21;
	public static final String TAG = "SURVEYMODUL";
	/**
	 * Static, so it is shared by all instances: SaveDAta compares it with mCodeName to decide
	 * whether a polygon point extends the running polygon or starts a new one. It is only read
	 * while checkPolygon is true, and the two are always set together.
	 */
	public static String polygoncode;
	/**
	 * True while a polygon is being built through SaveDAta; every polyline save clears it, so the
	 * next polygon point starts a fresh polygon.
	 */
	public static boolean checkPolygon;
	public static boolean checkStartLine;
	private boolean isCodeChecked = false, isHorizontalAcc = false, isVerticalAcc = false, isOKCount = false,
			isDistance = false, isTimerOK = false;
	/**
	 * Holds POLYLINE_BEFORE or POLYLINE_BEFORE_BEFORE; it picks the line writer and how many
	 * earlier points are seeded.
	 */
	public byte MODE_POYLINE_RESULT; // 폴리라인 결과타입
	public byte MODE_RESULT = POINT_SURVEY_MODE; // 결과타입
	/**
	 * Latest quality value from the epoch bundle's QA key, -1 until the first epoch; isOKOKOK
	 * requires it to equal 4 when the deviation setting is "y".
	 */
	private int nQA = -1;
	/**
	 * The owning activity, cast at construction; it receives progress, map refresh, stop and
	 * calibration callbacks.
	 */
	private GeoEventListener mCallBack;
	Point mNowLocation;
	/**
	 * EpochCount counts the epochs taken since the last saved point and is written as the
	 * observation count. TimeCount starts at 1 and, in save style 1, rises once per epoch until it
	 * equals the configured time, which latches isTimerOK. Example: a time of 5 makes the fifth
	 * epoch the first that can pass the timer rule.
	 */
	int EpochCount = 0, TimeCount = 1;
	/**
	 * Epoch buffer; every average and saved statistic is computed from it, and the OK count it
	 * tracks decides when a point is complete.
	 */
	private SurveyPointArrayList mSurveyPointArrayList;
	private String mCodeName, mAntHeight, mMemo, mPointName;
	private boolean pdopchk = false;
	MediaPlayer mPlayer;
	/**
	 * Position of the first epoch after a reset in save style 1; the distance of each later epoch
	 * from it sets isDistance.
	 */
	Point StartPoint = null;

	public boolean checkStartPoint = false;

	// ############ 기본 설정 #############

	Feature BasicSetFeature;
	/**
	 * End point of the last saved BasicSaveLine segment, which becomes the start of the next
	 * segment so that consecutive segments share a vertex; it is null after Basic_LineGonSet, so
	 * the first segment needs two new points.
	 */
	Point basicbeforeCPT = null;
	Polyline basicLine = null;
	Point basicbeforeCPT1 = null;
	Point basicbeforeCPT2 = null;
	/**
	 * Companion line holding the averaged latitude, longitude and elevation for the same vertices
	 * as the map line; its coordinates are copied into fields 25 to 30 when the layer has more
	 * than 25 fields.
	 */
	Polyline LineCPT = null;
	Point BeforeLineCPT1 = null;
	Point BeforeLineCPT2 = null;

	/**
	 * Bound by Basic_LineGonSet; BasicSaveLine, BasicSaveLine2 and BasicSaveGon write through
	 * these, so they must be bound before any of those writers runs.
	 */
	FeatureDataSource basicFeaturedatasource;
	FeatureDataSet basicFeaturedataset;
	FeatureDataSetOOG m_oddpoint;
	FeatureDataSet featuredataset2;
	FeatureDataSource featuredatasource2;

	// ############ 기본 설정 #############
	public FeatureDataSet GonDataset;

	/**
	 * False means the matching basicLine is created afresh on the next BasicSaveLine2 call; it
	 * goes back to false once that line is saved.
	 */
	Boolean basicLineCheck1 = false;
	Boolean basicLineCheck2 = false;

	Polyline basicLine1 = null;
	Polyline basicLine2 = null;

	Polyline LineCPT1 = null;
	Polyline LineCPT2 = null;

	/**
	 * The parity of this counter picks which of the two BasicSaveLine2 lines takes the next point;
	 * it rises by one per call and Basic_LineGonSet sets it back to 0.
	 */
	int basiccount = 0;
	Polygon basicGon = null;
	Feature BasicSaveFeature = null;
	/**
	 * Pointname value of the polygon feature created at the third vertex; later vertices look that
	 * feature up by this name. Both polygon writers set it.
	 */
	public String FirstDataname = null;
	/**
	 * Closed copy of the polygon last stored by BasicSaveGon; each further vertex replaces its
	 * closing vertex and then closes it again.
	 */
	Polygon _saving_gon = null;
	Feature SetFeature;
	FeatureDataSource featuredatasource;
	FeatureDataSet featuredataset;
	Feature feature;
	DataSet dataset;
	/**
	 * Attribute record filled by setSurveyPoint and read by the line and polygon writers, so
	 * setSurveyPoint must run before them for the same point.
	 */
	BasicVO DataVO = new BasicVO();
	private int mSoundID;
	private SoundPool mSoundPool;

	/**
	 * Seeds for the Current_* lines. Current_LineGonSet or Current_LineGonSetMixLine fill them
	 * from earlier point features, and they are updated whenever a segment is saved.
	 */
	Point beforeCPT = null;
	Polyline Line = null;
	Point beforeCPT1 = null;
	Point beforeCPT2 = null;
	Boolean LineCheck1 = false;
	Boolean LineCheck2 = false;
	Polyline Line1 = null;
	Polyline Line2 = null;
	/**
	 * Parity counter for Current_SaveBeforeBeforeLine. The seeding methods add one when they seed
	 * both earlier points and each save adds one, so while seeding succeeds the parity stays the
	 * same from save to save.
	 */
	int count = 0;
	Polygon Gon = null;
	Feature SaveFeature = null;

	/**
	 * Receiver times of the first and the latest epoch of the current point, read from the
	 * bundle's TIME key, with 000000 when the key is absent; SavePoint clears both so the next
	 * point starts them again.
	 */
	String START_TIME = "", END_TIME = "";
	private Activity mAct;
	private String CallTAG;
	/**
	 * Point feature most recently written by SavePoint; swapFeature moves it into mLastFeature.
	 */
	private Feature mFeature;
	private boolean mixPolyline = false;

	public interface onSurveyFinishedListener {
		void setOnSurveyFinished(String code, Point point);
	}

	/**
	 * Shared start flag for every line and polygon builder: false means the next call begins a new
	 * geometry. Both reset methods and each completed line segment set it back to false.
	 */
	Boolean StartCheck = false;
	/**
	 * Never reassigned in this class, so ReadyPolyLine_PolyGon always takes its first branch.
	 */
	private boolean CurrentMode = true;
	/**
	 * Last and second-to-last point features. The constructor loads them from the before layers,
	 * swapFeature shifts them after each save, and Current_LineGonSetMixLine seeds mixed lines
	 * from them.
	 */
	private Feature mLastFeature;
	private Feature mLastBeforeFeature;

	/**
	 * Stores the survey parameters and makes sure the target layer file exists for the mode,
	 * re-registering the layer list through SaveLayer whenever a layer is created. The three
	 * measure-style branches differ only in binding: polygons are always bound with
	 * Basic_LineGonSet, while polylines are bound in style 0, never in style 1, and in style 2
	 * only when Constants.CheckSurvey is set. A mixed polyline binds to mix_polyline, and its
	 * layer is created when either the mix_polyline file or the per-code polyline file is absent.
	 */
	public void SurveyReady(byte MODE_RESULT, byte MODE_POYLINE_RESULT, String CODENAME, String POINTNAME,
			String ANT_HEIGHT, String MEMO, boolean bMixPolyline) {
		this.MODE_RESULT = MODE_RESULT;
		this.MODE_POYLINE_RESULT = MODE_POYLINE_RESULT;
		this.mCodeName = CODENAME;
		this.mPointName = POINTNAME;
		this.mAntHeight = ANT_HEIGHT;
		this.mMemo = MEMO;
		this.mixPolyline = bMixPolyline;

		switch (Constants.CurrentSettings.getMeasureStyle()) {
		case 0:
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
				Basic_LineGonSet(mCodeName + "_polygon");
				break;
			case POLYLINE_SURVEY_MODE:
				if (bMixPolyline) {
					if (!FunctionClass.isFileExist("mix_polyline")
							|| !FunctionClass.isFileExist(mCodeName + "_polyline")) {
						FunctionClass.CreateLayer(MIX_LAYER, mCodeName);
						SaveLayer();
					}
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
			break;
		case 1:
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
				Basic_LineGonSet(mCodeName + "_polygon");
				break;
			case POLYLINE_SURVEY_MODE:
				if (bMixPolyline) {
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
			break;
		case 2:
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
				Basic_LineGonSet(mCodeName + "_polygon");
				break;
			case POLYLINE_SURVEY_MODE:
				if (bMixPolyline) {
					if (!FunctionClass.isFileExist("mix_polyline")
							|| !FunctionClass.isFileExist(mCodeName + "_polyline")) {
						FunctionClass.CreateLayer(MIX_LAYER, mCodeName);
						SaveLayer();
					}

					// In style 2 the Basic datasets are bound only for in-place surveys, which is
					// the only style-2 case in which SaveSurveyData calls the Basic writers.
					if (Constants.CheckSurvey) {
						Basic_LineGonSet("mix_polyline");
					}
				} else {
					if (!FunctionClass.isFileExist(mCodeName + "_polyline")) {
						FunctionClass.CreateLayer(POLYLINE_SURVEY_MODE, mCodeName);
						SaveLayer();
					}
					if (Constants.CheckSurvey) {
						Basic_LineGonSet(mCodeName + "_polyline");
					}
				}

				break;

			}
			break;

		}

	}

	/**
	 * Needs an activity that implements GeoEventListener, otherwise the cast throws
	 * ClassCastException. Reading the last features is wrapped in try blocks, so an exception
	 * there leaves them null instead of stopping construction.
	 */
	public SurveyModule(Activity act, String calltag) {

		this.mAct = act;
		mCallBack = (GeoEventListener) mAct;
		mSurveyPointArrayList = new SurveyPointArrayList();
		try {
			mLastFeature = getBeforeFeature(Constants.CurrentSettings.getBeforeLayer(), false);
		} catch (Exception e) {

		}
		try {
			if (!Constants.isStakeOutUse) {
				if (mLastFeature != null) {
					// Outside stake-out and style 2, the code in field 1 of the last point becomes
					// Constants.LASTCODE, unless that code contains the stake-out point label.
					if (!mLastFeature.GetFieldValue(1).GetAsString().contains(mAct.getString(R.string.STAKEOUT_POINT))) {
						if (Constants.CurrentSettings.getMeasureStyle() != 2) {
							Constants.LASTCODE = mLastFeature.GetFieldValue(1).GetAsString();
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// When both history entries name the same layer, the second-to-last feature is taken
			// so that mLastBeforeFeature is not the same feature as mLastFeature; otherwise the
			// last feature of the older layer is used.
			mLastBeforeFeature = getBeforeFeature(Constants.CurrentSettings.getBeforeBeforeLayer(),
					Constants.CurrentSettings.getBeforeBeforeLayer()
							.equals(Constants.CurrentSettings.getBeforeLayer()) ? true : false);
		} catch (Exception e) {
		}
		// Sound pool with up to five streams on the ring stream, loaded with the same waterdrop
		// sound that SavePoint plays through MediaPlayer.
		mSoundPool = new SoundPool(5, AudioManager.STREAM_RING, 0);
		mSoundID = mSoundPool.load(mAct, R.raw.waterdrop, 1);
		CallTAG = calltag;
	}

	/* 측량시 활용될 Point위치 및 옵션들 초기화 처리 */
	public void InitSurveyPointItems() {
		// Clears the epoch buffer, its OK count, the distance, horizontal, vertical and timer
		// flags and DataVO, and resets the progress bar. In stake-out with save style 1, the first
		// call only shows the current stake-out name and sets Constants.checkPNcount; each later
		// call first moves StakeoutPName on with getNextPointName, so each auto-saved stake-out
		// point gets the next name. Outside stake-out, save style 1 leaves the progress bar as it
		// is.
		Log.d("survey", "측량된 포인트 삭제 : InitSurveyPointItems()");
		isDistance = false;
		isHorizontalAcc = false;
		isTimerOK = false;
		isVerticalAcc = false;
		mSurveyPointArrayList.clear();
		mSurveyPointArrayList.setOKCount(0);
		EpochCount = 0;

		if (Constants.isStakeOutUse) {
			if (Constants.CurrentSettings.getSaveStyle() == 1) {
				if (!Constants.checkPNcount) {
					mCallBack.setSurveyCountToProgrssBar(0, 0, Constants.StakeoutPName);
					Constants.checkPNcount = true;
				} else {

					Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName);
					mCallBack.setSurveyCountToProgrssBar(0, 0, Constants.StakeoutPName);
				}

			} else {
				mCallBack.setSurveyCountToProgrssBar(0, 0, "");

			}

		} else {

			if (Constants.CurrentSettings.getSaveStyle() == 1) {

			} else {
				mCallBack.setSurveyCountToProgrssBar(0, 0, "");
			}
		}

		DataVO = new BasicVO();

		// In save style 1 the distance origin and the timer restart as well, so the next point's
		// distance and time rules are measured from its own first epoch.
		if (Constants.CurrentSettings.getSaveStyle() == 1) {
			StartPoint = null;
			checkStartPoint = false;
			isTimerOK = false;
			TimeCount = 1;
			mSurveyPointArrayList.setOKCount(0);

		}

	}

	/* 측량시 활용될 Point위치 및 옵션들 초기화 처리 */
	public void InitSurveyPointItemsWithoutProgress() {
		// Lighter reset used by the calibration dialogs: it empties the buffer, the OK count, the
		// epoch count and DataVO and re-arms the distance origin, but leaves the quality flags,
		// timer, progress bar and START_TIME as they are.
		Log.d("survey", "측량된 포인트 삭제");
		mSurveyPointArrayList.clear();
		mSurveyPointArrayList.setOKCount(0);
		EpochCount = 0;

		DataVO = new BasicVO();

		checkStartPoint = false;

	}

	/* 측량된 Point 데이타 Feature에 저장하는 함수 */
	public void SurveyPointProgress(double lat, double lon, double latz, Bundle gga, Point pt2d) {
		// Called once per epoch. When the OK count already equals the observation count, the point
		// is saved instead of the epoch being added; outside save style 1 saving happens only this
		// way, on the call after the count was reached. Example: with 10 observations, the tenth
		// accepted epoch raises the count to 10 and the eleventh call saves.
		if (mSurveyPointArrayList.getOKCount() == Constants.CurrentSettings.getObservationCount()) {

			SaveSurveyData();
		} else {

			// In save style 1 the first epoch after a reset fixes StartPoint, and every epoch then
			// checks again whether the receiver has moved far enough from it.
			if (Constants.CurrentSettings.getSaveStyle() == 1) {
				if (!checkStartPoint) {
					StartPoint = pt2d;
					checkStartPoint = true;
				}
				isDistance = Get_Distance(StartPoint, pt2d);

			}

			int Satellites = gga.getInt("SATELLTES");
			double NMEA_CORSE_VALUE = gga.getDouble("COURSE");
			double NMEA_SPEED_VALUE = gga.getDouble("SPEED");

			// START_TIME is captured only on the first epoch of a point and END_TIME on every
			// epoch, so together they span the observation window.
			if ("".equals(START_TIME.trim())) {
				START_TIME = gga.getString("TIME") == null ? "000000" : gga.getString("TIME");

			}

			END_TIME = gga.getString("TIME") == null ? "000000" : gga.getString("TIME");

			double PDOP = gga.getDouble("PDOP");
			double HDOP = gga.getDouble("HDOP");
			double VPOD = gga.getDouble("VDOP");

			// HDOP and VDOP are multiplied by 100 before the strict comparison. Example: an HDOP
			// of 0.8 becomes 80, which passes a threshold of 100 but not one of 80.
			if ((HDOP * 100) < Constants.CurrentSettings.getHorizontalAccuracy()) {
				isHorizontalAcc = true;
			} else {
				isHorizontalAcc = false;
			}

			if ((VPOD * 100) < Constants.CurrentSettings.getVerticalAccuracy()) {
				isVerticalAcc = true;
			} else {
				isVerticalAcc = false;
			}

			// PDOP is compared unscaled and strictly.
			if (PDOP < Constants.CurrentSettings.getPDOP()) {
				pdopchk = true;
			} else {
				pdopchk = false;
			}

			nQA = gga.getInt("QA");

			// The timer rule needs TimeCount to land exactly on the configured time; once
			// isTimerOK is set it stays true until InitSurveyPointItems.
			if (Constants.CurrentSettings.getSaveStyle() == 1) {
				if (TimeCount == Constants.CurrentSettings.getTime()) {
					isTimerOK = true;

				}
				TimeCount++;

			}

			// Scoring must come after every flag above is refreshed, because isOKOKOK reads them
			// from fields.
			boolean okokok = isOKOKOK();

			// The ranking key is the mean of HDOP and VDOP. pt2d's X and Y go into the parameters
			// named Lat and Lot, while lat and lon go into LAT and LON.
			SurveyPointItem mPointItem = new SurveyPointItem(pt2d, ((HDOP + VPOD) / 2), pt2d.GetX(), pt2d.GetY(), lat,
					lon, latz, HDOP, VPOD, PDOP, Satellites, okokok);

			mSurveyPointArrayList.add(mPointItem);
			EpochCount++;
			// Only the tail after the accepted block is sorted, best average first, because
			// SurveyPointArrayList.add keeps accepted epochs in arrival order at the front and
			// relies on the last tail entry being the worst.
			Collections.sort(mSurveyPointArrayList.subList(mSurveyPointArrayList.getOKCount(), mSurveyPointArrayList.size()),
					new CompareByAverage());

			if (Constants.isStakeOutUse) {

				// Both progress arguments receive the OK count; stake-out shows the stake-out name
				// and every other survey shows the current point name.
				mCallBack.setSurveyCountToProgrssBar(mSurveyPointArrayList.getOKCount(),
						mSurveyPointArrayList.getOKCount(), Constants.StakeoutPName);
			} else {
				mCallBack.setSurveyCountToProgrssBar(mSurveyPointArrayList.getOKCount(),
						mSurveyPointArrayList.getOKCount(), mPointName);
			}

			// Save style 1 saves as soon as the count is reached, within the same call.
			if ((mSurveyPointArrayList.getOKCount() == Constants.CurrentSettings.getObservationCount())
					&& (Constants.CurrentSettings.getSaveStyle() == 1)) {

				SaveSurveyData();
			}

		}

	}

	/**
	 * Builds a point whose X is the mean of the latitude arguments, Y the mean of the longitude
	 * arguments and Z the mean elevation, over every retained epoch, accepted or not. An empty
	 * buffer gives NaN from 0.0 / 0; an exception gives 0, 0, 0.
	 */
	public Point SetLatLonPoint() {
		Point __pt = new Point(false, true);

		try {
			__pt.SetX(getAverageLAT());
			__pt.SetY(getAverageLON());
			__pt.SetZ(getAverageValues(6));
		} catch (Exception e) {
			__pt.SetX(0);
			__pt.SetY(0);
			__pt.SetZ(0);
		}

		return __pt;

	}

	/**
	 * Finishes a point along one of two paths. The bundle path hands the Constants.set* values to
	 * SaveDAta and records the code in the layer history. The in-place path writes the point with
	 * setSurveyPoint, extends the current line or polygon with the Basic* writers and shifts the
	 * feature history with swapFeature. Styles 0 and 2 choose by Constants.CheckSurvey; style 1
	 * takes the in-place path for stake-out and polygons and the bundle path otherwise, unless the
	 * road map control is active.
	 */
	public void SaveSurveyData() {

		// pt is the averaged map point; pt2 is the averaged latitude, longitude and elevation used
		// for the companion line.
		Point pt = getAveragePoint();
		Point pt2 = SetLatLonPoint();

		switch (Constants.CurrentSettings.getMeasureStyle()) {
		case 0:
			if (!Constants.CheckSurvey) {
				// The bundle path runs only when the road map control is inactive; otherwise this
				// branch writes nothing.
				if (!Constants.boolRoadMapControl) {
					Bundle mBundle = new Bundle();
					mBundle.putByte("SURVEY_MODE", Constants.setSurveyType);
					mBundle.putString("POINTNAME", mPointName);
					mBundle.putString("CODENAME", Constants.setCodename);
					mBundle.putDouble("ANT_HEIGHT", Constants.CurrentSettings.getAntennaHeight());
					mBundle.putBoolean("MIXPOLYLINE", mixPolyline);
					mBundle.putByte("POLYLINETYPE", Constants.setPolylineStyle);
					mBundle.putString("TAG", CallTAG);
					mBundle.putString("MEMO", Constants.setMemo);
					SaveDAta(mBundle);

					// The layer history shifts one step: the old before layer becomes
					// before-before and the saved code becomes before, which the next SurveyModule
					// constructor reads.
					Constants.CurrentSettings
							.setBeforeBeforeLayer(Constants.CurrentSettings.getBeforeLayer(), false);
					Constants.CurrentSettings.setBeforeLayer(mBundle.getString("CODENAME"), false);
					// Only the fragment on top of the monitor is told about the finished point,
					// looked up by its tag; no other fragment gets a callback.
					if (MainActivity.fragmentMonitor.PeekFragment()
							.getNowFragment() instanceof SurveyStakeOutMapControl) {
						((SurveyStakeOutMapControl) MainActivity.findFragmentByTAG("DEFAULTMAPCONTROL"))
								.setOnSurveyFinished(mCodeName, getAveragePoint());
					} else if (MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof RoadMapControl) {
						((RoadMapControl) MainActivity.findFragmentByTAG("ROADMAPCONTROL"))
								.setOnSurveyFinished(mCodeName, getAveragePoint());
					}
					// The reset comes after the fragment callback because getAveragePoint, called
					// inside that callback, reads the buffer this call clears.
					InitSurveyPointItems();
				}
			} else if (Constants.CheckSurvey) {
				// setSurveyPoint fills DataVO, which the Basic writers below read for their
				// attribute fields, so it has to come first.
				setSurveyPoint(pt, mCodeName);// 결과 Point 저장
				switch (MODE_RESULT) {
				case POINT_SURVEY_MODE:

					break;
				case POLYGON_SURVEY_MODE:
					BasicSaveGon(pt, DataVO);
					break;
				case POLYLINE_SURVEY_MODE:
					switch (MODE_POYLINE_RESULT) {
					case POLYLINE_BEFORE:
						BasicSaveLine(pt, DataVO, pt2);
						break;
					case POLYLINE_BEFORE_BEFORE:
						BasicSaveLine2(pt, DataVO, pt2);
						break;

					}
					break;

				}

				// Shifts the point that SavePoint has just written into mLastFeature.
				swapFeature(mFeature);
				// Outside save style 1 the buffer is left as it is here, so the point sent to the
				// fragment still averages this point's epochs; in save style 1 the buffer is reset
				// at once for the next automatic point.
				if (Constants.CurrentSettings.getSaveStyle() != 1) {

					if (MainActivity.fragmentMonitor.PeekFragment()
							.getNowFragment() instanceof SurveyStakeOutMapControl) {
						((SurveyStakeOutMapControl) MainActivity.findFragmentByTAG("DEFAULTMAPCONTROL"))
								.setOnSurveyFinished(mCodeName, getAveragePoint());
					} else if (MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof RoadMapControl) {
						((RoadMapControl) MainActivity.findFragmentByTAG("ROADMAPCONTROL"))
								.setOnSurveyFinished(mCodeName, getAveragePoint());
					}

				} else if (Constants.CurrentSettings.getSaveStyle() == 1) {

					InitSurveyPointItems();

				}

			}

			break;
		case 1:

			// In style 1 stake-out always takes the in-place path, with the Basic writer chosen by
			// MODE_RESULT.
			if (Constants.isStakeOutUse) {

				setSurveyPoint(pt, mCodeName);// 결과 Point 저장

				switch (MODE_RESULT) {
				case POINT_SURVEY_MODE:

					break;
				case POLYGON_SURVEY_MODE:
					BasicSaveGon(pt, DataVO);
					break;
				case POLYLINE_SURVEY_MODE:
					switch (MODE_POYLINE_RESULT) {
					case POLYLINE_BEFORE:
						BasicSaveLine(pt, DataVO, pt2);
						break;
					case POLYLINE_BEFORE_BEFORE:
						BasicSaveLine2(pt, DataVO, pt2);
						break;

					}

					break;

				}
				swapFeature(mFeature);
				if (Constants.CurrentSettings.getSaveStyle() != 1) {

					if (MainActivity.fragmentMonitor.PeekFragment()
							.getNowFragment() instanceof SurveyStakeOutMapControl) {
						((SurveyStakeOutMapControl) MainActivity.findFragmentByTAG("DEFAULTMAPCONTROL"))
								.setOnSurveyFinished(mCodeName, getAveragePoint());
					} else if (MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof RoadMapControl) {
						((RoadMapControl) MainActivity.findFragmentByTAG("ROADMAPCONTROL"))
								.setOnSurveyFinished(mCodeName, getAveragePoint());
					}

				} else if (Constants.CurrentSettings.getSaveStyle() == 1) {

					InitSurveyPointItems();

				}
			} else {
				// Outside stake-out, style 1 takes the in-place path only for polygons, so the
				// inner switch can only reach its polygon case.
				if (MODE_RESULT == POLYGON_SURVEY_MODE) {

					setSurveyPoint(pt, mCodeName);// 결과 Point 저장

					switch (MODE_RESULT) {
					case POINT_SURVEY_MODE:

						break;
					case POLYGON_SURVEY_MODE:
						BasicSaveGon(pt, DataVO);
						break;
					case POLYLINE_SURVEY_MODE:
						switch (MODE_POYLINE_RESULT) {
						case POLYLINE_BEFORE:
							BasicSaveLine(pt, DataVO, pt2);
							break;
						case POLYLINE_BEFORE_BEFORE:
							BasicSaveLine2(pt, DataVO, pt2);
							break;

						}

						break;

					}
					swapFeature(mFeature);
					if (Constants.CurrentSettings.getSaveStyle() != 1) {

						if (MainActivity.fragmentMonitor.PeekFragment()
								.getNowFragment() instanceof SurveyStakeOutMapControl) {
							((SurveyStakeOutMapControl) MainActivity.findFragmentByTAG("DEFAULTMAPCONTROL"))
									.setOnSurveyFinished(mCodeName, getAveragePoint());
						} else if (MainActivity.fragmentMonitor.PeekFragment()
								.getNowFragment() instanceof RoadMapControl) {
							((RoadMapControl) MainActivity.findFragmentByTAG("ROADMAPCONTROL"))
									.setOnSurveyFinished(mCodeName, getAveragePoint());
						}

					} else if (Constants.CurrentSettings.getSaveStyle() == 1) {

						InitSurveyPointItems();

					}
				} else {

					// Other modes outside stake-out take the bundle path, as in style 0.
					if (!Constants.boolRoadMapControl) {
						Bundle mBundle = new Bundle();
						mBundle.putByte("SURVEY_MODE", Constants.setSurveyType);
						mBundle.putString("POINTNAME", mPointName);
						mBundle.putString("CODENAME", Constants.setCodename);
						mBundle.putDouble("ANT_HEIGHT", Constants.CurrentSettings.getAntennaHeight());
						mBundle.putBoolean("MIXPOLYLINE", mixPolyline);
						mBundle.putByte("POLYLINETYPE", Constants.setPolylineStyle);
						mBundle.putString("TAG", CallTAG);
						mBundle.putString("MEMO", Constants.setMemo);
						SaveDAta(mBundle);

						Constants.CurrentSettings
								.setBeforeBeforeLayer(Constants.CurrentSettings.getBeforeLayer(), false);
						Constants.CurrentSettings.setBeforeLayer(mBundle.getString("CODENAME"), false);
						if (MainActivity.fragmentMonitor.PeekFragment()
								.getNowFragment() instanceof SurveyStakeOutMapControl) {
							((SurveyStakeOutMapControl) MainActivity.findFragmentByTAG("DEFAULTMAPCONTROL"))
									.setOnSurveyFinished(mCodeName, getAveragePoint());
						} else if (MainActivity.fragmentMonitor.PeekFragment()
								.getNowFragment() instanceof RoadMapControl) {
							((RoadMapControl) MainActivity.findFragmentByTAG("ROADMAPCONTROL"))
									.setOnSurveyFinished(mCodeName, getAveragePoint());
						}
						InitSurveyPointItems();
					} else {

						// With the road map control active, measuring stops and
						// SurveyReadyFragment opens with the last point and code names and a
						// summary of this point's quality and coordinates; nothing is saved here.
						mCallBack.setStopSurvey();

						Bundle mBundle = new Bundle();
						mBundle.putByte("SURVEY_MODE", MODE_RESULT);
						mBundle.putString("POINTNAME", Constants.CurrentSettings.getLastPointName());
						mBundle.putString("CODENAME", Constants.CurrentSettings.getLastCodeName());
						mBundle.putDouble("ANT_HEIGHT", Constants.CurrentSettings.getAntennaHeight());
						mBundle.putBoolean("MIXPOLYLINE", mixPolyline);
						mBundle.putByte("POLYLINETYPE", MODE_POYLINE_RESULT);
						mBundle.putString("TAG", CallTAG);
						mBundle.putParcelable("LASTINFOVO", getPointInfoBasicVO());
						MainActivity.ReplaceFragment(
								SurveyReadyFragment.newInstance(
										mBundle,
										CallTAG), true,
								"SURVEYREADY", 0, 0);

					}

				}
			}
			break;
		case 2:

			// Style 2 follows the same two paths as style 0.
			if (!Constants.CheckSurvey) {

				if (!Constants.boolRoadMapControl) {
					Bundle mBundle = new Bundle();
					mBundle.putByte("SURVEY_MODE", Constants.setSurveyType);
					mBundle.putString("POINTNAME", mPointName);
					mBundle.putString("CODENAME", Constants.setCodename);
					mBundle.putDouble("ANT_HEIGHT", Constants.CurrentSettings.getAntennaHeight());
					mBundle.putBoolean("MIXPOLYLINE", mixPolyline);
					mBundle.putByte("POLYLINETYPE", Constants.setPolylineStyle);
					mBundle.putString("TAG", CallTAG);
					mBundle.putString("MEMO", Constants.setMemo);
					SaveDAta(mBundle);

					Constants.CurrentSettings
							.setBeforeBeforeLayer(Constants.CurrentSettings.getBeforeLayer(), false);
					Constants.CurrentSettings.setBeforeLayer(mBundle.getString("CODENAME"), false);
					if (MainActivity.fragmentMonitor.PeekFragment()
							.getNowFragment() instanceof SurveyStakeOutMapControl) {
						((SurveyStakeOutMapControl) MainActivity.findFragmentByTAG("DEFAULTMAPCONTROL"))
								.setOnSurveyFinished(mCodeName, getAveragePoint());
					} else if (MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof RoadMapControl) {
						((RoadMapControl) MainActivity.findFragmentByTAG("ROADMAPCONTROL"))
								.setOnSurveyFinished(mCodeName, getAveragePoint());
					}
					InitSurveyPointItems();
				}
			} else if (Constants.CheckSurvey) {

				setSurveyPoint(pt, mCodeName);// 결과 Point 저장

				switch (MODE_RESULT) {
				case POINT_SURVEY_MODE:

					break;
				case POLYGON_SURVEY_MODE:
					BasicSaveGon(pt, DataVO);
					break;
				case POLYLINE_SURVEY_MODE:
					switch (MODE_POYLINE_RESULT) {
					case POLYLINE_BEFORE:
						BasicSaveLine(pt, DataVO, pt2);
						break;
					case POLYLINE_BEFORE_BEFORE:
						BasicSaveLine2(pt, DataVO, pt2);
						break;
					}

					break;

				}

				swapFeature(mFeature);

				if (Constants.CurrentSettings.getSaveStyle() != 1) {

					if (MainActivity.fragmentMonitor.PeekFragment()
							.getNowFragment() instanceof SurveyStakeOutMapControl) {
						((SurveyStakeOutMapControl) MainActivity.findFragmentByTAG("DEFAULTMAPCONTROL"))
								.setOnSurveyFinished(mCodeName, getAveragePoint());
					} else if (MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof RoadMapControl) {
						((RoadMapControl) MainActivity.findFragmentByTAG("ROADMAPCONTROL"))
								.setOnSurveyFinished(mCodeName, getAveragePoint());
					}

				} else if (Constants.CurrentSettings.getSaveStyle() == 1) {

					InitSurveyPointItems();
				}

			}

			break;

		}

		// Runs after the in-place branches of measure styles 0 and 2, where SaveDAta has not
		// already shifted the layer history, and stores mCodeName as the before layer.
		if (Constants.CurrentSettings.getMeasureStyle() != 1 && Constants.CheckSurvey) {
			Constants.CurrentSettings.setBeforeBeforeLayer(Constants.CurrentSettings.getBeforeLayer(), false);
			Constants.CurrentSettings.setBeforeLayer(mCodeName, false);
		}
	}

	/**
	 * Looks up the layer named strLayer plus _point and returns its last feature, or the one
	 * before it when bBeforeBefore is set; it returns null when the map has no such layer. The
	 * constructor wraps every call in try because the index arithmetic assumes the dataset holds
	 * enough features.
	 */
	private Feature getBeforeFeature(String strLayer, boolean bBeforeBefore) {

		int lay_Loc = MainActivity.map.GetLayerIndex(strLayer + "_point");
		if (lay_Loc == -1) {
			return null;
		}

		/* Read Layer Info */
		FeatureLayer lay_Customerinflow = (FeatureLayer) MainActivity.map.GetLayer(lay_Loc);

		Log.i("LAYERNAME", lay_Customerinflow.GetName());
		if (bBeforeBefore) {
			return ((FeatureDataSet) lay_Customerinflow.GetDataSet())
					.GetFeature(((FeatureDataSet) lay_Customerinflow.GetDataSet()).GetFeatureCount() - 2);
		}
		return ((FeatureDataSet) lay_Customerinflow.GetDataSet())
				.GetFeature(((FeatureDataSet) lay_Customerinflow.GetDataSet()).GetFeatureCount() - 1);

	}

	/**
	 * Reports whether pt2d lies at least getDistance() * 0.01 from pt in plane coordinates.
	 * Example: a setting of 50 gives 0.5, so an offset of 0.3 returns false. For coordinate
	 * systems 1 and 3 both points are first projected with WGS84LLHToTM, which is passed Y, then
	 * X, then a zero height.
	 */
	private boolean Get_Distance(Point pt, Point pt2d) {
		Point2d st = new Point2d();
		Point2d ed = new Point2d();
		st.setX(pt.GetX());
		st.setY(pt.GetY());
		ed.setX(pt2d.GetX());
		ed.setY(pt2d.GetY());

		OutDouble stX = new OutDouble(0);
		OutDouble stY = new OutDouble(0);
		OutDouble stZ = new OutDouble(0);
		OutDouble edX = new OutDouble(0);
		OutDouble edY = new OutDouble(0);
		OutDouble edZ = new OutDouble(0);

		// 좌표계 1, 3 은 WGS84 경위도를 TM으로 변환 후 거리 계산
		if ((Constants.CurrentSettings.getCoordSystem() == 1)
				|| (Constants.CurrentSettings.getCoordSystem() == 3)) {
			MainActivity.GL.WGS84LLHToTM(st.getY(), st.getX(), 0, stX, stY, stZ);
			st = new Point2d(stX.getValue(), stY.getValue());

			MainActivity.GL.WGS84LLHToTM(ed.getY(), ed.getX(), 0, edX, edY, edZ);
			ed = new Point2d(edX.getValue(), edY.getValue());
		}

		if (st.GetDistance(ed) >= (Constants.CurrentSettings.getDistance() * 0.01)) {

			return true;
		} else {
			return false;
		}

	}

	/**
	 * Decides whether the current epoch counts toward the point, using the flags set just before.
	 * With the deviation setting "y", only QA == 4 is checked, plus the distance and timer rules
	 * when save style is not 0. Otherwise the same distance and timer rules apply, together with
	 * each enabled HDOP, VDOP and PDOP rule. Every rule can only veto, so true means all enabled
	 * rules passed.
	 */
	private boolean isOKOKOK() {

		boolean isOK = true;

		String DEVIATION = Constants.CurrentSettings.getmCheckAllowedDeviation();

		// Distance and timer rules exist only when save style is not 0, yet SurveyPointProgress
		// refreshes isDistance and isTimerOK only in save style 1.
		if (Constants.CurrentSettings.getSaveStyle() != 0) {

			if (DEVIATION != null && DEVIATION.equals("y")) {
				if (nQA != 4) {

					isOK = false;
				}

				if (Constants.CurrentSettings.getDistanceUse()) {
					if (!isDistance) {
						isOK = false;
					}

				}

				if (Constants.CurrentSettings.getTimeUse()) {
					if (!isTimerOK) {
						isOK = false;

					}

				}

			} else {

				if (Constants.CurrentSettings.getDistanceUse()) {
					if (!isDistance) {
						isOK = false;
					}

				}

				if (Constants.CurrentSettings.getTimeUse()) {
					if (!isTimerOK) {
						isOK = false;

					}

				}

				if (Constants.CurrentSettings.getHorizontalAccuracyUse()) {

					if (!isHorizontalAcc) {
						isOK = false;
					}
				}

				if (Constants.CurrentSettings.getVerticalAccuracyUse()) {

					if (!isVerticalAcc) {
						isOK = false;
					}

				}

				if (Constants.CurrentSettings.getPDOPUse()) {

					if (!pdopchk) {
						isOK = false;
					}

				}

			}

		} else {

			if (DEVIATION != null && DEVIATION.equals("y")) {
				if (nQA != 4) {

					isOK = false;
				}

			} else {

				if (Constants.CurrentSettings.getHorizontalAccuracyUse()) {

					if (!isHorizontalAcc) {
						isOK = false;
					}
				}

				if (Constants.CurrentSettings.getVerticalAccuracyUse()) {

					if (!isVerticalAcc) {
						isOK = false;
					}

				}

				if (Constants.CurrentSettings.getPDOPUse()) {

					if (!pdopchk) {
						isOK = false;
					}

				}

			}

		}

		// The tilt check runs last and only on an epoch that has already passed: both bubble
		// offsets must lie strictly between -3 and 3, so a reading of exactly 3 rejects the epoch.
		if (Constants.CurrentSettings.getTiltUse()) {
			if (isOK) {

				if (Constants.bubble_X > -3 && Constants.bubble_X < 3 && Constants.bubble_Y > -3
						&& Constants.bubble_Y < 3) {

				} else {

					isOK = false;
				}

			}

		}

		return isOK;

	}

	/* 교정점 측량 수행 내용 */
	public void SurveyPointProgressCalibration(double lat, double lon, double latz, Bundle gga, Point pt2d) {

		// Calibration variant: an epoch is accepted when both the scaled HDOP and the scaled VDOP
		// pass, with PDOP, QA, distance, timer and tilt ignored. Epochs are buffered through
		// calibrationadd against the calibration observation count.
		mNowLocation = pt2d;
		int Satellites = gga.getInt("SATELLTES");
		double NMEA_CORSE_VALUE = gga.getDouble("COURSE");
		double NMEA_SPEED_VALUE = gga.getDouble("SPEED");

		if ("".equals(START_TIME.trim())) {
			START_TIME = gga.getString("TIME") == null ? "000000" : gga.getString("TIME");
		}

		END_TIME = gga.getString("TIME") == null ? "000000" : gga.getString("TIME");

		double PDOP = gga.getDouble("PDOP");
		double HDOP = gga.getDouble("HDOP");
		double VPOD = gga.getDouble("VDOP");
		boolean check_HDOP = false;
		boolean check_VDOP = false;

		if ((HDOP * 100) < Constants.CurrentSettings.getHorizontalAccuracy()) {
			check_HDOP = true;
		} else {
			check_HDOP = false;
		}

		if ((VPOD * 100) < Constants.CurrentSettings.getVerticalAccuracy()) {
			check_VDOP = true;
		} else {
			check_VDOP = false;
		}

		// Once the calibration count is reached, every later call writes the averaged point again
		// through setSurveyPoint and reports end.
		if (mSurveyPointArrayList.getOKCount() == Constants.CurrentSettings.getCalibrationObservationCount()) {

			setSurveyPoint(getAveragePoint(), mCodeName);

			mCallBack.onCalibrationMeasureProgress("end", mSurveyPointArrayList.getOKCount());
		} else {
			boolean check = false;

			if (check_HDOP && check_VDOP) {

				check = true;
			} else {
				check = false;
			}
			SurveyPointItem mPointItem = new SurveyPointItem(pt2d, ((HDOP + VPOD) / 2), pt2d.GetX(), pt2d.GetY(), lat,
					lon, latz, HDOP, VPOD, PDOP, Satellites, check);

			// The OK count is compared before and after calibrationadd, so progress is reported
			// only when an accepted epoch actually raised it.
			int _pretotalcount = mSurveyPointArrayList.getOKCount();
			mSurveyPointArrayList.calibrationadd(mPointItem);

			int _nowtotalcount = mSurveyPointArrayList.getOKCount();
			EpochCount++;
			// Here the whole list is sorted, accepted and rejected epochs together, by average;
			// getAveragePoint then averages the first OK-count entries of that order, which are
			// the best averages rather than strictly the accepted ones.
			Collections.sort(mSurveyPointArrayList, new CompareByAverage());

			if (_nowtotalcount > _pretotalcount) {

				mCallBack.onCalibrationMeasureProgress("progress", mSurveyPointArrayList.getOKCount());

			}
		}

	}

	/* 도로중심선측량 수행 내용 */
	public void SurveyPointProgressRoadStation(double lat, double lon, double latz, Bundle gga, Point pt2d) {
		// Road-station variant: epochs are scored with the full isOKOKOK rules, although the
		// distance and timer flags are not refreshed here. They are buffered through
		// RoadStationadd, the running average is reported on each accepted epoch, and the final
		// average is reported with end once the observation count is reached.
		mNowLocation = pt2d;
		int Satellites = gga.getInt("SATELLTES");
		double NMEA_CORSE_VALUE = gga.getDouble("COURSE");
		double NMEA_SPEED_VALUE = gga.getDouble("SPEED");

		if ("".equals(START_TIME.trim())) {
			START_TIME = gga.getString("TIME") == null ? "000000" : gga.getString("TIME");
		}

		END_TIME = gga.getString("TIME") == null ? "000000" : gga.getString("TIME");

		double PDOP = gga.getDouble("PDOP");
		double HDOP = gga.getDouble("HDOP");
		double VPOD = gga.getDouble("VDOP");

		if ((HDOP * 100) < Constants.CurrentSettings.getHorizontalAccuracy()) {
			isHorizontalAcc = true;
		} else {
			isHorizontalAcc = false;
		}

		if ((VPOD * 100) < Constants.CurrentSettings.getVerticalAccuracy()) {
			isVerticalAcc = true;
		} else {
			isVerticalAcc = false;
		}

		if (PDOP < Constants.CurrentSettings.getPDOP()) {
			pdopchk = true;
		} else {
			pdopchk = false;
		}

		nQA = gga.getInt("QA");

		boolean okokok = isOKOKOK();

		Point averagePoint = new Point();

		// Road station finishes on the general observation count, which is also where
		// RoadStationadd stops counting.
		if (mSurveyPointArrayList.getOKCount() == Constants.CurrentSettings.getObservationCount()) {
			averagePoint = getAveragePoint();
			mCallBack.RoadStationResultProgress("end", mSurveyPointArrayList.getOKCount(), averagePoint);
		} else {

			SurveyPointItem mPointItem = new SurveyPointItem(pt2d, ((HDOP + VPOD) / 2), pt2d.GetX(), pt2d.GetY(), lat,
					lon, latz, HDOP, VPOD, PDOP, Satellites, okokok);

			int _pretotalcount = mSurveyPointArrayList.getOKCount();
			// As in the calibration variant, the OK count is compared around the add so that
			// progress is sent only when it rose.
			mSurveyPointArrayList.RoadStationadd(mPointItem);

			int _nowtotalcount = mSurveyPointArrayList.getOKCount();

			Collections.sort(mSurveyPointArrayList, new CompareByAverage());
			averagePoint = getAveragePoint();

			if (_nowtotalcount > _pretotalcount) {

				mCallBack.RoadStationResultProgress("progress", mSurveyPointArrayList.getOKCount(), averagePoint);

			}

		}

	}

	/**
	 * Bundle path for finishing a point: reads code, point name, mode, polyline type and memo from
	 * the bundle, creates the layer if needed and writes the averaged point. It then extends a
	 * polygon or polyline through the Current_* writers and shifts the feature history last.
	 * Because SavePoint moves mPointName on, the bundle's POINTNAME is the name this point is
	 * saved under.
	 */
	public void SaveDAta(Bundle _bundle) {
		this.mCodeName = _bundle.getString("CODENAME"); // 도형코드명
		this.mPointName = _bundle.getString("POINTNAME"); // 포인트코드명
		mixPolyline = _bundle.getBoolean("MIXPOLYLINE", false); // 폴리라인 Mix여부
		MODE_RESULT = _bundle.getByte("SURVEY_MODE"); // 측량형태
		MODE_POYLINE_RESULT = _bundle.getByte("POLYLINETYPE");
		mMemo = _bundle.getString("MEMO");

		// Layer creation mirrors SurveyReady, so a code that was not prepared there still gets its
		// layer before the point is written.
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

		}

		Point __pt = null;

		// Style 1 subtracts ANT_HEIGHT_MINUS from the height of every epoch. The bundles built in
		// SaveSurveyData carry no such key, so Bundle.getDouble returns 0.0 for them and the
		// heights are unchanged.
		switch (Constants.CurrentSettings.getMeasureStyle()) {
		case 0:
			__pt = getAveragePoint(); // 평균값을 추출해서 결과 Point 저장
			break;
		case 1:
			__pt = getAveragePoint(_bundle.getDouble("ANT_HEIGHT_MINUS")); // 평균값을 추출해서 결과 Point 저장
			break;
		case 2:
			__pt = getAveragePoint(); // 평균값을 추출해서 결과 Point 저장
			break;
		}
		Point savept = __pt;

		// Averaged latitude, longitude and elevation, used as the companion vertex for the map
		// point.
		Point pt2 = SetLatLonPoint();

		// The point is saved before any line work so that Current_LineGonSet finds it as the
		// newest feature and reads the earlier points at count - 2 and count - 3.
		setSurveyPoint(__pt, mCodeName); // 결과 Point 저장

		switch (MODE_RESULT) {
		case POINT_SURVEY_MODE:

			break;
		case POLYGON_SURVEY_MODE:
			// The same code as the running polygon extends it. A different code, or no running
			// polygon, rebinds the datasets, which clears StartCheck, so Cuttent_SaveGon begins a
			// new polygon.
			if (checkPolygon) {
				if (polygoncode.equals(mCodeName)) {
					Cuttent_SaveGon(savept, DataVO);

				} else {
					checkPolygon = true;
					polygoncode = mCodeName;
					Current_mainLineGonSet();

					Cuttent_SaveGon(savept, DataVO);
				}

			} else {
				checkPolygon = true;
				polygoncode = mCodeName;
				Current_mainLineGonSet();

				Cuttent_SaveGon(savept, DataVO);
			}

			break;
		case POLYLINE_SURVEY_MODE:
			switch (MODE_POYLINE_RESULT) {
			// Each polyline point rebinds and reseeds from the earlier point features, so each
			// call writes at most one segment, from the seeded point to this one; checkPolygon is
			// cleared so that a later polygon starts fresh.
			case POLYLINE_BEFORE:
				checkPolygon = false;
				Current_mainLineGonSet();
				Current_SaveBeforeLine(savept, DataVO, pt2);
				break;
			case POLYLINE_BEFORE_BEFORE:
				checkPolygon = false;
				Current_mainLineGonSet();
				Current_SaveBeforeBeforeLine(savept, DataVO, pt2);
				break;
			}

			break;

		}

		// Done last, because when Current_LineGonSetMixLine seeds a mixed line, mLastFeature must
		// still be the previous point.
		swapFeature(mFeature);
	}

	/**
	 * Binds and seeds the Current_* line state for the current mode, choosing the mix_polyline
	 * layer when mixPolyline is set.
	 */
	public void ReadyPolyLine_PolyGon() {

		if (CurrentMode) {

			if (mixPolyline) {

				Current_LineGonSetMixLine();

			} else {
				Current_LineGonSet();

			}

		} else {
			// 아직 구현 안함.
			if (mixPolyline) {

			}

		}
	}

	/**
	 * Binds the Basic writers to the named layer and clears their chaining state and basiccount,
	 * so the next Basic line or polygon starts without an earlier vertex.
	 */
	public void Basic_LineGonSet(String name) {
		int lay_LineLoc = MainActivity.map.GetLayerIndex(name);
		basicFeaturedatasource = (FeatureDataSource) MainActivity.map.GetLayer(lay_LineLoc).GetDataSet().GetDataSource();
		basicFeaturedataset = (FeatureDataSet) MainActivity.map.GetLayer(lay_LineLoc).GetDataSet();

		basiccount = 0;

		StartCheck = false; // 처음시작함.
		basicbeforeCPT = null;
		basicbeforeCPT1 = null;
		basicbeforeCPT2 = null;
		LineCPT = null;
		BeforeLineCPT1 = null;

		LineCPT1 = null;
		LineCPT2 = null;
		BeforeLineCPT2 = null;

		basicLineCheck1 = false;
		basicLineCheck2 = false;

	}

	/**
	 * Chains two-vertex segments into the bound layer. A call either adds the first vertex of a
	 * new segment or completes one; a completed segment is saved and its end becomes the start of
	 * the next. Example: after Basic_LineGonSet, point A only opens a line, B saves A-B and C
	 * saves B-C. Returns the most recently saved feature, which may come from an earlier call.
	 */
	public Feature BasicSaveLine(Point mainpoint, BasicVO DataVO, Point getSPT) {

		Point CPT = mainpoint;
		// Field 3 receives the feature count before the insert plus one. Example: with 4 features
		// stored it gets 5.
		int Cou = basicFeaturedataset.GetFeatureCount() + 0;

		if (!StartCheck) {
			basicLine = new Polyline(false, true);
			LineCPT = new Polyline(false, true);
			if (basicbeforeCPT != null) {
				basicLine.AddPoint(0, basicbeforeCPT.GetX(), basicbeforeCPT.GetY());
				basicLine.SetZ(0, basicLine.GetPointCount(0) - 1, basicbeforeCPT.GetZ());
				LineCPT.AddPoint(0, BeforeLineCPT1.GetX(), BeforeLineCPT1.GetY());

				LineCPT.SetZ(0, LineCPT.GetPointCount(0) - 1, BeforeLineCPT1.GetZ());

			}

			StartCheck = true; // 처음시작함.
		}

		// Points whose X or Y truncates to 0 are skipped; this also covers NaN averages, because a
		// NaN cast to int is 0. Example: an X of 0.7 is skipped.
		if ((int) (CPT.GetX()) == 0 || ((int) CPT.GetY()) == 0)// x 또는 y값이 0
		{
			// 저장 하지않고 계속 스캔
		} else {
			if (basicLine.GetPointCount(0) < 2) {
				basicLine.AddPoint(0, CPT.GetX(), CPT.GetY());
				basicLine.SetZ(0, basicLine.GetPointCount(0) - 1, CPT.GetZ());
				LineCPT.AddPoint(0, getSPT.GetX(), getSPT.GetY());
				LineCPT.SetZ(0, LineCPT.GetPointCount(0) - 1, getSPT.GetZ());
				// The end vertex and its companion are kept before saving so that the next segment
				// starts from them.
				if (basicLine.GetPointCount(0) == 2) {
					basicbeforeCPT = CPT;
					BeforeLineCPT1 = getSPT;
				}
			}

			if (basicLine.GetPointCount(0) == 2) {
				basicFeaturedatasource.StartEdit();
				basicFeaturedatasource.StartEditOperation();
				// Add new Feature.
				BasicSaveFeature = basicFeaturedataset.NewFeature();

				BasicSaveFeature.SetFieldValue(0, new DataString(DataVO.getDATA_1() + "_line"));// # 도형코드
				BasicSaveFeature.SetFieldValue(1, new DataString(DataVO.getDATA_2()));// # 코드명(KOR/ENG)
				BasicSaveFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.dotted_line)));// # 점/선/면 구분(KOR/ENG)
				BasicSaveFeature.SetFieldValue(3, new DataString(Integer.toString(Cou + 1)));// # 점/선/면 연결개수
				BasicSaveFeature.SetFieldValue(4, new DataString(DataVO.getDATA_5()));// # 메모 (KOR/ENG)
				BasicSaveFeature.SetFieldValue(5, new DataString(DataVO.getDATA_6()));// # 안테나높이 (M)
				BasicSaveFeature.SetFieldValue(6, new DataString(DataVO.getDATA_7()));// # 도형좌표계(KOR/ENG)
				BasicSaveFeature.SetFieldValue(7, new DataString(DataVO.getDATA_8()));// # HDOP
				BasicSaveFeature.SetFieldValue(8, new DataString(DataVO.getDATA_9()));// # VDOP
				BasicSaveFeature.SetFieldValue(9, new DataString(DataVO.getDATA_10()));// # 위도
				BasicSaveFeature.SetFieldValue(10, new DataString(DataVO.getDATA_11()));// # 경도
				BasicSaveFeature.SetFieldValue(11, new DataString(DataVO.getDATA_12()));// # 관측시작시각
				BasicSaveFeature.SetFieldValue(12, new DataString(DataVO.getDATA_13()));// # 관측종료시각
				BasicSaveFeature.SetFieldValue(13, new DataString(DataVO.getDATA_14()));// # PDOP
				BasicSaveFeature.SetFieldValue(14, new DataString(DataVO.getDATA_15()));// # 관측회수
				BasicSaveFeature.SetFieldValue(15, new DataString(DataVO.getDATA_16()));// # 위성수
				BasicSaveFeature.SetFieldValue(16, new DataString(DataVO.getDATA_17()));// # 해발고도(M)
				BasicSaveFeature.SetFieldValue(17, new DataString("GPS"));

				// Fields 25 to 30 hold the start and end latitude and longitude and both heights
				// of the companion line, and are written only for layers wider than 25 fields.
				if (basicFeaturedataset.GetFieldCount() > 25) {
					BasicSaveFeature.SetFieldValue(25, new DataString(String.valueOf(LineCPT.GetX(0, 0))));
					BasicSaveFeature.SetFieldValue(26, new DataString(String.valueOf(LineCPT.GetY(0, 0))));
					BasicSaveFeature.SetFieldValue(27, new DataString(String.valueOf(LineCPT.GetX(0, 1))));
					BasicSaveFeature.SetFieldValue(28, new DataString(String.valueOf(LineCPT.GetY(0, 1))));
					BasicSaveFeature.SetFieldValue(29, new DataString(String.valueOf(LineCPT.GetZ(0, 0))));
					BasicSaveFeature.SetFieldValue(30, new DataString(String.valueOf(LineCPT.GetZ(0, 1))));
				}

				BasicSaveFeature.SetGeometry(basicLine);

				BasicSaveFeature.Save();

				basicFeaturedatasource.StopEditOperation();
				basicFeaturedatasource.StopEdit(true);

				// Clearing StartCheck makes the next call build a new segment seeded from
				// basicbeforeCPT.
				StartCheck = false; // 다음 선 시작처리

			}
		}
		return BasicSaveFeature;
	}

	/**
	 * Joins each point to the one two steps earlier by keeping two open lines and feeding them in
	 * turn by basiccount parity. Example after Basic_LineGonSet: P0 and P1 each open a line, P2
	 * completes P0-P2, P3 completes P1-P3 and P4 completes P2-P4.
	 */
	public void BasicSaveLine2(Point mainpoint, BasicVO DataVO, Point getSPT) {
		Point CPT = mainpoint;

		int Cou = basicFeaturedataset.GetFeatureCount() + 0;

		// A line is recreated only while its check flag is false, so it survives the calls that
		// feed the other line until it is saved.
		if (!StartCheck) // 처음 시작되면 다음줄 카운트
		{
			if (!basicLineCheck1) {
				basicLine1 = new Polyline(false, true);
				LineCPT1 = new Polyline(false, true);
				if (basicbeforeCPT1 != null) {
					basicLine1.AddPoint(0, basicbeforeCPT1.GetX(), basicbeforeCPT1.GetY());

					basicLine1.SetZ(0, basicLine1.GetPointCount(0) - 1, basicbeforeCPT1.GetZ());
					LineCPT1.AddPoint(0, BeforeLineCPT1.GetX(), BeforeLineCPT1.GetY());
					LineCPT1.SetZ(0, LineCPT1.GetPointCount(0) - 1, BeforeLineCPT1.GetZ());
				}
				basicLineCheck1 = true;
			}

			if (!basicLineCheck2) {
				basicLine2 = new Polyline(false, true);
				LineCPT2 = new Polyline(false, true);
				if (basicbeforeCPT2 != null) {
					basicLine2.AddPoint(0, basicbeforeCPT2.GetX(), basicbeforeCPT2.GetY());

					basicLine2.SetZ(0, basicLine2.GetPointCount(0) - 1, basicbeforeCPT2.GetZ());
					LineCPT2.AddPoint(0, BeforeLineCPT2.GetX(), BeforeLineCPT2.GetY());
					LineCPT2.SetZ(0, LineCPT2.GetPointCount(0) - 1, BeforeLineCPT2.GetZ());
				}
				basicLineCheck2 = true;

			}

		}

		// Even calls feed basicLine1 and odd calls basicLine2; the counter rises at the end of
		// every call.
		if (basiccount % 2 == 0) { // 조건이 참일때
			if (basicLine1.GetPointCount(0) < 2) {
				basicLine1.AddPoint(0, CPT.GetX(), CPT.GetY());
				basicLine1.SetZ(0, basicLine1.GetPointCount(0) - 1, CPT.GetZ());
				LineCPT1.AddPoint(0, getSPT.GetX(), getSPT.GetY());
				LineCPT1.SetZ(0, LineCPT1.GetPointCount(0) - 1, getSPT.GetZ());
				if (basicLine1.GetPointCount(0) == 2) {
					basicbeforeCPT1 = CPT;
					BeforeLineCPT1 = getSPT;
				}
			}

			if (basicLine1.GetPointCount(0) == 2) {
				basicFeaturedatasource.StartEdit();
				basicFeaturedatasource.StartEditOperation();
				// Add new Feature.
				BasicSaveFeature = basicFeaturedataset.NewFeature();
				BasicSaveFeature.SetFieldValue(0, new DataString(DataVO.getDATA_1() + "_line"));// # 도형코드
				BasicSaveFeature.SetFieldValue(1, new DataString(DataVO.getDATA_2()));// # 코드명(KOR/ENG)
				BasicSaveFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.dotted_line)));// # 점/선/면 구분(KOR/ENG)
				BasicSaveFeature.SetFieldValue(3, new DataString(Integer.toString(Cou + 1)));// # 점/선/면 연결개수
				BasicSaveFeature.SetFieldValue(4, new DataString(DataVO.getDATA_5()));// # 메모 (KOR/ENG)
				BasicSaveFeature.SetFieldValue(5, new DataString(DataVO.getDATA_6()));// # 안테나높이 (M)
				BasicSaveFeature.SetFieldValue(6, new DataString(DataVO.getDATA_7()));// # 도형좌표계(KOR/ENG)
				BasicSaveFeature.SetFieldValue(7, new DataString(DataVO.getDATA_8()));// # HDOP
				BasicSaveFeature.SetFieldValue(8, new DataString(DataVO.getDATA_9()));// # VDOP
				BasicSaveFeature.SetFieldValue(9, new DataString(DataVO.getDATA_10()));// # 위도
				BasicSaveFeature.SetFieldValue(10, new DataString(DataVO.getDATA_11()));// # 경도
				BasicSaveFeature.SetFieldValue(11, new DataString(DataVO.getDATA_12()));// # 관측시작시각
				BasicSaveFeature.SetFieldValue(12, new DataString(DataVO.getDATA_13()));// # 관측종료시각
				BasicSaveFeature.SetFieldValue(13, new DataString(DataVO.getDATA_14()));// # PDOP
				BasicSaveFeature.SetFieldValue(14, new DataString(DataVO.getDATA_15()));// # 관측회수
				BasicSaveFeature.SetFieldValue(15, new DataString(DataVO.getDATA_16()));// # 위성수
				BasicSaveFeature.SetFieldValue(16, new DataString(DataVO.getDATA_17()));// # 해발고도(M)

				if (basicFeaturedataset.GetFieldCount() > 17) {
					BasicSaveFeature.SetFieldValue(17, new DataString("GPS"));
				}

				if (basicFeaturedataset.GetFieldCount() > 25) {
					BasicSaveFeature.SetFieldValue(25, new DataString(String.valueOf(LineCPT1.GetX(0, 0))));
					BasicSaveFeature.SetFieldValue(26, new DataString(String.valueOf(LineCPT1.GetY(0, 0))));
					BasicSaveFeature.SetFieldValue(27, new DataString(String.valueOf(LineCPT1.GetX(0, 1))));
					BasicSaveFeature.SetFieldValue(28, new DataString(String.valueOf(LineCPT1.GetY(0, 1))));
					BasicSaveFeature.SetFieldValue(29, new DataString(String.valueOf(LineCPT1.GetZ(0, 0))));
					BasicSaveFeature.SetFieldValue(30, new DataString(String.valueOf(LineCPT1.GetZ(0, 1))));
				}
				BasicSaveFeature.SetGeometry(basicLine1);

				BasicSaveFeature.Save();

				basicFeaturedatasource.StopEditOperation();
				basicFeaturedatasource.StopEdit(true);

				StartCheck = false; // 다음 선 시작처리
				// Only the saved line's flag is cleared, so the other open line keeps its pending
				// vertex.
				basicLineCheck1 = false;

			}

		} else {// 조건이 거짓일때
			if (basicLine2.GetPointCount(0) < 2) {
				basicLine2.AddPoint(0, CPT.GetX(), CPT.GetY());
				basicLine2.SetZ(0, basicLine2.GetPointCount(0) - 1, CPT.GetZ());
				LineCPT2.AddPoint(0, getSPT.GetX(), getSPT.GetY());
				LineCPT2.SetZ(0, LineCPT2.GetPointCount(0) - 1, getSPT.GetZ());
				if (basicLine2.GetPointCount(0) == 2) {
					basicbeforeCPT2 = CPT;
					BeforeLineCPT2 = getSPT;
				}
			}

			if (basicLine2.GetPointCount(0) == 2) {
				basicFeaturedatasource.StartEdit();
				basicFeaturedatasource.StartEditOperation();
				// Add new Feature.
				BasicSaveFeature = basicFeaturedataset.NewFeature();
				BasicSaveFeature.SetFieldValue(0, new DataString(DataVO.getDATA_1() + "_line"));// # 도형코드
				BasicSaveFeature.SetFieldValue(1, new DataString(DataVO.getDATA_2()));// # 코드명(KOR/ENG)
				BasicSaveFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.dotted_line)));// # 점/선/면 구분(KOR/ENG)
				BasicSaveFeature.SetFieldValue(3, new DataString(Integer.toString(Cou + 1)));// # 점/선/면 연결개수
				BasicSaveFeature.SetFieldValue(4, new DataString(DataVO.getDATA_5()));// # 메모 (KOR/ENG)
				BasicSaveFeature.SetFieldValue(5, new DataString(DataVO.getDATA_6()));// # 안테나높이 (M)
				BasicSaveFeature.SetFieldValue(6, new DataString(DataVO.getDATA_7()));// # 도형좌표계(KOR/ENG)
				BasicSaveFeature.SetFieldValue(7, new DataString(DataVO.getDATA_8()));// # HDOP
				BasicSaveFeature.SetFieldValue(8, new DataString(DataVO.getDATA_9()));// # VDOP
				BasicSaveFeature.SetFieldValue(9, new DataString(DataVO.getDATA_10()));// # 위도
				BasicSaveFeature.SetFieldValue(10, new DataString(DataVO.getDATA_11()));// # 경도
				BasicSaveFeature.SetFieldValue(11, new DataString(DataVO.getDATA_12()));// # 관측시작시각
				BasicSaveFeature.SetFieldValue(12, new DataString(DataVO.getDATA_13()));// # 관측종료시각
				BasicSaveFeature.SetFieldValue(13, new DataString(DataVO.getDATA_14()));// # PDOP
				BasicSaveFeature.SetFieldValue(14, new DataString(DataVO.getDATA_15()));// # 관측회수
				BasicSaveFeature.SetFieldValue(15, new DataString(DataVO.getDATA_16()));// # 위성수
				BasicSaveFeature.SetFieldValue(16, new DataString(DataVO.getDATA_17()));// # 해발고도(M)

				if (basicFeaturedataset.GetFieldCount() > 17) {
					BasicSaveFeature.SetFieldValue(17, new DataString("GPS"));
				}

				if (basicFeaturedataset.GetFieldCount() > 25) {
					BasicSaveFeature.SetFieldValue(25, new DataString(String.valueOf(LineCPT2.GetX(0, 0))));
					BasicSaveFeature.SetFieldValue(26, new DataString(String.valueOf(LineCPT2.GetY(0, 0))));
					BasicSaveFeature.SetFieldValue(27, new DataString(String.valueOf(LineCPT2.GetX(0, 1))));
					BasicSaveFeature.SetFieldValue(28, new DataString(String.valueOf(LineCPT2.GetY(0, 1))));
					BasicSaveFeature.SetFieldValue(29, new DataString(String.valueOf(LineCPT2.GetZ(0, 0))));
					BasicSaveFeature.SetFieldValue(30, new DataString(String.valueOf(LineCPT2.GetZ(0, 1))));
				}
				BasicSaveFeature.SetGeometry(basicLine2);

				BasicSaveFeature.Save();

				basicFeaturedatasource.StopEditOperation();
				basicFeaturedatasource.StopEdit(true);

				StartCheck = false; // 다음 선 시작처리
				basicLineCheck2 = false;

			}

		}
		basiccount++;
	}

	/**
	 * Builds one polygon vertex by vertex. Nothing is stored until the third vertex, when a
	 * feature named DATA_1 plus _gon is created; every later vertex rewrites that feature with a
	 * closed ring. Example: P0 to P2 store [P0,P1,P2] and keep [P0,P1,P2,P0]; P3 then stores
	 * [P0,P1,P2,P3,P0] and P4 stores [P0,P1,P2,P3,P4,P0].
	 */
	public void BasicSaveGon(Point mainpoint, BasicVO DataVO) {

		Point CPT = mainpoint;
		double ptx = CPT.GetX();
		double pty = CPT.GetY();

		int Cou = basicFeaturedataset.GetFeatureCount() + 0;

		// StartCheck stays true after the first vertex, so every later point extends the same
		// polygon until Basic_LineGonSet clears it.
		if (!StartCheck) // 처음 시작되면 다음줄 카운트
		{
			basicGon = new Polygon(false, true);

			_saving_gon = null;
			FirstDataname = null;

			StartCheck = true; // 처음시작함.
		}

		// The same zero rule as in the line writers: such a point adds no vertex.
		if ((int) (ptx) == 0 || ((int) pty) == 0) {
			// 저장 하지않고 계속 스캔

		} else {

			basicGon.AddPoint(0, CPT.GetX(), CPT.GetY());
			basicGon.SetZ(0, basicGon.GetPointCount(0) - 1, CPT.GetZ());

			if (basicGon.GetPointCount(0) == 3) {

				basicFeaturedatasource.StartEdit();
				basicFeaturedatasource.StartEditOperation();
				// Add new Feature.
				BasicSetFeature = basicFeaturedataset.NewFeature();

				BasicSetFeature.SetFieldValue(0, new DataString(DataVO.getDATA_1() + "_gon"));// # 도형코드
				FirstDataname = DataVO.getDATA_1() + "_gon";
				BasicSetFeature.SetFieldValue(1, new DataString(DataVO.getDATA_2()));// # 코드명(KOR/ENG)
				BasicSetFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.pointoffset_jeommyeon)));// # 점/선/면 구분(KOR/ENG)
				BasicSetFeature.SetFieldValue(3, new DataString(Integer.toString(Cou + 1)));// # 점/선/면 연결개수
				BasicSetFeature.SetFieldValue(4, new DataString(DataVO.getDATA_5()));// # 메모 (KOR/ENG)
				BasicSetFeature.SetFieldValue(5, new DataString(DataVO.getDATA_6()));// # 안테나높이 (M)
				BasicSetFeature.SetFieldValue(6, new DataString(DataVO.getDATA_7()));// # 도형좌표계(KOR/ENG)
				BasicSetFeature.SetFieldValue(7, new DataString(DataVO.getDATA_8()));// # HDOP
				BasicSetFeature.SetFieldValue(8, new DataString(DataVO.getDATA_9()));// # VDOP
				BasicSetFeature.SetFieldValue(9, new DataString(DataVO.getDATA_10()));// # 위도
				BasicSetFeature.SetFieldValue(10, new DataString(DataVO.getDATA_11()));// # 경도
				BasicSetFeature.SetFieldValue(11, new DataString(DataVO.getDATA_12()));// # 관측시작시각
				BasicSetFeature.SetFieldValue(12, new DataString(DataVO.getDATA_13()));// # 관측종료시각
				BasicSetFeature.SetFieldValue(13, new DataString(DataVO.getDATA_14()));// # PDOP
				BasicSetFeature.SetFieldValue(14, new DataString(DataVO.getDATA_15()));// # 관측회수
				BasicSetFeature.SetFieldValue(15, new DataString(DataVO.getDATA_16()));// # 위성수
				BasicSetFeature.SetFieldValue(16, new DataString(DataVO.getDATA_17()));// # 해발고도(M)
				if (basicFeaturedataset.GetFieldCount() > 17) {
					BasicSetFeature.SetFieldValue(17, new DataString("GPS"));
				}

				BasicSetFeature.SetGeometry(basicGon);

				BasicSetFeature.Save();

				// 저장된 면의 사본을 닫힌 상태로 보관
				_saving_gon = (Polygon) basicGon.Clone();
				_saving_gon.AddPoint(0, _saving_gon.GetX(0, 0), _saving_gon.GetY(0, 0));

				basicFeaturedatasource.StopEditOperation();
				basicFeaturedatasource.StopEdit(true);

			} else if (basicGon.GetPointCount(0) > 3) {

				basicFeaturedatasource.StartEdit();
				basicFeaturedatasource.StartEditOperation();
				Feature f1 = null;
				// The stored polygon is found again by its Pointname; single quotes are doubled so
				// that a name containing a quote still forms a proper filter literal.
				QueryFilter queryFilter = QueryFilter.CreateQueryFilter(
						"Pointname = '" + String.valueOf(FirstDataname).replace("'", "''") + "'");
				FeatureCursor fCursor = basicFeaturedataset.Search(queryFilter, null);

				if (fCursor != null) {
					fCursor.MoveFirst();
					f1 = fCursor.MoveNext();

					if (f1 == null)
						f1 = null;
				}

				((Polygon) f1.GetGeometry()).GetPointCount(0);

				// 마지막점의 좌표를 변경
				_saving_gon.Set(0, _saving_gon.GetPointCount(0) - 1, CPT.GetX(), CPT.GetY());
				// Set new Z Value
				_saving_gon.SetZ(0, _saving_gon.GetPointCount(0) - 1, CPT.GetZ());// z값 입력

				// 시작점을 다시 추가해 면을 닫음
				_saving_gon.AddPoint(0, _saving_gon.GetX(0, 0), _saving_gon.GetY(0, 0));

				f1.SetGeometry(_saving_gon);

				f1.Save();

				basicFeaturedatasource.StopEditOperation();
				basicFeaturedatasource.StopEdit(true);

			}

		}

	}

	public void SetMode(byte mode) {
		MODE_RESULT = mode;
	}

	/**
	 * Fills DataVO for the point from the epoch buffer and the settings, then writes it to the
	 * mCodeName_point layer through SavePoint. HDOP, VDOP, PDOP, satellites and height are
	 * averaged over every retained epoch, and the satellite mean is truncated to a whole number
	 * before formatting.
	 */
	public void setSurveyPoint(Point mGPSMapLocation, String mCodeName) {
		String mHDOP = "", mVDOP = "", mLat = "", mLon = "";
		String mPDOP = "", mEpoch = "", mSatelites = "", mHeight = "";
		String mXDiff = "", mYDiff = "", mHDiff = "";

		// Type 1 averages HDOP and type 0 averages VDOP; see getAverageValues.
		mHDOP = FunctionClass.getdoublePoint_0_3f(getAverageValues(1));
		mVDOP = FunctionClass.getdoublePoint_0_3f(getAverageValues(0));

		mLat = String.valueOf(String.valueOf(getAverageValues(2)));
		mLon = String.valueOf(String.valueOf(getAverageValues(3)));

		mPDOP = FunctionClass.getdoublePoint_0_3f(getAverageValues(4));

		mEpoch = String.valueOf(EpochCount);
		mSatelites = FunctionClass.getdoublePoint_0_3f((int) getAverageValues(5));
		mHeight = FunctionClass.getdoublePoint_0_3f(getAverageValues(6));

		// Stake-out points are named with Constants.StakeoutPName instead of mPointName.
		if (mCodeName.equals(mAct.getString(R.string.STAKEOUT_POINT))) {
			DataVO.setDATA_1(Constants.StakeoutPName);
		} else {
			DataVO.setDATA_1(mPointName);// # 포인트명
		}

		DataVO.setDATA_2(mCodeName);// # 코드명
		DataVO.setDATA_3(mAct.getString(R.string.dot_msg));

		// DATA_3 labels the kind of feature: point mode, polygon mode, or any other mode such as
		// polyline.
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

		DataVO.setDATA_4("");// # 구분
		double X_Diff, Y_Diff, H_Diff;
		// Offsets are target minus measured and are computed only for stake-out points or road
		// surveys; for other points they stay empty. Example: a target X of 100.0 and a measured X
		// of 99.75 give an X offset of 0.25.
		if (mCodeName.equals(mAct.getString(R.string.STAKEOUT_POINT))
				|| Constants.SurveyType == "Road") {
			X_Diff = Constants.Target.GetX() - mGPSMapLocation.GetX();
			Y_Diff = Constants.Target.GetY() - mGPSMapLocation.GetY();
			H_Diff = Constants.Target.GetZ() - mGPSMapLocation.GetZ();

			mXDiff = FunctionClass.getdoublePoint_0_4f(X_Diff);
			mYDiff = FunctionClass.getdoublePoint_0_4f(Y_Diff);
			mHDiff = FunctionClass.getdoublePoint_0_4f(H_Diff);

		}

		if (mMemo == null) {

			DataVO.setDATA_5("");// # 메모
		} else {

			DataVO.setDATA_5(mMemo);
		}

		DataVO.setDATA_6(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));// # 안테나높이(M)
		DataVO.setDATA_7(String.valueOf(Constants.COORDINATE_VALUE)); // # 좌표계

		DataVO.setDATA_8(mHDOP);// # HDOP
		DataVO.setDATA_9(mVDOP);// # VDOP
		// Latitude and longitude come from the geodetic arguments averaged by getAverageLAT and
		// getAverageLON, not from getAverageValues(2) and (3), which average the map X and Y.
		DataVO.setDATA_10(String.valueOf(getAverageLAT()));// # 위도
		DataVO.setDATA_11(String.valueOf(getAverageLON()));// # 경도
		DataVO.setDATA_12(START_TIME);// # 관측시작시각
		DataVO.setDATA_13(END_TIME);// # 관측종료시각
		DataVO.setDATA_14(mPDOP);// # PDOP
		DataVO.setDATA_15(mEpoch);// # 관측회수
		DataVO.setDATA_16(mSatelites);// # 위성수
		DataVO.setDATA_17(mHeight);// # 해발고도
		DataVO.setDATA_18("GPS");
		DataVO.setDATA_19("0");
		DataVO.setDATA_20("0");
		DataVO.setDATA_21("0");
		DataVO.setDATA_22("0");
		DataVO.setDATA_23("0");
		DataVO.setDATA_24("0");

		DataVO.setDATA_25(Constants.strVRSTime); // VRS 사용시간

		DataVO.setDATA_26(mXDiff); // 목표점과의 X 차이
		DataVO.setDATA_27(mYDiff); // 목표점과의 Y 차이
		DataVO.setDATA_28(mHDiff); // 목표점과의 높이 차이

		SavePoint(mGPSMapLocation, mCodeName + "_point", DataVO);
	}

	public BasicVO getDATAVO() {
		return DataVO;
	}

	/**
	 * Adds one point feature to the named layer inside an edit operation. It then refreshes the
	 * map, records the feature for swapFeature, moves the point name on outside stake-out, clears
	 * the time window and epoch count, and plays the waterdrop sound. An exception is logged and
	 * the remaining steps are skipped, which leaves mFeature unchanged.
	 */
	public void SavePoint(Point Cpt, String layername, BasicVO DataVO) {
		try {
			int layer_Loc = MainActivity.map.GetLayerIndex(layername);
			FeatureLayer layerpoint = (FeatureLayer) MainActivity.map.GetLayer(layer_Loc);

			featuredatasource = (FeatureDataSource) layerpoint.GetDataSet().GetDataSource();
			featuredatasource.StartEdit();
			featuredatasource.StartEditOperation();
			dataset = layerpoint.GetDataSet();
			featuredataset = (FeatureDataSet) dataset;
			feature = featuredataset.NewFeature();

			feature.SetFieldValue(0, new DataString(DataVO.getDATA_1()));// # 포인트명
			feature.SetFieldValue(1, new DataString(DataVO.getDATA_2()));// # 코드명
			feature.SetFieldValue(2, new DataString(DataVO.getDATA_3()));// # 점/선/면 구분
			// Field 3 receives the feature count before the insert plus one.
			int tempcou = featuredataset.GetFeatureCount() + 1;
			feature.SetFieldValue(3, new DataString(String.valueOf(tempcou)));// # 점/선/면 연결개수
			feature.SetFieldValue(4, new DataString(DataVO.getDATA_5()));// # 메모
			// Field 4 is rewritten from mMemo, or with an empty string when mMemo is null,
			// replacing the DataVO value set just above.
			if (mMemo == null) {
				feature.SetFieldValue(4, new DataString(""));// # 메모 (KOR/ENG)
			} else {
				if (mMemo.trim().equals(mAct.getResources().getString(R.string.Config_Cali))) {
					feature.SetFieldValue(4, new DataString(mMemo));
				} else {
					feature.SetFieldValue(4, new DataString(mMemo));
				}
			}

			feature.SetFieldValue(5, new DataString(DataVO.getDATA_6()));// # 안테나높이 (M)
			feature.SetFieldValue(6, new DataString(DataVO.getDATA_7()));// # 도형좌표계(KOR/ENG)
			feature.SetFieldValue(7, new DataString(DataVO.getDATA_8()));// # HDOP
			feature.SetFieldValue(8, new DataString(DataVO.getDATA_9()));// # VDOP
			feature.SetFieldValue(9, new DataString(DataVO.getDATA_10()));// # 위도
			feature.SetFieldValue(10, new DataString(DataVO.getDATA_11()));// # 경도
			feature.SetFieldValue(11, new DataString(DataVO.getDATA_12()));// # 관측시작시각
			feature.SetFieldValue(12, new DataString(DataVO.getDATA_13()));// # 관측종료시각
			feature.SetFieldValue(13, new DataString(DataVO.getDATA_14()));// # PDOP
			feature.SetFieldValue(14, new DataString(DataVO.getDATA_15()));// # 관측회수
			feature.SetFieldValue(15, new DataString(DataVO.getDATA_16()));// # 위성수
			feature.SetFieldValue(16, new DataString(DataVO.getDATA_17()));// # 해발고도(M)

			// Optional fields follow the layer width: field 17 when it is wider than 17, the VRS
			// time in field 25 when wider than 25, and the target offsets in fields 26 to 28 when
			// wider than 26.
			if (featuredataset.GetFieldCount() > 17) {
				feature.SetFieldValue(17, new DataString(DataVO.getDATA_18()));
			}

			if (featuredataset.GetFieldCount() > 25) {
				feature.SetFieldValue(25, new DataString(DataVO.getDATA_25())); // VRS
			}
			if (featuredataset.GetFieldCount() > 26) {
				feature.SetFieldValue(26, new DataString(DataVO.getDATA_26())); // X
				feature.SetFieldValue(27, new DataString(DataVO.getDATA_27())); // Y
				feature.SetFieldValue(28, new DataString(DataVO.getDATA_28())); // Z
			}
			feature.SetGeometry(Cpt);

			feature.Save();

			featuredatasource.StopEditOperation();

			featuredatasource.StopEdit(true);
			mCallBack.SetRefreshMap("DEFAULTMAPCONTROL");
			mFeature = feature;

			// The saved name is stored as the last point name before mPointName moves on, so the
			// next point gets the following name.
			if (!Constants.isStakeOutUse) {
				setNowPoint(mPointName);
				mPointName = FunctionClass.getNextPointName(mPointName);

			}

			// Clearing the window here lets the next point's first epoch set a new START_TIME.
			START_TIME = "";
			END_TIME = "";
			EpochCount = 0;

			// Any previous player is released before a new one is created, and sound errors are
			// caught so that they never stop the save.
			try {

				if (mPlayer != null) {

					mPlayer.release();
				}
				mPlayer = new MediaPlayer();

				mPlayer = MediaPlayer.create(mAct, R.raw.waterdrop);

				mPlayer.start();
			} catch (Exception e) {
			}

			// When Constants.key is set, the activity's quicklayer callback runs after each saved
			// point.
			if (Constants.key) {
				mCallBack.quicklayer();
			}

		} catch (Exception e) {
			Log.i("SURVEY", e.getMessage());

		}

	}

	/**
	 * Mean of the longitude arguments over every retained epoch; NaN for an empty buffer.
	 */
	private double getAverageLON() {
		double SUM = 0;

		for (int i = 0; i < mSurveyPointArrayList.size(); i++) {
			SUM += mSurveyPointArrayList.get(i).getLON();
		}

		return SUM / mSurveyPointArrayList.size();
	}

	/**
	 * Mean of the latitude arguments over every retained epoch; NaN for an empty buffer.
	 */
	private double getAverageLAT() {
		double SUM = 0;

		for (int i = 0; i < mSurveyPointArrayList.size(); i++) {
			SUM += mSurveyPointArrayList.get(i).getLAT();
		}

		return SUM / mSurveyPointArrayList.size();
	}

	/**
	 * Stores the names of the map's layers in the settings, starting past the first
	 * getBgMapList().size() layers plus one more when getNaverMapUsed() is set, and skipping any
	 * layer named NaverMap. Example: two background maps with the flag set make collection start
	 * at index 3.
	 */
	private void SaveLayer() {
		ArrayList<String> _array = new ArrayList<>();

		int iInit = Constants.CurrentSettings.getBgMapList().size();

		if (Constants.CurrentSettings.getNaverMapUsed()) {
			iInit++;
		}
		int iLen = MainActivity.map.GetLayerCount();
		for (int i = iInit; i < iLen; i++) {
			if (!"NaverMap".equals(MainActivity.map.GetLayer(i).GetName())) {
				_array.add(MainActivity.map.GetLayer(i).GetName());
				Log.i("ADDLAYER", MainActivity.map.GetLayer(i).GetName());

			}
		}

		if (MainActivity.Er != null)
			MainActivity.Er.WritelogFile("SaveLayer_새로운레이어추가");

		Constants.CurrentSettings.setLayers(_array, true);

	}

	private void WriteSurveyDATA(String msg) {

	}

	/**
	 * Mean of one epoch attribute over every retained epoch, accepted or not, chosen by mType: 0
	 * VDOP, 1 HDOP, 2 the map X held in LATTITUDE, 3 the map Y held in LONGITUDE, 4 PDOP, 5
	 * satellites, 6 elevation. Any other value returns 0, and an empty buffer gives NaN.
	 */
	public double getAverageValues(int mType) {
		double AVG = 0;
		int i = 0;

		switch (mType) {
		case 0:
			for (i = 0; i < mSurveyPointArrayList.size(); i++) {
				WriteSurveyDATA("VDOP " + String.valueOf(i) + " : "
						+ String.valueOf(mSurveyPointArrayList.get(i).getVDOP()) + " ");
				AVG += mSurveyPointArrayList.get(i).getVDOP();
			}

			WriteSurveyDATA("VDOP Average : " + String.valueOf(AVG / mSurveyPointArrayList.size()));
			WriteSurveyDATA("\n");
			return AVG / mSurveyPointArrayList.size();

		case 1:
			for (i = 0; i < mSurveyPointArrayList.size(); i++) {
				WriteSurveyDATA("HDOP " + String.valueOf(i) + " : "
						+ String.valueOf(mSurveyPointArrayList.get(i).getHDOP()) + " ");
				AVG += mSurveyPointArrayList.get(i).getHDOP();
			}

			WriteSurveyDATA("HDOP Average : " + String.valueOf(AVG / mSurveyPointArrayList.size()));
			WriteSurveyDATA("\n");
			return AVG / mSurveyPointArrayList.size();

		case 2:
			for (i = 0; i < mSurveyPointArrayList.size(); i++) {
				WriteSurveyDATA("LAT " + String.valueOf(i) + " : " + String.valueOf(mSurveyPointArrayList.get(i).getLattitude()) + " ");
				AVG += mSurveyPointArrayList.get(i).getLattitude();
			}

			WriteSurveyDATA("\n");
			return AVG / mSurveyPointArrayList.size();

		case 3:
			for (i = 0; i < mSurveyPointArrayList.size(); i++) {
				WriteSurveyDATA("LON " + String.valueOf(i) + " : " + String.valueOf(mSurveyPointArrayList.get(i).getLongitude()) + " ");
				AVG += mSurveyPointArrayList.get(i).getLongitude();
			}

			WriteSurveyDATA("\n");
			return AVG / mSurveyPointArrayList.size();

		case 4:
			for (i = 0; i < mSurveyPointArrayList.size(); i++) {
				AVG += mSurveyPointArrayList.get(i).getPDOP();
			}

			return AVG / mSurveyPointArrayList.size();

		case 5:
			for (i = 0; i < mSurveyPointArrayList.size(); i++) {
				AVG += mSurveyPointArrayList.get(i).getSatellites();
			}

			return AVG / mSurveyPointArrayList.size();

		case 6:
			for (i = 0; i < mSurveyPointArrayList.size(); i++) {
				AVG += mSurveyPointArrayList.get(i).getElevation();
			}

			return AVG / mSurveyPointArrayList.size();

		}

		return 0;
	}

	/**
	 * Ascending order by the HDOP/VDOP mean, so lower values come first; a NaN mean compares equal
	 * to everything.
	 */
	private class CompareByAverage implements Comparator<SurveyPointItem> {
		@Override
		public int compare(SurveyPointItem object1, SurveyPointItem object2) {
			if (object1.getAverage() < object2.getAverage())
				return -1;
			else if (object1.getAverage() > object2.getAverage())
				return 1;

			return 0;
		}
	}

	/**
	 * Epoch buffer that keeps accepted epochs in a block at the front, counted by OkCount, and
	 * fills the rest with the best rejected ones up to the limit. getAveragePoint averages the
	 * first OkCount entries, so this layout is what makes a saved point use its accepted epochs.
	 */
	private class SurveyPointArrayList extends ArrayList<SurveyPointItem> {

		int OkCount = 0;

		/**
		 * Example with an observation count of 3: rejected epochs with averages 1.2, 1.5 and 2.0
		 * fill the list; a rejected 1.4 replaces 2.0, and after the caller's sort the list is
		 * [1.2, 1.4, 1.5]. An accepted epoch is then inserted at index 0, OkCount becomes 1 and
		 * the trailing rejected entry is dropped, leaving [accepted, 1.2, 1.4]. Once OkCount
		 * reaches the count, further epochs are ignored.
		 */
		@Override
		public boolean add(SurveyPointItem object) {
			if (OkCount == Constants.CurrentSettings.getObservationCount()) {
				return true;
			}

			if (object.getisOK()) {
				super.add(OkCount, object);
				OkCount++;

				if (size() > Constants.CurrentSettings.getObservationCount()
						&& !this.get(size() - 1).getisOK()) {
					this.remove(this.get(size() - 1));
				}

				return true;
			} else {

				if (size() < Constants.CurrentSettings.getObservationCount()) {
					return super.add(object);
				} else {
					// The caller keeps the tail sorted, so the last entry is the worst rejected
					// one; a new rejected epoch replaces it only when its average is lower and is
					// dropped otherwise.
					if (this.get(size() - 1).getAverage() > object.getAverage()) {
						this.remove(size() - 1);
						return super.add(object);
					}
				}
			}

			return true;

		}

		/**
		 * Calibration version with its own limit. Entries are appended while the size is at most
		 * the limit, so the list can reach limit + 1; after that a new epoch replaces the last
		 * entry only when its average is lower. OkCount rises for each accepted epoch that is
		 * kept, and no epoch is taken once OkCount equals the limit. Example: a limit of 5 appends
		 * six epochs before replacements begin.
		 */
		public boolean calibrationadd(SurveyPointItem object) {

			int pointcount = Constants.CurrentSettings.getCalibrationObservationCount();

			if (OkCount == pointcount) {
				return true;
			}

			if (size() > pointcount) {
				if (this.get(size() - 1).getAverage() > object.getAverage()) {
					this.remove(size() - 1);
					if (object.getisOK()) {
						OkCount++;
					}
					return super.add(object);
				}

			} else {
				if (object.getisOK()) {
					OkCount++;
				}
				return super.add(object);
			}
			return true;
		}

		/**
		 * Same logic as calibrationadd, but capped by the general observation count, on which
		 * SurveyPointProgressRoadStation also finishes.
		 */
		public boolean RoadStationadd(SurveyPointItem object) {

			int pointcount = Constants.CurrentSettings.getObservationCount();

			if (OkCount == pointcount) {
				return true;
			}

			if (size() > pointcount) {
				if (this.get(size() - 1).getAverage() > object.getAverage()) {
					this.remove(size() - 1);
					if (object.getisOK()) {
						OkCount++;
					}
					return super.add(object);
				}

			} else {
				if (object.getisOK()) {
					OkCount++;
				}
				return super.add(object);
			}
			return true;
		}

		public int getOKCount() {
			return OkCount;
		}

		public void setOKCount(int okCount) {
			OkCount = okCount;
		}
	}

	/**
	 * One epoch: its map point, ranking average, both coordinate pairs, elevation, DOP values,
	 * satellite count and acceptance flag. LATTITUDE and LONGITUDE receive the constructor's Lat
	 * and Lot, which the callers fill with the map X and Y, while LAT and LON receive latitude and
	 * longitude.
	 */
	private class SurveyPointItem {
		Point pt;
		double HDOP_VDOP_AVERAGE = 0, LATTITUDE = 0, LONGITUDE = 0, ELEVATION = 0, LAT = 0, LON = 0, HDOP = 0, VDOP = 0,
				PDOP = 0;
		int SATELLITES = 0;
		boolean isOK = false;

		public SurveyPointItem(Point _pt, double _avg, double Lat, double Lot, double latitude, double longitude,
				double elevation, double _hdop, double _vdop, double _pdop, int satellites, boolean _isok) {
			pt = _pt;
			HDOP_VDOP_AVERAGE = _avg;

			LATTITUDE = Lat;
			LONGITUDE = Lot;

			LAT = latitude;
			LON = longitude;
			ELEVATION = elevation;

			HDOP = _hdop;
			VDOP = _vdop;
			PDOP = _pdop;

			SATELLITES = satellites;
			isOK = _isok;
		}

		/**
		 * Builds a separate item from the arguments alone; none of the receiver's own values are
		 * used.
		 */
		public SurveyPointItem newInstance(Point _pt, double _avg, double Lat, double Lot, double latitude,
				double longitude, double elevation, double _hdop, double _vdop, double _pdop, int satellites,
				boolean _isok) {
			return new SurveyPointItem(_pt, _avg, Lat, Lot, latitude, longitude, elevation, _hdop, _vdop, _pdop,
					satellites, _isok);
		}

		public double getAverage() {
			return HDOP_VDOP_AVERAGE;
		}

		public int getSatellites() {

			return SATELLITES;
		}

		public double getLattitude() {
			return LATTITUDE;
		}

		public double getLongitude() {

			return LONGITUDE;
		}

		public double getElevation() {
			return ELEVATION;
		}

		public double getHDOP() {
			return HDOP;
		}

		public double getVDOP() {
			return VDOP;
		}

		public double getPDOP() {
			return PDOP;
		}

		public double getLAT() {
			return LAT;
		}

		public double getLON() {
			return LON;
		}

		public Point getPoint() {
			return pt;
		}

		public boolean getisOK() {
			return isOK;
		}

	}

	/**
	 * Records the name just saved as the last point name. In save style 1 it is also written to
	 * shared preferences under MainActivity.strTAGLastPointName for the opened job, and
	 * setLastPointName is given false; otherwise only setLastPointName runs, with true.
	 */
	private void setNowPoint(String _PointName) {
		CustomShardPreference mPref = null;

		if (Constants.CurrentSettings.getSaveStyle() == 1) // 자동저장이면
		{
			mPref = new CustomShardPreference(mAct);
			Constants.CurrentSettings.setLastPointName(_PointName, false);

			mPref.saveShardPreference(MainActivity.strTAGLastPointName, Constants.CurrentSettings.getOpenedJob(), _PointName);

		} else {
			Constants.CurrentSettings.setLastPointName(_PointName, true);
		}

	}

	/**
	 * Mean map point with the given value subtracted from every height. It averages the first
	 * OK-count entries, or every entry when none was accepted. Example: accepted heights of 10.5
	 * and 10.7 with 1.8 give a Z of 8.8. An empty buffer divides by zero and yields NaN
	 * coordinates.
	 */
	public Point getAveragePoint(double _antenna_param) {
		Point pt = new Point(false, true);
		double X = 0, Y = 0, Z = 0;
		int pointcount = mSurveyPointArrayList.getOKCount();

		if (pointcount == 0) {
			pointcount = mSurveyPointArrayList.size();
		}

		for (int i = 0; i < pointcount; i++) {
			X += mSurveyPointArrayList.get(i).getPoint().GetX();
			Y += mSurveyPointArrayList.get(i).getPoint().GetY();
			Z += mSurveyPointArrayList.get(i).getPoint().GetZ() - _antenna_param;

		}

		pt.SetX(X / pointcount);
		pt.SetY(Y / pointcount);
		pt.SetZ(Z / pointcount);

		return pt;
	}

	/**
	 * The same averaging without a height offset; SaveSurveyData and the fragment callbacks depend
	 * on it reading the buffer before InitSurveyPointItems clears it.
	 */
	public Point getAveragePoint() {
		Point pt = new Point(false, true);
		double X = 0, Y = 0, Z = 0;
		int pointcount = mSurveyPointArrayList.getOKCount();

		if (pointcount == 0) {
			pointcount = mSurveyPointArrayList.size();
		}

		for (int i = 0; i < pointcount; i++) {
			X += mSurveyPointArrayList.get(i).getPoint().GetX();
			Y += mSurveyPointArrayList.get(i).getPoint().GetY();
			Z += mSurveyPointArrayList.get(i).getPoint().GetZ();
		}

		pt.SetX(X / pointcount);
		pt.SetY(Y / pointcount);
		pt.SetZ(Z / pointcount);

		return pt;
	}

	/**
	 * Mean over every retained entry, accepted or not, whatever the OK count.
	 */
	public Point getAveragePointByOKCount() {
		Point pt = new Point(false, true);
		double X = 0, Y = 0, Z = 0;

		for (int i = 0; i < mSurveyPointArrayList.size(); i++) {
			X += mSurveyPointArrayList.get(i).getPoint().GetX();
			Y += mSurveyPointArrayList.get(i).getPoint().GetY();
			Z += mSurveyPointArrayList.get(i).getPoint().GetZ();
		}

		pt.SetX(X / mSurveyPointArrayList.size());
		pt.SetY(Y / mSurveyPointArrayList.size());
		pt.SetZ(Z / mSurveyPointArrayList.size());

		return pt;
	}

	/**
	 * Binds the Current_* writers to the mix_polyline layer and seeds the start vertices from
	 * mLastFeature and, for POLYLINE_BEFORE_BEFORE, also from mLastBeforeFeature. Companion
	 * vertices come from each feature's fields 9, 10 and 16, which SavePoint fills with latitude,
	 * longitude and height, and a parse error gives 0, 0, 0. Without enough earlier features
	 * nothing is seeded, so the save that follows writes no segment.
	 */
	public void Current_LineGonSetMixLine() {

		int lay_LineLoc = MainActivity.map.GetLayerIndex("mix_polyline");

		featuredatasource2 = (FeatureDataSource) MainActivity.map.GetLayer(lay_LineLoc).GetDataSet().GetDataSource();
		featuredataset2 = (FeatureDataSet) MainActivity.map.GetLayer(lay_LineLoc).GetDataSet();

		Line1 = null;
		Line2 = null;
		beforeCPT = null;
		beforeCPT1 = null;
		beforeCPT2 = null;
		LineCPT = null;
		BeforeLineCPT1 = null;
		LineCPT1 = null;
		LineCPT2 = null;
		BeforeLineCPT2 = null;

		Line1 = new Polyline(false, true);

		Line2 = new Polyline(false, true);

		switch (MODE_POYLINE_RESULT) {
		case POLYLINE_BEFORE:

			// When called from SaveDAta, mLastFeature is still the previous point, because
			// swapFeature runs only at the end of SaveDAta.
			if (mLastFeature != null) {
				beforeCPT = (Point) mLastFeature.GetGeometry();// 피쳐에서 얻어오기

				BeforeLineCPT1 = new Point(false, true);
				try {
					BeforeLineCPT1.SetX(Double.valueOf(mLastFeature.GetFieldValue(9).GetAsString()));
					BeforeLineCPT1.SetY(Double.valueOf(mLastFeature.GetFieldValue(10).GetAsString()));
					BeforeLineCPT1.SetZ(Double.valueOf(mLastFeature.GetFieldValue(16).GetAsString()));
				} catch (Exception e) {
					BeforeLineCPT1.SetX(0);
					BeforeLineCPT1.SetY(0);
					BeforeLineCPT1.SetZ(0);
				}

			}

			break;
		case POLYLINE_BEFORE_BEFORE:

			if (mLastFeature != null && mLastBeforeFeature != null) {
				beforeCPT1 = (Point) mLastFeature.GetGeometry();
				BeforeLineCPT1 = new Point(false, true);
				try {
					BeforeLineCPT1.SetX(Double.valueOf(mLastFeature.GetFieldValue(9).GetAsString()));
					BeforeLineCPT1.SetY(Double.valueOf(mLastFeature.GetFieldValue(10).GetAsString()));
					BeforeLineCPT1.SetZ(Double.valueOf(mLastFeature.GetFieldValue(16).GetAsString()));
				} catch (Exception e) {
					BeforeLineCPT1.SetX(0);
					BeforeLineCPT1.SetY(0);
					BeforeLineCPT1.SetZ(0);
				}
				// If count was even before, this step makes the next save use Line2, which starts
				// at the point two steps back.
				count++;
				beforeCPT2 = (Point) mLastBeforeFeature.GetGeometry();
				BeforeLineCPT2 = new Point(false, true);
				try {
					BeforeLineCPT2.SetX(Double.valueOf(mLastBeforeFeature.GetFieldValue(9).GetAsString()));
					BeforeLineCPT2.SetY(Double.valueOf(mLastBeforeFeature.GetFieldValue(10).GetAsString()));
					BeforeLineCPT2.SetZ(Double.valueOf(mLastBeforeFeature.GetFieldValue(16).GetAsString()));
				} catch (Exception e) {
					BeforeLineCPT2.SetX(0);
					BeforeLineCPT2.SetY(0);
					BeforeLineCPT2.SetZ(0);
				}

			}

			break;

		}

		LineCheck1 = false;
		LineCheck2 = false;
		StartCheck = false;

	}

	/**
	 * Chooses between the mixed and the per-code binding only in polyline mode; polygons always
	 * use Current_LineGonSet.
	 */
	public void Current_mainLineGonSet() {
		if (MODE_RESULT == POLYLINE_SURVEY_MODE) {
			if (mixPolyline) {

				Current_LineGonSetMixLine();

			} else {
				Current_LineGonSet();

			}
		} else {
			Current_LineGonSet();
		}

	}

	/**
	 * Binds the Current_* writers to mCodeName's polygon or polyline layer and, for polylines,
	 * seeds start vertices from mCodeName's point layer. SaveDAta writes the new point first, so
	 * the previous point sits at count - 2 and the one before it at count - 3. The point dataset
	 * is also exposed as GonDataset.
	 */
	public void Current_LineGonSet() {

		String mLayername = "";

		if (MODE_RESULT == POLYGON_SURVEY_MODE) {
			mLayername = mCodeName + "_polygon";
		} else {
			mLayername = mCodeName + "_polyline";
		}

		int lay_LineLoc = MainActivity.map.GetLayerIndex(mLayername);

		featuredatasource2 = (FeatureDataSource) MainActivity.map.GetLayer(lay_LineLoc).GetDataSet().GetDataSource();
		featuredataset2 = (FeatureDataSet) MainActivity.map.GetLayer(lay_LineLoc).GetDataSet();

		int nPointLayer = MainActivity.map.GetLayerIndex(mCodeName + "_point");
		FeatureDataSet Dataset_point = (FeatureDataSet) MainActivity.map.GetLayer(nPointLayer).GetDataSet();

		Line1 = null;
		Line2 = null;
		beforeCPT = null;
		beforeCPT1 = null;
		beforeCPT2 = null;
		LineCPT = null;
		BeforeLineCPT1 = null;
		LineCPT1 = null;
		LineCPT2 = null;
		BeforeLineCPT2 = null;
		int ftc = 0;

		Line1 = new Polyline(false, true);

		Line2 = new Polyline(false, true);

		ftc = Dataset_point.GetFeatureCount();

		if (MODE_RESULT == POLYLINE_SURVEY_MODE) {
			if (checkPointcount(Dataset_point)) {

				Feature Mface;
				switch (MODE_POYLINE_RESULT) {
				case POLYLINE_BEFORE:
					Mface = Dataset_point.GetFeature(ftc - 2);
					beforeCPT = (Point) Mface.GetGeometry();// 피쳐에서 얻어오기

					BeforeLineCPT1 = new Point(false, true);
					try {
						BeforeLineCPT1.SetX(Double.valueOf(Mface.GetFieldValue(9).GetAsString()));
						BeforeLineCPT1.SetY(Double.valueOf(Mface.GetFieldValue(10).GetAsString()));
						BeforeLineCPT1.SetZ(Double.valueOf(Mface.GetFieldValue(16).GetAsString()));
					} catch (Exception e) {
						BeforeLineCPT1.SetX(0);
						BeforeLineCPT1.SetY(0);
						BeforeLineCPT1.SetZ(0);
					}

					break;
				case POLYLINE_BEFORE_BEFORE:

					Mface = Dataset_point.GetFeature(ftc - 2);
					beforeCPT1 = (Point) Mface.GetGeometry();
					BeforeLineCPT1 = new Point(false, true);
					try {
						BeforeLineCPT1.SetX(Double.valueOf(Mface.GetFieldValue(9).GetAsString()));
						BeforeLineCPT1.SetY(Double.valueOf(Mface.GetFieldValue(10).GetAsString()));
						BeforeLineCPT1.SetZ(Double.valueOf(Mface.GetFieldValue(16).GetAsString()));
					} catch (Exception e) {
						BeforeLineCPT1.SetX(0);
						BeforeLineCPT1.SetY(0);
						BeforeLineCPT1.SetZ(0);
					}
					// The same parity step as in Current_LineGonSetMixLine.
					count++;
					Mface = Dataset_point.GetFeature(ftc - 3);
					beforeCPT2 = (Point) Mface.GetGeometry();
					BeforeLineCPT2 = new Point(false, true);
					try {
						BeforeLineCPT2.SetX(Double.valueOf(Mface.GetFieldValue(9).GetAsString()));
						BeforeLineCPT2.SetY(Double.valueOf(Mface.GetFieldValue(10).GetAsString()));
						BeforeLineCPT2.SetZ(Double.valueOf(Mface.GetFieldValue(16).GetAsString()));
					} catch (Exception e) {
						BeforeLineCPT2.SetX(0);
						BeforeLineCPT2.SetY(0);
						BeforeLineCPT2.SetZ(0);
					}

					break;

				}

			}
		}

		GonDataset = Dataset_point;

		LineCheck1 = false;
		LineCheck2 = false;
		StartCheck = false;

	}

	/**
	 * For POLYLINE_BEFORE at least 2 points are needed. The other mode needs at least 3, because it
	 * also reads the feature at ftc - 3.
	 */
	public boolean checkPointcount(FeatureDataSet ft) {
		if (MODE_POYLINE_RESULT == POLYLINE_BEFORE) {
			if (ft.GetFeatureCount() > 1)
				return true;
			else
				return false;

		} else {

			if (ft.GetFeatureCount() >= 3)
				return true;
			else
				return false;

		}

	}

	/**
	 * Counterpart of BasicSaveLine for the SaveDAta path: it builds a segment from beforeCPT to
	 * the new point and saves it once the segment has two vertices. Because SaveDAta reseeds
	 * before every call, each call writes one segment, or none when no seed exists. The map is
	 * refreshed after every point that the zero rule does not skip.
	 */
	public void Current_SaveBeforeLine(Point mainpoint, BasicVO DataVO, Point SPT1) {
		Point CPT = mainpoint;
		Point getSPT = SPT1;
		int Cou = featuredataset2.GetFeatureCount() + 0;
		if (!StartCheck) {
			Line = new Polyline(false, true);
			LineCPT = new Polyline(false, true);
			if (beforeCPT != null) {
				Line.AddPoint(0, beforeCPT.GetX(), beforeCPT.GetY());
				Line.SetZ(0, Line.GetPointCount(0) - 1, beforeCPT.GetZ());
				LineCPT.AddPoint(0, BeforeLineCPT1.GetX(), BeforeLineCPT1.GetY());
				LineCPT.SetZ(0, LineCPT.GetPointCount(0) - 1, BeforeLineCPT1.GetZ());
			}
			StartCheck = true; // 처음시작함.
		}

		if ((int) (CPT.GetX()) == 0 || ((int) CPT.GetY()) == 0) {
			// 저장 하지않고 계속 스캔
		} else {
			if (Line.GetPointCount(0) < 2) {

				Line.AddPoint(0, CPT.GetX(), CPT.GetY());
				Line.SetZ(0, Line.GetPointCount(0) - 1, CPT.GetZ());
				LineCPT.AddPoint(0, getSPT.GetX(), getSPT.GetY());
				LineCPT.SetZ(0, LineCPT.GetPointCount(0) - 1, getSPT.GetZ());

				if (Line.GetPointCount(0) == 2) {
					beforeCPT = CPT;
					BeforeLineCPT1 = getSPT;
				}
			}

			if (Line.GetPointCount(0) == 2) {
				featuredatasource2.StartEdit();
				featuredatasource2.StartEditOperation();
				// Add new Feature.
				SaveFeature = featuredataset2.NewFeature();

				SaveFeature.SetFieldValue(0, new DataString(DataVO.getDATA_1() + "_line"));// # 도형코드
				SaveFeature.SetFieldValue(1, new DataString(DataVO.getDATA_2()));// # 코드명(KOR/ENG)
				SaveFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.dotted_line)));// # 점/선/면 구분(KOR/ENG)
				SaveFeature.SetFieldValue(3, new DataString(Integer.toString(Cou + 1)));// # 점/선/면 연결개수
				SaveFeature.SetFieldValue(4, new DataString(DataVO.getDATA_5()));// # 메모 (KOR/ENG)
				SaveFeature.SetFieldValue(5, new DataString(DataVO.getDATA_6()));// # 안테나높이 (M)
				SaveFeature.SetFieldValue(6, new DataString(DataVO.getDATA_7()));// # 도형좌표계(KOR/ENG)
				SaveFeature.SetFieldValue(7, new DataString(DataVO.getDATA_8()));// # HDOP
				SaveFeature.SetFieldValue(8, new DataString(DataVO.getDATA_9()));// # VDOP
				SaveFeature.SetFieldValue(9, new DataString(DataVO.getDATA_10()));// # 위도
				SaveFeature.SetFieldValue(10, new DataString(DataVO.getDATA_11()));// # 경도
				SaveFeature.SetFieldValue(11, new DataString(DataVO.getDATA_12()));// # 관측시작시각
				SaveFeature.SetFieldValue(12, new DataString(DataVO.getDATA_13()));// # 관측종료시각
				SaveFeature.SetFieldValue(13, new DataString(DataVO.getDATA_14()));// # PDOP
				SaveFeature.SetFieldValue(14, new DataString(DataVO.getDATA_15()));// # 관측회수
				SaveFeature.SetFieldValue(15, new DataString(DataVO.getDATA_16()));// # 위성수
				SaveFeature.SetFieldValue(16, new DataString(DataVO.getDATA_17()));// # 해발고도(M)
				if (featuredataset2.GetFieldCount() > 17) {
					SaveFeature.SetFieldValue(17, new DataString("GPS"));
				}

				if (featuredataset2.GetFieldCount() > 25) {
					SaveFeature.SetFieldValue(25, new DataString(String.valueOf(LineCPT.GetX(0, 0))));
					SaveFeature.SetFieldValue(26, new DataString(String.valueOf(LineCPT.GetY(0, 0))));
					SaveFeature.SetFieldValue(27, new DataString(String.valueOf(LineCPT.GetX(0, 1))));
					SaveFeature.SetFieldValue(28, new DataString(String.valueOf(LineCPT.GetY(0, 1))));
					SaveFeature.SetFieldValue(29, new DataString(String.valueOf(LineCPT.GetZ(0, 0))));
					SaveFeature.SetFieldValue(30, new DataString(String.valueOf(LineCPT.GetZ(0, 1))));
				}

				SaveFeature.SetGeometry(Line);

				SaveFeature.Save();

				featuredatasource2.StopEditOperation();
				featuredatasource2.StopEdit(true);

				StartCheck = false; // 다음 선 시작처리

			}
			mCallBack.SetRefreshMap("DEFAULTMAPCONTROL");
		}

	}

	/**
	 * Two-line counterpart of BasicSaveLine2, with the line picked by count parity. Example with
	 * SaveDAta reseeding: after P0 to P2 are stored, count is odd, so Line2 runs from P0 to P2 and
	 * is saved, and P3 gives P1-P3; earlier points only open a line and save nothing.
	 */
	public void Current_SaveBeforeBeforeLine(Point mainpoint, BasicVO DataVO, Point SPT1) {
		Point CPT = mainpoint;
		Point getSPT = SPT1;

		int Cou = featuredataset2.GetFeatureCount() + 0;

		if (!StartCheck) {
			if (!LineCheck1) {
				Line1 = new Polyline(false, true);
				LineCPT1 = new Polyline(false, true);
				if (beforeCPT1 != null) {
					Line1.AddPoint(0, beforeCPT1.GetX(), beforeCPT1.GetY());

					Line1.SetZ(0, Line1.GetPointCount(0) - 1, beforeCPT1.GetZ());
					LineCPT1.AddPoint(0, BeforeLineCPT1.GetX(), BeforeLineCPT1.GetY());
					LineCPT1.SetZ(0, LineCPT1.GetPointCount(0) - 1, BeforeLineCPT1.GetZ());
				}
				LineCheck1 = true;
			}

			if (!LineCheck2) {
				Line2 = new Polyline(false, true);
				LineCPT2 = new Polyline(false, true);
				if (beforeCPT2 != null) {
					Line2.AddPoint(0, beforeCPT2.GetX(), beforeCPT2.GetY());

					Line2.SetZ(0, Line2.GetPointCount(0) - 1, beforeCPT2.GetZ());
					LineCPT2.AddPoint(0, BeforeLineCPT2.GetX(), BeforeLineCPT2.GetY());
					LineCPT2.SetZ(0, LineCPT2.GetPointCount(0) - 1, BeforeLineCPT2.GetZ());
				}
				LineCheck2 = true;

			}

		}

		// Even count feeds Line1, which starts at the previous point; odd count feeds Line2, which
		// starts at the point two steps back.
		if (count % 2 == 0) { // 조건이 참일때

			if (Line1.GetPointCount(0) < 2) {
				Line1.AddPoint(0, CPT.GetX(), CPT.GetY());
				Line1.SetZ(0, Line1.GetPointCount(0) - 1, CPT.GetZ());
				LineCPT1.AddPoint(0, getSPT.GetX(), getSPT.GetY());
				LineCPT1.SetZ(0, LineCPT1.GetPointCount(0) - 1, getSPT.GetZ());

				if (Line1.GetPointCount(0) == 2) {
					beforeCPT1 = CPT;
					BeforeLineCPT1 = getSPT;
				}
			}

			if (Line1.GetPointCount(0) == 2) {
				featuredatasource2.StartEdit();
				featuredatasource2.StartEditOperation();
				// Add new Feature.
				SaveFeature = featuredataset2.NewFeature();
				SaveFeature.SetFieldValue(0, new DataString(DataVO.getDATA_1() + "_line"));// # 도형코드
				SaveFeature.SetFieldValue(1, new DataString(DataVO.getDATA_2()));// # 코드명(KOR/ENG)
				SaveFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.dotted_line)));// # 점/선/면 구분(KOR/ENG)
				SaveFeature.SetFieldValue(3, new DataString(Integer.toString(Cou + 1)));// # 점/선/면 연결개수
				SaveFeature.SetFieldValue(4, new DataString(DataVO.getDATA_5()));// # 메모 (KOR/ENG)
				SaveFeature.SetFieldValue(5, new DataString(DataVO.getDATA_6()));// # 안테나높이 (M)
				SaveFeature.SetFieldValue(6, new DataString(DataVO.getDATA_7()));// # 도형좌표계(KOR/ENG)
				SaveFeature.SetFieldValue(7, new DataString(DataVO.getDATA_8()));// # HDOP
				SaveFeature.SetFieldValue(8, new DataString(DataVO.getDATA_9()));// # VDOP
				SaveFeature.SetFieldValue(9, new DataString(DataVO.getDATA_10()));// # 위도
				SaveFeature.SetFieldValue(10, new DataString(DataVO.getDATA_11()));// # 경도
				SaveFeature.SetFieldValue(11, new DataString(DataVO.getDATA_12()));// # 관측시작시각
				SaveFeature.SetFieldValue(12, new DataString(DataVO.getDATA_13()));// # 관측종료시각
				SaveFeature.SetFieldValue(13, new DataString(DataVO.getDATA_14()));// # PDOP
				SaveFeature.SetFieldValue(14, new DataString(DataVO.getDATA_15()));// # 관측회수
				SaveFeature.SetFieldValue(15, new DataString(DataVO.getDATA_16()));// # 위성수
				SaveFeature.SetFieldValue(16, new DataString(DataVO.getDATA_17()));// # 해발고도(M)

				if (featuredataset2.GetFieldCount() > 17) {
					SaveFeature.SetFieldValue(17, new DataString("GPS"));
				}

				if (featuredataset2.GetFieldCount() > 25) {
					SaveFeature.SetFieldValue(25, new DataString(String.valueOf(LineCPT1.GetX(0, 0))));
					SaveFeature.SetFieldValue(26, new DataString(String.valueOf(LineCPT1.GetY(0, 0))));
					SaveFeature.SetFieldValue(27, new DataString(String.valueOf(LineCPT1.GetX(0, 1))));
					SaveFeature.SetFieldValue(28, new DataString(String.valueOf(LineCPT1.GetY(0, 1))));
					SaveFeature.SetFieldValue(29, new DataString(String.valueOf(LineCPT1.GetZ(0, 0))));
					SaveFeature.SetFieldValue(30, new DataString(String.valueOf(LineCPT1.GetZ(0, 1))));
				}
				SaveFeature.SetGeometry(Line1);

				SaveFeature.Save();

				featuredatasource2.StopEditOperation();
				featuredatasource2.StopEdit(true);

				StartCheck = false; // 다음 선 시작처리

				LineCheck1 = false;
			}

		} else {// 조건이 거짓일때
			if (Line2.GetPointCount(0) < 2) {
				Line2.AddPoint(0, CPT.GetX(), CPT.GetY());
				Line2.SetZ(0, Line2.GetPointCount(0) - 1, CPT.GetZ());
				LineCPT2.AddPoint(0, getSPT.GetX(), getSPT.GetY());
				LineCPT2.SetZ(0, LineCPT2.GetPointCount(0) - 1, getSPT.GetZ());

				if (Line2.GetPointCount(0) == 2) {
					beforeCPT2 = CPT;
					BeforeLineCPT2 = getSPT;
				}
			}

			if (Line2.GetPointCount(0) == 2) {
				featuredatasource2.StartEdit();
				featuredatasource2.StartEditOperation();
				// Add new Feature.
				SaveFeature = featuredataset2.NewFeature();
				SaveFeature.SetFieldValue(0, new DataString(DataVO.getDATA_1() + "_line"));// # 도형코드
				SaveFeature.SetFieldValue(1, new DataString(DataVO.getDATA_2()));// # 코드명(KOR/ENG)
				SaveFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.dotted_line)));// # 점/선/면 구분(KOR/ENG)
				SaveFeature.SetFieldValue(3, new DataString(Integer.toString(Cou + 1)));// # 점/선/면 연결개수
				SaveFeature.SetFieldValue(4, new DataString(DataVO.getDATA_5()));// # 메모 (KOR/ENG)
				SaveFeature.SetFieldValue(5, new DataString(DataVO.getDATA_6()));// # 안테나높이 (M)
				SaveFeature.SetFieldValue(6, new DataString(DataVO.getDATA_7()));// # 도형좌표계(KOR/ENG)
				SaveFeature.SetFieldValue(7, new DataString(DataVO.getDATA_8()));// # HDOP
				SaveFeature.SetFieldValue(8, new DataString(DataVO.getDATA_9()));// # VDOP
				SaveFeature.SetFieldValue(9, new DataString(DataVO.getDATA_10()));// # 위도
				SaveFeature.SetFieldValue(10, new DataString(DataVO.getDATA_11()));// # 경도
				SaveFeature.SetFieldValue(11, new DataString(DataVO.getDATA_12()));// # 관측시작시각
				SaveFeature.SetFieldValue(12, new DataString(DataVO.getDATA_13()));// # 관측종료시각
				SaveFeature.SetFieldValue(13, new DataString(DataVO.getDATA_14()));// # PDOP
				SaveFeature.SetFieldValue(14, new DataString(DataVO.getDATA_15()));// # 관측회수
				SaveFeature.SetFieldValue(15, new DataString(DataVO.getDATA_16()));// # 위성수
				SaveFeature.SetFieldValue(16, new DataString(DataVO.getDATA_17()));// # 해발고도(M)

				if (featuredataset2.GetFieldCount() > 17) {
					SaveFeature.SetFieldValue(17, new DataString("GPS"));
				}

				if (featuredataset2.GetFieldCount() > 25) {
					SaveFeature.SetFieldValue(25, new DataString(String.valueOf(LineCPT2.GetX(0, 0))));
					SaveFeature.SetFieldValue(26, new DataString(String.valueOf(LineCPT2.GetY(0, 0))));
					SaveFeature.SetFieldValue(27, new DataString(String.valueOf(LineCPT2.GetX(0, 1))));
					SaveFeature.SetFieldValue(28, new DataString(String.valueOf(LineCPT2.GetY(0, 1))));
					SaveFeature.SetFieldValue(29, new DataString(String.valueOf(LineCPT2.GetZ(0, 0))));
					SaveFeature.SetFieldValue(30, new DataString(String.valueOf(LineCPT2.GetZ(0, 1))));
				}

				SaveFeature.SetGeometry(Line2);

				SaveFeature.Save();

				featuredatasource2.StopEditOperation();
				featuredatasource2.StopEdit(true);

				StartCheck = false; // 다음 선 시작처리
				LineCheck2 = false;

			}

		}

		count++;
		mCallBack.SetRefreshMap("DEFAULTMAPCONTROL");
	}

	/**
	 * Polygon writer for the SaveDAta path. The third vertex creates a feature named DATA_1 plus
	 * _gon with the open ring [P0,P1,P2]; each later vertex loads that feature by name and
	 * rewrites its ring so that it ends with the new point followed by P0. Attribute values are
	 * read from the DataVO field that setSurveyPoint has just filled.
	 */
	public void Cuttent_SaveGon(Point mainpoint, BasicVO vo) {

		Point CPT = mainpoint;
		int Cou = featuredataset2.GetFeatureCount() + 0;

		if (!StartCheck) // 처음 시작되면 다음줄 카운트
		{
			Gon = new Polygon(false, true);
			FirstDataname = null;
			StartCheck = true;

		}

		if ((int) (CPT.GetX()) == 0 || ((int) CPT.GetY()) == 0) {
			// 저장 하지않고 계속 스캔

		} else {

			Gon.AddPoint(0, CPT.GetX(), CPT.GetY());
			Gon.SetZ(0, Gon.GetPointCount(0) - 1, CPT.GetZ());

			if (Gon.GetPointCount(0) == 3) {
				featuredatasource2.StartEdit();
				featuredatasource2.StartEditOperation();
				// Add new Feature.
				SetFeature = featuredataset2.NewFeature();

				SetFeature.SetFieldValue(0, new DataString(DataVO.getDATA_1() + "_gon"));// # 도형코드
				FirstDataname = DataVO.getDATA_1() + "_gon";
				SetFeature.SetFieldValue(1, new DataString(DataVO.getDATA_2()));// # 코드명(KOR/ENG)
				SetFeature.SetFieldValue(2, new DataString(mAct.getString(R.string.pointoffset_jeommyeon)));// # 점/선/면 구분(KOR/ENG)
				SetFeature.SetFieldValue(3, new DataString(Integer.toString(Cou + 1)));// # 점/선/면 연결개수
				SetFeature.SetFieldValue(4, new DataString(DataVO.getDATA_5()));// # 메모 (KOR/ENG)
				SetFeature.SetFieldValue(5, new DataString(DataVO.getDATA_6()));// # 안테나높이 (M)
				SetFeature.SetFieldValue(6, new DataString(DataVO.getDATA_7()));// # 도형좌표계(KOR/ENG)
				SetFeature.SetFieldValue(7, new DataString(DataVO.getDATA_8()));// # HDOP
				SetFeature.SetFieldValue(8, new DataString(DataVO.getDATA_9()));// # VDOP
				SetFeature.SetFieldValue(9, new DataString(DataVO.getDATA_10()));// # 위도
				SetFeature.SetFieldValue(10, new DataString(DataVO.getDATA_11()));// # 경도
				SetFeature.SetFieldValue(11, new DataString(DataVO.getDATA_12()));// # 관측시작시각
				SetFeature.SetFieldValue(12, new DataString(DataVO.getDATA_13()));// # 관측종료시각
				SetFeature.SetFieldValue(13, new DataString(DataVO.getDATA_14()));// # PDOP
				SetFeature.SetFieldValue(14, new DataString(DataVO.getDATA_15()));// # 관측회수
				SetFeature.SetFieldValue(15, new DataString(DataVO.getDATA_16()));// # 위성수
				SetFeature.SetFieldValue(16, new DataString(DataVO.getDATA_17()));// # 해발고도(M)

				if (featuredataset2.GetFieldCount() > 17) {
					SetFeature.SetFieldValue(17, new DataString("GPS"));
				}
				SetFeature.SetGeometry(Gon);

				SetFeature.Save();

				featuredatasource2.StopEditOperation();
				featuredatasource2.StopEdit(true);
			} else if (Gon.GetPointCount(0) > 3) {

				featuredatasource2.StartEdit();
				featuredatasource2.StartEditOperation();

				Feature f1 = null;

				QueryFilter queryFilter = QueryFilter.CreateQueryFilter(
						"Pointname = '" + String.valueOf(FirstDataname).replace("'", "''") + "'");
				FeatureCursor fCursor = featuredataset2.Search(queryFilter, null);
				if (fCursor != null) {
					fCursor.MoveFirst();
					f1 = fCursor.MoveNext();
					if (f1 == null)
						f1 = null;
				}

				Polygon og_Polygon = null;
				og_Polygon = (Polygon) f1.GetGeometry();

				// The stored polygon's closing vertex is replaced with the new point, then its first
				// vertex is appended to close the ring. The first stored ring is still open, so the
				// new point is appended to it instead.
				if (Gon.GetPointCount(0) == 4) {
					og_Polygon.AddPoint(0, CPT.GetX(), CPT.GetY());
				} else {
					og_Polygon.Set(0, og_Polygon.GetPointCount(0) - 1, CPT.GetX(), CPT.GetY());
				}

				// Set new Z Value
				og_Polygon.SetZ(0, og_Polygon.GetPointCount(0) - 1, CPT.GetZ());// z값 입력

				og_Polygon.AddPoint(0, og_Polygon.GetX(0, 0), og_Polygon.GetY(0, 0));
				f1.SetGeometry(og_Polygon);

				f1.Save();

				featuredatasource2.StopEditOperation();
				featuredatasource2.StopEdit(true);
			}

		}
	}

	/**
	 * Shifts the feature history by one step, so the old last feature becomes the one before and
	 * the argument becomes the last. Outside stake-out it then copies the new last feature's code
	 * from field 1 into Constants.LASTCODE; with a null argument the exception is caught and
	 * LASTCODE stays as it was.
	 */
	private void swapFeature(Feature swapFeature) {
		mLastBeforeFeature = mLastFeature;
		mLastFeature = swapFeature;
		try {
			if (!Constants.isStakeOutUse) {
				Constants.LASTCODE = mLastFeature.GetFieldValue(1).GetAsString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Summary handed to SurveyReadyFragment: DATA_1 holds HDOP and DATA_2 VDOP, and DATA_3 to
	 * DATA_5 the averaged X, Y and Z. For coordinate values 12 and 13 the coordinates go through
	 * getdoublePoint_0_8f and Z through getdoublePoint_0_4f, otherwise all three use
	 * getdoublePoint_0_3f; after an exception the fields already set are kept.
	 */
	private BasicVO getPointInfoBasicVO() {
		BasicVO _vo = new BasicVO();
		Point _pt = getAveragePoint();
		try {
			String HDOP = FunctionClass.getdoublePoint_0_3f(getAverageValues(1));
			String VDOP = FunctionClass.getdoublePoint_0_3f(getAverageValues(0));
			_vo.setDATA_1(HDOP);
			_vo.setDATA_2(VDOP);
			// 좌표값 12, 13 은 경위도 표시
			if (Constants.COORDINATE_VALUE == 12
					|| Constants.COORDINATE_VALUE == 13) {
				_vo.setDATA_3(FunctionClass.getdoublePoint_0_8f(_pt.GetX()));
				_vo.setDATA_4(FunctionClass.getdoublePoint_0_8f(_pt.GetY()));
				_vo.setDATA_5(FunctionClass.getdoublePoint_0_4f(_pt.GetZ()));
			} else {
				_vo.setDATA_3(FunctionClass.getdoublePoint_0_3f(_pt.GetX()));
				_vo.setDATA_4(FunctionClass.getdoublePoint_0_3f(_pt.GetY()));
				_vo.setDATA_5(FunctionClass.getdoublePoint_0_3f(_pt.GetZ()));
			}

		} catch (Exception e) {
		}

		return _vo;
	}

	public int getSurveyPointArrayListSize() {

		return mSurveyPointArrayList.size();
	}

	/**
	 * AlertDialog version of the forced-save flow. With no epochs it offers give up or no.
	 * Otherwise it shows the mean HDOP and VDOP and lets the user save, which asks once more, or
	 * cancel, which asks whether to give up; declining the second save prompt shows the first
	 * dialog again. The empty-buffer buttons test mode with contains, while the save and give-up
	 * actions of the non-empty branch run only when mode equals calibration exactly.
	 */
	public void ForceSaveDialog2(final Context context, final String mode) {

		if (mSurveyPointArrayList.size() == 0) {

			AlertDialog.Builder alert_confirmdialog = new AlertDialog.Builder(context);
			alert_confirmdialog.setMessage(R.string.NO_ACQUISITION2).setCancelable(false)
					.setPositiveButton(R.string.GIVE_UP, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int id) {
							if (mode.contains("calibration")) {
								mCallBack.onCalibrationForceSave("giveup");
								InitSurveyPointItemsWithoutProgress();
							}

						}

					})

					.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (mode.contains("calibration")) {
								mCallBack.onCalibrationForceSave("cancel");
							}
						}
					});
			AlertDialog alert_nosave = alert_confirmdialog.create();
			alert_nosave.show();

		} else { /* 한개라도 얻었을경우 */

			final AlertDialog.Builder alert_forcedsave = new AlertDialog.Builder(context);
			// The H and V figures are means over every retained epoch, accepted or not, printed
			// with three decimals.
			alert_forcedsave.setMessage(context.getString(R.string.NON_ACCURACY1)
					+ String.format("%.3f", getAverageValues(1))
					+ " V : " + String.format("%.3f", getAverageValues(0))
					+ context.getString(R.string.NON_ACCURACY2))
					.setCancelable(false).setPositiveButton(R.string.Save, // 저장
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int id) {
									final AlertDialog.Builder alert_confirmdialog = new AlertDialog.Builder(context);

									alert_confirmdialog.setMessage(R.string.FLOAT_VALUE).setCancelable(false)
											.setPositiveButton(R.string.Save, new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog1, int id1) {

													if (mode.equals("calibration")) {
														Point averagepoint = getAveragePoint();
														setSurveyPoint(averagepoint, mCodeName);
														mCallBack.onCalibrationForceSave("forcesave");
														InitSurveyPointItemsWithoutProgress();
													}

												}

											})

											.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {

												@Override
												public void onClick(DialogInterface dialog, int which) {
													// Returns to the first forced-save dialog, which is
													// still built and can be shown again.
													alert_forcedsave.show();
												}
											});
									AlertDialog confirm_save = alert_confirmdialog.create();
									confirm_save.show();

								}

							})

					.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int id) {
							final AlertDialog.Builder alert_confirmdialog = new AlertDialog.Builder(context);

							alert_confirmdialog.setMessage(R.string.GIVE_UP_POINT_QUESTION)
									.setCancelable(false)
									.setPositiveButton(R.string.GIVE_UP, new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog1, int id1) {
											if (mode.equals("calibration")) {
												mCallBack.onCalibrationForceSave("giveup");
												InitSurveyPointItemsWithoutProgress();
											}

										}

									})

									.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {
											if (mode.contains("calibration")) {
												mCallBack.onCalibrationForceSave("cancel");
											}
										}
									});

							AlertDialog alert_nosave = alert_confirmdialog.create();
							alert_nosave.show();

						}

					});
			AlertDialog alert_forcesave = alert_forcedsave.create();

			alert_forcesave.show();

		} /* 한개라도 얻었을경우 */

	}

	/**
	 * Shows a stop prompt whose OK button reports giveup without clearing the buffer.
	 */
	public void CalibrationSurveyStop(Context context) {

		CaliSurveyStopDialog mDlg = new CaliSurveyStopDialog(context, context.getString(R.string.STOP_SURVEY));

		mDlg.show();

	}

	/**
	 * Custom-dialog version of the same flow: the mode string passed to ConfirmDialog decides what
	 * its buttons do, and each step opens the next dialog.
	 */
	public void ForceSaveDialog(Context context) {

		if (mSurveyPointArrayList.size() == 0) {
			new ConfirmDialog(context, context.getString(R.string.GIVE_UP), context.getString(R.string.NO_ACQUISITION),
					"calibration_nodata").show();

		} else { /* 한개라도 얻었을경우 */

			String HDOP = String.format("%.3f", getAverageValues(1));
			String VDOP = String.format("%.3f", getAverageValues(0));
			new ConfirmDialog(context, context.getString(R.string.forced_save),
					context.getString(R.string.NON_ACCURACY1) + HDOP + " V : " + VDOP
							+ context.getString(R.string.NON_ACCURACY2), "calibration_forcesave").show();

		} /* 한개라도 얻었을경우 */

	}

	public void CalibrationSurveyProgress(Bundle bdle) {
	}

	/**
	 * Two-button dialog on the ok_cancel_dlg layout; it keeps the context so that follow-up
	 * dialogs open on the same one.
	 */
	class ConfirmDialog extends Dialog implements View.OnClickListener {

		TextView tv_title, tv_text;
		CustomButton btn_ok, btn_cancel;
		String title = "", mainText = "", mode = "";
		Context context = null;

		public ConfirmDialog(Context context, String title, String mainText, String mode) {
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setCanceledOnTouchOutside(false);
			setContentView(R.layout.ok_cancel_dlg);
			this.title = title;
			this.mainText = mainText;
			this.mode = mode;
			this.context = context;
			InitView();
		}

		private void InitView() {
			tv_title = (TextView) findViewById(R.id.tv_title);
			tv_text = (TextView) findViewById(R.id.tv_text);
			btn_ok = (CustomButton) findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(this);
			btn_cancel = (CustomButton) findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(this);

			tv_title.setText(title);
			tv_text.setText(mainText);
		}

		/**
		 * Works as a small state machine keyed by mode. On OK, calibration_nodata gives up,
		 * calibration_forcesave opens calibration_saveconfirm, calibration_saveconfirm saves the
		 * averaged point and reports forcesave, and calibration_giveup gives up. On cancel, nodata
		 * reports cancel, forcesave opens the give-up question, saveconfirm goes back to the
		 * forced-save dialog with freshly averaged values, and giveup reports cancel. Every click
		 * dismisses the current dialog.
		 */
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.btn_ok) {
				if (mode.contains("calibration_nodata")) {
					mCallBack.onCalibrationForceSave("giveup");
					InitSurveyPointItemsWithoutProgress();
				} else if (mode.contains("calibration_forcesave")) {
					new ConfirmDialog(context, context.getString(R.string.Save),
							context.getString(R.string.FLOAT_VALUE), "calibration_saveconfirm").show();
				} else if (mode.contains("calibration_saveconfirm")) {
					// The point is written before the buffer is cleared, because getAveragePoint
					// and setSurveyPoint both read the buffer.
					Point averagepoint = getAveragePoint();
					setSurveyPoint(averagepoint, mCodeName);
					mCallBack.onCalibrationForceSave("forcesave");
					InitSurveyPointItemsWithoutProgress();
				} else if (mode.contains("calibration_giveup")) {
					mCallBack.onCalibrationForceSave("giveup");
					InitSurveyPointItemsWithoutProgress();
				}
				dismiss();

			} else if (id == R.id.btn_cancel) {
				if (mode.contains("nodata")) {
					mCallBack.onCalibrationForceSave("cancel");
				} else if (mode.contains("calibration_forcesave")) {
					new ConfirmDialog(context, context.getString(R.string.GIVE_UP_POINT),
							context.getString(R.string.GIVE_UP_POINT_QUESTION), "calibration_giveup").show();
				} else if (mode.contains("calibration_saveconfirm")) {
					String HDOP = String.format("%.3f", getAverageValues(1));
					String VDOP = String.format("%.3f", getAverageValues(0));
					new ConfirmDialog(context, context.getString(R.string.forced_save),
							context.getString(R.string.NON_ACCURACY1) + HDOP + " V : " + VDOP
									+ context.getString(R.string.NON_ACCURACY2), "calibration_forcesave").show();
				} else if (mode.contains("calibration_giveup")) {
					mCallBack.onCalibrationForceSave("cancel");
				}
				dismiss();

			} else {
				dismiss();
			}
		}

	}

	/**
	 * Two-button stop prompt. Its body text is read from MainActivity.mainActivity during field
	 * initialisation, which Java runs after super(context) and before the rest of the constructor,
	 * so that activity must exist when the dialog is built.
	 */
	class CaliSurveyStopDialog extends Dialog implements View.OnClickListener {
		TextView tv_title, tv_text;
		CustomButton btn_ok, btn_cancel;
		String title = "", mainText = MainActivity.mainActivity.getString(R.string.GIVE_UP_POINT);
		Context context = null;

		public CaliSurveyStopDialog(Context context, String title) {
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setCanceledOnTouchOutside(false);
			setContentView(R.layout.ok_cancel_dlg);
			this.title = title;
			this.context = context;
			InitView();
		}

		private void InitView() {
			tv_title = (TextView) findViewById(R.id.tv_title);
			tv_text = (TextView) findViewById(R.id.tv_text);
			btn_ok = (CustomButton) findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(this);
			btn_cancel = (CustomButton) findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(this);

			tv_title.setText(title);
			tv_text.setText(mainText);
		}

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.btn_ok) {
				mCallBack.onCalibrationForceSave("giveup");
				dismiss();
			} else {
				dismiss();
			}
		}

	}
}
