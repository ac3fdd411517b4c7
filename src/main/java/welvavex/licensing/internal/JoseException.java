package welvavex.licensing.internal;

/**
 * A JOSE object could not be processed, for example a JWE that fails to decrypt.
 */
public class JoseException extends JoseBaseException {

	/**
	 * constructor.
	 * @param message message
	 */
	public JoseException(final String message) {
		// Decryption failures are reported with this type and a message naming the cause.
		super(message);
	}
}
