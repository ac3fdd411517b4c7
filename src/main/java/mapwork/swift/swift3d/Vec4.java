/*
 * Four-component double vector backed by the public array _v, which Vec4Array passes directly to
 * native code. Arithmetic returns new vectors and leaves operands unchanged; only the setters and
 * normalize change a vector in place. Length and normalize include w, so a vector with a w of 1 is
 * not treated as a 3D point.
 */
package mapwork.swift.swift3d;

public class Vec4 
{
	/**
	 * Every constructor replaces this initial array with its own.
	 */
	public double[] _v = new double[]{ 0.0, 0.0, 0.0 ,0.0 };
	
	public Vec4()
	{
		_v = new double[]{ 0.0, 0.0, 0.0 ,0.0 };
	}
	
	public Vec4(double x, double y, double z, double w)
	{
		_v = new double[]{ x, y, z, w };
	}
	
	public Vec4(Vec4 v)
	{
		_v = new double[]{ v.x(), v.y(), v.z(), v.w() };
	}
	
	/**
	 * An index of 4 or more returns 0 instead of throwing; a negative index still throws.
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
	 * Writes to index 4 or above are ignored; negative indices throw.
	 */
	public void set(int i, double v)
	{
		if(i>=_v.length)
		{
			return;
		}		
		
		_v[i] = v;
	}
	
	// Vec4 entry component accessor/set methods.
	public double x() { return _v[0]; }
	public void set_x( double v ) { _v[0] = v; }
	public double y() { return _v[1]; }
	public void set_y( double v ) { _v[1] = v; }
	public double z() { return _v[2]; }
	public void set_z( double v ) { _v[2] = v; }
	public double w() { return _v[3]; }
	public void set_w( double v ) { _v[3] = v; }
	
	public void set(double x, double y, double z, double w)
	{
		_v[0] = x;
		_v[1] = y;
		_v[2] = z;
		_v[3] = w;
	}
	
	// Vec4 entry component accessor/set methods.
	public double r() { return _v[0]; }
	public void set_r( double v ) { _v[0] = v; }
	public double g() { return _v[1]; }
	public void set_g( double v ) { _v[1] = v; }
	public double b() { return _v[2]; }
	public void set_b( double v ) { _v[2] = v; }
	public double a() { return _v[3]; }
	public void set_a( double v ) { _v[3] = v; }
	
	public Vec4 add(Vec4 v)
	{
		return new Vec4(_v[0]+v._v[0], _v[1]+v._v[1], _v[2]+v._v[2], _v[3]+v._v[3]);
	}
		
	public Vec4 sub(Vec4 v)
	{
		return new Vec4(_v[0]-v._v[0], _v[1]-v._v[1], _v[2]-v._v[2], _v[3]-v._v[3]);
	}
	
	public Vec4 mul(double rhs)
	{
		return new Vec4(_v[0]*rhs, _v[1]*rhs, _v[2]*rhs, _v[3]*rhs);
	}
	
	/**
	 * Same result as dot: the sum of all four component products.
	 */
	public double mul(Vec4 v)
	{
		return _v[0]*v._v[0] + _v[1]*v._v[1] + _v[2]*v._v[2] + _v[3]*v._v[3];
	}
	
	/**
	 * Dividing by 0 gives infinite or NaN components rather than throwing.
	 */
	public Vec4 div(double rhs)
	{
		return new Vec4(_v[0]/rhs, _v[1]/rhs, _v[2]/rhs, _v[3]/rhs);
	}
	    
	public double dot(Vec4 v)
	{
		return _v[0]*v._v[0] + _v[1]*v._v[1] + _v[2]*v._v[2] + _v[3]*v._v[3];
	}
	
	/**
	 * Takes a Vec3 and uses only this vector's x, y and z, ignoring w, so the result is a 3D cross
	 * product.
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
		return Math.sqrt( _v[0]*_v[0] + _v[1]*_v[1] + _v[2]*_v[2] + _v[3]*_v[3] );
	}
	
	/** Length squared of the vector = vec . vec */
	public double length2()
	{
		return _v[0]*_v[0] + _v[1]*_v[1] + _v[2]*_v[2] + _v[3]*_v[3];
	}
	    
	/** Normalize the vector so that it has length unity.
	 * Returns the previous length of the vector.
	 */
	public double normalize()
	{
		// All four components are scaled, e.g. (0,0,3,4) becomes (0,0,0.6,0.8) and returns 5; a
		// zero vector is left unchanged.
		double norm = length();
		if (norm>0.0)
		{
			double inv = 1.0/norm;
			_v[0] *= inv;
			_v[1] *= inv;
			_v[2] *= inv;
			_v[3] *= inv;
		}
		return  norm;
	}
}
