package mapwork.swift.controls.mapcontrol;

import java.util.EventObject;

/**
 * A refresh of a map control; the source is the MapControl, mNative its native handle.
 */
public class RefreshMapEvent extends EventObject {
	/**
	 * The event only carries the handle and never frees it.
	 */
	protected long mNative;

	public RefreshMapEvent(Object source, long nativeHandle) {
		super(source);
		mNative = nativeHandle;
	}
}
