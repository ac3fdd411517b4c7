package welvavex.licensing.internal;

/**
 * A JWE content encryption method ("enc" header, RFC 7518 section 5).
 */
public final class EncryptionMethod {

	/**
	 * CBC-HMAC lengths count both key halves: A128CBC_HS256 needs 32 bytes, a 16-byte MAC key and
	 * a 16-byte AES key.
	 */
	public static final EncryptionMethod A128CBC_HS256 = new EncryptionMethod("A128CBC-HS256", 256);
	public static final EncryptionMethod A192CBC_HS384 = new EncryptionMethod("A192CBC-HS384", 384);
	public static final EncryptionMethod A256CBC_HS512 = new EncryptionMethod("A256CBC-HS512", 512);
	/**
	 * GCM lengths are the AES key alone: A128GCM needs 16 bytes.
	 */
	public static final EncryptionMethod A128GCM = new EncryptionMethod("A128GCM", 128);
	public static final EncryptionMethod A192GCM = new EncryptionMethod("A192GCM", 192);
	public static final EncryptionMethod A256GCM = new EncryptionMethod("A256GCM", 256);

	/** the method name */
	private final String name;

	/** the length of the content encryption key in bits */
	private final int keyBitLength;

	/**
	 * The constructor is private, so these six constants are the only instances and identity
	 * comparison holds.
	 */
	private EncryptionMethod(final String name, final int keyBitLength) {
		this.name = name;
		this.keyBitLength = keyBitLength;
	}

	/**
	 * @return the length of the content encryption key in bits
	 */
	public int getKeyBitLength() {
		return keyBitLength;
	}

	@Override
	public String toString() {
		return name;
	}
}
