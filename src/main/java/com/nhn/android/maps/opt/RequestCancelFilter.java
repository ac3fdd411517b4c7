/*
 * A cancel-request callback whose criteria are cancel-all, a request key or a request type, where
 * -1 leaves a criterion unset. callbackFunc receives a Vector of RequestSession, walks it from the
 * end, skips sessions without a request and marks matching ones canceled. It stops at the first
 * match unless cancelAll or keepPending is set.
 */
package com.nhn.android.maps.opt;

import java.util.Vector;

class RequestCancelFilter extends CallbackBase {

	private int requestKey = -1;
	private int requestType = -1;
	
	private boolean cancelAll;
	private boolean keepPending;

	/**
	 * Sets canceled as a side effect and also returns true for a session that was already canceled
	 * before this check.
	 */
	private boolean matches(RequestSession session) {
		if (cancelAll) {
			session.canceled = true;
		}

		if (requestKey != -1 && session.callback.getRequestKey() == requestKey) {
			session.canceled = true;
		}

		if (requestType != -1 && session.callback.getRequestType() == requestType) {
			session.canceled = true;
		}

		return session.canceled;
	}

	public void setCancelAll() {
		cancelAll = true;
	}

	/**
	 * keepPending is shared by both setters, so the last call decides it.
	 */
	public void setRequestKey(int requestKey, boolean keepPending) {
		this.requestKey = requestKey;
		this.keepPending = keepPending;
	}

	public void setRequestType(int requestType, boolean keepPending) {
		this.requestType = requestType;

		this.keepPending = keepPending;
	}

	@Override
	public void callbackFunc(Object obj, int status, int code) {
		if (!AnimationValidator.isValid(obj)) {
			return;
		}

		Vector requests = (Vector) obj;

		for (int i = requests.size() - 1; i >= 0; i--) {
			RequestSession session = (RequestSession) requests.get(i);

			if (session.request == null) {
				continue;
			}

			boolean matches = matches(session);
			
			if (matches) {
				if (cancelAll || keepPending) {
					continue;
				}
				
				return;
			}
		}
	}

	@Override
	public boolean isCancelRequest() {
		return true;
	}

}
