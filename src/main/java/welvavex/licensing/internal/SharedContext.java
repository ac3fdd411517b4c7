package welvavex.licensing.internal;

/**
 * State that a JWE processor shares with the content cipher.
 */
public final class SharedContext {
}
