/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.services.cognitoidentityprovider.model;

import java.util.List;

public class SignUpRequest {
	private String username;
	private String password;
	private String clientId;
	private List<AttributeType> userAttributes;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	/**
	 * Ignores its argument, as does setValidationData; the SDK stores both.
	 */
	public void setSecretHash(String secretHash) {
	}

	public List<AttributeType> getUserAttributes() {
		return userAttributes;
	}

	public void setUserAttributes(List<AttributeType> userAttributes) {
		this.userAttributes = userAttributes;
	}

	public void setValidationData(List<AttributeType> validationData) {
	}
}
