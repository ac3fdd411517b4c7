package welvavex.licensing.internal;

/**
 * The payload part of a serialized JOSE token.
 */
public final class Base64Payload {
}
