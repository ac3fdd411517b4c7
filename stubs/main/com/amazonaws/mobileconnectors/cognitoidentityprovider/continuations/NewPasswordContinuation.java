/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import java.util.List;
import java.util.Map;

public class NewPasswordContinuation extends ChallengeContinuation {
	private final Map<String, String> currentUserAttributes;
	private final List<String> requiredAttributes;

	public NewPasswordContinuation(Map<String, String> currentUserAttributes, List<String> requiredAttributes) {
		super("NEW_PASSWORD_REQUIRED");
		this.currentUserAttributes = currentUserAttributes;
		this.requiredAttributes = requiredAttributes;
	}

	public Map<String, String> getCurrentUserAttributes() {
		return currentUserAttributes;
	}

	public List<String> getRequiredAttributes() {
		return requiredAttributes;
	}
}
