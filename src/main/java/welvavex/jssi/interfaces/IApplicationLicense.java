package welvavex.jssi.interfaces;

import welvavex.jssi.internal.LicenseValidationException;

public interface IApplicationLicense
{
    /**
     * Application Id
     */
    String getApplicationId();
    
    /**
     * Host serial number.
     */
    String getHostSerialNumber();
    
    /**
     * Determines whether driver with specified name is allowed to run under this license.<br>
     * Returns true if driver with specified name is allowed to be created with this license<br>
     * Returns false if driver can not be created
     * @param driverName name of the driver
     */
    boolean isSensorDriverAllowed(String driverName) throws LicenseValidationException;
    
    /**
     * Checks if GNSS advanced is allowed by license
     */
    boolean IsGNSSAdvancedAllowed();
    
    /**
     * Checks if TotalStation advanced is allowed by license
     */
    boolean IsTotalStationAdvancedAllowed();
}
