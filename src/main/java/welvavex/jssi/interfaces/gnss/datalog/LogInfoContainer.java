/*
 * Keeps a fixed snapshot of ILogInfo entries and looks them up by the logging info type each entry
 * reports. Every lookup is a linear scan that compares types by reference and returns the first
 * match. A later entry of the same type is never returned.
 */
package welvavex.jssi.interfaces.gnss.datalog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LogInfoContainer {
	private List<ILogInfo> logInfoList;

	public LogInfoContainer(Collection<ILogInfo> collection) {
		// Copies the collection, so later changes to the caller's collection are not seen here. A
		// null collection throws NullPointerException.
		this.logInfoList = new ArrayList<ILogInfo>(collection);
	}

	public boolean hasInformation(LoggingInfoType type) {
		for (ILogInfo logInfo : this.logInfoList)
			if (logInfo.getLoggingInfoType() == type)
				return true;
		return false;
	}

	@SuppressWarnings("unchecked")
	public <T extends ILogInfo> T getInformation(LoggingInfoTypeGeneric<T> type) {
		for (ILogInfo logInfo : this.logInfoList)
			if (logInfo.getLoggingInfoType() == type)
				return (T) logInfo;
		return null;
	}

	public ILogInfo getInformation(LoggingInfoType type) {
		for (ILogInfo logInfo : this.logInfoList)
			if (logInfo.getLoggingInfoType() == type)
				return logInfo;
		return null;
	}
}
