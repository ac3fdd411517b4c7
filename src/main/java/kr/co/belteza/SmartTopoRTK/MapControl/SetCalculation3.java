/*
 * A map tool that measures between survey points: distance and azimuth, area and perimeter, the
 * angle at a vertex, or slope and height difference, as chosen by SELECT. Points come either from
 * the list given to the constructor, which SerchPoint2 replays at once, or from taps, which
 * SerchPoint resolves to nearby features on visible point layers, with a popup menu when several
 * lie within reach. Each accepted point is appended to ArrayPointLine, and also to ArrayPointLine3
 * in modes 0 and 3. Once the mode's point count is reached, the Get methods compute the figures
 * and the result is written to ResultText. Each Get method converts the stored coordinates through
 * the shared MainActivity.GL when Constants.COORDINATE_VALUE is 12 or 13, and uses them as they
 * are otherwise. onMapControlDraw reads the same lists and BasegPoint to draw the current marker,
 * the measured lines or the filled area.
 */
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

public class SetCalculation3 extends BaseTool {

	Context	mCtx;
	/**
	 * Label that receives each formatted result; GetAngle writes to it directly rather than
	 * returning text to its caller.
	 */
	TextView	ResultText;
	/**
	 * Polygon rebuilt by every GetArea call, so it holds the last ring measured; Clear and
	 * SetCalculation also replace it.
	 */
	Polygon mPolygon;
	/**
	 * Map point of the latest chosen or replayed point. Drawing is skipped while it is null, and
	 * the limit paths in SerchPoint2 set it back to null.
	 */
	Point BasegPoint = null;
	/**
	 * Pixel position of BasegPoint, recomputed on every draw so that the marker follows the
	 * current view.
	 */
	android.graphics.Point gPoint = null;
	// 계산 종류: 0 거리/방위각, 1 면적, 2 각도, 3 경사/높이차
	int SELECT;
	/**
	 * True during construction and after a search that found something, false after a tap that
	 * found nothing; onMapControlDraw uses it to pick between two marker branches that draw the
	 * same icon.
	 */
	Boolean CheckSerchPoint = false;
	/**
	 * Name (first field) of the first point picked by a tap or search; later single picks with the
	 * same name are refused. Only the limit paths in SerchPoint2 reset it; Clear leaves it set.
	 */
	public String firstpointName = null;

	MapControl m_mapcontrol;

	/**
	 * The constructor's points, copied into this tool's own list and replayed once by SerchPoint2.
	 */
	ArrayList<BasicVO> getp = new ArrayList<BasicVO>();
	/**
	 * Chosen points in plan, in pick order. Every mode reads this list, and its size decides when
	 * a result is computed.
	 */
	ArrayList<Point2d> ArrayPointLine;
	/**
	 * Matches from the latest tap search. The popup menu's click handlers read it later, so it
	 * must still hold those matches when an item is clicked.
	 */
	ArrayList<Feature>Features1;
	/**
	 * The same points with height. It is filled only in modes 0 and 3, for GetDistance2, GetHeight
	 * and GetSlope.
	 */
	ArrayList<Point3d> ArrayPointLine3;
	
	
	
	/**
	 * Copies the supplied points, resets all measurement state and blanks ResultText, then replays
	 * the points through SerchPoint2. The list itself is copied, so later changes to the caller's
	 * list do not reach this tool, but the BasicVO objects are shared. CheckSerchPoint is set
	 * before the replay so that the first draw takes the marker branch without a null check.
	 */
	public SetCalculation3(Context context, int select, MapControl mapcontrol, TextView result_text, ArrayList<BasicVO> getpoint) {
		super();
		getp.addAll(getpoint);
		ArrayPointLine = new ArrayList<Point2d>();
		ArrayPointLine3 = new ArrayList<Point3d>();
		m_mapcontrol = mapcontrol;
		m_mapcontrol.RefreshMapWhenFree();
		SELECT = select;
		mCtx = context;
		ResultText = result_text;
		ResultText.setText(" ");
		BasegPoint = null;
		mPolygon = new Polygon();
		Features1	= new ArrayList<Feature>();
		CheckSerchPoint = true;
		SerchPoint2();
		
	}
	
