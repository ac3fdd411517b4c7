/*
 * Holds process-wide connection settings as mutable statics: the API hosts, the client identity,
 * key, referer and token, and the cache switch that tile responses read. Setters overwrite values
 * directly, with no checks and no synchronization.
 */
package com.nhn.android.maps.opt;

/**
 * 서버 설정 정보
 */
public class ServerConfig {

	private static final String[] devHosts = {
		"dev.apis.naver.com",		// 0 : 개발서버
		"test server", // 1
		"staging server", // 2
		"apis.naver.com"			// 3 : 실서버
	};
	
	private static final String[] prodHosts = {
		"dev.apis.naver.com",		// 0 : 개발서버
		"test server", // 1
		"staging server", // 2
		"openapi.naver.com"			// 3 : 실서버
	};

	/**
	 * Holds the last entry of the development host table until setServer picks another.
	 */
	public static String apiHost = devHosts[3];
	
	/**
	 * Fixed at the last production entry; setServer never changes it.
	 */
	public static String openApiHost = prodHosts[3];
	
	/** SDK 버전 */
	public static String sdkVersion;

	public static String clientId;

	public static String clientName;

	public static String apiKey;
	
	public static String referer;

	public static String accessToken;

	public static String serviceName;

	public static String appName;
	
	/** 로그태그 */
	public static String logTag = "NaverMap";

	/** 서버에 접속하여 캐쉬를 이용하거나 저장하려 할때의 캐쉬 사용유무  */
	public static boolean cacheEnabled = true;
	
	
	/** 호스트 및 client id 설정 : 0 = 개발서버,  3 = 실서버 */
	public static void setServer(int type, String clientId) {
		// type indexes a four-entry table, so any value outside 0 to 3 throws
		// ArrayIndexOutOfBoundsException.
		apiHost = devHosts[type];
		ServerConfig.clientId = clientId;
	}
	
	public static void	setApiKey(String key) {
		apiKey = key;
	}
	
	/** 서버로 부터 데이터를 읽을때 캐쉬 사용 설정 */
	public static void	setCacheEnabled(boolean enabled) {
		cacheEnabled = enabled;
	}
	
	public static String	getApiKey() {
		return apiKey;
	}


	public static String	getAccessToken() {
		return accessToken;
	}

	public static void setAccessToken(String accessToken) {
		ServerConfig.accessToken = accessToken;
	}


	public static String	getReferer() {
		return referer;
	}

	public static void	setReferer(String referer) {
		ServerConfig.referer = referer;
	}
	
	public static void	setClientId(String id) {
		clientId = id;
	}

	public static void	setSdkVersion(String name) {
		sdkVersion = name;
	}

}
