package welvavex.jssi.interfaces.gnss.nmeaoutput;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface for configuring the NMEA output of the receiver.
 */
public interface ISsiNmeaOutput extends ISsiInterface {
	Collection<NmeaDevicePort> listSupportedNmeaDevicePort();

	boolean isSupported(NmeaDevicePort port);

	/**
	 * Settings are bound to one port; listSupportedNmeaDevicePort gives the ports offered.
	 */
	INmeaOutputSettings createNmeaOutputSettings(NmeaDevicePort port);

	void configureNmeaOutput(INmeaOutputSettings settings);

	void beginConfigureNmeaOutput(INmeaOutputSettings settings, AsyncCallback<Void> callback);
}
