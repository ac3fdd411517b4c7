/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.services.cognitoidentityprovider.model;

import java.util.Map;

/**
 * Getters always return null here; the SDK fills them.
 */
public class InitiateAuthResult {
	private String challengeName;
	private String session;
	private Map<String, String> challengeParameters;

	public String getChallengeName() {
		return challengeName;
	}

	public String getSession() {
		return session;
	}

	public Map<String, String> getChallengeParameters() {
		return challengeParameters;
	}
}
