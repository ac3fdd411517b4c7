package welvavex.jssi.interfaces.totalstation.correction;

/**
 * The base-Interface represents a trunnion axis error object.
 *
 */
public interface ITrunnionAxisError extends IInstrumentError {
	/** allows to load the trunnion axis error.
	 * @return The trunnion axis error in radians
	 */
	public double getAngle();
}
