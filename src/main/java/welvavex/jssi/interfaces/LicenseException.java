package welvavex.jssi.interfaces;

/**
 * Class for LicenseException.
 */
public class LicenseException extends SsiException
{
	private static final long serialVersionUID = 1L;

	/**
	 * Initialize Exception.
	 * 
	 * @param strMessage
	 *            Explanation of the exception reason.
	 * @param iErrorCode
	 *            The native error code which is related to the exception.
	 */
	public LicenseException(String strMessage, int iErrorCode)
	{
		super(strMessage, iErrorCode);
	}

	/**
	 * Initialize Exception.
	 * 
	 * @param strMessage
	 *            Explanation of the exception reason.
	 * @param iErrorCode
	 *            The native error code which is related to the exception.
	 * @param e
	 *            An exception that cause the thrown of this exception (inner exception).
	 */
	public LicenseException(String strMessage, int iErrorCode, Exception e)
	{
		super(strMessage, iErrorCode, e);
	}

	/**
	 * Initialize Exception.
	 * 
	 * @param strMessage
	 *            Explanation of the exception reason.
	 * @param strDetails
	 *            Additional information about the exception.
	 * @param iErrorCode
	 *            The native error code which is related to the exception.
	 */
	public LicenseException(String strMessage, String strDetails, int iErrorCode)
	{
		super(strMessage, strDetails, iErrorCode);
	}
    
    /**
     * LicenseException constructor, sets error code = -1
     * @param strMessage Explanation of the exception reason.
     */
    public LicenseException(String strMessage)
    {
        super(strMessage, -1);
    }
}
