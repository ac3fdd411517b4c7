package welvavex.jssi.interfaces.totalstation.communicationquality;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 * The interface represents the communication quality service
 */
public interface ISsiCommunicationQuality extends ISsiInterface {


	/**
	 * Invokes the CheckCommunicationQuality method
	 * 
	 * @param frequency Specifies the frequency in seconds in which the test of the communication quality between 
	 * SSI Server and the instrument is done and the result is returned by the linkQuality event.
	 * Put parameter to 0 to stop.
	 * @see ILinkQualityListener
	 */
	void CheckCommunicationQuality(double frequency);

	/**
	 * Add an event handler to the interface
	 * via the event reference
	 * 
	 * @param eventReference Specifies the event handler that need to be added
	 * to the interface
	 * @see #removeLinkQualityListener(ILinkQualityListener)
	 * @see ILinkQualityListener
	 */
	void addLinkQualityListener(ILinkQualityListener eventReference);

	/**
	 * Remove an event handler from the interface via 
	 * the event reference 
	 * 
	 * @param eventReference Specifies the event handler that need to
	 * be removed from the interface
	 * @see #addLinkQualityListener(ILinkQualityListener)
	 * @see ILinkQualityListener
	 */
	void removeLinkQualityListener(ILinkQualityListener eventReference);

}
