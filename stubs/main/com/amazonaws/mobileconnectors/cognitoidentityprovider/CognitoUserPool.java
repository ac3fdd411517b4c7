/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.regions.Regions;

import java.util.Map;

public class CognitoUserPool {
	private final Context context;
	private final String userPoolId;
	private final String clientId;
	private final String clientSecret;

	public CognitoUserPool(Context context, String userPoolId, String clientId, String clientSecret, ClientConfiguration clientConfiguration, Regions region) {
		this.context = context;
		this.userPoolId = userPoolId;
		this.clientId = clientId;
		this.clientSecret = clientSecret;
	}

	public String getClientId() {
		return clientId;
	}

	public String getUserPoolId() {
		return userPoolId;
	}

	/**
	 * Runs and calls back on the caller's thread, unlike the SDK, which signs up in the
	 * background.
	 */
	public void signUpInBackground(String userId, String password, CognitoUserAttributes userAttributes, Map<String, String> validationData, final SignUpHandler callback) {
		signUp(userId, password, userAttributes, validationData, callback);
	}

	public void signUp(String userId, String password, CognitoUserAttributes userAttributes, Map<String, String> validationData, SignUpHandler callback) {
		Map<String, Object[]> accounts = LocalAccounts.load();
		if (accounts.containsKey(userId)) {
			callback.onFailure(new Exception("User already exists"));
			return;
		}
		accounts.put(userId, new Object[] { password, userAttributes.getAttributes() });
		LocalAccounts.save(accounts);
		callback.onSuccess(getUser(userId), true, new CognitoUserCodeDeliveryDetails(null));
	}

	/**
	 * Gives a user with null id here, unlike the SDK, which returns the last signed-in user.
	 */
	public CognitoUser getCurrentUser() {
		return getUser();
	}

	public CognitoUser getUser() {
		return new CognitoUser(this, null, clientId, clientSecret, null, null, context);
	}

	public CognitoUser getUser(String userId) {
		return new CognitoUser(this, userId, clientId, clientSecret, null, null, context);
	}
}
