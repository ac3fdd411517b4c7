package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Adds GDOP and TDOP to the base dilution values.
 */
public interface IExtendedDilutionOfPrecisionObservation extends IDilutionOfPrecisionObservation
{
	/**
	 * @return
	 * The Geometrical Dilution of Precision
	 */
	double getGDOP();
	
	/**
	 *@return
	 * The Time Dilution of Precision
	 */
	double getTDOP();
}
