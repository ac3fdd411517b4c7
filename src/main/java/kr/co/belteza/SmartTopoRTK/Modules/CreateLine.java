package kr.co.belteza.SmartTopoRTK.Modules;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Common.SaveDataArray;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Geometry;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.Layer;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.system.data.DataString;
import mapwork.swift.tools.BaseTool;

/**
 * Map tool that connects surveyed points into lines. Each tap picks the nearest point and adds it
 * to the current line; settingcount starts a new line. StartLineSync writes every line as
 * two-point segments into the "<code>_polyline" layer of each segment's end point, the way the
 * survey writes lines, and creates that layer when the job has none.
 */
public class CreateLine extends BaseTool {
	/**
	 * Pick radius in screen pixels; PickPoint turns it into map units by the map scale.
	 */
	static final int TOUCH_RADIUS_PX = 30;

	FragmentActivity mAct;
	MapControl m_map;
	SaveDataArray SD;
	ArrayList<SaveDataArray> SDArray;

	/**
	 * tag is not used; callers pass null.
	 */
	public CreateLine(FragmentActivity act, Object tag, MapControl map, SaveDataArray SD, ArrayList<SaveDataArray> SDArray, int count) {
		mAct = act;
		m_map = map;
		this.SD = SD;
		this.SDArray = SDArray;
		// The same SD is added only once, however often a tool is built on it.
		SD.LineCount = count;
		if (!SDArray.contains(SD))
			SDArray.add(SD);
	}

	/**
	 * The number of points in the current line.
	 */
	public int getSDArrayList() {
		return SD.Points.size();
	}

	/**
	 * Starts line number count; an empty current line is reused instead.
	 */
	public void settingcount(int count) {
		// An empty current line is kept, so SDArray never collects empty lines.
		if (SD.Points.size() > 0) {
			SD = new SaveDataArray();
			SDArray.add(SD);
		}
		SD.LineCount = count;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event, MapControl map) {
		Feature f = PickPoint(mAct, m_map, event.getX(), event.getY());
		if (f != null) {
			ArrayList<Feature> pts = SD.Points;
			// Only a repeat of the last point is skipped; an earlier point can be picked again,
			// for example to close a loop.
			if (pts.isEmpty() || !SamePoint(pts.get(pts.size() - 1), f))
				pts.add(f);
			m_map.RefreshMapWhenFree();
		}
		return super.onSingleTapUp(event, map);
	}

