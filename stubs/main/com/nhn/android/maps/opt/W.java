// Stand-in for the map SDK's missing W (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import android.content.Context;

import com.nhn.android.maps.NMapOverlay;
import com.nhn.android.maps.overlay.NMapPOIitem;
import com.nhn.android.mapviewer.overlay.NMapPOIdataOverlay;

import java.util.List;

/** Overlapped-item support is off: no overlap is ever found. */
public class W {
	public static boolean a(Context context) { return false; }
	public int a(List<NMapOverlay> overlays, NMapPOIdataOverlay overlay, NMapPOIitem item) { return 0; }
	public v a() { return null; }
	public NMapPOIdataOverlay b() { return null; }
	public NMapPOIitem c() { return null; }
}
