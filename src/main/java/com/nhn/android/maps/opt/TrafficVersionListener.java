package com.nhn.android.maps.opt;

import com.nhn.android.maps.NMapController;
import com.nhn.android.maps.NMapTrafficVersion;

/**
 * <p>
 * Traffic 버전이 변경되면, 교통 정보 모드일 때 View에게 invalidate() 를 요청하는 리스너
 * </p>
 */
public class TrafficVersionListener implements NMapTrafficVersion.OnTrafficVersionListener {
	final NMapController controller;

	public TrafficVersionListener(NMapController controller) {
		this.controller = controller;
	}

	/**
	 * Does nothing when there is no map container or traffic mode is off.
	 */
	@Override
	public void onTrafficVersionChanged() {
		if (NMapController.getMapContainer(controller) == null) {
			return;
		}
		if (!controller.getMapViewTrafficMode()) {
			return;
		}

		NMapController.getContainerView(controller).invalidate();
	}
}
