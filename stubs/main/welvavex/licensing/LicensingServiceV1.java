package welvavex.licensing;

import welvavex.licensing.v1.ILicensing;
import welvavex.licensing.v1.LicenseInfo;
import welvavex.licensing.v1.OnlineLicensingException;
import welvavex.licensing.v1.SerialInfo;
import welvavex.licensing.v1.Status;

/*
 * Stand-in for the Welvavex licensing service behind LicensingFactory.CreateV1Licensing() (the
 * on-device license store and the online license server), which is not part of this copy. It
 * holds no serial number and no license, and it refuses every online request.
 */
final class LicensingServiceV1 implements ILicensing
{
    @Override
    public LicenseInfo getDefaultLicense()
    {
        return new LicenseInfo("", Status.E_LICENSEFILE_NOTFOUND);
    }

    @Override
    public SerialInfo getSerialNumber()
    {
        return new SerialInfo("", Status.E_FAIL);
    }

    @Override
    public void addProductLicense(String email, String password, String productId, String serial) throws OnlineLicensingException
    {
        throw new OnlineLicensingException("The license server refused the request.");
    }

    @Override
    public void downloadLicense() throws OnlineLicensingException
    {
        throw new OnlineLicensingException("The license server refused the request.");
    }
}
