package welvavex.jssi.interfaces.gnss.rtk;

import welvavex.jssi.interfaces.gnss.TectonicPlate;

/**
 * A TectonicPlateInfo contains Information about the positioning of the receiver relative to the available tectonic plates.
 */
public class TectonicPlateInfo {
	
	/** 
	 * the nearest tectonic plate.
	 */
	private TectonicPlate tectonicPlate;
	
	/**
	 * The reciever lies inside of the tectonic plate.
	 */
	private boolean inside;
	
	/**
	 * The distance to the tectonic plate.
	 */
	private double distance;
	
	/**
	 * Constructor of an empty TectonicPlateInfo.
	 */
	public TectonicPlateInfo () {}
	
	/**
	 * Constructor of a TectonicPlateInfo which initializes a new Instance with given values.
	 * @param tectonicPlate the nearest tectonic plate.
	 * @param inside whether the receiver lies inside of the tectonic plate.
	 * @param distance the distance to the tectonic plate.
	 */
	public TectonicPlateInfo(TectonicPlate tectonicPlate, boolean inside, double distance) {
		this.tectonicPlate = tectonicPlate;
		this.inside = inside;
		this.distance = distance;
	}
	
	public TectonicPlate getTectonicPlate() {
		return tectonicPlate;
	}
	public void setTectonicPlate(TectonicPlate tectonicPlate) {
		this.tectonicPlate = tectonicPlate;
	}
	public boolean isInside() {
		return inside;
	}
	public void setInside(boolean inside) {
		this.inside = inside;
	}
	public double getDistance() {
		return distance;
	}
	public void setDistance(double distance) {
		this.distance = distance;
	}

}
