/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.util;

import android.content.Context;

public final class CognitoDeviceHelper {
	/** The key of the device remembered for the user in this pool, or null when none is. */
	public static String getDeviceKey(String username, String userPoolId, Context context) {
		return context.getSharedPreferences("CognitoIdentityProviderDeviceCache." + userPoolId + "." + username, Context.MODE_PRIVATE)
				.getString("DeviceKey", null);
	}
}
