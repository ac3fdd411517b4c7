/*
 * Process-wide singleton that runs the data layer's session lifetime, the loading and caching of
 * the map version, and reverse-geocoding requests. startSession and endSession count nested
 * sessions: the first start sets up DataManager, or starts TileLoader when the instance flag is
 * false, and the last end tears it down. loadMapVersion either reapplies the cached static
 * mapVersion to a view or asks TileProvider for a new one. Replies come back as Messages to
 * handleMessage, which stores and applies a version or reports an error to the view or listener.
 * The cached version is dropped once it is older than LOAD_TIMEOUT.
 */
package com.nhn.android.maps.opt;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.nhn.android.data.DataManager;
import com.nhn.android.maps.NMapActivity;
import com.nhn.android.maps.NMapView;
import com.nhn.android.maps.mapcore.NMapTileData;
import com.nhn.android.maps.nmapmodel.NMapError;
import com.nhn.android.maps.nmapmodel.NMapPlacemark;

import java.net.URLEncoder;
import java.util.Calendar;

/**
 * 부가적인 데이터(인증 정보, 역지오코더, 타일 등)를 요청하기 위해 사용되는 클래스.
 */
public class NMapDataProvider {
	// map version expires after 12 hours
	private static final long LOAD_TIMEOUT = 43200000L;

	/**
	 * Chooses the DataManager and TileProvider path when true and TileLoader when false; it is
	 * read in every branching method.
	 */
	private static boolean instance = true;

	private static NMapDataProvider instance2;

	private String appKey = null;	

	/**
	 * Count of open sessions; data setup happens at 0 to 1 and teardown at 1 to 0.
	 */
	private int openCount = 0;	
	/**
	 * Set when DataManager already had a context at the first start, so endSession leaves that
	 * instance alone.
	 */
	private boolean dataPending = false;
	private Context context = null;	

	/**
	 * Cached map version and the wall-clock milliseconds at which it was stored; both are static,
	 * so every view and instance shares them.
	 */
	private static ApiResult mapVersion;		

	private static long loadTime;

	private static boolean resetOnLoad = false;

	/**
	 * Built once by buildClientId; its being non-null also serves as the "initialized" check in
	 * findPlacemarkAtLocation.
	 */
	private static String clientId;
	
	private NMapDataProvider() {
	}

	public static NMapDataProvider getInstance() {
		if (instance2 == null) {
			instance2 = new NMapDataProvider();
		}

		return instance2;
	}

	private ApiResult2 fillNetworkErrorMessage(ApiResult2 result) {
		// Only codes 1024 to 1038 inclusive that lack a message get the generic text; an existing
		// message is kept.
		if (result.message == null && result.errorCode >= 1024 && result.errorCode <= 1038) {
			result.message = "Network error";
		}

		return result;
	}

