package welvavex.licensing.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * String constants of the JOSE classes.
 */
final class Strings {

	/** The character set of JOSE text: UTF-8. */
	public static final Charset CHARSET = StandardCharsets.UTF_8;

	/**
	 * Holds constants only, so no instances are made.
	 */
	private Strings() {
	}
}
