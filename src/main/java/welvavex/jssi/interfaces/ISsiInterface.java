package welvavex.jssi.interfaces;

/**
 * Interface ISsiInterface. Base interface for any ISSI interface.
 */
public interface ISsiInterface
{
	/**
	 * This method returns the session interface type of current session interface.
	 * @return SsiInterfaceType 
	 */
	SsiInterfaceType getInterfaceType();
}
