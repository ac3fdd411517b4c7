package mapwork.swift.system;

/**
 * Base of the wrappers that hold a native engine object. mNative is the handle (a native pointer);
 * native code reads and writes this field by name, so it stays a protected long named mNative.
 * Several wrappers may share one native object (each Map.GetLayer call wraps the layer anew), so a
 * collected wrapper frees nothing: the object is freed only through an explicit Destory.
 */
public class NativeObject {
	/**
	 * 0 means no native object is held; Destory frees nothing then.
	 */
	protected long mNative = 0;

	public NativeObject() {
	}

	public NativeObject(long nativeHandle) {
		mNative = nativeHandle;
	}

	public long GetNative() {
		return mNative;
	}

	/**
	 * Frees the native object and zeroes the handle, so a second call frees nothing.
	 */
	public void Destory() {
		if (mNative != 0) {
			// Only this wrapper's field is zeroed; other wrappers of the same native object keep
			// the old handle.
			releaseNative(mNative);
		}
		mNative = 0;
	}

	/**
	 * Declared without throws so that subclasses can call super.finalize() without a try block.
	 */
	@Override
	protected void finalize() {
	}

	private static native void releaseNative(long handle);
}
