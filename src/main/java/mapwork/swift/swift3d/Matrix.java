/*
 * Holds a 4x4 matrix in native memory and reaches it only through its handle. Constructors and
 * static Create factories each get a matrix from an init native and wrap its handle. Make and Set
 * methods overwrite the existing native matrix, and PreMult, PostMult and the getters combine it
 * with other matrices or vectors. Vectors cross JNI as their _v double arrays, so natives that
 * write into an argument change the caller's Vec3. Handles that come back from natives are wrapped
 * without copying, and in Inverse a zero handle becomes null.
 */
package mapwork.swift.swift3d;

import mapwork.swift.system.NativeObject;

public class Matrix extends NativeObject {

	private static native long init();
	private static native long initIdentity();
	private static native long initM(long nativeHandler);
	private static native long initDDD(double e00, double e01, double e02, double e03,
	                              double e10, double e11, double e12, double e13,
	                              double e20, double e21, double e22, double e23,
	                              double e30, double e31, double e32, double e33);
	private static native long initTranslateDDD(double x, double y, double z);
	private static native long initTranslateV(double[] vec);
	private static native long initRotateDDDD(double angle, double x, double y, double z);
	private static native long initRotateDV(double angle, double[] vec);
	private static native long initRotateVV(double[] from, double[] to);
	private static native long initRotateDVDVDV(double angle1, double[] vec1, double angle2, double[] vec2,
            double angle3, double[] vec3);
	private static native long initOrthoVV(double[] min, double[] max);
	private static native long initOrthoDDDDDD(double left, double right, double bottom, double top, double zNear, double zFar);
	private static native long initOrtho2D(double left, double right, double bottom, double top);
	private static native boolean valid(long nativeHandler);
	private static native boolean isNaN(long nativeHandler);
	private static native boolean isIdentity(long nativeHandler);
	private static native double get(long nativeHandler, int row, int col);
	private static native void setRC(long nativeHandler, int row, int col, double v);
	private static native void setM(long nativeHandler, long nativeHandler2);
	private static native void setDDD(long nativeHandler, double e00, double e01, double e02, double e03,
            double e10, double e11, double e12, double e13,
            double e20, double e21, double e22, double e23,
            double e30, double e31, double e32, double e33);
	private static native void makeIdentity(long nativeHandler);
	private static native void makeScaleV(long nativeHandler, double[] scale);
	private static native void makeScaleDDD(long nativeHandler, double x, double y, double z);
	private static native void makeTranslateV(long nativeHandler, double[] vec);
	private static native void makeTranslateDDD(long nativeHandler, double x, double y, double z);
	private static native void makeRotateVV(long nativeHandler, double[] from, double[] to);
	private static native void makeRotateDV(long nativeHandler, double angle, double[] vec);
	private static native void makeRotateDDDD(long nativeHandler, double angle, double x, double y, double z);
	private static native void makeRotateDVDVDV(long nativeHandler, double angle1, double[] vec1, double angle2, double[]vec2, double angle3, double[] vec3);
	private static native void makeOrthoDDDDDD(long nativeHandler, double left, double right, double bottom, double top, double zNear, double zFar);
	private static native void makeOrthoVV(long nativeHandler, double[] left, double[] right);
	private static native boolean getOrthoVV(long nativeHandler, double[] left, double[] right);
	private static native void makeOrtho2D(long nativeHandler, double left, double right, double bottom, double top);
	private static native void makeFrustumDDDDDD(long nativeHandler, double left, double right, double bottom, double top, double zNear, double zFar);
	private static native void makeFrustumVV(long nativeHandler, double[] left, double[] right);
	private static native boolean getFrustumVV(long nativeHandler, double[] left, double[] right);
	private static native void makePerspective(long nativeHandler, double fovy, double aspectRatio, double zNear, double zFar);
	private static native boolean getPerspective(long nativeHandler, double[] fovy_3);
	private static native void makeLookAt(long nativeHandler, double[] eye, double[] center, double[] up);
	private static native void getLookAt(long nativeHandler, double[] eye, double[] center, double[] up, double lookDistance);
	private static native boolean invert(long nativeHandler, long invertHandler);
	private static native long inverse(long nativeHandler);
	private static native double[] preMult3(long nativeHandler, double[] v1);
	private static native double[] postMult3(long nativeHandler, double[] v1);
	private static native double[] preMult4(long nativeHandler, double[] v1_4);
	private static native double[] postMult4(long nativeHandler, double[] v1_4);
	private static native void preMultM(long nativeHandler, long nativeHandler2);
	private static native void postMultM(long nativeHandler, long nativeHandler2);
	private static native void preMultTranslate(long nativeHandler, double[] vec);
	private static native void postMultTranslate(long nativeHandler, double[] vec);
	private static native void preMultScale(long nativeHandler, double[] vec);
	private static native void postMultScale(long nativeHandler, double[] vec);
	private static native void getScale(long nativeHandler, double[] scale_3);
	private static native void getTrans(long nativeHandler, double[] trans_4);
	private static native void setTrans(long nativeHandler, double[] trans);
	
