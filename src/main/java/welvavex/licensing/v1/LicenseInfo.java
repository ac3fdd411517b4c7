/*
 * Holds a license string with its Status; both are set in the constructor and only read afterwards
 * through the getters.
 */
package welvavex.licensing.v1;

public class LicenseInfo
{
    private Status status;
    private String license;
    
    public LicenseInfo(String license, Status status)
    {
        this.status = status;
        this.license = license;
    }
    
    public String getLicense()
    {
        return license;
    }
    
    public Status getStatus()
    {
        return status;
    }
}
