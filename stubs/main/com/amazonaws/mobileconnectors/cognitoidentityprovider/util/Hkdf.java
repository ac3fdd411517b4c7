/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.util;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** HKDF (RFC 5869) over the given HMAC algorithm. */
public final class Hkdf {
	private final String algorithm;
	private byte[] prk;

	private Hkdf(String algorithm) {
		this.algorithm = algorithm;
	}

	public static Hkdf getInstance(String algorithm) throws NoSuchAlgorithmException {
		Mac.getInstance(algorithm);
		return new Hkdf(algorithm);
	}

	public void init(byte[] ikm, byte[] salt) {
		try {
			Mac mac = Mac.getInstance(algorithm);
			mac.init(new SecretKeySpec(salt == null || salt.length == 0 ? new byte[mac.getMacLength()] : salt, algorithm));
			prk = mac.doFinal(ikm);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public byte[] deriveKey(String info, int length) {
		try {
			Mac mac = Mac.getInstance(algorithm);
			mac.init(new SecretKeySpec(prk, algorithm));
			byte[] out = new byte[length];
			byte[] t = new byte[0];
			for (int done = 0, i = 1; done < length; i++) {
				mac.update(t);
				mac.update(info.getBytes(StandardCharsets.UTF_8));
				mac.update((byte) i);
				t = mac.doFinal();
				int n = Math.min(t.length, length - done);
				System.arraycopy(t, 0, out, done, n);
				done += n;
			}
			return out;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
