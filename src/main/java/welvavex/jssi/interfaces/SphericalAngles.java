package welvavex.jssi.interfaces;

/**Defines spherical angles in radians for data transfer
*/
public class SphericalAngles implements Comparable<SphericalAngles>
{
	/** Normalized horizontal angle */
	private double horizontalAngle;
	
	/** Normalized vertical angle */
	private double verticalAngle;
	
	/** Constructor
	 * \param hz The angle in the horizontal plane in radians
	 * \param v The angle in the vertical plane in radians 
	*/
	public SphericalAngles(double hz, double v)
	{
		this.horizontalAngle = SphericalAngles.getNormalizedRadianAngle(hz);
		this.verticalAngle = SphericalAngles.getNormalizedRadianAngle(v);
	}
	
	public double getHorizontalAngle()
	{
		return this.horizontalAngle;
	}

	public double getVerticalAngle()
	{
		return this.verticalAngle;
	}
	
	/** Adds horizontal and vertical angles to the internal angles
    * \param dhz The horizontal angle delta to add in radians      
    * \param dv The vertical angle delta t add in radians
   */
	public void add(double dhz, double dv)
	{
		if(Double.isNaN(dhz) && Double.isNaN(dv))
		{
			this.invalidate();
			return;
		}
		
		this.horizontalAngle = SphericalAngles.getNormalizedRadianAngle(this.horizontalAngle + dhz);
		this.verticalAngle = SphericalAngles.getNormalizedRadianAngle(this.verticalAngle + dv);
	}
	
	@Override
	public int compareTo(SphericalAngles angles)
	{
		if(this.horizontalAngle > angles.getHorizontalAngle() ||
			this.horizontalAngle == angles.getHorizontalAngle() && this.verticalAngle > angles.getVerticalAngle())
			return 1;
		
		if(this.horizontalAngle < angles.horizontalAngle ||
			this.horizontalAngle == angles.horizontalAngle && this.verticalAngle < angles.getVerticalAngle())
			return -1;
		
	    return 0;
	}
	
	public boolean equals(SphericalAngles angles)
	{
		return (this.horizontalAngle == angles.horizontalAngle &&
				this.verticalAngle == angles.verticalAngle);
	}
	
	@Override
	public boolean equals(Object checkObject)
	{
		if(checkObject instanceof SphericalAngles)
			return this.equals((SphericalAngles)checkObject);
		
		return false;
	}

	/** Normalize an angle in radians.
	 * The angle is converted to the range of 0.0 <= angle < 2PI.
	 * If a NaN value is passed in the return value will also be a NaN.
    * \param radianAngle The angle in radians to be normalized
    * \retun A normalized angle in radians
   */
	private static double getNormalizedRadianAngle(double radianAngle)
	{
		if(0 > radianAngle)
			radianAngle = SphericalAngles.doublePI - (Math.abs(radianAngle) % SphericalAngles.doublePI);

	    return radianAngle % SphericalAngles.doublePI;
	}

	boolean isValid()
	{
		return (!Double.isNaN(this.horizontalAngle) && !Double.isNaN(this.verticalAngle));
	}
	
	/** Invalidates the horizontal and vertical angle */
	void invalidate()
	{
		this.horizontalAngle = Double.NaN;
		this.verticalAngle = Double.NaN;
	}
	
	private static final double doublePI = 2 * Math.PI;
}
