package welvavex.jssi.interfaces.totalstation.communicationquality;

/**
 * The interface represents an Event receiver about the current communication quality between
 * SSI Server and the instrument.
 */
public interface ILinkQualityListener {

	/**
	 * This method handles the event about information about the current communication quality between 
	 * SSI Server and the instrument is received. 
	 * @param e Event handler of Type LinkQualityEvent
	 */
	void linkQuality(LinkQualityEvent e);

}
