package welvavex.jssi.interfaces;

/**
 * Class for GSMModemException.
 */
public class GSMModemException extends SsiException
{
    private static final long serialVersionUID = 1L;

    /** The is link down. */
    private boolean isLinkDown;
    
    /** The is sim card not detected. */
    private boolean isSimCardNotDetected;
    
    /** The is sim card pin wrong. */
    private boolean isSimCardPinWrong;
    
    /** The is sim card locked. */
    private boolean isSimCardLocked;

    /**
     * Initializes a new instance of the <see cref="GSMModemException" /> class.
     *
     * @param isLinkDown the is link down
     * @param isSimCardNotDetected the is sim card not detected
     * @param isSimCardPinWrong the is sim card pin wrong
     * @param isSimCardLocked the is sim card locked
     * @param strMessage the str message
     * @param iErrorCode the i error code
     */
    public GSMModemException(
            final boolean isLinkDown,
            final boolean isSimCardNotDetected,
            final boolean isSimCardPinWrong,
            final boolean isSimCardLocked,
            final String strMessage,
            final int iErrorCode)
            
    {
        super(strMessage, iErrorCode);
        this.isLinkDown = isLinkDown;
        this.isSimCardNotDetected = isSimCardNotDetected;
        this.isSimCardPinWrong = isSimCardPinWrong;
        this.isSimCardLocked = isSimCardLocked;
    }

    /**
     * Modem link down.
     *
     * @return the checks if is link down
     */
    public boolean getIsLinkDown()
    {
        return isLinkDown;
    }

    /**
     * Sets the checks if is link down.
     *
     * @param isLinkDown the new checks if is link down
     */
    public void setIsLinkDown(boolean isLinkDown)
    {
        this.isLinkDown = isLinkDown;
    }
    
    /**
     * SIM card not detected Error.
     *
     * @return the checks if is sim card not detected
     */
    public boolean getIsSimCardNotDetected()
    {
        return isSimCardNotDetected;
    }

    /**
     * Sets the checks if is sim card not detected.
     *
     * @param isSimCardNotDetected the new checks if is sim card not detected
     */
    public void setIsSimCardNotDetected(boolean isSimCardNotDetected)
    {
        this.isSimCardNotDetected = isSimCardNotDetected;
    }

    /**
     * SIM card PIN invalid.
     *
     * @return the checks if is sim card pin wrong
     */
    public boolean getIsSimCardPinWrong()
    {
        return isSimCardPinWrong;
    }

    /**
     * Sets the checks if is sim card pin wrong.
     *
     * @param isSimCardPinWrong the new checks if is sim card pin wrong
     */
    public void setIsSimCardPinWrong(boolean isSimCardPinWrong)
    {
        this.isSimCardPinWrong = isSimCardPinWrong;
    }

    /**
     * The SIM card is locked.
     *
     * @return the checks if is sim card locked
     */
    public boolean getIsSimCardLocked()
    {
        return isSimCardLocked;
    }

    /**
     * Sets the checks if is sim card locked.
     *
     * @param isSimCardLocked the new checks if is sim card locked
     */
    public void setIsSimCardLocked(boolean isSimCardLocked)
    {
        this.isSimCardLocked = isSimCardLocked;
    }
}
