/*
 * Maps status names to int codes and back, with toStatus doing the reverse lookup.
 */
package welvavex.licensing.v1;

public enum Status
{
    S_OK(0),
    /**
     * Error literals have the high bit set, so each stored code is a negative int.
     */
    E_FAIL(0x80004005),
    E_INVALIDARG(0x80070057),
    E_LICENSEFILE_NOTFOUND(0x80040201),
    E_LICENSEFILE_INVALID(0x80040202),
    E_LICENSEFILE_INVALIDSIGNATURE(0x80040203),
    E_LICENSEFILE_INVALIDSERIALNUMBER(0x80040204);
    
    private int code;
    
    private Status(int code)
    {
        this.code = code;
    }
       
    /**
     * Scans all constants in order and returns null when none match, so callers must check.
     */
    public static Status toStatus(int code)
    {        
        for(Status status : Status.values())
        {
            if(status.code == code)           
            {
               return status;
            }
        }
        
        return null;
    }
    
    public final int getStatusCode()
    {
        return this.code;
    }   
}
