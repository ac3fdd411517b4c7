package welvavex.licensing.internal;

/**
 * The JSON header of a serialized JOSE token.
 */
public final class JsonHeaders {
}
