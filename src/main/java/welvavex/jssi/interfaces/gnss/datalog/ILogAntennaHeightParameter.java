/*
 * A log parameter whose antenna height configuration can be both read and replaced.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogAntennaHeightParameter extends ILogParameter {
	AntennaHeightConfiguration getHeightConfiguration();

	void setHeightConfiguration(AntennaHeightConfiguration heightConfiguration);
}
