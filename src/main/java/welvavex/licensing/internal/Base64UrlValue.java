package welvavex.licensing.internal;

import java.util.Base64;

/**
 * A Base64URL-encoded value (RFC 4648, section 5), as the parts of a JOSE token are written.
 */
public final class Base64UrlValue {

	/** the encoded text */
	private final String value;

	/**
	 * constructor.
	 * @param value the Base64URL-encoded text
	 */
	public Base64UrlValue(final String value) {
		this.value = value;
	}

	/**
	 * @return the decoded bytes
	 */
	public byte[] decode() {
		// The URL decoder treats '=' padding as optional and throws IllegalArgumentException on
		// characters outside the URL alphabet.
		return Base64.getUrlDecoder().decode(value);
	}

	@Override
	public String toString() {
		// Returns the encoded text unchanged, as used for the JWE additional authenticated data.
		return value;
	}
}
