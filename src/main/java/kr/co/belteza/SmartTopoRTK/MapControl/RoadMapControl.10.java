package kr.co.belteza.SmartTopoRTK.MapControl;

import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;

import Managed.StationInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import geoLibrary.OutDouble;
import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Vector2d;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Parameters;

public class RoadMapControl extends Fragment implements View.OnClickListener,SurveyModule.onSurveyFinishedListener,View.OnTouchListener,View.OnLongClickListener {
	private MapControl m_MapControl;

	private Button btn_MainLayerName;
	TextView btn_antennaheight;

	private String StationName;
	private double RoadOffset;

	public class DistanceOfRoad
	{
		double _distanceOfStation;
		double _distanceOfRoad;
		
		public DistanceOfRoad()

		{
			_distanceOfStation = 200000;
			_distanceOfRoad = 200000;
		}

		public void SetDistanceOfStation(double value)

		{

			_distanceOfStation = value;

		}

		public void SetDistanceOfRoad(double value)

		{

			_distanceOfRoad = value;

		}

		public double GetDistanceOfStation()

		{

			return _distanceOfStation;

		}

		public double GetDistanceOfRoad()

		{

			return _distanceOfRoad;

		}
	}
	
	private DistanceOfRoad DistanceObject = new DistanceOfRoad();

	private StakeOutModule mStakeOutModule;
	
