/*
 * A log parameter with two independent on/off flags, one for corrections and one for diagnostics.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogDiagnosticParameter extends ILogParameter {
	boolean getCorrections();

	boolean getDiagnostics();

	void setCorrections(boolean logCorrections);

	void setDiagnostics(boolean logDiagnostics);
}
