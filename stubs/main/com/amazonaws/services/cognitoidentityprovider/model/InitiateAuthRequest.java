/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.services.cognitoidentityprovider.model;

import java.util.HashMap;
import java.util.Map;

public class InitiateAuthRequest {
	private String authFlow;
	private String clientId;
	private final Map<String, String> authParameters = new HashMap<String, String>();
	private Map<String, String> clientMetadata;

	public void setAuthFlow(String authFlow) {
		this.authFlow = authFlow;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public InitiateAuthRequest addAuthParametersEntry(String key, String value) {
		authParameters.put(key, value);
		return this;
	}

	public void setClientMetadata(Map<String, String> clientMetadata) {
		this.clientMetadata = clientMetadata;
	}
}
