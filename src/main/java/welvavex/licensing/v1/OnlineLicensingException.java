/*
 * Checked exception that carries only a text message, passed straight to Exception.
 */
package welvavex.licensing.v1;

public class OnlineLicensingException extends Exception
{
    public OnlineLicensingException(String message)
    {
        super(message);
    }
}
