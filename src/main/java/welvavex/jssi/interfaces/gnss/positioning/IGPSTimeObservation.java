package welvavex.jssi.interfaces.gnss.positioning;

import java.util.Date;

public interface IGPSTimeObservation extends IGNSSObservation {

	/**
	 * @return current GPS time with respect to the given GPS-UTC offset 
	 */
	Date getGpsTime();

	/**
	 * The offset that getGpsTime is given with respect to.
	 */
	int getGpsUtcOffset();
	
}
