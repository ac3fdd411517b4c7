package mapwork.swift.swift3d;

import mapwork.swift.system.NativeObject;

/**
 * Base of the native callbacks that nodes run (Node.SetUpdateCallback takes its handle).
 */
public abstract class Callback extends NativeObject
{
	/**
	 * Protected: only subclasses wrap a native callback handle.
	 */
	protected Callback(long nat)
	{
		super(nat);
	}
}
