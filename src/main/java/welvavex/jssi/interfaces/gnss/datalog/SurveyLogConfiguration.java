/*
 * Wraps a single AntennaHeightConfiguration that can be replaced through the setter. The reference
 * is stored as given, so the caller and this wrapper share one mutable height object.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public class SurveyLogConfiguration {
	private AntennaHeightConfiguration antennaHeightConfiguration;

	public SurveyLogConfiguration(AntennaHeightConfiguration antennaHeightConfiguration) {
		this.antennaHeightConfiguration = antennaHeightConfiguration;
	}

	public AntennaHeightConfiguration getAntennaHeightConfiguration() {
		return this.antennaHeightConfiguration;
	}

	public void setAntennaHeightConfiguration(AntennaHeightConfiguration antennaHeightConfiguration) {
		this.antennaHeightConfiguration = antennaHeightConfiguration;
	}
}
