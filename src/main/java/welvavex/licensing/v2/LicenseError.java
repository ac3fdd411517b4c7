/*
 * Holds a tracking id and a message; LicenseException joins the two into its own message text.
 */
package welvavex.licensing.v2;

public class LicenseError
{
    private String trackingId;
    private String message;

    public LicenseError(String trackingId,String message)
    {
        this.trackingId = trackingId;
        this.message = message;
    }

    public String getMessage()
    {
        return message;
    }

    public String getTrackingId()
    {
        return trackingId;
    }
}
