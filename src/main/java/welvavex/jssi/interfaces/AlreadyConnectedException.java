package welvavex.jssi.interfaces;

/**
 * Class for AlreadyConnectedException.
 */
public class AlreadyConnectedException extends SsiException
{
	private static final long serialVersionUID = 1L;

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
	public AlreadyConnectedException(String strMessage, int iErrorCode, Exception e)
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
	public AlreadyConnectedException(String strMessage, String strDetails, int iErrorCode)
	{
		super(strMessage, strDetails, iErrorCode);
	}

	/**
	 * Initialize Exception.
	 * 
	 * @param strMessage
	 *            Explanation of the exception reason.
	 * @param iErrorCode
	 *            The native error code which is related to the exception.
	 */
	public AlreadyConnectedException(String strMessage, int iErrorCode)
	{
		super(strMessage, iErrorCode);
	}
}
