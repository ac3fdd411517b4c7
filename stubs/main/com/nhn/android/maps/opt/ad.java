// Stand-in for the map SDK's missing ad (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import com.nhn.android.maps.NMapView;
import com.nhn.android.maps.maplib.NGeoPoint;

/** The radius overlay, on the present ScaleBarOverlay. */
public class ad extends ScaleBarOverlay {
	public ad(NMapView mapView, NGeoPoint center) { super(mapView, center); }
}
