/*
 * Lets a user long-press the map to pick a road point feature and passes the pick to the hosting
 * screen. The host context doubles as the GeoEventListener callback. A long press turns the touch
 * pixel into map coordinates, searches each layer whose name contains "Road_point" within a radius
 * tied to the map scale, and reports any hit with the preview flag.
 */
package kr.co.belteza.SmartTopoRTK.Road.Definition;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.tools.BaseTool;

public class SetRoadItemChoiceMode extends BaseTool {
	ArrayList<Feature> FeatureArrayList;
	Point basePoint = null;
	Context mCtx = null;

	GeoEventListener mCallBack;
	MapControl loCalMapControl;
	boolean isPreview = false;
	/**
	 * The cast throws ClassCastException when the context does not implement GeoEventListener, so
	 * the tool can only be built from such a host.
	 */
	public SetRoadItemChoiceMode(Context context,MapControl mapControl, boolean status) {
		Log.i("ROAD","init");
		mCtx = context;
		loCalMapControl = mapControl;
		mCallBack = (GeoEventListener)mCtx;
		isPreview = status;
	}
	public Feature SerchPoint(double x, double y) {
		Log.i("ROAD","SearchPoint");
		Point srcPoint_EX = loCalMapControl.FromPixel((int)x,(int) y);

		srcPoint_EX.GetX();
		srcPoint_EX.GetY();
		// The search radius grows linearly with the map scale: a scale of 2.0 gives a radius of
		// 60, a scale of 0.5 gives 15.
		double radius = loCalMapControl.GetScale() * 30.0;
		FeatureCursor cursor = null;
		Feature feature = null;
		for (int i = 0; i < loCalMapControl.GetMap().GetLayerCount(); i++) {
			if(loCalMapControl.GetMap().GetLayer(i).GetName().toString().contains("Road_point")){
				cursor = ((FeatureDataSet) loCalMapControl.GetMap().GetLayer(i).GetDataSet()).Search(null, new SpatialFilterNear(srcPoint_EX, radius));
				if(cursor != null){
					cursor.MoveFirst();
					
					Feature f = cursor.MoveNext();
					// Each matching layer overwrites the result, so when several Road_point layers
					// have a hit, the one latest in layer order is returned.
					if(f != null) {
						feature = f;
					}
				}
			}
		}
		Log.i("ROAD","SearchPoint Return");
		// 찾은 Feature 가 없다면 Null을 반환한다.
		return feature;

	}
	@Override
	public void onMapControlDraw(Canvas canvas){
		super.onMapControlDraw(canvas);

	}
	@Override
    public void onLongPress(MotionEvent e, MapControl mapControl)
    {
		Log.i("ROAD","LongPressed");
		super.onLongPress(e, mapControl);
		Log.i("ROAD","LongPressed");
	    double x = e.getX();
	    double y = e.getY();

	    // Redraws through the fragment's shared static map control rather than the mapControl
	    // argument passed in.
	    RoadDefinitionFragment.road_MapControl.invalidate();
	    Feature f = SerchPoint(x,y);
	    // 롱클릭시 Feature가 선택되었다면 콜백으로 전달한다.
	    if (f != null){
	    	mCallBack.SetOnLongpressedRoadFeature(f,isPreview);
	    }
	    
    }
	@Override
	public boolean onTouchEvent(MotionEvent e, MapControl mapControl) {
		Log.i("ROAD","onTouchEvent");

	    return super.onTouchEvent(e, mapControl);
	   
	}

}
