// Stand-in for the map SDK's missing NMapPOIdataOverlay (only the members the present com.nhn files call).
package com.nhn.android.mapviewer.overlay;

import android.graphics.drawable.Drawable;

import com.nhn.android.maps.NMapController;
import com.nhn.android.maps.NMapItemizedOverlay;
import com.nhn.android.maps.NMapOverlayItem;
import com.nhn.android.maps.overlay.NMapPOIdata;
import com.nhn.android.maps.overlay.NMapPOIitem;

public class NMapPOIdataOverlay extends NMapItemizedOverlay {

	public interface OnDragItemChangeListener {
	}

	private OnDragItemChangeListener dragItemChangeListener;

	public NMapPOIdataOverlay(NMapPOIdata poiData, Drawable defaultMarker, NMapController mapController, NMapOverlayManager overlayManager) {
		super(defaultMarker);
	}

	@Override
	public int size() { return 0; }

	@Override
	protected NMapOverlayItem createItem(int index) { return null; }

	public void selectPOIitem(NMapPOIitem item, boolean moveToCenter, boolean showCallout) {}
	public void deselectFocusedPOIitem() {}
	public void updateFocusedPOIitem(NMapPOIitem item) {}
	public boolean isFocusedBySelectItem() { return false; }
	public void hideInfoLayers() { showInfoLayers(false); }
	public void setOnDragItemChangeListener(OnDragItemChangeListener listener) { this.dragItemChangeListener = listener; }
}
