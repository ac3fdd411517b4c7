package welvavex.jssi.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.rtk.ReferenceFrame;

/**
 * Epoch is a double here, not the int counter that IEpochObservation returns.
 */
public interface IReferenceSourceObservation extends IGNSSObservation 
{

	/**
	 * The observed reference system coordinates.
	 * 
	 * @return Returns the reference system coordinates.
	 */
	Coordinates getCoordinates();
	
	/**
	 * The corresponding geodetic datum epoch.
	 * 
	 * @return Returns the corresponding geodetic datum epoch.
	 */
	double getEpoch();

	/**
	 * The geodetic reference frame.
	 * 
	 * @return Returns the reference frame.
	 */
	ReferenceFrame getReferenceFrame();
}
