// Stand-in for the map SDK's missing OverlappedItemsHelper (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import android.content.Context;

import com.nhn.android.maps.NMapOverlay;
import com.nhn.android.maps.overlay.NMapPOIitem;
import com.nhn.android.mapviewer.overlay.NMapPOIdataOverlay;

import java.util.List;

/** Overlapped-item support is off: no overlap is ever found. */
public class OverlappedItemsHelper {
	public static boolean isSupported(Context context) { return false; }
	public int countOverlappedItems(List<NMapOverlay> overlays, NMapPOIdataOverlay overlay, NMapPOIitem item) { return 0; }
	public OverlappedItems getOverlappedItems() { return null; }
	public NMapPOIdataOverlay getPOIdataOverlay() { return null; }
	public NMapPOIitem getPOIitem() { return null; }
}
