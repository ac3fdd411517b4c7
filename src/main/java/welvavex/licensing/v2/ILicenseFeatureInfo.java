package welvavex.licensing.v2;

import java.util.List;
import java.util.Map;

/**
 * Represents license feature and its associated data.
 */
public interface ILicenseFeatureInfo
{
    /**
     * Get license feature name.
     */
    public String getName();

    /**
     * Get the combined data for a license feature.
     */
    public String getData();

    /**
     * Get the license feature data item corresponding to the provided key.
     * @param key The key name.
     */
    public String getDataField(String key);

    /**
     * Get a list of key-value data pairs for a license feature.
     */
    public List<Map<String, String>> getDataItems();
}