	@Override
	public void onMapControlDraw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(Color.RED);
		paint.setStrokeWidth(4);
		for (SaveDataArray line : SDArray) {
			DrawPicked(canvas, m_map, line.Points, false, paint);
		}
	}

	/**
	 * Writes the lines, then empties the session.
	 */
	public void StartLineSync() {
		int written = 0;
		for (SaveDataArray line : SDArray) {
			// A line of n points gives n - 1 segments; lines of fewer than two points write
			// nothing.
			for (int i = 1; i < line.Points.size(); i++) {
				Feature start = line.Points.get(i - 1);
				Feature end = line.Points.get(i);
				// The layer follows the end point's code, so a line through points of different
				// codes spreads over several layers.
				String code = Text(end, 1);
				FeatureDataSet ds = OpenLayer(code, "_polyline", SurveyModule.POLYLINE_SURVEY_MODE);
				// A segment whose layer cannot be opened is skipped; the rest are still written.
				if (ds == null)
					continue;
				Point p0 = (Point) start.GetGeometry();
				Point p1 = (Point) end.GetGeometry();
				Polyline seg = new Polyline(false, true);
				seg.AddPoint(0, p0.GetX(), p0.GetY());
				seg.SetZ(0, 0, p0.GetZ());
				seg.AddPoint(0, p1.GetX(), p1.GetY());
				seg.SetZ(0, 1, p1.GetZ());
				SaveShape(ds, end, "_line", mAct.getString(R.string.dotted_line), seg);
				written++;
			}
		}
		// The session is emptied even when segments were skipped, and a fresh empty line keeps
		// SDArray non-empty for later taps.
		SDArray.clear();
		SD = new SaveDataArray();
		SDArray.add(SD);
		if (written > 0)
			m_map.RefreshMapWhenFree();
	}

	/**
	 * The point feature nearest the screen position (x, y) within 30 pixels, from the visible
	 * point layers of the job; null, with a message, when there is none.
	 */
	static Feature PickPoint(FragmentActivity act, MapControl map, float x, float y) {
		Point tap = map.FromPixel((int) x, (int) y);
		// tolerance = 30 × scale, for example 15 at a scale of 0.5.
		double tolerance = TOUCH_RADIUS_PX * map.GetScale();
		Feature best = null;
		double bestDist = Double.MAX_VALUE;
		for (int i = 0; i < map.GetMap().GetLayerCount(); i++) {
			Layer layer = map.GetMap().GetLayer(i);
			String name = layer.GetName();
			// Only visible point layers count, and never deleted, road or offset point layers.
			if (!name.contains("_point") || !layer.GetVisible() || name.contains("_deleted")
					|| name.contains("_Road_") || name.contains("_Offset_"))
				continue;
			FeatureCursor cs = ((FeatureDataSet) layer.GetDataSet()).Search(null, new SpatialFilterNear(tap, tolerance));
			if (cs == null)
				continue;
			cs.MoveFirst();
			for (Feature f = cs.MoveNext(); f != null; f = cs.MoveNext()) {
				Geometry g = f.GetGeometry();
				if (!(g instanceof Point))
					continue;
				// The nearest point over all layers wins, by plane distance; on a tie the first
				// found stays.
				double d = Math.hypot(((Point) g).GetX() - tap.GetX(), ((Point) g).GetY() - tap.GetY());
				if (d < bestDist) {
					bestDist = d;
					best = f;
				}
			}
		}
		if (best == null)
			Toast.makeText(act, R.string.MSG_ANY_POINT_NOT_SELECTED, Toast.LENGTH_SHORT).show();
		return best;
	}

	static boolean SamePoint(Feature a, Feature b) {
		// Features with the same name and code count as the same point, even when they are
		// different features.
		return Text(a, 0).equals(Text(b, 0)) && Text(a, 1).equals(Text(b, 1));
	}

	/**
	 * Field i of f as text; "" when the feature has no such field.
	 */
	static String Text(Feature f, int i) {
		try {
			return f.GetFieldValue(i).GetAsString();
		} catch (Exception e) {
			return "";
		}
	}

	static void DrawPicked(Canvas canvas, MapControl map, ArrayList<Feature> pts, boolean closed, Paint paint) {
		android.graphics.Point prev = null, first = null;
		for (Feature f : pts) {
			Point p = (Point) f.GetGeometry();
			android.graphics.Point px = map.ToPixel(p.GetX(), p.GetY());
			canvas.drawCircle(px.x, px.y, 8, paint);
			if (prev != null)
				canvas.drawLine(prev.x, prev.y, px.x, px.y, paint);
			if (first == null)
				first = px;
			prev = px;
		}
		// The closing edge needs at least three points; prev and first are then set.
		if (closed && pts.size() > 2)
			canvas.drawLine(prev.x, prev.y, first.x, first.y, paint);
	}

	/**
	 * The data set of layer code + suffix, created (with its file) when the job has none.
	 */
	static FeatureDataSet OpenLayer(String code, String suffix, int layerType) {
		// The layer name is code plus suffix: code "A" with "_polyline" gives "A_polyline".
		// CreateLayer gets only the code, so the name is looked up again after creating.
		int index = MainActivity.map.GetLayerIndex(code + suffix);
		if (index == -1) {
			if (!FunctionClass.CreateLayer(layerType, code))
				return null;
			// The new layer goes into the saved layer list at once.
			SaveLayerList();
			index = MainActivity.map.GetLayerIndex(code + suffix);
			if (index == -1)
				return null;
		}
		return (FeatureDataSet) MainActivity.map.GetLayer(index).GetDataSet();
	}

	/**
	 * Adds a line or polygon feature named after point (its name plus nameSuffix) with point's
	 * code, the shape kind, the running count and point's fields 4 to 16 (memo, antenna height,
	 * coordinate system, accuracies, position and times).
	 */
	static Feature SaveShape(FeatureDataSet ds, Feature point, String nameSuffix, String kind, Geometry shape) {
		FeatureDataSource source = (FeatureDataSource) ds.GetDataSource();
		// Read before the new feature is added, so the first feature of a layer gets "1"; the
		// count runs over the whole layer, not per line.
		int count = ds.GetFeatureCount();
		source.StartEdit();
		source.StartEditOperation();
		Feature f = ds.NewFeature();
		f.SetFieldValue(0, new DataString(Text(point, 0) + nameSuffix));
		f.SetFieldValue(1, new DataString(Text(point, 1)));
		f.SetFieldValue(2, new DataString(kind));
		f.SetFieldValue(3, new DataString(Integer.toString(count + 1)));
		// The fields are copied as text whatever their type in the point layer; missing ones
		// become "".
		for (int i = 4; i <= 16; i++)
			f.SetFieldValue(i, new DataString(Text(point, i)));
		f.SetGeometry(shape);
		f.Save();
		source.StopEditOperation();
		source.StopEdit(true);
		return f;
	}

	/**
	 * Keeps the job's layer list in the settings, without the background maps below it.
	 */
	static void SaveLayerList() {
		ArrayList<String> layers = new ArrayList<String>();
		// Background maps take the lowest indices: two of them plus the extra map leave the job
		// layers from index 3.
		int first = Constants.CurrentSettings.getBgMapList().size();
		if (Constants.CurrentSettings.getNaverMapUsed())
			first++;
		for (int i = first; i < MainActivity.map.GetLayerCount(); i++) {
			// A layer with this name is left out wherever it sits.
			if (!"NaverMap".equals(MainActivity.map.GetLayer(i).GetName()))
				layers.add(MainActivity.map.GetLayer(i).GetName());
		}
		Constants.CurrentSettings.setLayers(layers, true);
	}
}
