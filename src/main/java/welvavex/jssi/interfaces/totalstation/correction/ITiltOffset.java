package welvavex.jssi.interfaces.totalstation.correction;

/**
 * The tilt offset object.
 * 
 *
 */
public interface ITiltOffset extends IInstrumentError {

	/**
	 * allows to load the the tilt offset of the horizontal (compensator tilt offset trunnion axis) in radians. 
	 * @return Returns the offset at 0 gon
	 */
	public double getTrunnion();
	
	/**
	 * allows to load the the tilt offset of the  vertical (compensator tilt offset sighting axis) in radians. 
	 * @return Returns the offset at 0 gon
	 */
	public double getSighting();

}
