package welvavex.jssi.interfaces;

/**
 * Class for InternetNotConnectedException.
 */
public class InternetNotConnectedException extends SsiException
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
	public InternetNotConnectedException(String strMessage, int iErrorCode)
	{
		super(strMessage, iErrorCode);
	}
}