	/**
	 * Resets the 2D list, marker and polygon. Both parameters are ignored, and ArrayPointLine3 is
	 * left untouched.
	 */
	private void SetCalculation(int select, MapControl mapcontrol) {
		ArrayPointLine = new ArrayList<Point2d>();
		BasegPoint = null;
		mPolygon = new Polygon();
		Features1	= new ArrayList<Feature>();
	}
	/**
	 * Sums the lengths of consecutive segments, so n points give n−1 segments (three points give
	 * 0→1 plus 1→2); fewer than two points give 0. Each segment is measured by Point2d.GetDistance
	 * after both ends have been through the same conversion branch.
	 */
	public double GetDistance(ArrayList<Point2d> p2) {
		double distance ;
		if(p2.size()>1){
			distance = 0;
			for (int i = 0; i <p2.size()-1; i++) {
				OutDouble x1 = new OutDouble(0);
				OutDouble y1 = new OutDouble(0);
				OutDouble z1 = new OutDouble(0);
				OutDouble x2 = new OutDouble(0);
				OutDouble y2 = new OutDouble(0);
				OutDouble z2 = new OutDouble(0);
				Point2d startpoint;
				Point2d endpoint;
				// Value 12 selects GL setting 3 and value 13 selects setting 9. The setting is
				// applied again before every conversion so that the result does not depend on
				// whatever GL last held. The point's y is passed before its x, and height is fixed
				// at 0.
				if(Constants.COORDINATE_VALUE== 12)
				{

					MainActivity.GL.SetCoordNumbers(3);
					MainActivity.GL.WGS84LLHToTM(p2.get(i).getY(), p2.get(i).getX(), 0, x1, y1, z1);
					startpoint = new Point2d();
					startpoint.x = x1.getValue();
					startpoint.y = y1.getValue();
					endpoint = new Point2d();
					MainActivity.GL.WGS84LLHToTM(p2.get(i+1).getY(), p2.get(i+1).getX(), 0, x2, y2, z2);
					endpoint.x = x2.getValue();
					endpoint.y = y2.getValue();
				}
				else if(Constants.COORDINATE_VALUE== 13)
				{
					MainActivity.GL.SetCoordNumbers(9);
					MainActivity.GL.WGS84LLHToTM(p2.get(i).getY(), p2.get(i).getX(), 0, x1, y1, z1);
					startpoint = new Point2d();
					startpoint.x = x1.getValue();
					startpoint.y = y1.getValue();
					endpoint = new Point2d();
					MainActivity.GL.WGS84LLHToTM(p2.get(i+1).getY(), p2.get(i+1).getX(), 0, x2, y2, z2);
					endpoint.x = x2.getValue();
					endpoint.y = y2.getValue();
				}
				else{
					// With any other COORDINATE_VALUE, the stored coordinates are measured
					// directly, with no conversion.
					startpoint = p2.get(i);
					endpoint = p2.get(i + 1);
				}
				
				distance += startpoint.GetDistance(endpoint);
			}
			
		}
		else{
			distance = 0;
		}
		return distance;
	}
	/**
	 * Uses only the first two points, however many the list holds, and returns the first z minus
	 * the second z. A first point at 10 m and a second at 7 m give 3 m; fewer than two points give
	 * 0. In the converted branches, the z produced by the conversion is used instead of the stored
	 * z.
	 */
	public double GetHeight(ArrayList<Point3d> p2) {
		double Height ;
		if(p2.size()>1){
			
				OutDouble x1 = new OutDouble(0);
				OutDouble y1 = new OutDouble(0);
				OutDouble z1 = new OutDouble(0);
				OutDouble x2 = new OutDouble(0);
				OutDouble y2 = new OutDouble(0);
				OutDouble z2 = new OutDouble(0);
				Point3d startpoint;
				Point3d endpoint;
				if(Constants.COORDINATE_VALUE== 12)
				{

					MainActivity.GL.SetCoordNumbers(3);
					MainActivity.GL.WGS84LLHToTM(p2.get(0).getY(), p2.get(0).getX(), p2.get(0).getZ(), x1, y1, z1);
					startpoint = new Point3d();
					startpoint.x = x1.getValue();
					startpoint.y = y1.getValue();
					startpoint.z = z1.getValue();
					endpoint = new Point3d();
					MainActivity.GL.WGS84LLHToTM(p2.get(1).getY(), p2.get(1).getX(), p2.get(1).getZ(), x2, y2, z2);
					endpoint.x = x2.getValue();
					endpoint.y = y2.getValue();
					endpoint.z = z2.getValue();
				}
				else if(Constants.COORDINATE_VALUE== 13)
				{
					MainActivity.GL.SetCoordNumbers(9);
					MainActivity.GL.WGS84LLHToTM(p2.get(0).getY(), p2.get(0).getX(), p2.get(0).getZ(), x1, y1, z1);
					startpoint = new Point3d();
					startpoint.x = x1.getValue();
					startpoint.y = y1.getValue();
					startpoint.z = z1.getValue();
					endpoint = new Point3d();
					MainActivity.GL.WGS84LLHToTM(p2.get(1).getY(), p2.get(1).getX(), p2.get(1).getZ(), x2, y2, z2);
					endpoint.x = x2.getValue();
					endpoint.y = y2.getValue();
					endpoint.z = z2.getValue();
				}
				else{
					startpoint = p2.get(0);
					endpoint = p2.get(1);
				}

				// The sign here is the reverse of SlopeDegreeCalculator, which takes the second
				// height minus the first.
				Height = startpoint.getZ() - endpoint.getZ();
			
		}
		else{
			Height = 0;
		}
		return Height;
	}
	/**
	 * Returns the angle of rise from p1 to p2 in degrees, as atan of the height change over
	 * p1.Get2dDistance(p2). A rise of 1 over a distance of 1 gives atan(1) = 45°, and a drop gives
	 * a negative angle. If Get2dDistance returns 0, double division gives ±Infinity and the result
	 * is ±90°, or NaN when the heights are equal too.
	 */
	public double SlopeDegreeCalculator(Point3d p1,Point3d p2){
		double m = 0.0;
		 m = Math.atan((p2.z - p1.z ) / p1.Get2dDistance(p2)) * 180 / Math.PI;  
		 return m;
		}
	
	/**
	 * Converts the first two points in the same way as GetHeight and returns the slope from the
	 * first to the second in degrees. Fewer than two points give 0, and any further points are
	 * ignored.
	 */
	public double GetSlope(ArrayList<Point3d> p2) {
		double m;
		if(p2.size()>1){
			
			OutDouble x1 = new OutDouble(0);
			OutDouble y1 = new OutDouble(0);
			OutDouble z1 = new OutDouble(0);
			OutDouble x2 = new OutDouble(0);
			OutDouble y2 = new OutDouble(0);
			OutDouble z2 = new OutDouble(0);
			Point3d startpoint;
			Point3d endpoint;
			if(Constants.COORDINATE_VALUE== 12)
			{

				MainActivity.GL.SetCoordNumbers(3);
				MainActivity.GL.WGS84LLHToTM(p2.get(0).getY(), p2.get(0).getX(), p2.get(0).getZ(), x1, y1, z1);
				startpoint = new Point3d();
				startpoint.x = x1.getValue();
				startpoint.y = y1.getValue();
				startpoint.z = z1.getValue();
				endpoint = new Point3d();
				MainActivity.GL.WGS84LLHToTM(p2.get(1).getY(), p2.get(1).getX(), p2.get(1).getZ(), x2, y2, z2);
				endpoint.x = x2.getValue();
				endpoint.y = y2.getValue();
				endpoint.z = z2.getValue();
			}
			else if(Constants.COORDINATE_VALUE== 13)
			{
				MainActivity.GL.SetCoordNumbers(9);
				MainActivity.GL.WGS84LLHToTM(p2.get(0).getY(), p2.get(0).getX(), p2.get(0).getZ(), x1, y1, z1);
				startpoint = new Point3d();
				startpoint.x = x1.getValue();
				startpoint.y = y1.getValue();
				startpoint.z = z1.getValue();
				endpoint = new Point3d();
				MainActivity.GL.WGS84LLHToTM(p2.get(1).getY(), p2.get(1).getX(), p2.get(1).getZ(), x2, y2, z2);
				endpoint.x = x2.getValue();
				endpoint.y = y2.getValue();
				endpoint.z = z2.getValue();

			}
			else{
				startpoint = p2.get(0);
				endpoint = p2.get(1);
			}
			m = SlopeDegreeCalculator(startpoint, endpoint);
		}
		else{
			m = 0;
		}
		return m;
	}
	
