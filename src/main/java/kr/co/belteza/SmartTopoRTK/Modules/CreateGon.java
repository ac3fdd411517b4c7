package kr.co.belteza.SmartTopoRTK.Modules;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.tools.BaseTool;

/**
 * Map tool that connects surveyed points into one polygon. Each tap adds the nearest point; from
 * the third point on, the polygon is saved, closed, in the "<code>_polygon" layer of the first
 * point (created when the job has none), and every later point updates that same feature. A new
 * CreateGon starts a new polygon.
 */
public class CreateGon extends BaseTool {
	FragmentActivity mAct;
	MapControl m_map;
	ArrayList<Feature> mPoints = new ArrayList<Feature>();
	Feature mSaved = null;
	FeatureDataSet mDataSet = null;

	public CreateGon(FragmentActivity act, MapControl map) {
		mAct = act;
		m_map = map;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event, MapControl map) {
		Feature f = CreateLine.PickPoint(mAct, m_map, event.getX(), event.getY());
		// A missed tap or a repeat of the last point leaves the polygon unchanged.
		if (f != null && (mPoints.isEmpty() || !CreateLine.SamePoint(mPoints.get(mPoints.size() - 1), f))) {
			mPoints.add(f);
			// Nothing is saved until three points, the fewest that enclose an area.
			if (mPoints.size() >= 3)
				SaveGon();
			m_map.RefreshMapWhenFree();
		}
		return super.onSingleTapUp(event, map);
	}

	@Override
	public void onMapControlDraw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(Color.RED);
		paint.setStrokeWidth(4);
		CreateLine.DrawPicked(canvas, m_map, mPoints, true, paint);
	}

	/**
	 * The picked points as a closed ring, first point repeated at the end.
	 */
	Polygon BuildGon() {
		// Z is set on the vertex just added, index count - 1. Points A, B, C give the ring A, B,
		// C, A with four vertices.
		Polygon gon = new Polygon(false, true);
		for (Feature f : mPoints) {
			Point p = (Point) f.GetGeometry();
			gon.AddPoint(0, p.GetX(), p.GetY());
			gon.SetZ(0, gon.GetPointCount(0) - 1, p.GetZ());
		}
		Point first = (Point) mPoints.get(0).GetGeometry();
		gon.AddPoint(0, first.GetX(), first.GetY());
		gon.SetZ(0, gon.GetPointCount(0) - 1, first.GetZ());
		return gon;
	}

	private void SaveGon() {
		if (mSaved == null) {
			Feature first = mPoints.get(0);
			// The layer follows the first point's code only; points of other codes still go into
			// it.
			mDataSet = CreateLine.OpenLayer(CreateLine.Text(first, 1), "_polygon", SurveyModule.POLYGON_SURVEY_MODE);
			// mSaved stays null, so the next tap tries to create the layer again.
			if (mDataSet == null)
				return;
			mSaved = CreateLine.SaveShape(mDataSet, first, "_gon", mAct.getString(R.string.pointoffset_jeommyeon), BuildGon());
		} else {
			// Later taps rewrite the geometry of the one saved feature instead of adding another.
			FeatureDataSource source = (FeatureDataSource) mDataSet.GetDataSource();
			source.StartEdit();
			source.StartEditOperation();
			mSaved.SetGeometry(BuildGon());
			mSaved.Save();
			source.StopEditOperation();
			source.StopEdit(true);
		}
	}
}
