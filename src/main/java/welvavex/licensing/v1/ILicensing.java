package welvavex.licensing.v1;

/**
 * Licensing API version 1: the device's serial number and its default license, and the online
 * steps that add a product license and download the licenses of the device.
 */
public interface ILicensing
{
    LicenseInfo getDefaultLicense();

    SerialInfo getSerialNumber();

    /**
     * An online step that reports failure by throwing OnlineLicensingException.
     */
    void addProductLicense(String email, String password, String productId, String serial) throws OnlineLicensingException;

    void downloadLicense() throws OnlineLicensingException;
}
