/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.regions;

public final class Region {
	private final Regions regions;

	private Region(Regions regions) {
		this.regions = regions;
	}

	public static Region getRegion(Regions regions) {
		return new Region(regions);
	}

	/**
	 * Gives the enum name, as US_EAST_1; the SDK gives us-east-1.
	 */
	public String getName() {
		return regions.name();
	}
}
