/*
 * Visitor that carries an Intersector into native code. Each matrix getter asks the native visitor
 * for one of its current window, projection, view or model matrices and wraps the handle it
 * returns.
 */
package mapwork.swift.swift3d;

public class IntersectionVisitor extends NodeVisitor {

	public IntersectionVisitor(Intersector intersect)
	{
		// init needs this visitor itself, and this cannot appear in a super() argument, so the
		// superclass gets 0 and mNative is assigned from init right after.
		super(0);
		mNative = init(intersect.GetNative(), this);
	}
	
	IntersectionVisitor(long nativeHandler)
	{
		super(nativeHandler);		
	}
	
	private static native long init(long intersector, IntersectionVisitor visitor);
	private static native long getWindowMatrix(long visitor);
	private static native long getProjectionMatrix(long visitor);
	private static native long getViewMatrix(long visitor);
	private static native long getModelMatrix(long visitor);
	
	
	public Matrix GetWindowMatrix()
	{
		long nativeHandler = getWindowMatrix(mNative);
		
		// A zero handle is reported as null; otherwise the Matrix wraps the returned handle
		// directly, so no new native matrix is created here.
		return nativeHandler != 0 ? new Matrix(nativeHandler) : null;				
	}
	
	public Matrix GetProjectionMatrix()
	{
		long nativeHandler = getProjectionMatrix(mNative);
		
		return nativeHandler != 0 ? new Matrix(nativeHandler) : null;				
	}
	
	public Matrix GetViewMatrix()
	{
		long nativeHandler = getViewMatrix(mNative);
		
		return nativeHandler != 0 ? new Matrix(nativeHandler) : null;		
	}
	
	public Matrix GetModelMatrix()
	{
		long nativeHandler = getModelMatrix(mNative);
		
		return nativeHandler != 0 ? new Matrix(nativeHandler) : null;				
	}
}
