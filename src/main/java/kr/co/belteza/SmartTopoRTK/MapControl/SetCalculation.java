package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import geoLibrary.OutDouble;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.ActionItem;
import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.QuickAction;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Vector2d;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.tools.BaseTool;

/**
 * Extends the map library's BaseTool, so the map control sends taps to onSingleTapUp and asks for
 * painting through onMapControlDraw; one instance holds one measurement session for a fixed SELECT
 * and mode.
 */
public class SetCalculation extends BaseTool {


	/**
	 * Measurement kind, fixed at construction: 0 is distance with azimuth and 3D distance, 1 is
	 * area and perimeter, 2 is angle, and 3 is slope and height difference; values other than 0, 1
	 * and 3 are capped and drawn the way angle mode is.
	 */
	int SELECT;

	/**
	 * Used for strings, toasts, the marker bitmap and new views; SerchPoint casts it to Activity
	 * on the multi-hit path, so it must be an Activity there.
	 */
	Context mCtx;
	/**
	 * Converts between screen pixels and map coordinates through ToPixel and FromPixel; its parent
	 * is cast to RelativeLayout to hold the anchor button for the selection menu.
	 */
	MapControl m_mapcontrol ;
	/**
	 * Receives every formatted result; the constructor blanks it, and GetAngle writes to it
	 * directly.
	 */
	TextView   ResultText;
	
	/**
	 * Rebuilt from scratch by each GetArea call; only its Area value is read.
	 */
	Polygon mPolygon ;
	
	/**
	 * Map-coordinate point selected most recently; while it is null onMapControlDraw paints
	 * nothing, and SerchPoint3's overflow path sets it back to null.
	 */
	Point BasegPoint = null ;
	
	/**
	 * Screen position of BasegPoint, recomputed whenever BasegPoint changes and again at the start
	 * of each draw, because panning or zooming moves it on screen.
	 */
	android.graphics.Point gPoint = null ;
	/**
	 * Set true after a tap that found something (a feature in SerchPoint, any map location in
	 * SerchPoint2) and false at the end of a tap that found nothing; the drawing branches test it.
	 */
	Boolean CheckSerchPoint = false;
	/**
	 * Chooses how taps are resolved: 0 and 2 search point layers through SerchPoint, and 1 uses
	 * the raw tapped location through SerchPoint2; 2 also makes the constructor load the supplied
	 * points first.
	 */
	int mode = 0;

	// 사용자 GPS 측정 포인트 중복 피하기 위해
	public String firstpointName = null;
	 /**
     * 선택한 포인트를 저장한다
     */
    ArrayList<Point2d> ArrayPointLine = new ArrayList<Point2d>();
    /**
     * 선택한 포인트당 Z를 저장한다
     */
    ArrayList<Point3d> ArrayPointLine3 = new ArrayList<Point3d>();
	 
	 // FeatureDataSet를 받아서 FeatureCursor를 이용하여 저장한다.
    ArrayList<Feature> Features1;
    /**
     * Copy of the points passed to the constructor in mode 2, read only by SerchPoint3; it stays
     * null in every other mode.
     */
    ArrayList<BasicVO>   getp;
	
	  /**
     * 화살표 끝점 보정값
     */
	int mx, my;

	 /**
	  * Stores the collaborators and starts with no selection. In mode 2 it copies gp and replays
	  * every entry through SerchPoint3 at once, so results can already be showing when
	  * construction returns; gp is read only in mode 2, and a null list there makes addAll throw.
	  */
	 public SetCalculation(Context context, int SelectIndex, MapControl mapcontrol, TextView tv, int mode,ArrayList<BasicVO> gp) {
		 
		 m_mapcontrol = mapcontrol;
		 m_mapcontrol.RefreshMapWhenFree();
		 SELECT = SelectIndex;
		 mCtx = context;
		 ResultText = tv;
		 tv.setText(" ");

		 BasegPoint = null;
		 mPolygon = new Polygon();
	        
		 Features1 = new ArrayList<Feature>();
		 this.mode = mode ;
		 if(this.mode == 2){
			 getp = new ArrayList<BasicVO>();
			 // Copied into a new list, so adding to or removing from the caller's list later does
			 // not change what is replayed.
			 getp.addAll(gp);
			 // Runs inside the constructor, so it depends on m_mapcontrol, mCtx, ResultText and
			 // the field-initialised point lists all being assigned before this call.
			 SerchPoint3();
		 }
		 
	}

	
	

    /**
     * Replaces ArrayPointLine, BasegPoint, the polygon and Features1 with fresh empty state;
     * ArrayPointLine3 and firstpointName keep their values.
     */
    private void SetCalculation(int mColorIndex, MapControl mcontrol) {

    	ArrayPointLine 		= new ArrayList<Point2d>();
    	BasegPoint = null;
        mPolygon = new Polygon();
        
        Features1 = new ArrayList<Feature>();
    }
    
