// Stand-in for the map SDK's missing DragItemChangeListener (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import com.nhn.android.mapviewer.overlay.NMapOverlayManager;
import com.nhn.android.mapviewer.overlay.NMapPOIdataOverlay;

public class DragItemChangeListener implements NMapPOIdataOverlay.OnDragItemChangeListener {
	public DragItemChangeListener(NMapOverlayManager overlayManager) {}
}
