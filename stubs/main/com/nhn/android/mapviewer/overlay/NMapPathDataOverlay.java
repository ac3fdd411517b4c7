// Stand-in for the map SDK's missing NMapPathDataOverlay (only the members the present com.nhn files call).
package com.nhn.android.mapviewer.overlay;

import com.nhn.android.maps.NMapController;
import com.nhn.android.maps.NMapOverlay;
import com.nhn.android.maps.overlay.NMapPathData;

import java.util.List;

public class NMapPathDataOverlay extends NMapOverlay {
	public NMapPathDataOverlay(NMapController mapController, NMapOverlayManager overlayManager) {}
	public NMapPathDataOverlay(NMapPathData pathData, NMapController mapController, NMapOverlayManager overlayManager) {}
	public NMapPathDataOverlay(List<NMapPathData> pathDataList, NMapController mapController, NMapOverlayManager overlayManager) {}
}
