/*
 * Reacts to focus changes in itemized overlays by driving NMapOverlayManager. It removes existing
 * callouts, hides the overlapped view if one exists and shows a callout for the newly focused
 * item. It then records which POI overlay holds focus, deselects the one that held it before and
 * invalidates the map view.
 */
package com.nhn.android.maps.opt;

import com.nhn.android.maps.NMapItemizedOverlay;
import com.nhn.android.maps.NMapOverlayItem;
import com.nhn.android.maps.overlay.NMapPOIitem;
import com.nhn.android.mapviewer.overlay.NMapOverlayManager;
import com.nhn.android.mapviewer.overlay.NMapPOIdataOverlay;

public class OverlayFocusListener implements NMapItemizedOverlay.OnFocusChangeListener {
	
	final NMapOverlayManager overlayManager;

	public OverlayFocusListener(NMapOverlayManager overlayManager) {
		this.overlayManager = overlayManager;
	}

	@Override
	public void onFocusChanged(NMapItemizedOverlay overlay, NMapOverlayItem item) {
		// Clearing focus on an overlay that is not the manager's focused POI overlay only updates
		// that overlay's item and leaves callouts and manager state as they are.
		if (NMapOverlayManager.getFocusedPOIdataOverlay(overlayManager) != overlay && item == null) {
			if (overlay instanceof NMapPOIdataOverlay) {
				((NMapPOIdataOverlay) overlay).updateFocusedPOIitem((NMapPOIitem) item);
			}

			return;
		}

		// Whether callouts were removed is passed on to showItemCalloutOf.
		boolean callouted = NMapOverlayManager.removeCalloutsOf(overlayManager);

		if (NMapOverlayManager.getOverlappedHandler(overlayManager) != null) {
			if (NMapOverlayManager.getFocusedPOIdataOverlay(overlayManager) == overlay && item != null) {
				NMapOverlayManager.setFocusedPOIdataOverlay(overlayManager, null);
			}

			overlayManager.hideOverlappedView();	
		}

		boolean showCallout = true;

		// Null items and non-POI items count as selected; a POI item follows its isKeepSelected
		// flag.
		boolean selected = (item == null || !(item instanceof NMapPOIitem)) ? true : ((NMapPOIitem) item).isKeepSelected();		

		if (selected && item != null) {
			showCallout = NMapOverlayManager.showItemCalloutOf(overlayManager, overlay, item, callouted);
		}

		// Captured before focus is reassigned so the previous overlay can be deselected below.
		final NMapPOIdataOverlay focused = NMapOverlayManager.getFocusedPOIdataOverlay(overlayManager);

		if (item != null || NMapOverlayManager.getOverlappedHandler(overlayManager) != null) {
			NMapOverlayManager.setFocusedPOIdataOverlay(overlayManager,
					overlay instanceof NMapPOIdataOverlay ? (NMapPOIdataOverlay) overlay : null);
		} else {
			NMapOverlayManager.setFocusedPOIdataOverlay(overlayManager, null);
		}

		if (focused != null && focused != overlay) {
			focused.deselectFocusedPOIitem();
		}

		// When no callout is shown, the item update and redraw are skipped. An item that is not
		// kept selected is set as focused and then deselected at once.
		if (showCallout) {
			if (overlay instanceof NMapPOIdataOverlay) {
				((NMapPOIdataOverlay) overlay).updateFocusedPOIitem((NMapPOIitem) item);

				if (!selected) {
					((NMapPOIdataOverlay) overlay).deselectFocusedPOIitem();
				}
			}

			NMapOverlayManager.getMapView(overlayManager).invalidate();
		}
	}
}