	/**
	 * Bisects along the curve between StartData and EndData to find the curve point nearest
	 * PtData. Returns false if any step throws, and OutData is then left only partly set. OutData
	 * gets the station distance from the start and a signed perpendicular offset.
	 */
	public boolean GetRoadOffset_eggtypelochoid(StationInfo StartData,StationInfo EndData,Point2d PtData,DistanceOfRoad OutData)
	{
		Point2d _PTO = new Point2d();
		Point2d _PTP = new Point2d();
		Point2d _CC = new Point2d();
		Point2d _LLP0 = new Point2d();
		double _A1 = 0, _A2 = 0;
		double _R,_R1,_R2,_HA,_YA;
		double _Sign,_GoUpDown,_Dist,_Distance_Sum,_Distance_Sub,_Step;
		
		try
		{
			_PTO.setX(StartData.Position.E);
			_PTO.setY(StartData.Position.N);
			
			_PTP.setX(EndData.Position.E);
			_PTP.setY(EndData.Position.N);

			_CC.setX(StartData._circlecenter.E);
			_CC.setY(StartData._circlecenter.N);

			_LLP0.setX(StartData._nextposition.E);
			_LLP0.setY(StartData._nextposition.N);
			
			_R = StartData._para1;
			_R1 = StartData._para2;
			_R2 = StartData._para3;
			_A1 = StartData._para4;
			_YA = StartData._para5;
			_A2 = StartData._para6;
			
			_GoUpDown = StartData._direction;
			_HA = StartData.Station - _A2;
			
			// Curve parameters come from StartData only when the start is a Clothoid. Otherwise
			// they come from EndData and _HA is reset to 0.
			if(StartData.StationType.name().equals("Clothoid") == false)
			{
				_CC.setX(EndData._circlecenter.E);
				_CC.setY(EndData._circlecenter.N);
				
				_LLP0.setX(EndData._nextposition.E);
				_LLP0.setY(EndData._nextposition.N);
				
				_R = EndData._para1;
				_R1 = EndData._para2;
				_R2 = EndData._para3;
				_A1 = EndData._para4;
				_YA = EndData._para5;
				_A2 = EndData._para6;
				_GoUpDown = EndData._direction;
				_HA = 0;
			}
		     
		     // A zero _A1 is treated as -1, so the direction tests below and the sign terms in the
		     // coordinate formulas never see a zero.
		     if(_A1==0) _A1=-1;
		     double _Max = Math.max(_R,_R1);
		     double _Min = Math.min(_R,_R1);
		     
		     Vector2d Vec1 =_PTO.ToVector(PtData);
		     Vector2d Vec2 =_PTP.ToVector(PtData);
		     
		     // The sign of the cross product of the vectors from both ends to PtData tells which
		     // side of the chord the point lies on. The negative sign is used when the cross
		     // product is positive.
		     _Sign = 1.0;
		     if(Vec1.crossProduct(Vec2) > 0)
		    	 _Sign = -1.0;
		     
		     // bisection step over the station interval
		     _Step = EndData.Station - StartData.Station;
		     _Distance_Sum = 0;
		     _Distance_Sub = 0;
		     
		     // When _A1 is positive, the curve parameter is measured from the far end. _HA is
		     // shifted so that _Min + _HA + _Distance_Sub starts at the same place the other
		     // branch starts from.
		     if(_A1 > 0)
		     {

		    	 _HA = _Max - _Min - _HA - _Step;
		    	 _Distance_Sub = _Step;

		     }
		     else
		     {

		    	 _Distance_Sum = _Step;

		     }

		     double _X, _Y,_P,_SA,_Q;
		     _Dist = 0;

		     // Each pass halves the step, so the loop ends after about log2(interval / 0.001)
		     // passes. For example, a 100 m interval ends after 17 passes.
		     while(_Step > 0.001)
		     {

		    	 _Step = _Step / 2.0;
		      
		    	 _Dist = _PTO.GetDistance(PtData);			 //최초포인트 - 도로포인트 거리      
		    	 _P = _PTP.GetDistance(PtData);		 //종점포인트 - 도로포인트 거리
		      
		    	 // The end nearer to PtData stays fixed and the farther end moves toward it. The
		    	 // loop breaks early when both distances are exactly equal.
		    	 if(_Dist < _P)
		    	 {
		    		 
		    		 if(_A1 > 0) 
		    			 _Distance_Sum += _Step;
		    		 else 
		    			 _Distance_Sum -= _Step;
		        
		    		 // A is zero when _Min + _HA + _Distance_Sum is zero. Then _SA is 0 and _Q =
		    		 // 1/0 is infinite, which makes _X and _Y NaN; Java raises no exception here,
		    		 // so the method still returns true.
		    		 double A = _Min + _HA + _Distance_Sum;		//A파라미터 만들기
		          
		    		 _SA = A / _R2;			//A값으로 계산값 만들기
		    		 _Q = 1.0 / _SA;		//A값으로 계산값 만들기

		    		 // This is a series expansion of the local curve coordinates, truncated after
		    		 // the sixth-power term. The result is rotated by _YA and placed relative to
		    		 // _CC.
		    		 _X = _R2 * _SA * (1.0 - pow(_SA, 2.0) / 40.0 / pow(_Q, 2.0) + pow(_SA, 4.0) / 3456.0 / pow(_Q, 4.0) - pow(_SA, 6.0) / 599040.0 / pow(_Q, 6.0));		//현재 A위치의 X값
		          _Y = pow(_SA, 2.0) / 6.0 / _Q * _R2 * (1.0 - pow(_SA, 2.0) / 56.0 / pow(_Q, 2.0) + pow(_SA, 4.0) / 7040.0 / pow(_Q, 4.0) - pow(_SA, 6.0) / 1612800.0 / pow(_Q, 6.0));		//현재 A위치의 Y값

		    		 _PTP.setY(_CC.y + _X * cos(_YA) + _Y * cos(_YA + PI / 2.0 * _GoUpDown * -1.0 * _A1));
		    		 _PTP.setX(_CC.x + _X * sin(_YA) + _Y * sin(_YA + PI / 2.0 * _GoUpDown * -1.0 * _A1));

		         
		    	 }
		         
		    	 else if(_Dist > _P)
		    	 {
		    		 if(_A1 > 0) 
		    			 _Distance_Sub -= _Step;
		    		 else 
		    			 _Distance_Sub += _Step;
		        
		    		 double A = _Min + _HA + _Distance_Sub;
		          
		    		 _SA = A / _R2;
		    		 _Q = 1.0 / _SA;

		    		 _X = _R2 * _SA * (1.0 - pow(_SA, 2.0) / 40.0 / pow(_Q, 2.0) + pow(_SA, 4.0) / 3456.0 / pow(_Q, 4.0) - pow(_SA, 6.0) / 599040.0 / pow(_Q, 6.0));
		          _Y = pow(_SA, 2.0) / 6.0 / _Q * _R2 * (1.0 - pow(_SA, 2.0) / 56.0 / pow(_Q, 2.0) + pow(_SA, 4.0) / 7040.0 / pow(_Q, 4.0) - pow(_SA, 6.0) / 1612800.0 / pow(_Q, 6.0));

		    		 _PTO.setY(_CC.y + _X * cos(_YA) + _Y * cos(_YA + PI / 2.0 * _GoUpDown * -1.0 * _A1));
		    		 _PTO.setX(_CC.x + _X * sin(_YA) + _Y * sin(_YA + PI / 2.0 * _GoUpDown * -1.0 * _A1));

		    		 // After the start point moves, _Dist takes the end-point distance measured
		    		 // before this step, so the final _Dist is always one of the two end
		    		 // distances.
		    		 _Dist = _P;
		         
		    	 }
		    	 else
		    		 break;
		     }
		     
		     // The final station is the midpoint of the two bracket offsets. Only one of them
		     // changes during the loop.
		     _Distance_Sum = (_Distance_Sum + _Distance_Sub) / 2.0;
		     _Dist = _Sign * _Dist;
		     
		     if(_A1 > 0) 
		    	 OutData.SetDistanceOfStation(EndData.Station  - StartData.Station - _Distance_Sum);
		     else
		    	 OutData.SetDistanceOfStation(_Distance_Sum);
		     
		     OutData.SetDistanceOfRoad(_Dist);
		     
		}
		
		catch(Exception ee)
		{
			ee.printStackTrace();
			return false;
		}

		return true;
	};

