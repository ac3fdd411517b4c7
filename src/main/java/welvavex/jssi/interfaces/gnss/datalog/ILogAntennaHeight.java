/*
 * A read-only log information entry that exposes its antenna height configuration.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogAntennaHeight extends ILogInfo {
	AntennaHeightConfiguration getHeightConfiguration();
}
