/*
 * A map tool that registers a tapped map location as a coordinate for another feature, with the
 * behaviour chosen by the static Type. Each tap converts the touch to map coordinates, marks it
 * with a red crosshair and opens a one-item QuickAction popup. Clicking that item packs the
 * coordinates into a BasicVO, hands them to the stake-out input dialog or to the road listener,
 * and records the point so it is drawn as a circle. onSingleTapUp can also drop the latest
 * recorded point when the shared Constants.addcheck flag is false.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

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
import mapwork.swift.geometry.Point;
import mapwork.swift.tools.BaseTool;

public class SearchMap_Point extends BaseTool {

	MapControl m_mapcontrol;
	android.graphics.Point gPoint;
	Point Points;
	Context mCtx;
	GeoEventListener mCallBack;
	/**
	 * Because Type is static but assigned through this.Type in the constructor, the most recently
	 * constructed instance decides the mode for all instances.
	 */
	public static int Type=-1;//좌표정보를 연결하기위한 인자 0=스테이크아웃, 1=기리수계산, 2=도로관리.
	/**
	 * Points registered by clicking the popup; each one is drawn as a circle icon.
	 */
	ArrayList<Point> PointsArray;
	
	android.graphics.Point gPoint2;
	/**
	 * The pending tap location, drawn as a red crosshair until its popup item is clicked.
	 */
	Point Points2;
	
	public SearchMap_Point(int Type,Context context,MapControl mapcontrol){
		m_mapcontrol=mapcontrol;
		m_mapcontrol.RefreshMapWhenFree();
		mCtx=context;
		mCallBack=(GeoEventListener) context;
		Points=null;
		gPoint=null;
		this.Type=Type;
		PointsArray=new ArrayList<Point>();
		
		
		gPoint2=null;
		Points2=null;
		
		}
	
	public void onMapControlDraw(Canvas canvas){
		// Nothing is drawn until the first tap has set Points, even if PointsArray already has
		// entries.
		if(Points==null) return;
		
		for(int i=0;i<PointsArray.size();i++){
			gPoint = m_mapcontrol.ToPixel(PointsArray.get(i).GetX(), PointsArray.get(i).GetY());
			String txt = "X :" + FunctionClass.getdoublePoint_0_3f(Points.GetY()) + " Y:" + FunctionClass.getdoublePoint_0_3f(Points.GetX());
			//백터 부분 처리
			Bitmap bp = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.icon_circle);
			Paint paint = new Paint();
			paint.setColor(Color.BLUE);
			canvas.drawBitmap(bp, (float) gPoint.x - (bp.getWidth() / 2),
					(float) gPoint.y - (bp.getHeight() / 2), paint);
		}
				//SCREEEN 선택부분 처리
				if(Points2==null) return;
				gPoint2 = m_mapcontrol.ToPixel(Points2.GetX(), Points2.GetY());
				if(Points2 != null){
				Bitmap pbp = BitmapFactory.decodeResource(mCtx.getResources(),	R.drawable.redcrosshair);
				Paint paint = new Paint();
				paint.setColor(Color.BLUE);
				canvas.drawBitmap(pbp, (float) gPoint2.x - (pbp.getWidth() / 2),
						(float) gPoint2.y - (pbp.getHeight() / 2), paint);
				}
		super.onMapControlDraw(canvas);
	}
	
	
	/**
	 * The popup opened by SerchPoint waits for a click, but the removal below runs at tap time.
	 */
	public boolean onSingleTapUp(MotionEvent e, MapControl mapControl) {
		double aX = e.getX();
		double aY = e.getY();
		m_mapcontrol.invalidate();
		SerchPoint(aX, aY);
		// While Constants.addcheck is false, each tap removes the newest registered point and
		// raises the flag, so only one point is dropped until the flag is lowered again.
		if(!Constants.addcheck){
		if(PointsArray.size()!=0){
			PointsArray.remove(PointsArray.size()-1);
			Constants.addcheck=true;}}
		return super.onSingleTapUp(e, mapControl);
	}

	private void SerchPoint(double X, double Y)
	{
		Points = m_mapcontrol.FromPixel((int) X, (int) Y);
		// Points2 shares the same object, marking this tap until the popup item is clicked.
		Points2=Points;
		//반경
		double r = 0;
		r = 30 * m_mapcontrol.GetScale(); 

		// The coordinates are copied into finals so the click listener uses this tap's values.
		final double xx = Points.GetX();
		final double yy = Points.GetY();
		final double zz = Points.GetZ();

		final android.graphics.Point pixelPt = m_mapcontrol.ToPixel(Points.GetX(), Points.GetY());

		final Activity m_Activity = (Activity)mCtx;
		RelativeLayout rr = (RelativeLayout)m_mapcontrol.getParent();
		
		// Invisible anchor view so the popup opens at the tapped point
		Button btn = new Button(mCtx);
		btn.setWidth(50);
		btn.setHeight(50);
		
		btn.setX(pixelPt.x);
		btn.setY(pixelPt.y);
		btn.setVisibility(View.INVISIBLE);
		
		rr.addView(btn);
		
		final QuickAction qa = new QuickAction(btn);;
		// Exactly one action is offered; every Type value gives it the same title.
		ActionItem[] nextAction = new ActionItem[1];
		
		for(int j=0;j<1;j++){
					nextAction[j] = new ActionItem();
				    String strPOINT_NAME = null;
					
						try {
							if(Type==0)
								strPOINT_NAME = mCtx.getResources().getString(R.string.enrollment);
							else if(Type==2)//도로관리
								strPOINT_NAME = mCtx.getResources().getString(R.string.enrollment);
	
							else
								strPOINT_NAME = mCtx.getResources().getString(R.string.enrollment);
						
	
						
						nextAction[j].setTitle(strPOINT_NAME);			
						nextAction[j].setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								try {
									BasicVO Vo=new BasicVO(); 
									// Coordinate systems 12 and 13 get 8 decimals for X/Y and 3
									// for Z. Otherwise stake-out keeps raw X/Y with 4-decimal Z,
									// and every other mode uses 3 decimals. DATA_1 takes the Y
									// value and DATA_2 the X value.
									if(Constants.COORDINATE_VALUE==12 || Constants.COORDINATE_VALUE==13 ){
							Vo.setDATA_1(String.valueOf(FunctionClass.getdoublePoint_0_8f(yy)));
							Vo.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_8f(xx)));
							Vo.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(zz)));
											
									}
									else {
										if(Type==0){//스테이크아웃
											Vo.setDATA_1(String.valueOf(yy));
											Vo.setDATA_2(String.valueOf(xx));
											Vo.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_4f(zz)));
										}	
										else{
											Vo.setDATA_1(String.valueOf(FunctionClass.getdoublePoint_0_3f(yy)));
											Vo.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_3f(xx)));
											Vo.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(zz)));}
									}
										if(Type==0){
												//스테이그 아웃 일경우
										MainActivity.ShowDialogPopup(
												StakeOutPointKeyInputDialog.newInstance((byte) 1,Vo,true,1), "STAKEOUTPOINTKEYINPUTDIALOG");
										}
										else if(Type==2)//도로관리 일경우
									{mCallBack.RoadAddMapStation(Points);}	
										else{
												//기리계산일경우
										MainActivity.ShowDialogPopup(
												StakeOutPointKeyInputDialog.newInstance((byte) 1,Vo,false,2), "STAKEOUTPOINTKEYINPUTDIALOG");
										
										}
										// Adds whatever Points holds when the item is clicked,
										// then clears Points2 so the red crosshair disappears on
										// the next draw.
										PointsArray.add(Points);
										Points2=null;
										m_mapcontrol.RefreshMapWhenFree();
										qa.dismiss();
										qa.clearActionItem();
								} catch (Exception e) {
									e.printStackTrace();
								
								}
							}
						});
					} catch (Exception e) {
						e.printStackTrace();								
					}
					qa.addActionItem(nextAction[j]);
		}
		qa.show();
		rr.removeView(btn);

	}


}
