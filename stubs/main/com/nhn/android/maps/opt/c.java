// Stand-in for the map SDK's missing c (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import com.nhn.android.mapviewer.overlay.NMapOverlayManager;

/** The focus listener, on the present OverlayFocusListener. */
public class c extends OverlayFocusListener {
	public c(NMapOverlayManager overlayManager) { super(overlayManager); }
}
