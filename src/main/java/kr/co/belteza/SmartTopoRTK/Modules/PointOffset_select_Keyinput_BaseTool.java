/*
 * A map tool that lets the user pick an existing surveyed point as a benchmark and then key in an
 * offset from it. A tap searches point layers near the touch; selectPoint takes a single hit
 * directly or opens a QuickAction list for several, and it rejects features whose third field
 * holds one of two excluded type strings. Once a benchmark is set, boolFirstPoint sends later taps
 * straight to ConfirmDialog. The dialog's OK handler stores offsetCoord and calls
 * calculationPoint, which derives serchPoint and reports the offset through GeoEventListener.
 * onMapControlDraw renders the benchmark and the derived point from these shared fields.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.ActionItem;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.QuickAction;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.tools.BaseTool;

public class PointOffset_select_Keyinput_BaseTool extends BaseTool {

	MapControl m_mapcontrol;
	android.graphics.Point pixelPoint;
	/**
	 * Set only by calculationPoint as benchmark plus offset; while it is null, onMapControlDraw
	 * puts the crosshair on the benchmark instead.
	 */
	Point serchPoint;
	Feature serchFeature;
	/**
	 * The chosen reference point; while it is null, onMapControlDraw draws nothing.
	 */
	Point benchmarkPoint;
	Feature benchmarkFeature;
	/**
	 * Set by ConfirmDialog: its X comes from the Y entry field and its Y from the X entry field.
	 */
	Point offsetCoord;
	Feature selectFeature;
	Point selectPoint;
	Context mCtx;
	GeoEventListener mGeoEventListener;
	/**
	 * Becomes true once a benchmark is chosen; nothing in this class sets it back to false, so
	 * every later tap only reopens the offset dialog.
	 */
	boolean boolFirstPoint = false;
	
	/**
	 * Holds the hits of the latest search; the popup item listeners read it by index when clicked,
	 * after the search method has returned.
	 */
	ArrayList<Feature> selectFeatureList;
	
	public static final String TAG_X = "X";
	public static final String TAG_Y = "Y";

	public PointOffset_select_Keyinput_BaseTool(Context context, MapControl mapcontrol)
	{
		  mCtx = context;
		  m_mapcontrol = mapcontrol;
		  // The context must implement GeoEventListener, otherwise this cast throws
		  // ClassCastException.
		  mGeoEventListener = (GeoEventListener) context;
		  boolFirstPoint=false;
		  selectFeatureList = new ArrayList<Feature>();
		  m_mapcontrol.RefreshMapWhenFree();
	}
	
	public void calculationPoint()
	{
		 Bundle kiBundle = new Bundle();
		 if(benchmarkPoint!= null && offsetCoord != null)
		 {
			 // Example: benchmark (100, 200) with offset (5, -3) gives serchPoint (105, 197).
			 serchPoint = new Point();
			 serchPoint.SetX(benchmarkPoint.GetX() + offsetCoord.GetX());
			 serchPoint.SetY(benchmarkPoint.GetY() + offsetCoord.GetY());
			
		 }
		 // The bundle carries the keyed-in offset under TAG_X/TAG_Y, not the derived serchPoint.
		 kiBundle.putDouble(TAG_X, offsetCoord.GetX());
		 kiBundle.putDouble(TAG_Y, offsetCoord.GetY());
		 mGeoEventListener.sendPointOffsetData(kiBundle);
	}		
	
	public void saveFirstPoint(double x, double y)
	{
		Point tmpPoint;
		double circleSize; 
		tmpPoint = m_mapcontrol.FromPixel((int) x, (int) y);
		// Cleared before the search so that a tap which finds nothing leaves no benchmark drawn.
		benchmarkPoint = null;
		
		double ratio = m_mapcontrol.GetScale();

		// The search radius follows the control's scale; for example, a scale of 0.5 gives a
		// radius of 15 map units.
		circleSize = 30*ratio;

		selectFeatureList.clear();
		
		for (int i = 0; i < m_mapcontrol.GetMap().GetLayerCount(); i++)
		{
			// Only layers whose names contain "_point" are searched, and those also containing
			// "_deleted", "_Road_" or "_Offset_" are skipped.
			if(m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_point")
					&& !m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_deleted")
					&& !m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_Road_")
					&& !m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_Offset_")
					)
			{
				
				m_mapcontrol.GetMap().GetLayer(i).GetName();
		    	FeatureDataSet featureset = (FeatureDataSet)m_mapcontrol.GetMap().GetLayer(i).GetDataSet();
		    	FeatureCursor featurecursor = featureset.Search(null, new SpatialFilterNear(tmpPoint, circleSize ));
		    	
		    	if(featurecursor != null){
		    		
		    		// After MoveFirst, each MoveNext returns the next feature until null, and
		    		// every one is collected.
		    		featurecursor.MoveFirst();
		    		Feature feature;
		    		
		    		feature = featurecursor.MoveNext();
		    		while(feature != null)
		    		{
		    			selectFeatureList.add(feature);
		    			feature = featurecursor.MoveNext();
		    		}
		    	}
			}
		}

		// With several hits, selectPoint returns true but leaves selectPoint null, so this branch
		// is skipped and the dialog opens later from the popup's click listener instead.
		if(selectPoint() && selectPoint != null)
		{
			boolFirstPoint = true;	
			benchmarkPoint = selectPoint;
			Dialog NewDialog = new ConfirmDialog(mCtx,mCtx.getResources().getString(R.string.direct_input),"", "");
			NewDialog.setCancelable(false);
	    	NewDialog.setCanceledOnTouchOutside(false);
	    	NewDialog.show();
		}
	}
	
	public boolean selectPoint()
	{
		try
		{

			// Reset so that a rejected or failed pick cannot reuse the previous point.
			selectPoint = null;
			boolean returnVal = false;
			if(selectFeatureList.size()>0)
			{
				if(selectFeatureList.size()>1)
				{	
					// The popup anchors at the first hit's pixel position; its geometry is assumed
					// to be a Point.
					Point pt = (Point)selectFeatureList.get(0).GetGeometry();
					final android.graphics.Point pixelPt = m_mapcontrol.ToPixel(pt.GetX(), pt.GetY());
					
					RelativeLayout rr = (RelativeLayout)m_mapcontrol.getParent();
					
					// Invisible anchor view so the popup opens at the first found point
					Button btn = new Button(mCtx);
					btn.setWidth(100);
					btn.setHeight(100);
					
					btn.setX(pixelPt.x);
					btn.setY(pixelPt.y);
					btn.setVisibility(View.INVISIBLE);
					
					rr.addView(btn);
					
					final QuickAction qa = new QuickAction(btn);;
					ActionItem[] nextAction = new ActionItem[selectFeatureList.size()];
					
					// Here true only means a choice popup was shown, not that a point was picked.
					returnVal = true;
					
					for(int j=0;j<selectFeatureList.size();j++)
					{
						nextAction[j] = new ActionItem();
				
						try
						{
							String strPOINT_NAME = selectFeatureList.get(j).GetFieldValue(0).GetAsString();

							nextAction[j].setTitle(strPOINT_NAME);			
							// The 1-based index is shown in the row and read back on click; for
							// example, the third hit shows "3", and the listener maps it to list
							// index 2.
							nextAction[j].setIndex(String.valueOf(j+1));
							
							nextAction[j].setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) 
								{
									try
									{
										LinearLayout ll = (LinearLayout)v;
										TextView tv_title =(TextView)ll.findViewById(R.id.title);
										TextView tv_index =(TextView)ll.findViewById(R.id.txt_ListIdx);
										String strPOINT_NAME = tv_title.getText().toString();
										String strIndex= tv_index.getText().toString();
										
										Toast.makeText(mCtx, strPOINT_NAME + mCtx.getResources().getString(R.string.point_choice), Toast.LENGTH_SHORT).show();
										qa.dismiss();
										// The row's text is parsed, not j, because the listener
										// reads what the clicked view displays.
										int index = Integer.valueOf(strIndex) - 1;
										
										final Feature selectFeature = selectFeatureList.get(index);
										
										try
										{	
											String strValue = selectFeature.GetFieldValue(2).GetAsString();
											// Features whose third field equals either excluded
											// resource string are refused, the list is cleared and
											// no benchmark is set.
											if(mCtx.getResources().getString(R.string.pointoffset_resultsmyeonjeom).equals(strValue)
													|| mCtx.getResources().getString(R.string.pointoffset_jeommyeon).equals(strValue))
											{
												Toast.makeText(mCtx, mCtx.getString(R.string.pointoffset_err_gon), Toast.LENGTH_SHORT).show();
												m_mapcontrol.RefreshMapWhenFree();
												selectFeatureList.clear();
												
												return;
											}
										}
										catch(Exception e)
										{
											e.printStackTrace();
										}

										selectPoint = (Point)selectFeature.GetGeometry();
										
										if(selectPoint != null)
										{									
											boolFirstPoint = true;	
											benchmarkPoint = selectPoint;
											Dialog NewDialog = new ConfirmDialog(mCtx,mCtx.getResources().getString(R.string.direct_input),"", "");
											NewDialog.setCancelable(false);
									    	NewDialog.setCanceledOnTouchOutside(false);
									    	NewDialog.show();
										}
										
										m_mapcontrol.invalidate();
										// Written through the outer instance because the local
										// selectFeature shadows the field.
										PointOffset_select_Keyinput_BaseTool.this.selectFeature = selectFeature;

										qa.clearActionItem();
									}
									catch(Exception e)
									{
										e.printStackTrace();

									}
								}
								
						    });
							
						}
						catch(Exception e)
						{
							e.printStackTrace();
							returnVal = false;
						}
						qa.addActionItem(nextAction[j]);
					}
	
					qa.show();
	
					// The invisible anchor is removed right after show(); it is only needed to
					// position the popup.
					rr.removeView(btn);
				}
				else
				{
					try
					{	
						// A single hit goes through the same type check as a popup choice, but
						// synchronously, so the caller can open the dialog itself.
						String strValue = selectFeatureList.get(0).GetFieldValue(2).GetAsString();
						if(mCtx.getResources().getString(R.string.pointoffset_resultsmyeonjeom).equals(strValue)
								|| mCtx.getResources().getString(R.string.pointoffset_jeommyeon).equals(strValue))
						{
							Toast.makeText(mCtx, mCtx.getString(R.string.pointoffset_err_gon), Toast.LENGTH_SHORT).show();
							m_mapcontrol.RefreshMapWhenFree();
							selectFeatureList.clear();
							// Returns false so saveFirstPoint opens no dialog.
							return false;
						}
						else
						{
							selectPoint = (Point)selectFeatureList.get(0).GetGeometry();
							selectFeature = selectFeatureList.get(0);
							returnVal = true;
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}

				}
			}
			else
			{
				// On no hits returnVal stays false, so no benchmark is set.
				Toast.makeText(mCtx, mCtx.getResources().getString(R.string.MSG_ANY_POINT_NOT_SELECTED), Toast.LENGTH_LONG).show();
			}
			
			return returnVal;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}
	
	public void onMapControlDraw(Canvas canvas)
	{
		
		Paint paint = new Paint();
		if(benchmarkPoint == null)
		{
			return;
		}

		Bitmap sbp = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.icon_circle);
		paint.setColor(Color.BLUE); 
		// The benchmark is converted to screen pixels on every draw, so the icon follows pan and
		// zoom.
		android.graphics.Point sxy = m_mapcontrol.ToPixel(benchmarkPoint.GetX(), benchmarkPoint.GetY());
		canvas.drawBitmap(sbp, (float) sxy.x - (sbp.getWidth()/2), (float)sxy.y - (sbp.getHeight()/2), paint);
		
		if(serchPoint != null)
		{
			Bitmap cbp = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.bluecrosshair);
			Paint paint1 = new Paint();
			paint.setColor(Color.BLUE); 
			android.graphics.Point cxy = m_mapcontrol.ToPixel(serchPoint.GetX(), serchPoint.GetY());
			canvas.drawBitmap(cbp, (float) cxy.x - (cbp.getWidth()/2), (float)cxy.y - (cbp.getHeight()/2), paint1);
			// The guide text flag is false once the offset point exists and true while only the
			// benchmark is set.
			mGeoEventListener.changeGuideText(3,false);
		}
		else
		{
			Bitmap cbp = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.bluecrosshair);
			canvas.drawBitmap(cbp, (float) sxy.x - (cbp.getWidth()/2), (float)sxy.y - (cbp.getHeight()/2), paint);
			mGeoEventListener.changeGuideText(3,true);
		}
		super.onMapControlDraw(canvas);

	}
	
	public boolean onSingleTapUp(MotionEvent e, MapControl mapControl) {
		double X = e.getX();
		double Y = e.getY();
		
		if(!boolFirstPoint)
		{
			saveFirstPoint(X,Y);
		}
		else
		{	
			// After the first pick, every tap reopens the offset dialog, and this one stays
			// cancelable, unlike the one from saveFirstPoint.
			ConfirmDialog inputDialog = new ConfirmDialog(mCtx,mCtx.getString(R.string.direct_input),"", "");
			inputDialog.show();
		}
		
		
		m_mapcontrol.invalidate();
		return super.onSingleTapUp(e, mapControl);
	}

	/**
	 * An offset entry dialog that writes into the outer tool's offsetCoord; the title and mode
	 * arguments are not applied to the views.
	 */
	class ConfirmDialog extends Dialog implements android.view.View.OnClickListener 
	{	
		String title = "";
		String mainText = "";
		String mode = "";
	
		private View mView = null;
		TextView tv_title;
		
		ImageButton btn_close;
		CustomButton btn_ok,btn_cancel;
		ClearEditText edt_X,edt_Y;
		
		public ConfirmDialog(Context ctx, String title, String mainText, String mode) 
		{
			super(ctx);
			
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent); 
			setCanceledOnTouchOutside(false);

			setContentView(R.layout.pointoffset_keyinput_dlg);
						
			this.mainText = mainText;
			
			InitView();
			
		}

		private void InitView()
		{

			btn_ok = (CustomButton)findViewById(R.id.btn_pointoffset_OK);
			btn_ok.setOnClickListener(this);
			btn_cancel = (CustomButton)findViewById(R.id.btn_pointoffset_Cancel);
			btn_cancel.setOnClickListener(this);	
			tv_title = (TextView)findViewById(R.id.tv_title);
			edt_X = (ClearEditText)findViewById(R.id.edt_pointoffset_x);
			edt_Y = (ClearEditText)findViewById(R.id.edt_pointoffset_y);
			btn_close = (ImageButton)findViewById(R.id.btn_close);
			btn_close.setOnClickListener(this);
		}
		
		public void onClick(View v) {
			
			switch( v.getId() ){
			
			case R.id.btn_close:
				// Close and Cancel only ask the listener to refresh and leave offsetCoord
				// unchanged.
				mGeoEventListener.SetMapControlRefresh();
				dismiss();
				break;
			
			case R.id.btn_pointoffset_OK:
				
				String strY = edt_Y.getText().toString();
				String strX = edt_X.getText().toString();
				try
				{	
					// Empty input shows a toast and returns before dismiss, so the dialog stays
					// open for correction.
					if(strY == null || strY.equals("")
							|| strX == null || strX.equals("")
							)
					{
						Toast.makeText(mCtx
								, mCtx.getString(R.string.COORDI_CONFIRM)
								, Toast.LENGTH_SHORT).show();
						return;
					}
					else
					{			
						Point offset = new Point();
						// The fields are crossed: the Y entry goes to X and the X entry to Y; for
						// example, X field "3" and Y field "4" give offset (4, 3).
						offset.SetX(Double.valueOf(edt_Y.getText().toString()));
						offset.SetY(Double.valueOf(edt_X.getText().toString()));
						
						offsetCoord = offset;									
						m_mapcontrol.invalidate();
						calculationPoint();
					}
				}
				catch(Exception e)
				{
					// A non-numeric entry makes Double.valueOf throw, which lands here and keeps
					// the dialog open.
					Toast.makeText(mCtx
							, mCtx.getString(R.string.COORDI_CONFIRM)
							, Toast.LENGTH_SHORT).show();
					
					return;
				}
				dismiss();
				
				break;
			case R.id.btn_pointoffset_Cancel:
				
				mGeoEventListener.SetMapControlRefresh();
				dismiss();
				
				break;
				
			default:
				
				dismiss();
				
				break;
			}
		}
	}
}