	public Matrix()
	{
		mNative = init();
	}
	
	/**
	 * Adopts an existing native handle without allocating. The Create factories pass their init
	 * result straight in, while Inverse and the other wrappers do so only for a non-zero handle.
	 */
	Matrix(long nativeHandler)
	{
		mNative = nativeHandler;
	}
	
	public Matrix(Matrix mat)
	{
		// Keeps the handle that initM returns for mat's handle, whereas Matrix(long) keeps the
		// given handle itself. A null mat throws NullPointerException.
		mNative = initM(mat.GetNative());
	}
	
	public Matrix(double e00, double e01, double e02, double e03,
                  double e10, double e11, double e12, double e13,
                  double e20, double e21, double e22, double e23,
                  double e30, double e31, double e32, double e33)
	{
		// The element names read eRC, with the row first and then the column, and are forwarded to
		// initDDD in that row-by-row order.
		mNative = initDDD(e00, e01, e02, e03,
                e10, e11, e12, e13,
                e20, e21, e22, e23,
                e30, e31, e32, e33);
	}
	
	/**
	 * Each Create factory builds its matrix with a single init native and wraps the result
	 * unchecked; unlike Inverse, a zero handle is not turned into null here.
	 */
	public static Matrix CreateIdentity()
	{
		return new Matrix(initIdentity());
	}
	
	public static Matrix CreateTranslate(Vec3 vec)
	{
		return new Matrix(initTranslateV(vec._v));
	}
	
	public static Matrix CreateTranslate(double x, double y, double z)
	{
		return new Matrix(initTranslateDDD(x, y, z));
	}
	
	public static Matrix CreateRotate(Vec3 from, Vec3 to)
	{
		return new Matrix(initRotateVV(from._v, to._v));
	}
	
	public static Matrix CreateRotate(double angle, Vec3 vec)
	{
		return new Matrix(initRotateDV(angle, vec._v));
	}
	
	public static Matrix CreateRotate(double angle, double x, double y, double z)
	{
		return new Matrix(initRotateDDDD(angle, x, y, z));
	}
	
	public static Matrix CreateRotate(double angle1, Vec3 vec1, double angle2, Vec3 vec2,double angle3, Vec3 vec3)
	{
		// The three angle and axis pairs are forwarded together in the order given; how they
		// combine is left to the native code.
		return new Matrix(initRotateDVDVDV(angle1, vec1._v, angle2, vec2._v, angle3, vec3._v));
	}
	
	public static Matrix CreateOrtho(Vec3 min, Vec3 max)
	{
		// Only the _v arrays of min and max are passed; the Vec3 objects themselves are not kept.
		return new Matrix(initOrthoVV(min._v, max._v));
	}
	
