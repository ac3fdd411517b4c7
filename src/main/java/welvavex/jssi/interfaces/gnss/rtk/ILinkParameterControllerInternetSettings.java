package welvavex.jssi.interfaces.gnss.rtk;

import welvavex.jssi.connection.ITCPCommunicator;

/**
 * Link over the internet connection of the controller.
 */
public interface ILinkParameterControllerInternetSettings extends ILinkParameter {
	/**
	 * Correction data over this link travel through the given TCP communicator.
	 */
	void setCommunicator(ITCPCommunicator communicator);
}
