package welvavex.licensing.internal;

import java.util.Set;

/**
 * Messages about JWE algorithms.
 */
final class AlgorithmNames {

	private AlgorithmNames() {
	}

	/**
	 * @return the message for an algorithm that is not among the supported ones
	 */
	static String unsupportedAlgorithmMessage(final JweAlgorithm alg, final Set<JweAlgorithm> supported) {
		// Both parts print through toString, for example the set [dir] when only DIRECT is
		// supported.
		return "Unsupported JWE algorithm " + alg + ", must be " + supported;
	}
}
