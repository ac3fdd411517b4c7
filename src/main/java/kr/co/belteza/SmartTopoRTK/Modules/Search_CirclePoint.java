/*
 * Lets the user pick two surveyed points on the map and then a point on a circle around the first,
 * and reports the angle between them. Taps drive a state machine held in checkPoint. In state 0,
 * SearchPoint collects reference features into ViewFeatures. Once two are held, getCircleAngle
 * draws a circle around the first through the second, stores it in a CircleLine_delete shapefile
 * layer, and intersects it with nearby polylines and polygon rings from other layers into
 * PointsResult (state 1). A later tap snaps to the nearest intersection, computes the angle at the
 * centre and opens ConfirmDialog (state 2); OK hands the angle to the GeoEventListener, while
 * Cancel resets everything and deletes the circle.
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
import android.util.Log;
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

import java.io.File;
import java.util.ArrayList;
import java.util.StringTokenizer;

import kr.co.belteza.SmartTopoRTK.Common.ActionItem;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Common.QuickAction;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;

import mapwork.swift.controls.MapControl;
import mapwork.swift.draw2d.SolidBrush;
import mapwork.swift.geometry.Geometry;
import mapwork.swift.geometry.GeometryCollection;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.MultiPoint;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.FeatureRenderSimple;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Map;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.system.data.DataString;
import mapwork.swift.tools.BaseTool;

/**
 * The tap handler, the draw callback, the popup listeners and the inner dialogs all share this
 * tool's fields, reading and replacing the same lists instead of passing data between them.
 */
public class Search_CirclePoint extends BaseTool {

	/**
	 * The context must implement GeoEventListener, because it is cast to one below. It is also
	 * stored in the static Podel, so every instance of this tool shares it.
	 */
	public Search_CirclePoint(Context context, MapControl mapControl,
			Map pre_map) {
		m_mapcontrol = mapControl;
		preview = pre_map;
		m_mapcontrol.RefreshMapWhenFree();
		Podel = context;
		Points = null;
		mCallBack = (GeoEventListener) context;
		Features1 = new ArrayList<Feature>();
		PointList = new ArrayList<Point>();
		ViewFeatures = new ArrayList<Feature>();
		PointsResult = new ArrayList<Point>();
		gPoint = null; // 화면표시용
		LastFeature = null;
		// Zero means the tool starts in the reference-point picking state.
		checkPoint = 0;
	}

	@Override
	public void onMapControlDraw(Canvas canvas) {
		Paint paint = new Paint();
		int i = 0;
		Bitmap b = BitmapFactory.decodeResource(Podel.getResources(),
				R.drawable.icon_circle);
		Bitmap b2 = BitmapFactory.decodeResource(Podel.getResources(),
				R.drawable.redcrosshair);
		
		// In state 0 the picked reference points are marked from PointList, which holds the
		// geometries of ViewFeatures in the same order.
		if (checkPoint == 0) {
			// 이미 선택된 점이 있다면
			if (ViewFeatures.size() == 1) {

				gPoint = m_mapcontrol.ToPixel(PointList.get(0).GetX(),
						PointList.get(0).GetY());// touch

				paint.setColor(Color.BLUE);
				canvas.drawBitmap(b, (float) gPoint.x - b.getWidth() / 2,
						(float) gPoint.y - b.getHeight() / 2, paint);
				// Code 2 is sent to the listener on every redraw while exactly one reference point
				// is held, not just once.
				mCallBack.SetTextChange(2);

			} else if (ViewFeatures.size() == 2) {
				gPoint = m_mapcontrol.ToPixel(PointList.get(0).GetX(),
						PointList.get(0).GetY());// touch

				paint.setColor(Color.BLUE);
				canvas.drawBitmap(b, (float) gPoint.x - b.getWidth() / 2,
						(float) gPoint.y - b.getHeight() / 2, paint);

				gPoint = m_mapcontrol.ToPixel(PointList.get(1).GetX(),
						PointList.get(1).GetY());// touch

				Paint paint2 = new Paint();

				paint.setColor(Color.BLUE);
				canvas.drawBitmap(b, (float) gPoint.x - b.getWidth() / 2,
						(float) gPoint.y - b.getHeight() / 2, paint2);
			}
		} else {
			//Checkpoint값이 1이면

			paint.setColor(Color.BLUE);
			// In states 1 and 2 every intersection found on the circle is marked with the
			// crosshair bitmap.
			for (i = 0; i < PointsResult.size(); i++) {
				gPoint = m_mapcontrol.ToPixel(PointsResult.get(i).GetX(),
						PointsResult.get(i).GetY());// touch

				canvas.drawBitmap(b2, (float) gPoint.x - b2.getWidth() / 2,
						(float) gPoint.y - b2.getHeight() / 2, paint);

			}
			//choiceP배열의 값이 있으면

			if (choiceP != null) {
				// The chosen intersection gets the circle icon on top of its crosshair. While none
				// is chosen, code 5 is sent to the listener on every redraw.
				gPoint = m_mapcontrol.ToPixel(choiceP.GetX(), choiceP.GetY());
				canvas.drawBitmap(b, (float) gPoint.x - b.getWidth() / 2,
						(float) gPoint.y - b.getHeight() / 2, paint);
			} else {
				mCallBack.SetTextChange(5);
			}

		}

		// The base tool draws after this tool's markers.
		super.onMapControlDraw(canvas);
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e, MapControl mapcontrol) {
		double mapX = e.getX();
		double mapY = e.getY();
		m_mapcontrol.invalidate();
		
		// Taps are ignored while two reference points are held in state 0, and in state 2, both
		// while the dialog is open and after OK.
		if ((ViewFeatures.size()==2)&&(checkPoint==0)) {
			// 두 점이 이미 선택된 경우
		}else if (checkPoint == 1) {
			// 원주위 교차점이 있을 때
			if (PointsResult.size() > 0) {
				LastFeature = new Point();
				SearchChoicePoint(mapX, mapY);

			}

		} else if (checkPoint == 2) {
			// 완료 된 경우

		} else {
			// 처음 시작
			choiceP = null;
			// Starting a new pick clears any earlier intersection choice first.
			SearchPoint(mapX, mapY);

		}
		// The tap is always passed on to the base tool, whatever the state.
		return super.onSingleTapUp(e, mapcontrol);
	}

