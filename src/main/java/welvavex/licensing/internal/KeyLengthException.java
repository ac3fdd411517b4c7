package welvavex.licensing.internal;

/**
 * POJO class to represent an API usage error or security policy violation due
 * to a AES key not conforming the specified requirements.
 */
public final class KeyLengthException extends JoseBaseException {
	
	/** internal Error code */
	private final int code;
	
	/** details */
	private final ErrorDetails details;

	/**
	 * constructor.
	 * @param message message
	 */
	public KeyLengthException(final String message) {
		super(message);
		
		// This constructor always sets code 0 and no details, so only the message carries
		// information.
		this.code = 0;
		this.details = null;
		
	}
}
