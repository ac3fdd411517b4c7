/*
 * Three-component double vector backed by the public array _v, which Vec3Array hands directly to
 * native calls. add, sub, mul, div and cross return new vectors and leave both operands unchanged.
 * Only the setters and normalize change a vector in place.
 */
package mapwork.swift.swift3d;

public class Vec3 
{
	/**
	 * Every constructor replaces this initial array with its own.
	 */
	public double[] _v = new double[]{ 0.0, 0.0, 0.0 };
	
	public Vec3()
	{
		_v = new double[]{ 0.0, 0.0, 0.0 };
	}
	
	public Vec3(double x, double y, double z)
	{
		_v = new double[]{ x, y, z };
	}
	
	public Vec3(Vec3 v)
	{
		_v = new double[]{ v.x(), v.y(), v.z() };
	}
	
	public static Vec3 createXAxis()
	{
		return new Vec3(1, 0, 0);
	}
	
	public static Vec3 createYAxis()
	{
		return new Vec3(0, 1, 0);
	}
	
	public static Vec3 createZAxis()
	{
		return new Vec3(0, 0, 1);
	}
	
	/**
	 * An index of 3 or more returns 0 instead of throwing; a negative index still throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public double get(int i)
	{
		if(i>=_v.length)
		{
			return 0;
		}
		
		return _v[i];
	}
	/**
	 * Writes to index 3 or above are ignored; negative indices throw.
	 */
	public void set(int i, double v)
	{
		if(i>=_v.length)
		{
			return;
		}		
		
		_v[i] = v;
	}
	
	// Vec3 entry component accessor/set methods.
	public double x() { return _v[0]; }
	public void set_x( double v ) { _v[0] = v; }
	public double y() { return _v[1]; }
	public void set_y( double v ) { _v[1] = v; }
	public double z() { return _v[2]; }
	public void set_z( double v ) { _v[2] = v; }
	
	// Set the vector position's value.
	public void set(double x, double y, double z)
	{
		_v[0] = x;
		_v[1] = y;
		_v[2] = z;
	}
	
	/**
	 * Colour-style names for the same three components as x, y and z.
	 */
	public double r() { return _v[0]; }
	public void set_r( double v ) { _v[0] = v; }
	public double g() { return _v[1]; }
	public void set_g( double v ) { _v[1] = v; }
	public double b() { return _v[2]; }
	public void set_b( double v ) { _v[2] = v; }
	
	/**
	 * Uses an absolute tolerance of 1e-13 per component. Near 1e6 the gap between adjacent doubles
	 * is already about 1e-10, so at that scale only exactly equal values pass.
	 */
	public boolean isEqual(Vec3 v)
	{
		return Math.abs(x()-v.x()) < 0.0000000000001 && Math.abs(y()-v.y()) < 0.0000000000001 && Math.abs(z()-v.z()) < 0.0000000000001;
	}
	
	public Vec3 add(Vec3 v)
	{
		return new Vec3(_v[0]+v._v[0], _v[1]+v._v[1], _v[2]+v._v[2]);
	}
	
	public Vec3 sub(Vec3 v)
	{
		return new Vec3(_v[0]-v._v[0], _v[1]-v._v[1], _v[2]-v._v[2]);
	}
	
	public Vec3 mul(double rhs)
	{
		return new Vec3(_v[0]*rhs, _v[1]*rhs, _v[2]*rhs);
	}
	
	/** Calculate dot product. */
	public double mul(Vec3 v)
	{
		return _v[0]*v._v[0] + _v[1]*v._v[1] + _v[2]*v._v[2];
	}
	
	/**
	 * Dividing by 0 gives infinite or NaN components rather than throwing.
	 */
	public Vec3 div(double rhs)
	{
		return new Vec3(_v[0]/rhs, _v[1]/rhs, _v[2]/rhs);
	}
	
	public double dot(Vec3 v)
	{
		return _v[0]*v._v[0] + _v[1]*v._v[1] + _v[2]*v._v[2];
	}
	
	/**
	 * Right-handed, e.g. the x axis crossed with the y axis gives (0,0,1).
	 */
	public Vec3 cross(Vec3 v)
	{
		return new Vec3( _v[1]*v._v[2] - _v[2]*v._v[1],
				_v[2]*v._v[0] - _v[0]*v._v[2],
				_v[0]*v._v[1] - _v[1]*v._v[0]);
	}
	
	/** Length of the vector = sqrt( vec . vec ) */
	public double length()
	{
		return Math.sqrt(_v[0]*_v[0] + _v[1]*_v[1] + _v[2]*_v[2]);
	}
	
	/** Length of the vector projected onto the xy plane, ignoring z. */
	public double length2D()
	{
		return Math.sqrt(_v[0]*_v[0] + _v[1]*_v[1]);
	}
	
	/** Length squared of the vector = vec . vec */
	public double length2()
	{
		return _v[0]*_v[0] + _v[1]*_v[1] + _v[2]*_v[2] ;
	}
	
	/** Normalize the vector so that it has length unity.
	 *  Returns the previous length of the vector.
	 */
	public double normalize()
	{
		// A zero vector is left unchanged and 0 is returned.
		double norm = length();
		if (norm>0.0)
		{
			double inv = 1.0f/norm;
			_v[0] *= inv;
			_v[1] *= inv;
			_v[2] *= inv;
		}
		
		return  norm;
	}
}
