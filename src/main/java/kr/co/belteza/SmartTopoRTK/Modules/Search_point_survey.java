/*
 * A map tool that finds point features near a tap and offers to enroll the chosen one. A tap is
 * converted to map coordinates and searched against every visible layer whose name passes the
 * filter. When several features match, a popup lists them by their first field. A pick, or a
 * single match, opens a one-item enrollment popup that builds a BasicVO from the point and
 * dispatches it by the static Type. Enrolled points gather in PointsArray and are drawn as centred
 * circle icons, along with the pending pick held in Points2. The context must be an Activity that
 * implements GeoEventListener, and the map control's parent must be a RelativeLayout.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.ActionItem;
import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Common.QuickAction;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutPointKeyInputDialog;

import mapwork.swift.controls.MapControl;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.tools.BaseTool;

public class Search_point_survey  extends BaseTool {
	MapControl m_mapcontrol;
	mapwork.swift.geometry.Point  Points ,Points2;
	Point   gPoint2;
	Point   gPoint; 
	ArrayList<Feature>  Features1;
	/**
	 * Static, so every instance shares the context of the most recently constructed tool; drawing,
	 * toasts and popups all read it.
	 */
	static Context Podel;
	GeoEventListener   mCallBack;
	/**
	 * Static and overwritten by each constructor, so the last tool built decides how ViewPointAdd
	 * dispatches enrollment for all instances.
	 */
	public  static   int    Type = -1 ;   // 0 스테이션 중심 ,  1 ASK,주변점  작업 , 2 로드 작업중심
	ArrayList<mapwork.swift.geometry.Point>    PointsArray;

	/**
	 * The context is cast to GeoEventListener here, so a context that does not implement it throws
	 * ClassCastException at construction.
	 */
	public Search_point_survey(Context context, MapControl MapControl_moni  ,int  _Type) {
		m_mapcontrol = MapControl_moni;
		m_mapcontrol.RefreshMapWhenFree();
		Podel = context;
		mCallBack=(GeoEventListener)context;
		this.Points = null ;
		this.gPoint = null ;
		Type = _Type;
		Features1 =new ArrayList<Feature>();
		PointsArray =new  ArrayList<mapwork.swift.geometry.Point>();
		Points2 = null ;
	}
	@Override
	public void onMapControlDraw(Canvas canvas) {

		// Points is cleared at the start of each search and set only when a feature is picked;
		// enrolled circles are drawn whether or not a tap finds anything.
		if (PointsArray == null) return;
		for(int i=0 ; i < PointsArray.size() ; i++  ){
			// Map coordinates are converted to screen pixels on every draw, so the circles follow
			// pans and zooms.
			gPoint = m_mapcontrol.ToPixel(PointsArray.get(i).GetX(), PointsArray.get(i).GetY());
			Bitmap bitmap = BitmapFactory.decodeResource(Podel.getResources(), R.drawable.icon_circle);
			Paint myPaint = new Paint();
			myPaint.setColor(Color.BLUE);
			// The icon is centred on the point by subtracting half its size: a 32-pixel icon at
			// pixel (100, 200) is drawn from (84, 184).
			canvas.drawBitmap(bitmap, (float) gPoint.x - bitmap.getWidth()/2, (float) gPoint.y - bitmap.getHeight()/2, myPaint);

		}
		
		// With no pending pick, this return also skips super.onMapControlDraw.
		if (Points2 == null) return;
		gPoint2 = m_mapcontrol.ToPixel(Points2.GetX(), Points2.GetY());
		if (Points2 != null) {
			Bitmap bitmap = BitmapFactory.decodeResource(Podel.getResources(), R.drawable.icon_circle);
			Paint myPaint = new Paint();
			myPaint.setColor(Color.BLUE);
			canvas.drawBitmap(bitmap, (float) gPoint2.x - bitmap.getWidth()/2, (float) gPoint2.y - bitmap.getHeight()/2, myPaint);
		}
		super.onMapControlDraw(canvas);
	}

	/********** 체크 포인트용 *////////
	@Override
	public boolean onSingleTapUp(MotionEvent arg0, MapControl arg1) {

		double  mx   = arg0.getX();
		double  my   = arg0.getY();
		m_mapcontrol.invalidate();


		SearchPoint(mx, my);

		// If Constants.addcheck is false and at least one point is enrolled, the latest enrolled
		// point is dropped and the flag set back to true, so one point is removed per false
		// setting. The popups opened by SearchPoint are still showing when this runs.
		if(!Constants.addcheck &&  PointsArray.size() != 0){
			PointsArray.remove(PointsArray.size()-1);
			Constants.addcheck = true;
		}

		
		return super.onSingleTapUp(arg0, arg1);
	}

	//////////// 포인트 선택 /////////////////
	 private	void SearchPoint(double mx, double my) {

		// Tap pixels are turned into map coordinates so the spatial search works in layer units.
		mapwork.swift.geometry.Point point = m_mapcontrol.FromPixel((int)mx, (int)my);

		// Matches from the previous tap are discarded and collected afresh for this tap.
		Features1.clear();
		Feature feats;
		double dScale = m_mapcontrol.GetScale();

		this.Points = null;

		// The search radius grows with the map scale: at scale 0.5 the near-filter distance is 15.
		double width =  30 * dScale ;


		int cnt = 0;
		for (int i = 0; i < m_mapcontrol.GetMap().GetLayerCount(); i++) {
			if(m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_point")  &&
					!m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_deleted") &&
					! m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_Road_") &&
					!m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_Offset_") )	{  /////////////////////////////////////////// 레이어 필터///////////////////////////////////////

				if(m_mapcontrol.GetMap().GetLayer(i).GetVisible()) {
					String layername = m_mapcontrol.GetMap().GetLayer(i).GetName().toString();
					FeatureCursor results_feat = ((FeatureDataSet) m_mapcontrol.GetMap().GetLayer(i).GetDataSet())
							.Search(null, new SpatialFilterNear(point, width));
					if (results_feat != null) {
						// After MoveFirst, the first MoveNext yields the first feature; the loop
						// stops when MoveNext returns null.
						results_feat.MoveFirst();
						feats = results_feat.MoveNext();
						while (feats != null) {
							cnt++;
							Features1.add(feats);
							feats = results_feat.MoveNext();
						}
					}
				}
			}
		}

		// cnt always equals Features1.size(), because both change together in the loop.
		if(cnt > 0){


			gPoint = new Point();

			if (Features1.size() > 1) {
				// The chooser popup is anchored at the first match's screen position.
				mapwork.swift.geometry.Point firstPoint = (mapwork.swift.geometry.Point) Features1.get(0).GetGeometry();
				Point firstPixel = m_mapcontrol.ToPixel(firstPoint.GetX(), firstPoint.GetY());

				final  Activity   activity = (Activity)Podel;
				final  RelativeLayout    linearLayout1      = (RelativeLayout)   m_mapcontrol.getParent();
				// An invisible 100-by-100 button serves only as the QuickAction anchor; it is
				// added to the map's parent and removed again right after show.
				final  Button     b = new Button(Podel);
				b.setWidth(100);
				b.setHeight(100);
				b.setX(firstPixel.x);
				b.setY(firstPixel.y);
				b.setVisibility(View.INVISIBLE);

				linearLayout1.addView(b);
				final QuickAction qa = new QuickAction(b );
				String filename;
				final  ActionItem[]   nextItems = new ActionItem[Features1.size()];

				for (int y = 0; y < Features1.size(); y++) {
					nextItems[y]  = new ActionItem();

					try {
					filename = Features1.get(y).GetFieldValue(0).GetAsString();
					nextItems[y].setTitle(filename);
					// Each item's index is stored 1-based as text and read back in onClick: the
					// third item stores "3", which becomes list index 2.
					nextItems[y].setIndex(String.valueOf(y+1));
					nextItems[y].setOnClickListener(new View.OnClickListener()     {
						@Override

						public void onClick(View arg0)   {

							try {

								LinearLayout lal = (LinearLayout) arg0;

								TextView txtView = (TextView) lal.findViewById(R.id.title);
								final TextView txtIndex = (TextView) lal.findViewById(R.id.txt_ListIdx);
								String Name  = txtView.getText().toString();
								String Index = txtIndex.getText().toString();
								Toast.makeText(Podel, Name + Podel.getString(R.string.Sel) , Toast.LENGTH_SHORT).show();
								qa.dismiss();

								int  _idx = Integer.valueOf(Index);
								_idx = _idx - 1;

								Feature   Featuretmp = Features1.get(_idx);

								// Features1 is cut down to the chosen feature, so the following
								// reads use index 0.
								Features1.clear();
								Features1.add(Featuretmp);

								// Points and Points2 take the same geometry: Points feeds
								// ViewPointAdd, and Points2 is drawn as the pending circle.
								Points = (mapwork.swift.geometry.Point) Features1.get(0).GetGeometry();
								Points2 = (mapwork.swift.geometry.Point) Features1.get(0).GetGeometry();
								String filename;
								filename = Features1.get(0).GetFieldValue(0).GetAsString();

								ViewPointAdd(Points ,filename);


								qa.clearActionItem();
							} catch (Exception e) {
								e.printStackTrace();
								return;
							}
						}
					});

					} catch (Exception e) {
						e.printStackTrace();
					}
					qa.addActionItem(nextItems[y]);
				}
				qa.show();
				linearLayout1.removeView(b);

			}
			else {
				// With a single match, no chooser is shown and enrollment is offered at once; the
				// name is null if field 0 cannot be read.
				Points = (mapwork.swift.geometry.Point) Features1.get(0).GetGeometry();
				Points2 = (mapwork.swift.geometry.Point) Features1.get(0).GetGeometry();
				String filename;
				try {
					filename = Features1.get(0).GetFieldValue(0).GetAsString();
				} catch (Exception e) {
					e.printStackTrace();
					filename = null;
				}
				ViewPointAdd(Points ,filename);
			}

		}


	}

	 /**
	  * Shows a one-item "enrollment" popup at the point's screen position. Its click builds the
	  * BasicVO and hands it on by Type.
	  */
	 public void ViewPointAdd(final mapwork.swift.geometry.Point   RoadPoint  ,final String Name  ){

		 // Coordinates are copied into finals so the click listener can use them after this method
		 // returns.
		 final double X = RoadPoint.GetX();
		 final double Y = RoadPoint.GetY();
		 final double Z = RoadPoint.GetZ();

		 Point pixel = m_mapcontrol.ToPixel(RoadPoint.GetX() , RoadPoint.GetY()  );

		 final  Activity   activity = (Activity)Podel;
		 final  RelativeLayout    linearLayout1      = (RelativeLayout)   m_mapcontrol.getParent();
		 final  Button     b = new Button(Podel);
		 b.setWidth(100);
		 b.setHeight(100);
		 b.setX(pixel.x);
		 b.setY(pixel.y);
		 b.setVisibility(View.INVISIBLE);

		 linearLayout1.addView(b);

		 // Set action items
		 final QuickAction qa = new QuickAction(b );
		 String filename;
		 final  ActionItem[]   nextItems = new ActionItem[1];

		 for (int y = 0; y < 1; y++) {
			 nextItems[y]  = new ActionItem();

			 try {

				 filename = Podel.getResources().getString(R.string.enrollment);


				 nextItems[y].setTitle(filename);
				 nextItems[y].setOnClickListener(new View.OnClickListener()  {


					 @Override
					 public void onClick(View arg0)
					 {
						 try {

							 BasicVO it = new BasicVO();
							 // For COORDINATE_VALUE 12 or 13, Y and X keep 8 decimals; otherwise 3
							 // are kept. Z always keeps 3. DATA_1 takes Y and DATA_2 takes X.
							 if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13){
								 it.setDATA_1(String.valueOf(FunctionClass.getdoublePoint_0_8f(Y)));
								 it.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_8f(X)));
								 it.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(Z)));
							 }else {

								 it.setDATA_1(String.valueOf(FunctionClass.getdoublePoint_0_3f(Y)));
								 it.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_3f(X)));
								 it.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(Z)));
							 }



							 it.setDATA_4(Name);



							 // Type 2 passes the raw point to the GeoEventListener callback. Type
							 // 0 opens the key-input dialog with true and 1, and any other Type
							 // opens it with false and 2.
							 if(Type == 2){

								 mCallBack.RoadAddMapStation(RoadPoint);
							 }
							 else if(Type == 0) {  // 스테이션
								 MainActivity.ShowDialogPopup(StakeOutPointKeyInputDialog.newInstance((byte) 1, it, true, 1), "STAKEOUTPOINTKEYINPUTDIALOG");
							 } else           //체크포인트
							 {
								 MainActivity.ShowDialogPopup(StakeOutPointKeyInputDialog.newInstance((byte) 1, it, false, 2), "STAKEOUTPOINTKEYINPUTDIALOG");
							 }
							 // The pending circle is cleared and the field Points is added to the
							 // permanent list. Both callers set Points to the same geometry as
							 // RoadPoint.
							 Points2 = null;
							 PointsArray.add(Points);
							 m_mapcontrol.RefreshMapWhenFree();


							 qa.dismiss();
							 qa.clearActionItem();
						 } catch (Exception e) {
							 e.printStackTrace();
							 return;
						 }
					 }
				 });

			 } catch (Exception e) {
				 e.printStackTrace();
			 }
			 qa.addActionItem(nextItems[y]);
		 }

		 qa.show();
		 linearLayout1.removeView(b);
	 }
	 
}
