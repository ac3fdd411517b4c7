// Stand-in for the map SDK's missing ApiResult (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import com.nhn.android.maps.nmapmodel.NMapError;

public class ApiResult {

	public static class Info {
		public String first, second, third, fourth, fifth, sixth, seventh, eighth;
	}

	public static class TileUrls {
		public String vectorUrl, overlayUrl, satelliteUrl, trafficUrl, bicycleUrl, panoramaUrl, mergedOrOneTileUrl;
	}

	public static class VersionUrls {
		public String mapUrl, mapVersion, skyUrl, skyVersion, transitUrl, transitVersion, mergedVersion, mergedVersionHD;
	}

	public NMapError errInfo;
	public final Info info = new Info();
	public final TileUrls tileUrls = new TileUrls();
	public final VersionUrls versionUrls = new VersionUrls();

	public static String convert(String value) { return value; }
}
