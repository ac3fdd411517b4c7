// Stand-in for the map SDK's missing NMapOverlappedPOIdataHandler (only the members the present com.nhn files call).
package com.nhn.android.mapviewer.overlay;

public class NMapOverlappedPOIdataHandler {

	public interface ResourceProvider {
	}

	public void hide(boolean animate) {}
}
