// Stand-in for the map SDK's missing f (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import com.nhn.android.maps.overlay.NMapPOIitem;
import com.nhn.android.mapviewer.overlay.NMapOverlayManager;
import com.nhn.android.mapviewer.overlay.NMapPOIdataOverlay;

public class f implements NMapOverlayManager.OnOverlappedItemSelectListener {
	public f(NMapOverlayManager overlayManager) {}

	public void onOverlappedItemSelected(OverlappedItems overlappedItems, NMapPOIdataOverlay poiDataOverlay, NMapPOIitem poiItem) {}
}
