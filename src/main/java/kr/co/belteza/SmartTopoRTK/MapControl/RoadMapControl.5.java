package kr.co.belteza.SmartTopoRTK.MapControl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import geoLibrary.OutDouble;
import java.util.ArrayList;
import java.util.List;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.tools.BaseTool;

/**
 * Map screen for road work. It shows the current position, the station along the road and the
 * offset from it, and hosts the survey and stake-out overlays.
 */
public class RoadMapControl extends Fragment implements View.OnClickListener,SurveyModule.onSurveyFinishedListener,View.OnTouchListener,View.OnLongClickListener{

	View mView = null;
	
	SurveyModule mSurveyClass;
	public static boolean isStakeOutStart =false;
	public boolean isSurveyStart = false;
	public boolean isFinish = false;
	public boolean isSurveyEND = false;
	private Button btn_MainLayerName;
	TextView tv_road_mapcontrol_offset_x,tv_road_mapcontrol_offset_y,tv_road_mapcontrol_offset_r;
	LinearLayout ll_road_mapcontrol_offsetdata;
	private ProgressBar pb_ProgrssSurveyBar;
	private RelativeLayout ll_statusLayout;
	private RelativeLayout ll_tmLayout,ll_Survey_is_Finished,ll_nowPointInfo;
	public RelativeLayout ll_isSurveying;
	private RelativeLayout ll_StakeOutMenu;
	
	StakeOutProgressFragment mStakeOutFragment;
	private MapControl m_MapControl;
	private TextView txt_scale;
	private Bundle DataBundle = null;
	private double convertedLat=0.0,convertedLon=0.0,convertedAlt=0.0;
	private boolean bMoveCenter = true;
	private boolean initview = false;
	Point Nowlocation;
	private String StationName;
	private DistanceOfRoad DistanceObject = new DistanceOfRoad();
	private double MINIMUM_SCALE = 0;
	private boolean isGetMinimumScale = false;

