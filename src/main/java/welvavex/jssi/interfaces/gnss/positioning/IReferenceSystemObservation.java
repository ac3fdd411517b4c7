package welvavex.jssi.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.TectonicPlate;
import welvavex.jssi.interfaces.gnss.rtk.ReferenceFrame;

/**
 * getGlobalEpsgId may return null for unsupported frames, so callers must check before using it.
 */
public interface IReferenceSystemObservation extends IGNSSObservation {
	
	/**
	 * The new global reference frame as EPSG ID or null in case of unsupported
	 * values.
	 * 
	 * @return Returns the new global reference frame as EPSG ID.
	 */
	String getGlobalEpsgId();
	
	/**
	 * The geodetic reference frame.
	 * 
	 * @return Returns the geodetic reference frame.
	 */
	ReferenceFrame getReferenceFrame();
	
	/**
	 * The corresponding geodetic datum epoch.
	 * 
	 * @return Returns the corresponding geodetic datum epoch.
	 */
	double getEpoch();
	
	/**
	 * The corresponding tectonic plate.
	 * 
	 * @return Returns the corresponding tectonic plate.
	 */
	TectonicPlate getTectonicPlate();
}
