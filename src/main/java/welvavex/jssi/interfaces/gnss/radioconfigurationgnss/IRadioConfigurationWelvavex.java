package welvavex.jssi.interfaces.gnss.radioconfigurationgnss;

import java.util.Collection;

/**
 * Radio configuration of Welvavex radios.
 */
public interface IRadioConfigurationWelvavex extends IRadioConfigurationGnss {
	/**
	 * Speed and output power take their values from the matching listSupported methods.
	 */
	int getSpeed();

	void setSpeed(int speed);

	double getOutputPower();

	void setOutputPower(double outputPower);

	Collection<Integer> listSupportedSpeedRates();

	Collection<Double> listSupportedOutputPowerModes();
}
