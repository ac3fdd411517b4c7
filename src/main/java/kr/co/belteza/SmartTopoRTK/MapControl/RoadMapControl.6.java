package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import geoLibrary.OutDouble;
import java.util.ArrayList;
import java.util.HashMap;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Layer;
import mapwork.swift.tools.BaseTool;

/**
 * 맵 컨트롤
 *
 */
public class RoadMapControl extends Fragment implements View.OnClickListener,
		SurveyModule.onSurveyFinishedListener, View.OnTouchListener,  
		View.OnLongClickListener {
	// 1.컨트롤 , 클래스
	/** 맵 컨트롤 */
	private MapControl m_MapControl;
	/** 측량 클래스 */
	SurveyModule mSurveyClass;
	// 2.버튼 , 다이얼로그 , 이미지버튼
	/** 내 위치 버튼 */
	private ImageButton img_MyPosition;
	/** 확대 **/
	private ImageButton img_ZoomIn;
	/** 축소 **/
	private ImageButton img_ZoomOut;
	/** 전체보기 버튼 **/
	private ImageButton img_Fullextend;
	/*** 메인 레이어 명 ***/
	private Button btn_MainLayerName;
	
	// 4.뷰 , 레이아웃
	/** 현재위치 정보를 담은 레이아웃 */
	private RelativeLayout ll_nowPointInfo;
	/** 실측후의 HDOP * VDOP **/
	private RelativeLayout ll_Hdop_Vdop_Info;
	/** 포인트 정보를 측정중일때 띄워주는 레이아웃 **/
	public RelativeLayout ll_isSurveying;
	/** 포인트 정보를 측정완료시 띄워주는 레이아웃 **/
	private RelativeLayout ll_Survey_is_Finished;
	/** 스테이크 아웃 정보를 담은 레이아웃 */
	private RelativeLayout ll_pointresult;
	/** 메인 액티비티 **/
	Activity mActivity;
	/** 현재 포인트 이름 **/
	private String mPointName = "1";
	/** 현재 코드 이름 **/
	private String mCodeName = "";
	/** 측정시작여부 **/
	public boolean isSurveyStart = false;
	/** 측정완료여부 **/
	public boolean isFinish = false;
	// 5.기타
	/** 프래그먼트 뷰 */
	View mView = null;
	/* 현재 좌표 */
	Point Nowlocation;
	/**
	 * Current position, in the coordinate order ToPixel expects. It is drawn as the location
	 * marker and used as the foot of the road perpendicular.
	 */
	private double convertedLat = 0;
	/** 로컬값 */
	private double convertedLon = 0;
	/** 맵을 움직여 줄것인가를 판단하는 플래그 **/
	private boolean bMoveCenter = true;
	/** 평균좌표 **/
	Point AveragePoint;
	/** 타겟 포인트 **/
	private Point mTargetPoint = new Point();
	/**현위치 검색값을 받아오기 위한 해쉬 맵 **/
	private HashMap<String , Object> SearchPointHashMap;
	/**현위치 검색 여부 **/
	private boolean SearchedLocation = false;
	/**StakeOut Proggress Fragment **/
	StakeOutProgressFragment mStakeOutFragment;
	/** 지금 스테이크 아웃 중 인지 아닌지 **/
	public static boolean isStakeOutStart;
	/**3미터 로케이션 여부 **/
	private boolean isStakeOut3Meters = false;
	/**
	 * Distance to the stake-out target, compared against 3 in DrawNowLocation.
	 */
	private double dist = 0;
	
	
	/**현재 위치 그리기 
	 * @param canvas 캔버스 **/
	private void DrawNowLocation(Canvas canvas) {
		Paint paint = new Paint();
		// 현재 위치 그려주기
		Bitmap bitmap = FunctionClass.getCurrentLocationShape(mActivity);
		android.graphics.Point pCurrent;
		// Both coordinate branches project convertedLat and convertedLon the same way and centre
		// the location bitmap on that pixel.
		if (Constants.COORDINATE_VALUE != 12
				&& Constants.COORDINATE_VALUE != 13) {
			paint.setColor(Color.BLUE);

			// 좌표 변환
			pCurrent = m_MapControl.ToPixel(convertedLat,
					convertedLon);

			canvas.drawBitmap(bitmap,
					pCurrent.x - bitmap.getWidth() / 2, pCurrent.y
							- bitmap.getHeight() / 2, paint);
		} else {
			paint.setColor(Color.BLUE);

			// 좌표 변환
			pCurrent = m_MapControl.ToPixel(convertedLat,
					convertedLon);

			canvas.drawBitmap(bitmap,
					pCurrent.x - bitmap.getWidth() / 2, pCurrent.y
							- bitmap.getHeight() / 2, paint);
		}
		if (isSurveyStart) 
		{
			// The average-point marker is shown only when the save style is not 1.
			if (Constants.CurrentSettings.getSaveStyle() != 1) 
			{
				//좌표 변환	
				android.graphics.Point pAverage = m_MapControl.ToPixel(mSurveyClass.getAveragePoint().GetX() , mSurveyClass.getAveragePoint().GetY());
				// A pixel result of (0,0) is taken to mean there is no average point yet, and the
				// method returns at once. Stake-out, search and road overlays are then not drawn
				// this frame, and the location bitmap is not recycled.
				if ( pAverage.x == 0 && pAverage.y == 0 ) 
				{
					return;
				} 
				else 
				{
					Paint rectPaint = new Paint();
					rectPaint.setStyle(Paint.Style.FILL);
					rectPaint.setColor(Color.rgb(255 , 102, 0));
					// The same circle is drawn twice, filled orange and then stroked black, to
					// give it an outline.
					canvas.drawCircle(pAverage.x, pAverage.y, 20, rectPaint);
					rectPaint.setStyle(Paint.Style.STROKE);
					rectPaint.setColor(Color.BLACK);
					canvas.drawCircle(pAverage.x, pAverage.y, 20, rectPaint);
				}
			}
		}
		if (isStakeOutStart) {
			if (Nowlocation != null) {
				// dist is compared against 3, the stake-out "within 3 meters" threshold.
				// isStakeOut3Meters latches the crossing, so the setup below runs once on entering
				// the zone and the else branch undoes it once on leaving.
				if (dist < 3) {
					if (!isStakeOut3Meters) {
						isStakeOut3Meters = true;
						
						Constants.GPS_MyLocation = true;
						img_MyPosition
								.setImageResource(R.drawable.myposition_pressed);
						bMoveCenter = true;
						// Clearing the current tool and disabling the zoom buttons keeps the view
						// fixed on the target while inside the zone. The else branch restores a
						// BaseTool and re-enables the buttons.
						m_MapControl.SetCurTool(null);
						ExtendsForStakeOut(mTargetPoint);
						m_MapControl.CenterAt(mTargetPoint);
						img_ZoomOut.setEnabled(false);
						img_ZoomIn.setEnabled(false);
						img_Fullextend.setEnabled(false);
					}

					Paint tPaint = new Paint();
					tPaint.setColor(Color.RED);
					tPaint.setStrokeWidth((float)2.0);
					double x = mTargetPoint.GetX();
					double y = mTargetPoint.GetY();
					double z = mTargetPoint.GetZ();

					OutDouble out_x = new OutDouble(0);
					OutDouble out_y = new OutDouble(0);
					OutDouble out_z = new OutDouble(0);

					OutDouble out_x_wgs = new OutDouble(0);
					OutDouble out_y_wgs = new OutDouble(0);
					OutDouble out_z_wgs = new OutDouble(0);

					Point pRadius = new Point();
					Point pRadius1 = new Point();

					if (Constants.COORDINATE_VALUE != 12
							&& Constants.COORDINATE_VALUE != 13) {
						// Projected coordinates are offset directly in map units, east of the
						// target. For example, at 100 pixels per unit the rings come out 30 and 20
						// pixels wide.
						pRadius.SetX(mTargetPoint.GetX() + 0.3);
						pRadius.SetY(y);
						pRadius1.SetX(mTargetPoint.GetX() + 0.2);
						pRadius1.SetY(y);
					} else {
						// For codes 12 and 13 the target holds longitude in x and latitude in y.
						// It is projected to TM (13 first goes Bessel to WGS84), offset in TM
						// meters, then projected back, so the ring radius is a true ground
						// distance.
						switch (Constants.COORDINATE_VALUE) {
						case 12:
							MainActivity.GL.SetCoordNumbers(3);
							MainActivity.GL.WGS84LLHToTM(y, x, z, out_x, out_y,
									out_z);
							break;
						case 13:
							OutDouble wgs84Lat = new OutDouble(0);
							OutDouble wgs84Lng = new OutDouble(0);
							OutDouble wgs84Height = new OutDouble(0);
							MainActivity.GL.SetCoordNumbers(9);
							MainActivity.GL.BesselLLHToWGS84LLH(y, x, z,
									wgs84Lat, wgs84Lng, wgs84Height);
							MainActivity.GL.WGS84LLHToTM(wgs84Lat.getValue(),
									wgs84Lng.getValue(), wgs84Height.getValue(),
									out_x, out_y, out_z);
							break;
						default:
							break;
						}

						OutDouble out_x_bessel = new OutDouble(0);
						OutDouble out_y_bessel = new OutDouble(0);
						OutDouble out_z_bessel = new OutDouble(0);

						// The 0.2 offset is added to the TM x output. The latitude of the result
						// becomes pRadius's X and the original longitude its Y, which is why the
						// ToPixel call for this branch passes Y before X.
						MainActivity.GL.TMToWGS84LLH(out_x.getValue() + 0.2,
								out_y.getValue(), out_z.getValue(), out_x_wgs,
								out_y_wgs, out_z_wgs);

						if (Constants.COORDINATE_VALUE == 13) {
							MainActivity.GL.WGS84LLHToBesselLLH(
									out_x_wgs.getValue(), out_y_wgs.getValue(),
									out_z_wgs.getValue(), out_x_bessel,
									out_y_bessel, out_z_bessel);
						}

						if (Constants.COORDINATE_VALUE == 12) {
							pRadius.SetX(out_x_wgs.getValue());
							pRadius.SetY(x);
						} else {
							pRadius.SetX(out_x_bessel.getValue());
							pRadius.SetY(x);
						}

						// The second ring uses a 0.1 offset on the TM x value rounded to 8
						// decimals. In effect the geographic branch draws 0.2 and 0.1 rings, while
						// the projected branch draws 0.3 and 0.2.
						MainActivity.GL.TMToWGS84LLH(
								Double.parseDouble(FunctionClass
										.getdoublePoint_0_8f(out_x.getValue())) + 0.1,
								out_y.getValue(), out_z.getValue(), out_x_wgs,
								out_y_wgs, out_z_wgs);

						if (Constants.COORDINATE_VALUE == 13) {
							MainActivity.GL.WGS84LLHToBesselLLH(
									out_x_wgs.getValue(), out_y_wgs.getValue(),
									out_z_wgs.getValue(), out_x_bessel,
									out_y_bessel, out_z_bessel);
						}

						if (Constants.COORDINATE_VALUE == 12) {
							pRadius1.SetX(out_x_wgs.getValue());
							pRadius1.SetY(x);
						} else {
							pRadius1.SetX(out_x_bessel.getValue());
							pRadius1.SetY(x);
						}
					}

					android.graphics.Point point, point1;
					float radius = 0;
					float radius1 = 0;
					

					if (Constants.COORDINATE_VALUE != 12
							&& Constants.COORDINATE_VALUE != 13) {
						point = m_MapControl.ToPixel(pRadius.GetX(),
								pRadius.GetY());
						point1 = m_MapControl.ToPixel(pRadius1.GetX(),
								pRadius1.GetY());
					} else {
						point = m_MapControl.ToPixel(pRadius.GetY(),
								pRadius.GetX());
						point1 = m_MapControl.ToPixel(pRadius1.GetY(),
								pRadius1.GetX());

					}
					android.graphics.Point pt = m_MapControl.ToPixel(x, y);
					if (Constants.COORDINATE_VALUE != 12
							&& Constants.COORDINATE_VALUE != 13) {
						// sqrt(pow(d,2)) is just |d|. The radius is the pixel distance along x in
						// the projected case, and along y in the geographic case, because the
						// geographic offset was applied to latitude.
						radius = (float) Math.sqrt(Math.pow(
								(point.x - pt.x), 2));
						radius1 = (float) Math.sqrt(Math.pow(
								(point1.x - pt.x), 2));
					} else {
						radius = (float) Math.sqrt(Math.pow(
								(point.y - pt.y), 2));
						radius1 = (float) Math.sqrt(Math.pow(
								(point1.y - pt.y), 2));
					}

					Paint mTagStrPaint = new Paint();
					mTagStrPaint.setStrokeWidth((float)2.0);
					mTagStrPaint.setColor(Color.BLACK);
					mTagStrPaint.setStyle(Paint.Style.STROKE);
					Paint mTagStrPaint_1 = new Paint();
					mTagStrPaint_1.setStrokeWidth((float)2.0);
					mTagStrPaint_1.setColor(Color.BLACK);
					mTagStrPaint_1.setStyle(Paint.Style.STROKE);
					Paint mRectPaint = new Paint();
					
					mRectPaint.setColor(Color.argb(50, 255, 0, 0));
					canvas.drawCircle(pt.x, pt.y, radius, mTagStrPaint);
					canvas.drawCircle(pt.x, pt.y, radius1, mTagStrPaint_1);
					// The translucent red fill reuses the outer radius, so the whole outer ring is
					// shaded.
					canvas.drawCircle(pt.x, pt.y, radius, mRectPaint);
				} else {
					if (isStakeOut3Meters){
						m_MapControl.SetCurTool(new BaseTool());
						isStakeOut3Meters = false;
						if (!Constants.GPS_MyLocation) {
							Constants.GPS_MyLocation = true;
							img_MyPosition
									.setImageResource(R.drawable.myposition_pressed);
							bMoveCenter = true;
						}
						img_ZoomOut.setEnabled(true);
						img_ZoomIn.setEnabled(true);
						img_Fullextend.setEnabled(true);

						ExtendOutOf3M(mTargetPoint);
					}
				}
				Paint textPaint = new Paint();
				textPaint.setTextSize((float)40.0);
				textPaint.setColor(Color.BLUE);

				// The stake-out fragment is updated with the current point on every redraw, so its
				// distance and direction follow each map refresh.
				mStakeOutFragment.SetNowPoint(Nowlocation);
				mStakeOutFragment.CalculateDistanceAndDirection();

				Paint rectPaint = new Paint();
				rectPaint.setColor(Color.RED);
				rectPaint.setStrokeWidth((float)3.0);

				android.graphics.Point pNowPoint = m_MapControl.ToPixel(
						mTargetPoint.GetX(), mTargetPoint.GetY());
				// The guide line runs from the current-location pixel computed at the top of the
				// method to the target flag.
				canvas.drawLine(pCurrent.x, pCurrent.y, pNowPoint.x,
						pNowPoint.y, rectPaint);

				// 기준점 그려주기
				Bitmap rectbitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.icon_flag_fit);
				canvas.drawBitmap(rectbitmap, pNowPoint.x
						- rectbitmap.getWidth() / 2,
						pNowPoint.y
								- rectbitmap.getHeight() / 2,
						textPaint);
				rectbitmap.recycle();
			}
		}

		// 현재 위치 검색값
		if (SearchedLocation) {
			if (SearchPointHashMap != null) {
				Paint textPaint = new Paint();
				textPaint.setTextSize((float)40.0);
				textPaint.setColor(Color.BLUE);

				// "TYPE" must hold a Byte. A missing key makes the unboxing throw. Values other
				// than 1, 2 or 3 draw nothing.
				switch ((Byte) SearchPointHashMap.get("TYPE")) {
				case 1: { /// 점
					Point mPoint = (Point) SearchPointHashMap.get("POINT");
					android.graphics.Point pPoint = m_MapControl.ToPixel(
							mPoint.GetX(), mPoint.GetY());

					// 기준점 그려주기
					Bitmap rectbitmap = BitmapFactory.decodeResource(
							getResources(), R.drawable.icon_flag_fit);
					canvas.drawBitmap(rectbitmap, pPoint.x
							- rectbitmap.getWidth() / 2,
							pPoint.y
									- rectbitmap.getHeight() / 2,
							textPaint);
					rectbitmap.recycle();

					canvas.drawText(this.getString(R.string.serch_nowlocation_msg_1) + " " + 
							(String) SearchPointHashMap.get("NAME") + " " + this.getString(R.string.serch_nowlocation_msg_2), pPoint.x, pPoint.y,
							textPaint);

					break;
				}
				case 2: { /// 라인
					ArrayList<Point> LineArrayList = (ArrayList<Point>) SearchPointHashMap
							.get("POINT");
					// 선으로 표시해주기
					Paint rectPaint = new Paint();
					rectPaint.setColor(Color.RED);
					rectPaint.setStyle(Paint.Style.STROKE);
					rectPaint.setStrokeWidth((float) 8.0);

					// Segments join consecutive points. A list with fewer than two points draws no
					// line, but the label is still placed at the average.
					for (int i = 1, size = LineArrayList.size(); i < size; i++) {
						android.graphics.Point pPrevPoint = m_MapControl
								.ToPixel(LineArrayList.get(i - 1).GetX(),
										LineArrayList.get(i - 1).GetY());
						android.graphics.Point pPoint = m_MapControl.ToPixel(
								LineArrayList.get(i).GetX(), LineArrayList.get(i)
										.GetY());

						canvas.drawLine(pPrevPoint.x, pPrevPoint.y, pPoint.x,
								pPoint.y, rectPaint);
					}
					
					//평균센터구하기
					Point AveragePoint = getAverageSearchPoint(LineArrayList);
					//평균센터 픽셀로환산
					android.graphics.Point pAveragePixcelPoint = m_MapControl.ToPixel(AveragePoint.GetX(), AveragePoint.GetY());
					//라인 검색지점 텍스트 표시
					canvas.drawText(this.getString(R.string.serch_nowlocation_msg_1) +  
							(String) SearchPointHashMap.get("NAME") + this.getString(R.string.serch_nowlocation_msg_2),
							pAveragePixcelPoint.x, pAveragePixcelPoint.y,
							textPaint);					
					break;
				}
				case 3: { /// 폴리건
					ArrayList<Point> PolyArrayList = (ArrayList<Point>) SearchPointHashMap
							.get("POINT");
					// 폴리건으로 그려주기
					Paint rectPolyPaint = new Paint();
					rectPolyPaint.setColor(Color.argb(127, 255, 0, 0));
					rectPolyPaint.setStyle(Paint.Style.FILL);
					rectPolyPaint.setStrokeWidth((float) 8.0);
					Path poly = new Path();

					// The path is not closed explicitly. A FILL paint closes each contour when
					// drawing, so the polygon is filled.
					for (int i = 0; i < PolyArrayList.size(); i++) {
						android.graphics.Point pPoint = m_MapControl.ToPixel(
								PolyArrayList.get(i).GetX(), PolyArrayList.get(i)
										.GetY());
						if (i == 0) {
							poly.moveTo(pPoint.x, pPoint.y);
						} else {
							poly.lineTo(pPoint.x, pPoint.y);
						}
					}

					canvas.drawPath(poly, rectPolyPaint);

					//평균센터구하기
					Point AverageVertex = getAverageSearchPoint(PolyArrayList);
					//텍스트표시할 위치 선정
					android.graphics.Point pAverage = m_MapControl.ToPixel(AverageVertex.GetX(), AverageVertex.GetY());                                                                     
					//텍스트 표시
					canvas.drawText(this.getString(R.string.serch_nowlocation_msg_1) +
							 (String) SearchPointHashMap.get("NAME") + this.getString(R.string.serch_nowlocation_msg_2)
							 , pAverage.x, pAverage.y, textPaint);
					break;
				}
				}
			}
		}	
		
		// 선택된 링크에 수직 방향 공식으로 현재 위치에서 링크로 수선을 그린다.
		if (Constants.CheckRoadType && Constants.list_SelectLine.size() > 0) {

			Point3d pPoint = new Point3d();
			pPoint.setX(convertedLat);
			pPoint.setY(convertedLon);
			pPoint.setZ(convertedLon);

			Point3d newPoint = FunctionClass.GetPoint(
					Constants.list_SelectLine, pPoint);

			Paint rectPaint = new Paint();
			rectPaint.setColor(Color.RED);
			rectPaint.setStyle(Paint.Style.FILL);
			rectPaint.setStrokeWidth((float) 3.0);

			android.graphics.Point pOriPoint = m_MapControl.ToPixel(
					convertedLat,
					convertedLon);
			android.graphics.Point pDestPoint = m_MapControl.ToPixel(
					newPoint.getX(), newPoint.getY());

			canvas.drawLine(pOriPoint.x,pOriPoint.y,pDestPoint.x,pDestPoint.y, rectPaint);
		}	

			

		// recycle the bitmap
		bitmap.recycle();
	}
	
	/** 메인 화면에 표시되는 레이어명 설정하기 **/
	public void setSelectedLayer(Layer pLayer){
		btn_MainLayerName.setText(pLayer.GetName());
	}	

	/** 측량이 끝났을때 실행되는 메서드 **/
	@Override
	public void setOnSurveyFinished(String name , Point averagePOints) {

		AveragePoint = averagePOints;
		isSurveyStart = false;
		isFinish = true;
		// 측정 중에 나타나는 레이아웃 없애기
		ll_isSurveying.setVisibility(View.GONE);
		// 측량이 완료된후에 나타나는 레이아웃 표시
		ll_Survey_is_Finished.setVisibility(View.VISIBLE);
		LinearLayout mLinear = (LinearLayout) mView.findViewById(R.id.ll_statusLayoutM);
		mLinear.setVisibility(View.GONE);

		// 스테이크 아웃이 실행 중 일때는 나침반을 없애줌
		if (isStakeOutStart) {
			mStakeOutFragment.InvisibleCompass();
		}
		
		// 포인트 정보 표시분 활성화
		ll_nowPointInfo.setVisibility(View.VISIBLE);

		if (isStakeOutStart) {
			// 결과 표시분 활성화
			ll_pointresult.setVisibility(View.VISIBLE);
			// Differences are target minus measured average, formatted to 4 decimals. For example,
			// a target x of 100.0000 and an average x of 99.9875 give 0.0125.
			if (AveragePoint != null && mTargetPoint != null) {
				//설정해놓은 좌표와 현재 좌표의 차이 구하기
				String X = FunctionClass
						.getdoublePoint_0_4f(mTargetPoint.GetX()
								- AveragePoint.GetX());
				String Y = FunctionClass
						.getdoublePoint_0_4f(mTargetPoint.GetY()
								- AveragePoint.GetY());
				String Z = FunctionClass

				.getdoublePoint_0_4f(mTargetPoint.GetZ() - AveragePoint.GetZ());
				// Map points keep easting in X and northing in Y, so the "X" label shows the Y
				// difference and the "Y" label shows the X difference. Both branches use this
				// swap.
				if (Constants.COORDINATE_VALUE != 12
						&& Constants.COORDINATE_VALUE != 13) {
					((TextView) ll_pointresult
							.findViewById(R.id.txt_lastPointresultX))
							.setText(getString(R.string.tolerance_X) + " " + Y);
					((TextView) ll_pointresult
							.findViewById(R.id.txt_lastPointresultY))
							.setText(getString(R.string.tolerance_Y) + " " + X);
					((TextView) ll_pointresult
							.findViewById(R.id.txt_lastPointresultZ))
							.setText(getString(R.string.tolerance_Z) + " " + Z);
				} else {
					((TextView) ll_pointresult
							.findViewById(R.id.txt_lastPointresultX))
							.setText(getString(R.string.tolerance_X) + " " + Y);
					((TextView) ll_pointresult
							.findViewById(R.id.txt_lastPointresultY))
							.setText(getString(R.string.tolerance_Y) + " " + X);
					((TextView) ll_pointresult
							.findViewById(R.id.txt_lastPointresultZ))
							.setText(getString(R.string.tolerance_Z) + " "
									+ Z);
				}
			}
		} else {
			// 결과 표시분 비활성화
			ll_pointresult.setVisibility(View.GONE);
		}
		
		// 포인트 이름 저장
		mPointName = Constants.CurrentSettings.getLastPointName();
		mCodeName = name;

		// 다음 포인트명 , 이어서 측정하시겠습니까? 라는 텍스트를 표시한다.
		// 세팅된 CurrentSettings 중 포인트명 값에서 PreviousPointName 변수값을 읽어들여와
		// 마지막으로 저장된 포인트의 번호를 읽어들여온다.
		((TextView) ll_Survey_is_Finished
				.findViewById(R.id.txt_nextPointSurveyQuestion))
				.setText(getString(R.string.NEXT_POINT)
						+ FunctionClass.getNextPointName(mPointName)
						+ getString(R.string.CONTINUE_MEASUREING));

		// HDOP * VDOP 표시
		((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointHdop))
				.setText(getString(R.string.HorizontalPrecision)
						+ " "
						+ FunctionClass
								.getdoublePoint_0_4f(mSurveyClass
										.getAverageValues(1)));

		((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointVdop))
				.setText(getString(R.string.VerticalPrecision)
						+ " "
						+ FunctionClass
								.getdoublePoint_0_4f(mSurveyClass
										.getAverageValues(0)));
		// x , y , z 좌표를 출력한다.
		// 소숫점 자리를 정해놓고 그것을 읽어들이게끔 한다.
		RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		param2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		param2.topMargin = 5;

		// 라벨 설정
		((TextView) ll_nowPointInfo.findViewById(R.id.txt_NowPointName))
				.setText(getString(R.string.PREVIOUS_SURVEY_POINT_NAME) + "[ "
						+ mPointName + " ]");
		// Projected points show 3 decimals, with northing labelled X(N) from GetY. Geographic
		// points show 8 decimals for latitude and longitude and 4 for height.
		if (Constants.COORDINATE_VALUE != 12
				&& Constants.COORDINATE_VALUE != 13) {
			// 좌표 표시
			((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX))
					.setText("X(N) "
							+ FunctionClass.getdoublePoint_0_3f(AveragePoint
									.GetY()));
			((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY))
					.setText("Y(E) "
							+ FunctionClass.getdoublePoint_0_3f(AveragePoint
									.GetX()));
			((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ))
					.setText("Z(H) "
							+ FunctionClass.getdoublePoint_0_3f(AveragePoint
									.GetZ()));
		} else {
			// 좌표 표시
			((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX))
					.setText(getString(R.string.Latitude)
							+ " "
							+ FunctionClass.getdoublePoint_0_8f(AveragePoint
									.GetY()));
			((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY))
					.setText(getString(R.string.Longitude)
							+ " "
							+ FunctionClass.getdoublePoint_0_8f(AveragePoint
									.GetX()));
			((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ))
					.setText(getString(R.string.PyoGo)
							+ " "
							+ FunctionClass.getdoublePoint_0_4f(AveragePoint
									.GetZ()));
		}

		// 맵 컨트롤에 이벤트를 생성시켜 화면을 리프레쉬하게 해준다.
		m_MapControl.RefreshMapWhenFree();
	}
}
