package welvavex.jssi.interfaces.gnss.satellites;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Container for ISatellite objects returned by satellite update events
 */
public class SatelliteContainer
{
	private List<ISatellite> satellites;

	/**
	 * Gets the satellites returned
	 */
	public List<ISatellite> getSatellites()
	{
		return satellites;
	}

	public SatelliteContainer(Collection<ISatellite> list)
	{
		satellites = new ArrayList<ISatellite>(list);
	}
}
