package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import geoLibrary.OutDouble;

import java.util.ArrayList;
import java.util.HashMap;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Layer;
import mapwork.swift.tools.BaseTool;

public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener  {

	public Point NextLinePoint;

	StakeOutProgressFragment			mStakeOutFragment;

	private MapControl					m_MapControl;
	private Button						btn_MainLayerName;
	private ImageButton                 img_Fullextend, img_ZoomIn, img_ZoomOut, img_MyPosition;

	private Activity 	mActivity;
	private HashMap<String, Object>     SearchPointHashMap;

	public boolean isSurveyStart = false;
	SurveyModule						mSurveyClass;

    private double convertedLat = 0, convertedLon = 0;
	private boolean						bMoveCenter = false;
	private Point						mTargetPoint = new Point(); //stakeout 목표 Point
	private boolean                     SearchedLocation = false;

	private boolean                     isStakeOut3Meters = false;

	public boolean SurveyStopLine = false;

	private double dist = 0;

	Point Nowlocation;
	private static boolean isStakeOutStart;
	/**
	 * 현재 위치, 측량 평균점, 스테이크아웃 목표점과 검색한 위치를 지도 위에 그린다.
	 */
	private void DrawNowLocation(Canvas canvas)
	{
		Bitmap MyLocationImg;
		android.graphics.Point myPixel;

		Paint paint = new Paint();
		MyLocationImg = FunctionClass.getCurrentLocationShape(mActivity);

		// Codes 12 and 13 take the geographic branch below. Both branches place the marker the
		// same way: the bitmap is centred on the pixel of (convertedLat, convertedLon).
		if(Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
			paint.setColor(Color.BLUE);
			myPixel = m_MapControl.ToPixel(convertedLat,convertedLon);
			canvas.drawBitmap(MyLocationImg, myPixel.x - (MyLocationImg.getWidth() / 2), myPixel.y - (MyLocationImg.getHeight() / 2), paint);

		}
		else {
			paint.setColor(Color.BLUE);

			myPixel = m_MapControl.ToPixel(convertedLat,convertedLon);
			canvas.drawBitmap(MyLocationImg, myPixel.x - (MyLocationImg.getWidth() / 2), myPixel.y - (MyLocationImg.getHeight() / 2), paint);
		}


		if (isSurveyStart) {
			if (Constants.CurrentSettings.getSaveStyle() != 1) {
				android.graphics.Point avgPixel = m_MapControl.ToPixel(mSurveyClass.getAveragePoint().GetX(), mSurveyClass.getAveragePoint().GetY());
				// A projected pixel of exactly (0,0) is taken to mean there is no usable average
				// point yet. Returning here also skips the stake-out overlay, the search overlay
				// and the recycle of MyLocationImg at the end of the method.
				if (avgPixel.x == 0 && avgPixel.y == 0)
					return;

				Paint targetPaint = new Paint();
				targetPaint.setStyle(Paint.Style.FILL);
				targetPaint.setColor(Color.rgb(255, 102, 0));
				canvas.drawCircle(avgPixel.x, avgPixel.y, 20, targetPaint);

				//측량 정지 후 다음 라인 점까지 점선 표시
				if (!isStakeOutStart) {
					if (Constants.CurrentSettings.getMeasureStyle() == 1 || Constants.CurrentSettings.getMeasureStyle() == 2) { //Draw Line

						if (NextLinePoint != null) { //라인이 존재할 경우..
							if (SurveyStopLine) {
								Paint linePaint = new Paint();

								android.graphics.Point pointNext = m_MapControl.ToPixel(NextLinePoint.GetX(), NextLinePoint.GetY());

								linePaint.setColor(Color.rgb(243, 97, 220));
								linePaint.setStrokeWidth(5);
								linePaint.setStyle(Paint.Style.FILL);

								float[] intervals = {20f, 3f};
								// Dashes are 20 px long with 3 px gaps. A phase of 1 starts the
								// pattern one pixel in.
								PathEffect pathEffect = new DashPathEffect(intervals, 1);
								linePaint.setPathEffect(pathEffect);

								canvas.drawLine(avgPixel.x, avgPixel.y, pointNext.x, pointNext.y, linePaint);
							}
						}
					}
				}

				// The circle is redrawn as a black stroke over the orange fill so the average
				// point gets an outline. The dashed line drawn above stays underneath this
				// outline.
				targetPaint.setStyle(Paint.Style.STROKE);
				targetPaint.setColor(Color.BLACK);
				canvas.drawCircle(avgPixel.x, avgPixel.y, 20, targetPaint);
			}
		} else {
			//측량 정지 후 다음 라인 점까지 점선 표시
			if (!isStakeOutStart) {
				if (Constants.CurrentSettings.getMeasureStyle() == 1 || Constants.CurrentSettings.getMeasureStyle() == 2) { //Draw Line

					if (NextLinePoint != null) { //라인이 존재할 경우..

						if (SurveyStopLine) { //Survey Stop에 의한

							Paint linePaint = new Paint();
							android.graphics.Point pointNext = m_MapControl.ToPixel(NextLinePoint.GetX(), NextLinePoint.GetY());

							linePaint.setColor(Color.rgb(243, 97, 220));
							// With no survey running, the dash starts from the current position
							// instead of the survey average point.
							android.graphics.Point curPixel = m_MapControl.ToPixel(convertedLat, convertedLon);

							linePaint.setStrokeWidth(5);
							linePaint.setStyle(Paint.Style.FILL);

							float[] intervals = {20f, 3f};
							PathEffect pathEffect = new DashPathEffect(intervals, 1);
							linePaint.setPathEffect(pathEffect);

							canvas.drawLine(curPixel.x, curPixel.y, pointNext.x, pointNext.y, linePaint);

						}
					}
				}
			}
		}

		if(isStakeOutStart) {

			if (Nowlocation != null) {
				// dist is compared in the target's distance units, so 3 means the 3 m radius from
				// the comment. Entering this radius switches the view into close-range mode.
				if(dist < 3) { //목표점에서 3미터 이내일때

					// isStakeOut3Meters makes the entry setup run once per approach. It locks the
					// map to the target, removes the current tool and disables zoom and
					// full-extent, so the user cannot move the view while near the target.
					if(!isStakeOut3Meters) { //이때 처음으로 수행될때만..한번..



						isStakeOut3Meters = true;

						Constants.GPS_MyLocation = true;
						img_MyPosition.setImageResource(R.drawable.myposition_pressed);
						bMoveCenter = true;
						m_MapControl.SetCurTool(null);


						ExtendsForStakeOut(mTargetPoint);

						m_MapControl.CenterAt(mTargetPoint);

						img_ZoomOut.setEnabled(false);
						img_ZoomIn.setEnabled(false);
						img_Fullextend.setEnabled(false);

					}

					Paint circlePaint = new Paint();
					circlePaint.setColor(Color.RED);
					circlePaint.setStrokeWidth(2);
					double targetXPoint = mTargetPoint.GetX();
					double targetYPoint = mTargetPoint.GetY();
					double targetZPoint = mTargetPoint.GetZ();

					android.graphics.Point left = null;
					android.graphics.Point right = null;
					Point leftPoint = new Point();
					Point rightPoint = new Point();

					OutDouble mTmX = new OutDouble(0.0), mTmY = new OutDouble(0.0), mTmZ = new OutDouble(0.0);


					// In geographic modes the ring radii cannot be added straight to a latitude or
					// longitude. The target is converted to TM metres, offset there, and converted
					// back. The SetCoordNumbers argument changes for each datum before converting.
					if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13){


						switch(Constants.COORDINATE_VALUE) {
							case 12: //WGS84

								MainActivity.GL.SetCoordNumbers(3);
								// The target holds X as longitude and Y as latitude, so Y is
								// passed first as the latitude argument.
								MainActivity.GL.WGS84LLHToTM(targetYPoint, targetXPoint, targetZPoint, mTmX, mTmY, mTmZ);

								break;

							case 13: //Bessel

								OutDouble bessel_X = new OutDouble(0.0), bessel_Y = new OutDouble(0.0), bessel_Z = new OutDouble(0.0);

								MainActivity.GL.SetCoordNumbers(9);
								MainActivity.GL.BesselLLHToWGS84LLH(targetYPoint, targetXPoint, targetZPoint, bessel_X, bessel_Y, bessel_Z);
								MainActivity.GL.WGS84LLHToTM(bessel_X.getValue(), bessel_Y.getValue(), bessel_Z.getValue(), mTmX, mTmY, mTmZ);



								break;

							default:

								break;

						}

						OutDouble mWGS84Lon = new OutDouble(0.0), mWGS84Lat = new OutDouble(0.0), mWGS84Height = new OutDouble(0.0);
						OutDouble mBesselLon = new OutDouble(0.0), mBesselLat = new OutDouble(0.0), mBesselHeight = new OutDouble(0.0);

						// This adds 0.2 to the TM X value and then converts back. Only the
						// resulting latitude is kept; the longitude stays the target's, so the
						// offset point lies straight north or south of the target.
						MainActivity.GL.TMToWGS84LLH(mTmX.getValue() + 0.2, mTmY.getValue(), mTmZ.getValue(), mWGS84Lat, mWGS84Lon, mWGS84Height);

						if (Constants.COORDINATE_VALUE == 13) //Bessel
							MainActivity.GL.WGS84LLHToBesselLLH(mWGS84Lat.getValue(), mWGS84Lon.getValue(), mWGS84Height.getValue(), mBesselLat, mBesselLon, mBesselHeight);


						if(Constants.COORDINATE_VALUE == 12) {
							leftPoint.SetX(mWGS84Lat.getValue());
							leftPoint.SetY(targetXPoint);

						} else {
							leftPoint.SetX(mBesselLat.getValue());
							leftPoint.SetY(targetXPoint);
						}

						// The inner ring uses the TM X rounded through getdoublePoint_0_8f plus
						// 0.1. This gives a second, smaller radius than the 0.2 one above.
						MainActivity.GL.TMToWGS84LLH(Double.parseDouble(FunctionClass.getdoublePoint_0_8f(mTmX.getValue())) + 0.1, mTmY.getValue(), mTmZ.getValue(), mWGS84Lat, mWGS84Lon, mWGS84Height);

						if (Constants.COORDINATE_VALUE == 13) //Bessel
							MainActivity.GL.WGS84LLHToBesselLLH(mWGS84Lat.getValue(), mWGS84Lon.getValue(), mWGS84Height.getValue(), mBesselLat, mBesselLon, mBesselHeight);


						if(Constants.COORDINATE_VALUE == 12) {
							rightPoint.SetX(mWGS84Lat.getValue());
							rightPoint.SetY(targetXPoint);

						} else {
							rightPoint.SetX(mBesselLat.getValue());
							rightPoint.SetY(targetXPoint);
						}

						// leftPoint stores latitude in X and longitude in Y here, so the arguments
						// are swapped back into the order ToPixel takes.
						left = m_MapControl.ToPixel(leftPoint.GetY(), leftPoint.GetX());
						right = m_MapControl.ToPixel(rightPoint.GetY(), rightPoint.GetX());

					}	else {
						// For projected coordinates the offsets are applied straight to X in map
						// units: 0.3 for the outer ring and 0.2 for the inner ring.
						leftPoint.SetX(mTargetPoint.GetX() + 0.3);
						leftPoint.SetY(targetYPoint);

						rightPoint.SetX(mTargetPoint.GetX() + 0.2);
						rightPoint.SetY(targetYPoint);

						left = m_MapControl.ToPixel(leftPoint.GetX(), leftPoint.GetY());
						right = m_MapControl.ToPixel(rightPoint.GetX(), rightPoint.GetY());
					}

					android.graphics.Point targetPoint = m_MapControl.ToPixel(targetXPoint, targetYPoint);
					float distpixel = 0;
					float distpixel2 = 0;

					// Each radius is the absolute pixel difference along one axis: y for the
					// geographic offset (north or south) and x for the projected offset.
					// sqrt(pow(d,2)) equals |d|. For example, left.x=130 and target.x=100 give a
					// radius of 30 px.
					if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
						distpixel = (float) Math.sqrt(Math.pow(left.y - targetPoint.y, 2));
						distpixel2 = (float) Math.sqrt(Math.pow(right.y - targetPoint.y, 2));
					} else {
						distpixel = (float) Math.sqrt(Math.pow(left.x - targetPoint.x, 2));
						distpixel2 = (float) Math.sqrt(Math.pow(right.x - targetPoint.x, 2));
					}

					Paint paintCircle = new Paint();
					paintCircle.setStrokeWidth(2);
					paintCircle.setColor(Color.BLACK);
					paintCircle.setStyle(Paint.Style.STROKE);

					Paint paintCircle2 = new Paint();
					paintCircle2.setStrokeWidth(2);
					paintCircle2.setColor(Color.BLACK);
					paintCircle2.setStyle(Paint.Style.STROKE);

					Paint fillPaint =new Paint();
					fillPaint.setColor(Color.argb(50, 255, 0, 0));

					canvas.drawCircle(targetPoint.x, targetPoint.y, distpixel, paintCircle);
					canvas.drawCircle(targetPoint.x, targetPoint.y, distpixel2, paintCircle2);
					// The translucent red fill (alpha 50) covers only the outer ring, left over
					// from the first radius.
					canvas.drawCircle(targetPoint.x, targetPoint.y, distpixel, fillPaint);


				}else {

					// Leaving the 3 m radius undoes the entry setup: it restores a BaseTool,
					// re-enables zoom and full-extent, and turns the follow-position mode back on
					// if it was off.
					if(isStakeOut3Meters) { //3미터 이내에 있을때 빠져 나왔을때

						m_MapControl.SetCurTool(new BaseTool());

						isStakeOut3Meters = false;

						if(!Constants.GPS_MyLocation) {
							Constants.GPS_MyLocation = true;
							img_MyPosition.setImageResource(R.drawable.myposition_pressed);
							bMoveCenter = true;
						}

						img_ZoomOut.setEnabled(true);
						img_ZoomIn.setEnabled(true);
						img_Fullextend.setEnabled(true);

						ExtendOutOf3M(mTargetPoint);

					}
				}

				Paint textPaint = new Paint();
				textPaint.setTextSize(40);
				textPaint.setColor(Color.BLUE);

				// The progress fragment gets the position again on every redraw, so its distance
				// and direction shown track the map.
				mStakeOutFragment.SetNowPoint(Nowlocation);
				mStakeOutFragment.CalculateDistanceAndDirection();

				paint.setStrokeWidth(2);
				android.graphics.Point curPixel = m_MapControl.ToPixel(mTargetPoint.GetX(), mTargetPoint.GetY());

				Bitmap flag_img = BitmapFactory.decodeResource(getResources(), R.drawable.icon_flag_fit);

				// paint is still blue from the marker drawing above. The line links the current
				// position to the target.
				canvas.drawLine(myPixel.x, myPixel.y, curPixel.x, curPixel.y, paint);
				canvas.drawBitmap(flag_img, (float) curPixel.x - (flag_img.getWidth() / 2), (float) curPixel.y - (flag_img.getHeight() / 2), textPaint);

				// The flag bitmap is decoded on every draw and recycled right after use so decoded
				// images do not build up between redraws.
				flag_img.recycle();

				// A job-info change is a one-shot request. It refits and recentres on the target
				// and then clears the flag so this runs only on the next draw.
				if(Constants.isStakeOutChangeJobInfo) {

					ExtendsForStakeOut(mTargetPoint);
					ExtendOutOf3M(mTargetPoint);
					m_MapControl.CenterAt(mTargetPoint);

					Constants.isStakeOutChangeJobInfo = false;

				}

			}
		}



        if (SearchedLocation) { //검색한 위치 레이어별 표시

            if (SearchedLocation && SearchPointHashMap != null) {

                Paint textPaint = new Paint();
                textPaint.setTextSize(40);
                textPaint.setColor(Color.BLUE);

                // TYPE must hold a Byte, since unboxing the cast fails on any other type or on
                // null. Values 1, 2 and 3 choose point, line or polygon drawing, and any other
                // value draws nothing.
                switch ((byte) SearchPointHashMap.get("TYPE")) {
                    case 0x01://Point
                        Point Get_Point = (Point) SearchPointHashMap.get("POINT");
                        android.graphics.Point avg = m_MapControl.ToPixel(Get_Point.GetX(), Get_Point.GetY());
                        Bitmap flag_img = BitmapFactory.decodeResource(getResources(), R.drawable.icon_flag_fit);

                        canvas.drawBitmap(flag_img, (float) avg.x - (flag_img.getWidth() / 2), (float) avg.y - (flag_img.getHeight() / 2), textPaint);
                        canvas.drawText(getString(R.string.serch_nowlocation_msg_1) + (String) SearchPointHashMap.get("NAME") + getString(R.string.serch_nowlocation_msg_2), avg.x, avg.y, textPaint);

                        flag_img.recycle();

                        break;
                    case 0x02://LineString
                        ArrayList<Point> Get_Points = (ArrayList<Point>) SearchPointHashMap.get("POINT");
                        Paint linePaint = new Paint();
                        linePaint.setColor(Color.RED);
                        linePaint.setStyle(Paint.Style.STROKE);
                        linePaint.setStrokeWidth(8);
                        int size = Get_Points.size();
                        // The loop starts at 1 so each segment joins point i-1 to point i. With
                        // fewer than two points no segment is drawn.
                        for (int i = 1; i < size; i++) {
                            android.graphics.Point point1 = m_MapControl.ToPixel(Get_Points.get(i - 1).GetX(), Get_Points.get(i - 1).GetY());
                            android.graphics.Point point2 = m_MapControl.ToPixel(Get_Points.get(i).GetX(), Get_Points.get(i).GetY());
                            canvas.drawLine(point1.x, point1.y, point2.x, point2.y, linePaint);
                        }
                        Point avgPoint = getAverageSearchPoint(Get_Points);
                        android.graphics.Point LinePoint = m_MapControl.ToPixel(avgPoint.GetX(), avgPoint.GetY());
                        canvas.drawText(getString(R.string.serch_nowlocation_msg_1) + (String) SearchPointHashMap.get("NAME") + getString(R.string.serch_nowlocation_msg_2), LinePoint.x, LinePoint.y, textPaint);
                        break;
                    case 0x03: //Polygon
                        ArrayList<Point> Get_Points_Poly = (ArrayList<Point>) SearchPointHashMap.get("POINT");
                        Paint paintPoly = new Paint();

                        paintPoly.setColor(Color.argb(127, 255, 0, 0));
                        paintPoly.setStyle(Paint.Style.FILL);
                        paintPoly.setStrokeWidth(8);

                        // The path is left open. A FILL paint still shades the closed area, so no
                        // closing edge is added.
                        Path path = new Path();
                        for (int i = 0; i < Get_Points_Poly.size(); i++) {
                            android.graphics.Point curPixel;
                            curPixel = m_MapControl.ToPixel(Get_Points_Poly.get(i).GetX(), Get_Points_Poly.get(i).GetY());
                            if (i == 0)
                                path.moveTo(curPixel.x, curPixel.y);
                            else
                                path.lineTo(curPixel.x, curPixel.y);

                        }
                        canvas.drawPath(path, paintPoly);

                        Point PolygonpointAvg = getAverageSearchPoint(Get_Points_Poly);
                        android.graphics.Point PolygonAvg = m_MapControl.ToPixel(PolygonpointAvg.GetX(), PolygonpointAvg.GetY());
                        canvas.drawText(getString(R.string.serch_nowlocation_msg_1) + (String) SearchPointHashMap.get("NAME") + getString(R.string.serch_nowlocation_msg_2), PolygonAvg.x, PolygonAvg.y, textPaint);
                        break;
                    default:
                        break;
                }
            }

        }

		// MyLocationImg is recycled on every path except the early return taken for an empty
		// average point.
		MyLocationImg.recycle();
	}

    public void setSelectedLayer(Layer layer) {
        btn_MainLayerName.setText(layer.GetName());
    }
}
