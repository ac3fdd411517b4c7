package welvavex.licensing;

import welvavex.licensing.v1.ILicensing;

/**
 * Entry to the Welvavex licensing API.
 */
public final class LicensingFactory
{
    private LicensingFactory()
    {
    }

    /**
     * Licensing API version 1, served by the Welvavex licensing service.
     */
    public static ILicensing CreateV1Licensing()
    {
        // Each call returns a new instance; nothing is cached or shared.
        return new LicensingServiceV1();
    }
}