	public static Matrix CreateOrtho(double left, double right, double bottom, double top, double zNear, double zFar)
	{
		return new Matrix(initOrthoDDDDDD(left, right, bottom, top, zNear, zFar));
	}
	
	public static Matrix CreateOrtho2D(double left, double right, double bottom, double top)
	{
		return new Matrix(initOrtho2D(left, right, bottom, top));
	}
	
	public boolean valid()
	{
		return valid(mNative);
	}
	
	public boolean isNaN()
	{
		return isNaN(mNative);
	}
	
	public boolean isIdentity()
	{
		return isIdentity(mNative);
	}
	
	public double Get(int row, int col)
	{
		// row and col reach native code unchecked, so the allowed range is whatever the native get
		// accepts.
		return get(mNative, row, col);
	}
	
	public void Set(int row, int col, double v)
	{
		 setRC(mNative, row, col, v);
	}
	
	public void Set(Matrix mat)
	{
		// Both handles go to setM. A null mat throws NullPointerException when GetNative is called
		// on it.
		setM(mNative, mat.GetNative());
	}
	
    public void Set(double e00, double e01, double e02, double e03,
                  double e10, double e11, double e12, double e13,
                  double e20, double e21, double e22, double e23,
                  double e30, double e31, double e32, double e33)
    {
    	setDDD(mNative, e00, e01, e02, e03,
                e10, e11, e12, e13,
                e20, e21, e22, e23,
                e30, e31, e32, e33);
    }
    
    public void MakeIdentity()
    {
    	// The Make methods rewrite this native matrix in place instead of creating a new one, so
    	// any Matrix wrapping the same handle sees the change.
    	makeIdentity(mNative);
    }
    
    public void MakeScale(Vec3 vec)
    {
    	makeScaleV(mNative, vec._v);
    }
    
    public void MakeScale(double x, double y, double z)
    {
    	makeScaleDDD(mNative, x, y, z);
    }
    
    public void MakeTranslate(Vec3 vec)
    {
    	makeTranslateV(mNative, vec._v);
    }
    
    public void MakeTranslate(double x, double y, double z)
    {
    	makeTranslateDDD(mNative, x, y, z);
    }
    
    public void MakeRotate(Vec3 from, Vec3 to)
    {
    	makeRotateVV(mNative, from._v, to._v);
    }
    
    public void MakeRotate(double angle, Vec3 vec)
    {
    	makeRotateDV(mNative, angle, vec._v);
    }
    
    public void MakeRotate(double angle, double x, double y, double z)
    {
    	makeRotateDDDD(mNative, angle, x, y, z);
    }
    
    public void MakeRotate(double angle1, Vec3 vec1, double angle2, Vec3 vec2, double angle3, Vec3 vec3)
    {
    	makeRotateDVDVDV(mNative, angle1, vec1._v, angle2, vec2._v, angle3, vec3._v);
    }
    
    public void MakeOrtho(double left, double right, double bottom, double top, double zNear, double zFar)
    {
    	makeOrthoDDDDDD(mNative, left, right, bottom, top, zNear, zFar);
    }
    
    public void MakeOrtho(Vec3 left, Vec3 right)
    {
    	makeOrthoVV(mNative, left._v, right._v);
    }
    
    public boolean GetOrtho(Vec3 left, Vec3 right)
    {
    	// getOrthoVV receives the _v arrays of left and right, so anything it writes lands in
    	// those Vec3 objects. Its boolean result is returned unchanged and is worth checking
    	// before the vectors are used.
    	return getOrthoVV(mNative, left._v, right._v);
    }
    
    public void MakeOrtho2D(double left, double right, double bottom, double top)
    {
    	makeOrtho2D(mNative, left, right, bottom, top);
    }
    
    public void MakeLookAt(Vec3 eye, Vec3 center, Vec3 up)
    {
    	makeLookAt(mNative, eye._v, center._v, up._v);
    }
    
