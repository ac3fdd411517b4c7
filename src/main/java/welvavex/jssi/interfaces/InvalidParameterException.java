package welvavex.jssi.interfaces;

/**
 * Class for InvalidParameterException.
 */
public class InvalidParameterException extends SsiException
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
	public InvalidParameterException(String strMessage, int iErrorCode)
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
	public InvalidParameterException(String strMessage, int iErrorCode, Exception e)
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
	public InvalidParameterException(String strMessage, String strDetails, int iErrorCode)
	{
		super(strMessage, strDetails, iErrorCode);
	}
	
	/**
	 * InvalidParameterException constructor, sets error code = -1
	 * @param strMessage Explanation of the exception reason.
	 */
	public InvalidParameterException(String strMessage)
	{
		super(strMessage, -1);
	}
}
