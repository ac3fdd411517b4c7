// Stand-in for the map SDK's missing DefaultOverlappedItemListener (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import com.nhn.android.maps.overlay.NMapPOIitem;
import com.nhn.android.mapviewer.overlay.NMapOverlayManager;
import com.nhn.android.mapviewer.overlay.NMapPOIdataOverlay;

public class DefaultOverlappedItemListener implements NMapOverlayManager.OnOverlappedItemSelectListener {
	public DefaultOverlappedItemListener(NMapOverlayManager overlayManager) {}

	public void onOverlappedItemSelected(OverlappedItems overlappedItems, NMapPOIdataOverlay poiDataOverlay, NMapPOIitem poiItem) {}
}
