/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.regions;

public enum Regions {
	US_EAST_1, AP_NORTHEAST_2
}
