package welvavex.jssi.interfaces.gnss;

/**
 * A geographic position: latitude and longitude in radians, height in meters.
 */
public class Coordinates
{
	private double latitude;
	private double longitude;
	private double height;

	/**
	 * Order is latitude, longitude, height; values are stored unchecked, and no setters change
	 * them later.
	 */
	public Coordinates(double latitude, double longitude, double height)
	{
		this.latitude = latitude;
		this.longitude = longitude;
		this.height = height;
	}

	public double getLatitude()
	{
		return latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}

	public double getHeight()
	{
		return height;
	}
}
