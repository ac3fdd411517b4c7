package welvavex.jssi.interfaces.totalstation.communicationquality;

/**
 * Arguments for LinkQualityEvent.linkQuality event.
 *  
 * 
 * @see ILinkQualityListener
 * 
 */
public class LinkQualityEvent {
	
	private int _quality;
	
	/**
	 * The value is stored as given, with no check that it lies in the documented 0 to 100 range.
	 */
	public LinkQualityEvent(int quality) {
		_quality = quality;
	}
	
	
	/**
	 * When invoked gets the the quality of link between the instrument and the SSI.
	 * @return quality from 0 to 100.
	 */
	public int getQuality() {
		return _quality;
	}
}
