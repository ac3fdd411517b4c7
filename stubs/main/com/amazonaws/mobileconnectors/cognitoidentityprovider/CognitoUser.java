/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler;
import com.amazonaws.services.cognitoidentityprovider.AmazonCognitoIdentityProvider;

import java.util.ArrayList;
import java.util.Map;

/** Each ...InBackground call acts on LocalAccounts at once and posts its callbacks to the main thread. */
public class CognitoUser {
	private final String userId;

	protected CognitoUser(CognitoUserPool pool, String userId, String clientId, String clientSecret, String secretHash, AmazonCognitoIdentityProvider client, Context context) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Always asks for authentication details, even with a session held; the SDK calls onSuccess at
	 * once for a valid cached session.
	 */
	public void getSessionInBackground(final AuthenticationHandler callback) {
		LocalAccounts.post(new Runnable() {
			public void run() {
				callback.getAuthenticationDetails(new AuthenticationContinuation(callback), userId);
			}
		});
	}

	public void getDetailsInBackground(final GetDetailsHandler callback) {
		try {
			LocalAccounts.session(userId);
			CognitoUserAttributes attributes = new CognitoUserAttributes();
			attributes.getAttributes().putAll(attributesOf(LocalAccounts.account(userId)));
			final CognitoUserDetails details = new CognitoUserDetails(attributes);
			LocalAccounts.post(new Runnable() {
				public void run() {
					callback.onSuccess(details);
				}
			});
		} catch (final Exception e) {
			LocalAccounts.post(new Runnable() {
				public void run() {
					callback.onFailure(e);
				}
			});
		}
	}

	public void updateAttributesInBackground(CognitoUserAttributes attributes, final UpdateAttributesHandler callback) {
		try {
			LocalAccounts.session(userId);
			Map<String, Object[]> accounts = LocalAccounts.load();
			attributesOf(accounts.get(userId)).putAll(attributes.getAttributes());
			LocalAccounts.save(accounts);
			LocalAccounts.post(new Runnable() {
				public void run() {
					callback.onSuccess(new ArrayList<CognitoUserCodeDeliveryDetails>());
				}
			});
		} catch (final Exception e) {
			LocalAccounts.post(new Runnable() {
				public void run() {
					callback.onFailure(e);
				}
			});
		}
	}

	public void signOut() {
		LocalAccounts.signOut(userId);
	}

	public void globalSignOutInBackground(final GenericHandler callback) {
		try {
			LocalAccounts.session(userId);
			LocalAccounts.globalSignOut(userId);
			LocalAccounts.signOut(userId);
			LocalAccounts.post(new Runnable() {
				public void run() {
					callback.onSuccess();
				}
			});
		} catch (final Exception e) {
			LocalAccounts.post(new Runnable() {
				public void run() {
					callback.onFailure(e);
				}
			});
		}
	}

	public void forgotPasswordInBackground(final ForgotPasswordHandler callback) {
		try {
			String email = attributesOf(LocalAccounts.account(userId)).get("email");
			if (email == null || email.isEmpty())
				throw new Exception("Cannot reset password for the user as there is no registered/verified email or phone_number");
			// No code is sent and onSuccess is never called, unlike the SDK, which sends a reset
			// code.
			LocalAccounts.post(new Runnable() {
				public void run() {
					callback.getResetCode(new ForgotPasswordContinuation());
				}
			});
		} catch (final Exception e) {
			LocalAccounts.post(new Runnable() {
				public void run() {
					callback.onFailure(e);
				}
			});
		}
	}

	public void changePasswordInBackground(String oldPassword, String newPassword, final GenericHandler callback) {
		try {
			LocalAccounts.session(userId);
			Map<String, Object[]> accounts = LocalAccounts.load();
			if (!accounts.get(userId)[0].equals(oldPassword))
				throw new Exception("Incorrect username or password.");
			accounts.get(userId)[0] = newPassword;
			LocalAccounts.save(accounts);
			LocalAccounts.post(new Runnable() {
				public void run() {
					callback.onSuccess();
				}
			});
		} catch (final Exception e) {
			LocalAccounts.post(new Runnable() {
				public void run() {
					callback.onFailure(e);
				}
			});
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, String> attributesOf(Object[] account) {
		return (Map<String, String>) account[1];
	}
}
