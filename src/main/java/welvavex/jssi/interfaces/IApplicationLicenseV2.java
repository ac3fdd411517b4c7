package welvavex.jssi.interfaces;

import welvavex.jssi.internal.LicenseValidationException;
import welvavex.licensing.v2.ILicenseGroup;

public interface IApplicationLicenseV2 extends IApplicationLicense
{
    /**
     * Welvavex ID
     */
    String getWelvavexId();
    
    /**
     * Gets the application license group for the specified license serial number.
     */
    ILicenseGroup getLicenseGroup(String licenseSerialNumber) throws LicenseValidationException;

    /**
     * Gets the encrypted application license.
     * @param hostSerialNumber host serial number
     * @return encrypted license
     */
    String getEncryptedLicense(String hostSerialNumber) throws LicenseValidationException;
    
    void addLicenseFileChangedNotification(Callback notification);
    
    /**
     * Interface to be used for the license callback function.
     */
    public interface Callback 
    {
        void trigger();
    }
}
