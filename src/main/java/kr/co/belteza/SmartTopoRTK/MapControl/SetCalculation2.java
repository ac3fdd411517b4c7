/*
 * Turns taps on a map into survey picks and measures the picked points, in one of four modes held
 * in SELECT: distance plus azimuth (0), area plus perimeter (1), angle at a middle vertex (2), or
 * height difference plus slope (3). onSingleTapUp hands the tap to SerchPoint, which converts it
 * to map coordinates and appends a point to the shared ArrayPointLine / ArrayPointLine3 lists,
 * either directly or through a QuickAction pick list whose click handler does the same work later.
 * Once a mode has enough points, the Get* helpers run and ResultText is updated. onMapControlDraw
 * reads the same lists and BasegPoint to draw markers, lines or a filled polygon. For
 * COORDINATE_VALUE 12 or 13, every helper first projects points with MainActivity.GL before
 * measuring.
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
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.QuickAction;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Vector2d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Vector3d;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.system.Feature;
import mapwork.swift.tools.BaseTool;

/**
 * A map tool whose state lives in its fields, so one instance accumulates picks across taps until
 * Clear replaces the point lists.
 */
public class SetCalculation2 extends BaseTool {
	Context mCtx;
	/**
	 * Measurement mode. 0 and 3 allow two points, 2 allows three, and 1 has no upper limit; any
	 * other value is handled like 2 when points are added.
	 */
	int SELECT;
	MapControl m_mapcontrol;
	/**
	 * Last picked map point; onMapControlDraw draws nothing while this is null.
	 */
	Point BasegPoint = null;	
	/**
	 * Pixel position of BasegPoint, recomputed from BasegPoint on every draw.
	 */
	android.graphics.Point gPoint = null;
	/**
	 * Set true when a tap resolves to a map point and false when it does not.
	 */
	Boolean CheckSerchPoint = false;
	TextView ResultText;
	/**
	 * Name from field 0 of the first feature chosen; later picks with the same name are refused
	 * with MSG_IDENTICAL_PT.
	 */
	public String firstpointName = null;
	/**
	 * Features offered in the pick list; cleared at the start of each SerchPoint and after each
	 * completed result.
	 */
	ArrayList<Feature> Features1;
	/**
	 * Rebuilt on every GetArea call, so it only ever holds the latest area's vertices.
	 */
	Polygon mPolygon;
	/**
	 * Picked points in map x/y order, shared by every mode and by drawing.
	 */
	ArrayList<Point2d> ArrayPointLine = new ArrayList<Point2d>();
	/**
	 * Picked points with height, filled only in modes 0 and 3, where it feeds GetDistance2,
	 * GetHeight and GetSlope.
	 */
	ArrayList<Point3d> ArrayPointLine3 = new ArrayList<Point3d>();
	
	/**
	 * Stores the map and result view, asks the map to refresh, and blanks the result text so no
	 * earlier mode's output stays on screen.
	 */
	public SetCalculation2(Context ctx, int sel, MapControl mapcontrol, TextView result) {
		m_mapcontrol = mapcontrol;
		m_mapcontrol.RefreshMapWhenFree();
		SELECT = sel;
		mCtx = ctx;
		ResultText = result;
		ResultText.setText(" ");
		BasegPoint = null;
		mPolygon = new Polygon();
		Features1 = new ArrayList<Feature>();
	}

	private void SetCalculation(int select, MapControl mapcontrol) {
		ArrayPointLine = new ArrayList<Point2d>();
		BasegPoint = null;
		mPolygon = new Polygon();
		Features1 = new ArrayList<Feature>();
	}

