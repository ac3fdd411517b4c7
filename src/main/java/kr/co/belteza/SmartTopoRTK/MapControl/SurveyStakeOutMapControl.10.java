package kr.co.belteza.SmartTopoRTK.MapControl;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.RasterLayer;
import mapwork.swift.system.WebMapLayer;

public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener,SurveyModule.onSurveyFinishedListener,View.OnTouchListener, View.OnLongClickListener {

	public static ArrayList<String> MapList;
	Point Nowlocation;
	private MapControl m_MapControl;

	private TextView txt_scale;




	/**
	 * Fits the view to feature layers, falling back to the background map extent when no
	 * qualifying feature layer exists, and includes the current location if known.
	 */
	public void FullExtendBgMap(){
		new Point();
		List<Point> max=new ArrayList<Point>();
		List<Point> min_ar=new ArrayList<Point>();

		boolean flg= false;
		int bg_layer_index=-1;
		boolean isbg = false;
		Rectangle e=null;
		for(int i=0; i<m_MapControl.GetMap().GetLayerCount();i++) {
			if(m_MapControl.GetMap().GetLayer(i).GetType() != Layer.LayerType.LTFeature){
				if(m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTWebMap ||
						m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster){
					// If several background layers exist, the last one in layer order is the one
					// kept.
					bg_layer_index = i;
					isbg = true;
				}
			}
			else {
				// Feature layers whose names contain these markers are left out of the extent.
				if(m_MapControl.GetMap().GetLayer(i).GetName().contains("delete") ||
						m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") ||
						m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline") ||
						m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")){
				}else{
					e=((FeatureLayer)m_MapControl.GetMap().GetLayer(i)).GetEnvelope();
					// Only envelopes with right >= left and top >= bottom are used; an all-zero
					// envelope is also skipped, treated as a layer with no extent.
					if (e.GetRight()>=e.GetLeft()&&e.GetTop()>=e.GetBottom()) {
						if (e.GetLeft()!= 0 || e.GetBottom() != 0 || e.GetRight() != 0 || e.GetTop() != 0) {
							max.add(new Point(e.GetRight(), e.GetTop()));
							min_ar.add(new Point(e.GetLeft(), e.GetBottom()));
						}
					}
					// Set for any feature layer that passed the name filter, even when its
					// envelope was skipped, so the background fallback below is not used in that
					// case.
					flg=true;
				}
			}
		}

		// 배경지도 레이어만 있을 때는 배경지도 영역 사용
		if(isbg&&!flg) {

			// Layer type decides the cast; bg_layer_index is valid here because isbg is only set
			// together with it.
			if(m_MapControl.GetMap().GetLayer(bg_layer_index).GetType() == Layer.LayerType.LTRaster) {
				e = ((RasterLayer)m_MapControl.GetMap().GetLayer(bg_layer_index)).GetEnvelope();
				if (e.GetRight() >= e.GetLeft() && e.GetTop() >= e.GetBottom()) {
					if (e.GetLeft() != 0 || e.GetBottom() != 0 || e.GetRight() != 0 || e.GetTop() != 0) {
						max.add(new Point(e.GetRight(), e.GetTop()));
						min_ar.add(new Point(e.GetLeft(), e.GetBottom()));
					}
				}
			} else {
				e = ((WebMapLayer)m_MapControl.GetMap().GetLayer(bg_layer_index)).GetEnvelope();
				if(e.GetRight() >= e.GetLeft() && e.GetTop() >= e.GetBottom()){
					if(e.GetLeft() != 0 || e.GetBottom() != 0 || e.GetRight() != 0 || e.GetTop() != 0){
						max.add(new Point(e.GetRight(), e.GetTop()));
						min_ar.add(new Point(e.GetLeft(), e.GetBottom()));
					}
				}
			}
		}


		// max and min_ar are always filled in pairs, so they have equal length and index 0 exists
		// in both once this check passes.
		if(max.size()>0){
			double max_x, max_y,min_x, min_y;
			max_x = max.get(0).GetX(); max_y = max.get(0).GetY();
			min_x = min_ar.get(0).GetX(); min_y = min_ar.get(0).GetY();
			for(int i=1; i<max.size(); i++) {
				if(max_x < max.get(i).GetX()) max_x = max.get(i).GetX();
				if(max_y < max.get(i).GetY()) max_y = max.get(i).GetY();
			}
			for(int i=1; i<min_ar.size(); i++) {
				if(min_x > min_ar.get(i).GetX()) min_x = min_ar.get(i).GetX();
				if(min_y > min_ar.get(i).GetY()) min_y = min_ar.get(i).GetY();
			}
			// 현재 위치가 있으면 영역에 포함
			double pt_max_x, pt_max_y, pt_min_x, pt_min_y;
			// With no current location the pt_ values equal the layer bounds, so the min/max below
			// leave the union unchanged; otherwise the location point widens the box to include
			// it.
			if(Nowlocation==null){
				pt_max_x = max_x;
				pt_max_y = max_y;
				pt_min_x = min_x;
				pt_min_y = min_y;
			}else{
				pt_max_x = Nowlocation.GetX();
				pt_max_y = Nowlocation.GetY();
				pt_min_x = Nowlocation.GetX();
				pt_min_y = Nowlocation.GetY();
			}


			double left_x_pt = Math.min(pt_min_x, min_x); double left_y_pt = Math.min(pt_min_y, min_y);
			double right_x_pt= Math.max(pt_max_x, max_x); double  right_y_pt=  Math.max(pt_max_y, max_y);

			// A zero-size union (one point layer, or only the current location) cannot be fitted
			// as an extent, so the view centres on that point at the fixed scale instead.
			if(left_x_pt==right_x_pt&&left_y_pt==right_y_pt){
				Point pnt = new Point(left_x_pt, left_y_pt);
				m_MapControl.CenterAt(pnt);
				m_MapControl.SetScale(0.0384);
			}else {

				//final layer full extend
				e.Set(left_x_pt, right_y_pt, right_x_pt, left_y_pt);
				m_MapControl.SetExtent(e);
				// SetExtent fits the union box exactly; dividing the resulting scale by 0.5
				// doubles it, so with 1000 after the fit the view ends at 2000, leaving margin
				// around the features.
				m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);

			}

		}

		// Runs even when nothing was fitted, so the scale label always reflects the current view.
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl,getActivity()),getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Like FullExtendBgMap, but raster envelopes are always merged with feature envelopes, web map
	 * layers are ignored, and the fitted view gets the fixed scale 0.3.
	 */
	public void FullExtendBgMapCenter(){
		new Point();
		List<Point> max=new ArrayList<Point>();
		List<Point> min_ar=new ArrayList<Point>();

		Rectangle e=null;
		for(int i=0; i<m_MapControl.GetMap().GetLayerCount();i++) {
			if(m_MapControl.GetMap().GetLayer(i).GetType() != Layer.LayerType.LTFeature){
				// Only raster background layers add their envelope; web map layers contribute
				// nothing here.
				if(m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster){
					e=((RasterLayer)m_MapControl.GetMap().GetLayer(i)).GetEnvelope();
					if (e.GetRight()>=e.GetLeft()&&e.GetTop()>=e.GetBottom()) {
						if (e.GetLeft()!= 0 || e.GetBottom() != 0 || e.GetRight() != 0 || e.GetTop() != 0) {
							max.add(new Point(e.GetRight(), e.GetTop()));
							min_ar.add(new Point(e.GetLeft(), e.GetBottom()));
						}
					}
				}
			}
			else {
				if(m_MapControl.GetMap().GetLayer(i).GetName().contains("delete") ||
						m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") ||
						m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline") ||
						m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")){
				}else{
					e=((FeatureLayer)m_MapControl.GetMap().GetLayer(i)).GetEnvelope();
					if (e.GetRight()>=e.GetLeft()&&e.GetTop()>=e.GetBottom()) {
						if (e.GetLeft()!= 0 || e.GetBottom() != 0 || e.GetRight() != 0 || e.GetTop() != 0) {
							max.add(new Point(e.GetRight(), e.GetTop()));
							min_ar.add(new Point(e.GetLeft(), e.GetBottom()));
						}
					}
				}
			}
		}

		if(max.size()>0){
			double max_x, max_y,min_x, min_y;
			max_x = max.get(0).GetX(); max_y = max.get(0).GetY();
			min_x = min_ar.get(0).GetX(); min_y = min_ar.get(0).GetY();
			for(int i=1; i<max.size(); i++) {
				if(max_x < max.get(i).GetX()) max_x = max.get(i).GetX();
				if(max_y < max.get(i).GetY()) max_y = max.get(i).GetY();
			}
			for(int i=1; i<min_ar.size(); i++) {
				if(min_x > min_ar.get(i).GetX()) min_x = min_ar.get(i).GetX();
				if(min_y > min_ar.get(i).GetY()) min_y = min_ar.get(i).GetY();
			}
			// 현재 위치가 있으면 영역에 포함
			double pt_max_x, pt_max_y, pt_min_x, pt_min_y;
			if(Nowlocation==null){
				pt_max_x = max_x;
				pt_max_y = max_y;
				pt_min_x = min_x;
				pt_min_y = min_y;
			}else{
				pt_max_x = Nowlocation.GetX();
				pt_max_y = Nowlocation.GetY();
				pt_min_x = Nowlocation.GetX();
				pt_min_y = Nowlocation.GetY();
			}


			double left_x_pt = Math.min(pt_min_x, min_x); double left_y_pt = Math.min(pt_min_y, min_y);
			double right_x_pt= Math.max(pt_max_x, max_x); double  right_y_pt=  Math.max(pt_max_y, max_y);

			if(left_x_pt==right_x_pt&&left_y_pt==right_y_pt){
				Point pnt = new Point(left_x_pt, left_y_pt);
				m_MapControl.CenterAt(pnt);
				m_MapControl.SetScale(0.0384);
			}else {

				//final layer full extend
				e.Set(left_x_pt, right_y_pt, right_x_pt, left_y_pt);
				m_MapControl.SetExtent(e);
				// Fixed scale regardless of how large the union is, unlike the doubled scale in
				// the other two methods.
				m_MapControl.SetScale(0.3);

			}

		}

		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl,getActivity()),getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Fits the view to feature layers only, skipping names containing "delete", the layer matched
	 * by MapList's first entry, and CAD layers, then includes the current location.
	 */
	public void FullExtend(){
		new Point();
		List<Point> max=new ArrayList<Point>();
		List<Point> min_ar=new ArrayList<Point>();

		Rectangle e=null;
		for(int i=0; i<m_MapControl.GetMap().GetLayerCount();i++) {
			if(m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature){

				if(!m_MapControl.GetMap().GetLayer(i).GetName().contains("delete")) {
					FeatureLayer fLayer = (FeatureLayer)m_MapControl.GetMap().GetLayer(i);


					// MapList의 첫 항목만 비교
					Boolean flg=false;
					// MapList must be non-null here. When it is empty, the CAD check below is also
					// skipped.
					Iterator<String> iterator = MapList.iterator();
					if(iterator.hasNext()){
						String checkedlayer = iterator.next();
						// Matches when the first MapList entry begins with this layer's name, so a
						// short layer name can match a longer entry.
						if(checkedlayer.startsWith(fLayer.GetName())){
							flg=true;
						}
						//CAD 레이어는 아래 연산에서 제외
						if(fLayer.GetName().contains("CAD")){
							flg=true;
						}
					}
					if(!flg){
						// Only layers whose names contain one of these markers contribute; both
						// split branches read the envelope the same way.
						if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") ||
								m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")){
							String [] arPartJibun = fLayer.GetName().split("_");
							if(arPartJibun.length>1){
								e=((FeatureLayer)fLayer).GetEnvelope();
								if (e.GetRight()>=e.GetLeft()&&e.GetTop()>=e.GetBottom()) {
									if (e.GetLeft()!= 0 || e.GetBottom() != 0 || e.GetRight() != 0 || e.GetTop() != 0) {
										max.add(new Point(e.GetRight(), e.GetTop()));
										min_ar.add(new Point(e.GetLeft(), e.GetBottom()));
									}
								}
							}else{
								e=((FeatureLayer)fLayer).GetEnvelope();
								if (e.GetRight()>=e.GetLeft()&&e.GetTop()>=e.GetBottom()) {
									if (e.GetLeft()!= 0 || e.GetBottom() != 0 || e.GetRight() != 0 || e.GetTop() != 0) {
										max.add(new Point(e.GetRight(), e.GetTop()));
										min_ar.add(new Point(e.GetLeft(), e.GetBottom()));
									}
								}
							}
						}else if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")){
							String [] arPartJibun = fLayer.GetName().split("_");
							if(arPartJibun.length>1){
								e=((FeatureLayer)fLayer).GetEnvelope();
								if (e.GetRight()>=e.GetLeft()&&e.GetTop()>=e.GetBottom()) {
									if (e.GetLeft()!= 0 || e.GetBottom() != 0 || e.GetRight() != 0 || e.GetTop() != 0) {
										max.add(new Point(e.GetRight(), e.GetTop()));
										min_ar.add(new Point(e.GetLeft(), e.GetBottom()));
									}
								}
							}else{
								e=((FeatureLayer)fLayer).GetEnvelope();
								if (e.GetRight()>=e.GetLeft()&&e.GetTop()>=e.GetBottom()) {
									if (e.GetLeft()!= 0 || e.GetBottom() != 0 || e.GetRight() != 0 || e.GetTop() != 0) {
										max.add(new Point(e.GetRight(), e.GetTop()));
										min_ar.add(new Point(e.GetLeft(), e.GetBottom()));
									}
								}
							}
						}
					}
				}
			}
		}

		if(max.size()>0){
			double max_x, max_y,min_x, min_y;
			max_x = max.get(0).GetX(); max_y = max.get(0).GetY();
			min_x = min_ar.get(0).GetX(); min_y = min_ar.get(0).GetY();
			for(int i=1; i<max.size(); i++) {
				if(max_x < max.get(i).GetX()) max_x = max.get(i).GetX();
				if(max_y < max.get(i).GetY()) max_y = max.get(i).GetY();
			}
			for(int i=1; i<min_ar.size(); i++) {
				if(min_x > min_ar.get(i).GetX()) min_x = min_ar.get(i).GetX();
				if(min_y > min_ar.get(i).GetY()) min_y = min_ar.get(i).GetY();
			}
			// 현재 위치가 있으면 영역에 포함
			double pt_max_x, pt_max_y, pt_min_x, pt_min_y;
			if(Nowlocation==null){
				pt_max_x = max_x;
				pt_max_y = max_y;
				pt_min_x = min_x;
				pt_min_y = min_y;
			}else{
				pt_max_x = Nowlocation.GetX();
				pt_max_y = Nowlocation.GetY();
				pt_min_x = Nowlocation.GetX();
				pt_min_y = Nowlocation.GetY();
			}


			double left_x_pt = Math.min(pt_min_x, min_x); double left_y_pt = Math.min(pt_min_y, min_y);
			double right_x_pt= Math.max(pt_max_x, max_x); double  right_y_pt=  Math.max(pt_max_y, max_y);

			if(left_x_pt==right_x_pt&&left_y_pt==right_y_pt){
				Point pnt = new Point(left_x_pt, left_y_pt);
				m_MapControl.CenterAt(pnt);
				m_MapControl.SetScale(0.0384);
			}else {

				//final layer full extend
				e.Set(left_x_pt, right_y_pt, right_x_pt, left_y_pt);
				m_MapControl.SetExtent(e);
				m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);

			}

		}

		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl,getActivity()),getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}




}
