package welvavex.jssi.interfaces.totalstation.correction;

/**
 * The base Interfaces for an instrument. 
 * All interfaces of concret optical, laser, tracker error components are derivered of this.
 * 
 * @see ICollimationError
 * @see IOpticalCollimationError
 * @see IGreenHighPowerLaserCollimationError
 * @see ITrackerCollimationError
 */
public interface IInstrumentError {

}
