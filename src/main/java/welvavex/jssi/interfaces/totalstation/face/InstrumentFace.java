package welvavex.jssi.interfaces.totalstation.face;

/**
 * Faces of the instrument.
 */
public enum InstrumentFace
{
	/**
	 * Face1 and Face2 are the only faces declared.
	 */
	Face1,
	Face2
}
