package welvavex.jssi.interfaces.gnss.sessioninfo;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.gnss.datalog.ILogSessionName;
import welvavex.jssi.interfaces.gnss.datalog.LogInfoContainer;

/**
 *
 * Defines functions to retrieve a list of stored sessions from the receiver and to delete
 * individual sessions from receiver memory.
 */

public interface ISsiSessionInfo extends ISsiInterface
{
	/**
	 * Reads in a list of all the sessions stored in the connected receiver.
	 */
	Collection<LogInfoContainer> readSessionList();

	/**
	 * Asynchronous version of {@link #readSessionList}
	 */
	void beginReadSessionList(AsyncCallback<Collection<LogInfoContainer>> callback);

	/**
	 * Deletes the indicated session from receiver storage.
	 */
	void deleteSession(ILogSessionName session);

	/**
	 * Asynchronous version of {@link #deleteSession}
	 */
	void beginDeleteSession(ILogSessionName session, AsyncCallback<Void> callback);

}
