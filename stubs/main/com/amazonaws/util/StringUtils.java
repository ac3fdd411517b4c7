/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class StringUtils {
	public static final Charset UTF8 = StandardCharsets.UTF_8;
}
