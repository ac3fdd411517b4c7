/*
 * Collects the positioning parameters handed to startPositioning. The copying constructor builds
 * its own list, but getParameters returns that live list, so changes made through it alter these
 * settings.
 */
package welvavex.jssi.interfaces.gnss.positioning;

import java.util.ArrayList;
import java.util.Collection;

public class PositioningSettings
{
	private Collection<IPositioningParameter> list;
	
	public PositioningSettings()
	{
		this.list = new ArrayList<IPositioningParameter>();
	}
	
	public PositioningSettings(Collection<IPositioningParameter> list)
	{
		this.list = new ArrayList<IPositioningParameter>();
		// A null argument makes addAll throw NullPointerException; duplicate parameters are kept
		// as given.
		this.list.addAll(list);
	}
	
	public Collection<IPositioningParameter> getParameters()
	{
		return this.list;
	}
	
	public void add(IPositioningParameter parameter)
	{
		this.list.add(parameter);
	}
}
