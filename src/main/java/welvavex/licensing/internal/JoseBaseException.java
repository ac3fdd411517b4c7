package welvavex.licensing.internal;

/**
 * Base of the checked JOSE exceptions.
 */
public class JoseBaseException extends Exception {

	/**
	 * constructor.
	 * @param message message
	 */
	public JoseBaseException(final String message) {
		super(message);
	}
}
