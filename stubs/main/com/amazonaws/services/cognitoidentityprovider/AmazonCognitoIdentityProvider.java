/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.services.cognitoidentityprovider;

import com.amazonaws.regions.Region;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpRequest;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult;

public interface AmazonCognitoIdentityProvider {
	void setRegion(Region region);

	SignUpResult signUp(SignUpRequest request);
}
