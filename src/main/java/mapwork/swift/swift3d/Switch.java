/*
 * Group whose per-child on or off value is set and read through native calls by child index.
 */
package mapwork.swift.swift3d;

public class Switch extends Group {
	private static native long init();	
	private static native void setValue(long mNative, int child, boolean value);
	private static native boolean getValue(long mNative, int child);

	public Switch()
	{
		super(init());
	}
	/* package */ Switch(long mNative)
	{
		super(mNative);
	}	

	@Override
	public NodeType GetNodeType() {
		return NodeType.SWITCH;
	}
	
	public void SetValue(int child, boolean value)
	{
		// No range check in Java; the index goes straight to native.
		setValue(mNative, child, value);
	}

	public boolean GetValue(int child)
	{
		return getValue(mNative, child);
	}	
}
