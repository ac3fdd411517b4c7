package welvavex.jssi.interfaces.gnss.radioconfigurationgnss;

import java.util.Collection;

/**
 * Radio configuration of Pacific Crest radios.
 */
public interface IRadioConfigurationPacificCrest extends IRadioConfigurationWelvavex {
	/**
	 * Valid values are those from listSupportedSensitivityModes; the setter itself declares no
	 * restriction.
	 */
	RadioSensitivityMode getSensitivity();

	void setSensitivity(RadioSensitivityMode sensitivity);

	Collection<RadioSensitivityMode> listSupportedSensitivityModes();

	/**
	 * Scrambler and error correction are independent on/off flags.
	 */
	boolean getScramblerOn();

	void setScramblerOn(boolean scramblerOn);

	boolean getErrorCorrectionOn();

	void setErrorCorrectionOn(boolean errorCorrectionOn);
}
