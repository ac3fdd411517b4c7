/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.util;

/** Parameter names of the user-pool SRP sign-in requests. */
public final class CognitoServiceConstants {
	public static final String AUTH_TYPE_INIT_USER_SRP = "USER_SRP_AUTH";
	public static final String AUTH_PARAM_SECRET_HASH = "SECRET_HASH";
	public static final String AUTH_PARAM_USERNAME = "USERNAME";
	public static final String AUTH_PARAM_SRP_A = "SRP_A";
	public static final String AUTH_PARAM_DEVICE_KEY = "DEVICE_KEY";
	public static final String CHLG_PARAM_USER_ID_FOR_SRP = "USER_ID_FOR_SRP";
	public static final String CHLG_PARAM_USERNAME = "USERNAME";
	public static final String CHLG_PARAM_SRP_B = "SRP_B";
	public static final String CHLG_PARAM_SALT = "SALT";
	public static final String CHLG_PARAM_SECRET_BLOCK = "SECRET_BLOCK";
	public static final String CHLG_RESP_PASSWORD_CLAIM_SECRET_BLOCK = "PASSWORD_CLAIM_SECRET_BLOCK";
	public static final String CHLG_RESP_PASSWORD_CLAIM_SIGNATURE = "PASSWORD_CLAIM_SIGNATURE";
	public static final String CHLG_RESP_TIMESTAMP = "TIMESTAMP";
	public static final String CHLG_RESP_USERNAME = "USERNAME";
	public static final String CHLG_RESP_DEVICE_KEY = "DEVICE_KEY";
	public static final String CHLG_RESP_SECRET_HASH = "SECRET_HASH";
}
