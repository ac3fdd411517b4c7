/*
 * Transform node whose matrix lives on the native side. SetMatrix hands over the given Matrix's
 * handle, and GetMatrix wraps the handle that comes back, or returns null when it is zero.
 */
package mapwork.swift.swift3d;

public class MatrixTransform extends Transform {
	private static native long init();
	private static native void setMatrix(long nativeHandler, long handler2);
	private static native long getMatrix(long nativeHandler);
	
	public MatrixTransform() {
		super(init());
	}
	
	MatrixTransform(long nativeHandler)
	{
		super(nativeHandler);
	}
	
	@Override
	public NodeType GetNodeType() {
		return NodeType.MATRIXTRANSFORM;
	}
	
	public void SetMatrix(Matrix mat)
	{
		// A null mat throws NullPointerException when GetNative is called on it.
		setMatrix(mNative, mat.GetNative());
	}
	
	public Matrix GetMatrix()
	{
		long nativeHandler = getMatrix(mNative);
		return nativeHandler != 0 ? new Matrix(nativeHandler) : null;		
	}

}
