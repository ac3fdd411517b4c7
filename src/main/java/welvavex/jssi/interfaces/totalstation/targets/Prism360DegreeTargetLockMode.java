package welvavex.jssi.interfaces.totalstation.targets;

/**
 * Lock modes of a 360 degree prism.
 */
public enum Prism360DegreeTargetLockMode
{
}