	// 거리구하기
	public double GetDistance(ArrayList<Point2d> ArrayPointLine) {

		// Sums the lengths of consecutive segments, so n points give n-1 segments; an empty or
		// one-point list returns 0.
		double totalDist = 0;
		OutDouble dblE1 = new OutDouble(0.0), dblN1 = new OutDouble(0.0), dblH1 = new OutDouble(0.0);
		OutDouble dblE2 = new OutDouble(0.0), dblN2 = new OutDouble(0.0), dblH2 = new OutDouble(0.0);

		if (ArrayPointLine.size() > 1) {
			for (int i = 0; i < ArrayPointLine.size() - 1; i++) {
				Point2d pt1 = null, pt2 = null;
				// Modes 12 and 13 pick a GL coordinate number and then project each end, passing y
				// before x with height 0. Each segment is therefore measured between projected
				// easting/northing values rather than raw map coordinates.
				if (Constants.COORDINATE_VALUE == 12) {
					MainActivity.GL.SetCoordNumbers(3);
					MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i).getY(), ArrayPointLine.get(i)
							.getX(), 0, dblE1, dblN1, dblH1);
					pt1 = new Point2d();
					pt1.x = dblE1.getValue();
					pt1.y = dblN1.getValue();

					pt2 = new Point2d();
					MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i + 1).getY(),
							ArrayPointLine.get(i + 1).getX(), 0, dblE2, dblN2, dblH2);
					pt2.x = dblE2.getValue();
					pt2.y = dblN2.getValue();
				} else if (Constants.COORDINATE_VALUE == 13) {
					MainActivity.GL.SetCoordNumbers(9);
					MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i).getY(), ArrayPointLine.get(i)
							.getX(), 0, dblE1, dblN1, dblH1);
					pt1 = new Point2d();
					pt1.x = dblE1.getValue();
					pt1.y = dblN1.getValue();

					pt2 = new Point2d();
					MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i + 1).getY(),
							ArrayPointLine.get(i + 1).getX(), 0, dblE2, dblN2, dblH2);
					pt2.x = dblE2.getValue();
					pt2.y = dblN2.getValue();
				} else {
					pt1 = ArrayPointLine.get(i);
					pt2 = ArrayPointLine.get(i + 1);
				}
				// Point2d.GetDistance on the projected or raw pair; for example, three points
				// (0,0), (3,4) and (3,10) give 5 + 6 = 11.
				double dist = pt1.GetDistance(pt2);

				totalDist += dist;

			}

		}
		return totalDist;
	}

	// 높이차 구하기
	public double GetHeight(ArrayList<Point3d> ArrayPointLine) {

		// Uses only the first two points of the list; any further points are ignored.
		double totalHeight = 0;
		OutDouble dblE1 = new OutDouble(0.0), dblN1 = new OutDouble(0.0), dblH1 = new OutDouble(0.0);
		OutDouble dblE2 = new OutDouble(0.0), dblN2 = new OutDouble(0.0), dblH2 = new OutDouble(0.0);

		if (ArrayPointLine.size() > 1) {

			Point3d pt1 = null, pt2 = null;

			// The projection here carries each point's z through, so the height read back comes
			// from the converter's dblH output, not the raw z.
			if (Constants.COORDINATE_VALUE == 12) {
				MainActivity.GL.SetCoordNumbers(3);
				MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(0).getY(), ArrayPointLine.get(0)
						.getX(), ArrayPointLine.get(0).getZ(), dblE1, dblN1, dblH1);
				pt1 = new Point3d();
				pt1.x = dblE1.getValue();
				pt1.y = dblN1.getValue();
				pt1.z = dblH1.getValue();

				pt2 = new Point3d();
				MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(1).getY(), ArrayPointLine.get(1)
						.getX(), ArrayPointLine.get(1).getZ(), dblE2, dblN2, dblH2);
				pt2.x = dblE2.getValue();
				pt2.y = dblN2.getValue();
				pt2.z = dblH2.getValue();
			} else if (Constants.COORDINATE_VALUE == 13) {
				MainActivity.GL.SetCoordNumbers(9);
				MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(0).getY(), ArrayPointLine.get(0)
						.getX(), ArrayPointLine.get(0).getZ(), dblE1, dblN1, dblH1);
				pt1 = new Point3d();
				pt1.x = dblE1.getValue();
				pt1.y = dblN1.getValue();
				pt1.z = dblH1.getValue();

				pt2 = new Point3d();
				MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(1).getY(), ArrayPointLine.get(1)
						.getX(), ArrayPointLine.get(1).getZ(), dblE2, dblN2, dblH2);
				pt2.x = dblE2.getValue();
				pt2.y = dblN2.getValue();
				pt2.z = dblH2.getValue();
			} else {
				pt1 = ArrayPointLine.get(0);
				pt2 = ArrayPointLine.get(1);
			}

			// First minus second: heights of 105 then 100 give +5, and 100 then 105 give -5.
			totalHeight = pt1.getZ() - pt2.getZ();

		}
		return totalHeight;
	}

	// 기울기구하기
	public double SlopeDegreeCalculator(Point3d n1, Point3d n2) {
		// Converts rise over horizontal run into degrees: a rise of 10 over a run of 10 gives
		// atan(1) = 45. Positive when n2 is higher than n1. A zero run makes the double division
		// give ±90 degrees, or NaN when the heights are also equal.
		double slope = Math.atan((n2.z - n1.z) / n1.Get2dDistance(n2)) * 180 / Math.PI;
		return slope;
	}

	/**
	 * Slope in degrees between the first two points, after the same projection as GetHeight;
	 * returns 0 for fewer than two points. Its sign is n2 minus n1, the reverse of GetHeight, so
	 * heights 105 then 100 give a negative slope.
	 */
	public double GetSlope(ArrayList<Point3d> ArrayPointLine) {
		double totalHeight = 0;
		OutDouble dblE1 = new OutDouble(0.0), dblN1 = new OutDouble(0.0), dblH1 = new OutDouble(0.0);
		OutDouble dblE2 = new OutDouble(0.0), dblN2 = new OutDouble(0.0), dblH2 = new OutDouble(0.0);

		if (ArrayPointLine.size() > 1) {
			double totalSlope = 0;
			Point3d pt1 = null, pt2 = null;

			if (Constants.COORDINATE_VALUE == 12) {
				MainActivity.GL.SetCoordNumbers(3);
				MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(0).getY(), ArrayPointLine.get(0)
						.getX(), ArrayPointLine.get(0).getZ(), dblE1, dblN1, dblH1);
				pt1 = new Point3d();
				pt1.x = dblE1.getValue();
				pt1.y = dblN1.getValue();
				pt1.z = dblH1.getValue();

				pt2 = new Point3d();
				MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(1).getY(), ArrayPointLine.get(1)
						.getX(), ArrayPointLine.get(1).getZ(), dblE2, dblN2, dblH2);
				pt2.x = dblE2.getValue();
				pt2.y = dblN2.getValue();
				pt2.z = dblH2.getValue();
			} else if (Constants.COORDINATE_VALUE == 13) {
				MainActivity.GL.SetCoordNumbers(9);
				MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(0).getY(), ArrayPointLine.get(0)
						.getX(), ArrayPointLine.get(0).getZ(), dblE1, dblN1, dblH1);
				pt1 = new Point3d();
				pt1.x = dblE1.getValue();
				pt1.y = dblN1.getValue();
				pt1.z = dblH1.getValue();

				pt2 = new Point3d();
				MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(1).getY(), ArrayPointLine.get(1)
						.getX(), ArrayPointLine.get(1).getZ(), dblE2, dblN2, dblH2);
				pt2.x = dblE2.getValue();
				pt2.y = dblN2.getValue();
				pt2.z = dblH2.getValue();
			} else {
				pt1 = ArrayPointLine.get(0);
				pt2 = ArrayPointLine.get(1);
			}

			totalSlope = SlopeDegreeCalculator(pt1, pt2);

			totalHeight = totalSlope;
		}
		return totalHeight;
	}

	// 둘레길이구하기(면적)
	public double GetDistanceToArea(ArrayList<Point2d> ArrayPointLine) {

		// Perimeter of the closed figure: the consecutive segments plus a closing edge from the
		// last point back to the first.
		double totalDist = 0;
		OutDouble dblE1 = new OutDouble(0.0), dblN1 = new OutDouble(0.0), dblH1 = new OutDouble(0.0);
		OutDouble dblE2 = new OutDouble(0.0), dblN2 = new OutDouble(0.0), dblH2 = new OutDouble(0.0);

		if (ArrayPointLine.size() > 1) {
			// Declared outside the loop because its final value, size-1, indexes the last point
			// for the closing edge below.
			int i = 0;
			for (; i < ArrayPointLine.size() - 1; i++) {
				dblE1 = new OutDouble(0.0);
				dblN1 = new OutDouble(0.0);
				dblH1 = new OutDouble(0.0);

				dblE2 = new OutDouble(0.0);
				dblN2 = new OutDouble(0.0);
				dblH2 = new OutDouble(0.0);

				Point2d pt1 = null, pt2 = null;

				// Same projection rule as GetDistance: 12 and 13 project each end with height 0,
				// other values use the points unchanged.
				if (Constants.COORDINATE_VALUE == 12) {
					MainActivity.GL.SetCoordNumbers(3);
					MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i).getY(), ArrayPointLine.get(i)
							.getX(), 0, dblE1, dblN1, dblH1);
					pt1 = new Point2d();
					pt1.x = dblE1.getValue();
					pt1.y = dblN1.getValue();

					pt2 = new Point2d();
					MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i + 1).getY(),
							ArrayPointLine.get(i + 1).getX(), 0, dblE2, dblN2, dblH2);
					pt2.x = dblE2.getValue();
					pt2.y = dblN2.getValue();
				} else if (Constants.COORDINATE_VALUE == 13) {
					MainActivity.GL.SetCoordNumbers(9);
					MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i).getY(), ArrayPointLine.get(i)
							.getX(), 0, dblE1, dblN1, dblH1);
					pt1 = new Point2d();
					pt1.x = dblE1.getValue();
					pt1.y = dblN1.getValue();

					pt2 = new Point2d();
					MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i + 1).getY(),
							ArrayPointLine.get(i + 1).getX(), 0, dblE2, dblN2, dblH2);
					pt2.x = dblE2.getValue();
					pt2.y = dblN2.getValue();
				} else {
					pt1 = ArrayPointLine.get(i);
					pt2 = ArrayPointLine.get(i + 1);
				}

				double dist = pt1.GetDistance(pt2);
				totalDist += dist;
			}

			// Fresh output holders for the closing edge, kept apart from the loop's last pair.
			dblE1 = new OutDouble(0.0);
			dblN1 = new OutDouble(0.0);
			dblH1 = new OutDouble(0.0);

			dblE2 = new OutDouble(0.0);
			dblN2 = new OutDouble(0.0);
			dblH2 = new OutDouble(0.0);

			// 마지막 점과 첫 점을 이어 둘레를 닫는다
			Point2d pt1 = null, pt2 = null;

			// Closes point 0 to point i. For a 10 by 10 square of four points, the loop adds 30
			// and this edge adds 10, giving 40. With only two points, the closing edge repeats the
			// single segment and doubles the length.
			if (Constants.COORDINATE_VALUE == 12) {
				MainActivity.GL.SetCoordNumbers(3);
				MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(0).getY(), ArrayPointLine.get(0)
						.getX(), 0, dblE1, dblN1, dblH1);
				pt1 = new Point2d();
				pt1.x = dblE1.getValue();
				pt1.y = dblN1.getValue();

				pt2 = new Point2d();
				MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i).getY(), ArrayPointLine.get(i)
						.getX(), 0, dblE2, dblN2, dblH2);
				pt2.x = dblE2.getValue();
				pt2.y = dblN2.getValue();
			} else if (Constants.COORDINATE_VALUE == 13) {
				MainActivity.GL.SetCoordNumbers(9);
				MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(0).getY(), ArrayPointLine.get(0)
						.getX(), 0, dblE1, dblN1, dblH1);
				pt1 = new Point2d();
				pt1.x = dblE1.getValue();
				pt1.y = dblN1.getValue();

				pt2 = new Point2d();
				MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i).getY(), ArrayPointLine.get(i)
						.getX(), 0, dblE2, dblN2, dblH2);
				pt2.x = dblE2.getValue();
				pt2.y = dblN2.getValue();
			} else {
				pt1 = ArrayPointLine.get(0);
				pt2 = ArrayPointLine.get(i);
			}

			double dist = pt1.GetDistance(pt2);
			totalDist += dist;

		}
		return totalDist;
	}

	// 거리구하기(인터섹션)
	public double GetDistance2(ArrayList<Point3d> ArrayPointLine) {

		// Same pairwise sum as GetDistance, but on Point3d with z passed through the projection,
		// so Point3d.GetDistance also sees the heights. This value fills the Intersection figure
		// in mode 0.
		double totalDist = 0;
		OutDouble dblE1 = new OutDouble(0.0), dblN1 = new OutDouble(0.0), dblH1 = new OutDouble(0.0);
		OutDouble dblE2 = new OutDouble(0.0), dblN2 = new OutDouble(0.0), dblH2 = new OutDouble(0.0);

		if (ArrayPointLine.size() > 1) {
			for (int i = 0; i < ArrayPointLine.size() - 1; i++) {
				Point3d pt1 = null, pt2 = null;

				if (Constants.COORDINATE_VALUE == 12) {
					MainActivity.GL.SetCoordNumbers(3);
					MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i).getY(), ArrayPointLine.get(i)
							.getX(), ArrayPointLine.get(i).getZ(), dblE1, dblN1, dblH1);
					pt1 = new Point3d();
					pt1.x = dblE1.getValue();
					pt1.y = dblN1.getValue();
					pt1.z = dblH1.getValue();

					pt2 = new Point3d();
					MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i + 1).getY(),
							ArrayPointLine.get(i + 1).getX(), ArrayPointLine.get(i + 1).getZ(), dblE2,
							dblN2, dblH2);
					pt2.x = dblE2.getValue();
					pt2.y = dblN2.getValue();
					pt2.z = dblH2.getValue();
				} else if (Constants.COORDINATE_VALUE == 13) {
					MainActivity.GL.SetCoordNumbers(9);
					MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i).getY(), ArrayPointLine.get(i)
							.getX(), ArrayPointLine.get(i).getZ(), dblE1, dblN1, dblH1);
					pt1 = new Point3d();
					pt1.x = dblE1.getValue();
					pt1.y = dblN1.getValue();
					pt1.z = dblH1.getValue();

					pt2 = new Point3d();
					MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i + 1).getY(),
							ArrayPointLine.get(i + 1).getX(), ArrayPointLine.get(i + 1).getZ(), dblE2,
							dblN2, dblH2);
					pt2.x = dblE2.getValue();
					pt2.y = dblN2.getValue();
					pt2.z = dblH2.getValue();
				} else {
					pt1 = ArrayPointLine.get(i);
					pt2 = ArrayPointLine.get(i + 1);
				}
				double dist = pt1.GetDistance(pt2);

				totalDist += dist;

			}

		}
		return totalDist;
	}

	// 면적구하기
	public double GetArea(ArrayList<Point2d> ArrayPointLine) {
		// Returns 0 for fewer than three points; otherwise it is the enclosed area that
		// Polygon.Area reports.
		double totalDist = 0;
		mPolygon = new Polygon();

		// Each vertex is added with y (northing) before x (easting), matching Polygon.AddPoint's
		// argument order as used here.
		if (ArrayPointLine.size() > 2) {
			for (int i = 0; i < ArrayPointLine.size(); i++) {
				OutDouble outE = new OutDouble(0.0);
				OutDouble outN = new OutDouble(0.0);
				OutDouble outH = new OutDouble(0.0);

				if (Constants.COORDINATE_VALUE == 12) {
					MainActivity.GL.SetCoordNumbers(3);
					Point2d pt1 = new Point2d();

					MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i).y, ArrayPointLine.get(i).x,
							0, outE, outN, outH);

					double east = outE.getValue();
					double north = outN.getValue();

					// For 12 and 13 the projected northing and easting are used, so the area comes
					// out in the projected units.
					mPolygon.AddPoint(0, north, east);
				} else if (Constants.COORDINATE_VALUE == 13) {
					MainActivity.GL.SetCoordNumbers(9);
					MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(i).y, ArrayPointLine.get(i).x,
							0, outE, outN, outH);

					double east = outE.getValue();
					double north = outN.getValue();

					mPolygon.AddPoint(0, north, east);
				} else {
					mPolygon.AddPoint(0, ArrayPointLine.get(i).y, ArrayPointLine.get(i).x);
				}
			}
			// Vertices go in the order they were picked, so the shape drawn in onMapControlDraw
			// and the area measured share one vertex order.
			totalDist = mPolygon.Area();

		}
		return totalDist;
	}

	//각도구하기
	public int GetAngle(ArrayList<Point2d> ArrayPointLine){
		// Only an exactly three-point list is measured; any other size returns 0 and leaves
		// ResultText unchanged.
		int resultAngle = 0;
		
		// Heights stay at their default because only x and y are set on the three Point3d values.
		if(ArrayPointLine.size() == 3){
			Point3d point1 = new Point3d();
			Point3d point2 = new Point3d();
			Point3d point3 = new Point3d();
			
			OutDouble outE = new OutDouble(0.0);
			OutDouble outN = new OutDouble(0.0);
			OutDouble outH = new OutDouble(0.0);

			if (Constants.COORDINATE_VALUE == 12) {
				MainActivity.GL.SetCoordNumbers(3);
				Point2d pt1 = new Point2d();

				MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(0).y, ArrayPointLine.get(0).x,
						0, outE, outN, outH);

				double east = outE.getValue();
				double north = outN.getValue();

				point1.setX(east);
				point1.setY(north);
				
				outE = new OutDouble(0.0);
				outN = new OutDouble(0.0);
				outH = new OutDouble(0.0);
				MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(1).y, ArrayPointLine.get(1).x,
						0, outE, outN, outH);

				east = outE.getValue();
				north = outN.getValue();
				
				point2.setX(east);
				point2.setY(north);
				
				outE = new OutDouble(0.0);
				outN = new OutDouble(0.0);
				outH = new OutDouble(0.0);
				MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(2).y, ArrayPointLine.get(2).x,
						0, outE, outN, outH);

				east = outE.getValue();
				north = outN.getValue();
				
				point3.setX(east);
				point3.setY(north);
				
			} else if (Constants.COORDINATE_VALUE == 13) {
				MainActivity.GL.SetCoordNumbers(9);
				Point2d pt1 = new Point2d();

				MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(0).y, ArrayPointLine.get(0).x,
						0, outE, outN, outH);

				double east = outE.getValue();
				double north = outN.getValue();

				point1.setX(east);
				point1.setY(north);
				
				outE = new OutDouble(0.0);
				outN = new OutDouble(0.0);
				outH = new OutDouble(0.0);
				MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(1).y, ArrayPointLine.get(1).x,
						0, outE, outN, outH);

				
				east = outE.getValue();
				north = outN.getValue();
				
				
				point2.setX(east);
				point2.setY(north);
				
				outE = new OutDouble(0.0);
				outN = new OutDouble(0.0);
				outH = new OutDouble(0.0);
				MainActivity.GL.WGS84LLHToTM(ArrayPointLine.get(2).y, ArrayPointLine.get(2).x,
						0, outE, outN, outH);

				east = outE.getValue();
				north = outN.getValue();
				
				point3.setX(east);
				point3.setY(north);
				
			} else {
				point1.setX(ArrayPointLine.get(0).x);
				point1.setY(ArrayPointLine.get(0).y);
				point2.setX(ArrayPointLine.get(1).x);
				point2.setY(ArrayPointLine.get(1).y);
				point3.setX(ArrayPointLine.get(2).x);
				point3.setY(ArrayPointLine.get(2).y);
			}
			
			// Both vectors start at the middle point, so the angle is measured at the second pick,
			// between the first and third picks.
			Vector3d vec1 = point2.ToVector(point1);
			Vector3d vec2 = point2.ToVector(point3);
			
			// GetAngle's result is in radians and is converted to degrees, then cast to int, which
			// drops the fraction: 89.9 becomes 89.
			int angle = (int)(vec1.GetAngle(vec2)* 180 / Math.PI);
			resultAngle = angle;
			
			String ortText = "";
			
			// Writes the result directly to ResultText, so callers only need to invoke this method
			// and can ignore the return value.
			ortText = mCtx.getString(R.string.btn_Angle)+" : "+Integer.toString(angle)+"º";
			
			ResultText.setText(ortText);
			
		}
		return resultAngle;
	}
	
	
	/**
	 * Draws the tool's overlay on each map repaint, choosing the shape by SELECT and by how many
	 * points have been picked.
	 */
	@Override
	public void onMapControlDraw(Canvas canvas) {
		// Nothing is drawn until a first point has been picked, which also keeps gPoint from being
		// computed from a null point.
		if (BasegPoint == null) return;
		
		//노드아이콘 불러오기
        Bitmap img = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.icon_circle);

        Paint paint;
		// Refreshed every draw so the marker follows pans and zooms of the map.
		gPoint = m_mapcontrol.ToPixel(BasegPoint.GetX(), BasegPoint.GetY());
		
		// Modes 1 and 2 are handled here; modes 0 and 3 go to the final else branch.
		if( !(SELECT == 0 || SELECT == 3) ) {
			if(SELECT == 1){
				// Area mode fills the picked outline with half-transparent red (alpha 127) once
				// three or more points exist; Path closes implicitly when filled.
				if(ArrayPointLine.size() > 2){
					paint = new Paint();
					paint.setColor(Color.argb(127, 255, 0, 0));
					paint.setStyle(Paint.Style.FILL);
					paint.setStrokeWidth(8);
					
					int cnt = ArrayPointLine.size();
					Path path = new Path();
					for(int i=0;i<cnt;i++){
						// Stored points are map coordinates, so each one is converted to pixels on
						// every frame.
						android.graphics.Point pt = m_mapcontrol.ToPixel(ArrayPointLine.get(i).x, ArrayPointLine.get(i).y);

						if(i==0){
							path.moveTo(pt.x, pt.y);
						} else {
							path.lineTo(pt.x, pt.y);
						}
					}	
					canvas.drawPath(path, paint);
				}
				
				// Both branches draw the same marker centred on gPoint by offsetting half the
				// bitmap size; the second branch also checks gPoint for null.
				if(CheckSerchPoint){
					paint = new Paint();
					paint.setColor(Color.BLUE);

					canvas.drawBitmap(img, gPoint.x - img.getWidth()/2, gPoint.y - img.getHeight()/2, paint);
				} else {		        
	 
					if(gPoint!=null){      
				        paint = new Paint();
				        paint.setColor(Color.BLUE);
				        canvas.drawBitmap(img, gPoint.x - img.getWidth()/2, gPoint.y - img.getHeight()/2, paint);
					}
				}

			} else {
				// Angle mode shows the marker only until the third pick; after that it draws the
				// two legs instead.
				if(ArrayPointLine.size() < 3){
					if(CheckSerchPoint){
						paint = new Paint();
						paint.setColor(Color.BLUE);

						canvas.drawBitmap(img, gPoint.x - img.getWidth()/2, gPoint.y - img.getHeight()/2, paint);
					} else {
		 
						if(gPoint!=null){      
					        paint = new Paint();
					        paint.setColor(Color.BLUE);
					        canvas.drawBitmap(img, gPoint.x - img.getWidth()/2, gPoint.y - img.getHeight()/2, paint);
						}
					}
				}
				//세개찍었을때
				if(ArrayPointLine.size()==3){
					// Two red segments meet at the second point, which is the vertex GetAngle
					// measures at.
					Paint Pen = new Paint();
					Pen.setColor(Color.RED);
					Pen.setStyle(Paint.Style.FILL);
					Pen.setStrokeWidth(8);
					android.graphics.Point pt1 = m_mapcontrol.ToPixel(ArrayPointLine.get(0).x, ArrayPointLine.get(0).y);
					android.graphics.Point pt2 = m_mapcontrol.ToPixel(ArrayPointLine.get(1).x, ArrayPointLine.get(1).y);
					android.graphics.Point pt3 = m_mapcontrol.ToPixel(ArrayPointLine.get(2).x, ArrayPointLine.get(2).y);
					//line를 그려야되
					canvas.drawLine(pt1.x, pt1.y,
							   	    pt2.x, pt2.y, Pen);
					canvas.drawLine(pt2.x, pt2.y,
									pt3.x, pt3.y, Pen);
					
				}
				}
		} else { //거리계산,기울기 분기
			// Distance and slope modes show the marker until the second pick, then a single red
			// line between the two points.
			if(ArrayPointLine.size() < 2){
				if(CheckSerchPoint){
					paint = new Paint();
					paint.setColor(Color.BLUE);

					canvas.drawBitmap(img, gPoint.x - img.getWidth()/2, gPoint.y - img.getHeight()/2, paint);
				} else {
	 
					if(gPoint!=null){      
				        paint = new Paint();
				        paint.setColor(Color.BLUE);
				        canvas.drawBitmap(img, gPoint.x - img.getWidth()/2, gPoint.y - img.getHeight()/2, paint);
					}
				}
			}
			//두개찍었을때
			if(ArrayPointLine.size()==2){
				Paint Pen = new Paint();
				Pen.setColor(Color.RED);
				Pen.setStyle(Paint.Style.FILL);
				Pen.setStrokeWidth(8);
				android.graphics.Point pt1 = m_mapcontrol.ToPixel(ArrayPointLine.get(0).x, ArrayPointLine.get(0).y);
				android.graphics.Point pt2 = m_mapcontrol.ToPixel(ArrayPointLine.get(1).x, ArrayPointLine.get(1).y);
				//line를 그려야되
				canvas.drawLine(pt1.x, pt1.y,
						   	    pt2.x, pt2.y, Pen);
				
			}
			
			
			
		}
	}
	
	/**
	 * Passes the tap's pixel position to SerchPoint, then defers to BaseTool for the return value.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent point, MapControl mapcontrol) {
		double x = point.getX();
		double y = point.getY();
		
		// Requests a repaint so the overlay reflects whatever SerchPoint changes in the state.
		m_mapcontrol.invalidate();

		SerchPoint(x, y);
		
		return super.onSingleTapUp(point, mapcontrol);
	}

	
	
	/**
	 * Resolves a tapped pixel to a map point and then either shows a pick list (when Features1
	 * holds several features) or adds the tapped point directly. Once the mode's point count is
	 * reached, it computes and shows the result. When no map point is found, it only shows a hint
	 * and clears CheckSerchPoint.
	 */
	public void SerchPoint(double ptX, double ptY) {
		Point mapPt;
		// Pixel values are truncated to int before conversion, so 12.7 becomes 12.
		mapPt = m_mapcontrol.FromPixel((int) ptX, (int) ptY);
		
		Features1.clear();

		//화면에 표시된 축적을구한다.
		m_mapcontrol.GetScale();
		
		if(mapPt!=null)
		{
			CheckSerchPoint = true;
			Point2d ptLineData2D = new Point2d();
			Point3d ptLineData3D = new Point3d();
			
			// The marker moves to the tapped position even when the point is later rejected by a
			// count limit.
			BasegPoint = mapPt;
			gPoint = m_mapcontrol.ToPixel(mapPt.GetX(),mapPt.GetY());

			// 선택 목록을 띄운 경우 아래 계산은 목록의 클릭에서 한다
			boolean bBtn = false;
	    	
	    	// When several features are candidates, point-adding is deferred to the list item's
	    	// click handler, and bBtn stays true so the direct computation below is skipped.
	    	if(Features1.size() > 1){

				// The limits are checked before showing the list: mode 2 refuses a fourth point,
				// and modes 0 and 3 refuse a third point.
				if(!(SELECT == 0 || SELECT == 3)) {
					if(SELECT != 1){
						if(ArrayPointLine.size() > 2){
							Toast T = Toast.makeText(mCtx, mCtx.getString(R.string.MSG_ANGLE_3PT), 300);
			                T.show();
			                
			                Features1.clear();
			                return;
						}
					}
				} else {
					if(ArrayPointLine.size() > 1){
						Toast T = Toast.makeText(mCtx, mCtx.getString(R.string.MSG_SLOPE_2PT), 300);
		                T.show();
		                
		                Features1.clear();
		                return;
					}
				}

				
		
				// 포인트를선택한 리스트 생성
				Point basePoint1 = (Point)Features1.get(0).GetGeometry();
				// The list is anchored at the first candidate's pixel position.
				android.graphics.Point pt1 = m_mapcontrol.ToPixel(basePoint1.GetX(),basePoint1.GetY());
				
				final QuickAction qa;
				
				Activity activity = (Activity) mCtx;
        		// The map's parent must be a RelativeLayout; the cast fails otherwise.
        		final RelativeLayout mLayout = (RelativeLayout)m_mapcontrol.getParent();
				final Button dummy = new Button( mCtx );
				dummy.setWidth(100);
				dummy.setHeight(100);
				dummy.setX(pt1.x);
				dummy.setY(pt1.y);
				dummy.setVisibility(4);      // 보여지지 않게 한다.
				mLayout.addView(dummy);      // 버튼을 넣는다.

		    	// An invisible 100 by 100 button is placed at the candidate's pixel position so
		    	// the popup has a view to anchor to.
		    	qa  = new QuickAction(dummy );
		      
				// One item per candidate; items are numbered from 1 and the number is written into
				// the row, so the click handler can look the feature up again.
				ActionItem nextItem[] = new ActionItem[Features1.size()];
			      
			      String str = "";
			    for(int i = 0; i<Features1.size(); i++){
					nextItem[i] = new ActionItem();
				
		    		try {
					        // Field 0 of each feature supplies the title, and the same text is
					        // compared against firstpointName.
					        str = Features1.get(i).GetFieldValue(0).GetAsString();
			    
					 	// 각 버튼에 text를 출력명 셋팅
					 	final String name = str;
					 	
					 	nextItem[i].setTitle(name);
					 	nextItem[i].setIndex(String.valueOf(i+1));
					 	// Runs when the user picks a row. It reads the title and index back from
					 	// the row's views, so the row layout must contain R.id.title and
					 	// R.id.txt_ListIdx.
					 	nextItem[i].setOnClickListener(new View.OnClickListener() {
					         @Override
					         public void onClick(View v) {
					        	 try{
						            LinearLayout m_row = (LinearLayout)v;
						           
						            LinearLayout Row = (LinearLayout) m_row;
							                

						            TextView txtName = (TextView) Row.findViewById(R.id.title);
						            TextView txtIndex = (TextView) Row.findViewById(R.id.txt_ListIdx);
						            
						            String TitleName = txtName.getText().toString();
						             
						             String strIndex = txtIndex.getText().toString();
						             
				
						             try{
					             		// The first accepted pick stores its name; any later pick
					             		// with the same name shows MSG_IDENTICAL_PT and returns
					             		// before a point is added.
					             		if(firstpointName!= null){
							             	if(firstpointName.equals(TitleName)){
							             		Toast T = Toast.makeText(mCtx, mCtx.getString(R.string.MSG_IDENTICAL_PT), 300);
							                    T.show();
							                    
							                    return;
						        		    } 
						        		} else{
						        			firstpointName = TitleName;
						        		}
						             } catch(Exception ex){
					             		
					             	}
					             
						            
						            Toast T = Toast.makeText(mCtx, TitleName+ mCtx.getString(R.string.SELECTION), Toast.LENGTH_SHORT);
						                    T.show();

						             qa.dismiss();     

						             // Converts the 1-based label back to a list index: "3"
						             // selects Features1.get(2).
						             int index1 = Integer.valueOf(strIndex)-1;
						             Point basePoint = (Point)Features1.get(index1).GetGeometry();
						             
						             	// The chosen feature, not the raw tap position, becomes
						             	// the new marker and the stored point, including its z.
						             	BasegPoint = basePoint;
										gPoint = m_mapcontrol.ToPixel(basePoint.GetX(),
												basePoint.GetY());
										
										Point2d ptLineData2D = new Point2d();
										ptLineData2D.x = basePoint.GetX();
										ptLineData2D.y = basePoint.GetY();
										Point3d ptLineData3D = new Point3d();
										ptLineData3D.x = basePoint.GetX();
										ptLineData3D.y = basePoint.GetY();
										ptLineData3D.z = basePoint.GetZ();
						           
						             	// The same per-mode limits are repeated here because
						             	// several taps can open lists before any item is chosen.
						             	if( !(SELECT == 0 || SELECT == 3) ){
						             		if(SELECT == 1){
						             			ArrayPointLine.add(ptLineData2D);
						             		} else{
						             			
						             			if(ArrayPointLine.size() > 2){
						             				Toast T1 = Toast.makeText(mCtx, mCtx.getString(R.string.MSG_ANGLE_3PT), 300);
										                    T1.show();
										                    
										                    return;
						             			}
						             			
						             			ArrayPointLine.add(ptLineData2D);
						             		}
						             	} else {
						             		
						             		if(ArrayPointLine.size() > 1){
						             			Toast T1 = Toast.makeText(mCtx, mCtx.getString(R.string.MSG_SLOPE_2PT), 300);
							                    T1.show();
							                    
							                    return;
						             		}
						             		
						             		ArrayPointLine.add(ptLineData2D);
						             		ArrayPointLine3.add(ptLineData3D);
						             	}
						             	
						             	// Each mode computes only when its exact point count is
						             	// reached: two points for 0, three or more for 1, exactly
						             	// three for 2, and two height points for 3.
						             	if(SELECT == 0){
						             		//두점만 선택할수있도록
						        		if(ArrayPointLine.size() == 2){

						        			// Distance and azimuth use the two-dimensional list,
						        			// while the Intersection figure uses the list with
						        			// heights.
						        			double dis = GetDistance(ArrayPointLine);
						                	String az = Integer.toString(GetAzimuth(ArrayPointLine));
						                	
						                	double dis2 = GetDistance2(ArrayPointLine3);
						                	
						        			String str = "";
					        					
					        				str = mCtx.getString(R.string.Distance)+":"+String.format("%.3f", dis)+"m "+mCtx.getString(R.string.Intersection)+":"+String.format("%.3f", dis2)+"m "+mCtx.getString(R.string.AZIMUTH)+":"+az+"º";
					        				ResultText.setText(str);
						        		}
						             	} else if(SELECT == 1){
						             		// Area mode recomputes on every pick from the third
						             		// onward, so the text always reflects all points so
						             		// far.
						             		if(ArrayPointLine.size() > 2){
							        				double dis = GetDistanceToArea(ArrayPointLine);
							        				double area = GetArea(ArrayPointLine);
							        				
							        				String str = "";
						        				
						        					str = mCtx.getString(R.string.AREA)+":"+String.format("%.3f", area)+"㎡ "+mCtx.getString(R.string.Perimeter)+":"+String.format("%.3f", dis)+"m";

						        					ResultText.setText(str);
						        					
						        			}
						             	} else if(SELECT == 2) {
						             		if(ArrayPointLine.size() == 3){
						             			
						             			GetAngle(ArrayPointLine);
						             		}
						             	} else {
						             		// This branch tests the three-dimensional list, which
						             		// only modes 0 and 3 fill.
						             		if(ArrayPointLine3.size() == 2){
						             			//표고차
						             			double totalHeight = GetHeight(ArrayPointLine3);
						        			
						             			//기울기
						             			double totalSlope = GetSlope(ArrayPointLine3);
						             			
						             			String str = "";
					        					
					        					str = mCtx.getString(R.string.Slope)+":"+String.format("%.2f", totalSlope)+"º"+mCtx.getString(R.string.HeightError)+":"+String.format("%.3f", totalHeight)+"m ";
					        					ResultText.setText(str);
						             		}
						             	}
						             	
						             	
						             	// Clears the candidates and popup items after a pick so
						             	// that stale rows cannot add the same features again.
						             	Features1.clear();
					        			
						             	qa.clearActionItem();
				        		     
					        	 } catch(Exception ex){
					        		 ex.printStackTrace();
					        	 }
					         }
					     });
					
					 	} catch (Exception ex) {
					 		ex.printStackTrace();
						}
				
					  	qa.addActionItem(nextItem[i]);
					  	bBtn = true;
				
			     } 
			      // The dummy anchor is removed right after the popup is shown, so repeated taps
			      // do not leave invisible buttons in the layout.
			      qa.show();
			      mLayout.removeView(dummy);
			      
			      
	    	} else {
        	
				// Single-candidate path: this applies the same duplicate-name check as the pick
				// list. Any exception is swallowed, so a failed lookup does not stop the tapped
				// point from being added.
				try{
	        		if(firstpointName!= null){
	        			
		             	if(firstpointName.equals(Features1.get(0).GetFieldValue(0).GetAsString())){
		             		Toast T = Toast.makeText(mCtx, mCtx.getString(R.string.MSG_IDENTICAL_PT), 300);
		                    T.show();
		                    
		                    return;
	    		    } 
	    		} else{
	    			firstpointName = Features1.get(0).GetFieldValue(0).GetAsString();
	    		}
	        } catch(Exception ex){
	        		
	        	}
				
				// The tapped map position itself is stored, with its z, as the new point.
				ptLineData2D.x = mapPt.GetX();
				ptLineData2D.y = mapPt.GetY();
				 
				ptLineData3D.x = mapPt.GetX();
				ptLineData3D.y = mapPt.GetY();
				ptLineData3D.z = mapPt.GetZ();
	        	
				// Same per-mode count limits as the pick-list handler; rejections also clear
				// Features1 before returning.
				if( !(SELECT == 0 || SELECT == 3) ){
             		if(SELECT == 1){
             			ArrayPointLine.add(ptLineData2D);
             		} else{
             			
             			if(ArrayPointLine.size() > 2){
             				Toast T1 = Toast.makeText(mCtx, mCtx.getString(R.string.MSG_ANGLE_3PT), 300);
				                    T1.show();
				                    
				                    Features1.clear();
				                    return;
             			}
             			
             			ArrayPointLine.add(ptLineData2D);
             		}
             	} else {
             		
             		if(ArrayPointLine.size() > 1){
             			Toast T1 = Toast.makeText(mCtx, mCtx.getString(R.string.MSG_SLOPE_2PT), 300);
	                    T1.show();
	                    
	                    Features1.clear();
	                    return;
             		}
             		
             		ArrayPointLine.add(ptLineData2D);
             		ArrayPointLine3.add(ptLineData3D);
             	}
				
	    	}
	    	
	    	// Runs only when no pick list was built; otherwise the item click handler performs
	    	// this work.
	    	if(!bBtn){
				if(SELECT == 0){
	        		//두점만 선택할수있도록
	        		if(ArrayPointLine.size() == 2){	    

	        			// Azimuth runs on the raw pair and reprojects it itself, so all three
	        			// figures share the COORDINATE_VALUE branch rules.
	        			double dis = GetDistance(ArrayPointLine);
	        			String az = Integer.toString(GetAzimuth(ArrayPointLine));
	        			
	        			double dis2 = GetDistance2(ArrayPointLine3);
	        			
	        			String str = "";
	        				
	        			str = mCtx.getString(R.string.Distance)+":"+String.format("%.3f", dis)+"m "+mCtx.getString(R.string.Intersection)+":"+String.format("%.3f", dis2)+"m "+mCtx.getString(R.string.AZIMUTH)+":"+az+"º";
	        			ResultText.setText(str);
	        			
	        			Features1.clear();
	        		}
				} else if(SELECT == 1){
	        			
	        			// Perimeter and area are both recomputed from all picked points on each
	        			// pick from the third onward.
	        			if(ArrayPointLine.size() > 2){
	        				double dis = GetDistanceToArea(ArrayPointLine);
	        				double area = GetArea(ArrayPointLine);
	        				
	        				String str = "";
	        				
	        				str = mCtx.getString(R.string.AREA)+":"+String.format("%.3f", area)+"㎡ "+mCtx.getString(R.string.Perimeter)+":"+String.format("%.3f", dis)+"m";
	    				
	        				ResultText.setText(str);
	        				
	        				Features1.clear();
	        			}
	        		
	        	} else if(SELECT == 2) {
	        		
	        		if(ArrayPointLine.size() == 3){
	        			
	        		
	        			GetAngle(ArrayPointLine);
	        				
	        			Features1.clear();
	        		}
	        	
	        		
				} else {
					//표고차
					 if(ArrayPointLine3.size() == 2){

	        			double totalHeight = GetHeight(ArrayPointLine3);
	        			
	        			//기울기
	        			double totalSlope = GetSlope(ArrayPointLine3);
	        			
	        			String str = "";
    				
	        			str = mCtx.getString(R.string.Slope)+":"+String.format("%.2f", totalSlope)+"º"+mCtx.getString(R.string.HeightError)+":"+String.format("%.3f", totalHeight)+"m ";
                	
	        			ResultText.setText(str);
	        			Features1.clear();
					 }
				}
	    	}
		} else{
			// No map point was found under the tap. A full angle or two-point list shows its limit
			// message and returns early; every other case shows MSG_ANY_POINT_NOT_SELECTED.
			if( !(SELECT == 0 || SELECT == 3) ){
				if(SELECT == 1){
					Toast.makeText(mCtx, mCtx.getString(R.string.MSG_ANY_POINT_NOT_SELECTED), 300).show();
				} else{
					if(ArrayPointLine.size() > 2){
	             		Toast.makeText(mCtx, mCtx.getString(R.string.MSG_ANGLE_3PT), 300).show();
	             		return;
	             	} else {
	             		Toast.makeText(mCtx, mCtx.getString(R.string.MSG_ANY_POINT_NOT_SELECTED), 300).show();
	             	} 
				}
         	} else {
         		if(ArrayPointLine.size() > 1){
         			Toast.makeText(mCtx, mCtx.getString(R.string.MSG_SLOPE_2PT), 300).show();
         			return;
         		} else{
         			Toast.makeText(mCtx, mCtx.getString(R.string.MSG_ANY_POINT_NOT_SELECTED), 300).show();
         		}
         	}
    		
    		// Reached only on the not-full paths; the early returns above leave CheckSerchPoint
    		// unchanged.
    		CheckSerchPoint = false;
		}	    	
	}
	
	/**
	 * Whole-degree bearing from the first point to the second, measured against the +y axis as
	 * north. It needs at least two points and reads only the first two.
	 */
	public int GetAzimuth(ArrayList<Point2d> ArrayPointLine){
		Point2d pt1 = new Point2d();
		Point2d pt2 = new Point2d();
		OutDouble dblE = new OutDouble(0.0), 		dblN = new OutDouble(0.0),
				  dblE1 = new OutDouble(0.0), 		dblN1 = new OutDouble(0.0),
				  dblH = new OutDouble(0.0),		dblH1 = new OutDouble(0.0);
		// 12 and 13 project both points with height 0 before the bearing is taken; other values
		// use the stored x/y directly.
		if (Constants.COORDINATE_VALUE == 12) {
			MainActivity.GL.SetCoordNumbers(3);
			MainActivity.GL.WGS84LLHToTM( ArrayPointLine.get(0).y, ArrayPointLine.get(0).x,
					0, dblE, dblN, dblH );	

			pt1 = new Point2d();
			pt1.x = dblE.getValue();
			pt1.y = dblN.getValue();
			
			pt2 = new Point2d();
			MainActivity.GL.WGS84LLHToTM( ArrayPointLine.get(1).y, ArrayPointLine.get(1).x,
					0, dblE1, dblN1, dblH1 );
			
			pt2.x = dblE1.getValue();
			pt2.y = dblN1.getValue();
		} else if (Constants.COORDINATE_VALUE == 13) {
			MainActivity.GL.SetCoordNumbers(9);
			MainActivity.GL.WGS84LLHToTM( ArrayPointLine.get(0).y, ArrayPointLine.get(0).x,
					0, dblE, dblN, dblH );	

			pt1 = new Point2d();
			pt1.x = dblE.getValue();
			pt1.y = dblN.getValue();
			
			pt2 = new Point2d();
			MainActivity.GL.WGS84LLHToTM( ArrayPointLine.get(1).y, ArrayPointLine.get(1).x,
					0, dblE1, dblN1, dblH1 );
			
			pt2.x = dblE1.getValue();
			pt2.y = dblN1.getValue();
        } else {
			pt1.setX(ArrayPointLine.get(0).x);
			pt1.setY(ArrayPointLine.get(0).y);
			pt2.setX(ArrayPointLine.get(1).x);
			pt2.setY(ArrayPointLine.get(1).y);
		}
		
		// Direction from the first pick toward the second.
		Vector2d vec1 = pt1.ToVector(pt2);
		Vector2d NorthV = new Vector2d( 0, +1 );
		
		// GetAngle gives the unsigned angle to north in radians, 0 to π, so the side must come
		// from the cross product.
		double angle = vec1.GetAngle( NorthV );
		
		double direction;
		if( NorthV.crossProduct( vec1) > 0.0 )                       // If cross product is positive, the vector lies counterclockwise from north
		{
		      // Mirrors the angle onto the other half-turn. A westward vector (-1,0) lies π/2 from
		      // north; if the cross product is positive, the direction becomes 2π - π/2, which is
		      // 270 degrees.
		      direction = (2.0 * 3.141592653589793) - angle; 
		}
		else direction = angle;
		
		// Radians to degrees; the int cast below then drops the fraction, so 359.9 becomes 359.
		double degAngle = direction * 180/Math.PI;

		
		return (int)degAngle; // return degree(0~360)
	}
	
	/**
	 * Starts a new measurement by replacing both point lists and the polygon. firstpointName,
	 * BasegPoint and CheckSerchPoint keep their values.
	 */
	public void Clear() {	
		
		ArrayPointLine = new ArrayList<Point2d>();
		ArrayPointLine3= new ArrayList<Point3d>();
		mPolygon = new Polygon();
	}
	

}
