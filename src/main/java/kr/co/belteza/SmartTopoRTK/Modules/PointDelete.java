/*
 * Lets the user tap the map to pick a point, line or polygon and delete it after a confirmation
 * dialog, keeping a copy of each deleted point in a hidden archive layer. A tap goes to
 * GetTouchPointDelete, which searches the visible editable layers near the touch.
 * ColorCheckFeatrue then stores the pick's pixel coordinates and sets CheckMessage, so the next
 * onMapControlDraw highlights it and opens the dialog once, guarded by ChecAlert. When several
 * plain points are hit, a popup list lets the user choose one, and ColorCheckFeatrueAll draws it
 * and asks at once. Confirming calls DeleteFeature, which removes the feature in an edit session
 * and hands it to AddTheDeletePoint, while cancelling resets the shared selection lists and flags.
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
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.ActionItem;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Common.QuickAction;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.Layer;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.system.data.DataString;
import mapwork.swift.tools.AddDataCommand;
import mapwork.swift.tools.BaseTool;
import mapwork.swift.tools.FullViewCommand;

/**
 * Map tool whose fields carry one pending selection from the tap, through the redraw, to the
 * dialog buttons.
 */
public class PointDelete extends BaseTool {
	MapControl m_map;
	Point BasegPoint = null;
	/**
	 * CheckMessage is true while a selection waits to be highlighted and confirmed. ChecAlert is
	 * true once its dialog has been shown, so later redraws repaint the highlight without opening
	 * another dialog.
	 */
	Boolean CheckMessage, ChecAlert;
	/**
	 * Screen pixel position of a selected point, computed once at selection time from its map
	 * coordinates.
	 */
	android.graphics.Point gPoint = null;
	/**
	 * Pixel vertices of the selected shape's first part, appended by ColorCheckFeatrue and
	 * replaced by new empty lists on cancel or after a delete.
	 */
	ArrayList<android.graphics.Point> gpolyline = null;
	ArrayList<android.graphics.Point> gpolygon = null;
	/**
	 * Features1 holds the candidates and, once one is chosen, the single feature the dialog
	 * deletes at index 0; list holds every raw hit of the last tap.
	 */
	ArrayList<Feature> Features1;
	ArrayList<Feature> list;
	/**
	 * Value of field 0 of the selected feature, shown in quotes in the dialog text.
	 */
	String Name = null;
	/**
	 * Geometry definition of the last selected feature; the draw branches, DeleteFeature and
	 * AddTheDeletePoint all read its type, so a selection must set it before them.
	 */
	GeometryDefine geometryDefine = null;
	Context Podel;
	/**
	 * Last canvas handed to onMapControlDraw, reused by ColorCheckFeatrueAll to draw outside a
	 * draw pass; null until the first draw.
	 */
	Canvas canvas = null;

	/**
	 * Only stores the context and map, and starts with empty selection lists and both flags false.
	 * The context must be an Activity, because GetTouchPointDelete casts it when more than one
	 * point is hit.
	 */
	public PointDelete(Context context, MapControl m_map) {
		super();
		this.m_map = m_map;
		CheckMessage = false;
		ChecAlert = false;
		BasegPoint = null;
		
		Podel = context;
		Features1 = new ArrayList<Feature>();
		list = new ArrayList<Feature>();
		gpolyline = new ArrayList<android.graphics.Point>();
		gpolygon = new ArrayList<android.graphics.Point>();
	}

