/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.services.cognitoidentityprovider.model;

import java.util.Map;

/**
 * Unlike the SDK, only the responses have a getter here.
 */
public class RespondToAuthChallengeRequest {
	private String challengeName;
	private String clientId;
	private String session;
	private Map<String, String> challengeResponses;

	public void setChallengeName(String challengeName) {
		this.challengeName = challengeName;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public Map<String, String> getChallengeResponses() {
		return challengeResponses;
	}

	public void setChallengeResponses(Map<String, String> challengeResponses) {
		this.challengeResponses = challengeResponses;
	}
}
