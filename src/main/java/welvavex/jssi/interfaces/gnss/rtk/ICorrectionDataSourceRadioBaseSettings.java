package welvavex.jssi.interfaces.gnss.rtk;

import welvavex.jssi.interfaces.gnss.Coordinates;

/**
 * Represents a data source for correction data. Election of RTCM coordinates is used as correction data source and therefore applied as a {@link ICorrectionDataSource} in the {@link SurveySettings}.
 */
public interface ICorrectionDataSourceRadioBaseSettings extends ICorrectionDataSourceRadioSettings  {

	/**
	 * Gets the antenna height of the station.
	 * 
	 * @return the antenna height.
	 */
	double getAntennaHeight();

	/**
	 * Gets the reference station coordinates.
	 * 
	 * @return Coordinates of the reference station or null.
	 */
	Coordinates getCoordinates();

	/**
	 * Gets the station index of a {@link ReferenceStation}. This value is a numeric identifier of the reference station in the local RTK communication range.
	 * 
	 * @return the station index.
	 */
	short getStationIndex();

	/**
	 * Gets the name of the reference station.
	 * 
	 * @return the name of the reference station.
	 */
	String getName();

	/**
	 * Gets the code of the reference station.
	 * 
	 * @return the code of the reference station.
	 */
	String getCode();

	/**
	 * Sets the antenna height of the reference station.
	 * 
	 * @param antennaHeight
	 *            the antenna height to set.
	 */
	void setAntennaHeight(double antennaHeight);

	/**
	 * Sets the reference station coordinates.
	 * 
	 * @param coordinates
	 *            Coordinates of the reference station.
	 */
	void setCoordinates(Coordinates coordinates);

	/**
	 * Sets the name of the reference station.
	 * 
	 * @param name
	 *            the name to set.
	 */
	void setName(String name);

	/**
	 * Sets the code of the reference station.
	 * 
	 * @param code
	 *            the code to set.
	 */
	void setCode(String code);

	/**
	 * Sets the stationIndex of a {@link ReferenceStation}. It is a numeric identifier of the reference station in the local RTK communication range.
	 * @param stationIndex
	 *            the station index to set
	 */
	void setStationIndex(short stationIndex);
}
