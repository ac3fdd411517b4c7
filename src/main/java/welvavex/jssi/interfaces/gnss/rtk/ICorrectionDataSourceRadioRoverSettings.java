package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Settings of a radio correction data source on a rover.
 */
public interface ICorrectionDataSourceRadioRoverSettings extends ICorrectionDataSourceRadioSettings {
	/**
	 * The index is a short, so it stays within -32768 through 32767.
	 */
	void setBaseStationIndex(short baseStationIndex);
}