	public String Ciclefile;
	/**
	 * The intersection snapped to in state 1. It is drawn with the circle icon and is the third
	 * point of the angle calculation.
	 */
	public Point choiceP;
	/**
	 * Map that receives the circle layer; it is set back on the map control after the layer is
	 * added.
	 */
	Map preview;
	/**
	 * Last geometry appended to PointList, or the chosen intersection after SearchChoicePoint.
	 */
	Point Points;
	/**
	 * Scratch pixel position, overwritten for each marker drawn.
	 */
	android.graphics.Point gPoint;
	MapControl m_mapcontrol;
	GeoEventListener mCallBack;
	/**
	 * Features found by the latest tap search. It is replaced on each search and cut down to the
	 * picked feature when a popup item is chosen.
	 */
	ArrayList<Feature> Features1;
	static Context Podel;
	/**
	 * Geometries of ViewFeatures in the same order; the draw code reads positions from here.
	 */
	ArrayList<Point> PointList;

	/**
	 * Picked reference points. Index 0 is the circle centre and the vertex of the angle; index 1
	 * fixes the radius and the direction the angle is measured from.
	 */
	ArrayList<Feature> ViewFeatures;

	/**
	 * Intersections of the circle with nearby lines, filled by getCircleAngle.
	 */
	ArrayList<Point> PointsResult;
	Point LastFeature;
	/**
	 * 0 means picking reference points, 1 means intersections are ready to choose from, and 2
	 * means a choice was made and the dialog shown. OK keeps 2; Cancel, close and resetvalue
	 * return to 0.
	 */
	int checkPoint = 0;

