/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.services.cognitoidentityprovider;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.regions.Region;
import com.amazonaws.services.cognitoidentityprovider.model.AttributeType;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpRequest;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult;

/** Signs up into the accounts of LocalAccounts. */
public class AmazonCognitoIdentityProviderClient implements AmazonCognitoIdentityProvider {
	public AmazonCognitoIdentityProviderClient(AWSCredentials credentials, ClientConfiguration configuration) {
	}

	/**
	 * Ignores the region, unlike the SDK client, which sets its endpoint from it.
	 */
	public void setRegion(Region region) {
	}

	public SignUpResult signUp(SignUpRequest request) {
		CognitoUserAttributes attributes = new CognitoUserAttributes();
		if (request.getUserAttributes() != null)
			for (AttributeType a : request.getUserAttributes())
				attributes.addAttribute(a.getName(), a.getValue());
		final RuntimeException[] failure = new RuntimeException[1];
		new CognitoUserPool(null, null, request.getClientId(), null, null, null).signUp(request.getUsername(), request.getPassword(), attributes, null, new SignUpHandler() {
			public void onSuccess(CognitoUser user, boolean confirmed, CognitoUserCodeDeliveryDetails details) {
			}

			public void onFailure(Exception exception) {
				failure[0] = new RuntimeException(exception.getMessage(), exception);
			}
		});
		if (failure[0] != null)
			throw failure[0];
		return new SignUpResult(true);
	}
}
