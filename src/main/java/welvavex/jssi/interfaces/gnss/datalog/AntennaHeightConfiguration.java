/*
 * Holds an antenna height together with the MeasurementMethod used to take it. Both values can be
 * replaced later through the setters, and no value is checked or converted.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public class AntennaHeightConfiguration {
	private MeasurementMethod measurementMethod;
	private double antennaHeight;

	/**
	 * Arguments come height first, then method. Neither is validated, so a null method is stored
	 * as given.
	 */
	public AntennaHeightConfiguration(double height, MeasurementMethod method) {
		this.measurementMethod = method;
		this.antennaHeight = height;
	}

	public double getAntennaHeight() {
		return this.antennaHeight;
	}

	public void setAntennaHeight(double antennaHeight) {
		this.antennaHeight = antennaHeight;
	}

	public MeasurementMethod getMeasurementMethod() {
		return this.measurementMethod;
	}

	public void setMeasurementMethod(MeasurementMethod measurementMethod) {
		this.measurementMethod = measurementMethod;
	}
}
