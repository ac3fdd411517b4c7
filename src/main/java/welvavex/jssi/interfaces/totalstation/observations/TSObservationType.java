package welvavex.jssi.interfaces.totalstation.observations;

/**
 * Type of a total station observation. Types are compared by identity.
 */
public class TSObservationType
{
}
