/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.LocalAccounts;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;

import android.os.Handler;
import android.os.Looper;

public class AuthenticationContinuation {
	private final AuthenticationHandler callback;
	private AuthenticationDetails details;

	public AuthenticationContinuation(AuthenticationHandler callback) {
		this.callback = callback;
	}

	public void setAuthenticationDetails(AuthenticationDetails details) {
		this.details = details;
	}

	/** Checks the given details against the accounts and posts onSuccess or onFailure. */
	public void continueTask() {
		Runnable result;
		try {
			// Checks on the calling thread; the SDK signs in on a background thread.
			final CognitoUserSession session = LocalAccounts.signIn(details.getUserId(), details.getPassword());
			result = new Runnable() {
				public void run() {
					callback.onSuccess(session, new CognitoDevice());
				}
			};
		} catch (final Exception e) {
			result = new Runnable() {
				public void run() {
					callback.onFailure(e);
				}
			};
		}
		new Handler(Looper.getMainLooper()).post(result);
	}
}
