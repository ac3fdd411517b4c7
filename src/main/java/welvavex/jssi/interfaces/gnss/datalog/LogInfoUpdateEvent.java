/*
 * An event handed to listeners that pairs the standard event source with a LogInfoContainer. The
 * container can be replaced after the event is built.
 */
package welvavex.jssi.interfaces.gnss.datalog;

import java.util.EventObject;

public class LogInfoUpdateEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	public LogInfoContainer getLogInfoContainer() {
		return logInfoContainer;
	}

	public void setLogInfoContainer(LogInfoContainer logInfoContainer) {
		this.logInfoContainer = logInfoContainer;
	}

	private LogInfoContainer logInfoContainer;

	public LogInfoUpdateEvent(Object source, LogInfoContainer logInfoContainer) {
		// EventObject rejects a null source with IllegalArgumentException, so every event needs a
		// real source.
		super(source);
		this.logInfoContainer = logInfoContainer;
	}
}
