package UserObject;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;

import java.util.List;
import java.util.Map;

import mapwork.swift.system.MapworkCognitoUserPool;

/**
 * The sign-in state the app shares: the user pool, the user and password being signed in, and the
 * session, device and details that the pool answers with. init runs once at start-up (MainSplash).
 * The pool's ids come from the settings "smarttopo.userpool.id" and "smarttopo.userpool.client".
 */
public class AppHelper {
	/**
	 * All fields are static, so every screen sees one sign-in state. getPool returns null until
	 * init has run.
	 */
	private static CognitoUserPool userPool;
	private static String user;
	private static String password;
	private static CognitoUserSession currSession;
	private static CognitoDevice newDevice;
	private static CognitoUserDetails userDetails;
	private static Map<String, String> firstTimeLogInUserAttributes;
	private static List<String> firstTimeLogInRequiredAttributes;

	public static void init(Context context) {
		// Later calls keep the first pool. The pool gets the application context rather than the
		// caller's, whose lifetime may be shorter.
		if (userPool == null) {
			// Without these system properties, the pool uses the ids "local_pool" and "smarttopo".
			userPool = new MapworkCognitoUserPool(context.getApplicationContext(),
					System.getProperty("smarttopo.userpool.id", "local_pool"),
					System.getProperty("smarttopo.userpool.client", "smarttopo"), null);
		}
	}

	public static CognitoUserPool getPool() {
		return userPool;
	}

	/**
	 * Reads the same field as getUser: the user last given to setUser, or null.
	 */
	public static String getCurrUser() {
		return user;
	}

	public static String getUser() {
		return user;
	}

	public static void setUser(String newUser) {
		user = newUser;
	}

	public static String getPassword() {
		return password;
	}

	public static void setPassword_New(String newPassword) {
		password = newPassword;
	}

	public static void setCurrSession(CognitoUserSession session) {
		currSession = session;
	}

	public static CognitoUserSession getCurrSession() {
		return currSession;
	}

	public static void newDevice(CognitoDevice device) {
		newDevice = device;
	}

	public static void setUserAttributeForDisplayFirstLogIn(Map<String, String> currAttributes, List<String> requiredAttributes) {
		firstTimeLogInUserAttributes = currAttributes;
		firstTimeLogInRequiredAttributes = requiredAttributes;
	}

	public static void setUserDetails(CognitoUserDetails details) {
		userDetails = details;
	}

	public static CognitoUserDetails getUserDetails() {
		return userDetails;
	}
}
