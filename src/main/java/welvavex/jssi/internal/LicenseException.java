/*
 * Checked exception for license failures, carrying a message and an optional cause.
 */
package welvavex.jssi.internal;

public final class LicenseException extends Exception {
    public LicenseException(final String message) {
        super(message);
    }

    public LicenseException(final String message, final Exception pInnerException) {
        super(message, pInnerException);
    }
}
