/*
 * Checked exception that wraps a LicenseError, whose fields supply the reported message.
 */
package welvavex.licensing.v2;

public class LicenseException extends Exception
{
    private LicenseError licenseError;

    public LicenseException(LicenseError licenseError)
    {
        this.licenseError = licenseError;
    }

    public LicenseError getLicenseError()
    {
        return this.licenseError;
    }

    /**
     * Builds the text fresh on each call, so tracking id abc and message denied give abc - denied.
     */
    @Override
    public String getMessage()
    {
        return new StringBuilder().append(this.licenseError.getTrackingId())
                                  .append(" - ")
                                  .append(this.licenseError.getMessage()).toString();
    }
}
