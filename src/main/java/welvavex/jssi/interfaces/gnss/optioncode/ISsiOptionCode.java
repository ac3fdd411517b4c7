package welvavex.jssi.interfaces.gnss.optioncode;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface for software unlocking.
 */
public interface ISsiOptionCode extends ISsiInterface {

	/**
	 * Sends the new options code for installation on the receiver.
	 *
	 * @param code
	 *            The new option code.
	 *
	 * @throws SsiParameterInvalidException
	 *             Thrown if given the given code is not valid.
	 *
	 * @throws SsiIllegalStateException
	 *             Thrown if the interface is not available for the current device
	 *             type or for the current device state.
	 *
	 * @throws SsiCommunicationException
	 *             Thrown if the data exchange to the receiver could not be
	 *             established.
	 *
	 * @throws SsiInternalProgramException
	 *             Thrown if an internal error appeared.
	 *
	 */
	public void installOptionCode(String code);

    /**
     * Asynchronously sends the new options code for installation on the
     * receiver.
     *
     * @param code
     *            The new option code.
     * @param callback
     *            {@link AsyncCallback<Void> Callback} to be notified when
     *            request completed.
     *
     * @throws SsiParameterInvalidException
     *             Thrown if given the given code is not valid.
     *
     * @throws SsiIllegalStateException
     *             Thrown if the interface is not available for the current
     *             device type or for the current device state.
     *
     * @throws SsiCommunicationException
     *             Thrown if the data exchange to the receiver could not be
     *             established.
     *
     * @throws SsiInternalProgramException
     *             Thrown if an internal error appeared.
     */
    public void beginInstallOptionCode(String code, final AsyncCallback<Void> callback);

}
