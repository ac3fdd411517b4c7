/*
 * Base unchecked exception that carries an integer error code and, through one constructor, an
 * operation description. getMessage returns the plain message when the code is zero. Otherwise it
 * fills a format string with the message, the code and, if set, the description. That format
 * string is decoded on each call from a static character table and an offset that the static
 * initializer sets once.
 */
package welvavex.jssi.interfaces;

import java.io.UnsupportedEncodingException;

/**Base exception for all exceptions thrown within the SSI */
public class SsiException extends RuntimeException
{
	private static final long serialVersionUID = 1L;
	
	public SsiException(String message, int errorCode)
	{
		super(message);
		
		this.errorCode = errorCode;
	}
	
	public SsiException(String message, int errorCode, Exception ex)
	{
		super(message, ex);
		
		this.errorCode = errorCode;
	}
	
	/**
	 * Only this constructor sets operationDescription and it takes no cause; the other two leave
	 * the description null.
	 */
	public SsiException(String operationDescription, String message, int errorCode)
	{
		super(message);
		
		this.operationDescription = operationDescription;
		this.errorCode = errorCode;
	}

	/** The internal error code. */
	public int getErrorCode() {return this.errorCode;}
	
	/** Tries to translate the internal error code to a useful error message.*/
	@Override
	public String getMessage()
	{
		// Zero means no code. With a description set, the three-value format is used, and without
		// one the two-value format is used; a null message is passed as an empty string.
		if(errorCode != 0)
			if(operationDescription != null)
				return String.format(decryptString(null, null, "", 127).intern(), 
					operationDescription, super.getMessage() != null?super.getMessage():"", errorCode);
			else
				return String.format(decryptString(null, null, "", 127).intern(), 
					super.getMessage() != null?super.getMessage():"", errorCode);
		
		return super.getMessage();
	}
	
	private String operationDescription;

	/** Error code is translated to an exception message */
	private int errorCode;

	/** Decodes an obfuscated string constant */
	private static String decryptString(String text, int[] codes, String encoded, int offset) {
        try {
            byte[] cipher = encoded != null ? encoded.getBytes("") : null;

            int idx = 0;

            char[] src = text != null ? text.toCharArray() : null;

            char[] map = cipherTable;
            int base = cipherOffset;

            // The byte branch runs when useByteInput is set; otherwise codes are read when
            // useIntInput is off, and the chars of text when it is on. Each branch walks its input
            // from last to first, adds offset (bytes) or subtracts it (ints, chars), looks the
            // result up in cipherTable and subtracts cipherOffset.
            if (useByteInput) {
                int length = cipher.length;
                char[] buf = new char[length];
                for (idx = 0; idx < length; idx++) {
                    buf[idx] = (char) (map[cipher[length - 1 - idx] + offset] - base);
                }
                return new String(buf);
            } else if (!useIntInput) {
                int length = codes.length;
                char[] buf = new char[length];
                for (idx = 0; idx < length; idx++) {
                    buf[idx] = (char) (map[codes[length - 1 - idx] - offset] - base);
                }
                return new String(buf);
            } else {
                int length = src.length;
                char[] buf = new char[length];
                for (idx = 0; idx < length; idx++) {
                    buf[idx] = (char) (map[src[length - 1 - idx] - offset] - base);
                }
                return new String(buf);
            }
        } catch (UnsupportedEncodingException ex) {
            // getBytes declares UnsupportedEncodingException, so it is rethrown as it is rather
            // than wrapped.
            throw SsiException.<RuntimeException>rethrowUnchecked(ex);
        }
    }

	/** Rethrows a checked exception without wrapping it */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased, so a checked exception leaves without a throws clause; the
		// RuntimeException return type lets callers write throw and satisfy flow analysis.
		throw (T) thrown;
	}
	
	private static char[] cipherTable;
    private static boolean useByteInput;
    private static boolean useIntInput;
    private static int cipherOffset;
	static { initStatics(); }
	
	/**
	 * Both flags are true, so decryptString always takes the byte branch.
	 */
	static void initStatics() {
		cipherTable = new char[] { };
        useByteInput = true;
        useIntInput = true;
        cipherOffset = 47;
        
	}

	
}