	/**
	 * Uses a straight segment from ptFirst to ptLast. The observed point is shifted by adOffset
	 * before measuring, and adOffset is added back to the result. adAngleLeft and adAngleRight
	 * only build vectors that are not used afterwards.
	 */
	public boolean GetRoadApplyOffset(Point2d ptFirst, Point2d ptLast, Point2d ptObs,double adAngleLeft, double adAngleRight, double adOffset,DistanceOfRoad OutData)

	{

		boolean blnReturn = true;

		double dblDistanceOfStation = 0.0;
		double dblDistanceOfRoad = 0.0;
		double dblPerpen = 0.0;

		try

		{

			Vector2d vecBase = ptFirst.ToVector(ptLast);
			Point2d ptOffset = GetRoadOffsetApplyCoordinate(ptFirst, ptLast, ptObs, adOffset);
			Vector2d vecLeft = new Vector2d(cos(-adAngleLeft), sin(-adAngleLeft));
			Vector2d vecOffset = ptFirst.ToVector(ptOffset);
			Vector2d vecRight = new Vector2d(cos(-adAngleRight), sin(-adAngleRight));
			Vector2d vecOfRoad = ptLast.ToVector(ptOffset);
			// A vertical segment (equal x) gives an infinite or NaN slope with no exception, so
			// the method still returns true with non-finite distances.
			double dblSlope = (ptLast.y - ptFirst.y) / (ptLast.x - ptFirst.x);
			double c = -(dblSlope * ptFirst.x) + ptFirst.y;
			dblPerpen = abs((dblSlope * ptOffset.x - ptOffset.y + c)) / Math.sqrt((dblSlope * dblSlope + 1));
			double dblDistance = ptFirst.GetDistance(ptOffset);
			// The along-line distance comes from Pythagoras. For example, a hypotenuse of 5 and a
			// perpendicular of 3 give 4. The result is always non-negative, even for points lying
			// behind ptFirst.
			dblDistanceOfStation = Math.sqrt((dblDistance * dblDistance - dblPerpen * dblPerpen));
			double dblSignCorrection = 1.0;

			// Only the perpendicular gets a sign. The sign is negative when ptOffset lies on the
			// side where the cross product with the base vector is negative.
			if (vecOffset.crossProduct(vecBase) < 0)

			{

				dblSignCorrection = -1.0;
				dblPerpen *= dblSignCorrection;

			}

			dblDistanceOfRoad = dblPerpen + adOffset;
			OutData.SetDistanceOfStation(dblDistanceOfStation);
			OutData.SetDistanceOfRoad(dblDistanceOfRoad);

		}

		catch (Exception ex)

		{

			ex.printStackTrace();
			blnReturn = false;

		}

		return blnReturn;

	}	

