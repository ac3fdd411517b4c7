// Stand-in for the map SDK's missing NMapMyLocationOverlay (only the members the present com.nhn files call).
package com.nhn.android.mapviewer.overlay;

import android.content.Context;

import com.nhn.android.maps.NMapCompassManager;
import com.nhn.android.maps.NMapLocationManager;
import com.nhn.android.maps.NMapOverlay;
import com.nhn.android.maps.NMapView;

public class NMapMyLocationOverlay extends NMapOverlay {

	public interface ResourceProvider {
	}

	public NMapMyLocationOverlay(Context context, NMapView mapView, NMapLocationManager locationManager, NMapCompassManager compassManager, ResourceProvider resourceProvider) {}
}
