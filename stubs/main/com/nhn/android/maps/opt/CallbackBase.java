// Stand-in for the map SDK's missing CallbackBase (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import android.os.Handler;

import com.nhn.android.data.IDataObject;
import com.nhn.android.maps.mapcore.NMapTileData;

public abstract class CallbackBase implements IDataObject {
	protected Handler handler;
	protected int what;
	protected int messageType;
	protected Object target;
	protected Object requestData;
	private int requestKey;
	private int requestType;
	private int priority;

	/** The SDK's callback pool is absent: no callback is handed out, and every caller checks for null. */
	public static CallbackBase create(int type) { return null; }

	public static CallbackBase obtain(int type) { return null; }

	public abstract void callbackFunc(Object data, int code, int result);

	public boolean isCancelRequest() { return false; }

	public void init(Handler handler, int what, int type) {
		this.handler = handler;
		this.what = what;
		this.requestType = type;
	}

	public void setRequest(Handler handler, int requestKey, int type, int mapLevel) {
		init(handler, type, type);
		this.messageType = type;
		this.requestKey = requestKey;
	}

	public void setLocationRequest(Handler handler, int requestKey, int type, double longitude, double latitude) {
		setRequest(handler, requestKey, type, 0);
	}

	public void setLayerRequest(Handler handler, int layerId, int type, int urlIndex) {
		setRequest(handler, layerId, type, 0);
	}

	public void setTileRequest(int type, NMapTileData tileData) {
		init(null, type, type);
		this.target = tileData;
		this.requestData = tileData;
		this.requestKey = tileData.getRequestKey();
		this.priority = tileData.getPriority();
	}

	public int getRequestKey() { return requestKey; }
	public int getRequestType() { return requestType; }
	public int getPriority() { return priority; }
	public String getCookie() { return null; }
	public void setCacheControl(long maxAge) {}
}
