package welvavex.jssi.interfaces.gnss.rtk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EventObject;
import java.util.List;

import welvavex.jssi.interfaces.SsiException;

/**
 * A MountPointRequestedEvent provides a list of available mountpoints and the possibility to select one.
 */
public class MountPointRequestedEvent extends EventObject {

	/** Serial version id. */
	private static final long serialVersionUID = 1L;
	/**
	 * Exception that happened prior to any notification.
	 */
	private SsiException exception;
	/**
	 * The selected mount point.
	 */
	private String mountPoint;
	/**
	 * The List of available mount points.
	 */
	private List<String[]> mountPointList = new ArrayList<String[]>();

	/**
	 * Constructor for {@link MountPointRequestedEvent}.
	 * 
	 * @param sender
	 *            The object where this event was published.
	 * @param mountPoints
	 *            Collection of available mountpoints.
	 */
	public MountPointRequestedEvent( Object sender, final Collection<String[]> mountPoints ) {
		super( sender );
		mountPointList.addAll( mountPoints );
	}

	/**
	 * Get the last selected mount point.
	 * 
	 * @return The mount point.
	 */
	public String getMountPoint() {
		return mountPoint;
	}

	/**
	 * Set the selected mount point.
	 * 
	 * @param mountPoint
	 *            The mount point to be set.
	 */
	public void setMountPoint( final String mountPoint ) {
		this.mountPoint = mountPoint;
	}

	/**
	 * Gets the Collection of available mount points. Every mount point is given as a String array.
	 * 
	 * @return A Collection of String arrays.
	 */
	public Collection<String[]> getMountPointList() {
		if( exception != null ) {
			throw exception;
		}
		return mountPointList;
	}
}
