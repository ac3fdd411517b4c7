package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Represents a supported channel.
 *  @category CorrectionDataSource Radio Type - Settings
 */
public interface IRadioChannel {
	/**
	 * Retrieves the id of the supported channel. The channels are indexed from 0 to n-1, where n is the total number of channels. The valid values depend on the radio device.
	 * 
	 * @return the id.
	 */
	public int getId();

	/**
	 * Retrieves the frequency of the supported channel for the radio channel  in MHz. The valid values depend on the radio device.
	 * 
	 * @return the frequency.
	 */
	public double getFrequency();

	/**
	 * This value specifies if the channel is currently used by the radio channel.
	 * 
	 * @return <b>true</b> if the channel is used. Else <b>false</b>.
	 */
	public boolean getInUse();

	/**
	 * <p>
	 * Not all channels are compatible with every radio and some channels are reserved forbidden by respective administrations for other purposes. Therefore, certain channels are restricted for usage.
	 * </p>
	 * <p>
	 * Check the documentation of your local regulations concerning radio channel and their availability.</p>
	 * <p>
	 * The valid values depend on the radio device.
	 * </p>
	 * 
	 * @param inUse
	 *            new value whether the channel is in use or not.
	 */
	public void setInUse( boolean inUse );
}
