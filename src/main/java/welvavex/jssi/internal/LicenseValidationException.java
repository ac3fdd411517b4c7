package welvavex.jssi.internal;

/**
 * Thrown when an application licence cannot be validated.
 */
public final class LicenseValidationException extends Exception {
    /**
     * A checked exception, so callers must catch or declare it.
     */
    public LicenseValidationException(final String message) {
        super(message);
    }
}