	// 종합적으로 판단하여 풀맵으로 보여줌.
	public void checkMapFullExtend(){
		boolean bpointExist = false;
		boolean bpointVisible = false;
		boolean bTileExist = false;
		boolean bTileVisible = false;
		for(int i=0;i<m_MapControl.GetMap().GetLayerCount();i++){
			if(m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature&&!m_MapControl.GetMap().GetLayer(i).GetName().contains("delete")){
				if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")){
					if(m_MapControl.GetMap().GetLayer(i).GetVisible()){
						bpointExist = true;
						bpointVisible =true;
					}else{
						bpointExist = true;
					}
				}else if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")){
					if(m_MapControl.GetMap().GetLayer(i).GetVisible()){
						bpointExist = true;
						bpointVisible =true;
					}else{
						bpointExist = true;
					}

				}else if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")){
					if(m_MapControl.GetMap().GetLayer(i).GetVisible()){
						bpointExist = true;
						bpointVisible =true;
					}else{
						bpointExist = true;
					}

				}else{
					if(m_MapControl.GetMap().GetLayer(i).GetVisible()){
						bTileVisible = true;
					}
					FeatureLayer mfeatureLayer = (FeatureLayer)m_MapControl.GetMap().GetLayer(i);
					bTileExist =true;
				}
			}
		}

		// With both kinds present, the background extent is used only when the data layers are all
		// hidden and the background is visible. Every other mix falls back to the full extent.
		if(bpointExist == true && bTileExist == true){

			if(bpointVisible == true && bTileVisible == true ){
				FullExtend();
			}else if(bpointVisible == false && bTileVisible == true){
				FullExtendBgMap();
			}else{
				FullExtend();
			}
		}else{
			if(bpointExist == true && bTileExist == false){
				FullExtend();
			}else if(bpointExist == false && bTileExist == true){
				FullExtendBgMap();
			}
		}
	}

	// 배경 지도 레이어 전체 영역(현재 위치 포함)으로 보기
	public void FullExtendBgMap(){
		Point  nextCenterPt = new Point();
		List<Point> pointMaxList = new ArrayList<Point>();
		List<Point> pointMinList = new ArrayList<Point>();
		Rectangle ext=null;

		for(int i=0;i<m_MapControl.GetMap().GetLayerCount();i++){
			if(m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature&&!m_MapControl.GetMap().GetLayer(i).GetName().contains("delete")){
				if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")){

				}else if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")){

				}else if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")){

				}else{
					FeatureLayer temp = (FeatureLayer)m_MapControl.GetMap().GetLayer(i);
					ext=temp.GetEnvelope();

					// Skip envelopes that are inverted or all zero, so an empty layer cannot drag
					// the union toward the origin.
					if(ext.GetRight()<ext.GetLeft() || ext.GetTop()<ext.GetBottom() ||
							!(ext.GetLeft()!=0.0 || ext.GetBottom()!=0.0 || ext.GetRight()!=0.0 || ext.GetTop()!=0.0))
						continue;

					pointMaxList.add(new Point(ext.GetRight(),ext.GetTop()));
					pointMinList.add(new Point(ext.GetLeft(), ext.GetBottom()));
				}
			}
		}
		// With no usable envelope the view is not moved, but the scale label is still refreshed
		// below.
		if(pointMaxList.size() > 0){
			double maxX =0.0,maxY =0.0,minX=0.0,minY=0.0;

			maxX = pointMaxList.get(0).GetX();
			maxY = pointMaxList.get(0).GetY();
			minX = pointMinList.get(0).GetX();
			minY = pointMinList.get(0).GetY();
			for(int i=1;i<pointMaxList.size();i++){
				if(maxX<pointMaxList.get(i).GetX()){
					maxX=pointMaxList.get(i).GetX();
				}
				if(maxY<pointMaxList.get(i).GetY()){
					maxY=pointMaxList.get(i).GetY();
				}
			}


			for(int i=1;i<pointMinList.size();i++){
				if(minX>pointMinList.get(i).GetX()){
					minX=pointMinList.get(i).GetX();
				}

				if(minY>pointMinList.get(i).GetY()){
					minY=pointMinList.get(i).GetY();
				}
			}

			double nowMaxX, nowMaxY, nowMinX, nowMinY;
			// Without a fix the position falls back to the layer bounds, so it adds nothing to the
			// union. With a fix it is a zero-size box at that point.
			if(Nowlocation == null){
				nowMaxX = maxX;
				nowMaxY = maxY;
				nowMinY = minY;
				nowMinX = minX;
			}else{
				nowMaxX = Nowlocation.GetX();
				nowMaxY = Nowlocation.GetY();
				nowMinX = Nowlocation.GetX();
				nowMinY = Nowlocation.GetY();
			}

			double minmaxX1 = Math.min(nowMinX, minX);
			double minmaxY1 = Math.min(nowMinY, minY);
			double minmaxX2 = Math.max(nowMaxX, maxX);
			double minmaxY2 = Math.max(nowMaxY, maxY);
			// A union with no width and height, such as a single point, has no extent to fit, so
			// the map centres on it at a fixed scale instead.
			if((minmaxX1==minmaxX2) && (minmaxY1==minmaxY2)){
				nextCenterPt = new Point((double)minmaxX1, (double)minmaxY1);
				m_MapControl.CenterAt(nextCenterPt);
				m_MapControl.SetScale(0.0384);
			}else{
				// Reuses the envelope object of the last usable layer as the target rectangle. The
				// arguments run left, top, right, bottom.
				ext.Set(minmaxX1, minmaxY2, minmaxX2, minmaxY1);
				m_MapControl.SetExtent(ext);
				// Dividing by 0.5 doubles the scale value after fitting, for example 1000 becomes
				// 2000.
				m_MapControl.SetScale(m_MapControl.GetScale()/0.5);
			}
		}
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onDetach() {
		super.onDetach();

	}

	@Override
	public void onResume() {
		super.onResume();

		// Visibility 0 is View.VISIBLE. If the surveying overlay was still showing when the
		// fragment resumes, the survey flags are cleared and the normal stake-out menu and status
		// bar are restored.
		if (ll_isSurveying.getVisibility() == 0 ) {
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
			LinearLayout s = (LinearLayout)mView.findViewById(R.id.ll_statusLayoutM);
			s.setVisibility(View.VISIBLE);
		}
	
		Constants.boolRoadMapControl = true;
		if(MainActivity.map.GetLayerCount()>0){
			btn_MainLayerName.setText(getNonDeletedLayerName(0));
		}else{
			btn_MainLayerName.setText("");
		}
		pb_ProgrssSurveyBar.setMax(Constants.CurrentSettings.getObservationCount());

		ll_road_mapcontrol_offsetdata = (LinearLayout)mView.findViewById(R.id.ll_road_mapcontrol_offsetdata);
		tv_road_mapcontrol_offset_x = (TextView)mView.findViewById(R.id.tv_road_mapcontrol_offset_x);
		tv_road_mapcontrol_offset_y = (TextView)mView.findViewById(R.id.tv_road_mapcontrol_offset_y);
		tv_road_mapcontrol_offset_r = (TextView)mView.findViewById(R.id.tv_road_mapcontrol_offset_r);
		String mUseOffset = Constants.CurrentSettings.getmPointOffset_Use();
		String mOffsetX = Constants.CurrentSettings.getmPointOffset_X();
		String mOffsetY = Constants.CurrentSettings.getmPointOffset_Y();
		double x=0,y=0,r=0;
		
		// Offsets are parsed only when both X and Y are present. Otherwise both stay 0.
		if(mOffsetX!=null&&!mOffsetX.equals("")&&mOffsetY!=null&&!mOffsetY.equals("")) {
		    x = Double.parseDouble(mOffsetX);
		    y = Double.parseDouble(mOffsetY);
		}
		
		if(mUseOffset.equals("")==false){
			if(mUseOffset.equals("y")){
				ll_road_mapcontrol_offsetdata.setVisibility(View.VISIBLE);
				// The X label shows the Y offset and the Y label shows the X offset, matching the
				// swapped axes used when the offset is applied.
				tv_road_mapcontrol_offset_x.setText(FunctionClass.getdoublePoint_0_3f(y));
				tv_road_mapcontrol_offset_y.setText(FunctionClass.getdoublePoint_0_3f(x));

				r = Double.parseDouble(Constants.CurrentSettings.getPointAngle());

				// Angles above 180 are shown folded, for example 270 is shown as 90.
				if(r > 180)
					r = 360 - r;

				tv_road_mapcontrol_offset_r.setText(FunctionClass.getdoublePoint_0_3f(r) + "\u02da");

				if(Constants.CurrentSettings.getPointAngle().equals("") && Constants.CurrentSettings.getPointAngle().equals(null) && Constants.CurrentSettings.getPointAngle().equals("0.0")){
					Constants.CenterF = null;
				}else{
					Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
				}

				
			}else{
				ll_road_mapcontrol_offsetdata.setVisibility(View.GONE);
				tv_road_mapcontrol_offset_x.setText(FunctionClass.getdoublePoint_0_3f(y));
				tv_road_mapcontrol_offset_y.setText(FunctionClass.getdoublePoint_0_3f(x));
				r = Double.parseDouble(Constants.CurrentSettings.getPointAngle());
				if(r > 180)
					r = 360 - r;
				tv_road_mapcontrol_offset_r.setText(FunctionClass.getdoublePoint_0_3f(r) + "\u02da");
				if(Constants.CurrentSettings.getPointAngle().equals("") && Constants.CurrentSettings.getPointAngle().equals(null) && Constants.CurrentSettings.getPointAngle().equals("0.0")){
					Constants.CenterF = null;
				}else{
					Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
				}
			}
		}else{
			ll_road_mapcontrol_offsetdata.setVisibility(View.GONE);
			tv_road_mapcontrol_offset_x.setText(FunctionClass.getdoublePoint_0_3f(y));
			tv_road_mapcontrol_offset_y.setText(FunctionClass.getdoublePoint_0_3f(x));
			r = Double.parseDouble(Constants.CurrentSettings.getPointAngle());
			if(r > 180)
				r = 360 - r;
			tv_road_mapcontrol_offset_r.setText(FunctionClass.getdoublePoint_0_3f(r) + "\u02da");
			if(Constants.CurrentSettings.getPointAngle().equals("") && Constants.CurrentSettings.getPointAngle().equals(null) && Constants.CurrentSettings.getPointAngle().equals("0.0")){
				Constants.CenterF = null;
			}else{
				Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
			}
		}

		// The map control is created once and inserted at index 0, so it lies beneath the other
		// children of the map body.
		if(m_MapControl==null){
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			m_MapControl = new MapControl(getActivity());
			m_MapControl.SetMap(MainActivity.map);
			m_MapControl.addDrawListener(mMCtlOnDraw);
			m_MapControl.addRefreshMapListener(mMapRefreshListener);
			m_MapControl.SetCurTool(new BaseTool());
			m_MapControl.setFocusableInTouchMode(true);
			m_MapControl.requestFocusFromTouch();
			m_MapControl.setFocusable(true);
			m_MapControl.setClickable(true);
			m_MapControl.requestFocus();
			m_MapControl.SetScale(MainActivity.MAPSCALE);
			((RelativeLayout)mView.findViewById(R.id.ll_mapBody)).addView(m_MapControl, 0,params);
			m_MapControl.RefreshMapWhenFree();
		}
	}

	/**
	 * The bundle is always stored, but nothing is drawn until the view is initialised and the map
	 * control exists.
	 */
	public void SetNowLocation(Bundle _bundle){
		DataBundle = _bundle;
		if(DataBundle!=null&&initview&&m_MapControl!=null){
			
			double lat = (double) DataBundle.getDouble("LAT");		//GPS 위도(시간, 분, 초)
			double lon = (double) DataBundle.getDouble("LON");		//GPS 경도(시간, 분, 초)
			double alt = (double) DataBundle.getDouble("ALT");		//GPS 타원체고(ellipsoid) 
			double alt1 = (double) DataBundle.getDouble("ELE");
			String TMX = DataBundle.getString("DATA1");
			String TMY = DataBundle.getString("DATA2");
			String TMZ = DataBundle.getString("DATA3");
			double x=0,y=0,z=0;
			
			// Coordinate modes 12 and 13 are geographic. The latitude label takes DATA2 and the
			// longitude label takes DATA1.
			if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
				((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText(getString(R.string.Latitude)+" " + TMY);
				((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText(getString(R.string.Longitude)+" " + TMX);
				((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText(getString(R.string.Elevation)+" " + TMZ);
			}else{
				try {
					if (Constants.CurrentSettings.getmPointOffset_Use().equals("")==false&&Constants.CurrentSettings.getmPointOffset_Use().equals("y")) {
						x = Double.valueOf(TMX);
						y = Double.valueOf(TMY);
						z = Double.valueOf(TMZ);
						String offsetX = Constants.CurrentSettings.getmPointOffset_X();
						String offsetY = Constants.CurrentSettings.getmPointOffset_Y();
						double a = Double.valueOf(offsetX);
						// The Y offset is added to x and the X offset to y, the same crossing used
						// in the TM branch below.
						String xStr = FunctionClass.getdoublePoint_0_3f(x + Double.valueOf(offsetY));
						String yStr = FunctionClass.getdoublePoint_0_3f(y + a);
						

						if (!Constants.CurrentSettings.getPointAngle().equals(null) && !Constants.CurrentSettings.getPointAngle().equals("") && !Constants.CurrentSettings.getPointAngle().equals("0.0")) {
							Point rotatedPoint;
							double PointAngleD = Double.valueOf(Constants.CurrentSettings.getPointAngle());
							Point m_pt = new Point(false, false);
							m_pt.SetX(y); // set x
							m_pt.SetY(x); // set y
							m_pt.SetZ(z); // set z

							// Rotation
							rotatedPoint = FunctionClass.calRotationParam(m_pt, (Point)Constants.CenterF.GetGeometry(), PointAngleD);

							// The rotated point is computed but its values are not used, so the
							// labels show the offset coordinates unrotated.
							rotatedPoint.GetY();
							rotatedPoint.GetX();
						}
						((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + xStr);
						((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + yStr);
						((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + TMZ);
					}else{
						((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + TMX);
						((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + TMY);
						((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + TMZ);
					}
				} catch (Exception e) {
					((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + TMX);
					((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + TMY);
					((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + TMZ);
				}
			}
			
			// A zero latitude or longitude is treated as no fix. The text labels are already
			// updated, but the map position is not.
			if(lat == 0 || lon == 0)
				return;
			
		OutDouble outLat=new OutDouble(0);
		OutDouble outLon=new OutDouble(0);
		OutDouble outHeight=new OutDouble(0);
		// Incoming values are converted to degrees unless the TP SDK is in use.
		if(!Constants.TP_SDK_use){
			lat = MainActivity.GL.ToDegree(lat);		//위도(도)
			lon = MainActivity.GL.ToDegree(lon);		//경도(도)
		}
		
		// Mode 12 keeps WGS84 degrees, with longitude stored as the map X value and latitude as
		// the map Y value.
		if (Constants.COORDINATE_VALUE == 12) {
			convertedLat = lon;
			convertedLon = lat;
			convertedAlt = alt;
		}else if (Constants.COORDINATE_VALUE == 13){
			MainActivity.GL.WGS84LLHToBesselLLH(lat,
					lon, alt, outLon, outLat,outHeight);
			convertedLat = outLat.getValue();
			convertedLon = outLon.getValue();
			convertedAlt = alt;
		} else {
			// The converter takes the output longitude before the output latitude. For TM, outLat
			// becomes the map X value and outLon the map Y value.
			MainActivity.GL.WGS84LLHToTM(lat,
					lon, alt, outLon, outLat,outHeight);
			double aa=0;
			double bb=0;
			if(Constants.CurrentSettings.getmPointOffset_Use().equals("")==false&&Constants.CurrentSettings.getmPointOffset_Use().equals("y")){
				aa = outLon.getValue();
				bb = outLat.getValue();
				String X = Constants.CurrentSettings.getmPointOffset_X();
				String Y = Constants.CurrentSettings.getmPointOffset_Y();
				double v1 = Double.valueOf(X);
				double v2 = Double.valueOf(Y);
				// The offsets are crossed here as well: the Y offset goes to aa (map Y) and the X
				// offset to bb (map X).
				aa = aa + v2;
				bb = bb + v1;
				if(!Constants.CurrentSettings.getPointAngle().equals(null) && !Constants.CurrentSettings.getPointAngle().equals("") && !Constants.CurrentSettings.getPointAngle().equals("0.0")){
					Point rotatedPoint;
					double PointAngleD = Double.valueOf(Constants.CurrentSettings.getPointAngle());
					Point m_pt = new Point(false, false);
					m_pt.SetX(bb); // set x
					m_pt.SetY(aa); // set y
					m_pt.SetZ(alt); // set z

					// Rotation
					rotatedPoint = FunctionClass.calRotationParam(m_pt, (Point)Constants.CenterF.GetGeometry(), PointAngleD);

					aa = rotatedPoint.GetY();
					bb = rotatedPoint.GetX();
				}
				convertedLat = bb;
				convertedLon = aa;
				convertedAlt = alt;
			
			}else{
			convertedLat = outLat.getValue();
			convertedLon = outLon.getValue();
			convertedAlt = alt;
			}
			
		}
		
		// Calibration is applied last, after any offset and rotation.
		if(MainActivity.calibrationApply){
			Point3d ret = MainActivity.applyCalibration(convertedLat, convertedLon,	convertedAlt);
			convertedLat = ret.x;
			convertedLon = ret.y;
			convertedAlt = ret.z;
		}
		
		Point nowPoint = new Point(false, true);
		nowPoint.SetX(convertedLat); //set x
		nowPoint.SetY(convertedLon); //set y
		nowPoint.SetZ(convertedAlt); // set z
		
		Nowlocation = nowPoint;
		
		// The minimum scale is derived once, from the first fix only.
		if(!isGetMinimumScale){
			MINIMUM_SCALE = ExtendsPoint(Nowlocation, 0.0075);
			isGetMinimumScale = true;
		}

		// The map recentres only when the position leaves the visible extent, so the user can pan
		// freely while it stays in view.
		if(bMoveCenter == true&&m_MapControl.GetExtent().IsContain(nowPoint) == false){
			m_MapControl.CenterAt(nowPoint);
			m_MapControl.RefreshMapWhenFree();
		}
		m_MapControl.invalidate();
		
		if(isSurveyStart){
			// The survey receives the degree latitude and longitude, the ELE value rather than
			// ALT, and the projected point.
			mSurveyClass.SurveyPointProgress(lat, lon, alt1, DataBundle, nowPoint);
		}
			
		
		StationName = GetStationName(Nowlocation,DistanceObject);

		// "inNotRoad" means the position is off every road. The offset line is hidden in that
		// case.
		if ("inNotRoad".equals(StationName)) {
			((TextView)ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.OUT_OF_RANGE));
			((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).setVisibility(View.GONE);
		} else {
			if(((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).getVisibility() == View.GONE) {
				((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).setVisibility(View.VISIBLE);
			}
			if (StationName != null && StationName != "") {
				((TextView)ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(StationName + "m");
			} else {
				((TextView)ll_statusLayout.findViewById(R.id.txt_TMP2)).setText("0"+" m");
			}
			// 200000 is treated as "no distance" and shown as 0 m. A negative distance means the
			// left side and a positive one the right side.
			if (DistanceObject.GetDistanceOfRoad() == 200000) {
				((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).setText("0"+" m");
			} else if (DistanceObject.GetDistanceOfRoad() < 0) {
				((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).setText(FunctionClass.getdoublePoint_0_3f(DistanceObject.GetDistanceOfRoad()) + "m(" +getString(R.string.LEFT)+ ")");
			} else {
				((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).setText(FunctionClass.getdoublePoint_0_3f(DistanceObject.GetDistanceOfRoad()) + "m(" + getString(R.string.RIGHT)+ ")");
			}
		}
		}
	}

}