	/**
	 * Mode 0 returns the feature at index 1. Mode 1 returns the feature at the index parsed from
	 * fe's first field. Any other mode returns the neighbours at that index minus 1 and plus 1. A
	 * lookup that throws adds null to the list instead.
	 */
	public ArrayList<Feature> GetFeature(String layerName, int mode, Feature fe) {
		String filedName2 = "";
		getFeatureFromString(fe.GetFieldValue(0));


		String path = Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/";
		Parameters paramJob = new Parameters();
		paramJob.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		paramJob.AddAttribute(Parameters.KEYS_DATASOURCE_DIR,path);

		DataSourceFactory jobSourceFactory = new DataSourceFactory();
		DataSource jobSource = jobSourceFactory.CreateDataSource(paramJob);

		FeatureDataSet fds ;
		DataSet ds;
		// When no data source exists, ds stays null and the casts below lead to a
		// NullPointerException in mode 0. The other modes catch the exception and add null.
		if (jobSource != null) {
			ds = jobSource.OpenDataSet(layerName);
		} else {
			ds = null;
		}
		ArrayList<Feature> tempArraylist = new ArrayList<Feature>();
		if (mode == 0) {
			fds = (FeatureDataSet) ds;
			Feature fe2 = fds.GetFeature(1);
			tempArraylist.add(fe2);

		} else if (mode == 1) {
			fds = (FeatureDataSet) ds;
			Feature fe2 = null;
			try {
				filedName2 = getFeatureFromString(fe.GetFieldValue(0));
				fe2 = fds.GetFeature(Integer.valueOf(filedName2));
			}catch(Exception e){

			}
			tempArraylist.add(fe2);
		} else {
			fds = (FeatureDataSet) ds;
			Feature fe2 = null;
			try{
			fe2= fds.GetFeature(Integer.valueOf(getFeatureFromString(fe.GetFieldValue(0))) - 1);
			}catch (Exception e){

			}
			tempArraylist.add(fe2);
			try{
			fe2 = fds.GetFeature(Integer.valueOf(getFeatureFromString(fe.GetFieldValue(0))) + 1);
			}catch (Exception e){

			}
			tempArraylist.add(fe2);
		}
		return tempArraylist;
	}

	/**
	 * This repeats GetFeature line for line.
	 */
	public ArrayList<Feature> GetFeature_backup(String layerName, int mode, Feature fe) {
		String filedName2 = "";
		getFeatureFromString(fe.GetFieldValue(0));


		String path = Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/";
		Parameters paramJob = new Parameters();
		paramJob.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		paramJob.AddAttribute(Parameters.KEYS_DATASOURCE_DIR,path);

		DataSourceFactory jobSourceFactory = new DataSourceFactory();
		DataSource jobSource = jobSourceFactory.CreateDataSource(paramJob);

		FeatureDataSet fds ;
		DataSet ds;
		if (jobSource != null) {
			ds = jobSource.OpenDataSet(layerName);
		} else {
			ds = null;
		}
		ArrayList<Feature> tempArraylist = new ArrayList<Feature>();
		if (mode == 0) {
			fds = (FeatureDataSet) ds;
			Feature fe2 = fds.GetFeature(1);
			tempArraylist.add(fe2);

		} else if (mode == 1) {
			fds = (FeatureDataSet) ds;
			Feature fe2 = null;
			try {
				filedName2 = getFeatureFromString(fe.GetFieldValue(0));
				fe2 = fds.GetFeature(Integer.valueOf(filedName2));
			}catch(Exception e){

			}
			tempArraylist.add(fe2);
		} else {
			fds = (FeatureDataSet) ds;
			Feature fe2 = null;
			try{
				fe2= fds.GetFeature(Integer.valueOf(getFeatureFromString(fe.GetFieldValue(0))) - 1);
			}catch (Exception e){

			}
			tempArraylist.add(fe2);
			try{
				fe2 = fds.GetFeature(Integer.valueOf(getFeatureFromString(fe.GetFieldValue(0))) + 1);
			}catch (Exception e){

			}
			tempArraylist.add(fe2);
		}
		return tempArraylist;
	}

	public String getNowStationName() {
		return StationName;
	}

	public Double getHorizontalOffset() {
		return DistanceObject.GetDistanceOfRoad();
	}

	BasicVO BasicVO_AddStationInfo = new BasicVO();
	boolean boolSetAddStation=false;

	/**
	 * Uses the added-station record once boolSetAddStation is set, and otherwise uses the
	 * stake-out module's current selection.
	 */
	public String getTargetStationName() {
		if(boolSetAddStation)
		{
			return BasicVO_AddStationInfo.getDATA_1();
		}
		else
		{
			return mStakeOutModule.getSelectedVO().getDATA_1();
		}
	}
	
	public Double getTargetStationOffset() {
		return RoadOffset;
	}
	public void ReceiveLayerName(String mainLayerName) {
		m_MapControl.RefreshMapWhenFree();
		if(!"".equals(mainLayerName))
			btn_MainLayerName.setText(mainLayerName);

	}

