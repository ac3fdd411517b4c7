/*
 * Stand-in for the Cognito user pool service, which can not be reached from here. The accounts live on this machine
 * in a text file named by the system property "smarttopo.accounts" (default: accounts.txt in the working folder):
 * one account a line, "id<TAB>password" followed by "<TAB>name=value" for each attribute; '#' starts a comment.
 * It checks passwords, keeps attributes and sessions, signs out. It gives no licence, subscription or end date of
 * its own: attributes are only what the file holds or what the app writes.
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalAccounts {
	public static final String FILE_PROPERTY = "smarttopo.accounts";
	static final String REVOKED = "Access Token has been revoked (Service: AmazonCognitoIdentityProvider; Status Code: 400; Error Code: NotAuthorizedException)";

	private static final Map<String, CognitoUserSession> SESSIONS = new HashMap<String, CognitoUserSession>();
	private static final Map<String, Integer> GENERATIONS = new HashMap<String, Integer>();

	private LocalAccounts() {
	}

	static File file() {
		return new File(System.getProperty(FILE_PROPERTY, "accounts.txt"));
	}

	/** Every account of the file: id to [password, attributes]. */
	static synchronized Map<String, Object[]> load() {
		Map<String, Object[]> accounts = new LinkedHashMap<String, Object[]>();
		try {
			for (String line : Files.readAllLines(file().toPath(), StandardCharsets.UTF_8)) {
				if (line.trim().isEmpty() || line.startsWith("#"))
					continue;
				String[] cols = line.split("\t");
				Map<String, String> attributes = new LinkedHashMap<String, String>();
				for (int i = 2; i < cols.length; i++) {
					int eq = cols[i].indexOf('=');
					if (eq > 0)
						attributes.put(cols[i].substring(0, eq), cols[i].substring(eq + 1));
				}
				accounts.put(cols[0], new Object[] { cols.length > 1 ? cols[1] : "", attributes });
			}
		} catch (IOException e) {
			// no file: no accounts
		}
		return accounts;
	}

	@SuppressWarnings("unchecked")
	static synchronized void save(Map<String, Object[]> accounts) {
		List<String> lines = new ArrayList<String>();
		for (Map.Entry<String, Object[]> e : accounts.entrySet()) {
			StringBuilder sb = new StringBuilder(e.getKey()).append('\t').append(e.getValue()[0]);
			for (Map.Entry<String, String> a : ((Map<String, String>) e.getValue()[1]).entrySet())
				sb.append('\t').append(a.getKey()).append('=').append(a.getValue());
			lines.add(sb.toString());
		}
		try {
			Files.write(file().toPath(), lines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException("can not write " + file(), e);
		}
	}

	static Object[] account(String userId) throws Exception {
		Object[] account = userId == null ? null : load().get(userId);
		if (account == null)
			throw new Exception("User does not exist.");
		return account;
	}

	/** Checks the password and keeps the new session as this device's signed-in session of the user. */
	public static synchronized CognitoUserSession signIn(String userId, String password) throws Exception {
		Object[] account = account(userId);
		if (!account[0].equals(password))
			throw new Exception("Incorrect username or password.");
		CognitoUserSession session = new CognitoUserSession(userId, generation(userId));
		SESSIONS.put(userId, session);
		return session;
	}

	/** This device's session of the user, if it is still valid. */
	static synchronized CognitoUserSession session(String userId) throws Exception {
		account(userId);
		CognitoUserSession session = SESSIONS.get(userId);
		if (session == null)
			throw new Exception("User is not authenticated");
		if (session.generation != generation(userId))
			throw new Exception(REVOKED);
		return session;
	}

	static synchronized void signOut(String userId) {
		SESSIONS.remove(userId);
	}

	/** Ends every session of the user, on every device: their next request is refused as revoked. */
	public static synchronized void globalSignOut(String userId) {
		GENERATIONS.put(userId, generation(userId) + 1);
	}

	private static int generation(String userId) {
		Integer g = GENERATIONS.get(userId);
		return g == null ? 0 : g;
	}

	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