    public void GetLookAt(Vec3 eye, Vec3 center, Vec3 up)
    {
    	// Uses a look distance of 1.0; the four-argument overload takes a different distance.
    	getLookAt(mNative, eye._v, center._v, up._v, 1.0);
    }
    
    public void GetLookAt(Vec3 eye, Vec3 center, Vec3 up, double lookDistance)
    {
    	getLookAt(mNative, eye._v, center._v, up._v, lookDistance);
    }
    
    public boolean Invert(Matrix mat)
    {
    	// Returns the native invert result for both handles. Unlike Inverse, it creates no new
    	// Matrix.
    	return invert(mNative, mat.GetNative());
    }
    
    public Matrix Inverse()
    {
    	long nativeHandler = inverse(mNative);
    	// A zero handle from inverse gives null, so callers should check the result before using
    	// it.
    	return nativeHandler != 0 ? new Matrix(nativeHandler) : null;		
    }
    
    public Vec3 PreMult(Vec3 v)
    {
    	double[] v3 = preMult3(mNative, v._v);
    	// A null array from preMult3 falls back to new Vec3() rather than null. Otherwise the
    	// first three entries are copied, so {1, 2, 3} becomes Vec3(1, 2, 3).
    	if(v3 != null)
    	{
    		return new Vec3(v3[0], v3[1], v3[2]);
    	}
    	
    	return new Vec3();
    }
    
    public Vec3 PostMult(Vec3 v)
    {
    	// Same as PreMult(Vec3) but through postMult3; only entries 0 to 2 of the returned array
    	// are read.
    	double[] v3 = postMult3(mNative, v._v);
    	if(v3 != null)
    	{
    		return new Vec3(v3[0], v3[1], v3[2]);
    	}
    	
    	return new Vec3();
    }	
    
    public Vec4 PreMult(Vec4 v)
    {
    	// The Vec4 overloads copy entries 0 to 3 and fall back to new Vec4() when the native array
    	// is null.
    	double[] v4 = preMult4(mNative, v._v);
    	if(v4 != null)
    	{
    		return new Vec4(v4[0], v4[1], v4[2], v4[3]);
    	}
    	
    	return new Vec4();
    }
    
    public Vec4 PostMult(Vec4 v)
    {
    	double[] v4 = postMult4(mNative, v._v);
    	if(v4 != null)
    	{
    		return new Vec4(v4[0], v4[1], v4[2], v4[3]);
    	}
    	
    	return new Vec4();
    }
    public void PreMult(Matrix mat)
    {
    	// Combines mat into this matrix in place. PreMult and PostMult differ only in calling
    	// preMultM or postMultM, so swapping them changes the multiplication order.
    	preMultM(mNative, mat.GetNative());
    }
    
    public void PostMult(Matrix mat)
    {
    	postMultM(mNative, mat.GetNative());
    }
    
    public void PreMultTranslate(Vec3 v)
    {
    	// The translate and scale variants pass only the vector's array and change this matrix
    	// rather than returning a new one.
    	preMultTranslate(mNative, v._v);
    }
    
    public void PostMultTranslate(Vec3 v)
    {
    	postMultTranslate(mNative, v._v);
    }
    
    public void PreMultScale(Vec3 v)
    {
    	preMultScale(mNative, v._v);
    }
    
    public void PostMultScale(Vec3 v)
    {
    	postMultScale(mNative, v._v);
    }
    
    public Vec3 GetScale()
    {
    	Vec3 scale = new Vec3();
    	// getScale writes into scale._v directly, so the returned Vec3 holds whatever native code
    	// stored. Any entry it leaves alone keeps the value new Vec3() gave it.
    	getScale(mNative, scale._v);
    	return scale;
    }
    
    public Vec3 GetTrans()
    {
    	Vec3 trans = new Vec3();
    	// Filled in place like GetScale, through trans._v.
    	getTrans(mNative, trans._v);
    	return trans;
    }
    
    public void SetTrans(Vec3 trans)
    {
    	setTrans(mNative, trans._v);
    }
}
