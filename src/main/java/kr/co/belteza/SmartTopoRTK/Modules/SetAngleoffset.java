/*
 * Lets the user pick existing survey points on the map to derive a rotation angle for a point
 * offset, then hands that angle and a centre point to the hosting screen. Each tap runs
 * SearchsavePoint, which gathers nearby features from visible point layers. When several features
 * match, the user chooses one from a list. The choice is appended to ViewFeatures and
 * ArrayPointLine, and onMapControlDraw marks the picks and reports progress through
 * GeoEventListener.SetTextChange. Once one point (type 1) or three points (other types) are held,
 * ViewPopUp_Angle opens ConfirmDialog; in the three-point case it is prefilled with the angle from
 * GetAngle. The dialog's OK sends the angle through SetAngleValue, and its cancel or close resets
 * all selection state.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import geoLibrary.OutDouble;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.ActionItem;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.QuickAction;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.tools.BaseTool;

public class SetAngleoffset extends BaseTool {
	/**
	 * Last canvas handed to onMapControlDraw, kept so ViewPopUp_Angle can redraw outside the
	 * normal draw pass.
	 */
	Canvas can;
	/**
	 * Map coordinates of each confirmed pick, in pick order and appended together with
	 * ViewFeatures; index 0 is the first pick, which three-point mode treats as the angle's
	 * centre.
	 */
	ArrayList<Point2d> ArrayPointLine;
	/**
	 * Confirmed picked features. Their count decides when taps stop searching and when the dialog
	 * opens, and getCheckSamePoint tests new picks against them.
	 */
	ArrayList<Feature> ViewFeatures;
	/**
	 * Static, so it is shared by every instance and reachable from the nested dialogs; each
	 * constructor overwrites it.
	 */
	static Context Podel;
	MapControl m_mapcontrol;
	/**
	 * Pixel position of the latest pick, recomputed on each draw and set to null when the dialog
	 * closes.
	 */
	android.graphics.Point gPoint;
	/**
	 * Candidates from the latest search; cleared at each search, then narrowed to the chosen
	 * feature.
	 */
	ArrayList<Feature> Features1;
	/**
	 * Geometry of the most recently accepted pick; onMapControlDraw converts it to pixels before
	 * drawing markers.
	 */
	Point Points;
	/**
	 * The context cast to GeoEventListener; the constructor throws ClassCastException if the
	 * context does not implement it.
	 */
	GeoEventListener mCallBack;

	/**
	 * 포인트 오프셋 위치계산방식 변수
	 *  1 : 기준점 1개 지정
	 *  그 외 : 3개 포인트로 각 측정
	 */ 
	int getType;

	/**
	 * ptype becomes getType: 1 ends selection after one point, and any other value ends it after
	 * three.
	 */
	public SetAngleoffset(int ptype , Context context, MapControl mapcontrol) {

		m_mapcontrol = mapcontrol;
		m_mapcontrol.RefreshMapWhenFree();
		Podel = context;
		mCallBack = (GeoEventListener) Podel;
		Points = null;
		gPoint = null;
		Features1 = new ArrayList<Feature>();
		ArrayPointLine = new ArrayList<Point2d>();
		ViewFeatures = new ArrayList<Feature>();
		getType = ptype;
		
	}

	@Override
	public void onMapControlDraw(Canvas canvas) {
		// Exceptions anywhere in drawing are swallowed so super.onMapControlDraw still runs; only
		// the early return below skips it.
		try {
			can = canvas;
			if (Points != null  || ArrayPointLine.size()!=0)
			{
				
				Bitmap bitmap = BitmapFactory.decodeResource(
						Podel.getResources(), R.drawable.icon_circle);
				gPoint = m_mapcontrol.ToPixel(Points.GetX(), Points.GetY());

				// Type 1 draws a single marker once its reference point is held.
				if(getType == 1 )
				{
					if (ArrayPointLine.size() == 1)
					{
						android.graphics.Point Point1 = m_mapcontrol
								.ToPixel(ArrayPointLine.get(0).x,
										ArrayPointLine.get(0).y);

						Paint red = new Paint();
						red.setColor(Color.BLUE);

						canvas.drawBitmap(bitmap, (float) Point1.x
								- (bitmap.getWidth() / 2), (float) Point1.y
								- (bitmap.getHeight() / 2), red);

					}
				}
				else
				{
					// Three-point mode draws a marker per pick while one to three are held, and
					// SetTextChange reports the stage: 2 after the first pick, 3 after the second.
					if (ArrayPointLine.size() > 0 && ArrayPointLine.size() < 4) {
						for (int i = 0; i < ArrayPointLine.size(); i++) {
							android.graphics.Point Point1 = m_mapcontrol
									.ToPixel(ArrayPointLine.get(i).x,
											ArrayPointLine.get(i).y);

							Paint red = new Paint();
							red.setColor(Color.BLUE);

							canvas.drawBitmap(bitmap, (float) Point1.x
									- (bitmap.getWidth() / 2), (float) Point1.y
									- (bitmap.getHeight() / 2), red);

						}

						if (ArrayPointLine.size() == 1) {
							mCallBack.SetTextChange(2);
						}
						// Two picks: one red line from the second pick to the first, the centre.
						if (ArrayPointLine.size() == 2) {
							Paint mPaint = new Paint();
							mPaint.setColor(Color.RED);
							mPaint.setStyle(Paint.Style.FILL);
							mPaint.setStrokeWidth(8);

							android.graphics.Point pt = m_mapcontrol.ToPixel(
									ArrayPointLine.get(1).x,
									ArrayPointLine.get(1).y);
							android.graphics.Point pt1 = m_mapcontrol.ToPixel(
									ArrayPointLine.get(0).x,
									ArrayPointLine.get(0).y);
							canvas.drawLine(pt.x, pt.y, pt1.x, pt1.y, mPaint);

							mCallBack.SetTextChange(3);
						} else if (ArrayPointLine.size() == 3) {
							Paint mPaint = new Paint();
							mPaint.setColor(Color.RED);
							mPaint.setStyle(Paint.Style.FILL);
							mPaint.setStrokeWidth(8);

							android.graphics.Point pt1 = m_mapcontrol.ToPixel(
									ArrayPointLine.get(1).x,
									ArrayPointLine.get(1).y);
							android.graphics.Point pt2 = m_mapcontrol.ToPixel(
									ArrayPointLine.get(0).x,
									ArrayPointLine.get(0).y);
							android.graphics.Point pt3 = m_mapcontrol.ToPixel(
									ArrayPointLine.get(2).x,
									ArrayPointLine.get(2).y);

							canvas.drawLine(pt1.x, pt1.y, pt2.x, pt2.y, mPaint);
							canvas.drawLine(pt2.x, pt2.y, pt3.x, pt3.y, mPaint);
						}

					}
				}					
			}
			else
			{
				return;
			}

		} catch (Exception e) {
		}
		super.onMapControlDraw(canvas);
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e, MapControl mapControl) {

		double x = e.getX(), y = e.getY();

		// A redraw is requested on every tap so markers follow selection changes.
		m_mapcontrol.invalidate();
		// Once enough points are chosen (1 in type 1, 3 otherwise), taps pass through without
		// searching until a dialog button replaces ViewFeatures.
		if(getType ==1 )
		{
			if (ViewFeatures.size() == 1)
				return super.onSingleTapUp(e, mapControl);
		}
		else
		{
			if (ViewFeatures.size() == 3)
				return super.onSingleTapUp(e, mapControl);
		}


		SearchsavePoint(x, y);
		return super.onSingleTapUp(e, mapControl);
	}

	/**
	 * Finds point features near a tap given in pixels and records one as the next pick. The pixel
	 * values are truncated to int and converted to map coordinates before every qualifying layer
	 * is searched. One hit is taken directly; several hits open a QuickAction list. A feature
	 * already picked, judged by the same field 0 value, is ignored.
	 */
	public void SearchsavePoint(double x, double y) {

		android.graphics.Point pnt = new android.graphics.Point((int) x,
				(int) y);
		int nLayerCnt = m_mapcontrol.GetMap().GetLayerCount();
		Point mapPoint = m_mapcontrol.FromPixel(pnt.x, pnt.y);

		Features1.clear();
		int HerCount = 0;

		// Search radius is 30 times the map's GetScale, so it follows the zoom; e.g. a scale of
		// 0.5 gives a radius of 15.
		double mLinearTolerance = 30;
		double dPixelFactor = m_mapcontrol.GetScale();
		mLinearTolerance = mLinearTolerance * dPixelFactor;

		// Only visible layers are searched whose name contains "_point" and none of "_deleted",
		// "_Road_" or "_Offset_". Every match from every such layer is added, so one tap can
		// gather hits from several layers.
		for (int nLayerIndex = 0; nLayerIndex < nLayerCnt; nLayerIndex++) {
			// 멥에 들어 있는 레이어를 불러옴 ( search() 를 사용하여 검색해야 할 대상을 지정할 때는 Featuyre
			// Dataset이라 지정해 주어야 한다.

			if (m_mapcontrol.GetMap().GetLayer(nLayerIndex).GetName()
					.toString().contains("_point")
					&& !m_mapcontrol.GetMap().GetLayer(nLayerIndex).GetName()
					.toString().contains("_deleted")
					&& !m_mapcontrol.GetMap().GetLayer(nLayerIndex).GetName()
					.toString().contains("_Road_")
					&& m_mapcontrol.GetMap().GetLayer(nLayerIndex)
					.GetName().toString().contains("_Offset_") == false
					&& m_mapcontrol.GetMap().GetLayer(nLayerIndex)
					.GetVisible()) {
				String sDebugLayerName = m_mapcontrol.GetMap().GetLayer(nLayerIndex).GetName();
				FeatureDataSet dataset = ((FeatureDataSet) m_mapcontrol.GetMap()
						.GetLayer(nLayerIndex).GetDataSet());
				FeatureCursor pnNearFea;

				SpatialFilterNear sfilter = new SpatialFilterNear(mapPoint, mLinearTolerance);

				pnNearFea = dataset.Search(null, sfilter);


				// Search can return null when nothing matches; the cursor is walked with MoveNext
				// until it yields null.
				if (pnNearFea != null) {
					pnNearFea.MoveFirst();
					Feature stselectFea = pnNearFea.MoveNext();

					while (stselectFea != null) {
						HerCount++;
						Features1.add(stselectFea);

						stselectFea = pnNearFea.MoveNext();
					}
				}
			}
		}

		// With no hit, nothing changes and no dialog opens.
		if (HerCount > 0) {
			gPoint = new android.graphics.Point();

			// For several hits, QuickAction needs an anchor view, so an invisible 100x100 button
			// is placed at the first hit's pixel position in the map's parent RelativeLayout. The
			// button is removed again right after show().
			if (Features1.size() > 1) {
				Point de = (Point) Features1.get(0).GetGeometry();
				android.graphics.Point pt = m_mapcontrol.ToPixel(de.GetX(),
						de.GetY());
				Activity mContext = (Activity) Podel;
				RelativeLayout mapRelativeLayout = (RelativeLayout) m_mapcontrol
						.getParent();
				final Button Temparr = new Button(Podel);

				Temparr.setWidth(100);
				Temparr.setHeight(100);
				Temparr.setX(pt.x);
				Temparr.setY(pt.y);
				Temparr.setVisibility(View.INVISIBLE);
				mapRelativeLayout.addView(Temparr);
				final QuickAction qa = new QuickAction(Temparr);

				ActionItem[] actionItem = new ActionItem[Features1.size()];

				for (int i = 0; i < Features1.size(); i++) {

					actionItem[i] = new ActionItem();
					try {
						String s = Features1.get(i).GetFieldValue(0)
						.GetAsString();
						actionItem[i].setTitle(s);
						// Each item carries its 1-based position as index text. The click handler
						// reads it back from txt_ListIdx and subtracts 1: the third item holds "3"
						// and maps to Features1.get(2).
						actionItem[i].setIndex(String.valueOf(i + 1));
						actionItem[i]
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										try {
											LinearLayout la = (LinearLayout) v;
											TextView vtxtView = (TextView) la.findViewById(R.id.title);
											String txt = vtxtView.getText().toString();
											TextView vtxtViewnF = (TextView) la
													.findViewById(R.id.txt_ListIdx);
											String txts = vtxtViewnF.getText()
											.toString();

											Toast.makeText(Podel,txt+ Podel.getString(R.string.Sel), Toast.LENGTH_SHORT).show();

											qa.dismiss();
											int ival = Integer.valueOf(txts).intValue();
											ival -= 1;
											Feature feaselect = Features1
													.get(ival);

											
											if(getCheckSamePoint(feaselect) == true) //이미 선택된 포인트인지 검토
											{
												// A repeated pick clears the candidates and leaves
												// the selection unchanged.
												Features1.clear();
												return;
											}


											// Features1 is narrowed to the chosen feature so the
											// following lines can read it at index 0.
											Features1.clear();
											Features1.add(feaselect);
											ViewFeatures.add(feaselect);

											Points = (Point) Features1.get(0)
											.GetGeometry();

											Point2d pntview = new Point2d();
											pntview.x = Points.GetX();
											pntview.y = Points.GetY();


											ArrayPointLine.add(pntview);
											String sptname = Features1.get(0)
											.GetFieldValue(0)
											.GetAsString();

											// The popup's items are cleared before the next step
											// may open the angle dialog.
											qa.clearActionItem();
											ViewPopUp_Angle();


										} catch (Exception e) {

											e.printStackTrace();
										}

									}
								});

					} catch (Exception e) {

						e.printStackTrace();
					}
					qa.addActionItem(actionItem[i]);
				}

				qa.show();

				mapRelativeLayout.removeView(Temparr);

			}

			else {

				if(getCheckSamePoint(Features1.get(0)) == true) //이미 선택된 포인트인지 검토
				{
					Features1.clear();
					return;
				}


				// A single hit follows the same acceptance path as a list choice, without the
				// popup.
				ViewFeatures.add(Features1.get(0));
				Points = (Point) Features1.get(0).GetGeometry();

				Point2d pntview = new Point2d();
				pntview.x = Points.GetX();
				pntview.y = Points.GetY();


				ArrayPointLine.add(pntview);
				ViewPopUp_Angle();

			}


		}

	}

	/** 같은 포인트 검색 */
	public boolean getCheckSamePoint(Feature fea) {
		// Identity is the string in field 0: returns true if any picked feature has the same
		// value. A field read that throws counts as no match for that entry.
		boolean ChkPoint = false;
		for (int i = 0; i < ViewFeatures.size(); i++) {
			Feature vFea = ViewFeatures.get(i);

			try {

				String idx1 = vFea.GetFieldValue(0).GetAsString();
				String idx2 = fea.GetFieldValue(0).GetAsString();

				if (idx1.equals(idx2))
					ChkPoint = true;
			} catch (Exception e) {

			}

		}

		return ChkPoint;
	}

	public void ViewPopUp_Angle()
	{
		// Redraws with the stored canvas, which in three-point mode also fires SetTextChange,
		// before any dialog opens.
		onMapControlDraw( can );		

		if(getType == 1 )
		{
			if (ViewFeatures.size() == 1){
				Dialog _dialog = new ConfirmDialog(Podel, "", ViewFeatures.get(0) , false);
				// Made non-cancelable, so only the dialog's own buttons close it and decide
				// whether selection is sent or reset.
				_dialog.setCancelable(false);
				_dialog.setCanceledOnTouchOutside(false);
				_dialog.show();

			}
		}
		else
		{
			if (ViewFeatures.size() == 3)
			{
				boolean isCheckDir = false;
				String AngelText = "0.000";
				// Points are ordered from, centre, base for GetAngle: second pick, first pick,
				// third pick.
				ArrayList<Point2d> ArrayPoint2d = new ArrayList<Point2d>();
				Point st1 = (Point) ViewFeatures.get(1).GetGeometry();
				Point2d sos1 = new Point2d();
				sos1.x = st1.GetX();
				sos1.y= st1.GetY();
				ArrayPoint2d.add(sos1);

				Point2d sos2 = new Point2d();
				Point st2 = (Point) ViewFeatures.get(0).GetGeometry();
				sos2.x = st2.GetX();
				sos2.y = st2.GetY();
				ArrayPoint2d.add(sos2);

				Point2d sos3 = new Point2d();
				Point st3 = (Point) ViewFeatures.get(2).GetGeometry();
				sos3.x = st3.GetX();
				sos3.y = st3.GetY();
				ArrayPoint2d.add(sos3);

				double dAngle = GetAngle(ArrayPoint2d);

				// GetAngle wraps negatives by adding 360. A reflex result is folded to its
				// complement and flagged anticlockwise so the field shows at most 180; e.g. 270
				// becomes 90 with isCheckDir true.
				if(dAngle > 180.0)
				{
					dAngle = 360.0 - dAngle ;
					isCheckDir = true;
				}

				// Formatted to three decimals, the same text the dialog later parses on OK.
				AngelText = String.format("%.3f", dAngle);	
					
				Dialog _dialog = new ConfirmDialog(Podel, AngelText, ViewFeatures.get(0) , isCheckDir);
				_dialog.setCancelable(false);
				_dialog.setCanceledOnTouchOutside(false);
				_dialog.show();
			}
		}




	}

	/**
	 * Returns the angle turned at Points[1], from its direction to Points[0] round to its
	 * direction to Points[2]. It is computed as the azimuth from centre to base minus the azimuth
	 * from centre to from, both taken from Point3d.getAzimuth. E.g. 30 toward base and 300 toward
	 * from give -270, returned as 90. A list without exactly three points returns 0.
	 */
	public double GetAngle(ArrayList<Point2d> Points) {

		int TCount = Points.size();
		double AngleValue = 0;

		if (TCount == 3) {
			Point3d FromPoint = new Point3d();
			Point3d CenterPoint = new Point3d();
			Point3d BasePoint = new Point3d();

			double	x = 0;
			double	y = 0;
			OutDouble outx = new OutDouble(x);
			OutDouble outy = new OutDouble(y);
			OutDouble outz = new OutDouble(0.0);

			// For COORDINATE_VALUE 12 or 13, each point's y then x goes to WGS84LLHToTM at height
			// 0, after SetCoordNumbers(3) or (9) respectively. The projected x and y become the
			// angle points and z is discarded; any other setting uses the stored coordinates as
			// they are.
			if(Constants.COORDINATE_VALUE == 12) {

				MainActivity.GL.SetCoordNumbers(3) ;
				Point2d src_pt1 = new Point2d();


				MainActivity.GL.WGS84LLHToTM(Points.get(0).y, Points.get(0).x, 0.0, outx, outy, outz);
				x = outx.getValue();
				y = outy.getValue();

				FromPoint.setX(x);
				FromPoint.setY(y);


				OutDouble outx1 = new OutDouble(0.0);
				OutDouble outy1 = new OutDouble(0.0);
				OutDouble outz1 = new OutDouble(0.0);
				MainActivity.GL.WGS84LLHToTM(Points.get(1).y, Points.get(1).x, 0.0, outx1, outy1, outz1);
				double x1 = outx1.getValue();
				double y1 = outy1.getValue();

				CenterPoint.setX(x1);
				CenterPoint.setY(y1);

				OutDouble outx2 = new OutDouble(0.0);
				OutDouble outy2 = new OutDouble(0.0);
				OutDouble outz2 = new OutDouble(0.0);
				MainActivity.GL.WGS84LLHToTM(Points.get(2).y, Points.get(2).x, 0.0, outx2, outy2, outz2);
				double x2 = outx2.getValue();
				double y2 = outy2.getValue();

				BasePoint.setX(x2);
				BasePoint.setY(y2);

			}
			else if(Constants.COORDINATE_VALUE == 13) {

				MainActivity.GL.SetCoordNumbers(9) ;
				Point2d src_pt1 = new Point2d();


				MainActivity.GL.WGS84LLHToTM(Points.get(0).y, Points.get(0).x, 0.0, outx, outy, outz);
				x = outx.getValue();
				y = outy.getValue();

				FromPoint.setX(x);
				FromPoint.setY(y);


				OutDouble outx1 = new OutDouble(0.0);
				OutDouble outy1 = new OutDouble(0.0);
				OutDouble outz1 = new OutDouble(0.0);
				MainActivity.GL.WGS84LLHToTM(Points.get(1).y, Points.get(1).x, 0.0, outx1, outy1, outz1);
				double x1 = outx1.getValue();
				double y1 = outy1.getValue();

				CenterPoint.setX(x1);
				CenterPoint.setY(y1);

				OutDouble outx2 = new OutDouble(0.0);
				OutDouble outy2 = new OutDouble(0.0);
				OutDouble outz2 = new OutDouble(0.0);
				MainActivity.GL.WGS84LLHToTM(Points.get(2).y, Points.get(2).x, 0.0, outx2, outy2, outz2);
				double x2 = outx2.getValue();
				double y2 = outy2.getValue();

				BasePoint.setX(x2);
				BasePoint.setY(y2);

			}
			else
			{
				FromPoint.setX(Points.get(0).x);
				FromPoint.setY(Points.get(0).y);
				CenterPoint.setX(Points.get(1).x);
				CenterPoint.setY(Points.get(1).y);
				BasePoint.setX(Points.get(2).x);
				BasePoint.setY(Points.get(2).y);
			}



			AngleValue = CenterPoint.getAzimuth(BasePoint) - CenterPoint.getAzimuth(FromPoint);

			if(AngleValue < 0)
			{
				AngleValue = 360 + AngleValue;
			}


		}
		return AngleValue;
	}



	/** 방향각입력창 */
	class ConfirmDialog extends Dialog implements android.view.View.OnClickListener {

		private View mView = null;
		Context mContext;
		/**
		 * The first picked feature, passed back unchanged through SetAngleValue as the rotation
		 * centre.
		 */
		public Feature centers;
		public String AngleText = "";
		
		Button btn_direction_set;
		ClearEditText edt_pointoffset_rotation;
		CustomButton btn_pointoffset_rotation_OK;
		CustomButton btn_pointoffset_rotation_Cancel;
		ArrayList<String> list_Direction;
		ImageButton btn_close;
		/**
		 * Chooses only the initial label of the direction button; afterwards the direction is read
		 * from that button's text.
		 */
		boolean booldirectioncheck = false;

		public ConfirmDialog(Context context, String AngleValue,Feature centerpoint , boolean dirCheck) {
			super(context);
			// requestWindowFeature has to precede setContentView, and InitView looks up views in
			// the inflated layout, so these steps keep this order.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setCanceledOnTouchOutside(false);
			setContentView(R.layout.pointoffset_rotation_dilog);
			mContext = context;
			booldirectioncheck = dirCheck;
			AngleText = AngleValue;
			centers =centerpoint;
			InitView();

		}

		private void InitView() {
			list_Direction = new ArrayList<String>();
			list_Direction.add(mContext.getString(R.string.pointoffset_angle_sight));
			list_Direction.add(mContext.getString(R.string.pointoffset_angle_Anticlockwise));			

			btn_direction_set = (Button)findViewById(R.id.btn_direction_set);
			edt_pointoffset_rotation = (ClearEditText)findViewById(R.id.edt_pointoffset_rotation);
			edt_pointoffset_rotation.setText(AngleText);
			btn_pointoffset_rotation_OK = (CustomButton)findViewById(R.id.btn_pointoffset_rotation_OK);
			btn_pointoffset_rotation_Cancel = (CustomButton)findViewById(R.id.btn_pointoffset_rotation_Cancel);
			// The angle field shows at most 180, so this label tells the user which side the value
			// is measured on.
			if(booldirectioncheck == true)
				btn_direction_set.setText(mContext.getString(R.string.pointoffset_angle_Anticlockwise));
			else
				btn_direction_set.setText(mContext.getString(R.string.pointoffset_angle_sight));

			btn_direction_set.setOnClickListener(this);
			btn_pointoffset_rotation_OK.setOnClickListener(this);
			btn_pointoffset_rotation_Cancel.setOnClickListener(this);
			btn_close = (ImageButton)findViewById(R.id.btn_close);
			btn_close.setOnClickListener(this);

		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			/** 방향각 버튼 클릭시 : 방향각설정 다이얼로그창 활성화 **/
			case R.id.btn_direction_set:
				showDirectionDialog showdirectiondialog = new showDirectionDialog(mContext,0,btn_direction_set.getText().toString());
				showdirectiondialog.show();

				break;
				/** 확인 버튼 클릭시 : 회전된 점 생성 이벤트 호출 **/		
				case R.id.btn_pointoffset_rotation_OK:
					// OK validates before sending. Empty or unparsable text prompts with
					// pointAngle_set_text, and values outside 0 to 180 show the range error; each
					// case returns with the dialog still open.
					if(edt_pointoffset_rotation.getText().toString().equals(""))
					{
						Toast.makeText(Podel, R.string.pointAngle_set_text, Toast.LENGTH_SHORT).show();
						return;
					}
				/** 입력값은 0~180 범위안에서만 허용 */

					try 
					{				
						double angleval = Double.valueOf(edt_pointoffset_rotation.getText().toString());
						if( angleval > 180.0 || angleval < 0)
						{
							Toast.makeText(Podel, R.string.pointoffset_msg_anglevalue_Error, Toast.LENGTH_SHORT).show();
							return;
						}

					}
					catch (Exception e) 
					{
						Toast.makeText(Podel, R.string.pointAngle_set_text, Toast.LENGTH_SHORT).show();
						return;
					}

					// Anticlockwise is sent as its clockwise equivalent with direction 1, so 90
					// anticlockwise is passed as 270. Clockwise passes the value as typed with
					// direction 0.
					double edtvalue = Double.valueOf(edt_pointoffset_rotation.getText().toString());
					int direction;
					if (btn_direction_set.getText().toString().equals(mContext.getString(R.string.pointoffset_angle_Anticlockwise))) 
					{
						edtvalue = 360.0 - edtvalue;
						direction = 1;
					}
					else
					{
						direction = 0;
					}

					mCallBack.SetAngleValue(edtvalue, centers , direction);

					// gPoint and both feature lists are replaced so the next tap starts a fresh
					// search; SetTextChange(4) reports completion.
					gPoint = null;
					Features1 = new ArrayList<Feature>();
					ViewFeatures = new ArrayList<Feature>();
					mCallBack.SetTextChange(4);
					dismiss();

					break;
					/** 취소 버튼 클릭시 : 다이얼로그 종료/초기화 **/
				case R.id.btn_close:
				// Close and Cancel share one path: SetReset on the host, every selection field
				// replaced, and SetTextChange(1) returns the prompt to its first stage.
				case R.id.btn_pointoffset_rotation_Cancel:
					mCallBack.SetReset();
					m_mapcontrol.RefreshMapWhenFree();

					Points = null;
					gPoint = null;
					Features1 = new ArrayList<Feature>();
					ArrayPointLine = new ArrayList<Point2d>();
					ViewFeatures = new ArrayList<Feature>();
					mCallBack.SetTextChange(1);
					dismiss();
					break;

				// Any other clicked view only closes the dialog, without sending or resetting
				// anything.
				default:
					dismiss();
					break;
			}			
		}

		/** 방향각 다이얼로그 */
		class showDirectionDialog extends Dialog implements android.widget.RadioGroup.OnCheckedChangeListener{
			Context mContext;
			RadioGroup rbt_group_direction;
			RadioButton rbt_sight;
			RadioButton rbt_anticlockwise;
			CustomButton btn_cancel;
			CustomButton btn_ok;
			String strSelectDirection = "";
			/**
			 * strDirection is the current label of btn_direction_set; initView uses it to
			 * pre-check the matching radio button.
			 */
			public showDirectionDialog(Context context,int mtheme,String strDirection) {				
				super(context);
				mContext = context;
				strSelectDirection = strDirection;
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				getWindow().setBackgroundDrawableResource(R.color.Transparent);
				setContentView(R.layout.pointoffset_rotation_direction_dialog);
				setCanceledOnTouchOutside(false);
				setTitle(mContext.getString(R.string.pointoffset_angle_direction_title));
				initView();
			}

			public void initView() 
			{
				rbt_group_direction = (RadioGroup)findViewById(R.id.rbt_group_direction);
				rbt_group_direction.setOnCheckedChangeListener(this);
				rbt_sight = (RadioButton) rbt_group_direction.findViewById(R.id.rbt_sight);
				rbt_anticlockwise = (RadioButton) rbt_group_direction.findViewById(R.id.rbt_anticlockwise);

				// 현재 선택된 방향으로 초기 체크상태 설정
				if (strSelectDirection.equals(mContext.getString(R.string.pointoffset_angle_sight))) 
				{
					rbt_sight.setChecked(true);
				}
				else if (strSelectDirection.equals(mContext.getString(R.string.pointoffset_angle_Anticlockwise))) 
				{
					rbt_anticlockwise.setChecked(true);
				}				

				btn_cancel = (CustomButton)findViewById(R.id.btn_cancel);
				btn_cancel.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismiss();
					}
				});
				btn_ok = (CustomButton)findViewById(R.id.btn_ok);
				btn_ok.setOnClickListener(new android.view.View.OnClickListener() {					
					@Override
					public void onClick(View v) {
						// OK writes the chosen label back onto the outer dialog's direction
						// button, which that dialog's OK handler compares later. If neither radio
						// button is checked, this dialog stays open.
						if (rbt_sight.isChecked()) 
						{	
							btn_direction_set.setText(mContext.getString(R.string.pointoffset_angle_sight));
							dismiss();
						}
						else if (rbt_anticlockwise.isChecked()) 
						{
							btn_direction_set.setText(mContext.getString(R.string.pointoffset_angle_Anticlockwise));
							dismiss();
						}						
					}
				});							
			}

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {				
				switch (group.getId()) {
					case R.id.rbt_group_direction:
						if (checkedId == R.id.rbt_anticlockwise) {
							
						}						
				}				
			}
		}
	}
}