	@Override
	public void onMapControlDraw(Canvas canvas) {
		// Kept so that ColorCheckFeatrueAll can draw the highlight later.
		this.canvas = canvas;
		Paint paint = new Paint();
		Bitmap bitmap = BitmapFactory.decodeResource(Podel.getResources(),	R.drawable.icon_circle);
		// Nothing is drawn until a selection sets CheckMessage.
		if (CheckMessage == true) {
			String alertmessage = "";
			String field = "";
			// Each geometry type picks its own highlight, message resources and layer suffix; the
			// suffix later builds the layer name passed to DeleteFeature.
			if (geometryDefine.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
				paint = new Paint();
				paint.setColor(Color.BLUE);
				// The marker is centred by subtracting half its size. For example, a 40 by 40
				// bitmap over pixel (200, 300) is drawn from (180, 280).
				canvas.drawBitmap(bitmap, (float) (gPoint.x - (bitmap.getWidth() / 2)), (float) (gPoint.y - (bitmap.getHeight() / 2)), paint);

				alertmessage = Podel.getResources().getString(R.string.delete_point) + " '" + Name + "' "+ Podel.getResources().getString(R.string.delete_pointmsg);
				field = "_point";
			} else if (geometryDefine.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {
				paint = new Paint();
				paint.setColor(Color.RED);
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(3);
				// Only the segment between the first two stored vertices is drawn, so a selected
				// polyline needs at least two vertices here.
				canvas.drawLine(gpolyline.get(0).x, gpolyline.get(0).y,gpolyline.get(1).x, gpolyline.get(1).y, paint);

				alertmessage = Podel.getResources().getString(R.string.delete_line)+ " '" + Name + "' "+ Podel.getResources().getString(R.string.delete_linemsg);
				field = "_polyline";
			} else if (geometryDefine.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon) {
				paint = new Paint();
				paint.setColor(Color.RED);
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(3);
				int count = gpolygon.size();
				Path path = new Path();
				for (int i = 0; i < count; i++) {
					android.graphics.Point pt = m_map.ToPixel(gpolygon.get(i).x,gpolygon.get(i).y);
					if (i == 0)
						path.moveTo(pt.x, pt.y);
					else
						path.lineTo(pt.x, pt.y);
				}
				canvas.drawPath(path, paint);

				alertmessage = Podel.getResources().getString(R.string.delete_gon)+ " '" + Name + "' "+ Podel.getResources().getString(R.string.delete_gonmsg);
				field = "_polygon";
			} else {
				// Any other geometry type leaves both the canvas and the dialog untouched.
				return;
			}

			// The dialog opens only on the first redraw after a selection; ChecAlert, set below,
			// keeps later redraws from stacking more dialogs.
			if (ChecAlert == false) {
				final Dialog dialog = new Dialog(Podel);
				LayoutInflater layoutInflater = (LayoutInflater) Podel.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View layout = layoutInflater.inflate(R.layout.custom_dialog,null);

				((TextView) layout.findViewById(R.id.txt_main)).setText(alertmessage);
				((TextView) layout.findViewById(R.id.tv_title)).setText(R.string.DeletePoint);

				CustomButton btn_yes = (CustomButton) layout.findViewById(R.id.btn_yes);
				CustomButton btn_no = (CustomButton) layout.findViewById(R.id.btn_no);
				ImageButton btn_close = (ImageButton) layout.findViewById(R.id.btn_close);

				// The window feature has to be requested before setContentView, which follows.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
				dialog.setCanceledOnTouchOutside(false);
				dialog.setContentView(layout);

				// Cancelling replaces the lists with new empty ones and clears both flags, so the
				// refresh draws no highlight and the next tap starts fresh.
				btn_no.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						CheckMessage = false;
						ChecAlert = false;
						Features1 = new ArrayList<Feature>();
						list = new ArrayList<Feature>();
						gpolyline = new ArrayList<android.graphics.Point>();
						gpolygon = new ArrayList<android.graphics.Point>();
						m_map.RefreshMapWhenFree();
						dialog.dismiss();
					}
				});
				// Copied into a final local so the click handler can read the suffix chosen above,
				// for example "_polyline" for a line.
				final String typeName = field;
				btn_yes.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Deletes whatever sits at index 0 of Features1 at the moment the button
						// is pressed.
						DeleteFeature(typeName, Features1.get(0));
						m_map.RefreshMapWhenFree();
						dialog.dismiss();
					}
				});
				btn_close.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						CheckMessage = false;
						ChecAlert = false;
						Features1 = new ArrayList<Feature>();
						list = new ArrayList<Feature>();
						gpolyline = new ArrayList<android.graphics.Point>();
						gpolygon = new ArrayList<android.graphics.Point>();
						m_map.RefreshMapWhenFree();
						dialog.dismiss();
					}
				});
				// Back presses and outside taps are ignored, so only the three buttons end the
				// dialog and reset state.
				dialog.setCancelable(false);
				dialog.show();
				ChecAlert = true;
			}

			// This second pass redraws the same highlight; unlike the first polygon pass, it uses
			// the stored pixel vertices without converting them again.
			if (geometryDefine.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
				paint = new Paint();
				paint.setColor(Color.BLUE);
				canvas.drawBitmap(bitmap, (float) (gPoint.x - (bitmap.getWidth() / 2)), (float) (gPoint.y - (bitmap.getHeight() / 2)), paint);

				alertmessage = Podel.getResources().getString(R.string.delete_point) + " '" + Name + "' "+ Podel.getResources().getString(R.string.delete_pointmsg);
			} else if (geometryDefine.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {
				paint = new Paint();
				paint.setColor(Color.RED);
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(3);
				canvas.drawLine(gpolyline.get(0).x, gpolyline.get(0).y,
						gpolyline.get(1).x, gpolyline.get(1).y, paint);

				alertmessage = Podel.getResources().getString(R.string.delete_line)+ " '" + Name + "' "+ Podel.getResources().getString(R.string.delete_linemsg);
			} else if (geometryDefine.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon) {
				paint = new Paint();
				paint.setColor(Color.RED);
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(3);
				int count = gpolygon.size();
				Path path = new Path();
				for (int i = 0; i < count; i++) {
					if (i == 0) {
						path.moveTo(gpolygon.get(i).x, gpolygon.get(i).y);
					} else {
						path.lineTo(gpolygon.get(i).x, gpolygon.get(i).y);
					}
				}
				canvas.drawPath(path, paint);
			}
		}
	}

	/**
	 * A single tap runs the hit test and then invalidates the map, so onMapControlDraw shows any
	 * new selection.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent event, MapControl map) {
		GetTouchPointDelete(event.getX(), event.getY());
		m_map.invalidate();
		return super.onSingleTapUp(event, map);
	}

	/**
	 * Converts the touch to map coordinates, collects every feature near it from qualifying
	 * layers, and turns the hits into one selection or a choice menu.
	 */
	public void GetTouchPointDelete(double x, double y) {
		Point point = (Point) m_map.FromPixel((int) x, (int) y);
		// Both lists are cleared in place at each tap, so earlier hits never mix with new ones.
		Features1.clear();
		list.clear();
		FeatureCursor cs;
		Feature f;
		int count = 0;
		// The search radius scales with the map: 30 times GetScale, so a scale of 0.5 gives 15 and
		// a scale of 2 gives 60.
		double tolerance = 30 * m_map.GetScale();
		
		for (int i = 0; i < (m_map.GetMap().GetLayerCount()); i++) {
			if (m_map.GetMap().GetLayer(i).GetName().toString().contains("_point") 
					|| m_map.GetMap().GetLayer(i).GetName().toString().contains("_polyline") 
					|| m_map.GetMap().GetLayer(i).GetName().toString().contains("_polygon")) {
				// Hidden layers and layers named with _deleted, _Road_ or _Offset_ are skipped
				// even when their names carry a geometry suffix; for example, "A_point_deleted"
				// matches _point but is excluded by _deleted.
				if (m_map.GetMap().GetLayer(i).GetVisible() == true
					&& !(m_map.GetMap().GetLayer(i).GetName().toString().contains("_deleted"))
					&& !(m_map.GetMap().GetLayer(i).GetName().toString().contains("_Road_"))
					&& !(m_map.GetMap().GetLayer(i).GetName().toString().contains("_Offset_"))) {
					m_map.GetMap().GetLayer(i).GetName();
					cs = ((FeatureDataSet) (m_map.GetMap().GetLayer(i).GetDataSet()))
							.Search(null, new SpatialFilterNear(point, tolerance));
					if (cs != null) {
						// The cursor is rewound and read with MoveNext until it returns null,
						// gathering every hit across all layers into list.
						cs.MoveFirst();
						f = cs.MoveNext();
						while (f != null) {
							count++;
							list.add(f); // 선택된 개수가 여러개인 경우
							f = cs.MoveNext();
						}
					}
				}
			}
		}
		// count rises exactly when list grows, so it equals list.size(), and zero hits only show a
		// message.
		if (count > 0) {
			if (list.size() == 1) {
				try {
					// A single hit whose field 1 is RefMP or RefBP is refused with a message and
					// not selected; if reading the field throws, the hit is still selected.
					if(this.list.get(0).GetFieldValue(1).GetAsString().equals("RefMP") || this.list.get(0).GetFieldValue(1).GetAsString().equals("RefBP")){
						Toast.makeText(Podel, Podel.getString(R.string.not_delete_point),	300).show();
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				Features1.clear();
				Features1.add(list.get(0));
				// ColorCheckFeatrue records the highlight, and the invalidate in onSingleTapUp
				// then shows the dialog.
				ColorCheckFeatrue(list.get(0));
			} else {
				// With several hits, only Point features whose field 2 equals the dot_msg string
				// and whose field 1 is not RefMP or RefBP become candidates. Non-point hits only
				// count in count2, and featurezero keeps the index of the last one.
				int pointCount = 0;
				int featurezero = 0, count2 = 0;
				try {
					for (int i = 0; i < this.list.size(); i++) {
						Feature feature = (Feature) this.list.get(i);
						geometryDefine = this.list.get(i).GetGeometry().GetGeometryDefine();
						if (geometryDefine.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
							if(MainActivity.mainActivity.getString(R.string.dot_msg).equals(feature.GetFieldValue(2).GetAsString()) &&
							   !feature.GetFieldValue(1).GetAsString().equals("RefMP") && !feature.GetFieldValue(1).GetAsString().equals("RefBP")){
								this.Features1.add(feature);
								pointCount++;
							}
						} else {
							featurezero = i;
							count2++;
						}
					}
					// Two or more candidate points open a popup list instead of a dialog, and the
					// user's choice then goes straight to ColorCheckFeatrueAll.
					if (pointCount > 1) {
						Point pointFeature = (Point) this.Features1.get(0).GetGeometry();
						android.graphics.Point screenPoi = m_map.ToPixel(pointFeature.GetX(), pointFeature.GetY());
						Activity currentActivity = (Activity) Podel;
						// The map's parent must be a RelativeLayout. An invisible 100 by 100
						// button placed at the first candidate's screen position serves as the
						// popup's anchor.
						RelativeLayout relativeLayout = (RelativeLayout) m_map.getParent();
						Button anchor = new Button(Podel);
						anchor.setWidth(100);
						anchor.setHeight(100);
						anchor.setX(screenPoi.x);
						anchor.setY(screenPoi.y);
						anchor.setVisibility(View.INVISIBLE);
						relativeLayout.addView(anchor);
						final QuickAction qa = new QuickAction(anchor);

						// One item per candidate, in Features1 order.
						ActionItem nextItem[] = new ActionItem[this.Features1.size()];
						for (int j = 0; j < this.Features1.size(); j++) {
							nextItem[j] = new ActionItem();
							try {
								// Field 0 is the label. The stored index is one-based, so the
								// third candidate (j = 2) carries "3", and the click handler maps
								// it back to position 2.
								String FieldTitleName = Features1.get(j).GetFieldValue(0).GetAsString();
								// 보여지는 이름 값
								nextItem[j].setTitle(FieldTitleName);
								// 실제 값
								nextItem[j].setIndex(String.valueOf(j + 1));
								nextItem[j].setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {
										try {
											// The index is read back from the clicked row's
											// txt_ListIdx view rather than captured from j.
											LinearLayout layout = (LinearLayout) v;
											TextView Title = (TextView) layout.findViewById(R.id.title);
											TextView Indexes = (TextView) layout.findViewById(R.id.txt_ListIdx);
											String Toast_Msg = Title.getText().toString();
											String indexes = Indexes.getText().toString();

											Toast.makeText(Podel,
													Toast_Msg + Podel.getString(R.string.Sel),
													Toast.LENGTH_SHORT).show();
											qa.dismiss();

											int feature_Index = Integer.valueOf(indexes) - 1;
											Feature sel_ft = Features1.get(feature_Index);
											// Reference points are refused again at choice time,
											// which leaves Features1 unchanged.
											if(sel_ft.GetFieldValue(1).GetAsString().equals("RefMP") || sel_ft.GetFieldValue(1).GetAsString().equals("RefBP")){
												Toast.makeText(Podel, Podel.getString(R.string.not_delete_point),	300).show();
												qa.clearActionItem();
												return;
											}
											
											// Features1 is narrowed to the chosen feature, so the
											// Yes button and DeleteFeature both act on it at index
											// 0.
											Features1.clear();
											Features1.add(sel_ft);

											// ColorCheckFeatrue resets ChecAlert to false, then
											// ColorCheckFeatrueAll shows the dialog and sets it to
											// true, so the redraw that follows only repaints the
											// highlight.
											ColorCheckFeatrue(Features1.get(0));
											// 선택된 거
											ColorCheckFeatrueAll(Features1.get(0));
											qa.clearActionItem();
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								});

							} catch (Exception e) {
								e.printStackTrace();
							}
							qa.addActionItem(nextItem[j]);
						}

						qa.show();
						// The anchor leaves the layout straight after show, so repeated taps do
						// not pile up hidden buttons.
						relativeLayout.removeView(anchor);
					} else {
						// With one candidate point, that point stays at index 0; with none but at
						// least one line or polygon, the last such hit is used. If every hit was a
						// filtered-out point, Features1 is empty, get(0) throws, and the catch
						// below drops the tap silently.
						if (pointCount == 0 && count2 > 0) {
							this.Features1.clear();
							this.Features1.add(list.get(featurezero));
						}
						ColorCheckFeatrue(Features1.get(0));
					}
				} catch (Exception e) {

				}

			}

		} else {
			Toast.makeText(Podel, Podel.getResources().getString(R.string.MSG_ANY_POINT_NOT_SELECTED),	300).show();
		}

	}

	/**
	 * Stores the feature's type and name and converts the vertices of part 0 to pixels for
	 * onMapControlDraw, then clears ChecAlert so the next redraw opens the confirmation. Any type
	 * other than point or polyline is cast to Polygon.
	 */
	public void ColorCheckFeatrue(Feature feature) {
		CheckMessage = true;
		geometryDefine = feature.GetGeometry().GetGeometryDefine();
		try {
			// If field 0 cannot be read, Name keeps the previous selection's value.
			Name = feature.GetFieldValue(0).GetAsString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (geometryDefine.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
			Point point = (Point) feature.GetGeometry();
			gPoint = m_map.ToPixel(point.GetX(), point.GetY());
		} else if (geometryDefine.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {
			Polyline obPolyline = (Polyline) feature.GetGeometry();
			int pcount = obPolyline.GetPointCount(0);
			android.graphics.Point sPoint = null;
			double x, y;
			for (int i = 0; i < pcount; i++) {
				x = obPolyline.GetX(0, i);
				y = obPolyline.GetY(0, i);
				sPoint = m_map.ToPixel(x, y);
				gpolyline.add(sPoint);
			}
		} else {
			Polygon obPolygon = (Polygon) feature.GetGeometry();
			int ptCount = obPolygon.GetPointCount(0);
			android.graphics.Point sPoint = null;
			double x, y;
			for (int i = 0; i < ptCount; i++) {
				x = obPolygon.GetX(0, i);
				y = obPolygon.GetY(0, i);
				sPoint = m_map.ToPixel(x, y);
				gpolygon.add(sPoint);
			}
		}
		ChecAlert = false;
	}

	/**
	 * Point-only variant used after a popup choice. It draws the marker on the stored canvas
	 * immediately and shows the confirmation with the "_point" suffix, without waiting for a
	 * redraw; the cast below throws for any non-point feature.
	 */
	public void ColorCheckFeatrueAll(Feature feature) {
		String alertmessage = "";
		CheckMessage = true;
		geometryDefine = feature.GetGeometry().GetGeometryDefine();
		try {
			Name = feature.GetFieldValue(0).GetAsString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
			Point point = (Point) feature.GetGeometry();
			gPoint = m_map.ToPixel(point.GetX(), point.GetY());
			// The direct draw is skipped until a first onMapControlDraw has stored a canvas, and
			// any drawing failure is ignored.
			if (canvas != null){
				try {
					Paint paint = new Paint();
					Bitmap bitmap = BitmapFactory.decodeResource(
							Podel.getResources(), R.drawable.icon_circle);
					paint.setColor(Color.BLUE);
					canvas.drawBitmap(bitmap,
							(float) (gPoint.x - (bitmap.getWidth() / 2)),
							(float) (gPoint.y - (bitmap.getHeight() / 2)), paint);
				} catch (Exception e) {
				} 
			}
			alertmessage = Podel.getResources().getString(R.string.delete_point)
					+ " '" + Name + "' "
					+ Podel.getResources().getString(R.string.delete_pointmsg);
			// ChecAlert is set true after this check whether or not a dialog was built, so the
			// next onMapControlDraw never opens a second one.
			if (ChecAlert == false){
				final Dialog dialog = new Dialog(Podel);
				LayoutInflater layoutInflater = (LayoutInflater) Podel.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View layout = layoutInflater.inflate(R.layout.custom_dialog, null);
				((TextView) layout.findViewById(R.id.txt_main)).setText(alertmessage);
				((TextView) layout.findViewById(R.id.tv_title)).setText(R.string.Delete);
	
				CustomButton btn_yes = (CustomButton) layout.findViewById(R.id.btn_yes);
				CustomButton btn_no = (CustomButton) layout.findViewById(R.id.btn_no);
				ImageButton btn_close = (ImageButton) layout.findViewById(R.id.btn_close);
	
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
				dialog.setCanceledOnTouchOutside(false);
				dialog.setContentView(layout);
	
				// Same reset as the cancel buttons in onMapControlDraw.
				btn_no.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						CheckMessage = false;
						ChecAlert = false;
						Features1 = new ArrayList<Feature>();
						list = new ArrayList<Feature>();
						gpolyline = new ArrayList<android.graphics.Point>();
						gpolygon = new ArrayList<android.graphics.Point>();

						m_map.RefreshMapWhenFree();
						dialog.cancel();
					}
				});
				btn_yes.setOnClickListener(new OnClickListener() {
	
					@Override
					public void onClick(View v) {
						// Always uses the point suffix, so the layer name becomes field 1 of the
						// feature followed by "_point".
						DeleteFeature("_point", Features1.get(0));
						m_map.RefreshMapWhenFree();
						dialog.dismiss();
					}
				});
				btn_close.setOnClickListener(new OnClickListener() {
	
					@Override
					public void onClick(View v) {
						CheckMessage = false;
						ChecAlert = false;
						Features1 = new ArrayList<Feature>();
						list = new ArrayList<Feature>();
						gpolyline = new ArrayList<android.graphics.Point>();
						gpolygon = new ArrayList<android.graphics.Point>();
						m_map.RefreshMapWhenFree();
						dialog.cancel();
					}
				});
				dialog.setCancelable(false);
				dialog.show();
			}
			ChecAlert = true;
	}

	/**
	 * After a layer is added, a map whose only layer is the new one zooms to full extent;
	 * otherwise the map just refreshes.
	 */
	private AddDataCommand.OnAddDataListener onAddDataListener = new AddDataCommand.OnAddDataListener() {

		@Override
		public void onAfterAdd(Layer Layer) {
			if(m_map.GetMap().GetLayerCount() == 1){
				FullViewCommand tmp = new FullViewCommand();
				tmp.onCreate(m_map);
				tmp.excute();
			}else m_map.RefreshMapWhenFree();
		}
	};

	/**
	 * Finds the layer holding the feature, deletes it inside an edit session, archives points
	 * through AddTheDeletePoint and clears the selection; any exception shows the error message
	 * instead. The geometry type comes from the geometryDefine field, not from value.
	 */
	public void DeleteFeature(String value, Feature feature) {
		int index = 0;
		
		try {
			String assembled_layername;
			if (geometryDefine.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {
				assembled_layername = null;
				// Lines may live in the map's own "<field 1>_polyline" layer or in "mix_polyline",
				// and both are queried by Pointname. A match in mix_polyline wins because it is
				// checked second; with field 1 "A", a hit in A_polyline alone gives "A_polyline".
				// With no match, the name stays null.
				for (int i = 0; i < 2; i++) {
					if(i == 1) index = MainActivity.map.GetLayerIndex("mix_polyline");
					else index = MainActivity.map.GetLayerIndex(feature.GetFieldValue(1).GetAsString() + "_polyline");
					if (index != -1) {
						// Quotes in the point name are doubled so the filter stays valid
						FeatureCursor cs = ((FeatureDataSet) (MainActivity.map.GetLayer(index).GetDataSet()))
								.Search(QueryFilter.CreateQueryFilter("Pointname = '"+ feature.GetFieldValue(0).GetAsString().replace("'", "''") + "'"), null);
						if (cs != null) {
							cs.MoveFirst();
							Feature feature2 = cs.MoveNext();
							if (feature2 != null) {
								assembled_layername = (i == 1) ? "mix_polyline" : feature.GetFieldValue(1).GetAsString() + value;
							}
						}
					}
				}
			} else {
				// Points and polygons need no lookup: field 1 plus the suffix, so "A" and "_point"
				// give "A_point".
				assembled_layername = feature.GetFieldValue(1).GetAsString() + value;
			}
			int ht = m_map.GetMap().GetLayerIndex(assembled_layername);
			
			FeatureDataSource featureDataSource = (FeatureDataSource) m_map.GetMap().GetLayer(ht).GetDataSet().GetDataSource();
			// The operation is opened inside the edit session and closed in reverse order after
			// the delete.
			featureDataSource.StartEdit();
			featureDataSource.StartEditOperation();
			feature.Delete();
			featureDataSource.StopEditOperation();
			featureDataSource.StopEdit(true);
			// Archiving runs after the source layer's session is closed and opens its own session
			// on the archive layer.
			AddTheDeletePoint(feature);
			
			Toast.makeText(Podel,Podel.getString(R.string.complete_delete), 300).show();
			// ChecAlert is left as it is; the next selection resets it in ColorCheckFeatrue.
			CheckMessage = false;
			Features1 = new ArrayList<Feature>();
			list = new ArrayList<Feature>();
			gpolyline = new ArrayList<android.graphics.Point>();
			gpolygon = new ArrayList<android.graphics.Point>();
			return;
		} catch (Exception e) {
			Toast.makeText(Podel, Podel.getString(R.string.complete_delete_err_msg), 300).show();
			return;
		}
	}

	/**
	 * Copies a deleted point into the "<map>_point_deleted" layer. Nothing is copied for other
	 * geometry types. The shapefile is created and added to the map when it does not exist yet.
	 */
	public void AddTheDeletePoint(Feature feature) {
		feature.GetGeometry().GetGeometryDefine();
		// The type test reads the geometryDefine field set during selection.
		if (geometryDefine.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
			try {
				String FullFilePath;
				String mapname = feature.GetFieldValue(1).GetAsString();
				String newFileName = mapname + "_point_deleted";
				// For map name "A", the archive file is JOB_DIRECTORY/<opened
				// job>/A_point_deleted.shp.
				FullFilePath = Constants.JOB_DIRECTORY
						+ "/" + Constants.CurrentSettings.getOpenedJob() + "/" + newFileName + ".shp";

				File newFile = new File(FullFilePath);
				if (!newFile.exists()) {
					
					try {
						// The layer file is created and loaded only when FunctionClass also
						// reports it missing; any failure here shows a message and skips
						// archiving.
						if(!FunctionClass.isFileExist(newFileName + ".shp")){
							FunctionClass.CreateDeletePointLayerFile(feature.GetFieldValue(1).GetAsString());
							FunctionClass.AddLayerByMapName(feature.GetFieldValue(1).GetAsString() + "_point_deleted.shp", false, false);

							ArrayList<String> ListSecondLayers = new ArrayList<String>();
							// The layers after the background maps are saved as the job's layer
							// list, with one more slot skipped when the Naver map is enabled.
							int startNumber = Constants.CurrentSettings.getBgMapList().size();
							if (Constants.CurrentSettings.getNaverMapUsed())
								startNumber++; // 네이버지도가 Check 되었다면, startNumber++

							// For example, with 3 background maps and getNaverMapUsed on, names
							// from layer index 4 onward are stored, so the new archive layer is
							// kept in the job's layer list.
							for (int i = startNumber; i < MainActivity.map
									.GetLayerCount(); i++) {
								ListSecondLayers.add(MainActivity.map.GetLayer(i)
										.GetName());
							}
							Constants.CurrentSettings.setLayers(ListSecondLayers, true);
						}
					} catch (Exception e) {
						Toast.makeText(Podel,Podel.getString(R.string.add_not_delete_layer_msg), 300).show();
						m_map.RefreshMapWhenFree();
						return;
					}
				}
				// The layer is looked up by the file name without ".shp".
				int ht = m_map.GetMap().GetLayerIndex(newFileName);
				FeatureDataSource dataSource = (FeatureDataSource) m_map.GetMap().GetLayer(ht).GetDataSet().GetDataSource();
				FeatureDataSet dataSet = (FeatureDataSet) m_map.GetMap().GetLayer(ht).GetDataSet();
				// The current feature count gives the archive's sequence number: with 4 archived
				// points, the new one gets "5" in field 3.
				int count = dataSet.GetFeatureCount();
				dataSource.StartEdit();
				dataSource.StartEditOperation();
				Feature feature1 = (Feature) dataSet.NewFeature();
				// Fields 0, 1 and 4 to 16 are copied as strings, while field 2 is replaced by the
				// deleted-point label.
				feature1.SetFieldValue(0, new DataString(feature.GetFieldValue(0).GetAsString()));
				feature1.SetFieldValue(1, new DataString(feature.GetFieldValue(1).GetAsString()));
				feature1.SetFieldValue(2, new DataString(Podel.getString(R.string.delete_point_name)));
				feature1.SetFieldValue(3, new DataString(Integer.toString(count + 1)));
				feature1.SetFieldValue(4, new DataString(feature.GetFieldValue(4).GetAsString()));
				feature1.SetFieldValue(5, new DataString(feature.GetFieldValue(5).GetAsString()));
				feature1.SetFieldValue(6, new DataString(feature.GetFieldValue(6).GetAsString()));
				feature1.SetFieldValue(7, new DataString(feature.GetFieldValue(7).GetAsString()));
				feature1.SetFieldValue(8, new DataString(feature.GetFieldValue(8).GetAsString()));
				feature1.SetFieldValue(9, new DataString(feature.GetFieldValue(9).GetAsString()));
				feature1.SetFieldValue(10,new DataString(feature.GetFieldValue(10).GetAsString()));
				feature1.SetFieldValue(11,new DataString(feature.GetFieldValue(11).GetAsString()));
				feature1.SetFieldValue(12,new DataString(feature.GetFieldValue(12).GetAsString()));
				feature1.SetFieldValue(13,new DataString(feature.GetFieldValue(13).GetAsString()));
				feature1.SetFieldValue(14,new DataString(feature.GetFieldValue(14).GetAsString()));
				feature1.SetFieldValue(15,new DataString(feature.GetFieldValue(15).GetAsString()));
				feature1.SetFieldValue(16,new DataString(feature.GetFieldValue(16).GetAsString()));
				// Fields 17 to 24 are copied only when the archive layer has more than 17
				// fields. Fields 0 to 16 are always copied.
				if(dataSet.GetFieldCount()>17){
					feature1.SetFieldValue(17,new DataString(feature.GetFieldValue(17).GetAsString()));
					feature1.SetFieldValue(18,new DataString(feature.GetFieldValue(18).GetAsString()));
					feature1.SetFieldValue(19,new DataString(feature.GetFieldValue(19).GetAsString()));
					feature1.SetFieldValue(20,new DataString(feature.GetFieldValue(20).GetAsString()));
					feature1.SetFieldValue(21,new DataString(feature.GetFieldValue(21).GetAsString()));
					feature1.SetFieldValue(22,new DataString(feature.GetFieldValue(22).GetAsString()));
					feature1.SetFieldValue(23,new DataString(feature.GetFieldValue(23).GetAsString()));
					feature1.SetFieldValue(24,new DataString(feature.GetFieldValue(24).GetAsString()));
				}
				
				
				// The deleted feature's geometry object is handed to the archive copy.
				feature1.SetGeometry(feature.GetGeometry());
				feature1.Save();
				dataSource.StopEditOperation();
				dataSource.StopEdit(true);
				// The archive layer is hidden after each save, and the hit test skips hidden and
				// _deleted layers, so archived points are never offered for deletion.
				m_map.GetMap().GetLayer(ht).SetVisible(false);

			} catch (Exception e) {
			}
		}
	}

	/**
	 * Copies the file to path in 1024-byte blocks. Returns true whenever the file is non-null and
	 * exists, even if copying throws, and false otherwise.
	 */
	private boolean copyFile(File file, String path) {
		boolean blnResult = false;
		if (file != null && file.exists()) {
			try {
				FileInputStream fs = new FileInputStream(file);
				FileOutputStream fs2 = new FileOutputStream(path);
				int read = 0;
				byte[] buf = new byte[1024];
				while ((read = fs.read(buf, 0, buf.length)) != -1) {
					fs2.write(buf, 0, read);
				}
				fs2.close();
				fs.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			blnResult = true;
		}
		return blnResult;
	}
}
