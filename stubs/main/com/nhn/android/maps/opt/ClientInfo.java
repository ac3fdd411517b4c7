// Stand-in for the map SDK's missing ClientInfo (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

/** Client identity strings that DataManager builds: packageName holds the package name. */
public final class ClientInfo {
	public static String packageName;
	private static String userAgent;
	private static String clientUrl;
	private static String clientName;
	private static String appsUserAgent;

	public static void setPackageName(String packageName) { ClientInfo.packageName = packageName; }
	public static void setUserAgent(String value) { userAgent = value; }
	public static void setClientUrl(String value) { clientUrl = value; }
	public static void setClientName(String value) { clientName = value; }
	public static void setAppsUserAgent(String value) { appsUserAgent = value; }
}
