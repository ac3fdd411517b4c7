package welvavex.licensing.internal;

/**
 * Details of a JOSE error.
 */
public final class ErrorDetails {
}
