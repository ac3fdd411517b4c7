package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Provides a way to select a mountpoint from a list of available mountpoints given by the device.
 */
public interface IMountPointRequestCallback {
	/**
	 * Callback method that is called by the device to provide the available mountpoints.
	 * @param e A {@link MountPointRequestedEvent} containing the available mountpoints.
	 * @return The selected mount point.
	 */
	String selectMountPoint(MountPointRequestedEvent e);
}
