/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions;

public class CognitoInternalErrorException extends RuntimeException {
	public CognitoInternalErrorException(String message) {
		super(message);
	}

	public CognitoInternalErrorException(String message, Throwable cause) {
		super(message, cause);
	}
}
