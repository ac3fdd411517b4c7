package welvavex.licensing.internal;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * JWE content decryption with AES: AES/GCM and AES/CBC with HMAC-SHA2 (RFC 7518, section 5).
 */
final class JweContentCipher {

	/** The supported encryption methods. */
	public static final Set<EncryptionMethod> SUPPORTED_ENCRYPTION_METHODS;

	/** The encryption methods for each content key length in bits. */
	public static final Map<Integer, Set<EncryptionMethod>> COMPATIBLE_ENCRYPTION_METHODS;

	static {
		// LinkedHashSet keeps declaration order when the methods are iterated.
		final Set<EncryptionMethod> methods = new LinkedHashSet<EncryptionMethod>();
		methods.add(EncryptionMethod.A128CBC_HS256);
		methods.add(EncryptionMethod.A192CBC_HS384);
		methods.add(EncryptionMethod.A256CBC_HS512);
		methods.add(EncryptionMethod.A128GCM);
		methods.add(EncryptionMethod.A192GCM);
		methods.add(EncryptionMethod.A256GCM);
		SUPPORTED_ENCRYPTION_METHODS = Collections.unmodifiableSet(methods);

		// Groups methods by key length: 256 maps to A128CBC_HS256 and A256GCM, 128 to A128GCM
		// alone.
		final Map<Integer, Set<EncryptionMethod>> byLength = new HashMap<Integer, Set<EncryptionMethod>>();
		for (EncryptionMethod method : methods) {
			Set<EncryptionMethod> set = byLength.get(method.getKeyBitLength());
			if (set == null) {
				set = new LinkedHashSet<EncryptionMethod>();
				byLength.put(method.getKeyBitLength(), set);
			}
			set.add(method);
		}
		COMPATIBLE_ENCRYPTION_METHODS = Collections.unmodifiableMap(byLength);
	}

	private JweContentCipher() {
	}

	/**
	 * Decrypts the cipher text and checks its authentication tag; the additional authenticated
	 * data is the ASCII of the Base64URL header.
	 *
	 * @return the plain text
	 * @throws JoseException if the method is not supported, the key does not fit it, or the
	 *             authentication fails
	 */
	public static byte[] decrypt(final JweHeader header, final Base64UrlValue encryptedKey,
			final Base64UrlValue iv, final Base64UrlValue cipherText, final Base64UrlValue authTag,
			final SecretKey key, final SharedContext context) throws JoseException {
		final EncryptionMethod enc = header.getEncryptionMethod();
		final byte[] keyBytes = key.getEncoded();
		// Membership is by identity, since EncryptionMethod does not override equals.
		if (enc == null || !SUPPORTED_ENCRYPTION_METHODS.contains(enc)) {
			throw new JoseException("Unsupported JWE encryption method " + enc);
		}
		// Key length must match exactly: 32 bytes for A128CBC_HS256, 16 for A128GCM.
		if (keyBytes == null || keyBytes.length * 8 != enc.getKeyBitLength()) {
			throw new JoseException("The content encryption key does not fit " + enc);
		}
		// The AAD is the header's encoded text, not its decoded JSON.
		final byte[] aad = header.toBase64UrlValue().toString().getBytes(StandardCharsets.US_ASCII);
		try {
			// The name suffix picks the mode; every supported method not ending in GCM is a
			// CBC-HMAC one.
			if (enc.toString().endsWith("GCM")) {
				final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
				// The tag length is fixed at 128 bits, as used by every JWE GCM method.
				cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"),
						new GCMParameterSpec(128, iv.decode()));
				cipher.updateAAD(aad);
				final byte[] ct = cipherText.decode();
				final byte[] tag = authTag.decode();
				// Java's GCM cipher expects the tag appended to the cipher text, so the two are
				// joined.
				final byte[] input = Arrays.copyOf(ct, ct.length + tag.length);
				System.arraycopy(tag, 0, input, ct.length, tag.length);
				return cipher.doFinal(input);
			}
			// AES_CBC_HMAC_SHA2: the first half of the key is the MAC key, the second half the
			// AES key; the tag is the first half of the HMAC over AAD, IV, cipher text and the
			// AAD bit length.
			final int half = keyBytes.length / 2;
			// half*16 gives the hash size: a 16-byte half selects HmacSHA256, and 32 bytes selects
			// HmacSHA512.
			final Mac mac = Mac.getInstance("HmacSHA" + (half * 16));
			mac.init(new SecretKeySpec(keyBytes, 0, half, mac.getAlgorithm()));
			mac.update(aad);
			mac.update(iv.decode());
			mac.update(cipherText.decode());
			// The AAD length in bits as a 64-bit big-endian value; a 100-byte AAD gives 800.
			mac.update(ByteBuffer.allocate(8).putLong(aad.length * 8L).array());
			// The tag is the MAC truncated to half the key length: 16 bytes for A128CBC_HS256.
			final byte[] expected = Arrays.copyOf(mac.doFinal(), half);
			// isEqual runs in time independent of where the bytes differ and returns false on a
			// length mismatch.
			if (!MessageDigest.isEqual(expected, authTag.decode())) {
				throw new JoseException("MAC check failed");
			}
			// Decrypting only after the MAC passes keeps unauthenticated data away from the
			// padding check.
			final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, half, half, "AES"),
					new IvParameterSpec(iv.decode()));
			return cipher.doFinal(cipherText.decode());
		} catch (GeneralSecurityException e) {
			throw new JoseException("Couldn't decrypt the JWE: " + e.getMessage());
		}
	}
}
