// Stand-in for the map SDK's missing CalloutClickListener (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import com.nhn.android.mapviewer.overlay.NMapCalloutOverlay;
import com.nhn.android.mapviewer.overlay.NMapOverlayManager;

public class CalloutClickListener implements NMapCalloutOverlay.OnClickListener {
	public CalloutClickListener(NMapOverlayManager overlayManager) {}
}
