package welvavex.licensing.internal;

/**
 * The signature part of a serialized JWS token.
 */
public final class JwsSignature {
}
