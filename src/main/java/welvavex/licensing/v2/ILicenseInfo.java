package welvavex.licensing.v2;

/**
 * Read-only view of an assigned license; expiry is exposed both as strings and as derived checks.
 */
public interface ILicenseInfo {
    /**
     * Get license name.
     */
    public String getName();

    /**
     * Get license short name.
     */
    public String getShortName();

    /**
     * Returns the source of this license.
     */
    public String getSource();

    /**
     * Returns the type of this license.
     */
    public String getType();

    /**
     * Get the expiry date and time of the license defined in UTC format.
     */
    public String getUTCExpiryDateTime();

    /**
     * Get the expiry date and time of the license.
     */
    public String getExpires();

    /**
     * Checks if the assigned license is expired.
     */
    public boolean hasExpired();

    /**
     * Gets the number of days until expiry date.
     */
    public int daysUntilExpired();

    /**
     * Get the license feature data corresponding to a specific feature of a license.
     * @param featureName The name of the feature.
     */
    public ILicenseFeatureInfo getLicenseFeature(String featureName);
}
