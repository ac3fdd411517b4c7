package welvavex.jssi.interfaces.gnss.rtkinitialization;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

public interface ISsiRTKInitialization extends ISsiInterface
{
	/**
	 * Performs an RTK system reset
	 *
	 * @remarks This method blocks until completion. For a non-blocking method please use {@link #beginReset
	 *          beginReset}
	 */
	void reset();

	/**
	 * Performs an RTK system reset
	 *
	 * @remarks This asynchronous method is the equivalent of {@link #reset reset}.
	 * @param callback
	 *            The callback to be notified upon completion.
	 */
	void beginReset(AsyncCallback<Void> callback);
}
