// Stand-in for the map SDK's missing NMapPOIitem (only the members the present com.nhn files call).
package com.nhn.android.maps.overlay;

import com.nhn.android.maps.NMapOverlayItem;

public class NMapPOIitem extends NMapOverlayItem {

	public interface ResourceProvider {
	}

	public boolean isKeepSelected() { return false; }
}
