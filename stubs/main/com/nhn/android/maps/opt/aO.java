// Stand-in for the map SDK's missing aO (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

/** Client identity strings that DataManager builds: e holds the package name. */
public final class aO {
	public static String e;
	private static String userAgent;
	private static String clientUrl;
	private static String clientName;
	private static String appsUserAgent;

	public static void a(String packageName) { e = packageName; }
	public static void b(String value) { userAgent = value; }
	public static void c(String value) { clientUrl = value; }
	public static void d(String value) { clientName = value; }
	public static void e(String value) { appsUserAgent = value; }
}
