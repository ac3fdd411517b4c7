// Stand-in for the map SDK's missing NMapCalloutOverlay (only the members the present com.nhn files call).
package com.nhn.android.mapviewer.overlay;

import android.graphics.Rect;

import com.nhn.android.maps.NMapOverlay;
import com.nhn.android.maps.NMapOverlayItem;
import com.nhn.android.maps.NMapView;

public class NMapCalloutOverlay extends NMapOverlay {

	public interface OnClickListener {
	}

	private OnClickListener onClickListener;

	public NMapCalloutOverlay(NMapOverlay itemOverlay, NMapOverlayItem item, Rect itemBounds) {}

	public void setOnClickListener(OnClickListener listener) { this.onClickListener = listener; }
	public void setCalloutAdjustToCenter(boolean adjustToCenter) {}
	public void adjustBounds(NMapView mapView, boolean rotateByMap) {}
	public boolean isCalloutInVisibleBounds(NMapView mapView) { return true; }
}
