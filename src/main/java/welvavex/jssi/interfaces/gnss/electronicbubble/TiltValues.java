package welvavex.jssi.interfaces.gnss.electronicbubble;

/**
 * Tilt of the receiver in x and y direction, in radians.
 */
public class TiltValues
{
	private double x;
	private double y;

	/**
	 * Stored without checks, and with no setters the values stay as constructed.
	 */
	public TiltValues(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}
}
