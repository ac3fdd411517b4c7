package welvavex.jssi.interfaces.gnss.rtk;

import welvavex.jssi.interfaces.gnss.Coordinates;

/**
 * <p>The ReferenceStation contains the data of a reference station that is sent to the rover.</p>
 */
public class ReferenceStation {
	
	private Coordinates coordinates;
	private String name;
	private int ID;
	private double antennaHeight;
	private AdvancedBaseData advancedBaseData;
	boolean hasAdvancedBaseData; 
	
	/**
	 * Constructor of {@link ReferenceStation}, takes all elements of reference station.
	 * @param coordinates coordinates of the reference station.
	 * @param name name of the reference station.
	 * @param ID identification number of the reference station.
	 * @param antennaHeight antenna height of the reference station.
	 * @param advancedBaseData advanced base data or null.
	 */
	public ReferenceStation(final Coordinates coordinates, final String name, final int ID, final double antennaHeight, final AdvancedBaseData advancedBaseData) {
		this.coordinates = coordinates;
		this.name = name;	
		this.ID = ID;
		this.antennaHeight = antennaHeight;
		if(advancedBaseData != null) {
			this.advancedBaseData = advancedBaseData;
			hasAdvancedBaseData = true;
		}
		else {
			hasAdvancedBaseData = false;
		}
	}
	
	/**
	 * Gets the reference station coordinates.
	 * @return coordinates coordinates of reference station.
	 */
	public Coordinates getCoordinates() {
		return coordinates;
	}
	
	/**
	 * Gets the name of reference station.
	 * @return the name of reference station.
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Gets the idenfication number of reference station.
	 * @return the identification number of reference station.
	 */
	public int getID() {
		return ID;
	}
	
	/**
	 * Gets the antenna height of reference station.
	 * @return the antenna height of reference station.
	 */
	public double getAntennaHeight() {
		return antennaHeight;
	}
	
	/**
	 * Gets the advanced base data of reference station.
	 * @return the advanced base data of reference station.
	 */
	public AdvancedBaseData getAdvancedBaseData() {
		return advancedBaseData;
	}
	
	/**
	 * Has the reference station advanced base data?
	 * @return true if advanced base data exists, otherwise false.
	 */
	public boolean hasAdvancedBaseData() {
		return hasAdvancedBaseData;
	}
}
