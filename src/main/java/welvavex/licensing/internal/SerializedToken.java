package welvavex.licensing.internal;

import java.io.Serializable;

/**
 * POJO for serialized token.
 * 
 */
public final class SerializedToken implements Serializable {

	 

	/** Header */
	private final JsonHeaders header;

	/** serialized string */
	private final String text;

	/** byte array */
	private final byte[] bytes;

	/** EncodedData */
	private final Base64UrlValue encoded;

	/** Signature */
	private final JwsSignature signature;

	/** Message */
	private final Base64Payload payload;

	/** Kind of source this token was created from, see PayloadKind */
	private final int kind;

	
	/**
	 * Ctor 
	 * 
	 * @param encoded the Base64URL-encoded value
	 */
	public SerializedToken(final Base64UrlValue encoded) {

		// Null is rejected up front, so a COMPACT token always has an encoded value.
		if (encoded == null) {
			throw new IllegalArgumentException(
					"The Base64URL-encoded object must not be null");
		}

		this.header = null;
		this.text = null;
		this.bytes = null;
		this.encoded = encoded;
		this.signature = null;
		this.payload = null;

		// Each constructor sets exactly one source field, and kind records which one.
		this.kind = PayloadKind.COMPACT;
	}

	 

	/**
	 * Constructor.
	 * 
	 * @param bytes the byte array
	 */
	public SerializedToken(final byte[] bytes) {
		if (bytes == null) {
			throw new IllegalArgumentException(
					"The byte array must not be null");
		}

		this.header = null;
		this.text = null;
		// The caller's array is kept by reference, so later changes to it show up in toString.
		this.bytes = bytes;
		this.encoded = null;
		this.signature = null;
		this.payload = null;

		this.kind = PayloadKind.BYTES;
	}

	/** override Object.toString() method. */
	@Override
	public final String toString() {
		String result = null;

		// The byte source takes precedence over the encoded one.
		if (this.bytes != null) {
			byte[]  bytes = this.bytes;
			if (bytes != null) {
				result = new String(bytes, Strings.CHARSET);
			}
		} else 
			if (this.encoded != null) {
				// The encoded value is decoded first, so toString shows the decoded content rather
				// than the Base64URL text.
				result = new String(this.encoded.decode(), Strings.CHARSET);
			}

		 
		return result;
	}
}