	/**
	 * Perimeter of the ring: the consecutive segments as in GetDistance, plus a closing segment
	 * between the first and last points, so n points give n segments. With only two points, the
	 * closing segment repeats the single one and the result is twice its length.
	 */
	public double GetDistanceToArea(ArrayList<Point2d> p2) {
		double distance;
		OutDouble x1 = new OutDouble(0);
		OutDouble y1 = new OutDouble(0);
		OutDouble z1 = new OutDouble(0);
		OutDouble x2 = new OutDouble(0);
		OutDouble y2 = new OutDouble(0);
		OutDouble z2 = new OutDouble(0);
		if(p2.size()>1){
			distance = 0;
			for (int i = 0; i <p2.size()-1; i++) {
				x1 = new OutDouble(0);
				y1 = new OutDouble(0);
				z1 = new OutDouble(0);
				x2 = new OutDouble(0);
				y2 = new OutDouble(0);
				z2 = new OutDouble(0);
				Point2d startpoint;
				Point2d endpoint;
				if(Constants.COORDINATE_VALUE== 12)
				{

					MainActivity.GL.SetCoordNumbers(3);
					MainActivity.GL.WGS84LLHToTM(p2.get(i).getY(), p2.get(i).getX(), 0, x1, y1, z1);
					startpoint = new Point2d();
					startpoint.x = x1.getValue();
					startpoint.y = y1.getValue();
					endpoint = new Point2d();
					MainActivity.GL.WGS84LLHToTM(p2.get(i+1).getY(), p2.get(i+1).getX(), 0, x2, y2, z2);
					endpoint.x = x2.getValue();
					endpoint.y = y2.getValue();
				}
				else if(Constants.COORDINATE_VALUE== 13)
				{
					MainActivity.GL.SetCoordNumbers(9);
					MainActivity.GL.WGS84LLHToTM(p2.get(i).getY(), p2.get(i).getX(), 0, x1, y1, z1);
					startpoint = new Point2d();
					startpoint.x = x1.getValue();
					startpoint.y = y1.getValue();
					endpoint = new Point2d();
					MainActivity.GL.WGS84LLHToTM(p2.get(i+1).getY(), p2.get(i+1).getX(), 0, x2, y2, z2);
					endpoint.x = x2.getValue();
					endpoint.y = y2.getValue();
				}
				else{
					startpoint = p2.get(i);
					endpoint = p2.get(i + 1);
				}
				distance += startpoint.GetDistance(endpoint);
			}
			x1 = new OutDouble(0);
			y1 = new OutDouble(0);
			z1 = new OutDouble(0);
			x2 = new OutDouble(0);
			y2 = new OutDouble(0);
			z2 = new OutDouble(0);

			// 마지막 점과 첫 점을 이어 둘레를 닫음
			Point2d startpoint;
			Point2d endpoint;
			if(Constants.COORDINATE_VALUE== 12)
			{

				MainActivity.GL.SetCoordNumbers(3);
				MainActivity.GL.WGS84LLHToTM(p2.get(0).getY(), p2.get(0).getX(), 0, x1, y1, z1);
				startpoint = new Point2d();
				startpoint.x = x1.getValue();
				startpoint.y = y1.getValue();
				endpoint = new Point2d();
				MainActivity.GL.WGS84LLHToTM(p2.get(p2.size()-1).getY(), p2.get(p2.size()-1).getX(), 0, x2, y2, z2);
				endpoint.x = x2.getValue();
				endpoint.y = y2.getValue();
			}
			else if(Constants.COORDINATE_VALUE== 13)
			{
				MainActivity.GL.SetCoordNumbers(9);
				MainActivity.GL.WGS84LLHToTM(p2.get(0).getY(), p2.get(0).getX(), 0, x1, y1, z1);
				startpoint = new Point2d();
				startpoint.x = x1.getValue();
				startpoint.y = y1.getValue();
				endpoint = new Point2d();
				MainActivity.GL.WGS84LLHToTM(p2.get(p2.size()-1).getY(), p2.get(p2.size()-1).getX(), 0, x2, y2, z2);
				endpoint.x = x2.getValue();
				endpoint.y = y2.getValue();
			}
			else{
				startpoint = p2.get(0);
				endpoint = p2.get(p2.size()-1);
			}
			distance += startpoint.GetDistance(endpoint);
		}
		else{
			distance = 0;
		}
		return distance;
	}
	/**
	 * Same walk as GetDistance, but over Point3d: heights are carried through the conversion, and
	 * each segment is measured by Point3d.GetDistance. GetDistance, by contrast, passes height 0
	 * and measures with Point2d. The callers show this value as the Intersection figure.
	 */
	public double GetDistance2(ArrayList<Point3d> p2) {
		double distance;
		if(p2.size()>1){
			distance = 0;
			for (int i = 0; i <p2.size()-1; i++) {
				OutDouble x1 = new OutDouble(0);
				OutDouble y1 = new OutDouble(0);
				OutDouble z1 = new OutDouble(0);
				OutDouble x2 = new OutDouble(0);
				OutDouble y2 = new OutDouble(0);
				OutDouble z2 = new OutDouble(0);
				Point3d startpoint;
				Point3d endpoint;
				if(Constants.COORDINATE_VALUE== 12)
				{

					MainActivity.GL.SetCoordNumbers(3);
					MainActivity.GL.WGS84LLHToTM(p2.get(i).getY(), p2.get(i).getX(), p2.get(i).getZ(), x1, y1, z1);
					startpoint = new Point3d();
					startpoint.x = x1.getValue();
					startpoint.y = y1.getValue();
					startpoint.z = z1.getValue();
					endpoint = new Point3d();
					MainActivity.GL.WGS84LLHToTM(p2.get(i+1).getY(), p2.get(i+1).getX(), p2.get(i+1).getZ(), x2, y2, z2);
					endpoint.x = x2.getValue();
					endpoint.y = y2.getValue();
					endpoint.z = z2.getValue();
				}
				else if(Constants.COORDINATE_VALUE== 13)
				{
					MainActivity.GL.SetCoordNumbers(9);
					MainActivity.GL.WGS84LLHToTM(p2.get(i).getY(), p2.get(i).getX(), p2.get(i).getZ(), x1, y1, z1);
					startpoint = new Point3d();
					startpoint.x = x1.getValue();
					startpoint.y = y1.getValue();
					startpoint.z = z1.getValue();
					endpoint = new Point3d();
					MainActivity.GL.WGS84LLHToTM(p2.get(i+1).getY(), p2.get(i+1).getX(), p2.get(i+1).getZ(), x2, y2, z2);
					endpoint.x = x2.getValue();
					endpoint.y = y2.getValue();
					endpoint.z = z2.getValue();
				}
				else{
					startpoint = p2.get(i);
					endpoint = p2.get(i + 1);
				}
				
				distance += startpoint.GetDistance(endpoint);
			}
		}
		else{
			distance = 0;
		}
		return distance;
	}
	/**
	 * Replaces mPolygon, adds every point to it and returns its Area(); fewer than three points
	 * give 0 and leave the new polygon empty. Each vertex goes to AddPoint with y before x, in the
	 * converted and raw branches alike.
	 */
	public double GetArea(ArrayList<Point2d> ps) {
		double area;
		mPolygon = new Polygon();
		if(ps.size() > 2){
			
			for (int i = 0; i <ps.size(); i++) {
				OutDouble x1 = new OutDouble(0);
				OutDouble y1 = new OutDouble(0);
				OutDouble z1 = new OutDouble(0);
				if(Constants.COORDINATE_VALUE == 12)
				{
					MainActivity.GL.SetCoordNumbers(3);
					Point2d p = new Point2d();
					MainActivity.GL.WGS84LLHToTM(ps.get(i).y, ps.get(i).x, 0, x1, y1, z1);
					double x = x1.getValue();
					double y = y1.getValue();
					mPolygon.AddPoint(0, y, x);
				}
				else if(Constants.COORDINATE_VALUE == 13)
				{
					MainActivity.GL.SetCoordNumbers(9);
					MainActivity.GL.WGS84LLHToTM(ps.get(i).y, ps.get(i).x, 0, x1, y1, z1);
					double x = x1.getValue();
					double y = y1.getValue();
					mPolygon.AddPoint(0,  y, x);
				}
				else mPolygon.AddPoint(0,  ps.get(i).y, ps.get(i).x);
			}
			area = mPolygon.Area();
		}
		else{
			area=0;
		}
		return area;
	}
	/**
	 * Needs exactly three points and returns 0 for any other count without touching ResultText.
	 * The middle point is the vertex. The angle between the rays to the first and third points is
	 * turned from radians into degrees and truncated: rays along (1,0) and (0,1) give π/2, shown
	 * as 90, and 89.9° shows as 89.
	 */
	public int GetAngle(ArrayList<Point2d> p2){
		if(p2.size() == 3){
		int ang =0;
		// Only x and y are set on these Point3d values; their z is never assigned.
		Point3d p1 = new Point3d();
		Point3d center = new Point3d();
		Point3d p3 = new Point3d();
		OutDouble x1 = new OutDouble(0);
		OutDouble y1 = new OutDouble(0);
		OutDouble z1 = new OutDouble(0);
		if(Constants.COORDINATE_VALUE == 12)
		{
			MainActivity.GL.SetCoordNumbers(3);
			Point2d p = new Point2d();
			MainActivity.GL.WGS84LLHToTM(p2.get(0).y, p2.get(0).x, 0, x1, y1, z1);
			double x = x1.getValue();
			double y = y1.getValue();
			p1.setX(x);
			p1.setY(y);

			x1 = new OutDouble(0);
			y1 = new OutDouble(0);
			z1 = new OutDouble(0);
			MainActivity.GL.WGS84LLHToTM(p2.get(1).y, p2.get(1).x, 0, x1, y1, z1);
			x = x1.getValue();
			y = y1.getValue();
			center.setX(x);
			center.setY(y);

			x1 = new OutDouble(0);
			y1 = new OutDouble(0);
			z1 = new OutDouble(0);
			MainActivity.GL.WGS84LLHToTM(p2.get(2).y, p2.get(2).x, 0, x1, y1, z1);
			x = x1.getValue();
			y = y1.getValue();
			p3.setX(x);
			p3.setY(y);
		}
		else if(Constants.COORDINATE_VALUE == 13)
		{
			MainActivity.GL.SetCoordNumbers(9);
			Point2d p = new Point2d();
			MainActivity.GL.WGS84LLHToTM(p2.get(0).y, p2.get(0).x, 0, x1, y1, z1);
			double x = x1.getValue();
			double y = y1.getValue();
			p1.setX(x);
			p1.setY(y);

			x1 = new OutDouble(0);
			y1 = new OutDouble(0);
			z1 = new OutDouble(0);
			MainActivity.GL.WGS84LLHToTM(p2.get(1).y, p2.get(1).x, 0, x1, y1, z1);
			x = x1.getValue();
			y = y1.getValue();
			center.setX(x);
			center.setY(y);

			x1 = new OutDouble(0);
			y1 = new OutDouble(0);
			z1 = new OutDouble(0);
			MainActivity.GL.WGS84LLHToTM(p2.get(2).y, p2.get(2).x, 0, x1, y1, z1);
			x = x1.getValue();
			y = y1.getValue();
			p3.setX(x);
			p3.setY(y);
		}
		else{
			p1.setX(p2.get(0).x);
			p1.setY(p2.get(0).y);
			center.setX(p2.get(1).x);
			center.setY(p2.get(1).y);
			p3.setX(p2.get(2).x);
			p3.setY(p2.get(2).y);
		}
		// 두 번째 점을 꼭짓점으로 한 사이각
		double c = center.ToVector(p1).GetAngle(center.ToVector(p3));
		
		 ang = (int) (c*180/Math.PI);
		// Writing the label here is why the callers ignore the returned angle.
		String distancetext = mCtx.getString(R.string.btn_Angle)+ " : "+ Integer.toString(ang)  + "º";	
		ResultText.setText(distancetext);
		return ang;
		}
		else{
			return 0;
		}
	}
	/**
	 * Draws nothing until BasegPoint has been set by a search or by the constructor list. The
	 * marker bitmap is decoded from resources on every draw.
	 */
	@Override
	public void onMapControlDraw(Canvas canvas) {
		if (BasegPoint == null)
			return;
		Bitmap mark1 = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.icon_circle);
		// BasegPoint stores X and Y in the same order as the lists.
		gPoint = m_mapcontrol.ToPixel(BasegPoint.GetX(), BasegPoint.GetY());
		if(SELECT == 0 || SELECT == 3)
		{
			if(ArrayPointLine.size() < 2){
				// Both branches draw the same blue marker. The false branch, reached after a tap
				// that found nothing, adds a null check on gPoint.
				if(CheckSerchPoint){
					Paint p = new Paint();
					p.setColor(Color.BLUE);	
					canvas.drawBitmap(mark1, gPoint.x - mark1.getWidth() / 2, gPoint.y - mark1.getHeight() / 2, p);						
				}
				else{
					if (gPoint != null) {
						Paint p = new Paint();
						p.setColor(Color.BLUE);	
						canvas.drawBitmap(mark1, gPoint.x - mark1.getWidth() / 2, gPoint.y - mark1.getHeight() / 2, p);
					}
				}
			}

			if(ArrayPointLine.size() == 2)
			{
				Paint p = new Paint();
				p.setColor(Color.RED);
				p.setStyle(Paint.Style.FILL);
				p.setStrokeWidth(8);
				
				
				android.graphics.Point sp2 = m_mapcontrol.ToPixel(ArrayPointLine.get(0).x, ArrayPointLine.get(0).y);
				android.graphics.Point ep2 = m_mapcontrol.ToPixel(ArrayPointLine.get(1).x, ArrayPointLine.get(1).y);
				canvas.drawLine(sp2.x, sp2.y, ep2.x, ep2.y, p);
			}
			
		}
		else if(SELECT == 1)
		{
			if(ArrayPointLine.size()>2){
				Paint p = new Paint();
				p.setColor(Color.argb(127, 255, 0, 0));
				p.setStyle(Paint.Style.FILL);
				p.setStrokeWidth(8);
				
				int size =ArrayPointLine.size();
				Path mPath=new Path();
				for(int i = 0 ;i <size;i++){
					android.graphics.Point mSP = m_mapcontrol.ToPixel(ArrayPointLine.get(i).x,ArrayPointLine.get(i).y);
					if(i == 0){
						mPath.moveTo(mSP.x, mSP.y);
					}else{
						mPath.lineTo(mSP.x, mSP.y);
					}
				}
				canvas.drawPath(mPath,p);
			}
			if(CheckSerchPoint){
				Paint p = new Paint();
				p.setColor(Color.BLUE);	
				canvas.drawBitmap(mark1, gPoint.x - mark1.getWidth() / 2, gPoint.y - mark1.getHeight() / 2, p);						
			}
			else{
				if (gPoint != null) {
					Paint p = new Paint();
					p.setColor(Color.BLUE);	
					canvas.drawBitmap(mark1, gPoint.x - mark1.getWidth() / 2, gPoint.y - mark1.getHeight() / 2, p);
				}
			}
		}
		else
		{
			if(ArrayPointLine.size() < 3){
				if(CheckSerchPoint){
					Paint p = new Paint();
					p.setColor(Color.BLUE);	
					canvas.drawBitmap(mark1, gPoint.x - mark1.getWidth() / 2, gPoint.y - mark1.getHeight() / 2, p);						
				}
				else{
					if (gPoint != null) {
						Paint p = new Paint();
						p.setColor(Color.BLUE);	
						canvas.drawBitmap(mark1, gPoint.x - mark1.getWidth() / 2, gPoint.y - mark1.getHeight() / 2, p);
					}
				}
			}
			if(ArrayPointLine.size() == 3)
			{
				Paint p = new Paint();
				p.setColor(Color.RED);
				p.setStyle(Paint.Style.FILL);
				p.setStrokeWidth(8);
				
				android.graphics.Point sp2 = m_mapcontrol.ToPixel(ArrayPointLine.get(0).x, ArrayPointLine.get(0).y);
				android.graphics.Point ep2 = m_mapcontrol.ToPixel(ArrayPointLine.get(1).x, ArrayPointLine.get(1).y);
				android.graphics.Point ep3 = m_mapcontrol.ToPixel(ArrayPointLine.get(2).x, ArrayPointLine.get(2).y);
				canvas.drawLine(sp2.x, sp2.y, ep2.x, ep2.y, p);
				canvas.drawLine(ep2.x, ep2.y, ep3.x, ep3.y, p);
			}
			
		}
	}

	/**
	 * Uses the tap's screen pixel position, which SerchPoint turns into map coordinates. The map
	 * is invalidated first, so the redraw it queues shows whatever state the search leaves; the
	 * return value comes from BaseTool.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent e, MapControl mapControl) {
		double x = e.getX();
		double y = e.getY();
		m_mapcontrol.invalidate();
		SerchPoint(x, y);
		
		return super.onSingleTapUp(e, mapControl);
	}
	/**
	 * Feeds every constructor point through the same limit and result logic as a tap. Double_2
	 * becomes the list x and Double_1 the list y, the same as BasegPoint.
	 */
	public void SerchPoint2(){
		Point2d p2;
		Point3d p3;
		// Each entry gives x from Double_2, y from Double_1 and height from Double_3. The entries
		// are appended in list order and run through the same limits and result steps as a single
		// tap.
		for(int index = 0; index < getp.size();index ++){

			Point point1s = new Point();
			point1s.SetX(getp.get(index).getDouble_2());
			point1s.SetY(getp.get(index).getDouble_1());
			BasegPoint = point1s;
			gPoint = m_mapcontrol.ToPixel(point1s.GetX(), point1s.GetY());
			double gpx = getp.get(index).getDouble_1();
			double gpy =getp.get(index).getDouble_2();
			android.graphics.Point argq = m_mapcontrol.ToPixel(gpx, gpy);
			// These casts need mCtx to be an Activity and the map control's parent to be a
			// RelativeLayout; otherwise they throw ClassCastException before the point is added.
			Activity a = (Activity)mCtx;
			RelativeLayout rl = (RelativeLayout)m_mapcontrol.getParent();
			p2 = new Point2d();
			p2.x = getp.get(index).getDouble_2();
			p2.y = getp.get(index).getDouble_1();
			p3 = new Point3d();
			p3.x = getp.get(index).getDouble_2();
			p3.y = getp.get(index).getDouble_1();
			p3.z = getp.get(index).getDouble_3();
			// Modes 0 and 3 hold two points at most. A third point resets both lists, the result
			// text, BasegPoint and firstpointName, then returns, so any remaining constructor
			// points are dropped. For example, with SELECT 0 and three points, the result from the
			// first two is computed and then replaced by the placeholder text when the third
			// arrives.
			if(SELECT == 0 || SELECT == 3)
			{
				if(ArrayPointLine.size()>1){
					Toast.makeText(mCtx,mCtx.getString(R.string.MSG_SLOPE_2PT), 300).show();
					ArrayPointLine.clear();
					ArrayPointLine3.clear();
					ArrayPointLine = new ArrayList<Point2d>();
					ResultText.setText("거리: m,방위각:");
					BasegPoint = null;
					firstpointName = null;
					return ;
				}
				
			
				ArrayPointLine.add(p2);
				ArrayPointLine3.add(p3);
			}
			else if(SELECT != 1){
				if(ArrayPointLine.size()>2){
					Toast.makeText(mCtx,mCtx.getString(R.string.MSG_ANGLE_3PT), 300).show();
					ArrayPointLine.clear();
					ArrayPointLine = new ArrayList<Point2d>();
					ResultText.setText("거리: m,방위각:");
					BasegPoint = null;
					firstpointName = null;
					return ;
				}
				
			
				ArrayPointLine.add(p2);
			}
			else
			{
				ArrayPointLine.add(p2);		
			}
			// Results are recomputed after each point once the mode's count is reached. In area
			// mode this means a fresh area and perimeter with every point from the third on.
			if(SELECT == 0)
			{
				if(ArrayPointLine.size() == 2)
				{
					double distance = GetDistance(ArrayPointLine);
					String azimuth = Integer.toString(GetAzimuth(ArrayPointLine));
					double intersection = GetDistance2(ArrayPointLine3);
					// Distance and intersection are shown to three decimals in metres, and azimuth
					// in whole degrees.
					String distancetext = mCtx.getString(R.string.Distance)+ ":" + String.format("%.3f", distance)+ "m "  + mCtx.getString(R.string.Intersection)+ ":"+ String.format("%.3f", intersection)+ "m " +  mCtx.getString(R.string.AZIMUTH) + ":"+ azimuth + "º";	
					ResultText.setText(distancetext);
				}
			}
			else if(SELECT == 1){
				if(ArrayPointLine.size()>2){
					double distance = GetDistanceToArea(ArrayPointLine);
					double area = GetArea(ArrayPointLine);
					String distancetext = mCtx.getString(R.string.AREA)+ ":" + String.format("%.3f", area) + "㎡ "+ mCtx.getString(R.string.Perimeter)+ ":"+ String.format("%.3f", distance)+ "m";	
					ResultText.setText(distancetext);
				}
			}
			else if(SELECT == 2){
				if(ArrayPointLine.size() == 3)
				{
					GetAngle(ArrayPointLine);
				}
				
			}
			else{
				// Slope mode tests ArrayPointLine3, which grows in step with ArrayPointLine in
				// modes 0 and 3.
				if(ArrayPointLine3.size() == 2)
				{
					double Height1 = GetHeight(ArrayPointLine3);
					double Slope = GetSlope(ArrayPointLine3);
					String distancetext = mCtx.getString(R.string.Slope)+ ":" + String.format("%.2f", Slope)+ "º"  + mCtx.getString(R.string.HeightError)+ ":"+ String.format("%.3f", Height1)+ "m ";	
					ResultText.setText(distancetext);
				}
			}
		}

	}
	/**
	 * Measures the direction from the first point to the second against the north vector (0,1).
	 * When the cross product of north with that direction is positive, the angle is reflected to
	 * 2π − angle, so the result spans the full circle: 90° on that side becomes 270°. The result
	 * is truncated to whole degrees, so 359.7° reads 359.
	 */
	public int GetAzimuth(ArrayList<Point2d> p2) {
		Point2d sp = new Point2d();
		Point2d ep = new Point2d();
		OutDouble x1 = new OutDouble(0);
		OutDouble y1 = new OutDouble(0);
		OutDouble z1 = new OutDouble(0);
		OutDouble x2 = new OutDouble(0);
		OutDouble y2 = new OutDouble(0);
		OutDouble z2 = new OutDouble(0);
		if(Constants.COORDINATE_VALUE == 12)
		{

			MainActivity.GL.SetCoordNumbers(3);
			MainActivity.GL.WGS84LLHToTM(p2.get(0).y, p2.get(0).x, 0, x1, y1, z1);
			sp = new Point2d();
			sp.x = x1.getValue();
			sp.y = y1.getValue();
			ep = new Point2d();
			MainActivity.GL.WGS84LLHToTM(p2.get(1).y, p2.get(1).x, 0, x2, y2, z2);
			ep.x = x2.getValue();
			ep.y = y2.getValue();
		}
		else if(Constants.COORDINATE_VALUE == 13)
		{
			MainActivity.GL.SetCoordNumbers(9);
			MainActivity.GL.WGS84LLHToTM(p2.get(0).y, p2.get(0).x, 0, x1, y1, z1);
			sp = new Point2d();
			sp.x = x1.getValue();
			sp.y = y1.getValue();
			ep = new Point2d();
			MainActivity.GL.WGS84LLHToTM(p2.get(1).y, p2.get(1).x, 0, x2, y2, z2);
			ep.x = x2.getValue();
			ep.y = y2.getValue();
		}
		else{
			sp.setX(p2.get(0).x);
			sp.setY(p2.get(0).y);
			ep.setX(p2.get(1).x);
			ep.setY(p2.get(1).y);
		}
		Vector2d vector = sp.ToVector(ep);
		Vector2d northvector = new Vector2d(0,1);
		double azimuth = vector.GetAngle(new Vector2d(0,1));
		
		if(northvector.crossProduct(vector) > 0) azimuth = 2*Math.PI - azimuth;
		azimuth = azimuth*180/Math.PI;
		return (int)azimuth;
	}


	/**
	 * Empties the measured points and the polygon so that the next pick starts a new measurement.
	 * BasegPoint, firstpointName, CheckSerchPoint and ResultText are left as they are, so the old
	 * marker and text stay, and the identical-name check still compares against the old first
	 * name.
	 */
	public void Clear(){
		ArrayPointLine = new ArrayList<Point2d>();
		ArrayPointLine3 = new ArrayList<Point3d>();
		mPolygon = new Polygon();
	}
	
	
	
	/**
	 * Turns a tap in screen pixels into a map point and gathers every feature within reach of it.
	 * The chosen point is then added to the measurement: directly when there is one match, or
	 * through a popup menu when there are several.
	 */
	public void SerchPoint(double x, double y) {
		Point p = m_mapcontrol.FromPixel((int)x, (int)y);

		Features1.clear();

		// The reach is 30 screen pixels multiplied by GetScale; at a scale of 0.5 this is 15 map
		// units.
		double tolerancePixel = 30;
		double tolleranceDistance = tolerancePixel * m_mapcontrol.GetScale();
		Feature feature = null;
		int cnt = 0;
		for(int k = 0; k < m_mapcontrol.GetMap().GetLayerCount(); k++)
		{
			// Only visible layers whose name contains "_point" and not "_deleted" are searched.
			// Matches from all such layers are pooled in Features1 in layer order, and cnt counts
			// them.
			if(m_mapcontrol.GetMap().GetLayer(k).GetName().toString().contains("_point")
					&&!m_mapcontrol.GetMap().GetLayer(k).GetName().toString().contains("_deleted")
					&&m_mapcontrol.GetMap().GetLayer(k).GetVisible()
					){
				m_mapcontrol.GetMap().GetLayer(k).GetName();
				FeatureDataSet ds = (FeatureDataSet) m_mapcontrol.GetMap().GetLayer(k).GetDataSet();
				FeatureCursor fc = null;
				fc = ds.Search(null, new SpatialFilterNear(p, tolleranceDistance));
				if (fc != null)
				{
					Feature f = null;
					// The loop reads features until MoveNext returns null.
					fc.MoveFirst();
					f = fc.MoveNext();
					while ((f != null))
					{
						feature = f;
						cnt++;
						Features1.add(feature);
						f = fc.MoveNext();
						
					}


				}
			
			
			}
		
		}
		// The first match is cast to Point, so the searched layers must hold point geometry. That
		// match becomes the marker at once, even before the user picks from a menu.
		if (cnt > 0)
		{
			CheckSerchPoint = true;
			Point2d p2 = new Point2d();
			feature.GetGeometry();
			Point3d p3 = new Point3d();
			Point point1s = (Point)Features1.get(0).GetGeometry();
			BasegPoint = point1s;
			gPoint = m_mapcontrol.ToPixel(point1s.GetX(), point1s.GetY());
			boolean showsmenu = false;
			// 검색된 점이 여러 개이면 선택 메뉴를 띄움
			if(Features1.size()>1)
			{
				// The count limits are checked before the menu opens so that a full measurement
				// offers no choice. Unlike SerchPoint2, nothing is reset here; the held points
				// stay until Clear is called.
				if(SELECT == 0 || SELECT == 3)
				{
					if(ArrayPointLine.size()>1){
						Toast.makeText(mCtx,mCtx.getString(R.string.MSG_SLOPE_2PT), 300).show();
						Features1.clear();
						return ;
					}
				}
				else if(SELECT != 1)
				{
					if(ArrayPointLine.size()>2){
						Toast.makeText(mCtx,mCtx.getString(R.string.MSG_ANGLE_3PT), 300).show();
						Features1.clear();
						return ;
					}
				}
				Point point1 = (Point)Features1.get(0).GetGeometry();
				android.graphics.Point ptDevice = m_mapcontrol.ToPixel(point1.GetX(), point1.GetY());
				Activity a = (Activity)mCtx;
				RelativeLayout rl = (RelativeLayout)m_mapcontrol.getParent();
				
				//메뉴 위치 기준이 될 view를 점 위치에 만듦.
				Button v = new Button(mCtx);
				v.setWidth(100);
				v.setHeight(100);
				v.setX(ptDevice.x);
				v.setY(ptDevice.y);
				
				//보이지 않게 만듦.
				v.setVisibility(View.INVISIBLE);
				
				//MapControl위에 보이지 않는 view를 배치
				rl.addView(v);

				//배치된 view위에 quickaction을 띄움
				final QuickAction qa = new QuickAction(v);
				ActionItem [] view;

				// One menu item per match, titled with the feature's first field as text and
				// indexed from 1. The click handler reads both values back from the item's view to
				// find the feature.
				view = new ActionItem[Features1.size()];
				showsmenu = true;
				for(int i = 0; i<Features1.size(); i++){
					view[i] = new ActionItem();
					try{
						String pointName= Features1.get(i).GetFieldValue(0).GetAsString();

						view[i].setTitle(pointName);
						view[i].setIndex(String.valueOf(i+1));
						view[i].setOnClickListener(new View.OnClickListener() {
							@Override  
							public void onClick(View v) {

								try{
									LinearLayout ll = (LinearLayout)v; 
									TextView tvPom= (TextView)ll.findViewById(R.id.title);
									TextView tv_listidx = (TextView)ll.findViewById(R.id.txt_ListIdx);
									String pomPoint =tvPom.getText().toString();
									String Idx = tv_listidx.getText().toString();

									// Only the first chosen name is kept, so a pick is refused
									// only when it matches that one name. Any exception raised by
									// the check is ignored, and the selection goes on.
									try{
										if(firstpointName!=null){
											if(firstpointName.equals(pomPoint)){
												Toast.makeText(mCtx,mCtx.getString(R.string.MSG_IDENTICAL_PT), 300).show();
												return;
											}
										}
										else
										{
											firstpointName = pomPoint;
										}
										
									}catch(Exception e){
										
									}

									Toast.makeText(mCtx,pomPoint + mCtx.getString(R.string.SELECTION) , Toast.LENGTH_SHORT).show();

									qa.dismiss();
									// The 1-based menu index is turned back into a position in
									// Features1. This relies on Features1 still holding this
									// search's matches; a later tap would replace them.
									final int iSel = Integer.valueOf(Idx) -1;
									Point point1 = (Point)Features1.get(iSel).GetGeometry();
									BasegPoint = point1;
									gPoint = m_mapcontrol.ToPixel(point1.GetX(), point1.GetY());
									Point2d p2 = new Point2d();
									p2.x = point1.GetX();
									p2.y = point1.GetY();
									Point3d p3 = new Point3d();
									p3.x = point1.GetX();
									p3.y = point1.GetY();
									p3.z = point1.GetZ();
									// The limits are checked again at click time because the lists
									// may have changed while the menu was open.
									if(SELECT == 0 || SELECT == 3)
									{
										if(ArrayPointLine.size()>1){
											Toast.makeText(mCtx,mCtx.getString(R.string.MSG_SLOPE_2PT), 300).show();
											return ;
										}
									}
									else if(SELECT != 1)
									{
										if(ArrayPointLine.size()>2)
										{
											Toast.makeText(mCtx,mCtx.getString(R.string.MSG_ANGLE_3PT), 300).show();
											return ;
										}
									}
									if(SELECT == 0 || SELECT == 3)
									{
										ArrayPointLine.add(p2);
										ArrayPointLine3.add(p3);
									}
									else
									{
										ArrayPointLine.add(p2);
									}
									if(SELECT == 0)
									{
										if(ArrayPointLine.size() == 2)
										{
											double distance = GetDistance(ArrayPointLine);
											String azimuth = Integer.toString(GetAzimuth(ArrayPointLine));
											double intersection = GetDistance2(ArrayPointLine3);
											String distancetext = mCtx.getString(R.string.Distance)+ ":" + String.format("%.3f", distance)+ "m "  + mCtx.getString(R.string.Intersection)+ ":"+ String.format("%.3f", intersection)+ "m " +  mCtx.getString(R.string.AZIMUTH) + ":"+ azimuth + "º";	
											ResultText.setText(distancetext);
										}
									}
									else if(SELECT == 1){
										if(ArrayPointLine.size()>2){
											double distance = GetDistanceToArea(ArrayPointLine);
											double area = GetArea(ArrayPointLine);
											String distancetext = mCtx.getString(R.string.AREA)+ ":" + String.format("%.3f", area) + "㎡ "+ mCtx.getString(R.string.Perimeter)+ ":"+ String.format("%.3f", distance)+ "m";	
											ResultText.setText(distancetext);
										}
									}
									else if(SELECT == 2){
										if(ArrayPointLine.size() == 3)
										{
											GetAngle(ArrayPointLine);
										}
										
									}
									else{
										if(ArrayPointLine3.size() == 2)
										{
											double Height1 = GetHeight(ArrayPointLine3);
											double Slope = GetSlope(ArrayPointLine3);
											String distancetext = mCtx.getString(R.string.Slope)+ ":" + String.format("%.2f", Slope)+ "º"  + mCtx.getString(R.string.HeightError)+ ":"+ String.format("%.3f", Height1)+ "m ";	
											ResultText.setText(distancetext);
										}
									}
									// Features1 and the menu items are cleared only after a pick
									// that got this far; the early returns above leave them in
									// place.
									Features1.clear();
									qa.clearActionItem();
								}catch (Exception e){
									e.printStackTrace();
								}

							}
						});

					}catch(Exception e){
						e.printStackTrace();
					}
					// Each item is added even if reading its name threw; such an item has neither
					// a title nor a listener.
					qa.addActionItem(view[i]);

					showsmenu = true;
				}

				qa.show();
				rl.removeView(v);

			}
			else{
				// A single match is taken at once. The identical-name check uses the feature's
				// first field, as the menu does, and a new name is recorded before the count limit
				// is checked.
				try{
					if(firstpointName !=null){
						if(firstpointName.equals(Features1.get(0).GetFieldValue(0).GetAsString())){
							Toast.makeText(mCtx,mCtx.getString(R.string.MSG_IDENTICAL_PT), 300).show();
							return;
						}
					}else{
						firstpointName = Features1.get(0).GetFieldValue(0).GetAsString();
					}

				}catch(Exception e){

				}
				p2.x = point1s.GetX();
				p2.y = point1s.GetY(); 
				p3.x = point1s.GetX();
				p3.y = point1s.GetY(); 
				p3.z = point1s.GetZ(); 
				if(SELECT == 0 || SELECT == 3)
				{
					if(ArrayPointLine.size()>1){
						Toast.makeText(mCtx,mCtx.getString(R.string.MSG_SLOPE_2PT), 300).show();
						Features1.clear();
						return ;
					}
					ArrayPointLine.add(p2);
					ArrayPointLine3.add(p3);
				}
				else if(SELECT != 1)
				{
					if(ArrayPointLine.size()>2){
						Toast.makeText(mCtx,mCtx.getString(R.string.MSG_ANGLE_3PT), 300).show();
						Features1.clear();
						return ;
					}
					ArrayPointLine.add(p2);

				}
				else
				{
					ArrayPointLine.add(p2);		
				}

			}
			// showsmenu is true whenever the menu was built, and in that case the click handler
			// computes the result. This block serves the single-match path and clears Features1
			// only when a result is produced.
			if(showsmenu == false){
				if(SELECT == 0)
				{
					if(ArrayPointLine.size() == 2)
					{
						double distance = GetDistance(ArrayPointLine);
						String azimuth = Integer.toString(GetAzimuth(ArrayPointLine));
						double intersection = GetDistance2(ArrayPointLine3);
						String distancetext = mCtx.getString(R.string.Distance)+ ":" + String.format("%.3f", distance)+ "m "  + mCtx.getString(R.string.Intersection)+ ":"+ String.format("%.3f", intersection)+ "m " +  mCtx.getString(R.string.AZIMUTH) + ":"+ azimuth + "º";	
						ResultText.setText(distancetext);
						Features1.clear();
					}
				}
				else if(SELECT == 1){
					if(ArrayPointLine.size()>2){
						double distance = GetDistanceToArea(ArrayPointLine);
						double area = GetArea(ArrayPointLine);
						String distancetext = mCtx.getString(R.string.AREA)+ ":" + String.format("%.3f", area) + "㎡ "+ mCtx.getString(R.string.Perimeter)+ ":"+ String.format("%.3f", distance)+ "m";	
						ResultText.setText(distancetext);
						Features1.clear();
					}
				}
				else if(SELECT == 2)
				{
					if(ArrayPointLine.size() == 3)
					{
						GetAngle(ArrayPointLine);
						Features1.clear();
					}
					
				}
				else{
					if(ArrayPointLine3.size() == 2)
					{
						double Height1 = GetHeight(ArrayPointLine3);
						double Slope = GetSlope(ArrayPointLine3);
						String distancetext = mCtx.getString(R.string.Slope)+ ":" + String.format("%.2f", Slope)+ "º"  + mCtx.getString(R.string.HeightError)+ ":"+ String.format("%.3f", Height1)+ "m ";	
						ResultText.setText(distancetext);
						Features1.clear();
					}
				}
			}
		}
		else{
			// With no match at the count limit, only the limit message appears, and
			// CheckSerchPoint is left unchanged. Otherwise the user is told no point was selected,
			// and CheckSerchPoint becomes false, which switches onMapControlDraw to its
			// null-checked branch.
			if(SELECT == 0 || SELECT == 3)
			{
				if(ArrayPointLine.size()>1){
					Toast.makeText(mCtx,mCtx.getString(R.string.MSG_SLOPE_2PT), 300).show();
					return ;
				}
				Toast.makeText(mCtx,mCtx.getString(R.string.MSG_ANY_POINT_NOT_SELECTED), 300).show();
			}
			else if(SELECT != 1)
			{
				if(ArrayPointLine.size()>2){
					Toast.makeText(mCtx,mCtx.getString(R.string.MSG_ANGLE_3PT), 300).show();
					return ;
				}
				Toast.makeText(mCtx,mCtx.getString(R.string.MSG_ANY_POINT_NOT_SELECTED), 300).show();
			}
			else
			{
				Toast.makeText(mCtx,mCtx.getString(R.string.MSG_ANY_POINT_NOT_SELECTED), 300).show();
			}
			CheckSerchPoint = false;
		}
	}

}
