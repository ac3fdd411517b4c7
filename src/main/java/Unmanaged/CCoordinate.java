/*
 * Mutable north, east and height point used for every position in the station code; the getters
 * and setters use _n, _e and _z, never the separate public Z field.
 */
package Unmanaged;

public class CCoordinate
{
	double _n;
	double _e;
	double _z;
	
	public double Z;
	
	public CCoordinate()
	{
		_n = 0;
		_e = 0;
		_z = 0;
	}
	public CCoordinate(double pdbN, double pdbE)
	{
		_n = pdbN;
		_e = pdbE;
		_z = 0;
	}
	public CCoordinate(double pdbN, double pdbE, double pdbZ)
	{
		_n = pdbN;
		_e = pdbE;
		_z = pdbZ;
	}
	
	public double GetN()
	{
		return _n;
	}
	
	public double GetE()
	{
		return _e;
	}
	
	public double GetZ()
	{
		return _z;
	}
	
	public void SetN(double pdbN)
	{
		_n = pdbN;
	}
	
	public void SetE(double pdbE)
	{
		_e = pdbE;
	}
	
	public void SetZ(double pdbZ)
	{
		_z = pdbZ;
	}
}
