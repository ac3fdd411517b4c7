// Stand-in for the map SDK's missing NMapCalloutCustomOverlay (only the members the present com.nhn files call).
package com.nhn.android.mapviewer.overlay;

import android.graphics.Rect;

import com.nhn.android.maps.NMapOverlay;
import com.nhn.android.maps.NMapOverlayItem;

public class NMapCalloutCustomOverlay extends NMapCalloutOverlay {

	public interface ResourceProvider {
	}

	public NMapCalloutCustomOverlay(NMapOverlay itemOverlay, NMapOverlayItem item, Rect itemBounds, ResourceProvider resourceProvider) {
		super(itemOverlay, item, itemBounds);
	}
}
