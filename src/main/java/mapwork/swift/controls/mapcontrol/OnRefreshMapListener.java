package mapwork.swift.controls.mapcontrol;

import java.util.EventListener;

/**
 * Called on MapControl's refresh thread before and after each refresh of the map.
 */
public abstract class OnRefreshMapListener implements EventListener {
	/**
	 * Runs on the refresh thread, not the UI thread, so Android views must not be touched here
	 * directly.
	 */
	public abstract void onBeforeRefreshMap(RefreshMapEvent event);

	public abstract void onAfterRefreshMap(RefreshMapEvent event);
}
