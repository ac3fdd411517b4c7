/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.util;

public final class Base64 {
	public static byte[] decode(String b64) {
		return java.util.Base64.getDecoder().decode(b64);
	}

	public static byte[] encode(byte[] data) {
		return java.util.Base64.getEncoder().encode(data);
	}
}
