/*
 * Forwards mode and attribute settings to a native state set; the enum overloads pass each value's
 * GetCode.
 */
package mapwork.swift.swift3d;

import mapwork.swift.system.NativeObject;

public class StateSet extends NativeObject {

	public StateSet(long mNative) {
		this.mNative = mNative;
	}

	/**
	 * The raw int is passed unchecked, so ORed AttributeValues codes are accepted here.
	 */
	public void SetMode(int mode, int value)
	{
		setMode(mNative, mode, value);
	}
	public void SetMode(int mode, StateAttribute.AttributeValues value)
	{
		setMode(mNative, mode, value.GetCode());
	}
	
	public void SetAttributeAndModes(StateAttribute sa, StateAttribute.AttributeValues value)
	{
		setAttributeAndModes(mNative, sa.GetNative(), value.GetCode());
	}
	
	private static native void setMode(long mNative, int mode, int mode_value);
	private static native void setAttributeAndModes(long mNative, long attr, int mode_value);
}
