/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

public class CognitoUserDetails {
	private final CognitoUserAttributes attributes;

	public CognitoUserDetails(CognitoUserAttributes attributes) {
		this.attributes = attributes;
	}

	public CognitoUserAttributes getAttributes() {
		return attributes;
	}
}