	/**
	 * Returns the width of a span of 2 * offSet around pt, divided into 320 parts. For example,
	 * offSet 16 in projected units gives 32 / 320 = 0.1. For COORDINATE_VALUE 12 or 13, the point
	 * is projected first. The span is then applied along north and converted back, so the result
	 * is in latitude units.
	 */
	public double ExtendsPoint(Point pt, double offSet){
		double Extent = 0.0;
		double ExteMin = 0.0;
		double ExteMax = 0.0;
		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13 ){

			if(Constants.COORDINATE_VALUE == 12) {
				MainActivity.GL.SetCoordNumbers(3);
			}else if(Constants.COORDINATE_VALUE == 13) {
				MainActivity.GL.SetCoordNumbers(9);
			}
			OutDouble NorthOut = new OutDouble(0);
			OutDouble EastOut = new OutDouble(0);
			OutDouble HeightOut = new OutDouble(0);

			OutDouble ExOutLatide1 = new OutDouble(0);
			OutDouble ExOutLatide2 = new OutDouble(0);

			OutDouble ExOutLongitude1 = new OutDouble(0);
			OutDouble ExOutHeight = new OutDouble(0);

			if(Constants.COORDINATE_VALUE == 12) {
				MainActivity.GL.WGS84LLHToTM(pt.GetY(),pt.GetX(), pt.GetZ(),NorthOut, EastOut, HeightOut);
			}else if(Constants.COORDINATE_VALUE == 13){
				MainActivity.GL.BesselLLHToWGS84LLH(pt.GetY(), pt.GetX(), pt.GetZ(), NorthOut, EastOut, HeightOut);
				MainActivity.GL.WGS84LLHToTM(NorthOut.getValue(),EastOut.getValue(),HeightOut.getValue(),NorthOut,EastOut,HeightOut);

			}
			MainActivity.GL.TMToWGS84LLH((NorthOut.getValue() - offSet), EastOut.getValue(),HeightOut.getValue(), ExOutLatide1,ExOutLongitude1, ExOutHeight);
			MainActivity.GL.TMToWGS84LLH((NorthOut.getValue()+ offSet), EastOut.getValue(),HeightOut.getValue(),ExOutLatide2, ExOutLongitude1, ExOutHeight);

			// For value 13, both ends are returned to the Bessel frame to match the input point's
			// frame.
			if(Constants.COORDINATE_VALUE == 13) {
				MainActivity.GL.WGS84LLHToBesselLLH(ExOutLatide1.getValue(),ExOutLongitude1.getValue(),ExOutHeight.getValue(),ExOutLatide1,ExOutLongitude1, ExOutHeight);
				MainActivity.GL.WGS84LLHToBesselLLH(ExOutLatide2.getValue(),ExOutLongitude1.getValue(),ExOutHeight.getValue(),ExOutLatide2,ExOutLongitude1, ExOutHeight);
			}

			ExteMin = ExOutLatide1.getValue();
			ExteMax = ExOutLatide2.getValue();
			Extent = (ExteMax - ExteMin) / 320.0;

		}else {
			ExteMin = (pt.GetX() - offSet);
			ExteMax = (pt.GetX() + offSet);
			Extent = (ExteMax - ExteMin) / 320.0;
		}

		return Extent;
		
	}

	/**
	 * Recurses upward through layer indices until it finds a name without "deleted". No bound is
	 * checked, so the layer indices must contain at least one name without "deleted" at or above
	 * curRecursiveNum.
	 */
	private String getNonDeletedLayerName(int curRecursiveNum) {
				
		if (MainActivity.map.GetLayer(curRecursiveNum).GetName().contains("deleted")) {
			curRecursiveNum++;
			return getNonDeletedLayerName(curRecursiveNum);
			
		} else {
			return MainActivity.map.GetLayer(curRecursiveNum).GetName();
		}
		
	}

	/**
	 * An empty list divides 0 by 0 and gives a NaN point rather than an exception.
	 */
	private Point getAverageSearchPoint(ArrayList<Point> searchLayers) {
		
		double xSum = 0;
		double ySum = 0;
		
		for (int i = 0; i < searchLayers.size(); i++) {
			xSum += searchLayers.get(i).GetX();
			ySum += searchLayers.get(i).GetY();
		}
		
		Point retPt = new Point();
		retPt.SetX(xSum / searchLayers.size());
		retPt.SetY(ySum / searchLayers.size());
		
		return retPt;
	}

	public void setMapControlAntennaHeight() {
		String antennaH;
		// A height of exactly zero is shown as "0.0", the same text String.valueOf gives for 0.0.
		if (Constants.CurrentSettings.getAntennaHeight() != 0.0) {
			antennaH = String.valueOf(Constants.CurrentSettings.getAntennaHeight());
		} else {
			antennaH = "0.0";
		}
		btn_antennaheight.setText(antennaH);
	}

	
}