	/**
	 * Finds point features near a tap and adds one as a reference point. The search radius is 30
	 * times the map control's scale, so a scale of 0.5 gives a radius of 15.
	 */
	public void SearchPoint(double x, double y) {

		Log.d("INFO", "search");
		Point touch = m_mapcontrol.FromPixel((int) x, (int) y);

		double mapScale = m_mapcontrol.GetScale();

		double radius = 30 * mapScale;

		Features1 = new ArrayList<Feature>();

		int nCount = 0;
		// Only visible layers whose names contain _point and none of _deleted, _Road_ or _Offset_
		// are searched.
		for (int i = 0; i < m_mapcontrol.GetMap().GetLayerCount(); ++i) {
			if (m_mapcontrol.GetMap().GetLayer(i).GetName().toString()
					.contains("_point")
					&& !m_mapcontrol.GetMap().GetLayer(i).GetName().toString()
							.contains("_deleted")
					&& !m_mapcontrol.GetMap().GetLayer(i).GetName().toString()
							.contains("_Road_")
					&& !m_mapcontrol.GetMap().GetLayer(i).GetName().toString()
							.contains("_Offset_")) {
				Layer l = m_mapcontrol.GetMap().GetLayer(i);
				if (l.GetVisible() == true) {
					// current layer name
					String layerName = m_mapcontrol.GetMap().GetLayer(i)
							.GetName();

					FeatureDataSet featuredataset = (FeatureDataSet) m_mapcontrol
							.GetMap().GetLayer(i).GetDataSet();

					FeatureCursor cursor = featuredataset.Search(null,
							new SpatialFilterNear(touch, radius));
					if (cursor != null) {
						cursor.MoveFirst();
						// Every hit from every qualifying layer goes into Features1, so nCount
						// always equals its size.
						Feature feature = cursor.MoveNext();
						while (feature != null) {

							nCount++; // 선택된 개체 개수 증가
							Features1.add(feature);
							feature = cursor.MoveNext();

						}

					}
				}
			}
		}
		// A tap that hits no point changes nothing.
		if (nCount > 0) {
			gPoint = new android.graphics.Point();

			//포인트 선택시 화면에 표시
			if (Features1.size() > 1) {
				// The first hit's geometry is cast to Point, and only its position anchors the
				// popup.
				Point ps = (Point) Features1.get(0).GetGeometry();
				android.graphics.Point pt = m_mapcontrol.ToPixel(ps.GetX(),
						ps.GetY());
				final Activity mActivity = (Activity) Podel;
				RelativeLayout rl = (RelativeLayout) m_mapcontrol.getParent();

				// This invisible 100-by-100 button at the first hit's pixel position serves only
				// as the popup's anchor and is removed from the layout right after show.
				Button b = new Button(Podel);
				b.setWidth(100);
				b.setHeight(100);
				b.setX(pt.x);
				b.setY(pt.y);
				b.setVisibility(View.INVISIBLE);
				rl.addView(b);

				final QuickAction qa = new QuickAction(b);

				ActionItem[] nextAction = new ActionItem[Features1.size()];

				for (int k = 0; k < Features1.size(); k++) {
					nextAction[k] = new ActionItem();
					try {
						// Field 0 is each feature's display name, and it is also what the
						// duplicate checks compare.
						String strname = Features1.get(k).GetFieldValue(0)
								.GetAsString();

						nextAction[k].setTitle(strname);

						// The item shows its 1-based position k+1. The click handler reads it back
						// from the txt_ListIdx view and subtracts 1 to index Features1.
						nextAction[k].setIndex(String.valueOf(k + 1));
						
						//선택시 액션 설정

						nextAction[k]
								.setOnClickListener(new View.OnClickListener() {

									public void onClick(View v) {
										try {

											LinearLayout linear = (LinearLayout) v;

											TextView txtNo = (TextView) linear
													.findViewById(R.id.title);
											TextView txtIndex = (TextView) linear
													.findViewById(R.id.txt_ListIdx);
											String title = txtNo.getText()
													.toString();
											String index = txtIndex.getText()
													.toString();
											Toast.makeText(
													Podel,
													title
															+ Podel.getString(R.string.Sel),
													Toast.LENGTH_SHORT).show();
											qa.dismiss();
											int nIndex = 0;
											nIndex = Integer.valueOf(index) - 1;

											// Features1 is read when the item is clicked, not when
											// the popup was built.
											Feature selectedFeature = Features1
													.get(nIndex);

											
											// 첫 포인트 선택시

											if (ViewFeatures.size() > 0) {
												// 같은 점 선택시 패스
												try {
													// A pick whose name matches the first reference
													// point is ignored and leaves Features1 untouched.
													// If a name can't be read, the error is only logged
													// and the pick continues.
													String name2 = ViewFeatures
															.get(0)
															.GetFieldValue(0)
															.GetAsString();
													String name = selectedFeature
															.GetFieldValue(0)
															.GetAsString();

													if (name2.equals(name)) {
														return;
													}
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
											// 동일 점 체크
											boolean isSamePoint = getCheckSamePoint(selectedFeature);
											// getCheckSamePoint compares the pick against every
											// reference point; on a match all candidates are
											// dropped.
											if (isSamePoint == true) {
												Features1.clear();
												return;
											}
											// The pick becomes the only candidate and is appended
											// to ViewFeatures and PointList in step.
											// getCircleAngle then builds the circle once two
											// points are held.
											Features1.clear();
											Features1.add(selectedFeature);
											ViewFeatures.add(selectedFeature);
											Points = (Point) Features1.get(0)
													.GetGeometry();
											PointList.add(Points);

											getCircleAngle();
											String LayerName = Features1.get(0)
													.GetFieldValue(0)
													.GetAsString();
											qa.clearActionItem();
										} catch (Exception e) {
											e.printStackTrace();
										}

									}
								});
					} catch (Exception e) {
						e.printStackTrace();
					}
					qa.addActionItem(nextAction[k]);
				}

				qa.show();
				rl.removeView(b);

			} else {
				// 동일점 체크
				if (ViewFeatures.size() > 0) {
					// Applies the same duplicate rules as the popup path to a single hit.
					try {
						String name2 = ViewFeatures.get(0).GetFieldValue(0)
								.GetAsString();
						String name = Features1.get(0).GetFieldValue(0)
								.GetAsString();

						if (name2.equals(name)) {
							return;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				boolean isSamePoint = getCheckSamePoint(Features1.get(0));
				if (isSamePoint == true) {
					Features1.clear();
					return;
				}
				ViewFeatures.add(Features1.get(0));

				Points = (Point) Features1.get(0).GetGeometry();
				PointList.add(Points);

				// With two reference points held, this computes the circle and its intersections
				// and moves to state 1.
				getCircleAngle();

			}
		}
	}

	//동일한 포인트 여부 리턴
	public boolean getCheckSamePoint(Feature selectedFeature) {
		// Returns true when field 0 of the feature equals field 0 of any reference point. Features
		// whose names can't be read count as different, and with no reference points the result is
		// false.
		boolean isSame = false;
		for (int i = 0; i < ViewFeatures.size(); i++) {

			Feature viewFeature = ViewFeatures.get(i);

			try {
				String viewPointName = viewFeature.GetFieldValue(0)
						.GetAsString();
				String selectPointNo = selectedFeature.GetFieldValue(0)
						.GetAsString();

				if (viewPointName.equals(selectPointNo)) {
					isSame = true;
				}
			} catch (Exception e) {

			}
		}
		return isSame;
	}

	// //////////////////////////원 그리기
	// 원 레이어 파일 생성 함수
	public boolean CreatePointLayerFile() {

		// Copies the empty_polyline shapefile template's .shp, .dbf and .shx into the open job as
		// CircleLine_delete. If the .shp already exists it returns true at once without checking
		// the other two files. A failed copy returns false and leaves any files already copied in
		// place.
		String strFromDefaultPath = Constants.DEFAULT_SHP_DIRECTORY;

		String strToPath = Constants.CurrentSettings.getOpenedJobPath()
				+ "/CircleLine_delete" + ".shp";
		File FromFile, ToFile;
		File FromFile1;
		File FromFile2;
		ToFile = new File(strToPath);
		if (ToFile.exists()) {
			return true;
		}

		FromFile = new File(strFromDefaultPath + "/empty_polyline.shp");
		if (!FunctionClass.copyFile(FromFile, strToPath)) {
			return false;
		}
		FromFile1 = new File(strFromDefaultPath + "/empty_polyline" + ".dbf");
		if (!FunctionClass.copyFile(FromFile1, Constants.CurrentSettings.getOpenedJobPath()
				+ "/CircleLine_delete" + ".dbf")) {
			return false;
		}
		FromFile2 = new File(strFromDefaultPath + "/empty_polyline" + ".shx");
		if (!FunctionClass.copyFile(FromFile2, Constants.CurrentSettings.getOpenedJobPath()
				+ "/CircleLine_delete" + ".shx")) {
			return false;
		}

		return true;
	}

	//레이어 add함수
	public Layer AddCicleLayer(String FullName) {
		// Opens a layer from a file in the open job directory. The name is split on dots: the
		// first token is the dataset name and the second picks the driver, so
		// "CircleLine_delete.shp" opens dataset CircleLine_delete with the SHAPE driver. An
		// extension outside the five listed adds no DRIVER. A name without a dot makes nextToken
		// throw, and that, like any failure, returns null.
		try {
			Parameters file = Parameters.CreateParameters();
			StringTokenizer multiSt = new StringTokenizer(
					new String(FullName), ".");
			String m_FileName = multiSt.nextToken();
			String m_ExtName = multiSt.nextToken();
			if (m_ExtName.equalsIgnoreCase("shp")) { // SHP file
				file.AddAttribute("DRIVER", new DataString("SHAPE"));
			} else if (m_ExtName.equalsIgnoreCase("gsf")) { // GSF file
				file.AddAttribute("DRIVER", new DataString("KSP"));
				file.AddAttribute("KSPEXT", new DataString("gsf"));
			} else if (m_ExtName.equalsIgnoreCase("kvr")) { // KVR file
				file.AddAttribute("DRIVER", new DataString("KVR"));
			} else if (m_ExtName.equalsIgnoreCase("tif")) { // TIF file
				file.AddAttribute("DRIVER", new DataString("GDAL"));
				file.AddAttribute("EXT", new DataString("TIF"));
			} else if (m_ExtName.equalsIgnoreCase("dxf")) { // DXF file
				file.AddAttribute("DRIVER", new DataString("DXF"));
				file.AddAttribute("EXT", new DataString("DXF"));
			}
			file.AddAttribute("DIR", new DataString(
					Constants.CurrentSettings.getOpenedJobPath()));
			mapwork.swift.system.DataSourceFactory df = new DataSourceFactory();
			Layer kl = df.CreateDataSource(file).OpenDataSet(m_FileName)
					.CreateLayer(null);
			if (kl != null) {
				return kl;
			}
			return null;
		} catch (Exception ex) {
			return null;

		}
	}

	
	
	//화면상에 원을 그리기 위해 배경으로 polyline을 생성 이것을 이용해서 주변의 포인트들을 찾을 예정
	
	public void SaveCicleLine(Polyline plyline) {
		// Writes the circle as a new feature in the CircleLine_delete layer, first creating the
		// file and adding the layer to preview.
		boolean result = CreatePointLayerFile();
		Layer layerInput;
		if (result) // 레이어 파일이 준비된 경우
		{
			layerInput = null;
			layerInput = AddCicleLayer("CircleLine_delete.shp");
			if (layerInput != null) {
				// The layer is added to preview, and preview is then set on the map control.
				preview.AddLayer(layerInput);
				m_mapcontrol.SetMap(preview);
			}
			// If no layer of that name is on preview, nothing is saved.
			int nCount = preview.GetLayerIndex("CircleLine_delete");
			if (nCount != -1) {
				Layer cur_Layer = preview.GetLayer(nCount);
				FeatureDataSource pointFeatureds = (FeatureDataSource) cur_Layer
						.GetDataSet().GetDataSource();

				FeatureDataSet pointDataset = (FeatureDataSet) preview
						.GetLayer(nCount).GetDataSet();
				// The insert is wrapped in an edit session that StopEdit(true) commits.
				pointFeatureds.StartEdit();
				pointFeatureds.StartEditOperation();
				Feature pf = pointDataset.NewFeature();

				// Field 0 is set to "1", which is how DeleteCircle finds the circle with its
				// Pointname = '1' query.
				pf.SetFieldValue(0, new DataString("1"));

				// Fields 1 to 17 are blanked, and fields 25 to 30 as well when the table has more
				// than 25 fields.
				pf.SetFieldValue(1, new DataString(""));
				pf.SetFieldValue(2, new DataString(""));
				pf.SetFieldValue(3, new DataString(""));
				pf.SetFieldValue(4, new DataString(""));
				pf.SetFieldValue(5, new DataString(""));
				pf.SetFieldValue(6, new DataString(""));
				pf.SetFieldValue(7, new DataString(""));
				pf.SetFieldValue(8, new DataString(""));
				pf.SetFieldValue(9, new DataString(""));
				pf.SetFieldValue(10, new DataString(""));
				pf.SetFieldValue(11, new DataString(""));
				pf.SetFieldValue(12, new DataString(""));
				pf.SetFieldValue(13, new DataString(""));
				pf.SetFieldValue(14, new DataString(""));
				pf.SetFieldValue(15, new DataString(""));
				pf.SetFieldValue(16, new DataString(""));
				pf.SetFieldValue(17, new DataString(""));
				if (pointDataset.GetFieldCount() > 25) {
					pf.SetFieldValue(25, new DataString(""));
					pf.SetFieldValue(26, new DataString(""));
					pf.SetFieldValue(27, new DataString(""));
					pf.SetFieldValue(28, new DataString(""));

					pf.SetFieldValue(29, new DataString(""));
					pf.SetFieldValue(30, new DataString(""));
				}

				pf.SetGeometry(plyline);
				pf.Save();
				pointFeatureds.StopEditOperation();
				pointFeatureds.StopEdit(true);

				// The whole layer is drawn with a red pen 4 wide.
				FeatureRenderSimple render = ((FeatureRenderSimple) ((FeatureLayer) preview
						.GetLayer(nCount)).GetRender());
				mapwork.swift.draw2d.Paint circlepaint1 = render.GetPaint();
				SolidBrush circlebrush = (SolidBrush) circlepaint1.GetBrush();
				circlepaint1.GetPen().SetWidth(4);
				circlepaint1.GetPen().SetColor(Color.rgb(255, 0, 0));

				m_mapcontrol.RefreshMapWhenFree();
			}
		}

	}

	/**
	 * Approximates a circle of the given radius around EPoint with 20 vertices spaced 0.31415926
	 * radians (about 18 degrees) apart, running from 0 to about 342 degrees. The first vertex is
	 * then repeated to close the ring, giving 21 points. With EPoint (100, 50) and radius 10, the
	 * first vertex is (110, 50) and the one at i = 5 is about (100, 60).
	 */
	public Polyline makePolylineByCircle(Point SPoint, Point EPoint,
			double radius) {
		Polyline pLine = new Polyline();
		for (int i = 0; i < 20; i++) {
			double radian = 0.31415926 * i;
			double x = (Math.cos(radian) * radius);
			double y = (Math.sin(radian) * radius);

			x += EPoint.GetX();
			y += EPoint.GetY();

			pLine.AddPoint(0, x, y);

		}
		double dx = pLine.GetX(0, 0);
		double dy = pLine.GetY(0, 0);
		pLine.AddPoint(0, dx, dy);
		return pLine;
	}

	//중심점을 기준으로 주변 폴리라인이 있는 객체들을 찾는 기능
	public ArrayList<Polyline> searchNearPolylines(double screenX,
			double screenY, double radius) {
		// Collects line geometry near a centre from background layers only. Any layer named with
		// _deleted, _Road_, _Offset_, CircleLine_delete, _point, _polyline or _polygon is skipped,
		// as is any web map layer. Despite the parameter names, the centre is in map coordinates,
		// since getCircleAngle passes a feature's own X and Y.
		Log.d("INFO", "searchNearPolylines begin");

		ArrayList<Polyline> ret = new ArrayList<Polyline>();

		String layerName;
		int i, j;
		for (i = 0; i < m_mapcontrol.GetMap().GetLayerCount(); ++i) {
			if ((m_mapcontrol.GetMap().GetLayer(i).GetName().toString()
					.contains("_deleted")
					|| m_mapcontrol.GetMap().GetLayer(i).GetName().toString()
							.contains("_Road_")
					|| m_mapcontrol.GetMap().GetLayer(i).GetName().toString()
							.contains("_Offset_")
					|| m_mapcontrol.GetMap().GetLayer(i).GetName().toString()
							.contains("CircleLine_delete")
					|| m_mapcontrol.GetMap().GetLayer(i).GetName().toString()
							.contains("_point")
					|| m_mapcontrol.GetMap().GetLayer(i).GetName().toString()
							.contains("_polyline")
					|| m_mapcontrol.GetMap().GetLayer(i).GetName().toString()
							.contains("_polygon") || (m_mapcontrol.GetMap()
					.GetLayer(i).GetType() == Layer.LayerType.LTWebMap)))
				continue;
			layerName = m_mapcontrol.GetMap().GetLayer(i).GetName();

			FeatureDataSet featuredataset = (FeatureDataSet) m_mapcontrol
					.GetMap().GetLayer(i).GetDataSet();

			FeatureCursor cursor = featuredataset.Search(null,
					new SpatialFilterNear(new Point(screenX, screenY), radius));

			if (cursor == null) {
				continue;
			}

			Feature feature = cursor.MoveNext();
			while (feature != null) {
				Geometry g = feature.GetGeometry();

				// Polylines are added as they are, and polygons are split into one polyline per
				// ring. Other geometry types are skipped.
				if (g.GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {
					ret.add((Polyline) g);
				} else if (g.GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon) {
					ArrayList<Polyline> temps = polygon2polylines((Polygon) g);
					for (j = 0; j < temps.size(); ++j) {
						ret.add(temps.get(j));
					}
				}

				// Each feature is destroyed after its geometry reference has been taken.
				feature.Destory();
				feature = cursor.MoveNext();
			}
		}

		Log.d("INFO", "searchNearPolylines ok");
		return ret;
	}

	// polygon을 polylines으로 만드는 함수
	public ArrayList<Polyline> polygon2polylines(Polygon polygon) {
		// Turns each part of a polygon into one polyline for its outer ring, followed by one per
		// interior ring. A polygon with one part and two holes therefore yields three polylines.
		// Ring points are copied as stored, with no closing point added.
		ArrayList<Polyline> ret = new ArrayList<Polyline>();
		Polyline polyline;
		int i, j;
		for (i = 0; i < polygon.GetSegmentCount(); ++i) {
			polyline = new Polyline();
			for (j = 0; j < polygon.GetPointCount(i); ++j) {
				polyline.AddPoint(0, polygon.GetX(i, j), polygon.GetY(i, j));
			}
			ret.add(polyline);
			for (j = 0; j < polygon.GetInteriorCount(i); ++j) {
				polyline = new Polyline();
				for (int k = 0; k < (polygon.GetInteriorPointCount(i, j)); ++k) {
					polyline.AddPoint(
							0,
							polygon.GetInteriorX(i, j, k),
							polygon.GetInteriorY(i, j, k));
				}
				ret.add(polyline);
			}
		}
		return ret;

	}

	//교차점 구하는 함수
	public ArrayList<Point> CrosslinegetPoint(Polyline aLine,
			ArrayList<Polyline> bLines) {
		// Intersects aLine with each of bLines and returns every resulting point. MultiPoint
		// results are split into single points, and any other geometry type in a result is
		// dropped. When several lines cross at the same spot, each crossing is kept, so the list
		// can hold duplicates.
		Log.d("INFO", "CrosslinegetPoint be");
		ArrayList<Point> ret = new ArrayList<Point>();
		m_mapcontrol.GetExtent();
		for (int i = 0; i < bLines.size(); ++i) {
			GeometryCollection geoColl = Geometry.Intersection(bLines.get(i),
					aLine);
			if (geoColl != null) {
				for (int j = 0; j < geoColl.GetGeometryCount(); ++j) {
					if (geoColl.GetGeometry(j).GetGeometryDefine()
							.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
						ret.add((Point) geoColl.GetGeometry(j));
					} else if (geoColl.GetGeometry(j).GetGeometryDefine()
							.GetGeometryType() == GeometryDefine.KGeometryType.KGTMultiPoint) {
						MultiPoint mPoint = (MultiPoint) geoColl.GetGeometry(j);
						for (int k = 0; k < mPoint.GetPointCount(); ++k) {
							ret.add(new Point(mPoint.GetX(k), mPoint.GetY(k)));
						}
					}

				}

			}

		}
		Log.d("INFO", "CrosslinegetPoint ok");
		return ret;

	}

	//거리와 위치값을 이용한 원 그리기
	public void getCircleAngle() {
		// 두개가 다차면
		if (ViewFeatures.size() > 1) {
			// Does nothing until two reference points are held. The circle is then centred on the
			// first point, with the distance to the second as its radius, so the second point lies
			// on the circle.
			PointsResult = new ArrayList<Point>();

			Point ps1 = (Point) ViewFeatures.get(0).GetGeometry();
			Point ps2 = (Point) ViewFeatures.get(1).GetGeometry();

			double radius = GetDistance(ps1, ps2);
			
			double radius1 = radius;
			
			Polyline pLine = makePolylineByCircle(ps2, ps1, radius);
			SaveCicleLine(pLine);
			double x = ps1.GetX();
			double y = ps1.GetY();

			// Lines from other layers are searched within one radius of the centre.
			ArrayList<Polyline> nearLines = searchNearPolylines(x, y, radius1);
			
			// The intersection uses the circle as read back from feature 0 of the
			// CircleLine_delete layer, not the local pLine.
			int nCount = preview.GetLayerIndex("CircleLine_delete");
			Layer cur_Layer1 = preview.GetLayer(nCount);
			FeatureDataSet fDataSet = (FeatureDataSet) cur_Layer1.GetDataSet();
			Feature aLine = fDataSet.GetFeature(0);
			PointsResult = CrosslinegetPoint((Polyline) aLine.GetGeometry(),
					nearLines);

			// State 1 is entered even when no intersection was found; taps then do nothing until a
			// reset.
			checkPoint = 1;

			int tempcount = PointsResult.size();

		}
	}

	/**
	 * Returns the distance computed by Point2d.GetDistance from the two points' raw X and Y.
	 */
	public double GetDistance(Point ps1, Point ps2) {
		Point2d p1 = new Point2d();
		Point2d p2 = new Point2d();
		p1.setX(ps1.GetX());
		p1.setY(ps1.GetY());
		p2.setX(ps2.GetX());
		p2.setY(ps2.GetY());

		OutDouble dHDist = new OutDouble(0), dHOriginAzimuth = new OutDouble(0), dHDestAzimuth = new OutDouble(
				0), dVDist = new OutDouble(0), dVOriginAzimuth = new OutDouble(
				0), dVDestAzimuth = new OutDouble(0);

		double dDistance = 0.0;

		dDistance += p1.GetDistance(p2);
		return dDistance;
	}

	//원 삭제 기능
	public boolean DeleteCircle() {
		// Removes the circle by finding features with Pointname '1', deleting the last one found
		// inside an edit session, then removing the layer from preview and refreshing the map. If
		// nothing matches, feature stays null, and the resulting exception makes this return false
		// with the layer left in place.
		try {
			int nCount = preview.GetLayerIndex("CircleLine_delete");
			Layer cur_Layer1 = preview.GetLayer(nCount);

			FeatureDataSet poindataset1 = (FeatureDataSet) cur_Layer1.GetDataSet();

			String SelectQry = "Pointname = '1'";
			QueryFilter queryfilter = QueryFilter.CreateQueryFilter(SelectQry);

			FeatureCursor cursor = poindataset1.Search(queryfilter, null);
			Feature feature = null;

			if (cursor != null) {

				cursor.MoveFirst();
				Feature nextFeature = cursor.MoveNext();

				// 마지막으로 찾은 개체를 삭제 대상으로 사용
				while (nextFeature != null) {
					feature = nextFeature;
					nextFeature = cursor.MoveNext();
				}
			}

			FeatureDataSource fds1 = (FeatureDataSource) poindataset1.GetDataSource();

			fds1.StartEdit();
			fds1.StartEditOperation();
			feature.Delete();
			fds1.StopEditOperation();
			fds1.StopEdit(true);
			// The layer is removed from the map only when it was found by name.
			if (nCount != -1) {
				preview.RemoveLayer(nCount);
				m_mapcontrol.SetMap(preview);
				m_mapcontrol.RefreshMapWhenFree();
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	//교차점중 선택한 점으로 부터 제일 가까운 거리에 있는 점을 가저오기

	public Point getNearPoint(ArrayList<Point> RList, Point src) {
		// Scans RList for the point nearest to src, and ties keep the earlier point. RList must
		// not be empty, because element 0 is read first. For example, with src (0, 0) and points
		// (3, 4) and (1, 1), the distances are 5 and about 1.41, so (1, 1) is returned.
		Point curPoint = null;
		double myDist = 0;
		double temp;

		myDist = src.GetDist(RList.get(0));
		curPoint = RList.get(0);
		for (int i = 1; i < RList.size(); ++i) {
			if ((temp = src.GetDist(RList.get(i))) < myDist) {
				myDist = temp;
				curPoint = RList.get(i);
			}
		}
		return curPoint;
	}

	//포인트 선택 함수
	public void SearchChoicePoint(double x, double y) {

		// Snaps the tap to the nearest intersection, then measures the angle at the circle centre
		// from the second reference point to the chosen intersection.
		Point touch = m_mapcontrol.FromPixel((int) x, (int) y);
		
		choiceP = getNearPoint(PointsResult, touch);
		Points = choiceP;

		// The order matters because GetAngle uses the middle entry as the vertex: second reference
		// point, then centre, then chosen intersection.
		ArrayList<Point2d> CPoints = new ArrayList<Point2d>();

		Point2d p1 = new Point2d();
		Point ps1 = (Point) ViewFeatures.get(1).GetGeometry();
		p1.x = ps1.GetX();
		p1.y = ps1.GetY();
		CPoints.add(p1);
		Point2d p2 = new Point2d();
		Point ps2 = (Point) ViewFeatures.get(0).GetGeometry();
		p2.x = ps2.GetX();
		p2.y = ps2.GetY();
		CPoints.add(p2);

		Point2d p3 = new Point2d();
		p3.x = choiceP.GetX();
		p3.y = choiceP.GetY();
		CPoints.add(p3);

		double CircleAngle = GetAngle(CPoints);
		boolean directioncheck = false;
		// The angle is shown as at most 180 degrees. For example, 300 becomes 60 with
		// directioncheck set, which preselects the anticlockwise label in the dialog.
		if (CircleAngle > 180) {
			CircleAngle = 360 - CircleAngle;
			directioncheck = true;
		}

		Dialog mydlg = new ConfirmDialog(Podel, String.format("%.3f",
				CircleAngle), ViewFeatures.get(0), directioncheck);

		// The dialog can be closed only through its own buttons.
		mydlg.setCancelable(false);
		mydlg.setCanceledOnTouchOutside(false);
		mydlg.show();
		// State 2 is set before the user answers. OK leaves it, while Cancel and the close button
		// reset it to 0.
		checkPoint = 2;
	}

	//각도 취득 및 기준 점 설정 다이얼로그
	class ConfirmDialog extends Dialog implements
			android.view.View.OnClickListener {

		/**
		 * Picks which direction label the direction button starts with.
		 */
		boolean booldirectioncheck;
		Context mContext;
		/**
		 * The circle centre feature, passed back to the listener together with the angle.
		 */
		public Feature centers;
		private View mView = null;
		ImageButton btn_close;
		Button btn_direction_set;
		ArrayList<String> list_Direction;
		CustomButton btn_pointoffset_rotation_OK,
				btn_pointoffset_rotation_Cancel;
		ClearEditText edt_pointoffset_rotation;
		public String AngleText;

		/**
		 * Shows the angle, formatted to three decimals, in an editable field and the direction as
		 * a button label. The content view must be set before InitView looks its views up.
		 */
		public ConfirmDialog(Context context, String Angle, Feature centerpoint,
				boolean directioncheck) {
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setContentView(R.layout.pointoffset_rotation_dilog);
			mContext = context;
			booldirectioncheck = directioncheck;
			AngleText = Angle;
			centers = centerpoint;
			InitView();
		}

		private void InitView() {
			list_Direction = new java.util.ArrayList<String>();

			list_Direction.add(mContext
					.getString(R.string.pointoffset_angle_sight));
			list_Direction.add(mContext
					.getString(R.string.pointoffset_angle_Anticlockwise));

			btn_direction_set = (Button) findViewById(R.id.btn_direction_set);

			edt_pointoffset_rotation = (ClearEditText) findViewById(R.id.edt_pointoffset_rotation);
			edt_pointoffset_rotation.setText(AngleText);
			btn_pointoffset_rotation_OK = (CustomButton) findViewById(R.id.btn_pointoffset_rotation_OK);
			btn_pointoffset_rotation_Cancel = (CustomButton) findViewById(R.id.btn_pointoffset_rotation_Cancel);

			// The direction is carried only as the button's label text, which onClick later
			// compares against the anticlockwise string.
			if (booldirectioncheck) {
				btn_direction_set.setText(mContext
						.getString(R.string.pointoffset_angle_Anticlockwise));
			} else {
				btn_direction_set.setText(mContext
						.getString(R.string.pointoffset_angle_sight));
			}

			btn_direction_set.setOnClickListener(this);

			btn_pointoffset_rotation_OK.setOnClickListener(this);
			btn_pointoffset_rotation_Cancel.setOnClickListener(this);

			btn_close = (ImageButton) findViewById(R.id.btn_close);
			btn_close.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			int direction_b;
			switch (v.getId()) {
			case R.id.btn_pointoffset_rotation_OK:
				// Empty input shows a hint and keeps the dialog open.
				if (edt_pointoffset_rotation.getText().toString().equals("")
						|| edt_pointoffset_rotation.getText().toString()
								.equals(null)) {
					Toast.makeText(Podel, R.string.pointAngle_set_text,
							Toast.LENGTH_SHORT).show();
					return;
				}
				try {
					double dAngleValue = Double
							.valueOf(edt_pointoffset_rotation.getText()
									.toString());
					// Only 0 to 180 inclusive is accepted; text that is out of range or can't be
					// parsed shows a message and keeps the dialog open.
					if (dAngleValue > 180 || dAngleValue < 0) {
						Toast.makeText(
								Podel,
								R.string.pointoffset_msg_anglevalue_Error,
								Toast.LENGTH_SHORT).show();
						return;
					}
				} catch (Exception e) {
					Toast.makeText(Podel, R.string.pointAngle_set_text,
							Toast.LENGTH_SHORT).show();
					return;

				}

				double Angle = Double.valueOf(edt_pointoffset_rotation
						.getText().toString());

				direction_b = 0;

				// An anticlockwise label turns the angle into its clockwise equivalent and sets
				// direction_b to 1, so 60 becomes 300. A point found at 300 degrees, shown as 60
				// anticlockwise, is therefore reported as 300 again.
				if (btn_direction_set.getText().toString()
						.equals(mContext.getString(R.string.pointoffset_angle_Anticlockwise))) {
					Angle = 360 - Angle;
					direction_b = 1;
				}

				// The listener receives an angle from 0 to 360, the centre feature and the
				// direction flag.
				mCallBack.SetAngleValue(Angle, centers, direction_b);

				// After OK the reference points are cleared, but checkPoint stays 2 and
				// PointsResult, choiceP and the circle layer are kept. The markers therefore stay
				// drawn and taps are ignored until resetvalue.
				gPoint = null;
				Features1 = new ArrayList<Feature>();
				ViewFeatures = new ArrayList<Feature>();
				PointList = new ArrayList<Point>();

				mCallBack.SetTextChange(4);
				dismiss();
				break;
			case R.id.btn_direction_set:

				new showDirectionDialog(mContext, 0, btn_direction_set.getText()
						.toString()).show();
				break;
			case R.id.btn_close:
			case R.id.btn_pointoffset_rotation_Cancel:

				// Cancel and close reset the listener, clear all selection state back to 0 and
				// delete the circle layer.
				mCallBack.SetReset();

				m_mapcontrol.RefreshMapWhenFree();

				Points = null;
				gPoint = null; // 화면표시용
				Features1 = new ArrayList<Feature>();
				choiceP = null;
				checkPoint = 0;
				PointsResult = new ArrayList<Point>();
				ViewFeatures = new ArrayList<Feature>();
				PointList = new ArrayList<Point>();
				DeleteCircle();

				mCallBack.SetTextChange(1);
				dismiss();
				break;
			default:
				// Any other view's click just closes the dialog without reporting or resetting.
				dismiss();
				break;
			}

		}

		/**
		 * Chooser for the rotation direction; its only effect is the label it writes back onto the
		 * ConfirmDialog's direction button.
		 */
		class showDirectionDialog extends Dialog implements RadioGroup.OnCheckedChangeListener {

			Context mContext;
			RadioButton rbt_sight, rbt_anticlockwise;
			RadioGroup rbt_group_direction;
			CustomButton btn_ok, btn_cancel;
			String strSelectDirection = "";

			public showDirectionDialog(Context context, int temp, String strDirection) {
				super(context);
				mContext = context;
				strSelectDirection = strDirection;
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				getWindow().setBackgroundDrawableResource(R.color.Transparent);
				setContentView(R.layout.pointoffset_rotation_direction_dialog);
				setCanceledOnTouchOutside(false);
				initView();
			}

			public void initView() {
				rbt_group_direction = (RadioGroup) findViewById(R.id.rbt_group_direction);
				rbt_group_direction.setOnCheckedChangeListener(this);

				rbt_sight = (RadioButton) rbt_group_direction
						.findViewById(R.id.rbt_sight);
				rbt_anticlockwise = (RadioButton) rbt_group_direction
						.findViewById(R.id.rbt_anticlockwise);



				btn_ok = (CustomButton) findViewById(R.id.btn_ok);
				btn_ok.setOnClickListener(new android.view.View.OnClickListener() {

							@Override
							public void onClick(View arg0) {

								// With neither radio button checked, OK does nothing and the
								// chooser stays open.
								if (rbt_sight.isChecked()) {
									btn_direction_set
											.setText(mContext
													.getString(R.string.pointoffset_angle_sight));
									dismiss();
								} else if (rbt_anticlockwise.isChecked()) {
									btn_direction_set
											.setText(mContext
													.getString(R.string.pointoffset_angle_Anticlockwise));
									dismiss();
								}

							}

						});
				btn_cancel = (CustomButton) findViewById(R.id.btn_cancel);
				btn_cancel
						.setOnClickListener(new android.view.View.OnClickListener() {
							@Override
							public void onClick(View v) {

								// Cancel closes the chooser and leaves the current label
								// unchanged.
								dismiss();

							}

						});

				// Preselects the radio button that matches the current label; a label matching
				// neither leaves both unchecked.
				if (strSelectDirection.equals(mContext
						.getString(R.string.pointoffset_angle_sight))) {
					rbt_sight.setChecked(true);
				} else if (strSelectDirection.equals(mContext
						.getString(R.string.pointoffset_angle_Anticlockwise))) {
					rbt_anticlockwise.setChecked(true);
				}
			}

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (group.getId() == R.id.rbt_group_direction) {
					if (checkedId == R.id.rbt_anticlockwise) {
					} else {
					}
				}
			}

		}
	}

	//각도 취득
	public double GetAngle(ArrayList<Point2d> CPoint) {
		// Returns the angle at CPoint[1] turning from the direction of CPoint[0] to the direction
		// of CPoint[2], as a difference of azimuths wrapped into the range 0 up to 360. Any list
		// size other than 3 returns 0.
		Point3d c1 = new Point3d(), c2 = new Point3d(), c3 = new Point3d();

		double dcaz = 0, dcraz = 0;
		double dAngle = 0;

		if (CPoint.size() == 3) {
			OutDouble OutN = new OutDouble(0), OutE = new OutDouble(0), OutH = new OutDouble(
					0), UTMX = new OutDouble(0), UTMY = new OutDouble(0), UTMH = new OutDouble(
					0);

			Point2d CPoint1 = new Point2d();

			// When COORDINATE_VALUE is 12 or 13, coordinate set 3 or 9 is selected and each
			// point's y then x, with height 0, is passed to WGS84LLHToTM. For any other value, the
			// stored X and Y are used as they are.
			if (Constants.COORDINATE_VALUE == 12) {
				MainActivity.GL.SetCoordNumbers(3);
				CPoint1 = new Point2d();
				MainActivity.GL.WGS84LLHToTM(CPoint.get(0).y, CPoint.get(0).x,
						0, UTMX, UTMY, UTMH);
				// The first converted output goes into each point's X and the second into its Y.
				OutN = UTMX;
				OutE = UTMY;
				c1.setX(OutN.getValue());
				c1.setY(OutE.getValue());
				OutDouble OutN1 = new OutDouble(0), OutE1 = new OutDouble(0), OutH1 = new OutDouble(
						0), UTMX1 = new OutDouble(0), UTMY1 = new OutDouble(0), UTMH1 = new OutDouble(
						0);
				MainActivity.GL.WGS84LLHToTM(CPoint.get(1).y, CPoint.get(1).x,
						0, UTMX1, UTMY1, UTMH1);
				OutN1 = UTMX1;
				OutE1 = UTMY1;
				c2.setX(OutN1.getValue());
				c2.setY(OutE1.getValue());
				OutDouble OutN2 = new OutDouble(0), OutE2 = new OutDouble(0), OutH2 = new OutDouble(
						0), UTMX2 = new OutDouble(0), UTMY2 = new OutDouble(0), UTMH2 = new OutDouble(
						0);
				MainActivity.GL.WGS84LLHToTM(CPoint.get(2).y, CPoint.get(2).x,
						0, UTMX2, UTMY2, UTMH2);
				OutN2 = UTMX2;
				OutE2 = UTMY2;
				c3.setX(OutN2.getValue());
				c3.setY(OutE2.getValue());
			} else {
				if (Constants.COORDINATE_VALUE == 13) {
					MainActivity.GL.SetCoordNumbers(9);
					CPoint1 = new Point2d();
					MainActivity.GL.WGS84LLHToTM(CPoint.get(0).y,
							CPoint.get(0).x, 0, UTMX, UTMY, UTMH);
					OutN = UTMX;
					OutE = UTMY;
					c1.setX(OutN.getValue());
					c1.setY(OutE.getValue());
					OutDouble OutN1 = new OutDouble(0), OutE1 = new OutDouble(
							0), OutH1 = new OutDouble(0), UTMX1 = new OutDouble(
							0), UTMY1 = new OutDouble(0), UTMH1 = new OutDouble(
							0);
					MainActivity.GL.WGS84LLHToTM(CPoint.get(1).y,
							CPoint.get(1).x, 0, UTMX1, UTMY1, UTMH1);
					OutN1 = UTMX1;
					OutE1 = UTMY1;
					c2.setX(OutN1.getValue());
					c2.setY(OutE1.getValue());
					OutDouble OutN2 = new OutDouble(0), OutE2 = new OutDouble(
							0), OutH2 = new OutDouble(0), UTMX2 = new OutDouble(
							0), UTMY2 = new OutDouble(0), UTMH2 = new OutDouble(
							0);
					MainActivity.GL.WGS84LLHToTM(CPoint.get(2).y,
							CPoint.get(2).x, 0, UTMX2, UTMY2, UTMH2);
					OutN2 = UTMX2;
					OutE2 = UTMY2;
					c3.setX(OutN2.getValue());
					c3.setY(OutE2.getValue());
				} else {
					c1.setX(CPoint.get(0).x);
					c1.setY(CPoint.get(0).y);
					c2.setX(CPoint.get(1).x);
					c2.setY(CPoint.get(1).y);
					c3.setX(CPoint.get(2).x);
					c3.setY(CPoint.get(2).y);
				}
			}
			// Example: an azimuth of 30 to c3 and 90 to c1 gives 30 - 90 = -60, which is wrapped
			// to 300 below.
			dcaz = c2.getAzimuth(c3);
			dcraz = c2.getAzimuth(c1);

			dcaz = dcaz - dcraz;
			dAngle = dcaz;

			if (dAngle < 0) {
				dAngle = 360 + dcaz;
			}
		}
		return dAngle;
	}

	public void resetvalue() {
		// Drops the chosen intersection and the intersection list and returns to state 0 so a new
		// pair can be picked. The reference points, PointList and the circle layer are left as
		// they are.
		try {
			// 선택된 정보 초기화
			choiceP = null;
			checkPoint = 0;
			PointsResult = new ArrayList<Point>();

		} catch (Exception e) {

		}
	}

}
