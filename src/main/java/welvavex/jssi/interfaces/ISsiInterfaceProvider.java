package welvavex.jssi.interfaces;

import java.util.Collection;

/**
 * Interface ISsiInterfaceProvider.
 */
public interface ISsiInterfaceProvider
{
	/**
	 * Returns a collection of supported interface types.
	 * @return List of supported interface types.
	 */
	Collection<SsiInterfaceType> listSupportedInterfaces();

	/**
	 * Returns the ISSI interface for specified driver.
	 * @return Specified ISSI interface.
	 */
	ISsiInterface getInterface(SsiInterfaceType interfaceType);

	/**
	 * Returns if the specified interface type is supported.
	 * @return TRUE: interface is supported, FALSE: interface is not supported.
	 */
	boolean isInterfaceTypeSupported(SsiInterfaceType interfaceType);
}
