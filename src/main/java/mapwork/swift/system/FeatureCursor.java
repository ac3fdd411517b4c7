/*
 * Steps through the features returned by FeatureDataSet.Search. MoveFirst resets the native
 * position, and MoveNext returns the following Feature from the same handle.
 */
package mapwork.swift.system;

public class FeatureCursor extends NativeObject {

	@SuppressWarnings("unused")
	public FeatureCursor(long nativeHandle) {
		super();
		this.mNative = nativeHandle;
	}
	
	public void MoveFirst()
	{
		moveFirst(mNative);
	}
	
	public Feature MoveNext()
	{
		return moveNext(mNative);
	}

	@Override
	protected void finalize() {
		
		super.finalize();
	}
	
	private static native Feature moveNext(long nativeHandle);
	
	private static native void moveFirst(long nativeHandle);
}