	/**
	 * When the context fails the validity check, the cached id is returned, which may still be
	 * null. The first valid call builds "android_" + URL-encoded key + "_" + encoded versionName,
	 * using "0.0.0" if the version lookup or encoding throws. Later calls return the cached id
	 * whatever key they pass.
	 */
	private final String buildClientId(Context context, String apiKey) {
		if (!AnimationValidator.isValid(context)) {
			return clientId;
		}

		if (clientId == null) {
			try {
				apiKey = URLEncoder.encode(apiKey, "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}

			String version = null;

			try {
				PackageInfo pinfo = null;
				pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				version = pinfo.versionName;

				version = URLEncoder.encode(version, "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
				version = "0.0.0";
			}

			// android_apiKey_version
			clientId = "android_" + apiKey + "_" + version;
		}

		return clientId;
	}

	private void notifyReverseGeocoder(NMapPlacemark placemark, NMapError error, NMapActivity.OnDataProviderListener onDataProviderListener) {
		if (onDataProviderListener != null) {
			onDataProviderListener.onReverseGeocoderResponse(placemark, error);
		}
	}

	private void applyMapVersion(ApiResult result, Handler dataHandler, NMapView mapView) {
		// reapply is true when a version was already cached, so the view is not told a second time
		// that the map is initialized.
		boolean reapply = mapVersion != null;

		mapVersion = result;

		loadTime = Calendar.getInstance().getTime().getTime();

		applyMapVersionToView(result, dataHandler, mapView, reapply);
	}

	private void applyMapVersionToView(ApiResult result, Handler dataHandler, NMapView mapView, boolean reapply) {
		if (mapView != null) {
			ApiResult.VersionUrls urls = result.versionUrls;

			if (Flags.mergedMapEnabled) {
				mapView.getMapController().setMapVersionMerged(urls.mergedVersion);
				mapView.getMapController().setMapVersionMergedHD(urls.mergedVersionHD);
			}

			boolean updated = mapView.getMapController().setMapVersionUrl(urls.mapUrl, urls.mapVersion, urls.skyUrl, urls.skyVersion, urls.transitUrl, urls.transitVersion);

			// The tiles and map are reloaded only when setMapVersionUrl reports that a URL or
			// version changed.
			if (updated) {
				if (resetOnLoad) {
					TileProvider.requestTileUpdate(dataHandler, 0, 0);
					TileProvider.requestTileUpdate(dataHandler, 0, 1);
					TileProvider.requestTileUpdate(dataHandler, 0, 2);
				}

				mapView.getMapController().reload();
			}

			if (reapply) {
				return;
			}

			// Only the first application of a version signals initialization, with no error.
			mapView.handleMapInitialized(null);
		}
	}

	private void cancelDataRequests() {
		if (instance) {
			DataManager.getInstance().cancelRequest(2);
		}
	}

	public void findPlacemarkAtLocation(double longitude, double latitude, Handler dataHandler) {
		if (instance) {
			// Cancels pending requests under 2, the same key this lookup is sent with, before
			// sending it.
			if (clientId != null) {
				cancelDataRequests();

				TileProvider.requestPlacemarkAt(dataHandler, 2, longitude, latitude);
			} else {
				Log.e("NMapDataProvider", "findPlacemarkAtLocation: NMapView is not initialized yet.");
			}
		}
	}

	protected void setClientInfo(int what, String obj) {
		if (instance) {			
			ServerConfig.setServer(what, obj);
			ServerConfig.appName = this.appKey;
		}
	}

	public void startSession(Context context, NMapView mapView) {
		// At session start a cached version older than LOAD_TIMEOUT is discarded, so the next
		// loadMapVersion fetches a fresh one.
		if (loadTime > 0 && Calendar.getInstance().getTime().getTime() - loadTime > LOAD_TIMEOUT) {
			mapVersion = null;

			loadTime = 0;
		}

		if (openCount == 0) {
			if (instance) {
				ServerConfig.setCacheEnabled(resetOnLoad);

				DataRequestOptions options = null;

				if (resetOnLoad) {
					options = DataRequestOptions.getInstance();
				}

				// DataManager is initialized here only if nothing else has given it a context;
				// otherwise it is treated as owned elsewhere.
				if (DataManager.getInstance().isContextNull()) {
					DataManager.getInstance().init(context, TileDataProcessor.getInstance(), options, false);

					dataPending = false;
				} else {
					dataPending = true;
				}

			} else {
				TileLoader.getInstance().startLoader();
			}

			// The context is captured only on the first open; setAppKeyAndLoad and buildClientId
			// rely on it.
			this.context = context;
		}

		openCount++;
	}

	public void endSession(NMapView mapView) {
		// Extra calls once the count is 0 are ignored, so the count never goes negative.
		if (openCount > 0) {
			openCount--;

			if (openCount == 0) {
				if (instance) {
					if (!dataPending) {
						DataManager.getInstance().destroy();
					}
				} else {
					TileLoader.getInstance().stopLoader();
				}
			}
		}
	}

	/**
	 * With no cached version it registers the client info and requests one. With a cached version
	 * it applies it at once and requests again only when it is stale; e.g. one stored 13 hours ago
	 * is applied now and then refreshed through handleMessage.
	 */
	public void loadMapVersion(String apiKey, Handler dataHandler, NMapView mapView, boolean reapply) {
		if (instance) {
			if (mapVersion == null) {
				setClientInfo(3, buildClientId(context, apiKey));
			} else {
				applyMapVersionToView(mapVersion, dataHandler, mapView, reapply);

				if (loadTime <= 0 || Calendar.getInstance().getTime().getTime() - loadTime <= LOAD_TIMEOUT) {
					return;
				}
			}

			TileProvider.requestTileData(dataHandler, 1, 0);
		}
	}

	public boolean handleMessage(Message msg, Handler dataHandler, NMapView mapView, NMapActivity.OnDataProviderListener onDataProviderListener) {
		// Case 1 carries map-version replies, case 2 reverse-geocoder replies and case 0 is simply
		// consumed; any other what returns false so the caller can handle it.
		switch (msg.what) {
		case 1:
			if (msg.obj instanceof ApiResult) {
				ApiResult result = (ApiResult) msg.obj;

				applyMapVersion(result, dataHandler, mapView);

				return true;
			} else if (msg.obj instanceof ApiResult2) {
				ApiResult2 result = fillNetworkErrorMessage((ApiResult2) msg.obj);

				NMapError error = new NMapError(result.errorCode, result.message);

				// An error is passed to the view only while no version is cached, so a failed
				// refresh keeps the map running on the old version.
				if (mapView != null && mapVersion == null) {
					mapView.handleMapInitialized(error);
				}
			}

			return true;

		case 2:
			if (msg.obj instanceof NMapPlacemark) {
				NMapPlacemark placemark = (NMapPlacemark) msg.obj;

				notifyReverseGeocoder(placemark, null, onDataProviderListener);

				return true;
			} else if (msg.obj instanceof ApiResult2) {
				ApiResult2 result = fillNetworkErrorMessage((ApiResult2) msg.obj);

				NMapError error = new NMapError(result.errorCode, result.message);

				notifyReverseGeocoder(null, error, onDataProviderListener);

				return true;
			}

			return true;

		case 0:
			return true;
		}

		return false;
	}

	public NMapTileData.Provider getTileProvider() {
		if (instance) {
			return TileProvider.getInstance();
		} else {
			return TileLoader.getInstance();
		}
	}

	/**
	 * The key is stored before the context check, but the app's package name is what is sent as
	 * the key. startSession must have supplied a context first or nothing loads.
	 */
	public void setAppKeyAndLoad(String apiKey, Handler dataHandler, NMapView mapView, boolean reapply) {
		this.appKey = apiKey;

		if (!AnimationValidator.isValid(context)) {
			return;
		}

		ServerConfig.setApiKey(context.getPackageName());

		loadMapVersion(context.getPackageName(), dataHandler, mapView, reapply);
	}
}
