package welvavex.jssi.interfaces.gnss.rtk;

/**
 * A time dependent datum transformation.
 */
public interface IDatumTransformationTimeDependent {
	/**
	 * The frame that the transformation starts from.
	 */
	IReferenceFrameDefinition getSourceFrame();
}
