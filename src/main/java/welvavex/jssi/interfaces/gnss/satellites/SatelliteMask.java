package welvavex.jssi.interfaces.gnss.satellites;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for Satellite Mask Parameters
 */
public class SatelliteMask
{
	private final List<ISatelliteMaskParameter> parameters;

	/**
	 * Gets the parameters returned
	 */
	public List<ISatelliteMaskParameter> getParameters()
	{
		return parameters;
	}

	public SatelliteMask(List<ISatelliteMaskParameter> list)
	{
		this.parameters = new ArrayList<ISatelliteMaskParameter>(list);
	}
}