    /**
     * @설명 : 거리 측정 함수
     *
     * @param ArrayPointLine
     * @return
     */
    public double GetDistance(ArrayList<Point2d> ArrayPointLine){
    	
    	// Adds the lengths of consecutive segments (0-1, 1-2 and so on), so three points give the
    	// length of a-b plus b-c, a polyline rather than a closed shape; fewer than two points
    	// return 0.
    	int len = ArrayPointLine.size();
    	double dis = 0;
    	
        if(len>1)
        {
        	for(int i=0; i< ArrayPointLine.size()-1; i++ )
        	{
        		Point2d  t1 = new Point2d();
        		Point2d  t2 = new Point2d();
        		
        		OutDouble x1_axle = new OutDouble(0);
        		OutDouble y1_axle = new OutDouble(0);
        		OutDouble z1_axle = new OutDouble(0);
        		OutDouble x2_axle = new OutDouble(0);
        		OutDouble y2_axle = new OutDouble(0);
        		OutDouble z2_axle = new OutDouble(0);
        		
        		// Settings 12 and 13 select different converter settings (3 and 9) before
        		// converting; getY goes in as the first argument and getX as the second, so the
        		// stored y and x must be in the order the converter expects.
        		if (Constants.COORDINATE_VALUE == 12) {
        			
        			// SetCoordNumbers changes state on the static converter, and that state
        			// persists between calls, so it is set again before each use instead of being
        			// assumed.
        			MainActivity.GL.SetCoordNumbers(3);
        			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i).getY(),ArrayPointLine.get(i).getX(),0, x1_axle, y1_axle, z1_axle);
        			
        			t1 = new Point2d();
        			t1.x = x1_axle.getValue();
        			t1.y = y1_axle.getValue();
        			
        			t2 = new Point2d();
        			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i+1).getY(),ArrayPointLine.get(i+1).getX(), 0,x2_axle, y2_axle, z2_axle);
        			t2.x = x2_axle.getValue();
        			t2.y = y2_axle.getValue();
        		}else if (Constants.COORDINATE_VALUE == 13) {
        			MainActivity.GL.SetCoordNumbers(9);
        			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i).getY(),ArrayPointLine.get(i).getX(),0, x1_axle, y1_axle, z1_axle);
        			t1 = new Point2d();
        			t1.x = x1_axle.getValue();
        			t1.y = y1_axle.getValue();
        			t2 = new Point2d();
        			
        			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i+1).getY(),ArrayPointLine.get(i+1).getX(), 0,x2_axle, y2_axle, z2_axle);
        			t2.x = x2_axle.getValue();
        			t2.y = y2_axle.getValue();
        		}else{
        			// Any other coordinate setting measures the stored coordinates directly, so
        			// the result is in whatever units those coordinates use.
        			t1 =ArrayPointLine.get(i);
                	t2 =ArrayPointLine.get(i+1);
        		}
        			
        		dis +=t1.GetDistance(t2);
        	}
        }
        
        return dis;
    }
    
    /**
     * Reads only the first two points, projects them as GetDistance does, and returns first z
     * minus second z; fewer than two points return 0. The sign is the reverse of
     * SlopeDegreeCalculator's: z values 10 then 12 give -2 here, while the slope for the same pair
     * is positive.
     */
    public double GetHeight(ArrayList<Point3d> ArrayPointLine){
    	int len = ArrayPointLine.size();
    	double dis = 0;
        if(len>1)
        {
        		
        		
        		OutDouble x1_axle = new OutDouble(0);
        		OutDouble y1_axle = new OutDouble(0);
        		OutDouble z1_axle = new OutDouble(0);
        		OutDouble x2_axle = new OutDouble(0);
        		OutDouble y2_axle = new OutDouble(0);
        		OutDouble z2_axle = new OutDouble(0);
        		
        		Point3d t1 = new Point3d();
    			Point3d t2 = new Point3d();
        		if (Constants.COORDINATE_VALUE == 12) {
        			
        			MainActivity.GL.SetCoordNumbers(3);
        			// Height goes through the conversion as well, and the converted z is used, so
        			// the difference reflects whatever the converter does with height.
        			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(0).getY(),ArrayPointLine.get(0).getX(),ArrayPointLine.get(0).getZ(), x1_axle, y1_axle, z1_axle);
        			
        			t1 = new Point3d();
        			t1.x = x1_axle.getValue();
        			t1.y = y1_axle.getValue();
        			t1.z = z1_axle.getValue();
        			t2 = new Point3d();
        			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(1).getY(),ArrayPointLine.get(1).getX(), ArrayPointLine.get(1).getZ(),x2_axle, y2_axle, z2_axle);
        			t2.x = x2_axle.getValue();
        			t2.y = y2_axle.getValue();
        			t2.z = z2_axle.getValue();
        		}else if (Constants.COORDINATE_VALUE == 13) {
        			MainActivity.GL.SetCoordNumbers(9);
        			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(0).getY(),ArrayPointLine.get(0).getX(),ArrayPointLine.get(0).getZ(), x1_axle, y1_axle, z1_axle);
        			t1 = new Point3d();
        			t1.x = x1_axle.getValue();
        			t1.y = y1_axle.getValue();
        			t1.z = z1_axle.getValue();
        			t2 = new Point3d();
        			
        			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(1).getY(),ArrayPointLine.get(1).getX(), ArrayPointLine.get(1).getZ(),x2_axle, y2_axle, z2_axle);
        			t2.x = x2_axle.getValue();
        			t2.y = y2_axle.getValue();
        			t2.z = z2_axle.getValue();
        		}else{
        			t1 = ArrayPointLine.get(0);
                	t2 = ArrayPointLine.get(1);
        		}
        		
        		dis =  t1.getZ() - t2.getZ();
        		
        		
        }
        
        return dis;
    }
    
    
    /**
     * Returns an elevation angle in degrees, whatever the variable name says: atan of the rise
     * from datum to point over the distance from Get2dDistance. Example: a rise of 5 over 5 gives
     * atan(1) = 0.7854 rad = 45.0, and a fall of 5 gives -45.0. A zero horizontal distance with a
     * nonzero rise divides to infinity, and atan turns that into plus or minus 90.
     */
    public double SlopeDegreeCalculator(Point3d datum,Point3d point){
		double height = point.z - datum.z;
        double distance = datum.Get2dDistance(point);
        
        double theta = Math.atan(height / distance);
        
        double percent = theta * 180 / Math.PI;
        
        return percent;
	}
    
    
    /**
     * Projects the first two points as the other calculators do and returns the slope angle from
     * the first to the second in degrees; extra points are ignored, and fewer than two give 0.
     */
    public double GetSlope(ArrayList<Point3d> ArrayPointLine){
    	int len = ArrayPointLine.size();
    	double dis = 0;
    	
        if(len>1)
        {
        		OutDouble x1_axle = new OutDouble(0);
        		OutDouble y1_axle = new OutDouble(0);
        		OutDouble z1_axle = new OutDouble(0);
        		OutDouble x2_axle = new OutDouble(0);
        		OutDouble y2_axle = new OutDouble(0);
        		OutDouble z2_axle = new OutDouble(0);
        		
        		Point3d t1 = new Point3d();
    			Point3d t2 = new Point3d();
        		if (Constants.COORDINATE_VALUE == 12) {
        			
        			MainActivity.GL.SetCoordNumbers(3);
        			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(0).getY(),ArrayPointLine.get(0).getX(),ArrayPointLine.get(0).getZ(), x1_axle, y1_axle, z1_axle);
        			
        			t1 = new Point3d();
        			t1.x = x1_axle.getValue();
        			t1.y = y1_axle.getValue();
        			t1.z = z1_axle.getValue();
        			t2 = new Point3d();
        			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(1).getY(),ArrayPointLine.get(1).getX(), ArrayPointLine.get(1).getZ(),x2_axle, y2_axle, z2_axle);
        			t2.x = x2_axle.getValue();
        			t2.y = y2_axle.getValue();
        			t2.z = z2_axle.getValue();
        		}else if (Constants.COORDINATE_VALUE == 13) {
        			MainActivity.GL.SetCoordNumbers(9);
        			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(0).getY(),ArrayPointLine.get(0).getX(),ArrayPointLine.get(0).getZ(), x1_axle, y1_axle, z1_axle);
        			t1 = new Point3d();
        			t1.x = x1_axle.getValue();
        			t1.y = y1_axle.getValue();
        			t1.z = z1_axle.getValue();
        			t2 = new Point3d();
        			
        			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(1).getY(),ArrayPointLine.get(1).getX(), ArrayPointLine.get(1).getZ(),x2_axle, y2_axle, z2_axle);
        			t2.x = x2_axle.getValue();
        			t2.y = y2_axle.getValue();
        			t2.z = z2_axle.getValue();
        		}else{
        			t1 = ArrayPointLine.get(0);
                	t2 = ArrayPointLine.get(1);
        		}
        		
        		dis =  SlopeDegreeCalculator(t1, t2);
        		
        		
        }
        
        return dis;
    }
    

	/**
     * @설명 : 둘레 측정 함수
     *
     * @param arraylist
     * @return
     */
    public double GetDistanceToArea(ArrayList<Point2d> arraylist){

		OutDouble x1_axle = new OutDouble(0);
		OutDouble y1_axle = new OutDouble(0);
		OutDouble z1_axle = new OutDouble(0);
		OutDouble x2_axle = new OutDouble(0);
		OutDouble y2_axle = new OutDouble(0);
		OutDouble z2_axle = new OutDouble(0);
		
    	// Perimeter of the closed shape: adds each consecutive edge, then adds the edge from the
    	// last point back to the first. With four points the loop measures 0-1, 1-2 and 2-3 and
    	// leaves i at 3, and the closing step measures 0-3. Fewer than two points give 0; with
    	// exactly two, the closing edge repeats the single edge, so that length is counted twice.
    	int len = arraylist.size();
    	double dis = 0;
    	Point2d  t1 ;
		Point2d  t2 ;
		
        if(len>1){
        	int i;
        	for(i=0;i<arraylist.size()-1;i++ ){
        		
        		x1_axle = new OutDouble(0);
        		y1_axle = new OutDouble(0);
        		z1_axle = new OutDouble(0);
        		x2_axle = new OutDouble(0);
        		y2_axle = new OutDouble(0);
        		z2_axle = new OutDouble(0);
        		
        		if (Constants.COORDINATE_VALUE == 12) {
        			
        			MainActivity.GL.SetCoordNumbers(3);
        			MainActivity.GL.WGS84LLHToTM(arraylist.get(i).getY(),arraylist.get(i).getX(),0, x1_axle, y1_axle, z1_axle);
        			t1 = new Point2d();
        			t1.x = x1_axle.getValue();
        			t1.y = y1_axle.getValue();
        			
        			t2 = new Point2d();
        			MainActivity.GL.WGS84LLHToTM(arraylist.get(i+1).getY(),arraylist.get(i+1).getX(), 0,x2_axle, y2_axle, z2_axle);
        			t2.x = x2_axle.getValue();
        			t2.y = y2_axle.getValue();
        		}else if (Constants.COORDINATE_VALUE == 13) {
        			MainActivity.GL.SetCoordNumbers(9);
        			MainActivity.GL.WGS84LLHToTM(arraylist.get(i).getY(),arraylist.get(i).getX(),0, x1_axle, y1_axle, z1_axle);
        			t1 = new Point2d();
        			t1.x = x1_axle.getValue();
        			t1.y = y1_axle.getValue();
        			t2 = new Point2d();
        			
        			MainActivity.GL.WGS84LLHToTM(arraylist.get(i+1).getY(),arraylist.get(i+1).getX(), 0,x2_axle, y2_axle, z2_axle);
        			t2.x = x2_axle.getValue();
        			t2.y = y2_axle.getValue();
        		}else{
        			t1 =arraylist.get(i);
                	t2 =arraylist.get(i+1);
        		}
        		dis +=t1.GetDistance(t2);
        	}
        	
        	// 마지막 점과 첫 점을 잇는 변
        	if (Constants.COORDINATE_VALUE == 12) {
    			MainActivity.GL.SetCoordNumbers(3);
    			MainActivity.GL.WGS84LLHToTM(arraylist.get(0).getY(),arraylist.get(0).getX(), 0,x1_axle, y1_axle, z1_axle);
    			t1 = new Point2d();
    			t1.x = x1_axle.getValue();
    			t1.y = y1_axle.getValue();
    			
    			t2 = new Point2d();
    			// After the loop i equals size minus one, so this converts the last point for the
    			// closing edge.
    			MainActivity.GL.WGS84LLHToTM(arraylist.get(i).getY(),arraylist.get(i).getX(),0, x2_axle, y2_axle, z2_axle);
    			t2.x = x2_axle.getValue();
    			t2.y = y2_axle.getValue();
    		}else if (Constants.COORDINATE_VALUE == 13) {
    			MainActivity.GL.SetCoordNumbers(9);
    			MainActivity.GL.WGS84LLHToTM(arraylist.get(0).getY(),arraylist.get(0).getX(), 0,x1_axle, y1_axle, z1_axle);
        			t1 = new Point2d();
        			t1.x = x1_axle.getValue();
        			t1.y = y1_axle.getValue();
        			t2 = new Point2d();
        			
        			MainActivity.GL.WGS84LLHToTM(arraylist.get(i).getY(),arraylist.get(i).getX(),0,x2_axle, y2_axle, z2_axle);
        			t2.x = x2_axle.getValue();
        			t2.y = y2_axle.getValue();
    		}else{
    			t1 =arraylist.get(0);
            	t2 =arraylist.get(i);
    		}
        	dis +=t1.GetDistance(t2);
        }
        return dis;
    }
	

    /**
     * The same polyline sum as GetDistance, but over Point3d values: each point's z goes through
     * the conversion and is kept, and Point3d.GetDistance measures each pair; the distance result
     * line shows this beside the plan distance.
     */
    public double GetDistance2(ArrayList<Point3d> ArrayPointLine){
    	int len = ArrayPointLine.size();
    	double dis = 0;
    	
        if(len>1)
        {
        	for(int i=0; i< ArrayPointLine.size()-1; i++ )
        	{
        		
        		
        		OutDouble x1_axle = new OutDouble(0);
        		OutDouble y1_axle = new OutDouble(0);
        		OutDouble z1_axle = new OutDouble(0);
        		OutDouble x2_axle = new OutDouble(0);
        		OutDouble y2_axle = new OutDouble(0);
        		OutDouble z2_axle = new OutDouble(0);
        		
        		
        		Point3d t1 = new Point3d();
    			Point3d t2 = new Point3d();
        		if (Constants.COORDINATE_VALUE == 12) {
        			MainActivity.GL.SetCoordNumbers(3);
        			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i).getY(),ArrayPointLine.get(i).getX(),ArrayPointLine.get(i).getZ(), x1_axle, y1_axle, z1_axle);
        			t1 = new Point3d();
        			t1.x = x1_axle.getValue();
        			t1.y = y1_axle.getValue();
        			t1.z = z1_axle.getValue();
        			t2 = new Point3d();
        			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i+1).getY(),ArrayPointLine.get(i+1).getX(), ArrayPointLine.get(i+1).getZ(),x2_axle, y2_axle, z2_axle);
        			t2.x = x2_axle.getValue();
        			t2.y = y2_axle.getValue();
        			t2.z = z2_axle.getValue();
        		}else if (Constants.COORDINATE_VALUE == 13) {
        			MainActivity.GL.SetCoordNumbers(9);
        			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i).getY(),ArrayPointLine.get(i).getX(),ArrayPointLine.get(i).getZ(), x1_axle, y1_axle, z1_axle);
        			t1 = new Point3d();
        			t1.x = x1_axle.getValue();
        			t1.y = y1_axle.getValue();
        			t1.z = z1_axle.getValue();
        			t2 = new Point3d();
        			
        			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i+1).getY(),ArrayPointLine.get(i+1).getX(), ArrayPointLine.get(i+1).getZ(),x2_axle, y2_axle, z2_axle);
        			t2.x = x2_axle.getValue();
        			t2.y = y2_axle.getValue();
        			t2.z = z2_axle.getValue();
        		}else{
        			t1 =ArrayPointLine.get(i);
                	t2 =ArrayPointLine.get(i+1);
        		}
        			
        		dis +=t1.GetDistance(t2);
        	}
        }
        
        return dis;
    }
    
    
    /**
     * @설명 : 면적 측정 함수
     *
     * @param arraylist
     * @return
     */
    public double GetArea(ArrayList<Point2d> arraylist){
    	
    	// A new polygon each call, so vertices from an earlier measurement never build up; fewer
    	// than three points return 0.0 without any conversion.
    	mPolygon = new Polygon();
    	if(arraylist.size() >2){
	    	
    		
    		OutDouble x1_axle = new OutDouble(0);
    		OutDouble y1_axle = new OutDouble(0);
    		OutDouble z1_axle = new OutDouble(0);
    		
	    	for(int i=0; i< arraylist.size(); i++ )
	    	{
	    		x1_axle = new OutDouble(0);
	    		y1_axle = new OutDouble(0);
	    		z1_axle = new OutDouble(0);
	    		
	        	if (Constants.COORDINATE_VALUE == 12) {
	    			MainActivity.GL.SetCoordNumbers(3);
	    			
	    			Point2d t1 = new Point2d();
	    			MainActivity.GL.WGS84LLHToTM(arraylist.get(i).y,arraylist.get(i).x,0, x1_axle, y1_axle, z1_axle);
	    			double x = x1_axle.getValue();
	    	    	double y = y1_axle.getValue();
	    	    	// All three branches pass y before x to AddPoint, so the polygon is built with
	    	    	// the coordinates in that order; the caller labels Area's result as square
	    	    	// metres.
	    	    	mPolygon.AddPoint(0,y,x);
	    		}else if (Constants.COORDINATE_VALUE == 13) {
	    			MainActivity.GL.SetCoordNumbers(9);
	    			MainActivity.GL.WGS84LLHToTM(arraylist.get(i).y,arraylist.get(i).x, 0,x1_axle, y1_axle, z1_axle);
	    			double x = x1_axle.getValue();
	    	    	double y = y1_axle.getValue();
	    	    	mPolygon.AddPoint(0,y,x);
	    			
	    		}else{
	    			mPolygon.AddPoint(0,arraylist.get(i).y,arraylist.get(i).x);
	    		}
	        	
	    	}
	    	
	    	return mPolygon.Area();
    	}
    	
    	return 0.0;
    }
    
    
    
    
    /**
     * @설명 : 앵글 측정 함수
     *
     * @param PointArray

     * @return
     */
    public int GetAngle(ArrayList<Point2d> PointArray){
    	
		// Needs exactly three points, and the second one is the vertex; any other count returns 0
		// and leaves ResultText unchanged.
		int AngleNum = 0;
    	
    	if(PointArray.size() == 3){
    		
    		// These Point3d holders use only x and y; z keeps its default.
    		Point3d t1 = new Point3d();
    		Point3d t2 = new Point3d();
    		Point3d t3 = new Point3d();
    		
    		OutDouble x1_axle = new OutDouble(0);
    		OutDouble y1_axle = new OutDouble(0);
    		OutDouble z1_axle = new OutDouble(0);
    		
    		if (Constants.COORDINATE_VALUE == 12) {
    			MainActivity.GL.SetCoordNumbers(3);
    			Point2d p0 = new Point2d();
    			MainActivity.GL.WGS84LLHToTM(PointArray.get(0).y,PointArray.get(0).x,0, x1_axle, y1_axle, z1_axle);
        		double x = x1_axle.getValue();
    	    	double y = y1_axle.getValue();
    	    	t1.setX(x);
    			t1.setY(y);
    		    	
    			OutDouble x2_axle = new OutDouble(0);
        		OutDouble y2_axle = new OutDouble(0);
        		OutDouble z2_axle = new OutDouble(0);
        		MainActivity.GL.WGS84LLHToTM(PointArray.get(1).y,PointArray.get(1).x,0, x2_axle, y2_axle, z2_axle);
        		x = x2_axle.getValue();
    	    	y = y2_axle.getValue();
    	    	t2.setX(x); 
    			t2.setY(y);
    				
    			OutDouble x3_axle = new OutDouble(0);
        		OutDouble y3_axle = new OutDouble(0);
        		OutDouble z3_axle = new OutDouble(0);
        		MainActivity.GL.WGS84LLHToTM(PointArray.get(2).y,PointArray.get(2).x, 0,x3_axle, y3_axle, z3_axle);
        		x = x3_axle.getValue();
    	    	y = y3_axle.getValue();
    	    	t3.setX(x); 
    			t3.setY(y);
    		}else if (Constants.COORDINATE_VALUE == 13) {
    			MainActivity.GL.SetCoordNumbers(9);
    			Point2d p0 = new Point2d();
    			MainActivity.GL.WGS84LLHToTM(PointArray.get(0).y,PointArray.get(0).x, 0,x1_axle, y1_axle, z1_axle);
        		double x = x1_axle.getValue();
    	    	double y = y1_axle.getValue();
    	    	t1.setX(x);
    			t1.setY(y);
    		    	
    			OutDouble x2_axle = new OutDouble(0);
        		OutDouble y2_axle = new OutDouble(0);
        		OutDouble z2_axle = new OutDouble(0);
        		MainActivity.GL.WGS84LLHToTM(PointArray.get(1).y,PointArray.get(1).x, 0,x2_axle, y2_axle, z2_axle);
        		x = x2_axle.getValue();
    	    	y = y2_axle.getValue();
    	    	t2.setX(x); 
    			t2.setY(y);
    				
    			OutDouble x3_axle = new OutDouble(0);
        		OutDouble y3_axle = new OutDouble(0);
        		OutDouble z3_axle = new OutDouble(0);
        		MainActivity.GL.WGS84LLHToTM(PointArray.get(2).y,PointArray.get(2).x, 0,x3_axle, y3_axle, z3_axle);
        		x = x3_axle.getValue();
    	    	y = y3_axle.getValue();
    	    	t3.setX(x); 
    			t3.setY(y);
    		}else{
    			t1.setX(PointArray.get(0).x);
    			t1.setY(PointArray.get(0).y);
    			t2.setX(PointArray.get(1).x);
    			t2.setY(PointArray.get(1).y);
    			t3.setX(PointArray.get(2).x);
    			t3.setY(PointArray.get(2).y);
    		}
    		
    		// 가운데 점(t2)을 꼭짓점으로 하는 각
    		double rad = t2.ToVector(t1).GetAngle(t2.ToVector(t3));
    		double degree = rad * (180/Math.PI);
    		
    		// The radian result is turned into degrees and cut down by the int cast, not rounded:
    		// 1.5708 rad becomes 90.0 and then 90, while 45.9 degrees would show as 45.
    		AngleNum = (int) degree;
    		
    		// The angle is both returned and written here, so callers do not format it themselves.
    		String angleString = mCtx.getString(R.string.btn_Angle)+" : "+Integer.toString(AngleNum) + "º";
    		
    		ResultText.setText(angleString);
    	}
    	
		return AngleNum;
    	
    	
    }
    
    /**
     * 화면에 보여주기 위해서 그리는 부분이다.
     */
    @Override
    public void onMapControlDraw(Canvas canvas) {
    	
    	// Nothing is painted until a point has been selected.
    	if(BasegPoint == null) return;
    	
    	// The marker icon is decoded from resources on every redraw.
    	Bitmap bmp =BitmapFactory.decodeResource(mCtx.getResources(),R.drawable.icon_circle);	
    	// Recomputed on each draw so the markers follow pans and zooms.
    	gPoint = m_mapcontrol.ToPixel(BasegPoint.GetX(),  BasegPoint.GetY());
    	
    	// 거리 또는 경사 측정일 때
    	if(SELECT == 3 || SELECT == 0){
    		
    		// Until the pair is complete only the current base point is marked; both inner
    		// branches paint the same blue icon centred on it.
    		if(ArrayPointLine.size()<2)
    		{
	    		if(CheckSerchPoint)
	 			{
			    	Paint baseline = new Paint();
			    	baseline.setColor(Color.BLUE);
			    	canvas.drawBitmap(bmp, gPoint.x - bmp.getWidth()/2, gPoint.y - bmp.getHeight()/2, baseline);
	 			}
	    		else
	    		{
	    			if(gPoint != null)
	    			{
	    				Paint baseline = new Paint();
	    		    	baseline.setColor(Color.BLUE);
	    		    	canvas.drawBitmap(bmp, gPoint.x - bmp.getWidth()/2, gPoint.y - bmp.getHeight()/2, baseline);
	    			}
	    		}
    		}
    		
    		//포인트가 2개일때면
    		if(ArrayPointLine.size() == 2)
    		{
    			// With exactly two points, distance mode draws an arrow from the first point to
    			// the second, and slope mode draws a plain line with an icon at each end.
    			Paint baseline = new Paint();
    			baseline.setColor(Color.RED);
    			baseline.setStyle(Paint.Style.FILL);
    			baseline.setStrokeWidth(8);
    			
    			
    			android.graphics.Point Ppoint1 =m_mapcontrol.ToPixel(ArrayPointLine.get(0).x,ArrayPointLine.get(0).y );
    			android.graphics.Point Ppoint2 =m_mapcontrol.ToPixel(ArrayPointLine.get(1).x,ArrayPointLine.get(1).y );
    			
    			
    			// The whole-degree bearing from the first point to the second sets which way the
    			// line's end is pulled back from the second point, by about 45 pixels split
    			// between x and y.
    			int m_type = GetAzimuth(ArrayPointLine);
    			
    			
    			//북쪽으로
    			if(m_type == 0)
    			{
					// mx and my are fields, so a bearing that matches none of these ranges keeps
					// the offsets from the previous draw.
					mx = 0;
					my = -45;
    			}
    			
    			//북 동쪽으로
    			else if(m_type > 0 && m_type<90)
    			{
    				// One component shrinks as the other grows: a bearing of 60 gives mx = 30 and
    				// my = -(45 - 30) = -15, so the end moves to x - 30, y + 15 on screen, back
    				// toward the start. Integer division truncates, so 61 also gives mx = 30.
    				mx = m_type / 2; // x-
    				my = -(45 - mx);//y-
    			}
    			//동쪽방향
    			else if(m_type == 90)
    			{
    				mx = 45;
    				my = 0;
    			}
    			else if(90<m_type && m_type < 180)
    			{
    				// East to south: a bearing of 120 gives my = 15 and mx = 30.
    				my = (m_type-90)/2;
    				mx = 45 - my;
    			}
    			else if(m_type == 180)
    			{
    				mx = 0;
    				my = 45;
    			}
    			else if(180<m_type&&m_type< 270)
    			{
    				// South to west: a bearing of 200 gives mx = -10 and my = 45 - 10 = 35.
    				mx = -((m_type-180)/2);
    				my = 45+mx;
    			}
    			else if(m_type == 270)
    			{
    				mx = -45;
    				my = 0;
    			}
    			else if(270<m_type&&m_type<360)
    			{
    				// West to north: a bearing of 300 gives my = -15 and mx = -(45 - 15) = -30.
    				my = -((m_type-270)/2);
    				mx = -(45+my);
    			}
    			
    			if(SELECT == 0 )
    			{
    				
    				// The shaft ends at the shortened point, and drawAL puts the arrowhead at that
    				// same point, so shaft and head stay joined.
    				canvas.drawLine(Ppoint1.x, Ppoint1.y, Ppoint2.x-mx, Ppoint2.y-my, baseline);
    				drawAL(canvas,Ppoint1.x,Ppoint1.y, Ppoint2.x - mx, Ppoint2.y-my, baseline);
    			}
    			else if(SELECT == 3)
    			{
    				// Slope mode uses the full segment with no offset.
    				canvas.drawLine(Ppoint1.x, Ppoint1.y, Ppoint2.x, Ppoint2.y, baseline);
    				canvas.drawBitmap(bmp, Ppoint1.x - bmp.getWidth()/2, Ppoint1.y - bmp.getHeight()/2, baseline);
    				canvas.drawBitmap(bmp, Ppoint2.x - bmp.getWidth()/2, Ppoint2.y - bmp.getHeight()/2, baseline);
    			}
    			
    			
    		}
    		
    		
    	}
    	else if(SELECT == 1)
		{
			// From three points on, the vertices are filled as one path; Android closes an open
			// contour when it fills, so the last point joins the first.
			if(ArrayPointLine.size() > 2)
			{
				Paint baseline = new Paint();
				// An alpha of 127 out of 255 fills the shape at about half opacity.
				baseline.setColor(Color.argb(127, 255, 0, 0));
				baseline.setStyle(Paint.Style.FILL);
				baseline.setStrokeWidth(8);
				int npoint = ArrayPointLine.size();
				Path path = new Path();
  					for(int i= 0 ;i <npoint;i++)
  					{
  						android.graphics.Point Ppoint1 =m_mapcontrol.ToPixel(ArrayPointLine.get(i).x,ArrayPointLine.get(i).y );
  						if(i == 0)
  						{
  							path.moveTo(Ppoint1.x, Ppoint1.y);
  						}
  						else
  						{
  							path.lineTo(Ppoint1.x, Ppoint1.y);
  						}
  						
  					}
  					canvas.drawPath(path, baseline);
			}
			
  			 // Every selected vertex gets a marker in both branches.
  			 if(CheckSerchPoint)
  			 {
  				Paint baseline = new Paint();
  				baseline.setColor(Color.BLUE);
  				for(int i= 0 ;i <ArrayPointLine.size();i++)
  				{
  					android.graphics.Point Ppoint1 =m_mapcontrol.ToPixel(ArrayPointLine.get(i).x,ArrayPointLine.get(i).y );
  					canvas.drawBitmap(bmp, Ppoint1.x - bmp.getWidth()/2, Ppoint1.y - bmp.getHeight()/2, baseline);
  					
  					
  				}
  			 }
  			 else
  			 {
  				 if(gPoint != null)
 		    	 {
  					Paint baseline = new Paint();
  					baseline.setColor(Color.BLUE);
  					for(int i= 0 ;i <ArrayPointLine.size();i++)
  	  				{
  						android.graphics.Point Ppoint1 =m_mapcontrol.ToPixel(ArrayPointLine.get(i).x,ArrayPointLine.get(i).y );
  						canvas.drawBitmap(bmp,Ppoint1.x - bmp.getWidth()/2, Ppoint1.y - bmp.getHeight()/2,baseline);
  	  				}
 		    	 } 
  			 }
			
		}
    	else
    	{
    		// Until three points exist, each selected point gets a blue marker.
    		if(ArrayPointLine.size() <3)
    		{
    			if(CheckSerchPoint)
    			{
    				Paint baseline = new Paint();
    				baseline.setColor(Color.BLUE);
    				for(int i= 0 ;i <ArrayPointLine.size();i++)
	  				{
	  					android.graphics.Point Ppoint1 =m_mapcontrol.ToPixel(ArrayPointLine.get(i).x,ArrayPointLine.get(i).y );
	  					canvas.drawBitmap(bmp, Ppoint1.x - bmp.getWidth()/2, Ppoint1.y - bmp.getHeight()/2, baseline);
	  				}
    			}
    			else
    			{
    				if(gPoint != null)
		    		{
    					Paint baseline = new Paint();
	    				baseline.setColor(Color.BLUE);
	    				for(int i= 0 ;i <ArrayPointLine.size();i++)
		  				{
		  					android.graphics.Point Ppoint1 =m_mapcontrol.ToPixel(ArrayPointLine.get(i).x,ArrayPointLine.get(i).y );
		  					canvas.drawBitmap(bmp, Ppoint1.x - bmp.getWidth()/2, Ppoint1.y - bmp.getHeight()/2, baseline);
		  				}
		    		}
    			}
    			
    			
    		}
    		
    		
    		//포인트가 3개일때면
    		if(ArrayPointLine.size() == 3)
    		{
    			// With three points the two arms are drawn through the middle point, matching
    			// GetAngle's vertex, with a marker on each of the three.
    			Paint baseline = new Paint();
    			baseline.setColor(Color.RED);
    			baseline.setStyle(Paint.Style.FILL);
    			baseline.setStrokeWidth(8);
    			
    			
    			
    			android.graphics.Point Ppoint1 =m_mapcontrol.ToPixel(ArrayPointLine.get(0).x,ArrayPointLine.get(0).y );
    			android.graphics.Point Ppoint2 =m_mapcontrol.ToPixel(ArrayPointLine.get(1).x,ArrayPointLine.get(1).y );
    			android.graphics.Point Ppoint3 =m_mapcontrol.ToPixel(ArrayPointLine.get(2).x,ArrayPointLine.get(2).y );
    			
    			canvas.drawLine(Ppoint1.x,Ppoint1.y, Ppoint2.x,Ppoint2.y, baseline);
    			canvas.drawLine(Ppoint2.x,Ppoint2.y, Ppoint3.x,Ppoint3.y, baseline);
    			canvas.drawBitmap(bmp, Ppoint1.x - bmp.getWidth()/2, Ppoint1.y - bmp.getHeight()/2, baseline);
    			canvas.drawBitmap(bmp, Ppoint2.x - bmp.getWidth()/2, Ppoint2.y - bmp.getHeight()/2, baseline);
    			canvas.drawBitmap(bmp, Ppoint3.x - bmp.getWidth()/2, Ppoint3.y - bmp.getHeight()/2, baseline);
    		}
    		
    	}
    }

    
    @Override
    public boolean onSingleTapUp(MotionEvent event, MapControl mapControl) {
		// Screen coordinates of the tap, passed to the resolver chosen by mode; other mode values
		// only invalidate.
		double x = event.getX();
		double y = event.getY();
		
		// Invalidate only schedules a redraw on the UI thread, so the overlay is painted after the
		// search below has updated the selection.
		m_mapcontrol.invalidate();
		
		if(mode == 0 || mode==2){
			
			SerchPoint(x,y);
		}else if(mode==1){
			
			SerchPoint2(x,y);
		}
		
		// The base tool's result is returned whatever the search found.
		return super.onSingleTapUp(event, mapControl);
	}

    /**
     * Turns a tap into survey points. It searches each visible layer whose name contains "_point"
     * but not "_deleted" for features near the tapped map location and collects them in Features1.
     * A single hit is added at once; several hits open a QuickAction list, and the chosen feature
     * is added in its click handler. In both cases the point is appended under the current
     * SELECT's cap, the result is computed once enough points exist, and a tap with no hits shows
     * a toast and clears CheckSerchPoint.
     */
    public void SerchPoint(double screenx, double screeny)
    {
    	// Pixels to map coordinates; the cast drops the fractional part of the pixel.
    	Point location = m_mapcontrol.FromPixel((int)screenx, (int)screeny);
		
    	// Hits from the previous tap are cleared before searching.
    	Features1.clear();
    	
		// The search radius is 30 times the current map scale, so its size in map units changes
		// with zoom.
		double mGap = 30 * m_mapcontrol.GetScale();
		
		Feature ft = null;
		int count  = 0;
		
		for (int n = 0; n < m_mapcontrol.GetMap().GetLayerCount(); n++) 
		{
			if(m_mapcontrol.GetMap().GetLayer(n).GetName().toString().contains("_point") && !m_mapcontrol.GetMap().GetLayer(n).GetName().toString().contains("_deleted") && m_mapcontrol.GetMap().GetLayer(n).GetVisible())
			{
				m_mapcontrol.GetMap().GetLayer(n).GetName();
				
				FeatureDataSet fds = (FeatureDataSet) m_mapcontrol.GetMap().GetLayer(n).GetDataSet();
				
				// Features within mGap of the tapped location; a null cursor means this layer adds
				// nothing.
				FeatureCursor cursor = fds.Search(null, new SpatialFilterNear(location, mGap));

				if (cursor != null) 
				{
					cursor.MoveFirst();
	
					Feature feature;
					
					while ((feature = cursor.MoveNext()) != null) {
						// After the loop ft is the last hit and count is the total over all
						// layers; Features1 keeps them in layer order, then cursor order.
						ft = feature;
						count++;
						
						Features1.add(ft);
						
					}
				}
			}
		}

		if (count > 0) 
		{
			CheckSerchPoint = true;
			Point3d p3d = new  Point3d();
			ft.GetGeometry();
			// The first hit becomes the base point for drawing even before the user chooses among
			// several.
			Point g = (Point)Features1.get(0).GetGeometry();
			Point2d pt = new  Point2d();
			BasegPoint = g;
			gPoint = m_mapcontrol.ToPixel(BasegPoint.GetX(), BasegPoint.GetY());

			if(Features1.size() >1)
		    {
				// Before the menu opens, a full selection rejects the tap: two points in distance
				// or slope mode, three in angle mode, while area mode has no cap.
				if(SELECT == 0 || SELECT==3)
				{
					if(ArrayPointLine.size()>1)
		    		{
		    			
		    			Toast.makeText(this.mCtx, this.mCtx.getString(R.string.MSG_SLOPE_2PT) , 300).show();
		    			// Features 초기화
					    Features1.clear();
					    
		    			return;
		    		}
    			}else if(SELECT != 1 &&ArrayPointLine.size()>2)
    			{
	    			Toast.makeText(this.mCtx, this.mCtx.getString(R.string.MSG_ANGLE_3PT) , 300).show();
	    			
	    			// Features 초기화
					Features1.clear();
	    			
	    			return;
	    		}
    			
				
				
    			
				Point g2 = (Point)Features1.get(0).GetGeometry();
				android.graphics.Point Pg = m_mapcontrol.ToPixel(g2.GetX(), g2.GetY());
				
				Activity tempact = (Activity) mCtx;
				
				// An invisible 100 by 100 button placed at the first hit's screen position anchors
				// the popup; the map control's parent must be a RelativeLayout for this cast.
				RelativeLayout mapLayout = (RelativeLayout) m_mapcontrol.getParent();
				
				Button btn = new Button(mCtx);
				btn.setWidth(100);
				btn.setHeight(100);
				btn.setX(Pg.x);
				btn.setY(Pg.y);
				btn.setVisibility(View.INVISIBLE);
				mapLayout.addView(btn);
				
				// 퀵액션바 버튼 생성
				final QuickAction qa = new QuickAction(btn);
				
				String sCaption;
				
		        // One menu entry per hit, titled with the feature's first field and numbered from
		        // 1 so the click handler can find the hit again.
		        final ActionItem[] actionItem = new ActionItem[Features1.size()];
		        
		        for(int i = 0; i<Features1.size(); i++){
		        	actionItem[i] = new ActionItem();
		        	
		        	try
		        	{
			        	// If reading a caption throws, the error is printed and that entry gets no
			        	// title or listener, but the item is still added to the menu below.
			        	sCaption = Features1.get(i).GetFieldValue(0).GetAsString();
			        	actionItem[i].setTitle(sCaption);
			        	actionItem[i].setIndex(String.valueOf(i+1));
			        	
			        	//============================================================
				        //퀵액션을 선택했을때 발생하는 이벤트
				        actionItem[i].setOnClickListener(new View.OnClickListener(){
		
							@Override
							public void onClick(View v) {
								try{
									
									// The clicked view is the item's layout, and its title and
									// index TextViews hold the point name and the 1-based number
									// set above.
									LinearLayout temp = (LinearLayout)v;
									
									TextView txTitle =(TextView)temp.findViewById(R.id.title);
									TextView txIndex =(TextView)temp.findViewById(R.id.txt_ListIdx);
									
									String PointName =((String)txTitle.getText().toString());
									String PointIndex =((String)txIndex.getText().toString());
									try {
										// Rejects a pick whose name equals the first name ever
										// recorded by this tool, and the first pick records its
										// name; any exception in this check is ignored and
										// selection goes on.
										if (firstpointName != null) {
											if (firstpointName.equals(PointName)) {
												Toast.makeText(mCtx, mCtx.getString(R.string.MSG_IDENTICAL_PT),
														300).show();
												return;
											}
										} else {
											firstpointName = PointName;
										}
									} catch (Exception e) {
									}
									Toast.makeText(mCtx, PointName + mCtx.getString(R.string.SELECTION), Toast.LENGTH_SHORT).show();
									qa.dismiss();
									
									// Turns the number back into a 0-based position in Features1,
									// which only works while Features1 still holds this tap's hits
									// when the item is clicked.
									int n = Integer.valueOf(PointIndex) - 1;
									Point g = (Point)Features1.get(n).GetGeometry();
									BasegPoint = g;
									gPoint = m_mapcontrol.ToPixel(BasegPoint.GetX(), BasegPoint.GetY());
									
									Point2d pt = new  Point2d();
									pt.x = g.GetX();
									pt.y = g.GetY();
									
									Point3d p3d = new Point3d();
									p3d.x = g.GetX();
									p3d.y = g.GetY();
									p3d.z = g.GetZ();
									
									// 거리 도형이면
									if(SELECT == 0 || SELECT == 3)
									{
										//거리 측정을 하기위해 선택된 포인트만 2개 이상일수없다.
										if(ArrayPointLine.size()>1)
										{
											// The cap is checked again at click time because other
											// taps may have added points while the menu was open.
											Toast.makeText(mCtx, mCtx.getString(R.string.MSG_SLOPE_2PT) , 300).show();
											return;
										}else{
											// Distance and slope modes keep a 3D copy next to the
											// 2D point, because the elevation results read
											// ArrayPointLine3.
											ArrayPointLine.add(pt);
											ArrayPointLine3.add(p3d);
										}
									}
									else if(SELECT==1)
									{
										// Area mode has no upper limit; every pick adds a vertex.
										ArrayPointLine.add(pt);
									}
									else
									{
										if(ArrayPointLine.size() > 2)
							    		{
							    			Toast.makeText(mCtx, mCtx.getString(R.string.MSG_ANGLE_3PT) , 300).show();
							    			return;
							    		}
							    		else
							    		{
							    			ArrayPointLine.add(pt);
							    		}
									}
									
									if(SELECT == 0)
									{
										if(ArrayPointLine.size() == 2)
							    		{
											// 거리, 방위, 입면거리를 구한다.
							    			double result = GetDistance(ArrayPointLine);
							    			// Plan distance, the azimuth as degrees, minutes and
							    			// seconds, and the 3D distance go into one line, with
							    			// both distances to three decimals.
							    			String Azimuth = GetAzimuth2(ArrayPointLine);
							    			
							    			// 입면거리측정
							    			double resultH = GetDistance2(ArrayPointLine3);
							    			
							    			String ResultString = mCtx.getString(R.string.Distance) +":"+ String.format("%.3f",result) + "m " 
							    			                 + mCtx.getString(R.string.Intersection) +":"+ String.format("%.3f",resultH) + "m " 
							    			                 + mCtx.getString(R.string.AZIMUTH) +":"+ Azimuth + "º";
							    			ResultText.setText(ResultString);
							    		}
									}
									else if(SELECT == 1)
									{
										if(ArrayPointLine.size() > 2)
							    		{
							    			double result = GetDistanceToArea(ArrayPointLine);
							    			double resultn = GetArea(ArrayPointLine);
							    			
							    			String ResultString = mCtx.getString(R.string.AREA) +":"+String.format("%.3f",resultn) + "㎡ "+mCtx.getString(R.string.Perimeter) +":"+String.format("%.3f",result)+"m";
							    			ResultText.setText(ResultString);
							    		}
									}
									else if(SELECT ==2)
									{
										if(ArrayPointLine.size() == 3)
							    		{
											// GetAngle writes its own text to ResultText.
											int angle = GetAngle(ArrayPointLine);
							    			
							    			
							    		}
									
										
									}
									else
									{
										// Slope mode tests ArrayPointLine3, which grows together
										// with ArrayPointLine in this mode.
										if(ArrayPointLine3.size() == 2)
							    		{
											double resultH = GetHeight(ArrayPointLine3);
							    			double result = GetSlope(ArrayPointLine3);
							    			
							    			String ResultString = mCtx.getString(R.string.Slope) +":"+String.format("%.2f",result) + "º"+mCtx.getString(R.string.HeightError) +":"+String.format("%.3f",resultH)+"m ";
							    			ResultText.setText(ResultString);
							    		}
									}
									
									// Features 초기화
									Features1.clear();
									
									// Entries are removed only after a pick completes; the early
									// returns above leave them in place.
									qa.clearActionItem();
									
								}catch(Exception e){
									e.printStackTrace();
								}
							}
				        	
				        });
			        	//============================================================
			        	
		        	}catch(Exception e){
		        		e.printStackTrace();
		        	}
		        	
		        	//Add Action Item to Quick Action
			        qa.addActionItem(actionItem[i]);
			        
		        }
					    
			    
			        
			    
			    //Show
			    qa.show();
			    
			    mapLayout.removeView(btn);
			    
				
		    }else{
		    	try{
		    		
		    		// Single hit: the same first-name check as the menu path, reading the name
		    		// straight from field 0.
		    		if (firstpointName != null) {
						if (firstpointName.equals(Features1.get(0)
								.GetFieldValue(0).GetAsString())) {
							Toast.makeText(mCtx,
									mCtx.getString(R.string.MSG_IDENTICAL_PT),
									300).show();
							return;
						}
					} else {
						firstpointName = Features1.get(0).GetFieldValue(0).GetAsString();
					}
		    	} catch(Exception e) {
				}
		    	
				// pt and p3d, created before the branch, take the single hit's coordinates here,
				// with z included for the 3D list.
				pt.x = g.GetX();
				pt.y = g.GetY();
				
				p3d.x = g.GetX();
				p3d.y = g.GetY();
				p3d.z = g.GetZ();

				// 거리 도형이면
				if(SELECT == 0 || SELECT == 3)
				{
					//거리 측정을 하기위해 선택된 포인트만 2개 이상일수없다.
					if(ArrayPointLine.size()>1)
					{
						Toast.makeText(mCtx, mCtx.getString(R.string.MSG_SLOPE_2PT) , 300).show();
						// Features초기화
						Features1.clear();
						return;
					}else{
						ArrayPointLine.add(pt);
						ArrayPointLine3.add(p3d);
					}
				}
				else if(SELECT==1)
				{
					ArrayPointLine.add(pt);
				}
				else
				{
					if(ArrayPointLine.size() > 2)
		    		{
		    			Toast.makeText(mCtx, mCtx.getString(R.string.MSG_ANGLE_3PT) , 300).show();
		    			// Features 초기화
						Features1.clear();
		    			return;
		    		}
		    		else
		    		{
		    			ArrayPointLine.add(pt);
		    		}
				}
				
				if(SELECT == 0)
				{
					if(ArrayPointLine.size() == 2)
		    		{
		    			double result = GetDistance(ArrayPointLine);
		    			String Azimuth = GetAzimuth2(ArrayPointLine);
		    			
		    			// 입면거리측정
		    			double resultH = GetDistance2(ArrayPointLine3);
		    			
		    			String ResultString = mCtx.getString(R.string.Distance) +":"+ String.format("%.3f",result) + "m " 
		    			                 + mCtx.getString(R.string.Intersection) +":"+ String.format("%.3f",resultH) + "m " 
		    			                 + mCtx.getString(R.string.AZIMUTH) +":"+ Azimuth + "º";
		    			ResultText.setText(ResultString);
		    			
		    			// Features초기화
						Features1.clear();
		    			// Distance mode returns after a complete pair, and the other modes run on
		    			// to the end; in every mode Features1 is cleared only when a result is
		    			// produced.
		    			return;
		    		}
				}
				else if(SELECT == 1)
				{
					if(ArrayPointLine.size() > 2)
		    		{
		    			double result = GetDistanceToArea(ArrayPointLine);
		    			double resultn = GetArea(ArrayPointLine);
		    			
		    			String ResultString = mCtx.getString(R.string.AREA) +":"+String.format("%.3f",resultn) + "㎡ "+ mCtx.getString(R.string.Perimeter) +":"+String.format("%.3f",result)+"m";
		    			ResultText.setText(ResultString);
		    			// Features초기화
						Features1.clear();
		    		}
				}
				else if(SELECT == 2)
				{
					if(ArrayPointLine.size() == 3)
		    		{
						int angle = GetAngle(ArrayPointLine);
		    			// Features초기화
						Features1.clear();
		    		}
					
				}	
				
				else
				{
					if(ArrayPointLine3.size() == 2)
		    		{
						double resultH = GetHeight(ArrayPointLine3);
		    			double result = GetSlope(ArrayPointLine3);
		    			
		    			String ResultString = mCtx.getString(R.string.Slope) +":"+String.format("%.2f",result) + "º" +  mCtx.getString(R.string.HeightError) + ":"+String.format("%.3f",resultH)+"m ";
		    			ResultText.setText(ResultString);
		    			// Features초기화
						Features1.clear();
		    		}
				}
		    }
			
		} 
		// 여기에 걸리면 아무런 포인트도 선택된게 없을시에 타는 부분이다.
		else 
		{
			
	    	// No hit: a full selection gets the cap message and returns at once; otherwise the
	    	// toast says nothing was picked, and only that path clears CheckSerchPoint.
	    	if(SELECT == 0 || SELECT ==3)
	    	{
	    		if(ArrayPointLine.size()>1)
    		    {
	    			Toast.makeText(this.mCtx, this.mCtx.getString(R.string.MSG_SLOPE_2PT) , 300).show();
	    			return;
	    		}
	    		Toast.makeText(this.mCtx, this.mCtx.getString(R.string.MSG_ANY_POINT_NOT_SELECTED) , 300).show();
	    	}
	    	else if(SELECT == 1)
	    	{
	    		Toast.makeText(this.mCtx, this.mCtx.getString(R.string.MSG_ANY_POINT_NOT_SELECTED) , 300).show();
	    	}
	    	else
	    	{
	    		if(ArrayPointLine.size()>2)
    		    {
    		    	Toast.makeText(this.mCtx, this.mCtx.getString(R.string.MSG_ANGLE_3PT) , 300).show();
    		    	return;
    		    }
	    	 	Toast.makeText(this.mCtx, this.mCtx.getString(R.string.MSG_ANY_POINT_NOT_SELECTED) , 300).show();
	    	}
	    	
	    	CheckSerchPoint = false;
		 }
	}



	/**
	 * Whole-degree bearing from the first point to the second, measured from the +y axis as north
	 * after the usual projection; only the first two entries are read, so the list must hold at
	 * least two. When the cross product of north with the direction is positive, the angle is
	 * replaced by 2π minus it so the result covers a full turn, and the int cast truncates.
	 */
	public int GetAzimuth (ArrayList<Point2d> ArrayPointLine)
    {
		Point2d  t1 = new Point2d();
		Point2d  t2 = new Point2d();
		
		OutDouble x1_axle = new OutDouble(0);
		OutDouble y1_axle = new OutDouble(0);
		OutDouble z1_axle = new OutDouble(0);
		OutDouble x2_axle = new OutDouble(0);
		OutDouble y2_axle = new OutDouble(0);
		OutDouble z2_axle = new OutDouble(0);
		
		if (Constants.COORDINATE_VALUE == 12) {
			MainActivity.GL.SetCoordNumbers(3);
			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(0).getY(),ArrayPointLine.get(0).getX(),0, x1_axle, y1_axle, z1_axle);
			t1 = new Point2d();
			t1.x = x1_axle.getValue();
			t1.y = y1_axle.getValue();
			
			t2 = new Point2d();
			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(1).getY(),ArrayPointLine.get(1).getX(), 0,x2_axle, y2_axle, z2_axle);
			t2.x = x2_axle.getValue();
			t2.y = y2_axle.getValue(); 
		}else if (Constants.COORDINATE_VALUE == 13) {
			MainActivity.GL.SetCoordNumbers(9);
			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(0).getY(),ArrayPointLine.get(0).getX(),0, x1_axle, y1_axle, z1_axle);
			t1 = new Point2d();
			t1.x = x1_axle.getValue();
			t1.y = y1_axle.getValue();
			t2 = new Point2d();
			
			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(1).getY(),ArrayPointLine.get(1).getX(), 0,x2_axle, y2_axle, z2_axle);
			t2.x = x2_axle.getValue();
			t2.y = y2_axle.getValue();
		}else{
			t1.setX(ArrayPointLine.get(0).x);
			t1.setY(ArrayPointLine.get(0).y);
			t2.setX(ArrayPointLine.get(1).x);
			t2.setY(ArrayPointLine.get(1).y);
		}
		
		Vector2d vector1 = t1.ToVector(t2);
    	
    	// North is the +y direction of the projected or stored coordinates.
    	Vector2d northV = new Vector2d(0, 1);
    	
    	double angle = vector1.GetAngle(northV);
    	
    	double crossProduct = northV.crossProduct(vector1);
    	
    	
		if(crossProduct > 0)
		{
			// Example: if GetAngle gives π/2 and the cross product is positive, the angle becomes
			// 3π/2, which converts to 270.
			angle = 2*Math.PI - angle;
		}
    	angle = angle * (180 / Math.PI);
    	
    	return (int)angle;
    }
	
	/**
	 * The same bearing as GetAzimuth, but kept as a double and passed to AziumthCalculate for
	 * degree, minute and second text instead of being truncated.
	 */
	public String GetAzimuth2(ArrayList<Point2d> ArrayPointLine)
    {
		Point2d  t1 = new Point2d();
		Point2d  t2 = new Point2d();
		
		OutDouble x1_axle = new OutDouble(0);
		OutDouble y1_axle = new OutDouble(0);
		OutDouble z1_axle = new OutDouble(0);
		OutDouble x2_axle = new OutDouble(0);
		OutDouble y2_axle = new OutDouble(0);
		OutDouble z2_axle = new OutDouble(0);
		
		if (Constants.COORDINATE_VALUE == 12) {
			MainActivity.GL.SetCoordNumbers(3);
			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(0).getY(),ArrayPointLine.get(0).getX(),0, x1_axle, y1_axle, z1_axle);
			t1 = new Point2d();
			t1.x = x1_axle.getValue();
			t1.y = y1_axle.getValue();
			
			t2 = new Point2d();
			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(1).getY(),ArrayPointLine.get(1).getX(), 0,x2_axle, y2_axle, z2_axle);
			t2.x = x2_axle.getValue();
			t2.y = y2_axle.getValue();
		}else if (Constants.COORDINATE_VALUE == 13) {
			MainActivity.GL.SetCoordNumbers(9);
			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(0).getY(),ArrayPointLine.get(0).getX(),0, x1_axle, y1_axle, z1_axle);
			t1 = new Point2d();
			t1.x = x1_axle.getValue();
			t1.y = y1_axle.getValue();
			t2 = new Point2d();
			
			MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(1).getY(),ArrayPointLine.get(1).getX(), 0,x2_axle, y2_axle, z2_axle);
			t2.x = x2_axle.getValue();
			t2.y = y2_axle.getValue();
		}else{
			t1.setX(ArrayPointLine.get(0).x);
			t1.setY(ArrayPointLine.get(0).y);
			t2.setX(ArrayPointLine.get(1).x);
			t2.setY(ArrayPointLine.get(1).y);
		}
		
		Vector2d vector1 = t1.ToVector(t2);
    	
    	Vector2d northV = new Vector2d(0, 1);
    	
    	double angle = vector1.GetAngle(northV);
    	
    	double crossProduct = northV.crossProduct(vector1);
    	
    	
		if(crossProduct > 0)
		{
			angle = 2*Math.PI - angle;
		}
    	angle = angle * (180 / Math.PI);
    	
    	return AziumthCalculate(angle);
    }
	
	/**
	 * Splits decimal degrees into whole degrees, whole minutes from the fraction times 60, and
	 * seconds from what remains times 60, shown to four decimals. Example: 123.5125 gives 123,
	 * then 30.75 minutes so 30, then 0.75 × 60 = 45.0 seconds, giving "123˚ 30´ 45.0000˝ ".
	 * Negative minutes and seconds are made positive while the degree keeps its sign, and
	 * String.format uses the default locale for the decimal mark.
	 */
	private String AziumthCalculate(double angle){
		double d = angle; 
		double dd = (int)d; 
		double ddm = ((d-dd)*60); 
		int dm = (int)ddm; 
		double dms = ((ddm-dm)*60); 
		 
		if( dm < 0 ) dm*=-1; 
		if( dms<0){ 
			dms*=-1; 
		} 
		StringBuffer sb = new StringBuffer(); 
		sb.append((int)dd).append("\u02da").append(" ")  .append(dm).append("\u00b4")  .append(" "); 
		Double test = dms;
		sb.append(String.format("%.4f", test)).append("\u02dd").append(" "); 

		return sb.toString(); 
	}
	
	/**
	 * Starts a new set of points by replacing both lists and the polygon; BasegPoint,
	 * firstpointName, Features1 and ResultText keep their values, so the last marker and text stay
	 * until something else changes them.
	 */
	public void Clear()
	{
		ArrayPointLine = new ArrayList<Point2d>();
		ArrayPointLine3 = new ArrayList<Point3d>();
		mPolygon = new Polygon();
	}
	
	// 원격측정을 했을떄 변경한 부분
	 public void SerchPoint2(double screenx, double screeny)
	    {
	    	// Remote-measurement variant: the tapped map location itself becomes the point, with
	    	// no layer search, and the same per-mode caps and result calculations as SerchPoint
	    	// follow.
	    	Point location = m_mapcontrol.FromPixel((int)screenx, (int)screeny);
			
	    	Features1.clear();
	    	
			m_mapcontrol.GetScale();
			
			// A tap whose location converts to null counts as no selection.
			if(location != null) 
			{
				CheckSerchPoint = true;
				Point3d p3d = new  Point3d();
				Point2d pt = new  Point2d();
				BasegPoint = location;
				gPoint = m_mapcontrol.ToPixel(BasegPoint.GetX(), BasegPoint.GetY());
				
				if(Features1.size() >1)
			    {
					if(SELECT == 0 || SELECT==3)
					{
						if(ArrayPointLine.size()>1)
			    		{
							
							Toast.makeText(this.mCtx, this.mCtx.getString(R.string.MSG_SLOPE_2PT) , 300).show();
			    			// Features1 초기화
						    Features1.clear();
						    
			    			return;
			    		}
	    			}else if(SELECT !=1 && ArrayPointLine.size()>2)
	    			{
		    			Toast.makeText(this.mCtx, this.mCtx.getString(R.string.MSG_ANGLE_3PT) , 300).show();
		    			
		    			// Features1 초기화
						Features1.clear();
		    			
		    			return;
		    		}
	    			
					
					
	    			
					Point g2 = (Point)Features1.get(0).GetGeometry();
					android.graphics.Point Pg = m_mapcontrol.ToPixel(g2.GetX(), g2.GetY());
					
					Activity tempact = (Activity) mCtx;
					
					RelativeLayout mapLayout = (RelativeLayout) m_mapcontrol.getParent();
					
					Button btn = new Button(mCtx);
					
					btn.setWidth(100);
					btn.setHeight(100);
					btn.setX(Pg.x);
					btn.setY(Pg.y);
					btn.setVisibility(View.INVISIBLE);
					mapLayout.addView(btn);
					
					// 퀵액션바 버튼 생성
					final QuickAction qa = new QuickAction(btn);
					
					String sCaption;
					
			        final ActionItem[] actionItem = new ActionItem[Features1.size()];
			        
			        for(int i = 0; i<Features1.size(); i++){
			        	actionItem[i] = new ActionItem();
			        	
			        	try
			        	{
				        	sCaption = Features1.get(i).GetFieldValue(0).GetAsString();
				        	actionItem[i].setTitle(sCaption);
				        	actionItem[i].setIndex(String.valueOf(i+1));
				        	
				        	//============================================================
					        //퀵액션을 선택했을때 발생하는 이벤트
					        actionItem[i].setOnClickListener(new View.OnClickListener(){
			
									@Override
									public void onClick(View v) {
										try{
											
											LinearLayout temp = (LinearLayout)v;
											
											TextView txTitle =(TextView)temp.findViewById(R.id.title);
											TextView txIndex =(TextView)temp.findViewById(R.id.txt_ListIdx);
											
											String PointName =((String)txTitle.getText().toString());
											String PointIndex =((String)txIndex.getText().toString());
											try {
												if (firstpointName != null) {
													if (firstpointName.equals(PointName)) {
														Toast.makeText(mCtx, mCtx.getString(R.string.MSG_IDENTICAL_PT),
																300).show();
														return;
													}
												} else {
													firstpointName = PointName;
												}
											} catch (Exception e) {
											}
											Toast.makeText(mCtx, PointName + mCtx.getString(R.string.SELECTION), Toast.LENGTH_SHORT).show();
											qa.dismiss();
											
											int n = Integer.valueOf(PointIndex) - 1;
											Point g = (Point)Features1.get(n).GetGeometry();
											BasegPoint = g;
											gPoint = m_mapcontrol.ToPixel(BasegPoint.GetX(), BasegPoint.GetY());
											
											Point2d pt = new  Point2d();
											pt.x = g.GetX();
											pt.y = g.GetY();
											
											Point3d p3d = new Point3d();
											p3d.x = g.GetX();
											p3d.y = g.GetY();
											p3d.z = g.GetZ();
											
											// 거리 도형이면
											if(SELECT == 0 || SELECT==3)
											{
												//거리 측정을 하기위해 선택된 포인트만 2개 이상일수없다.
												if(ArrayPointLine.size()>1)
												{
													Toast.makeText(mCtx, mCtx.getString(R.string.MSG_SLOPE_2PT) , 300).show();
													return;
												}else{
													ArrayPointLine.add(pt);
													ArrayPointLine3.add(p3d);
												}
											}
											else if(SELECT==1)
											{
												ArrayPointLine.add(pt);
											}
											else
											{
												if(ArrayPointLine.size() > 2)
									    		{
									    			Toast.makeText(mCtx, mCtx.getString(R.string.MSG_ANGLE_3PT) , 300).show();
									    			return;
									    		}
									    		else
									    		{
									    			ArrayPointLine.add(pt);
									    		}
											}
											
											if(SELECT == 0)
											{
												if(ArrayPointLine.size() == 2)
									    		{
													// 거리, 방위, 입면거리를 구한다.
									    			double result = GetDistance(ArrayPointLine);
									    			String Azimuth = GetAzimuth2(ArrayPointLine);
									    			
									    			// 입면거리측정
									    			double resultH = GetDistance2(ArrayPointLine3);
									    			
									    			String ResultString = mCtx.getString(R.string.Distance) +":"+ String.format("%.3f",result) + "m " 
									    			                 + mCtx.getString(R.string.Intersection) +":"+ String.format("%.3f",resultH) + "m " 
									    			                 + mCtx.getString(R.string.AZIMUTH) +":"+ Azimuth + "º";
									    			ResultText.setText(ResultString);
									    		}
											}
											else if(SELECT == 1)
											{
												if(ArrayPointLine.size() > 2)
									    		{
									    			double result = GetDistanceToArea(ArrayPointLine);
									    			double resultn = GetArea(ArrayPointLine);
									    			
									    			String ResultString = mCtx.getString(R.string.AREA) +":"+String.format("%.3f",resultn) + "㎡ "+mCtx.getString(R.string.Perimeter) +":"+String.format("%.3f",result)+"m";
									    			ResultText.setText(ResultString);
									    		}
											}
											else if(SELECT ==2)
											{
												if(ArrayPointLine.size() == 3)
									    		{
													int angle = GetAngle(ArrayPointLine);
									    			
									    			
									    		}
											
												
											}
											else
											{
												if(ArrayPointLine3.size() == 2)
									    		{
													double resultH = GetHeight(ArrayPointLine3);
									    			double result = GetSlope(ArrayPointLine3);
									    			
									    			String ResultString = mCtx.getString(R.string.Slope) +":"+String.format("%.2f",result) + "º"+mCtx.getString(R.string.HeightError) +":"+String.format("%.3f",resultH)+"m ";
									    			ResultText.setText(ResultString);
									    		}
											}
											
											// Features 초기화
											Features1.clear();
											
											qa.clearActionItem();
											
										}catch(Exception e){
											e.printStackTrace();
										}
									}
					        	
					        });
				        	//============================================================
				        	
			        	}catch(Exception e){
			        		e.printStackTrace();
			        	}
			        	
			        	//Add Action Item to Quick Action
				        qa.addActionItem(actionItem[i]);
				        
			        }
						    
				    
				        
				    
				    //Show
				    qa.show();
				    
				    mapLayout.removeView(btn);
				    
				    
					    
					
			    }else{
			    	try{
			    		
			    		if (firstpointName != null) {
							if (firstpointName.equals(Features1.get(0)
									.GetFieldValue(0).GetAsString())) {
								Toast.makeText(mCtx,
										mCtx.getString(R.string.MSG_IDENTICAL_PT),
										300).show();
								return;
							}
						} else {
							firstpointName = Features1.get(0).GetFieldValue(0).GetAsString();
						}
			    	} catch(Exception e) {
					}
			    	
					// Coordinates come from the tapped location instead of a feature geometry, and
					// z is whatever FromPixel produced.
					pt.x = location.GetX();
					pt.y = location.GetY();
					
					p3d.x = location.GetX();
					p3d.y = location.GetY();
					p3d.z = location.GetZ();
					
					// 거리 도형이면
					if(SELECT == 0 || SELECT==3)
					{
						//거리 측정을 하기위해 선택된 포인트만 2개 이상일수없다.
						if(ArrayPointLine.size()>1)
						{
							Toast.makeText(mCtx, mCtx.getString(R.string.MSG_SLOPE_2PT) , 300).show();
							// Features초기화
							Features1.clear();
							return;
						}else{
							ArrayPointLine.add(pt);
							ArrayPointLine3.add(p3d);
						}
					}
					else if(SELECT==1)
					{
						ArrayPointLine.add(pt);
					}
					else
					{
						if(ArrayPointLine.size() > 2)
			    		{
			    			Toast.makeText(mCtx, mCtx.getString(R.string.MSG_ANGLE_3PT) , 300).show();
			    			// Features 초기화
							Features1.clear();
			    			return;
			    		}
			    		else
			    		{
			    			ArrayPointLine.add(pt);
			    		}
					}
					
					if(SELECT == 0)
					{
						if(ArrayPointLine.size() == 2)
			    		{
			    			double result = GetDistance(ArrayPointLine);
			    			String Azimuth = GetAzimuth2(ArrayPointLine);
			    			
			    			// 입면거리측정
			    			double resultH = GetDistance2(ArrayPointLine3);
			    			
			    			String ResultString = mCtx.getString(R.string.Distance) +":"+ String.format("%.3f",result) + "m " 
			    			                 + mCtx.getString(R.string.Intersection) +":"+ String.format("%.3f",resultH) + "m " 
			    			                 + mCtx.getString(R.string.AZIMUTH) +":"+ Azimuth + "º";
			    			ResultText.setText(ResultString);
			    			
			    			// Features초기화
							Features1.clear();
			    			// As in SerchPoint, distance mode returns after a complete pair, and
			    			// the other modes clear Features1 only when they produce a result.
			    			return;
			    		}
					}
					else if(SELECT == 1)
					{
						if(ArrayPointLine.size() > 2)
			    		{
			    			double result = GetDistanceToArea(ArrayPointLine);
			    			double resultn = GetArea(ArrayPointLine);
			    			
			    			String ResultString = mCtx.getString(R.string.AREA) +":"+String.format("%.3f",resultn) + "㎡ "+ mCtx.getString(R.string.Perimeter) +":"+String.format("%.3f",result)+"m";
			    			ResultText.setText(ResultString);
			    			// Features초기화
							Features1.clear();
			    		}
					}
					else if(SELECT == 2)
					{
						if(ArrayPointLine.size() == 3)
			    		{
							int angle = GetAngle(ArrayPointLine);
			    			// Features초기화
							Features1.clear();
			    		}
						
					}	
					
					else
					{
						if(ArrayPointLine3.size() == 2)
			    		{
							double resultH = GetHeight(ArrayPointLine3);
			    			double result = GetSlope(ArrayPointLine3);
			    			
			    			String ResultString = mCtx.getString(R.string.Slope) +":"+String.format("%.2f",result) + "º" + mCtx.getString(R.string.HeightError) + ":"+String.format("%.3f",resultH)+"m ";
			    			ResultText.setText(ResultString);
			    			// Features초기화
							Features1.clear();
			    		}
					}
			    }
				
			} 
			// 여기에 걸리면 아무런 포인트도 선택된게 없을시에 타는 부분이다.
			else 
			{
				
		    	// No location: a full selection gets the cap message and returns; otherwise it
		    	// reports that nothing was picked and clears CheckSerchPoint.
		    	if(SELECT == 0 || SELECT==3)
		    	{
		    		if(ArrayPointLine.size()>1)
	    		    {
		    			Toast.makeText(this.mCtx, this.mCtx.getString(R.string.MSG_SLOPE_2PT) , 300).show();
		    			return;
		    		}
		    		Toast.makeText(this.mCtx, this.mCtx.getString(R.string.MSG_ANY_POINT_NOT_SELECTED) , 300).show();
		    	}
		    	else if(SELECT == 1)
		    	{
		    		Toast.makeText(this.mCtx, this.mCtx.getString(R.string.MSG_ANY_POINT_NOT_SELECTED) , 300).show();
		    	}
		    	else 
		    	{
		    		if(ArrayPointLine.size()>2)
	    		    {
	    		    	Toast.makeText(this.mCtx, this.mCtx.getString(R.string.MSG_ANGLE_3PT) , 300).show();
	    		    	return;
	    		    }
		    	 	Toast.makeText(this.mCtx, this.mCtx.getString(R.string.MSG_ANY_POINT_NOT_SELECTED) , 300).show();
		    	}
		    	
		    	CheckSerchPoint = false;
			 }
		}
	 
	 
	 /**
	  * Replays the constructor's points in order as if each had been picked: x from getDouble_2, y
	  * from getDouble_1 and z from getDouble_3, added under the same per-mode caps. The result is
	  * recomputed after each addition, so the text shows the last complete set. There is no
	  * duplicate-name check on this path.
	  */
	 public void SerchPoint3() {

			for (int i = 0; i < getp.size(); i++) {
				

				Point location = new Point();
				location.SetX(getp.get(i).getDouble_2());
				location.SetY(getp.get(i).getDouble_1());

				// Each entry moves the base marker, so after the loop it sits on the last accepted
				// point.
				BasegPoint = location;
				gPoint = m_mapcontrol.ToPixel(BasegPoint.GetX(),
						BasegPoint.GetY());

				android.graphics.Point Pg = m_mapcontrol.ToPixel(
						getp.get(i).getDouble_1(), getp.get(i).getDouble_2());

				Activity tempact = (Activity) mCtx;

				RelativeLayout mapLayout = (RelativeLayout) m_mapcontrol
						.getParent();

				Point2d pt = new Point2d();
				pt.x = getp.get(i).getDouble_2();
				pt.y = getp.get(i).getDouble_1();

				Point3d p3d = new Point3d();
				p3d.x = getp.get(i).getDouble_2();
				p3d.y = getp.get(i).getDouble_1();
				p3d.z = getp.get(i).getDouble_3();

				// 거리 도형이면
				if (SELECT == 0 || SELECT == 3) {
					// 거리 측정을 하기위해 선택된 포인트만 2개 이상일수없다.
					if (ArrayPointLine.size() > 1) {
						Toast.makeText(mCtx,
								mCtx.getString(R.string.MSG_SLOPE_2PT), 300)
								.show();

						// When more points come in than the mode allows, the measurement is reset
						// and the rest are ignored.
						ArrayPointLine.clear();
						ArrayPointLine3.clear();
						
						ArrayPointLine = new ArrayList<Point2d>();
						ResultText.setText("");
						BasegPoint = null;
						firstpointName = null;
						return;
					} else {
						ArrayPointLine.add(pt);
						ArrayPointLine3.add(p3d);
					}
				} else if (SELECT == 1) {
					ArrayPointLine.add(pt);
				} else {
					if (ArrayPointLine.size() > 2) {
						Toast.makeText(mCtx,
								mCtx.getString(R.string.MSG_ANGLE_3PT), 300)
								.show();

						// The angle overflow path clears only ArrayPointLine, since angle mode
						// never fills ArrayPointLine3.
						ArrayPointLine.clear();
						ArrayPointLine = new ArrayList<Point2d>();
						
						ResultText.setText("");
						BasegPoint = null;
						firstpointName = null;
						return;
					} else {
						ArrayPointLine.add(pt);
					}
				}

				
				if (SELECT == 0) {// 거리, 방위, 입면거리를 구하는 부분이다.
					if (ArrayPointLine.size() == 2) {
						double result = GetDistance(ArrayPointLine);
						String Azimuth = GetAzimuth2(ArrayPointLine);

						// 입면거리측정
						double resultH = GetDistance2(ArrayPointLine3);

						String ResultString = mCtx
								.getString(R.string.Distance)
								+ ":"
								+ String.format("%.3f", result)
								+ "m "
								+ mCtx.getString(R.string.Intersection)
								+ ":"
								+ String.format("%.3f", resultH)
								+ "m "
								+ mCtx.getString(R.string.AZIMUTH) + ":"
								+ Azimuth + "º";
						ResultText.setText(ResultString);
					}
				} else if (SELECT == 1) {// 면적
					// Area results are recomputed for every vertex from the third on, so the text
					// ends up describing the whole polygon.
					if (ArrayPointLine.size() > 2) {
						double result = GetDistanceToArea(ArrayPointLine);
						double resultn = GetArea(ArrayPointLine);

						String ResultString = mCtx
								.getString(R.string.AREA)
								+ ":"
								+ String.format("%.3f", resultn)
								+ "㎡ "
								+ mCtx.getString(R.string.Perimeter)
								+ ":"
								+ String.format("%.3f", result) + "m";
						ResultText.setText(ResultString);
					}
				} else if (SELECT == 2) {// 앵글
					if (ArrayPointLine.size() == 3) {
						int angle = GetAngle(ArrayPointLine);
					}

				}

				else {
					if (ArrayPointLine3.size() == 2) {
						double resultH = GetHeight(ArrayPointLine3);
						double result = GetSlope(ArrayPointLine3);

						String ResultString = mCtx
								.getString(R.string.Slope)
								+ ":"
								+ String.format("%.2f", result)
								+ "º"
								+ mCtx.getString(R.string.HeightError)
								+ ":"
								+ String.format("%.3f", resultH)
								+ "m ";
						ResultText.setText(ResultString);
					}
				}
			}

		}


	 /**
	  * Paints a filled triangular arrowhead with its tip at (ex, ey), pointing along the line from
	  * (bx, by); the caller draws the shaft. H and L make each wing about atan(3.5/8) ≈ 0.412 rad
	  * (near 23.6°) off the shaft and sqrt(3.5² + 8²) ≈ 8.73 long.
	  */
	 public void drawAL(Canvas canvas ,int bx, int by, int ex, int ey,Paint baseline)
	    { 
		
		
	        double H = 8; // 箭头高度 
	        double L = 3.5; // 底边的一半
	        double awrad = Math.atan(L / H); // 箭头角度 
	        double arraow_len = Math.sqrt(L * L + H * H); // 箭头的长度 
	        // The shaft direction is rotated both ways by awrad and scaled to arraow_len, and
	        // subtracting each result from the tip gives the two back corners. Example: a shaft
	        // pointing right by 100 px gives wing vectors near (8.0, ±3.5), so the corners land
	        // near (ex - 8, ey ∓ 3.5).
	        double[] arrXY_1 = rotateVec(ex - bx, ey - by, awrad, true, arraow_len); 
	        double[] arrXY_2 = rotateVec(ex - bx, ey - by, -awrad, true, arraow_len); 
	        double x_3 = ex - arrXY_1[0]; // (x3,y3)是第一端点 
	        double y_3 = ey - arrXY_1[1]; 
	        double x_4 = ex - arrXY_2[0]; // (x4,y4)是第二端点 
	        double y_4 = ey - arrXY_2[1]; 
	        
	        
	        // Corner coordinates are truncated toward zero to whole pixels.
	        int dou_x3 = new Double(x_3).intValue(); 
	        int dou_y3 = new Double(y_3).intValue(); 
	        int dou_x4 = new Double(x_4).intValue(); 
	        int dou_y4 = new Double(y_4).intValue(); 
	        
	        Path path = new Path(); 	
	        path.moveTo(ex, ey); 
	        
	        path.lineTo(dou_x3, dou_y3); 
	        path.lineTo(dou_x4, dou_y4);
	        path.close();
	        
	        // A separate red paint with stroke width 20 both fills and strokes the triangle, so
	        // the outline makes the visible head much larger than its 8 by 7 pixel geometry.
	        Paint mPaint = new Paint();
	        mPaint.setColor(Color.RED);
	        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
	        mPaint.setStrokeWidth(20);
	        canvas.drawPath(path, mPaint); 
	        
	     
	        }

	 /**
	  * Rotates (px, py) by ang radians with the standard 2D rotation and, when isChLen is true,
	  * scales it to newLen. Example: (0, 10) rotated by π/2 gives (-10, 0), and with newLen 5 it
	  * becomes (-5, 0).
	  */
	 public double[] rotateVec(int px, int py, double ang, boolean isChLen, double newLen) 
	    {         double mathstr[] = new double[2]; 
	        // 矢量旋转函数，参数含义分别是x分量、y分量、旋转角、是否改变长度、新长度 
	        double vx = px * Math.cos(ang) - py * Math.sin(ang); 
	        double vy = px * Math.sin(ang) + py * Math.cos(ang); 
	        if (isChLen) { 
	            // Rotation keeps length, so d equals the input vector's length, and dividing by it
	            // gives a unit vector before scaling.
	            double d = Math.sqrt(vx * vx + vy * vy); 
	            vx = vx / d * newLen; 
	            vy = vy / d * newLen; 
	            mathstr[0] = vx; 
	            mathstr[1] = vy; 
	        } 
	        return mathstr; 
	    }

}
