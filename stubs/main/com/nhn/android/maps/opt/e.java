// Stand-in for the map SDK's missing e (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import com.nhn.android.mapviewer.overlay.NMapOverlayManager;
import com.nhn.android.mapviewer.overlay.NMapPOIdataOverlay;

public class e implements NMapPOIdataOverlay.OnDragItemChangeListener {
	public e(NMapOverlayManager overlayManager) {}
}
